/*
 * Sets up the channel SDK and reports init and exit outcomes to QuickSDK's notifiers. init
 * configures the channel's PaymentCenterInstance and registers login, logout and trade listeners
 * that forward into UserAdapter, ExtendAdapter and PayAdapter. A successful login also parses
 * birthday and pi into ExtendAdapter. Init success is reported as soon as setup returns without
 * throwing, and exit reports success at once without any channel dialog.
 */
package com.quicksdk.apiadapter.mumayi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.mumayi.paymentmain.business.ILoginCallback;
import com.mumayi.paymentmain.business.ILogoutCallback;
import com.mumayi.paymentmain.business.ITradeCallback;
import com.mumayi.paymentmain.ui.PaymentCenterInstance;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *<b>类描述：</b>该类中是初始化和退出的回调<br>
 *<p>
 *<b>方法概述：</b>
 *<p>1、初始化成功时调用 initSuccessed();
 *<p>2、初始化失败时调用 initFailed(Throwable e);<br>
 *<p>3、退出成功时调用 exitSuccessed();
 */
public class SdkAdapter implements ISdkAdapter {
    /**
     * Copied from ActivityAdapter.logTag when this class is first loaded, so it keeps the value
     * logTag had at that moment.
     */
    static String tag = ActivityAdapter.logTag;
    /**
     * Never changed in this class, so isShowExitDialog returns false.
     */
    private boolean showExitDialog = false;

    public static SdkAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * Writes the full stack trace of th to the error log between begin and end markers;
     * PayAdapter.payFailed uses it too.
     */
    public static void printThrowableInfo(Throwable th) {
        Log.e(tag, "====printThrowableInfo begin====");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        th.printStackTrace(pw);
        Log.e(tag, sw.toString());
        Log.e(tag, "====printThrowableInfo end====");
    }

    @Override
    public void checkUpdate(Activity activity) {
    }

