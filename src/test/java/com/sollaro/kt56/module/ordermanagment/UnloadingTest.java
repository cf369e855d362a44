/*
 * Checks receiving a vehicle at 大同站: the receive list, finishing a receipt, and scanning pieces
 * off the vehicle and saving the count. start loads pieces as one user, logs out, and logs in as
 * the other. Each test therefore sees a record that already has pieces loaded, and it begins on
 * the receive list.
 */
package com.sollaro.kt56.module.ordermanagment;

import static org.junit.Assert.assertTrue;

import kt56.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Vehicles to receive and "完成接车", scan unloading and save: 太原站 (zhangsan) loads two of
 * the three pieces of a waybill on the seeded record to 大同站, logs out, and 大同站 (lisi) receives it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnloadingTest {

    private Device device;

    @Before
    public void start() {
        device = new Device();
        // Scans two pieces at 太原站, goes back home, logs out through the personal center's title
        // button, then logs in as lisi and opens the receive list.
        device.run("type et_username zhangsan", "type et_password 123456", "tap btn_login", "tap ll_unstart",
                "tap tv_pick", "scan 8610010000000001003001", "scan 8610010000000001003002", "back", "back",
                "tap llt_personal_center", "tap widget_title_right",
                "tap ll_pick", "type et_username lisi", "type et_password 123456", "tap btn_login", "tap ll_pick");
    }

    @After
    public void stop() {
        device.close();
    }

    @Test
    public void receiveListShowsTheLoadedRecordUntilFinished() {
        String out = device.run("show");
        assertTrue(out, out.contains("screen: module.ordermanagment.PickUpListActivity")
                && out.contains("发    站： | 太原站 | 司机电话 | 13966660002 | 车牌号 | 晋A54321 | 运费 | 200 | 件数 | 0/3")
                && out.contains("扫码接车 | 完成接车"));
        out = device.run("tap tv_detail", "show");
        // The detail shows none of the waybill's 3 pieces unloaded yet.
        assertTrue(out, out.contains("widget_title_text: 记录详情") && out.contains("0: 8610010000000001 | 0 | / | 3"));
        out = device.run("back", "tap tv_pick_finish", "show");
        assertTrue(out, out.contains("tv_content: 确定要完成接车么？"));
        // Confirming finishes the receipt, and the record leaves the list with 2 rows remaining.
        out = device.run("tap tv_confirm", "show");
        assertTrue(out, out.contains("pull_refresh_list: 2 rows") && !out.contains("晋A54321"));
    }

    @Test
    public void scannedPiecesAreUnloadedAndSaved() {
        device.run("tap tv_pick", "scan 8610010000000001003001", "scan 8610010000000001003002");
        // The third scan repeats the first piece, so the count must stay at 2 of 3.
        String out = device.run("scan 8610010000000001003001", "show");
        assertTrue(out, out.contains("widget_title_text: 扫码接车") && out.contains("tv_load_count: 2")
                && out.contains("0: 8610010000000001 | 2 | / | 3"));
        out = device.run("tap widget_title_right", "show");
        // Saving returns to the list, whose row now shows 2/3.
        assertTrue(out, out.contains("screen: module.ordermanagment.PickUpListActivity") && out.contains("toast: 保存成功")
                && out.contains("件数 | 2/3"));
        out = device.run("tap tv_pick", "show");
        // Reopening the scan screen shows the saved count of 2.
        assertTrue(out, out.contains("0: 8610010000000001 | 2 | / | 3"));
    }
}
