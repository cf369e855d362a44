/*
 * Drives the app through Device command scripts and asserts on substrings of the text each run
 * call returns. That text is what its "show" steps print, such as the screen, toasts and widget
 * values. A fresh Device is made before each test and closed after it, so no login or saved
 * account carries from one test to the next. The login helper types both fields, taps the button
 * and shows the result, so each call reads the state right after that attempt.
 */
package com.sollaro.kt56.module.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.sollaro.kt56.app.BaseApp;

import kt56.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start and auto-login, log in, home banner, double Back, bank list: each from the
 * launcher, through the device and the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    private Device device;

    @Before
    public void start() {
        device = new Device();
    }

    @After
    public void stop() {
        device.close();
    }

    /**
     * Returns only this run's output, so the caller sees the screen and any toast left by this
     * login attempt alone.
     */
    private String login(String user, String password) {
        return device.run("type et_username " + user, "type et_password " + password, "tap btn_login", "show");
    }

    @Test
    public void firstStartOpensLoginThenSavedAccountOpensHome() {
        String out = device.run("show");
        assertTrue(out, out.contains("screen: module.user.LoginActivity"));
        login("zhangsan", "123456");
        // "restart" relaunches on the same device, so reaching MainActivity relies on the account
        // saved by the successful login just before.
        out = device.run("restart", "show");
        assertTrue(out, out.contains("screen: module.main.MainActivity"));
    }

    @Test
    public void loginChecksFieldsAndPassword() {
        String out = login("", "123456");
        assertTrue(out, out.contains("toast: 请输入账号"));
        out = login("zhangsan", "");
        assertTrue(out, out.contains("toast: 请输入密码"));
        out = login("zhangsan", "654321");
        // A wrong password must both keep the login screen and toast; either alone fails the
        // check.
        assertTrue(out, out.contains("screen: module.user.LoginActivity") && out.contains("toast: 用户名或密码错误"));
        out = login("zhangsan", "123456");
        assertTrue(out, out.contains("screen: module.main.MainActivity"));
    }

    @Test
    public void homeShowsTheServersBannersAndALinkOpensTheWebPage() {
        String out = login("lisi", "123456");
        assertTrue(out, out.contains("pager: page 0 (3 pages)"));
        // Five simulated seconds let the banner pager move on by one page, from page 0 to page 1
        // of the 3 the server sent.
        out = device.run("wait 5000", "show");
        assertTrue(out, out.contains("pager: page 1 (3 pages)"));
        out = device.run("tap image", "show");
        assertTrue(out, out.contains("screen: module.main.UiOpenUrl") && out.contains("/page/notice.html"));
    }

    @Test
    public void backTwiceLeavesTheApp() {
        login("zhangsan", "123456");
        String out = device.run("back", "show");
        // The first Back only toasts and stays on MainActivity; the second one, below, is what
        // closes the app.
        assertTrue(out, out.contains("screen: module.main.MainActivity") && out.contains("toast: 再按一次退出程序"));
        out = device.run("back");
        assertTrue(out, out.contains("(app closed)"));
    }

    @Test
    public void startLoadsTheBankNames() {
        // Reads the static array straight from BaseApp after start has launched the app; the first
        // entry is the placeholder choice, followed by the six bank names in order.
        assertArrayEquals(new String[]{"请选择", "中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行",
                "中国邮政储蓄银行"}, BaseApp.bankNames);
    }
}
