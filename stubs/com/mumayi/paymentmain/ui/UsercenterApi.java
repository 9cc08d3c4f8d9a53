/* Stand-in for the channel SDK (sign-in and billing service): not rebuilt, only what the adapters call. */
package com.mumayi.paymentmain.ui;

import android.app.Activity;

import com.mumayi.paymentmain.business.ITradeCallback;

/**
 * The user centre: its float and its pay screen. No payment is taken: a request is answered
 * through the kept trade callback as failed, unless a test's own call has set it paid.
 */
public class UsercenterApi {
    private final PaymentCenterInstance center;
    private boolean floatShown;
    private boolean finished;
    private boolean paid;
    private String[] payRequest;

    UsercenterApi(PaymentCenterInstance center) {
        this.center = center;
    }

    /** Showing the float opens the user centre again. */
    public void showFloat() {
        floatShown = true;
        finished = false;
    }

    public void closeFloat() {
        floatShown = false;
    }

    public boolean isFloatShown() {
        return floatShown;
    }

    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    /** For tests only: whether the next requests are answered as paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** The last request as goods, amount and order id. */
    public String[] getPayRequest() {
        return payRequest;
    }

    public void pay(Activity activity, String goods, String amount, String orderId) {
        payRequest = new String[] {goods, amount, orderId};
        ITradeCallback callback = center.getTradeCallback();
        if (callback == null) {
            return;
        }
        if (paid) {
            callback.onTradeSuccess(orderId, 0, null);
        } else {
            callback.onTradeFail(orderId, 1, null);
        }
    }
}
