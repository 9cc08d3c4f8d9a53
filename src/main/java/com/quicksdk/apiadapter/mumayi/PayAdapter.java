/*
 * Starts a channel payment from QuickSDK's order and role data and relays the channel's trade
 * result back to QuickSDK's pay notifier. pay stores the order id and OrderInfo in the singleton.
 * SdkAdapter's trade callback later calls paySuccessed or payFailed, which read those fields, so
 * each result is reported against the most recent pay call.
 */
package com.quicksdk.apiadapter.mumayi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.mumayi.paymentmain.ui.PaymentCenterInstance;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

/**
 *<b>类描述：</b>该类中是支付的相关的操作<br>
 *<p>
 *<b>方法概述：</b>
 *<p>1、pay 是支付的入口, orderInfo 是订单信息的封装，里面包含了一些支付的关键字段。<br>
 *<p> GameRoleInfo 是角色的信息<br>
 *<p>2、payCanceled() 、paySuccessed()、payFailed(String msg)、 payFailed(Throwable t) 通知支付结果
 */
public class PayAdapter implements IPayAdapter {
    private static class AdapterHolder {
        static PayAdapter instance = new PayAdapter();
    }

    /**
     * The channel-side order id passed to pay. It may be empty, in which case getOrderId falls
     * back to the game's own order id.
     */
    private String payOrderId;
    private OrderInfo orderInfo;

    private String tag = ActivityAdapter.logTag;

    public static PayAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public void charge(Activity context, OrderInfo orderInfo,
                       GameRoleInfo gameRoleInfo) {

    }

    /**
     * Builds the server callback address by appending the configured channel type and product
     * code, separated by a slash, to the fixed base path.
     */
    public String getCallbackURL() {
        return new StringBuilder().
                append("http://callback.sdk.quicksdk.net/callback/").
                append(AppConfig.getInstance().getChannelType())
                .append("/").append(AppConfig.getInstance().getProductCode()).toString();
    }

    /**
     * A count of 1 gives just the goods name; a count of 5 with the name Gem gives 5Gem.
     */
    public String getGoodsDes() {
        return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
                + orderInfo.getGoodsName();
    }

    public String getOrderId() {
        return TextUtils.isEmpty(payOrderId) ? orderInfo.getCpOrderID() : payOrderId;
    }

    @Override
    public String getPayParams() {
        return null;
    }

    @Override
    public void pay(final Activity activity, String orderId,
                    String session, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        Log.d(tag, "pay");
        // With no order, payFailed reports an empty order id, not the one of an earlier pay.
        if (orderInfo == null) {
            Log.e(tag, "pay orderInfo is null error, return");
            this.orderInfo = null;
            payFailed("没有订单信息");
        } else {
            this.payOrderId = orderId;
            this.orderInfo = orderInfo;
            // Any exception in role setup or in the channel call is reported and sent to payFailed
            // instead of reaching the caller. One example is a VIP level that is not a number,
            // which makes Integer.valueOf throw.
            try {
                CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
                PaymentCenterInstance.getInstance(activity).setUserArea(CheckGameRoleInfo.getServerName());
                PaymentCenterInstance.getInstance(activity).setUserName(CheckGameRoleInfo.getGameRoleName());
                PaymentCenterInstance.getInstance(activity).setUserLevel(Integer.valueOf(CheckGameRoleInfo.getVipLevel()));
                // The amount is cut to an integer and .00 is appended, so 6.5 becomes 6.00.
                PaymentCenterInstance.getInstance(activity).getUsercenterApi(activity).pay(activity, getGoodsDes(), (int) orderInfo.getAmount() + ".00", getOrderId());

            } catch (Exception e) {
                ExCollector.reportError(e, ExNode.PAY);
                payFailed(e);
            }
        }
    }

    /**
     * Reports the game's order id from the last pay, so it expects pay to have stored an order.
     */
    public void payCanceled() {
        Log.d(tag, "pay canceled");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier()
                    .onCancel(orderInfo.getCpOrderID());
        }
    }

    /**
     * Both the order id and the message fall back to empty strings when missing.
     */
    public void payFailed(String str) {
        Log.e(tag, "pay failed: " + str);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance()
                    .getPayNotifier()
                    .onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(),
                            str == null ? "" : str, "");
        }
    }

    public void payFailed(Throwable th) {
        Log.e(tag, "pay failed");
        SdkAdapter.printThrowableInfo(th);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier()
                    .onFailed(orderInfo.getCpOrderID(), th.getMessage(), "");
        }
    }

    /**
     * Reports payOrderId as the channel order id, along with the game's order id and its extras,
     * all taken from the last pay.
     */
    public void paySuccessed() {
        Log.d(tag, "pay success");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier()
                    .onSuccess(payOrderId, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        }
    }
}
