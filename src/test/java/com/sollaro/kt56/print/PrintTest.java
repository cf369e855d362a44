/*
 * Most tests go through connectAndPrint, which starts BTPrinterActivity directly with an
 * OrderPrint in the orderdatas extra, then checks that the receipt text reached the printer. The
 * optional which extra picks the receipt's title, so each printer test can also check its heading.
 * The remaining tests cover connecting with no printer, an address that is not a MAC, a print
 * started before any connection, and the Wi-Fi label path. For the label path, the address and
 * port are first saved through the label-printer setting.
 */
package com.sollaro.kt56.print;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sollaro.kt56.model.bean.OrderPrint;
import com.sollaro.kt56.model.bean.WifiPrintBean;
import com.sollaro.kt56.module.print.BTPrinterActivity;

import java.util.HashMap;
import java.util.Map;

import kt56.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Connect a Bluetooth printer from the home screen's service tile and print a waybill receipt on
 * it, for each printer kind the app knows; the Wi-Fi label printer (BTPrinterActivity.sendLabel) at the
 * address set in the label-printer setting.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintTest {

    private Device device;

    @Before
    public void start() {
        device = new Device();
        device.run("type et_username zhangsan", "type et_password 123456", "tap btn_login");
    }

    @After
    public void stop() {
        device.close();
    }

    /** Pairs the printer, connects it from the service tile, then prints an order of our own on it. */
    private String connectAndPrint(String name, String mac, String... which) {
        // The setup screen must show the paired printer's name already selected before connecting.
        String out = device.run("pair " + name + " " + mac, "tap llt_service", "show");
        assertTrue(out, out.contains("screen: module.print.BTSetActivity") && out.contains("sp_btname: " + name));
        out = device.run("tap button_btcon", "show");
        assertTrue(out, out.contains("screen: module.main.MainActivity"));
        // The assertion below finds each of these values on the printed text, so the keys are the
        // ones the receipt layout reads.
        Map<String, String> order = new HashMap<String, String>();
        order.put("orderCode", "KT20261217001");
        order.put("CONSIGNEE_NAME", "赵六");
        order.put("CONSIGNEE_PHONE", "13900000001");
        order.put("SHIPMENTS_NAME", "钱七");
        order.put("CARGO_NAME", "茶叶");
        order.put("CARGO_NUMBER", "3");
        order.put("TRANSPORT_FEE", "45");
        OrderPrint print = new OrderPrint();
        print.setOrder(order);
        Intent intent = new Intent(device.current(), BTPrinterActivity.class);
        intent.putExtra("orderdatas", print);
        // Without which, no extra is set and the receipt keeps its plain title, as
        // blueToothPrinter checks.
        if (which.length > 0) {
            intent.putExtra("which", which[0]);
        }
        device.current().startActivity(intent);
        // The wait lets the print finish before the output is read; a successful print ends back
        // on the home screen with a completion toast.
        out = device.run("wait 100", "show");
        assertTrue(out, out.contains("screen: module.main.MainActivity") && out.contains("toast: 打印完成"));
        assertTrue(out, out.contains("运单号：KT20261217001") && out.contains("赵六 13900000001")
                && out.contains("货名：茶叶") && out.contains("合计：45"));
        return out;
    }

    @Test
    public void mptPrinterOverItsSocket() {
        String out = connectAndPrint("MPT-II", "00:02:5B:00:11:22", "edit");
        // The edit value adds a changed-order mark to the title.
        assertTrue(out, out.contains("printer MPT: ") && out.contains("text: 托运单（改单）"));
    }

    @Test
    public void blueToothPrinter() {
        String out = connectAndPrint("BlueTooth Printer", "66:22:33:44:55:01");
        assertTrue(out, out.contains("printer BlueTooth Printer: ") && out.contains("text: 托运单"));
    }

    @Test
    public void gprinterThroughItsService() {
        String out = connectAndPrint("Printer_0A1B", "66:22:33:44:55:02", "release");
        // The release value turns the receipt into the release slip; the output labels which
        // printer kind the app chose for this paired name.
        assertTrue(out, out.contains("printer Gprinter: ") && out.contains("text: 放货单"));
    }

    @Test
    public void hmPrinterInCpcl() {
        String out = connectAndPrint("HM-A300", "66:22:33:44:55:03");
        // This printer kind receives command text, so the check looks for its PRINT command
        // instead of a title line.
        assertTrue(out, out.contains("printer HM: ") && out.contains("PRINT"));
    }

    @Test
    public void connectWithNoPairedPrinterIsRefused() {
        // Opening setup and backing out leaves no printer paired, so connect stays on setup with a
        // toast and no error line.
        String out = device.run("tap llt_service", "back", "tap button_btcon", "show");
        assertTrue(out, out.contains("screen: module.print.BTSetActivity") && out.contains("toast: 蓝牙未开启或未找到打印机")
                && !out.contains("error:"));
    }

    @Test
    public void hmAddressThatIsNoMacFailsLikeAPortThatDoesNotOpen() {
        String out = device.run("pair HM-A300 66:22:33:44:55:03", "tap llt_service", "type edt_btmac abc",
                "tap button_btcon", "show");
        assertTrue(out, out.contains("screen: module.main.MainActivity") && out.contains("toast: 打印机未连接，请先连接打印机"));
    }

    /** The setup screen opened again (here by a print with no printer) gets its own connect result. */
    @Test
    public void printWithoutPrinterOpensSetupThatConnects() {
        // No printer is paired when setup is first visited, and one is paired only afterwards, so
        // nothing is connected when printing starts.
        device.run("tap llt_service", "back", "back", "pair BlueTooth Printer 66:22:33:44:55:01");
        Map<String, String> order = new HashMap<String, String>();
        order.put("orderCode", "KT20261217001");
        OrderPrint print = new OrderPrint();
        print.setOrder(order);
        device.current().startActivity(new Intent(device.current(), BTPrinterActivity.class).putExtra("orderdatas", print));
        // A print with no connection lands on setup and sends nothing to any printer.
        String out = device.run("wait 100", "show");
        assertTrue(out, out.contains("screen: module.print.BTSetActivity") && out.contains("toast: 打印机未连接，请先连接打印机")
                && !out.contains("printer "));
        // Connecting from the reopened setup goes home with the connect-success toast and prints
        // nothing.
        out = device.run("tap button_btcon", "show");
        assertTrue(out, out.contains("screen: module.main.MainActivity") && out.contains("toast: 打印机连接成功"));
    }

    @Test
    public void labelGoesToTheWifiPrinterSetInTheSetting() {
        String out = device.run("lableprinter");
        // The port is the text after the loopback host and its following space, 10 characters in
        // all.
        String port = out.substring(out.indexOf("127.0.0.1 ") + 10).trim();
        out = device.run("tap llt_personal_center", "tap tv_set_lableprinter", "type edt_host 127.0.0.1",
                "type edt_port " + port, "tap btn_submit", "tap tv_set_lableprinter", "show");
        assertTrue(out, out.contains("edt_host: 127.0.0.1") && out.contains("edt_port: " + port));
        WifiPrintBean bean = new WifiPrintBean();
        bean.setOrderNumber("KT20261217001");
        bean.setOrderCode("A-12-3");
        bean.setCargoName("茶叶");
        bean.setCargoNumber("3");
        bean.setTime(2);
        // sendLabel is called statically, with no print screen opened for it, and reports back by
        // toast.
        BTPrinterActivity.sendLabel(bean);
        out = device.run("wait 100", "show");
        // setTime(2) appears as the count after PRINT on the label.
        assertTrue(out, out.contains("toast: 标签已发送到打印机") && out.contains("printer lable (Wi-Fi): ")
                && out.contains("货号:A-12-3") && out.contains("PRINT 2"));
    }
}
