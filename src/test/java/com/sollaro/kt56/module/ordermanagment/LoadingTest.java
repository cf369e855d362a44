/*
 * Covers the not-started vehicle list, new vehicle records, scan loading, the loading detail and
 * undoing a loaded waybill, all through Device command scripts. Each test begins logged in as
 * zhangsan on the not-started list. Scans on the loading screen change the counts that the list
 * row shows afterwards, so several tests check both screens in turn. Rows are checked as one line
 * of cells joined by " | ".
 */
package com.sollaro.kt56.module.ordermanagment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kt56.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Vehicles not yet started, new vehicle record, scan loading, loading detail and
 * undo: from the launcher, logged in at 太原站 (S001), through the device and the backend stand-in.
 * The seeded record 晋A54321 goes from 太原站 to 大同站 by way of 运城站, with nothing loaded yet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadingTest {

    private Device device;

    @Before
    public void start() {
        device = new Device();
        // Logs in and opens the not-started list, which every test starts from.
        device.run("type et_username zhangsan", "type et_password 123456", "tap btn_login", "tap ll_unstart");
    }

    @After
    public void stop() {
        device.close();
    }

    @Test
    public void notStartedListOpensScanningAndDetail() {
        String out = device.run("show");
        assertTrue(out, out.contains("screen: module.ordermanagment.UnStartActivity"));
        // Cells are joined by " | "; 0/0 pieces shows that nothing is loaded on the seeded record
        // yet.
        assertTrue(out, out.contains("到    站： | 大同站 | 司机电话 | 13966660002 | 车牌号 | 晋A54321 | 运费 | 200 | 件数 | 0/0"));
        out = device.run("tap tv_pick", "show");
        // Opened through tv_pick, the loading screen offers a modify action for the pass sites.
        assertTrue(out, out.contains("widget_title_text: 扫码装车") && out.contains("tv_modify: 修改"));
        out = device.run("back", "tap tv_detail", "show");
        // Opened through tv_detail, the same record is read-only, so no tv_modify line appears.
        assertTrue(out, out.contains("widget_title_text: 记录详情") && !out.contains("tv_modify"));
    }

    @Test
    public void newRecordForAnotherSiteShowsInTheList() {
        // Takes the second arrival site in et_pitStop, fills car number, phone and freight, and
        // ticks the first site in lv_sites as a pass site. It then goes back and saves with the
        // title's right button.
        String out = device.run("tap widget_title_right", "item et_pitStop 1", "type et_car_no 晋A11111",
                "type et_phone 13900001111", "type et_amount 150", "tap tv_pass", "item lv_sites 0", "back",
                "tap widget_title_right", "show");
        // After saving, the screen stays on LoadUpActivity and shows the chosen arrival and pass
        // site along with the success toast.
        assertTrue(out, out.contains("screen: module.ordermanagment.LoadUpActivity") && out.contains("tv_arrive: 运城站")
                && out.contains("tv_pass: 大同站") && out.contains("toast: 保存成功"));
        out = device.run("back", "show");
        // The new record must show on the list with its own arrival, phone, car number, freight
        // and pass site.
        assertTrue(out, out.contains("到    站： | 运城站 | 司机电话 | 13900001111 | 车牌号 | 晋A11111 | 运费 | 150")
                && out.contains("途经网点 | 大同站"));
    }

    @Test
    public void scanningLoadsPiecesAndChangesThePassSites() {
        device.run("tap tv_pick", "scan 8610010000000001003001", "scan 8610010000000001003002");
        // The third scan repeats the first piece, and the count must stay at 2 with 2 of the
        // waybill's 3 pieces shown, so a piece scanned twice counts once.
        String out = device.run("scan 8610010000000001003001", "show");
        assertTrue(out, out.contains("tv_load_count: 2") && out.contains("0: 8610010000000001 | 2 | / | 3 | 详情"));
        // An unknown waybill toasts and leaves the goods list at its single row.
        out = device.run("scan 8610019999999999003001", "show");
        assertTrue(out, out.contains("toast: 运单不存在") && out.contains("lv_goods: 1 row"));
        // 12 pieces is above the login's SCAN_LIMIT_NUMBER 10: the count is typed in
        out = device.run("scan 8610010000000003012001", "show");
        assertTrue(out, out.contains("dialog: module.dialog.CountInputDialog"));
        // The typed 12 adds to the 2 already loaded to make 14, and the total becomes 3 + 12 = 15;
        // the new waybill is listed at row 0.
        out = device.run("type et_count 12", "tap tv_confirm", "show");
        assertTrue(out, out.contains("tv_load_count: 14") && out.contains("tv_count: 15")
                && out.contains("0: 8610010000000003 | 12 | / | 12"));
        // Row 1 is the earlier waybill, because the newest one sits at row 0 as the previous check
        // shows.
        out = device.run("item lv_goods 1", "show");
        assertTrue(out, out.contains("dialog: module.dialog.OderDetailDialog") && out.contains("tv_gods_no: 12-1-3"));
        // Modify opens the site list, where the first site is ticked next to the existing one, so
        // tv_pass must then list both.
        out = device.run("back", "tap tv_modify", "item lv_sites 0", "back", "tap tv_modify", "show");
        assertTrue(out, out.contains("tv_pass: 大同站,运城站") && out.contains("tv_modify: 修改"));
        out = device.run("back", "show");
        // Back on the list, the row must show the 14/15 pieces and 2 waybills loaded, plus both
        // pass sites.
        assertTrue(out, out.contains("件数 | 14/15 | 票数 | 2") && out.contains("途经网点 | 大同站,运城站"));
    }

    @Test
    public void detailUndoesALoadedWaybill() {
        device.run("tap tv_pick", "scan 8610010000000001003001", "scan 8610010000000002005001", "back");
        // Deleting row 0 in the detail first asks for confirmation and removes nothing yet.
        String out = device.run("tap tv_detail", "tap tv_delete 0", "show");
        assertTrue(out, out.contains("tv_content: 确定要删除么？"));
        out = device.run("tap tv_confirm", "show");
        // After confirming, only the second waybill is left, with 1 of its 5 pieces.
        assertTrue(out, out.contains("lv_goods: 1 row") && out.contains("0: 8610010000000002 | 1 | / | 5 | 删除"));
        out = device.run("back", "show");
        // The list row drops to match: 1 of 5 pieces and a single waybill.
        assertTrue(out, out.contains("件数 | 1/5 | 票数 | 1"));
    }

    /** The ticks of one record's pass sites are not carried into the next screen that picks them. */
    @Test
    public void passSitesOfARecordDoNotLeakIntoANewRecord() {
        String out = device.run("tap tv_pick", "show");
        assertTrue(out, out.contains("tv_pass: 运城站"));
        // A new record's site picker with only the first site ticked must show that one site, not
        // together with the seeded record's 运城站.
        out = device.run("back", "tap widget_title_right", "tap tv_pass", "item lv_sites 0", "show");
        assertTrue(out, out.contains("tv_pass: 大同站"));
        assertFalse(out, out.contains("tv_pass: 大同站,运城站"));
    }
}
