/*
 * Covers the order management list, its paging, search and filter, the waybill detail, voiding a
 * waybill, editing one and printing labels. Everything is driven through Device command scripts,
 * starting logged in as zhangsan on the list. The rows helper counts waybill lines in the printed
 * output. Paging is checked by pulling up, and refreshing by pulling down. Printer tests pair a
 * device by name and connect it on the Bluetooth screen before printing, and the printed text then
 * appears in the output.
 */
package com.sollaro.kt56.module.ordermanagment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sollaro.kt56.model.bean.OrderBean;

import kt56.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * Order management from the home screen's tile, through the device and the backend stand-in:
 * zhangsan's site S001 has twelve waybills in the seed (13-15-3 open, 12-14-8 loaded).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderManagementTest {

    private Device device;

    @Before
    public void start() {
        device = new Device();
        // Logs in and opens order management from the home tile, the screen every test starts
        // from.
        device.run("type et_username zhangsan", "type et_password 123456", "tap btn_login", "tap llt_order_management");
    }

    @After
    public void stop() {
        device.close();
    }

    /**
     * Counts the output lines that look like a list row, an indented index followed by the
     * cargo-number label; output with no such line gives 0.
     */
    private static int rows(String out) {
        int n = 0;
        for (String line : out.split("\n")) {
            // Requiring leading whitespace and the index keeps detail lines that also carry the
            // label, such as tv_cargo_code, out of the count.
            if (line.matches("\\s+\\d+: 货号：.*")) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void listPagesOn() {
        String out = device.run("show");
        // The first page holds 10 of the twelve waybills, and row 1 is 13-3-12 going to 运城站.
        assertTrue(out, rows(out) == 10 && out.contains("1: 货号：13-3-12") && out.contains("到站：运城站"));
        out = device.run("pull pull_refresh_list up", "show");
        // Pulling up loads the last two, so all 12 rows show and row 12 is 12-10-2.
        assertTrue(out, rows(out) == 12 && out.contains("12: 货号：12-10-2"));
        out = device.run("pull pull_refresh_list up", "show");
        // A further pull adds nothing and toasts that the end is reached, so the count stays at
        // 12.
        assertTrue(out, rows(out) == 12 && out.contains("toast: 已经加载到底部"));
    }

    @Test
    public void searchByShortCodeStaysOnTheMatchesWhenPagingOn() {
        // A partial short code is searched and then paged on; the single match must remain, which
        // shows that paging keeps the search term instead of reloading the whole list.
        String out = device.run("type et_search_text 12-16", "tap iv_search", "pull pull_refresh_list up", "show");
        assertTrue(out, rows(out) == 1 && out.contains("货号：12-16-2") && out.contains("收货人：施女士"));
        out = device.run("type et_search_text 99-99", "tap iv_search", "show");
        // No match leaves 0 rows and shows the list's empty view.
        assertTrue(out, rows(out) == 0 && out.contains(", empty view: 暂无数据"));
    }

    @Test
    public void filterOnConsigneeShowsItsWaybillsAndPagesOnWithTheFilter() {
        // Filters on one consignee name plus a creation date picked with the dialog's positive
        // button.
        String out = device.run("tap widget_title_right", "type edt_consignee_name 施女士", "tap tv_create_date",
                "date 2024-01-01", "button positive", "tap btn_submit", "show");
        assertTrue(out, rows(out) == 1 && out.contains("货号：12-16-2"));
        // A shipper-phone prefix matches all twelve waybills, and paging on under that filter must
        // reach all 12 rows.
        out = device.run("tap widget_title_right", "type edt_shipper_phone 1391111", "tap tv_create_date",
                "date 2024-01-01", "button positive", "tap btn_submit", "pull pull_refresh_list up", "show");
        assertTrue(out, rows(out) == 12);
    }

    @Test
    public void detailShowsTheTappedWaybill() {
        // Row 1 opens the detail of 13-3-12, where 100 cash plus 40 on delivery makes the total of
        // 140.
        String out = device.run("item pull_refresh_list 1", "show");
        assertTrue(out, out.contains("screen: module.ordermanagment.OrderDetailActivtiy")
                && out.contains("tv_cargo_code: 货号：13-3-12") && out.contains("tv_consignee_area: 到站：运城站")
                && out.contains("tv_cargo_info: 货物：轮胎 | 12件") && out.contains("tv_shipper: 发货人：张先生  13911110001")
                && out.contains("tv_freight_amount: 合计：140元") && out.contains("tv_cash: 现付：100")
                && out.contains("tv_onget: 提付：40"));
        // once closed, the detail leaves no receiver of the printer's broadcasts behind
        device.run("back");
        // Robolectric's shadow application lists every receiver still registered; any whose class
        // name starts with the detail activity's name, inner classes included, fails the test.
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            String name = receiver.getBroadcastReceiver().getClass().getName();
            assertFalse(name, name.startsWith(OrderDetailActivtiy.class.getName()));
        }
    }

    @Test
    public void voidRemovesTheWaybillAndALoadedOneOffersNoVoid() {
        // Row 8 is the loaded 12-14-8, whose detail must offer no void button or label.
        String out = device.run("item pull_refresh_list 8", "show");
        assertTrue(out, out.contains("tv_cargo_code: 货号：12-14-8") && !out.contains("btn_del") && !out.contains("作废"));
        // Row 7 is the open 13-15-3; it is voided after the confirmation dialog's positive button,
        // and the app returns to the list.
        out = device.run("back", "item pull_refresh_list 7", "tap btn_del", "button positive", "show");
        assertTrue(out, out.contains("screen: module.ordermanagment.OrderManagementActivity")
                && out.contains("toast: 运单作废成功！"));
        out = device.run("pull pull_refresh_list down", "show");
        // After the refresh the first page still holds 10 of the 11 waybills left, and 13-15-3 is
        // gone.
        assertTrue(out, rows(out) == 10 && !out.contains("13-15-3"));
    }

    @Test
    public void aWaybillOfAnotherSiteOffersNoVoid() {
        // Builds an order shipped from S002 rather than the login's S001 and opens its detail
        // directly, passing it as the "order" extra.
        OrderBean order = new OrderBean();
        order.setSHORT_ORDER_CODE("11-7-2");
        order.setSHIPMENT_SITES_CODE("S002");
        order.setORDER_TRACK_STATUS("1");
        device.current().startActivity(new Intent(device.current(), OrderDetailActivtiy.class).putExtra("order", order));
        // "wait 0" lets the started activity come up before it is shown.
        String out = device.run("wait 0", "show");
        assertTrue(out, out.contains("tv_cargo_code: 货号：11-7-2") && !out.contains("btn_del") && !out.contains("作废"));
    }

    @Test
    public void editIsSavedReadBackAndItsReceiptPrinted() {
        // Pairs an HM printer and connects it from the service tile, so saving the edit later
        // prints its receipt.
        device.run("back", "pair HM-A300 00:11:22:33:44:55", "tap llt_service", "tap button_btcon");
        String out = device.run("tap llt_order_management", "item pull_refresh_list 1", "tap btn_edit", "show");
        assertTrue(out, out.contains("et_pitStop: 运城站") && out.contains("shortCode_1: 13"));
        out = device.run("type tv_consignee_dizhi 运城市盐湖区解放路99号", "type edt_remark 易碎轻放", "tap tv_payment",
                "type edt_cash 70", "type edt_onget 70", "tap widget_title_right", "tap widget_title_right", "show");
        // The printed receipt must be the edit slip with the new split and remark, and no field
        // may print as null.
        assertTrue(out, out.contains("托运单（改单）") && out.contains("现付：70") && out.contains("提付：70")
                && out.contains("备注：易碎轻放") && !out.contains("null"));
        out = device.run("back", "pull pull_refresh_list down", "show");
        // After the refresh, row 1 must show the edited consignee address and still go to 运城站.
        assertTrue(out, out.contains("1: 货号：13-3-12") && out.contains("收货人地址:运城市盐湖区解放路99号")
                && out.contains("到站：运城站"));
        out = device.run("item pull_refresh_list 1", "show");
        assertTrue(out, out.contains("tv_cash: 现付：70") && out.contains("tv_onget: 提付：70"));
    }

    @Test
    public void aSplitThatDoesNotAddUpIsRefused() {
        // 60 + 60 = 120 against the freight total of 140 is refused on the payment screen itself.
        String out = device.run("item pull_refresh_list 1", "tap btn_edit", "tap tv_payment", "type edt_cash 60",
                "type edt_onget 60", "tap widget_title_right", "show");
        assertTrue(out, out.contains("screen: module.record.FreightPayMentDetailActivity")
                && out.contains("toast: 输入的支付金额与运费合计不符!"));
        // An extra charge of 10 raises the total to 150, so saving is refused because that no
        // longer equals the paid freight.
        out = device.run("back", "tap btn_freight", "type edt_money_other 10", "tap widget_title_right",
                "tap widget_title_right", "show");
        assertTrue(out, out.contains("screen: module.ordermanagment.OrderEditActivity")
                && out.contains("tv_freight_amount: 150") && out.contains("toast: 总运费和支付运费不一致"));
    }

    @Test
    public void labelsPrintOnTheHmPrinter() {
        // Printing before connecting leads to BTSetActivity, where the paired printer is already
        // selected.
        String out = device.run("pair HM-A300 00:11:22:33:44:55", "item pull_refresh_list 1", "tap btn_print_lable",
                "type widget_dialog_number 2", "button positive", "show");
        assertTrue(out, out.contains("screen: module.print.BTSetActivity") && out.contains("sp_btname: HM-A300"));
        // Once connected, the same label print must send the label text with its cargo number,
        // goods, freight and shipper.
        out = device.run("tap button_btcon", "tap btn_print_lable", "type widget_dialog_number 2", "button positive",
                "show");
        assertTrue(out, out.contains("text: ! 0 200 200 450 2") && out.contains("货号:13-3-12")
                && out.contains("货名:轮胎  运费:拆分140") && out.contains("发货人:张先生  13911110001"));
    }

    @Test
    public void labelsPrintOnTheWifiLabelPrinterOfTheSetting() {
        // A paired Gprinter and the "lableprinter" command, whose output ends in the port after
        // its last space.
        device.run("back", "pair Gprinter GP-2120 00:11:22:33:44:66");
        String out = device.run("lableprinter");
        String port = out.substring(out.lastIndexOf(' ') + 1).trim();
        // Stores localhost, that port and the second sp_version item as the label printer, then
        // connects through the first print attempt's Bluetooth screen.
        device.run("tap llt_personal_center", "tap tv_set_lableprinter", "type edt_host 127.0.0.1", "type edt_port " + port,
                "item sp_version 1", "tap btn_submit", "back", "tap llt_order_management", "item pull_refresh_list 1",
                "tap btn_print_lable", "type widget_dialog_number 2", "button positive", "tap button_btcon");
        out = device.run("tap btn_print_lable", "type widget_dialog_number 2", "button positive", "show");
        // The second attempt must reach the Wi-Fi label printer with the label text and its PRINT
        // line, and nothing may go to an HM printer.
        assertTrue(out, out.contains("text: TEXT 20,50,\"TSS24.BF2\",0,2,2,\"货号:13-3-12\"")
                && out.contains("发货人:张先生 13911110001") && out.contains("text: PRINT 2"));
        assertFalse(out, out.contains("printer HM"));
    }
}
