/* Stand-in for the channel SDK (sign-in and billing service): not rebuilt, only what the adapters call. */
package com.mumayi.paymentmain.business;

import android.content.Intent;

public interface ITradeCallback {
    void onTradeSuccess(String tradeInfo, int resultCode, Intent data);

    void onTradeFail(String tradeInfo, int resultCode, Intent data);
}
