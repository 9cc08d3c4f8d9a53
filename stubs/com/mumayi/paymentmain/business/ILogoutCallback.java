/* Stand-in for the channel SDK (sign-in and billing service): not rebuilt, only what the adapters call. */
package com.mumayi.paymentmain.business;

public interface ILogoutCallback {
    void onLogoutSuccess(String msg);

    void onLogoutFail(String msg);
}
