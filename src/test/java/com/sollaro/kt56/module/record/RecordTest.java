/*
 * Each test drives the app through one Device by passing script steps to run, and searches the
 * returned text for the current screen, field values, toasts, dialogs and printer output. The
 * tests cover three forms: the plain record form, the QR form and the other-QR form. For each they
 * check validation refusals, printing with and without a connected printer, and the short codes
 * and order-list entries that a submission leaves behind.
 */
package com.sollaro.kt56.module.record;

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
 * Record a waybill, waybill QR, other QR: each from the launcher, through the device and
 * the backend stand-in. No printer is paired, so the receipt screen opens with the order and asks for
 * one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordTest {

    private Device device;

    @Before
    public void start() {
        device = new Device();
        // Every test starts logged in; after a logout the home tiles open the login screen
        // instead, as PersonalCenterTest shows.
        device.run("type et_username zhangsan", "type et_password 123456", "tap btn_login");
    }

    @After
    public void stop() {
        device.close();
    }

    @Test
    public void recordSavesPrintsAndKeepsThePassSite() {
        // Pairing and connecting a printer first is what lets the later submit print the receipt
        // instead of opening the printer setup.
        device.run("pair HM-A300 00:11:22:33:44:55", "tap llt_service", "tap button_btcon");
        String out = device.run("tap llt_record", "item et_pitStop 1", "tap tv_consignee_name", "type et_text 李",
                "tap tv_name 0", "tap tv_shipper_name", "type et_text 张", "tap tv_name 0", "type edt_goods_amount 3",
                "type edt_freight 100", "type edt_identification A区", "tap btn_submit", "show");
        // The waybill number is checked only for its form, sixteen digits after the label. The
        // short code ends in the 3 pieces typed into edt_goods_amount.
        assertTrue(out, out.contains("printer HM") && out.contains("13-19-3") && out.contains("李女士")
                && out.matches("(?s).*运单号：\\d{16}.*"));
        out = device.run("tap llt_order_management", "show");
        assertTrue(out, out.contains("货号：13-19-3") && out.contains("收货人：李女士   13922220001"));
        // Reopening the form shows what carries over: the chosen pit stop and the identification
        // text stay, and shortCode_2 is 20 after the submitted code used 19.
        out = device.run("back", "tap llt_record", "show");
        assertTrue(out, out.contains("et_pitStop: 运城站") && out.contains("edt_identification: A区")
                && out.contains("shortCode_2: 20"));
    }

    @Test
    public void recordWithoutPiecesIsRefused() {
        // Freight alone is not enough: submit stays on the form with a toast asking for the piece
        // count.
        String out = device.run("tap llt_record", "type edt_freight 50", "tap btn_submit", "show");
        assertTrue(out, out.contains("screen: module.record.RecordActivity") && out.contains("toast: 请输入货物件数"));
        // A lone decimal point in the collection amount must not produce an error line on the
        // freight-detail screen.
        out = device.run("tap btn_freight", "type edt_collection_money .", "show");
        assertTrue(out, out.contains("screen: module.record.FreightDetailActivity") && !out.contains("error:"));
    }

    @Test
    public void aFreeTextStationLeavesTheRoutingSiteAsTheQrDestination() {
        // Submits with a typed station that matches no routing site, then backs out to the home
        // screen.
        device.run("tap llt_record", "item et_pitStop 1", "type et_station 小店区", "type edt_goods_amount 1",
                "tap btn_submit", "back", "back");
        // After this call, printing on the QR form lands on the Bluetooth setup screen rather than
        // on a printer.
        BaseApp.gainContext().initPrinter();
        String out = device.run("tap llt_service", "show");
        // The QR form shows the routing site in both fields, not the free-text station typed on
        // the record form.
        assertTrue(out, out.contains("et_station: 运城站") && out.contains("et_pitStop: 运城站"));
        out = device.run("type edt_goods_amount 2", "tap btn_print_order", "show");
        assertTrue(out, out.contains("screen: module.print.BTSetActivity") && !out.contains("error:"));
    }

    @Test
    public void qrListsTheSitesDestinationsAndPrintsTheCopies() {
        device.run("pair HM-A300 00:11:22:33:44:55", "tap llt_service", "tap button_btcon");
        String out = device.run("tap llt_service", "item et_mudidi 1", "show");
        assertTrue(out, out.contains("et_station: 大同站") && out.contains("et_mudidi: 大同南郊"));
        out = device.run("item et_station 1", "item et_mudidi 0", "type edt_goods_amount 4", "type edt_freight 40",
                "type edt_print_number 2", "tap btn_print_order", "show");
        // Splitting on the PRINT line gives one more piece than there are such lines, so a length
        // of 3 means exactly two copies, matching edt_print_number 2.
        assertTrue(out, out.contains("printer HM") && out.contains("运城盐湖") && out.split("text: PRINT\n", -1).length == 3);
        out = device.run("show");
        assertTrue(out, out.contains("screen: module.record.QRCodeActivity") && out.contains("shortCode_2: 20"));
    }

    @Test
    public void otherQrWithAStationOfNoSiteAsksForTheDestination() {
        String out = device.run("tap llt_service_other", "type et_station 小店区", "type edt_goods_amount 2",
                "tap btn_print_order", "show");
        // A station that belongs to no site leaves the destination unset, so printing is refused
        // with a toast.
        assertTrue(out, out.contains("screen: module.record.QRCodeOtherActivity") && out.contains("toast: 请选择目的地"));
    }

    @Test
    public void otherQrListsLogisticsAndParksAndSaves() {
        String out = device.run("tap llt_service_other", "tap et_transit_logistics", "show");
        assertTrue(out, out.contains("0: 顺达物流") && out.contains("1: 捷运物流") && out.contains("et_transit_park: 一号园区"));
        // Choosing the second logistics through the search narrows the park list to that company's
        // parks.
        out = device.run("back", "tap ed_transit", "type et_text 捷", "tap tv_name 0", "tap et_transit_park", "show");
        assertTrue(out, out.contains("ed_transit: 捷运物流") && out.contains("0: 三号园区") && !out.contains("1: 一号园区"));
        // Keeps the serial shown before printing, to show that printing moves it on and that the
        // saved order carries the old one.
        String serial = out.replaceAll("(?s).*shortCode_2: (\\d+).*", "$1");
        out = device.run("back", "item et_pay_type 2", "type edt_goods_amount 2", "type edt_freight 30",
                "tap btn_print_order", "show");
        // The trailing newline makes the match exact, so a longer serial that starts with the old
        // digits cannot pass.
        assertTrue(out, out.contains("shortCode_2: ") && !out.contains("shortCode_2: " + serial + "\n"));
        out = device.run("back", "tap llt_order_management", "show");
        // The order-list code is built as 12, then the serial, then the piece count, here the 2
        // pieces typed above.
        assertTrue(out, out.contains("货号：12-" + serial + "-2"));
    }
}
