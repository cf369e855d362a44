/*
 * Wraps the static HPRT SDK calls for an HM-T3 printer so callers can lay out a page line by line.
 * A page starts with toPageMode or toPageMode1, which reset the shared offset currentX to 0 and
 * set the print area. Each print call passes currentX as a coordinate, the nextLine methods
 * advance it, and printPage sends the page. connect remembers the MAC so checkConnect can reopen
 * the port later. All state is static and shared by every caller.
 */
package com.sollaro.kt56.module.print;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import com.sollaro.kt56.app.BaseApp;

public class HYT3Helper {
    public static final int LINE_WIDTH = 530;
    public static final int LINE_HEIGHT = 24;
    public static final int LINE_SPACE = 90;
    private static String macAddress = null;

    public static void init() {
        // The created object is not kept; only static SDK calls follow.
        new HPRTPrinterHelper(BaseApp.context, "HM-T3");
    }

    public static void initPrinter() throws Exception {
    }

    public static void setLineSpace() throws Exception {
        HPRTPrinterHelper.Setlf("11");
    }

    /**
     * Running offset in printer units shared by every print call; only the toPageMode methods
     * reset it.
     */
    private static int currentX = 0;

    public static int connect(String mac) throws Exception {
        macAddress = mac;
        // The port string is "Bluetooth," followed by the MAC; a return of 0 is treated as opened,
        // as in checkConnect.
        return HPRTPrinterHelper.PortOpen("Bluetooth," + mac);
    }

    public static int printPageQRCode(String code, int y, int width) throws Exception {
        return HPRTPrinterHelper.PrintQR(HPRTPrinterHelper.BARCODE, y + "", currentX + "", 1 + "", width + "",
                code);
    }

    public static int printBlodLineText(String text) throws Exception {
        return HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, LINE_HEIGHT, "145", currentX + "", text,
 1,
                false, LINE_WIDTH);
    }

    public static int printTitleText(String text) throws Exception {
        return HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, LINE_HEIGHT, "0", currentX + "", text, 12,
                true,
                500);
    }
    public static int printTitleTextCopy(String text) throws Exception {//副本
        return HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, LINE_HEIGHT, "120", currentX + "", text, 12,
                false,
                0);
    }

    public static int printTitleText2(String text) throws Exception {
        return HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, LINE_HEIGHT, "110", currentX + "", text, 12,
                false,
                0);
    }

    public static int printPageText(String text) throws Exception {
        return HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, LINE_HEIGHT, "10", currentX + "", text, 0,
                false,
                0);
    }

    public static void toPageMode() throws Exception {
        currentX = 0;
        // The height is passed as "1350" because 1200 + 150 is added before the string is joined.
        HPRTPrinterHelper.printAreaSize("0", "200", "200", 1200 + 150 + "", "1");
    }

    public static void toPageMode1() throws Exception {
        currentX = 0;
        HPRTPrinterHelper.printAreaSize("0", "200", "200", 800 + "", "1");
    }

    public static void nextTitleLine() {
        // A title line takes two text heights plus 11, so an offset of 0 becomes 59.
        currentX = currentX + 11 + LINE_HEIGHT + LINE_HEIGHT;
    }

    public static void nextLine() {
        // Each line takes 35 units: 11 plus LINE_HEIGHT 24.
        currentX = currentX + 11 + LINE_HEIGHT;
    }

    public static void nextLine(int count) {
        // Each line counts 35 units, so nextLine(3) adds 105 and a count of 0 leaves the offset
        // unchanged.
        currentX = currentX + count * (11 + LINE_HEIGHT);
    }

    public static int printPage() throws Exception {
        return HPRTPrinterHelper.Print();
    }

    public static int printReturnLineMode() throws Exception {
        return HPRTPrinterHelper.Print();
    }

    public static int printAutoLine(String text) throws Exception {
        // Wraps text within LINE_WIDTH 530 starting at the current offset; the offset is not
        // advanced here, so the caller moves on with nextLine.
        return HPRTPrinterHelper.AutLine("10", currentX + "", LINE_WIDTH, 8, false, false, text);
    }

    public static boolean checkConnect() {
        boolean opened = HPRTPrinterHelper.IsOpened();//true为打开，false为关闭
        if (!opened) {
            // A reconnect is tried only when connect saved a MAC earlier. A result of 0 counts as
            // opened, and an exception leaves opened false.
            if (macAddress != null) {
                try {
                    int i = connect(macAddress);
                    if (i == 0) {
                        opened = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return opened;
    }

}
