/*
 * Runs the channel adapters under Robolectric the way the host drives them, through
 * AdapterFactory, and checks what reaches the game's notifiers and what the channel object holds
 * afterwards. setUp builds an activity and takes the channel and its user centre. It clears the
 * paid flag and installs fresh Recorder notifiers. It then runs application init, SDK init and a
 * logout, and empties the heard list, so each test's assertions see only its own reports. login()
 * plays the channel's login screen by answering through the callback the adapter registered.
 * Reports are compared as the ordered lines in Recorder.heard.
 */
package com.quicksdk.apiadapter.mumayi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.mumayi.paymentmain.ui.PaymentCenterInstance;
import com.mumayi.paymentmain.ui.UsercenterApi;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.utility.AppConfig;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the plug-in does, run as the host runs it through AdapterFactory, then the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    /**
     * Two factories hand out the same adapters (the first test checks this), so this field reaches
     * the objects any other factory would.
     */
    private final AdapterFactory factory = new AdapterFactory();
    private Activity activity;
    private PaymentCenterInstance channel;
    private UsercenterApi usercenter;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the adapters get a live
        // activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getInstance ignores its context and keeps one channel object, so this is the same object
        // the adapters talk to.
        channel = PaymentCenterInstance.getInstance(activity);
        usercenter = channel.getUsercenterApi(activity);
        // Unless a test turns the paid flag on again, every pay request is answered as failed.
        usercenter.setPaid(false);
        // Notifiers go in before init, so init's report reaches a Recorder and not an empty slot.
        Recorder.install();
        // Application init runs first; the log tag test reads what it set.
        factory.adtActivity().onApplicationInit(activity.getApplication());
        factory.adtSdk().init(activity);
        // Logs out so no user from an earlier test is still logged in.
        factory.adtUser().logout(activity);
        // Drops the init and logout reports, which no test asserts.
        Recorder.heard.clear();
    }

    /** yyyyMMdd of the day the given years and days before today. */
    private static String daysAgo(int years, int days) {
        // BASIC_ISO_DATE gives eight digits, year then month then day, with no offset because a
        // LocalDate has none; daysAgo(18, -1) is tomorrow's date 18 years back, an 18th birthday
        // still one day away.
        return LocalDate.now().minusYears(years).minusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private void login(String uid, String birthday) {
        factory.adtUser().login(activity);
        // The JSON carries uid, uname "name-<uid>", token "token-<uid>", the given birthday,
        // auth_state 1 and pi "pi-<uid>", so tests can trace each field back to the uid.
        channel.getLoginCallBack().onLoginSuccess("{\"login_state\":\"success\",\"uid\":\"" + uid
                + "\",\"uname\":\"name-" + uid + "\",\"token\":\"token-" + uid + "\",\"birthday\":\""
                + birthday + "\",\"auth_state\":\"1\",\"pi\":\"pi-" + uid + "\"}");
    }

    /**
     * The order id, goods name and extras stay fixed, so pay reports can be checked by "cp-1" and
     * "extras".
     */
    private OrderInfo order(int count, double amount) {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-1");
        order.setGoodsName("gem");
        order.setCount(count);
        order.setAmount(amount);
        order.setExtrasParams("extras");
        return order;
    }

    private GameRoleInfo role(String vipLevel) {
        GameRoleInfo role = new GameRoleInfo();
        role.setServerName("server 1");
        role.setGameRoleName("hero");
        role.setVipLevel(vipLevel);
        return role;
    }

    /**
     * Compares the whole list in order, so one report too many or too few fails the test.
     */
    private void assertHeard(String... lines) {
        assertEquals(Arrays.asList(lines), Recorder.heard);
    }

    @Test
    public void factoryHandsOutOneSharedAdapterEach() {
        AdapterFactory other = new AdapterFactory();
        assertNotNull(factory.adtActivity());
        assertSame(factory.adtActivity(), other.adtActivity());
        assertSame(factory.adtSdk(), other.adtSdk());
        assertSame(factory.adtUser(), other.adtUser());
        assertSame(factory.adtPay(), other.adtPay());
        assertSame(factory.adtExtend(), other.adtExtend());
    }

    @Test
    public void applicationInitNamesTheLogTagAndResolvesResources() {
        assertEquals("channel.demo", ActivityAdapter.logTag);
        // Expects the "package:type/name" form to resolve to the platform's own resource id.
        assertEquals(android.R.string.ok, ActivityAdapter.getResId("android:string/ok", "string"));
    }

    @Test
    public void floatShowsOnResumeOnlyWhileLoggedInAndHidesOnPause() {
        factory.adtActivity().onCreate(activity);
        factory.adtActivity().onStart(activity);
        factory.adtActivity().onResume(activity);
        // With no user logged in yet, a resume leaves the float hidden.
        assertFalse(usercenter.isFloatShown());
        login("u3", "");
        factory.adtActivity().onResume(activity);
        assertTrue(usercenter.isFloatShown());
        factory.adtActivity().onPause(activity);
        assertFalse(usercenter.isFloatShown());
        factory.adtActivity().onStop(activity);
        factory.adtActivity().onRestart(activity);
        factory.adtActivity().onNewIntent(new Intent());
        factory.adtActivity().onActivityResult(activity, 1, Activity.RESULT_OK, null);
        // The other lifecycle calls add no report; only the login is heard.
        assertHeard("login success uid=u3 uname=name-u3 token=token-u3");
    }

    @Test
    public void initStartsTheChannelAndRegistersItsCallbacks() {
        // Undoes what setUp's init set, so the second init is seen to register the callback and
        // set both flags again.
        channel.setLoginCallBack(null);
        channel.setChangeAccountAutoToLogin(true);
        channel.setTestMode(true);
        factory.adtSdk().init(activity);
        assertEquals("demo-app-key", channel.getAppKey());
        assertEquals("Demo Game", channel.getAppName());
        assertFalse(channel.isTestMode());
        assertFalse(channel.isChangeAccountAutoToLogin());
        assertNotNull(channel.getLoginCallBack());
        assertNotNull(channel.getLogoutCallback());
        assertNotNull(channel.getTradeCallback());
        // Only the second init reports here, because setUp cleared the first init's report.
        assertHeard("init success");
        assertEquals("4.1.5", factory.adtSdk().getChannelSdkVersion());
        assertEquals("38", factory.adtSdk().getSdkSubVersion());
        assertFalse(factory.adtSdk().isShowExitDialog());
    }

    @Test
    public void initWithoutAppKeyFails() {
        // An empty key makes the channel's initial throw; the finally block puts the key back so
        // later tests can init.
        AppConfig.getInstance().setConfigValue("channel_app_key", "");
        try {
            factory.adtSdk().init(activity);
        } finally {
            AppConfig.getInstance().setConfigValue("channel_app_key", "demo-app-key");
        }
        // The message is the one initial throws, and the trace after the bar is empty.
        assertHeard("init failed no app key|");
    }

    @Test
    public void loginSuccessHandsTheUserToTheLoginNotifier() {
        // A birthday 20 years ago to the day.
        login("u5", daysAgo(20, 0));
        assertTrue(channel.isLoginShown());
        assertHeard("login success uid=u5 uname=name-u5 token=token-u5");
        UserInfo user = factory.adtUser().getUserInfo(activity);
        assertEquals("u5", user.getUID());
        // Function 125 returns the pi field of the login JSON.
        assertEquals("pi-u5", factory.adtExtend().callFunction(activity, 125));
    }

    @Test
    public void loginFailuresReachTheLoginNotifierAndAreNotReportedAsCancel() {
        factory.adtUser().login(activity);
        // Code and message are expected joined with nothing between, as "101denied".
        channel.getLoginCallBack().onLoginFail("101", "denied");
        // A login that failed is not turned into a cancel on resume.
        factory.adtActivity().onResume(activity);
        factory.adtUser().login(activity);
        channel.getLoginCallBack().onLoginSuccess("{\"login_state\":\"fail\"}");
        // The uid is missing; the expected message is the one org.json gives for a missing key.
        channel.getLoginCallBack().onLoginSuccess("{\"login_state\":\"success\",\"uname\":\"n\",\"token\":\"t\"}");
        channel.getLoginCallBack().onLoginSuccess("");
        factory.adtActivity().onResume(activity);
        // One failure per bad answer, in order, and no cancel from either resume.
        assertHeard("login failed 101denied|", "login failed login_state fail|", "login failed No value for uid|",
                "login failed empty login info|");
    }

    @Test
    public void loginLeftWithoutAnswerIsCanceledOnceOnResume() {
        factory.adtUser().login(activity);
        factory.adtActivity().onResume(activity);
        // The second resume adds nothing, so the cancel is reported only once for each unanswered
        // login.
        factory.adtActivity().onResume(activity);
        assertHeard("login cancel");
    }

    @Test
    public void switchAccountReportsToItsOwnNotifier() {
        UserAdapter user = (UserAdapter) factory.adtUser();
        user.switchAccountSuccessed(activity, "s1", "name-s1", "token-s1");
        // A null reason is expected to arrive as an empty message and an empty trace.
        user.switchAccountFailed(null);
        user.switchAccountCanceled();
        assertHeard("switch success uid=s1 uname=name-s1 token=token-s1", "switch failed |", "switch cancel");
        // After a switch, the switched-to account is the current user.
        assertEquals("s1", user.getUserInfo(activity).getUID());
    }

    @Test
    public void logoutClosesTheUserCentreAndClearsTheUser() {
        login("u6", "");
        // Resumes so the float is showing before logout closes it.
        factory.adtActivity().onResume(activity);
        factory.adtUser().logout(activity);
        assertTrue(usercenter.isFinished());
        assertFalse(usercenter.isFloatShown());
        assertNull(factory.adtUser().getUserInfo(activity));
        login("u7", "");
        // A logout coming from the channel's own callback clears the user just as the adapter's
        // logout does.
        channel.getLogoutCallback().onLogoutSuccess("");
        assertNull(factory.adtUser().getUserInfo(activity));
        // heard is login u6, logout, login u7, logout, so the two logout reports sit at 1 and 3.
        assertEquals("logout success", Recorder.heard.get(1));
        assertEquals("logout success", Recorder.heard.get(3));
    }

    @Test
    public void roleInfoIsKeptForPay() {
        factory.adtUser().setGameRoleInfo(activity, role("7"), true);
        // A null role keeps the role set just before.
        factory.adtUser().setGameRoleInfo(activity, null, false);
        assertEquals("server 1", CheckGameRoleInfo.getServerName());
        assertEquals("hero", CheckGameRoleInfo.getGameRoleName());
        assertEquals("7", CheckGameRoleInfo.getVipLevel());
    }

    @Test
    public void payHandsTheOrderToTheChannelWhichAnswersUnpaid() {
        factory.adtUser().setGameRoleInfo(activity, role("3"), false);
        // The role argument is null, so pay takes the role kept by setGameRoleInfo.
        factory.adtPay().pay(activity, "sdk-1", "", order(3, 6.9), null);
        // Count 3 gives "3gem", and amount 6.9 is expected as "6.00": the fraction is dropped
        // before two decimals are shown. The channel order id is the sdk order id.
        assertEquals(Arrays.asList("3gem", "6.00", "sdk-1"), Arrays.asList(usercenter.getPayRequest()));
        assertEquals("server 1", channel.getUserArea());
        assertEquals("hero", channel.getUserName());
        // VIP level "3" reaches the channel as the number 3.
        assertEquals(3, channel.getUserLevel());
        ((PayAdapter) factory.adtPay()).payCanceled();
        // The channel answers unpaid, which is reported as a failure with an empty message and
        // trace; payCanceled reports a cancel with the cp order id.
        assertHeard("pay failed cp-1||", "pay cancel cp-1");
        assertTrue(((PayAdapter) factory.adtPay()).getCallbackURL().endsWith("/callback/0/demo-product"));
    }

    @Test
    public void paidOrderOfOneItemWithoutChannelIdSucceeds() {
        usercenter.setPaid(true);
        // With an empty sdk order id and a count of 1, the request uses "cp-1" as the order id and
        // the bare goods name.
        factory.adtPay().pay(activity, "", "", order(1, 6), role("0"));
        assertEquals(Arrays.asList("gem", "6.00", "cp-1"), Arrays.asList(usercenter.getPayRequest()));
        // The sdk order id in the success report is empty.
        assertHeard("pay success |cp-1|extras");
    }

    @Test
    public void payFailsWithoutOrderOrWithVipLevelThatIsNoNumber() {
        factory.adtPay().pay(activity, "sdk-1", "", order(1, 6), role("gold"));
        factory.adtPay().pay(activity, "sdk-2", "", null, null);
        List<String> heard = Recorder.heard;
        assertEquals(2, heard.size());
        // A VIP level that is not a number is expected to fail pay, with the bad text in the
        // message.
        assertTrue(heard.get(0), heard.get(0).startsWith("pay failed cp-1|") && heard.get(0).contains("gold"));
        // A null order fails with a fixed message; the cp order id and the trace are empty.
        assertEquals("pay failed |没有订单信息|", heard.get(1));
    }

    @Test
    public void function105SendsRealNameToCallbackAndPlugin() {
        assertTrue(factory.adtExtend().isFunctionSupported(105));
        assertTrue(factory.adtExtend().isFunctionSupported(125));
        assertFalse(factory.adtExtend().isFunctionSupported(106));
        login("u9", daysAgo(20, 0));
        Recorder.heard.clear();
        // Each of the three ways to call 105 is expected to reach the plugin as function 10086.
        // Only the callback variant also answers the callback.
        factory.adtExtend().callFunctionWithParamsCallBack(activity, 105, new Recorder("callback"));
        factory.adtExtend().callFunctionWithParams(activity, 105);
        assertEquals("", factory.adtExtend().callFunction(activity, 105));
        // At 20 the plugin gets age 18, while the callback gets the real age.
        String plugin = "plugin 10086 uid=u9 realName=1 age=18";
        assertHeard("callback success {\"uid\":\"u9\",\"age\":20,\"realName\":true,\"resumeGame\":true,\"other\":\"\"}",
                plugin, plugin, plugin);
        // A dashed date is not read as a birthday and gives -1.
        assertEquals(-1, ((ExtendAdapter) factory.adtExtend()).getAge("2000-01-01"));
    }

    @Test
    public void birthdayGivesAgeOneLessBeforeItComesAndNoneWithoutIt() {
        // The 18th birthday is still one day away, so the age is 17.
        login("u10", daysAgo(18, -1));
        factory.adtExtend().callFunctionWithParamsCallBack(activity, 105, new Recorder("callback"));
        factory.adtUser().login(activity);
        // This login JSON has no birthday field at all.
        channel.getLoginCallBack().onLoginSuccess("{\"login_state\":\"success\",\"uid\":\"u11\",\"uname\":\"n\",\"token\":\"t\"}");
        factory.adtExtend().callFunctionWithParamsCallBack(activity, 105, new Recorder("callback"));
        // heard holds login u10, callback, plugin, login u11, callback, plugin. At 17 the callback
        // still gets realName true.
        assertTrue(Recorder.heard.get(1).contains("\"age\":17,\"realName\":true"));
        // Under 18 the plugin gets age 0.
        assertEquals("plugin 10086 uid=u10 realName=1 age=0", Recorder.heard.get(2));
        // Without a birthday the age is -1 and realName is false.
        assertTrue(Recorder.heard.get(4).contains("\"age\":-1,\"realName\":false"));
        assertEquals("plugin 10086 uid=u11 realName=0 age=0", Recorder.heard.get(5));
    }

    @Test
    public void exitReportsSuccess() {
        // No exit dialog is shown, so exit is expected to report success at once.
        factory.adtSdk().exit(activity);
        assertHeard("exit success");
    }
}
