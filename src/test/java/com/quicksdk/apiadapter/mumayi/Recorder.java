/*
 * Collects the game-side reports for tests. Each instance carries a name and implements every
 * notifier, BaseCallBack and Extend.Plugin, so one object fits any slot. Each overload turns its
 * arguments into a line "name what", adds it to the one static heard list and prints it. install
 * must run before the adapters report: it registers the six notifiers and the plugin and empties
 * the list. Tests then compare the list in order.
 */
package com.quicksdk.apiadapter.mumayi;

import android.app.Activity;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the game's side: each instance is one named notifier, callback or plugin, and prints
 * what it hears as a line "name what" into one shared list.
 */
class Recorder implements InitNotifier, SwitchAccountNotifier, LogoutNotifier, PayNotifier,
        ExitNotifier, BaseCallBack, Extend.Plugin {
    /**
     * Shared by all instances, so reports from different notifiers keep their relative order.
     */
    static final List<String> heard = new ArrayList<>();

    private final String name;

    Recorder(String name) {
        this.name = name;
    }

    /** Hands QuickSDK its six notifiers and Extend its plugin, and forgets what was heard. */
    static void install() {
        heard.clear();
        QuickSDK sdk = QuickSDK.getInstance();
        sdk.setInitNotifier(new Recorder("init"));
        sdk.setLoginNotifier(new Recorder("login"));
        sdk.setLogoutNotifier(new Recorder("logout"));
        sdk.setPayNotifier(new Recorder("pay"));
        sdk.setExitNotifier(new Recorder("exit"));
        sdk.setSwitchAccountNotifier(new Recorder("switch"));
        Extend.getInstance().setPlugin(new Recorder("plugin"));
    }

    private void hear(String what) {
        // String concatenation prints a null argument as "null", so an expected empty field means
        // an empty string was passed.
        String line = name + " " + what;
        heard.add(line);
        System.out.println(line);
    }

    @Override
    public void onSuccess() {
        hear("success");
    }

    @Override
    public void onSuccess(UserInfo user) {
        hear("success uid=" + user.getUID() + " uname=" + user.getUserName() + " token=" + user.getToken());
    }

    /**
     * The sdk order id may be empty, which reads as "success |cp-1|extras".
     */
    @Override
    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
        hear("success " + sdkOrderID + "|" + cpOrderID + "|" + extrasParams);
    }

    @Override
    public void onSuccess(Object result) {
        hear("success " + result);
    }

    @Override
    public void onCancel() {
        hear("cancel");
    }

    @Override
    public void onCancel(String cpOrderID) {
        hear("cancel " + cpOrderID);
    }

    @Override
    public void onFailed(String message, String trace) {
        hear("failed " + message + "|" + trace);
    }

    @Override
    public void onFailed(String cpOrderID, String message, String trace) {
        // Pay failures keep three fields, so an empty message and trace read as "cp-1||".
        hear("failed " + cpOrderID + "|" + message + "|" + trace);
    }

    @Override
    public void call(Activity activity, int funcType, Object... args) {
        // The first argument is expected to be the UserInfo; any other first argument throws
        // ClassCastException.
        UserInfo user = (UserInfo) args[0];
        hear(funcType + " uid=" + user.getUID() + " realName=" + user.getRealName() + " age=" + user.getAge());
    }
}
