/*
 * Walks one session from start to end as a printed demo with no assertions. It runs init and the
 * lifecycle calls, then a login answered by hand through the channel's login callback. It shows
 * the float on resume and pause, sets a role, places a 60-gem order, calls function 105 with a
 * callback, reads the pi through 125, then logs out and exits. Recorder prints each report as it
 * arrives, so the console shows the order of the reports alongside the float state and the pi.
 */
package com.quicksdk.apiadapter.mumayi;

import android.app.Activity;

import com.mumayi.paymentmain.ui.PaymentCenterInstance;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start of the plug-in: plays the host framework (and the game behind it) that loads the
 * adapters through AdapterFactory, and the channel's screens that answer them. Run it with
 * mvn -B -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentCenterInstance channel = PaymentCenterInstance.getInstance(activity);
        AdapterFactory factory = new AdapterFactory();
        Recorder.install();

        factory.adtActivity().onApplicationInit(activity.getApplication());
        factory.adtSdk().init(activity);
        factory.adtActivity().onCreate(activity);
        factory.adtActivity().onResume(activity);

        factory.adtUser().login(activity);
        // The birthday is eight digits, year first, the form the age check reads.
        channel.getLoginCallBack().onLoginSuccess("{\"login_state\":\"success\",\"uid\":\"10001\","
                + "\"uname\":\"player\",\"token\":\"t-10001\",\"birthday\":\"19900101\",\"pi\":\"pi-10001\"}");
        // The user is now logged in, so this resume shows the float.
        factory.adtActivity().onResume(activity);
        System.out.println("host float shown after login: " + channel.getUsercenterApi(activity).isFloatShown());
        factory.adtActivity().onPause(activity);
        System.out.println("host float shown on pause: " + channel.getUsercenterApi(activity).isFloatShown());

        GameRoleInfo role = new GameRoleInfo();
        role.setServerName("server 1");
        role.setGameRoleName("hero");
        role.setVipLevel("3");
        factory.adtUser().setGameRoleInfo(activity, role, false);
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-1");
        order.setGoodsName("gem");
        order.setCount(60);
        order.setAmount(6);
        // The role argument is null, so the role set just above is used. Nothing here sets the
        // channel paid, so the trade answer is a failure.
        factory.adtPay().pay(activity, "sdk-1", "", order, null);

        factory.adtExtend().callFunctionWithParamsCallBack(activity, 105, new Recorder("callback 105"));
        System.out.println("host pi for 125: " + factory.adtExtend().callFunction(activity, 125));
        factory.adtUser().logout(activity);
        factory.adtSdk().exit(activity);
    }
}
