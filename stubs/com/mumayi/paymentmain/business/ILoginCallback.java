/* Stand-in for the channel SDK (sign-in and billing service): not rebuilt, only what the adapters call. */
package com.mumayi.paymentmain.business;

public interface ILoginCallback {
    void onLoginSuccess(String userInfo);

    void onLoginFail(String failCode, String msg);
}
