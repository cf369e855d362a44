/*
 * Each test starts logged in on the transit batch list and walks from a batch into its pieces, and
 * from an open piece into its waybill form, checking the screen text after each step. The last
 * test chains a shipper look-up, the bank-card fill-in and submit. It then checks both the printed
 * receipt and the piece's new status in the list it returns to.
 */
package com.sollaro.kt56.module.transit;

import static org.junit.Assert.assertTrue;

import kt56.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Transit batches, a batch's pieces, the transit waybill with the customer look-up
 * (over https), then print: from the launcher, through the device and the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransitTest {

    private Device device;

    @Before
    public void start() {
        device = new Device();
        device.run("type et_username zhangsan", "type et_password 123456", "tap btn_login", "tap llt_transfer_order");
    }

    @After
    public void stop() {
        device.close();
    }

    @Test
    public void listsTheSitesTransitBatches() {
        String out = device.run("show");
        // 3 rows means the site has three batches; the second check pins one row's start site and
        // its count of pieces not yet taken.
        assertTrue(out, out.contains("screen: module.transit.TransitVehicleRecordActivity") && out.contains("3 rows")
                && out.contains("出发网点：大同站 | 未接单数：2"));
    }

    @Test
    public void listsABatchsPiecesAndOnlyAnOpenOneOpensTheForm() {
        // Opening a batch lists its pieces, each with its short code and received state.
        String out = device.run("item pull_refresh_list 1", "show");
        assertTrue(out, out.contains("screen: module.transit.TransitVehicleRecordDetailListActivity")
                && out.contains("货号：11-21-2 | 收货人：朱女士") && out.contains("货号：11-23-3 | 已接"));
        // Tapping item 3 keeps the list screen, so that row opens no form; item 1 then does, with
        // the piece's goods name and payment already loaded.
        out = device.run("item pull_refresh_list 3", "show");
        assertTrue(out, out.contains("screen: module.transit.TransitVehicleRecordDetailListActivity"));
        out = device.run("item pull_refresh_list 1", "show");
        assertTrue(out, out.contains("收件开单") && out.contains("edt_goods_name: 配件") && out.contains("tv_payment: 提付 25"));
    }

    @Test
    public void enteringAPieceWithALookedUpShipperPrintsTheServersCodeAndMarksItReceived() {
        // an HM printer paired and connected from the home screen's service tile
        device.run("back", "pair HM-A300 00:11:22:33:44:55", "tap llt_service", "tap button_btcon", "tap llt_transfer_order");
        // Opens item 1 of the batch list, then item 2 of its pieces, whose own short code and bank
        // card are checked before any look-up.
        String out = device.run("item pull_refresh_list 1", "item pull_refresh_list 2", "show");
        // the piece's own short code and card bank stay as loaded
        assertTrue(out, out.contains("shortCode_1: 11") && out.contains("shortCode_2: 22")
                && out.contains("spin_bank: 中国银行") && out.contains("edt_accountnumber: 6216610000000102"));
        // Typing into the look-up's search field narrows it to a single matching customer row.
        out = device.run("tap tv_shipper_name", "type et_text 张", "show");
        assertTrue(out, out.contains("tv_title: 发货人") && out.contains("1 row\n") && out.contains("0: 张先生 | 13911110001"));
        // Choosing the customer replaces the goods name and the bank card as well, not only the
        // shipper name.
        out = device.run("tap tv_name 0", "show");
        assertTrue(out, out.contains("tv_shipper_name: 张先生") && out.contains("edt_goods_name: 汽车配件")
                && out.contains("spin_bank: 中国工商银行") && out.contains("edt_accountnumber: 6222020000000001"));
        // Submit prints through the connected printer and returns to the piece list, where this
        // piece now shows as received.
        out = device.run("tap btn_submit", "show");
        assertTrue(out, out.contains("printer HM") && out.matches("(?s).*运单号：\\d{16}.*") && out.contains("张先生"));
        assertTrue(out, out.contains("screen: module.transit.TransitVehicleRecordDetailListActivity")
                && out.contains("货号：11-22-1 | 已接"));
    }
}
