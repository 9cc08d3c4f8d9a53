/* Stand-in for the channel SDK (sign-in and billing service): not rebuilt, only what the adapters call. */
package com.mumayi.paymentmain.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mumayi.paymentmain.business.ILoginCallback;
import com.mumayi.paymentmain.business.ILogoutCallback;
import com.mumayi.paymentmain.business.ITradeCallback;

/**
 * Keeps what the adapters hand the channel. Its login and user-centre screens are not rebuilt:
 * the kept callbacks are handed back so that whoever plays the channel answers through them.
 */
public class PaymentCenterInstance {
    private static final String TAG = "PaymentCenter";
    private static PaymentCenterInstance instance;

    private final UsercenterApi usercenterApi = new UsercenterApi(this);
    private String appKey;
    private String appName;
    private boolean testMode;
    private boolean changeAccountAutoToLogin = true;
    private boolean loginShown;
    private ILoginCallback loginCallback;
    private ILogoutCallback logoutCallback;
    private ITradeCallback tradeCallback;
    private String userArea;
    private String userName;
    private int userLevel;

    public static synchronized PaymentCenterInstance getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentCenterInstance();
        }
        return instance;
    }

    /** The channel cannot start without an app key. */
    public void initial(String appKey, String appName) {
        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("no app key");
        }
        this.appKey = appKey;
        this.appName = appName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void setChangeAccountAutoToLogin(boolean autoLogin) {
        changeAccountAutoToLogin = autoLogin;
    }

    public boolean isChangeAccountAutoToLogin() {
        return changeAccountAutoToLogin;
    }

    public void checkFloatPermission() {
        Log.d(TAG, "checkFloatPermission: the device permission is not rebuilt");
    }

    public void findUserInfo() {
        Log.d(TAG, "findUserInfo: no saved account is rebuilt");
    }

    /** Shows the login screen, which answers later through the login callback. */
    public void go2Login(Activity activity) {
        loginShown = true;
    }

    public boolean isLoginShown() {
        return loginShown;
    }

    public void setLoginCallBack(ILoginCallback callback) {
        loginCallback = callback;
    }

    public ILoginCallback getLoginCallBack() {
        return loginCallback;
    }

    public void setLogoutCallback(ILogoutCallback callback) {
        logoutCallback = callback;
    }

    public ILogoutCallback getLogoutCallback() {
        return logoutCallback;
    }

    public void setTradeCallback(ITradeCallback callback) {
        tradeCallback = callback;
    }

    public ITradeCallback getTradeCallback() {
        return tradeCallback;
    }

    public void setUserArea(String userArea) {
        this.userArea = userArea;
    }

    public String getUserArea() {
        return userArea;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public UsercenterApi getUsercenterApi(Activity activity) {
        return usercenterApi;
    }
}
