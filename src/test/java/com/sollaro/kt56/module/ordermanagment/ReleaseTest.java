/*
 * Covers the release list, releasing from that list, the release detail and its label, the arrival
 * library's QR scan, and releasing with an auth code. Each test builds its own Device and hands it
 * to start, which logs in as zhangsan and then runs the test's first lines. Building the Device in
 * the test lets one test load an edited seed file. Server state such as the auth code sent is read
 * back through device.server().
 */
package com.sollaro.kt56.module.ordermanagment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import kt56.device.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Release list, search and filter; release from the list; release detail and its label;
 * arrival library and QR scan; release with an auth code, then the slip. Each from the launcher,
 * as zhangsan (site S001, where the seed's waybills 11-5-1 and 11-2-2 have arrived unreleased).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReleaseTest {

    private Device device;

    @After
    public void stop() {
        // The field is set only inside start, so a test that fails before calling it leaves
        // nothing to close.
        if (device != null) {
            device.close();
        }
    }

    /**
     * Stores the Device so stop can close it, logs in, and returns only the output of the given
     * lines.
     */
    private String start(Device d, String... lines) {
        device = d;
        device.run("type et_username zhangsan", "type et_password 123456", "tap btn_login");
        return device.run(lines);
    }

    @Test
    public void releaseListIsSearchedAndFiltered() {
        String out = start(new Device(), "tap new_release", "show");
        // Four rows including both unreleased waybills; 11-1-1 is absent, and the trailing space
        // stops 11-2-2 from matching a longer code.
        assertTrue(out, out.contains("pull_refresh_list: 4 rows") && out.contains("货号：11-5-1")
                && out.contains("货号：11-2-2 ") && !out.contains("11-1-1"));
        out = device.run("type et_search_text 11-5", "tap iv_search", "show");
        // The short-code search narrows the list to 3 rows.
        assertTrue(out, out.contains("pull_refresh_list: 3 rows") && out.contains("货号：11-5-1"));
        out = device.run("tap widget_title_right", "type edt_consignee_name 蒋", "tap btn_submit", "show");
        // A consignee-name fragment in the filter keeps 3 rows, including the consignee of 11-2-2.
        assertTrue(out, out.contains("pull_refresh_list: 3 rows") && out.contains("收货人：蒋先生   13955550007"));
    }

    @Test
    public void releasingFromTheListTakesTheWaybillOff() {
        String out = start(new Device(), "tap new_release", "tap new_release_id 0", "show");
        // The confirm dialog adds 40 due on delivery to 100 collected on delivery, for 140.0
        // receivable.
        assertTrue(out, out.contains("dialog: 确定放货?") && out.contains("提付应收:40")
                && out.contains("代收货款应收:100") && out.contains("应收合计:140.0"));
        out = device.run("button positive", "pull pull_refresh_list down", "show");
        // After confirming and refreshing, 11-5-1 is gone and 3 rows remain.
        assertTrue(out, out.contains("pull_refresh_list: 3 rows") && !out.contains("11-5-1") && out.contains("11-2-2"));
    }

    @Test
    public void releaseDetailShowsFlagsAndPrintsTheLabel() throws Exception {
        // this run's data: 11-5-1 wants a receipt, waits for notice and is delivered; 11-2-2 has 0 pieces
        String seed = new String(Files.readAllBytes(Paths.get(Device.DEFAULT_SEED)), StandardCharsets.UTF_8)
                .replace("\"SHORT_ORDER_CODE\": \"11-5-1\",",
                        "\"SHORT_ORDER_CODE\": \"11-5-1\", \"IS_RETURN\": \"1\", \"WAIT_NOTICE\": \"1\", \"DELIVERY_TYPE\": \"1\",")
                .replace("\"CARGO_NUMBER\": \"2\", \"WEIGHT\": \"10\"", "\"CARGO_NUMBER\": \"0\", \"WEIGHT\": \"10\"");
        // The edited seed goes to a temporary file that is deleted when the JVM exits.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.getBytes(StandardCharsets.UTF_8));
        // This Device is built from that file's path instead of the default seed.
        String out = start(new Device(file.getPath()), "tap new_release", "show");
        // With 0 pieces, 11-2-2's goods line must still show its weight.
        assertTrue(out, out.contains("货物：食品 |   10吨"));
        out = device.run("item pull_refresh_list 1", "show");
        // Row 1 is 11-5-1, whose edited flags make the receipt, notice and delivery lines appear
        // next to the collection and its method.
        assertTrue(out, out.contains("screen: module.ordermanagment.OrderDetaiNew1Activity")
                && out.contains("tv_cargo_code: 货号：11-5-1") && out.contains("tv_onget: 提付：40")
                && out.contains("tv_collection_money: 代收:100元 (现金)") && out.contains("tv_receipt:")
                && out.contains("tv_notice:") && out.contains("tv_doorin:"));
        out = device.run("back", "item pull_refresh_list 2", "show");
        // Row 2 has no collection and no receipt line.
        assertTrue(out, out.contains("tv_collection_money: 无") && !out.contains("tv_receipt:"));
        // a Gprinter paired with the phone tells the status; the Wi-Fi label printer is on this machine
        out = device.run("pair Printer_GP3120 00:11:22:33:44:55", "lableprinter");
        // The port is the token after the output's last space.
        String port = out.substring(out.lastIndexOf(' ') + 1).trim();
        // Two backs lead home, where localhost and the port are saved as the label printer before
        // connecting from the service tile.
        device.run("back", "back", "tap llt_personal_center", "tap tv_set_lableprinter", "type edt_host 127.0.0.1",
                "type edt_port " + port, "tap btn_submit", "back", "tap llt_service", "tap button_btcon");
        out = device.run("tap new_release", "item pull_refresh_list 1", "tap btn_print_lable", "show");
        assertTrue(out, out.contains("dialog: 打印标签"));
        // The half second of waiting lets the label reach the printer before the output is read.
        out = device.run("type widget_dialog_number 2", "button positive", "wait 500", "show");
        assertTrue(out, out.contains("toast: 标签已发送到打印机") && out.contains("货号:11-5-1")
                && out.contains("收货人:褚女士 13955550006") && out.contains("text: PRINT 2"));
    }

    @Test
    public void arrivalLibraryScansAWaybillCode() {
        // "open" starts the arrival library directly; 11-1-1 is listed with its released mark.
        String out = start(new Device(), "open module.ordermanagment.ArrivalLibsActivity", "show");
        assertTrue(out, out.contains("pull_refresh_list: 5 rows") && out.contains("货号：11-1-1   （已放货）"));
        out = device.run("type et_search_text 11-2", "tap iv_search", "show");
        assertTrue(out, out.contains("pull_refresh_list: 3 rows") && out.contains("货号：11-2-2 "));
        out = device.run("tap btn_scan", "show");
        assertTrue(out, out.contains("screen: widget.qr.CaptureActivity"));
        // A code too short for a waybill toasts a failure and returns to the library.
        out = device.run("camera 86100200000", "show");
        assertTrue(out, out.contains("screen: module.ordermanagment.ArrivalLibsActivity")
                && out.contains("toast: 获取运单号失败,请稍后再试！"));
        // A full code opens the arrival detail of 11-2-2.
        out = device.run("tap btn_scan", "camera 8610030000000007-002-001", "show");
        assertTrue(out, out.contains("screen: module.ordermanagment.ArrivalDetailActivtiy")
                && out.contains("tv_cargo_code: 货号：11-2-2") && out.contains("tv_consignee: 收货人：蒋先生  13955550007"));
    }

    @Test
    public void authCodeReleasesOnceThenTheSlipPrints() {
        // the release list is open while the waybill is released from the arrival library
        String out = start(new Device(), "tap new_release", "open module.ordermanagment.ArrivalLibsActivity",
                "item pull_refresh_list 1", "tap btn_sendCode", "show");
        // Sending the code starts a countdown and disables the button.
        assertTrue(out, out.contains("tv_cargo_code: 货号：11-5-1") && out.contains("toast: 验证码发送成功！")
                && out.contains("btn_sendCode: 59秒后重发 (disabled)"));
        // Reads the code the server sent to 11-5-1's consignee phone.
        String code = device.server().lastAuthCode("13955550006");
        assertNotNull("no code sent to the consignee's phone", code);
        // The typed code always differs from the real one, so the release must be refused.
        out = device.run("type edt_auCode " + (code.equals("1000") ? "9999" : "1000"), "tap btn_release", "show");
        // The release button stays in place after a refused code.
        assertTrue(out, out.contains("toast: 请输入正确的验证码！") && out.contains("btn_release:"));
        out = device.run("wait 60000", "show");
        // After 60 seconds the button resets, and the line must end with the label and no disabled
        // mark.
        assertTrue(out, out.contains("btn_sendCode: 重新获取\n"));
        out = device.run("type edt_auCode " + code, "tap btn_release", "show");
        // The real code releases the waybill, and the release button gives way to print.
        assertTrue(out, out.contains("toast: 放货成功") && out.contains("btn_print: 打印") && !out.contains("btn_release:"));
        out = device.run("pair MPT-II 00:02:5B:00:00:01", "tap btn_print", "show");
        // Printing before connecting leads to the Bluetooth screen with the not-connected toast.
        assertTrue(out, out.contains("screen: module.print.BTSetActivity") && out.contains("toast: 打印机未连接，请先连接打印机"));
        out = device.run("tap button_btcon", "tap btn_print", "show");
        // After connecting, the app is back on the detail and the MPT output must be present.
        assertTrue(out, out.contains("screen: module.ordermanagment.ArrivalDetailActivtiy") && out.contains("printer MPT"));
        // back on the release list, still showing it: a second release is refused
        out = device.run("back", "back", "show");
        // The release list was not refreshed, so it still lists 11-5-1.
        assertTrue(out, out.contains("screen: module.ordermanagment.NewOrderReleaseActivity") && out.contains("11-5-1"));
        out = device.run("tap new_release_id 0", "button positive", "show");
        // The server must refuse the second release with a toast, and no error line may appear.
        assertTrue(out, out.contains("toast: 该运单已放货"));
        assertFalse(out, out.contains("error:"));
    }
}
