/*
 * Holds the real-name, age and pi values that SdkAdapter's login callback stores after a channel
 * login, and exposes them through QuickSDK's extension calls. Function type 105 sends them as JSON
 * to an optional callback, then writes them onto UserAdapter's user info and passes that to a
 * plugin call. Function type 125 returns pi. The values stay from the last login until the next
 * one overwrites them.
 */
package com.quicksdk.apiadapter.mumayi;

import android.app.Activity;
import android.icu.text.SimpleDateFormat;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.IExtendAdapter;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *<b>类描述：</b>该类是渠道扩展相关的操作 <br>
 *<p>
 *<b>方法概述：</b>
 *<p>1、setAdultChannel 设置渠道的实名信息，在登录成功的时候调用
 *<p>2、setAgeChannel 设置渠道登陆后获取的年龄，在登陆成功的时候调用
 */
public class ExtendAdapter implements IExtendAdapter {
    /**
     * Copied from ActivityAdapter.logTag when the singleton is built, so later changes to logTag
     * are not seen here.
     */
    private final String tag = ActivityAdapter.logTag;

    public final int piFuncType = 125;

    private boolean adultChannel;
    private int ageChannel;
    private String pi;

    /**
     * Reads the user info from UserAdapter, so it expects a logged-in user. A JSONException from
     * put is swallowed, which leaves only the fields added before it.
     */
    private void sendUserInfo(Activity activity, BaseCallBack callback) {
        JSONObject json = new JSONObject();
        boolean realName = adultChannel;
        int age = ageChannel;
        try {
            json.put("uid", UserAdapter.getInstance().getUserInfo(activity).getUID());
            json.put("age", age);
            json.put("realName", realName);
            json.put("resumeGame", true);
            json.put("other", "");
        } catch (JSONException e) {
        }

        Log.d(tag, json.toString());

        // The callback sees the raw age. The stored user info below gets only a bucket: 18 for an
        // age of 18 or more, otherwise 0, which includes the -1 set when no birthday came.
        if (callback != null) {
            callback.onSuccess(json);
        }

        UserAdapter.getInstance().getUserInfo(activity).setRealName(realName ? "1" : "0");
        UserAdapter.getInstance().getUserInfo(activity).setAge(age >= 18 ? "18" : "0");
        Extend.getInstance().callPlugin(activity, 10086, UserAdapter.getInstance().getUserInfo(activity));
    }

    public static ExtendAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public String callFunction(Activity mainActivity, int funcType) {
        Log.d(tag, "callFunction&&&&&&&&&&&&&&&&you use funcType===" + funcType);

        // 105: 发送实名与年龄信息
        if (funcType == 105) {
            sendUserInfo(mainActivity, null);
        }

        // Returns pi, which stays null until setPI is first called. Every other function type
        // yields an empty string.
        if (funcType == piFuncType) {
            return getPI();
        }
        return "";
    }

    @Override
    public void callFunctionWithParams(Activity activity, int funcType,
                                       Object... params) {
        Log.d(tag, "callFunctionWithParams&&&&&&&&&&&&&&&&you use funcType===" + funcType);

        // The params are ignored; only type 105 does anything.
        if (funcType == 105) {
            sendUserInfo(activity, null);
        }
    }

    @Override
    public void callFunctionWithParamsCallBack(Activity activity,
                                               int funcType, BaseCallBack callback, Object... params) {
        Log.d(tag, "callFunctionWithParamsCallBack&&&&&&&&&&&&&&&&you use funcType===" + funcType);

        if (funcType == 105) {
            sendUserInfo(activity, callback);
        }
    }

    /**
     * Parses birth and today's date as yyyyMMdd integers and divides their difference by 10000.
     * The year digits give the years, and a birthday not yet reached this year makes the lower
     * four digits negative, which takes one year off the result. A birth string that is not a
     * number returns -1.
     */
    public int getAge(String birth) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        int age = -1;

        try {
            String current = sdf.format(new Date());

            int birthday = Integer.valueOf(birth);
            int today = Integer.valueOf(current);

            age = (today - birthday) / 10000;
            Log.d(tag, "age ==== " + age);
        } catch (Exception e) {
            Log.e(tag, "get age failed\t" + e.getMessage());
            Log.d(tag, "age ==== " + age);
        }
        return age;
    }

    public String getPI() {
        return pi;
    }

    @Override
    public boolean isFunctionSupported(int funcType) {
        Log.d(tag, "isSupportedFunc&&&&&&&&&&&&&&&&funcType===" + funcType);

        if (funcType == 105)
            return true;

        if (funcType == piFuncType)
            return true;

        return false;
    }

    public void setAdultChannel(boolean adult) {
        adultChannel = adult;
        Log.d(tag, "adultChannel=======" + adult);
    }

    public void setAgeChannel(int age) {
        ageChannel = age;
        Log.d(tag, "ageChannel=======" + age);
    }

    public void setPI(String pi) {
        this.pi = pi;
    }

    private static class AdapterHolder {
        static ExtendAdapter instance = new ExtendAdapter();
    }
}
