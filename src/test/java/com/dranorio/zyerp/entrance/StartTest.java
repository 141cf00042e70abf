/*
 * Robolectric tests that drive the app's entry screens against the replacement ErpServer: launcher
 * routing to the guide, login or main screen, password, WeChat and SMS sign-up flows, company
 * creation and the main screen's tabs. launch follows the real launcher intent through the splash,
 * loginScreen makes that route end at login, and login fills the login form and submits it. Tests
 * share state through the "spUtils" preferences, which steer the route and receive the token,
 * company and mobile, and through the server's users, companies and SMS codes.
 */
package com.dranorio.zyerp.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.dranorio.zyerp.AppTest;
import com.dranorio.zyerp.R;
import com.dranorio.zyerp.base.Constants;
import com.dranorio.zyerp.easy.EasyMainActivity;
import com.dranorio.zyerp.easy.my.EasyMyFragment;
import com.dranorio.zyerp.entrance.login.activity.AddCompanyActivity;
import com.dranorio.zyerp.entrance.login.activity.LoginActivity;
import com.dranorio.zyerp.entrance.login.activity.RegisterActivity;
import com.dranorio.zyerp.wxapi.WXEntryActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.ErpServer;

public class StartTest extends AppTest {

    /** The app as Android starts it: the manifest's launcher, storage granted, then the screen it routes to. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Resolved from the manifest's launcher entry, so the test follows whatever screen the app
        // really starts with.
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Runs main-looper tasks due within the next 1.5 s of simulated time, which the paused
        // looper would otherwise hold back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor(splash::isFinishing);
        Activity reached = next(splash);
        System.out.println("Screen reached: " + reached.getClass().getSimpleName());
        return reached;
    }

    private static LoginActivity loginScreen() {
        // The finished guide stores intro as false and the start reads it with default true, so
        // this skips the guide; the cast also needs no token to be stored.
        SPUtils.getInstance().put("intro", false);
        return (LoginActivity) launch();
    }

    private static void login(LoginActivity login, String mobile, String password) {
        type(login, R.id.login_uid_et, mobile);
        type(login, R.id.login_uwd_et, password);
        click(login, R.id.login_btn);
    }

    @Test
    public void firstStartShowsTheGuideThenLogin() {
        IntroActivity intro = (IntroActivity) launch();
        ViewPager pager = intro.findViewById(R.id.intro_pager);
        // The page count comes from the adapter, so adding guide pages needs no change here.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        click(intro, R.id.intro_start);
        // Default true makes this fail unless the guide really stored false.
        assertFalse(SPUtils.getInstance().getBoolean("intro", true));
        assertTrue(next(intro) instanceof LoginActivity);
    }

    @Test
    public void withATokenTheStartOpensTheMainScreen() {
        loggedIn();
        assertTrue(launch() instanceof EasyMainActivity);
    }

    @Test
    public void passwordLoginOpensTheFirstCompany() {
        ErpServer.User user = loggedIn();
        // The id loggedIn stored; both keys are cleared so the login must fetch a token and pick
        // this company again itself.
        int companyId = SPUtils.getInstance().getInt("companyId");
        SPUtils.getInstance().remove("token");
        SPUtils.getInstance().remove("companyId");
        LoginActivity login = loginScreen();
        // 123456 is accepted for the server's user; 654321 below is refused.
        login(login, user.mobile, "123456");
        waitFor(login::isFinishing);
        assertTrue(next(login) instanceof EasyMainActivity);
        assertEquals(companyId, SPUtils.getInstance().getInt("companyId"));
        assertNotEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("password"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        ErpServer.User user = loggedIn();
        SPUtils.getInstance().remove("token");
        LoginActivity login = loginScreen();
        login(login, user.mobile, "654321");
        // The toast must carry the server's error text as sent.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void signUpWithTheSmsCodeThenAddTheCompany() {
        LoginActivity login = loginScreen();
        click(login, R.id.login_register);
        RegisterActivity register = next(login);
        click(register, R.id.service);
        WebView terms = next(register).findViewById(R.id.web_view);
        assertEquals(Constants.TERMS_OF_SERVICE_URL, shadowOf(terms).getLastLoadedUrl());
        // The terms page loads from the replacement server, whose base URL Running publishes as
        // zyerp.base_url.
        assertTrue(Constants.TERMS_OF_SERVICE_URL.startsWith(server.baseUrl()));

        // A random 11-digit number starting 139 so each run registers a new user: Math.random()
        // below 1 keeps the suffix between 10000000 and 99999998, e.g. 0.5 gives 44999999 +
        // 10000000 = 54999999 and 13954999999.
        String mobile = "139" + (10000000 + (int) (Math.random() * 89999999));
        type(register, R.id.register_uid_et, mobile);
        click(register, R.id.register_yz_tv);
        // ErpServer records the last code sent to each number; the request is asynchronous, hence
        // the wait.
        waitFor(() -> ErpServer.lastCode(mobile) != null);
        type(register, R.id.register_yz_et, ErpServer.lastCode(mobile));
        type(register, R.id.register_uwd_et, "abc123");
        settle();
        click(register, R.id.register_register_btn);
        waitFor(register::isFinishing);
        AddCompanyActivity add = next(register);
        assertEquals(mobile, SPUtils.getInstance().getString("mobile"));
        assertEquals("", SPUtils.getInstance().getString("password"));

        type(add, R.id.company_name, "华北挂车厂");
        click(add, R.id.add_company);
        waitFor(add::isFinishing);
        assertTrue(next(add) instanceof EasyMainActivity);
        assertEquals("华北挂车厂", SPUtils.getInstance().getString("companyName"));
        // The server's record confirms the company is the new user's first.
        assertEquals("华北挂车厂", server.companiesOf(server.userByMobile(mobile)).get(0).company_name);
    }

    @Test
    public void aWrongSmsCodeStopsTheSignUpWithTheServersMessage() {
        LoginActivity login = loginScreen();
        click(login, R.id.login_register);
        RegisterActivity register = next(login);
        String mobile = "139" + (10000000 + (int) (Math.random() * 89999999));
        type(register, R.id.register_uid_et, mobile);
        click(register, R.id.register_yz_tv);
        waitFor(() -> ErpServer.lastCode(mobile) != null);
        // One extra digit makes the code differ from the one sent, whatever it is.
        type(register, R.id.register_yz_et, ErpServer.lastCode(mobile) + "9");
        type(register, R.id.register_uwd_et, "abc123");
        settle();
        click(register, R.id.register_register_btn);
        settle();
        assertEquals("验证码错误", toast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void leavingTheSignUpDuringTheCodeCountdown() {
        LoginActivity login = loginScreen();
        click(login, R.id.login_register);
        // Built through a controller from the intent the login started, so closeWithoutRxErrors
        // can take the screen through the rest of its lifecycle while the code countdown runs.
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        String mobile = "139" + (10000000 + (int) (Math.random() * 89999999));
        type(screen.get(), R.id.register_uid_et, mobile);
        click(screen.get(), R.id.register_yz_tv);
        waitFor(() -> ErpServer.lastCode(mobile) != null);
        settle();
        screen.get().onBackPressed();
        closeWithoutRxErrors(screen);
    }

    @Test
    public void weChatLoginAnsweredByTheHostLeadsToTheCompanyRouting() {
        LoginActivity login = loginScreen();
        click(login, R.id.login_wechat);
        SendAuth.Resp resp = new SendAuth.Resp();
        // nanoTime makes each code new, so the server sees a WeChat user with no company and
        // routing ends at adding one.
        resp.code = "wx-user-" + System.nanoTime();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + Constants.WX_ID;
        // Imitates the WeChat app answering the login's auth request; the checksum is computed
        // from the same content, SDK version 0 and package given in the other extras, so all four
        // must change together.
        Intent intent = new Intent(login, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH);
        WXEntryActivity wx = start(intent);
        waitFor(wx::isFinishing);
        assertTrue(next(wx) instanceof AddCompanyActivity);
        assertNotEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void mainShowsFiveTabsSwitchesAndExitsOnASecondBack() {
        EasyMainActivity main = openMain();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(5, tabs.getChildCount());
        // A newly created fragment would have no view, so getItem must return the live pages and
        // this proves all five were built.
        for (int i = 0; i < 5; i++) assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView() != null);
        tabs.getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSalesUserGetsFourTabsWithMyLast() {
        // Changed on the server's record before the main screen starts, so the data it loads marks
        // a salesperson.
        loggedIn().is_sale = "1";
        EasyMainActivity main = start(EasyMainActivity.class);
        settle();
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        ((QMUITabSegment) main.findViewById(R.id.tabs)).getChildAt(3).performClick();
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(3) instanceof EasyMyFragment);
    }

    @Test
    public void theGuideFromInsideTheAppOnlyCloses() {
        loggedIn();
        IntroActivity intro = start(IntroActivity.class);
        click(intro, R.id.intro_start);
        assertTrue(intro.isFinishing());
        // Opened from inside the app the guide starts nothing, unlike the first start, which goes
        // on to login.
        assertEquals(null, shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void signUpNeedsTheCodeRequestedForTheNumberAndTheTerms() {
        LoginActivity login = loginScreen();
        click(login, R.id.login_register);
        RegisterActivity register = next(login);
        type(register, R.id.register_uid_et, "13900000001");
        click(register, R.id.register_register_btn);
        // A typed number with no code requested for it still gets this message.
        assertEquals("请输入手机号", toast());
        settle();
        // Toggles the terms box; the next press then fails on the terms instead.
        click(register, R.id.confirm);
        settle();
        click(register, R.id.register_register_btn);
        assertEquals("请同意服务条款", toast());
        assertFalse(register.isFinishing());
    }
}
