/*
 * Opens the printer module's screens by class name and reads its device table through
 * CommonHelper.db(), to compare what was bound with what is stored. One test binds a printer to
 * each of two slots, starts the application again, then opens the web preview and prints to the
 * remembered printer. The other test pairs a printer that does not answer and checks that neither
 * the screen nor the table keeps it.
 */
package com.sollaro.kt56.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sollaro.kt56.printer.db.model.DeviceDBModel;
import com.sollaro.kt56.printer.helper.CommonHelper;

import kt56.device.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The printer module, started by its classes: bind a printer per slot, remembered in the database and
 * reconnected after the app starts again; a web page previewed and printed; a printer that does not answer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrinterModuleTest {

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

    /**
     * Flattens every stored device row to type:name@address; in load order, so an empty result
     * means an empty table.
     */
    private String rows() {
        StringBuilder sb = new StringBuilder();
        List<DeviceDBModel> all = CommonHelper.db().getDaoSession().getDeviceDBModelDao().loadAll();
        for (DeviceDBModel m : all) {
            sb.append(m.getType()).append(':').append(m.getName()).append('@').append(m.getAddress()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void boundPrintersAreRememberedReconnectedAndPrintThePage() {
        device.run("pair Gprinter GP-1324D 00:11:22:33:44:55", "pair HM-T3 66:77:88:99:AA:BB",
                "open printer.PrinterActivity", "tap ll_printer_common");
        // Each slot is opened by tapping it first; then item 0 goes to the common slot and item 1
        // to the label slot.
        String out = device.run("item lv_device 0", "tap ll_printer_label", "item lv_device 1", "show");
        assertTrue(out, out.contains("tv_printer_common: Gprinter GP-1324D") && out.contains("tv_printer_label: HM-T3"));
        // The common slot is stored as type 0 and the label slot as type 1.
        assertEquals("0:Gprinter GP-1324D@00:11:22:33:44:55;1:HM-T3@66:77:88:99:AA:BB;", rows());

        // the app starts again: a new Application start, then the launcher
        RuntimeEnvironment.getApplication().onCreate();
        device.run("restart", "open printer.PreviewWebView url={base}/page/notice.html");
        out = device.run("tap tv_print", "show");
        // After onCreate and restart, the common slot shows its printer again with no new pairing
        // step.
        assertTrue(out, out.contains("screen: printer.PrinterActivity") && out.contains("tv_printer_common: Gprinter GP-1324D"));
        // Ticking the common printer and printing again is what sends the page; printout returns
        // what the printer received.
        out = device.run("tap cb_printer_common", "tap tv_print", "printout");
        // The page arrives as one raster image, 600 dots wide, after the ESC/POS initialise and
        // feed commands.
        assertTrue(out, out.contains("printer: ESC@ ESCd3 GSv0") && out.contains("printer: raster 600x1456 dots"));
        // Rules out a raster whose black count is zero, so the page content was really drawn.
        assertFalse(out, out.contains(" 0 black"));
    }

    @Test
    public void aPrinterThatDoesNotAnswerIsNotBound() {
        // The off flag pairs a printer that does not accept a connection.
        device.run("pair Gprinter GP-2120 00:11:22:33:44:66 off", "open printer.PrinterActivity", "tap ll_printer_common");
        String out = device.run("item lv_device 0", "show");
        assertTrue(out, out.contains("toast: 连接断开"));
        // A second try fails the same way, and backing out shows the common slot still unbound.
        out = device.run("item lv_device 0", "show", "back", "show");
        assertTrue(out, out.contains("toast: 连接断开") && !out.contains("tv_printer_common: Gprinter"));
        assertEquals("", rows());
    }
}