    @Override
    public void exit(Activity activity) {
        Log.d(tag, "exit");
        // exitSuccessed only notifies, so this catch covers an exception thrown from the game's
        // exit notifier.
        try {
            exitSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.EXIT);
            exitFailed(e);
        }
    }

    public void exitFailed(String message) {
        Log.e(tag, "exit failed :" + message);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance()
                    .getExitNotifier()
                    .onFailed(message == null ? "" : message, "");
        }
    }

    /**
     * Passes th's message as it is, which can be null.
     */
    public void exitFailed(Throwable th) {
        Log.e(tag, "exit failed");
        printThrowableInfo(th);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier()
                    .onFailed(th.getMessage(), "");
        }
    }

    public void exitSuccessed() {
        Log.d(tag, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    @Override
    public String getChannelSdkVersion() {
        return "4.1.5";
    }

    /**
     * 得到渠道的SDK子版本
     */
    @Override
    public String getSdkSubVersion() {
        return "38";
    }

    @Override
    public void init(Activity activity) {
        Log.d(tag, "init");
        try {
            // Setup runs in this order: initialize with the app key and name from AppConfig, set
            // the mode, register the three listeners, then set account switching and the
            // float-permission check. Any exception along the way is reported to ExCollector and
            // goes to initFailed, so no partial success is announced.
            final PaymentCenterInstance pci = PaymentCenterInstance.getInstance(activity);
            pci.initial(AppConfig.getInstance().getConfigValue("channel_app_key"), AppConfig.getInstance().getConfigValue("app_name"));
            // The channel runs against its production environment, not its test one.
            pci.setTestMode(false);
            //设置登陆的回调监听器
            pci.setLoginCallBack(new ILoginCallback() {
                @Override
                public void onLoginFail(String failCode, String msg) {
                    // Clearing loggingIn in both login callbacks keeps ActivityAdapter.onResume
                    // from also reporting a cancel. The failure message is the code joined
                    // directly to the text.
                    UserAdapter.getInstance().loggingIn = false;
                    UserAdapter.getInstance().loginFailed(failCode + msg);
                }

                @Override
                public void onLoginSuccess(String userInfo) {
                    UserAdapter.getInstance().loggingIn = false;
                    // An empty or malformed payload, or a state other than "success", is a login
                    // failure.
                    if (!TextUtils.isEmpty(userInfo)) {
                        try {
                            JSONObject object = new JSONObject(userInfo);
                            // getString throws when a key is missing, so uid, uname and token are
                            // required; birthday, auth_state and pi use optString and become empty
                            // when absent.
                            String state = object.getString("login_state");
                            if (state != null && state.equals("success")) {
                                String uid = object.getString("uid");
                                String uname = object.getString("uname");
                                String uniqueToken = object.getString("token");
                                // Login success is reported before pi and age are stored, so the
                                // next log line still shows the pi of any earlier login.
                                UserAdapter.getInstance().loginSuccessed(activity,uid,uname,uniqueToken);

                                Log.d(tag, "pi ==== " + ExtendAdapter.getInstance().getPI());

                                String birth = object.optString("birthday");
                                String authState = object.optString("auth_state");
                                String pi = object.optString("pi");
                                Log.d(tag, "birth ==== " + birth);
                                Log.d(tag, "auth_state ==== " + authState);
                                Log.d(tag, "pi ==== " + pi);
                                ExtendAdapter.getInstance().setPI(pi);
                                // A birthday marks the user as real-name verified and sets the age
                                // from getAge. Without one, real name is false and age is -1.
                                // auth_state is only logged.
                                if (!TextUtils.isEmpty(birth)) {
                                    ExtendAdapter.getInstance().setAgeChannel(ExtendAdapter.getInstance().getAge(birth));
                                    ExtendAdapter.getInstance().setAdultChannel(true);
                                } else {
                                    ExtendAdapter.getInstance().setAdultChannel(false);
                                    ExtendAdapter.getInstance().setAgeChannel(-1);
                                }

                            } else {
                                // Any other state is a failure that carries that state in its
                                // message.
                                UserAdapter.getInstance().loginFailed("login_state " + state);
                            }

                        } catch (JSONException e) {
                            UserAdapter.getInstance().loginFailed(e);
                        }
                    } else {
                        UserAdapter.getInstance().loginFailed("empty login info");
                    }

                }
            });
            //设置登出的回调监听器
            pci.setLogoutCallback(new ILogoutCallback() {

                @Override
                public void onLogoutSuccess(String msg) {
                    UserAdapter.getInstance().logoutSuccessed();
                }

                // A failed logout is ignored, and no notifier is called.
                @Override
                public void onLogoutFail(String msg) {
                }

            });
            //设置支付的回调
            pci.setTradeCallback(new ITradeCallback() {
                // The trade info, result code and intent are not read, so the result is tied to
                // the order stored by the last PayAdapter.pay.
                @Override
                public void onTradeSuccess(String tradeInfo, int resultCode, Intent data) {
                    PayAdapter.getInstance().paySuccessed();
                }

                @Override
                public void onTradeFail(String tradeInfo, int resultCode, Intent data) {
                    // The failure is reported with an empty message.
                    PayAdapter.getInstance().payFailed("");
                }
            });
            //切换账号后不自动登录
            pci.setChangeAccountAutoToLogin(false);
            // 检查悬浮窗权限
            pci.checkFloatPermission();
            // Reached only if every setup call above returned without throwing.
            initSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.INIT);
            initFailed(e);
        }
    }

    /**
     * A null message becomes an empty string.
     */
    public void initFailed(String message) {
        Log.e(tag, "init failed:" + message);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance()
                    .getInitNotifier()
                    .onFailed(message == null ? "" : message, "");
        }
    }

    public void initFailed(Throwable th) {
        Log.e(tag, "init failed");
        printThrowableInfo(th);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier()
                    .onFailed(th.getMessage(), "");
        }
    }

    public void initSuccessed() {
        Log.d(tag, "init successed");
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    @Override
    public boolean isShowExitDialog() {
        return showExitDialog;
    }

    private static class AdapterHolder {
        static SdkAdapter instance = new SdkAdapter();
    }
}
