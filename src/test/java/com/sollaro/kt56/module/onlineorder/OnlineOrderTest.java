/*
 * Checks the site's online order list, its filter and accepting an order, by driving the app with
 * Device command scripts. Each test begins logged in as zhangsan on the online order list, opened
 * from the home tile in start. Within a test the run calls are chained, and each one's output is
 * asserted before the next call. Later steps therefore depend on the screen and field values that
 * the earlier steps leave behind.
 */
package com.sollaro.kt56.module.onlineorder;

import static org.junit.Assert.assertTrue;

import kt56.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The site's online orders and their filter, accepting one (fees, split, card details,
 * print, the row leaves the list): from the launcher, through the device and the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineOrderTest {

    private Device device;

    @Before
    public void start() {
        device = new Device();
        // The last tap opens the online order list, which every test starts from.
        device.run("type et_username zhangsan", "type et_password 123456", "tap btn_login", "tap llt_online_order");
    }

    @After
    public void stop() {
        device.close();
    }

    @Test
    public void listsTheSitesOnlineOrdersAndAFilterNarrowsThem() {
        String out = device.run("show");
        assertTrue(out, out.contains("screen: module.onlineorder.OnlineOrderListActivity") && out.contains("4 rows")
                && out.contains("货物：汽车配件") && out.contains("货物：茶叶"));
        // Opens the filter, sets a shipper-name fragment and a creation date through the picker's
        // positive button, then submits; the list must drop from 4 to 3 rows and lose the
        // auto-parts order.
        out = device.run("tap widget_title_right", "type tv_shipper_name 吕", "tap tv_create_date", "date 2020-01-01",
                "button positive", "tap btn_submit", "show");
        assertTrue(out, out.contains("3 rows") && out.contains("发货人：吕先生") && !out.contains("汽车配件"));
    }

    @Test
    public void acceptingAnOrderSavesTheFeesPrintsItAndDropsThatRow() {
        // an HM printer paired and connected from the home screen's service tile
        device.run("back", "pair HM-A300 00:11:22:33:44:55", "tap llt_service", "tap button_btcon", "tap llt_online_order");
        // the second row (茶叶), so a slip in the returned index would drop the other one
        String out = device.run("tap new_release_id 1", "show");
        // The record screen is filled from the tapped row: the goods name and the second
        // short-code part must come from the tea order.
        assertTrue(out, out.contains("网上接单") && out.contains("edt_goods_name: 茶叶") && out.contains("shortCode_2: 19"));
        // Freight 100 plus delivery charge 10 makes 110, but the split typed is 50 on delivery
        // plus 40 cash, which is 90, so the payment screen refuses it.
        out = device.run("type edt_freight 100", "tap btn_freight", "type edt_delivery_charge 10",
                "tap widget_title_right", "tap tv_payment", "type edt_onget 50", "type edt_cash 40",
                "tap widget_title_right", "show");
        assertTrue(out, out.contains("toast: 输入的支付金额与运费合计不符!"));
        // Cash 60 makes the split 50 + 60 = 110, which is accepted as tv_payment shows; freight is
        // then raised to 120, so submit refuses the split that no longer matches.
        out = device.run("type edt_cash 60", "tap widget_title_right", "type edt_freight 120", "tap btn_submit", "show");
        assertTrue(out, out.contains("tv_payment: 现付:60元 提付:50元") && out.contains("toast: 付款方式金额合计与运费不一致"));
        // Freight back to 100 makes the total 110 again; the output must hold the HM slip with the
        // goods and total, then the list without the tea order.
        out = device.run("type edt_freight 100", "tap btn_submit", "show");
        assertTrue(out, out.contains("printer HM") && out.contains("茶叶") && out.contains("110"));
        assertTrue(out, out.contains("screen: module.onlineorder.OnlineOrderListActivity") && out.contains("3 rows")
                && out.contains("货物：汽车配件") && !out.contains("货物：茶叶"));
        // The accepted order is read back in order management, where row 1 must be the new waybill
        // carrying the fees saved above.
        out = device.run("back", "tap llt_order_management", "item pull_refresh_list 1", "show");
        assertTrue(out, out.contains("tv_shipper: 发货人：吕先生") && out.contains("合计：110元")
                && out.contains("送货费：10") && out.contains("提付：50") && out.contains("现付：60"));
    }

    @Test
    public void aCardCollectionNeedsTheAccountName() {
        // Typing an empty value clears the account name; with the card box ticked, submit must
        // stay on the record screen and ask for the card details.
        String out = device.run("tap new_release_id 0", "type edt_accountname ", "tap btn_submit", "show");
        assertTrue(out, out.contains("ckb_useCard: [x]") && out.contains("toast: 请填写银行卡信息")
                && out.contains("screen: module.onlineorder.OnlineOrderRecordActivity"));
    }
}
