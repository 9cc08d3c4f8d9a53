/* Stand-in for the host framework that loads this plug-in: not rebuilt, only what the adapters call. */
package com.quicksdk.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface IActivityAdapter {
    void onActivityResult(Activity mainActivity, int requestCode, int resultCode, Intent data);

    void onApplicationInit(Context application);

    void onCreate(Activity mainActivity);

    void onDestroy(Activity mainActivity);

    void onNewIntent(Intent intent);

    void onPause(Activity mainActivity);

    void onRestart(Activity mainActivity);

    void onResume(Activity mainActivity);

    void onStart(Activity mainActivity);

    void onStop(Activity mainActivity);
}
