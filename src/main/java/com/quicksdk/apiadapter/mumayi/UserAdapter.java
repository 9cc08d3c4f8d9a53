/*
 * Connects the SDK's user operations (login, logout, account switch and role info) to
 * PaymentCenterInstance and reports each outcome through the matching QuickSDK notifier. login
 * only starts the login flow; results come back through the public loginSuccessed, loginFailed and
 * loginCanceled methods. On success the UserInfo is kept in the shared singleton, then handed to
 * Connect, whose result reaches the notifier. logoutSuccessed clears that UserInfo. Caught
 * exceptions go to ExCollector before the failure notifier is called.
 */
package com.quicksdk.apiadapter.mumayi;

import android.app.Activity;
import android.util.Log;

import com.mumayi.paymentmain.ui.PaymentCenterInstance;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

public class UserAdapter implements IUserAdapter {

	/**
	 * Returns the single instance that AdapterHolder creates when it is first loaded, so every
	 * caller shares the same userInfo and loggingIn state.
	 */
	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Stays null until a login or switch succeeds, and is set back to null by logoutSuccessed;
	 * getUserInfo returns it as it is.
	 */
	private UserInfo userInfo = null;

	private String logTag = ActivityAdapter.logTag;

	/**
	 * Set to true before the login flow starts; within this class it is reset only when starting
	 * that flow throws.
	 */
	public boolean loggingIn = false;

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	@Override
	public void login(Activity activity) {
		Log.d(logTag, "login");
		// If either PaymentCenterInstance call throws, loggingIn is cleared, the error is reported
		// under LOGIN, and listeners are told of the failure.
		try {
			loggingIn = true;
			PaymentCenterInstance.getInstance(activity).findUserInfo();
			PaymentCenterInstance.getInstance(activity).go2Login(activity);
			

		} catch (Exception e) {
			loggingIn = false;
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}
	}

	public void loginCanceled() {
		Log.d(logTag, "login canceled");
		if (null != QuickSDK.getInstance().getLoginNotifier()) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();

		}
	}

	public void loginFailed(String msg) {
		Log.e(logTag, "login failed content：" + msg);
		if (null != QuickSDK.getInstance().getLoginNotifier()) {
			// A null message becomes an empty string, so onFailed never receives null from this
			// method; the second argument is always empty.
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(null == msg ? "" : msg, "");
		}
	}

	public void loginFailed(Throwable throwable) {
		Log.e(logTag, "login failed");
		SdkAdapter.printThrowableInfo(throwable);
		if (null != QuickSDK.getInstance().getLoginNotifier()) {
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(throwable.getMessage(), "");
		}
	}

	public void loginSuccessed(Activity activity, String uid, String userName,
			String token) {
		Log.d(logTag, "login successed");
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		// The login notifier is passed on, so the final success or failure comes from Connect and
		// not from this method.
		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getLoginNotifier());
	}

	@Override
	public void logout(Activity activity) {
		Log.d(logTag, "logout");
		try {
			
			// logoutSuccessed runs only if both finish and closeFloat return normally; otherwise
			// userInfo is kept and the failure is reported under LOGOUT.
			PaymentCenterInstance.getInstance(activity).getUsercenterApi(activity).finish();
			PaymentCenterInstance.getInstance(activity).getUsercenterApi(activity).closeFloat();
			logoutSuccessed();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}

	public void logoutFailed(String msg) {
		Log.e(logTag, "logout failed content：" + msg);
		if (null != QuickSDK.getInstance().getLogoutNotifier()) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(null == msg ? "" : msg, "");

		}
	}

	public void logoutFailed(Throwable throwable) {
		Log.e(logTag, "logout failed");
		SdkAdapter.printThrowableInfo(throwable);
		if (null != QuickSDK.getInstance().getLogoutNotifier()) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(throwable.getMessage(), "");

		}
	}

	public void logoutSuccessed() {
		Log.d(logTag, "logout successed");
		userInfo = null;
		if (null != QuickSDK.getInstance().getLogoutNotifier()) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();

		}
	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo,
			boolean isLevelUp) {
		Log.d(logTag, "setGameRoleInfo");
		// Role info is stored the same way whether or not isLevelUp is set.
		CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
		
	}

	public void switchAccountCanceled() {
		Log.d(logTag, "switchAccount canceled");
		if (null != QuickSDK.getInstance().getSwitchAccountNotifier()) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();

		}
	}

	public void switchAccountFailed(String msg) {
		Log.e(logTag, "switchAccount failed content：" + msg);
		if (null != QuickSDK.getInstance().getSwitchAccountNotifier()) {
			QuickSDK.getInstance().getSwitchAccountNotifier()
					.onFailed(null == msg ? "" : msg, "");

		}
	}

	public void switchAccountSuccessed(Activity activity, String uid,
			String userName, String token) {
		Log.d(logTag, "switchAccount successed");

		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		// Works like loginSuccessed, but Connect reports its result to the switch-account
		// notifier.
		Connect.getInstance().login(activity, userInfo,
				QuickSDK.getInstance().getSwitchAccountNotifier());
	}
	
	static class AdapterHolder {
		static UserAdapter instance = new UserAdapter();

		private AdapterHolder() {
		}
	}

}
