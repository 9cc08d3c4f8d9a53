/*
 * Receives the host activity's lifecycle events for this channel. At application start it stores
 * the application context and builds the log tag. It shows or hides the channel's floating
 * user-center button as the activity resumes or pauses, and turns an unfinished login into a
 * cancellation on resume. The other adapters copy the static logTag when they are first created,
 * so onApplicationInit should run before that.
 */
package com.quicksdk.apiadapter.mumayi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mumayi.paymentmain.ui.PaymentCenterInstance;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

/**
 * <b>类描述：</b>该类是活动生命周期的回调 <br>
 */
public class ActivityAdapter implements IActivityAdapter {
    private static class AdapterHolder {
        static ActivityAdapter instance = new ActivityAdapter();
    }

    private static Context appContext;

    public static String logTag = "";

    public static ActivityAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * Looks up a resource id by name and type in the app's package. It needs onApplicationInit to
     * have set appContext, and throws a NullPointerException after onDestroy clears it.
     */
    public static int getResId(String res, String type) {
        return appContext.getResources().getIdentifier(res, type, appContext.getPackageName());
    }

    @Override
    public void onActivityResult(Activity mainActivity, int requestCode,
                                 int resultCode, Intent data) {
        Log.i(logTag, "onActivityResult");
    }

    @Override
    public void onApplicationInit(Context application) {
        appContext = application;
        logTag = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
        Log.i(logTag, "onApplicationInit");
    }

    @Override
    public void onCreate(Activity mainActivity) {
        Log.i(logTag, "onCreate");
    }

    @Override
    public void onDestroy(Activity mainActivity) {
        Log.i(logTag, "onDestroy");
        appContext = null;
        // Ends the whole process once the main activity is destroyed, so nothing queued after this
        // call runs.
        System.exit(0);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.i(logTag, "onNewIntent");
    }

    @Override
    public void onPause(Activity mainActivity) {
        Log.i(logTag, "onPause");
        PaymentCenterInstance.getInstance(mainActivity).getUsercenterApi(mainActivity).closeFloat();
    }

    @Override
    public void onRestart(Activity mainActivity) {
        Log.i(logTag, "onRestart");
    }

    @Override
    public void onResume(Activity mainActivity) {
        Log.i(logTag, "onResume");
        // The float is shown only while UserAdapter holds a logged-in user.
        if (UserAdapter.getInstance().getUserInfo(mainActivity)!=null) {
            PaymentCenterInstance.getInstance(mainActivity).getUsercenterApi(mainActivity).showFloat();
        }
        // Both channel login callbacks in SdkAdapter clear loggingIn. If it is still set when the
        // activity resumes, the login screen was left without any result, so the attempt is
        // reported as cancelled.
        if (UserAdapter.getInstance().loggingIn) {
            UserAdapter.getInstance().loggingIn = false;
            UserAdapter.getInstance().loginCanceled();
        }
    }

    @Override
    public void onStart(Activity mainActivity) {
        Log.i(logTag, "onStart");
    }

    @Override
    public void onStop(Activity mainActivity) {
        Log.i(logTag, "onStop");
    }
}
