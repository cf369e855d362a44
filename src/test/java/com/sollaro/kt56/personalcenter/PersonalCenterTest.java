/*
 * Each test logs in and opens the personal center, then checks a setting in one of three ways. It
 * reads the screen text Device returns, the app's user preferences, or the order-code endpoint,
 * which it asks directly over HTTP. The short-code test is the only one that reads server state:
 * it sets a code through the dialog, then fetches the user's current code with a plain
 * HttpURLConnection.
 */
package com.sollaro.kt56.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import kt56.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The personal center from the home tile: log out, initialise the short order code, the
 * label-printer setting, ID-card read mode, customer-service call, check for update.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCenterTest {

    private Device device;

    @Before
    public void start() {
        device = new Device();
        device.run("type et_username zhangsan", "type et_password 123456", "tap btn_login", "tap llt_personal_center");
    }

    @After
    public void stop() {
        device.close();
    }

    @Test
    public void logoutMakesTheTilesAskForLogin() {
        // Logout returns to the home screen rather than the login screen; only the next tile tap
        // shows that the session is gone.
        String out = device.run("tap widget_title_right", "show");
        assertTrue(out, out.contains("screen: module.main.MainActivity"));
        out = device.run("tap llt_order_management", "show");
        assertTrue(out, out.contains("screen: module.user.LoginActivity"));
    }

    @Test
    public void shortCodeGoesToTheServerAndEmptyIsRefused() throws Exception {
        // Confirming the dialog with nothing typed keeps the dialog open and shows a toast asking
        // for the code.
        String out = device.run("tap tv_init_short_order_code", "button positive", "show");
        assertTrue(out, out.contains("dialog: 重置货号") && out.contains("toast: 请输入货号！"));
        out = device.run("type widget_dialog_number 25", "button positive", "show");
        assertTrue(out, out.contains("toast: 初始化成功") && !out.contains("dialog:"));
        // Asking the endpoint directly means the check does not depend on the app reading the code
        // back.
        HttpURLConnection c = (HttpURLConnection) new URL(
                "http://m.freight.example/bori/logistics/um/fillReceive/getIncrementCode?userCode=U001").openConnection();
        InputStream in = c.getInputStream();
        // The \A delimiter makes next() return the whole stream as one token.
        String answer = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        assertTrue(answer, answer.contains("\"shortOrderCode\":\"25\""));
    }

    @Test
    public void lablePrinterSettingIsStoredAndReadBack() {
        device.run("tap tv_set_lableprinter", "type edt_host 127.0.0.1", "type edt_port 19100", "tap btn_submit");
        // restart shows that the values come from storage rather than from the still-open screen.
        String out = device.run("restart", "tap llt_personal_center", "tap tv_set_lableprinter", "show");
        assertTrue(out, out.contains("edt_host: 127.0.0.1") && out.contains("edt_port: 19100"));
    }

    @Test
    public void idCardModeIsStored() {
        String out = device.run("tap tv_set_wirteIDCard", "item idcard_type 1", "show");
        assertTrue(out, out.contains("idcard_type: 蓝牙"));
        device.run("tap btn_submit");
        // The choice is stored under iDCard_type in the user preferences as the chosen item's
        // index, here 1, written as a string.
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE)
                .getString("iDCard_type", null));
    }

    @Test
    public void serviceCallDialsTheNumberAndUpdateCheckStaysPut() {
        // The call opens the dialler through an intent instead of staying in the app; the update
        // check leaves the personal center open with the version shown.
        String out = device.run("tap tv_call_service_center", "tap tv_check_version", "show");
        assertTrue(out, out.contains("(other app: DIAL tel:4000000000)")
                && out.contains("screen: module.personalcenter.PersonalCenterActivity") && out.contains("tv_version: 当前版本：1.0"));
    }
}
