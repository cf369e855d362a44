/*
 * Turns an order map into a printed waybill ticket. onCreate reads the map and the copy count,
 * print checks the connection for the printer type held by BaseApp, then an AsyncTask calls send
 * off the main thread and onPostExecute reports the result and closes the screen. Both the ESC/POS
 * path and the HM page path build their text from lines(), which reads the map through value().
 * The static width helpers serve both the HM line wrapping and the Wi-Fi label printer, which
 * sendLabel drives on its own thread without this activity.
 */
package com.sollaro.kt56.module.print;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gprinter.command.GpCom;
import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.OrderPrint;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.model.bean.WifiPrintBean;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.zj.btsdk.BluetoothService;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import rego.PrintLib.PrintOperation.asciiPrint;
import rego.PrintLib.printLibException;
import rego.PrintLib.regoPrinter;

/**
 * 打印运单小票：extras orderdatas（OrderPrint）、which（"edit" / "release" / 无），按 BaseApp 记录的
 * 打印机类型发送（1 MPT、2 BlueTooth Printer、3 Gprinter 为 ESC/POS，4 HM 为 CPCL），打印完关闭。
 * 未连接时打开 BTSetActivity。静态方法供标签打印和放货单排版使用。
 */
public class BTPrinterActivity extends BaseActivity {
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.tv_status)
    TextView tvStatus;

    /**
     * Encoding passed to makeString for the title and every ticket line, so Chinese text reaches
     * the ESC/POS printers as GBK bytes.
     */
    private static final String CHARSET = "GBK";
    /**
     * Outcome codes returned by send and mapped to toasts in onPostExecute. Only RESULT_CON_BREAK
     * reopens the printer setup screen; the others just close this one.
     */
    private static final int RESULT_OK_PRINTED = 0;
    private static final int RESULT_NO_PAPER = 1;
    private static final int RESULT_CON_BREAK = 2;
    private static final int RESULT_FAILED = 3;

    /**
     * 小票行：标签 + 表单键（多个键取第一个有值的，二维码录单用的键名不同）
     */
    private static final String[][] FIELDS = {
            {"货名：", "CARGO_NAME"},
            {"件数：", "CARGO_NUMBER"},
            {"重量：", "WEIGHT", "weight"},
            {"体积：", "VOLUME", "volume"},
            {"运费：", "LONG_DISTANCE_FEE"},
            {"送货费：", "DELIVERY_FEE"},
            {"提货费：", "TAKE_FEE"},
            {"保价金额：", "INSURED_SUM"},
            {"保价费：", "INSURED_FEE"},
            {"其他费：", "OTHER_FEE"},
            {"合计：", "TRANSPORT_FEE"},
            {"现付：", "SHIPMENTSPAY", "SHIPMENTS_PAY"},
            {"提付：", "CONSIGNEEPAY", "CONSIGNEE_PAY"},
            {"回付：", "CHECKOUTPAY", "CHECKOUT_PAY"},
            {"扣付：", "DEDUCTPAY", "DEDUCT_PAY"},
            {"明垫：", "LIGHT_BACK_PRICE"},
            {"暗垫：", "DARK_BACK_PRICE"},
            {"备注：", "REMARK"}};

    /**
     * Order fields from the OrderPrint extra. value() reads every ticket field from this map, so a
     * missing key prints as empty text.
     */
    private Map<String, String> order;
    /**
     * Raw which extra, only compared in getTitleText; null selects the plain consignment title.
     */
    private String which;
    /**
     * Number of tickets per print job; stays 1 unless the map carries print_number.
     */
    private int copies = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btprinter);
        ButterKnife.bind(this);
        title.setTitle("打印运单");
        // The orderdatas extra is required here, because its map backs every later step.
        OrderPrint orderPrint = (OrderPrint) getIntent().getSerializableExtra("orderdatas");
        which = getIntent().getStringExtra("which");
        order = orderPrint.getOrder();
        // 二维码录单带打印张数，0 表示不打印
        if (order.containsKey("print_number")) {
            // Example: print_number "2" gives two copies, while a value that isNumeric rejects
            // gives 0, which closes the screen below without printing.
            copies = ToolString.isNumeric(order.get("print_number")) ? Integer.parseInt(order.get("print_number")) : 0;
        }
        // Checked before print() so that a zero count never touches the printer or the setup
        // screen.
        if (copies < 1) {
            finish();
            return;
        }
        print();
    }

    private void print() {
        // The type is read once into a final local that the background task captures, so the whole
        // job uses one printer path.
        final int type = mbaseApp.getPrinterType();
        // An unconnected printer skips printing entirely: the user is sent to BTSetActivity and
        // this screen closes.
        if (!isConnected(type)) {
            toast(R.string.bt_printer_nocon);
            toSetup();
            return;
        }
        tvStatus.setText(R.string.bt_printer_start);
        toast(R.string.bt_printer_start);
        // Sending runs on the AsyncTask background thread, and any exception thrown by send
        // becomes RESULT_FAILED.
        new AsyncTask<Void, Void, Integer>() {
            @Override
            protected Integer doInBackground(Void... params) {
                try {
                    return send(type);
                } catch (Exception e) {
                    e.printStackTrace();
                    return RESULT_FAILED;
                }
            }

            @Override
            protected void onPostExecute(Integer result) {
                if (result == RESULT_CON_BREAK) {
                    toast(R.string.bt_printer_con_break);
                    toSetup();
                    return;
                }
                if (result == RESULT_OK_PRINTED) {
                    toast("打印完成");
                } else if (result == RESULT_NO_PAPER) {
                    toast(R.string.bt_printer_npaper);
                } else {
                    toast("打印失败");
                }
                finish();
            }
        }.execute();
    }

    /**
     * 打印机未连接：打开连接打印机界面，本次不打印
     */
    private void toSetup() {
        // The from value "order" tells the setup screen where it was opened from. overlay starts
        // that screen before this activity finishes.
        Bundle bundle = new Bundle();
        bundle.putString("from", "order");
        overlay(BTSetActivity.class, bundle);
        finish();
    }

    /**
     * Connection test per printer type. Type 1 needs a printer object and a BaseApp state above 0;
     * that state is also the handle passed to the rego calls. Type 2 needs a BluetoothService in
     * STATE_CONNECTED, type 3 only a non-null Gprinter service, and type 4
     * HYT3Helper.checkConnect. Any other type counts as unconnected and leads to the setup screen.
     */
    private boolean isConnected(int type) {
        switch (type) {
            case 1:
                return mbaseApp.getPrinter() != null && mbaseApp.getState() > 0;
            case 2:
                return mbaseApp.getmService() != null && mbaseApp.getmService().getState() == BluetoothService.STATE_CONNECTED;
            case 3:
                return mbaseApp.getmGpService() != null;
            case 4:
                return HYT3Helper.checkConnect();
            default:
                return false;
        }
    }

    /**
     * 在后台线程发送 copies 份小票
     */
    private int send(int type) throws Exception {
        // HM printers get one CPCL page per copy through printHM. The other types get a single
        // ESC/POS buffer that already holds all copies.
        if (type == 4) {
            for (int i = 0; i < copies; i++) {
                printHM();
            }
            return RESULT_OK_PRINTED;
        }
        // Built before the type branch, so types 1 to 3 send identical bytes.
        byte[] data = escPos();
        if (type == 1) {
            regoPrinter printer = mbaseApp.getPrinter();
            int state;
            try {
                // Type 1 queries status first. A printLibException or status 1 counts as a broken
                // connection and status 3 as out of paper; in those cases nothing is sent.
                state = printer.ASCII_QueryPrinterStatus(mbaseApp.getState());
            } catch (printLibException e) {
                return RESULT_CON_BREAK;
            }
            if (state == 3) {
                return RESULT_NO_PAPER;
            } else if (state == 1) {
                return RESULT_CON_BREAK;
            }
            printer.ASCII_SendBuffer(mbaseApp.getState(), data, data.length);
        } else if (type == 2) {
            // The Bluetooth write gives no result here, so this path reports success once write
            // returns.
            mbaseApp.getmService().write(data);
        } else {
            // The Gprinter service takes the ESC/POS bytes as a Base64 string. Its int result is
            // used as an index into GpCom.ERROR_CODE values, and anything other than SUCCESS
            // reports failure.
            int rs = mbaseApp.getmGpService().sendEscCommand(0, Base64.encodeToString(data, Base64.DEFAULT));
            if (GpCom.ERROR_CODE.values()[rs] != GpCom.ERROR_CODE.SUCCESS) {
                return RESULT_FAILED;
            }
        }
        return RESULT_OK_PRINTED;
    }

    private String getTitleText() {
        // "release" picks the release-slip title and "edit" the amended consignment title;
        // anything else, including null, gives the plain consignment title.
        if ("release".equals(which)) {
            return "放货单";
        }
        return "edit".equals(which) ? "托运单（改单）" : "托运单";
    }

    /**
     * Returns the value of the first key that ToolString.isEmpty does not reject, or an empty
     * string. For example, value("SHIPMENTSPAY", "SHIPMENTS_PAY") falls back to the second key
     * when the first has no value, so forms using either key naming print the same ticket.
     */
    private String value(String... keys) {
        for (String key : keys) {
            if (!ToolString.isEmpty(order.get(key))) {
                return order.get(key);
            }
        }
        return "";
    }

    /**
     * 小票内容：运单号、货号、站点、收发货人、货物、费用和付款方式、代收、备注、开票人
     */
    private List<String> lines() {
        // The fixed header lines always print, even with empty values; the 目的地 line appears only
        // when mudidi has a value.
        List<String> lines = new ArrayList<>();
        lines.add("运单号：" + value("orderCode"));
        // The cargo number joins both short-code parts and the piece count; for example A, 12 and
        // 5 give A-12-5.
        lines.add("货号：" + value("shortCode1") + "-" + value("shortCode") + "-" + value("CARGO_NUMBER"));
        lines.add("发货网点：" + value("SHIPPER_P"));
        lines.add("到站：" + value("consigneeArea"));
        lines.add("到货网点：" + value("CONSIGNEE_P"));
        if (!ToolString.isEmpty(value("mudidi"))) {
            lines.add("目的地：" + value("mudidi"));
        }
        lines.add("收货人：" + value("CONSIGNEE_NAME") + " " + value("CONSIGNEE_PHONE"));
        lines.add("发货人：" + value("SHIPMENTS_NAME") + " " + value("SHIPMENTS_PHONE"));
        // Each FIELDS row looks up its keys from index 1 onward, and rows whose value is empty or
        // exactly "0" are left off the ticket.
        for (String[] field : FIELDS) {
            String v = value(Arrays.copyOfRange(field, 1, field.length));
            if (!ToolString.isEmpty(v) && !"0".equals(v)) {
                lines.add(field[0] + v);
            }
        }
        String collection = value("COLLECTION_DELIVERY");
        if (!ToolString.isEmpty(collection) && !"0".equals(collection)) {
            // collectionPay "1" marks card payment; any other value marks cash.
            lines.add("代收货款：" + collection + ("1".equals(value("collectionPay")) ? "（打卡）" : "（现金）"));
        }
        // Each flag carries a trailing space and the result is trimmed, so with only IS_RETURN set
        // to "1" the line is just 回单. With no flag set, the line is skipped.
        String flags = ("1".equals(value("IS_RETURN")) ? "回单 " : "") + ("1".equals(value("WAIT_NOTICE")) ? "等通知放货 " : "")
                + ("1".equals(value("DELIVERY_TYPE")) ? "送货上门" : "");
        if (!ToolString.isEmpty(flags)) {
            lines.add(flags.trim());
        }
        // The biller name comes from the logged-in user, and a missing user prints an empty name.
        UserBean user = mbaseApp.getUserInfo();
        lines.add("开票人：" + (user == null ? "" : ToolString.emptyToString(user.getName(), "")));
        // The timestamp is the time of printing, not of the order.
        lines.add("开票日期：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return lines;
    }

    /**
     * ESC/POS 小票（rego 的指令生成），条码为运单号
     */
    private byte[] escPos() {
        // Every copy repeats the same block: reset, title in the emphasized format, body lines,
        // then a Code 128 barcode of the order code when there is one, and a feed. All copies are
        // collected into one byte array.
        asciiPrint asc = new asciiPrint();
        List<String> lines = lines();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < copies; i++) {
            write(out, asc.makeReset());
            write(out, asc.makeAlignType(1));
            write(out, asc.makeFormatString(true, true, true, false, false));
            write(out, asc.makeString(getTitleText() + "\n", CHARSET));
            write(out, asc.makeFormatString(false, false, false, false, false));
            write(out, asc.makeAlignType(0));
            for (String line : lines) {
                write(out, asc.makeString(line + "\n", CHARSET));
            }
            if (!ToolString.isEmpty(value("orderCode"))) {
                write(out, asc.makeAlignType(1));
                for (byte[] b : asc.makePrintBarcode(regoPrinter.BarcodeType._1D_CODE128.getValue(), 2, 60,
                        regoPrinter.BarcodeHRI._HRI_BELOW.getValue(), value("orderCode"))) {
                    write(out, b);
                }
                write(out, asc.makeCRLF(1));
            }
            write(out, asc.makeFeedLines(120));
        }
        return out.toByteArray();
    }

    /**
     * Skips null, so a builder call that returns null adds nothing to the buffer.
     */
    private static void write(ByteArrayOutputStream out, byte[] data) {
        if (data != null) {
            out.write(data, 0, data.length);
        }
    }

    /**
     * HM 打印机：CPCL 一页，长行按宽度折行，运单号打成二维码
     */
    private void printHM() throws Exception {
        // Page mode is entered before any text and printPage is called last. Lines are wrapped to
        // LINE_WIDTH minus 10 dots, with LINE_HEIGHT used as the font size in validateLength.
        HYT3Helper.toPageMode();
        HYT3Helper.printTitleText(getTitleText());
        HYT3Helper.nextTitleLine();
        for (String line : lines()) {
            String rest = line;
            while (rest.length() > 0) {
                String part = validateLength(rest, HYT3Helper.LINE_WIDTH - 10, HYT3Helper.LINE_HEIGHT);
                // If even the first character is wider than the limit, validateLength returns an
                // empty string. Taking one character anyway keeps the loop moving instead of
                // repeating forever.
                if (part.length() == 0) {
                    part = rest.substring(0, 1);
                }
                HYT3Helper.printPageText(part);
                HYT3Helper.nextLine();
                rest = rest.substring(part.length());
            }
        }
        if (!ToolString.isEmpty(value("orderCode"))) {
            // The QR code is printed only when an order code exists.
            HYT3Helper.printPageQRCode(value("orderCode"), 10, 6);
        }
        HYT3Helper.printPage();
    }

    /**
     * 文字宽度（点）：汉字等全角字符为字号宽，ASCII 为一半
     */
    public static int getTextWeith(String text, int font) {
        // Counts by character value alone: below 0x80 adds font/2, anything else adds font. For
        // example, "AB货" at font 24 is 12 + 12 + 24 = 48. Null text gives 0, and with an odd font
        // the integer division drops half a dot per ASCII character.
        int width = 0;
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                width += text.charAt(i) < 0x80 ? font / 2 : font;
            }
        }
        return width;
    }

    /**
     * 在 width 点宽的区域里居中时文字的起点 x
     */
    public static int getCenterX(int width, String text, int font) {
        // Width 100 with "AB" at font 24 gives (100 - 24) / 2 = 38. Text wider than the area
        // starts at 0 rather than at a negative x.
        return Math.max(0, (width - getTextWeith(text, font)) / 2);
    }

    /**
     * 截取能放进 width 点宽的前一段文字
     */
    public static String validateLength(String text, int width, int font) {
        // Grows the prefix one character at a time while its width still fits, so the result is
        // the longest fitting prefix. For example, "货名:abc" with width 60 and font 24 stops at
        // "货名:" (24 + 24 + 12 = 60; adding a would make 72). Returns empty for null, and also when
        // the first character alone does not fit.
        if (text == null) {
            return "";
        }
        int end = 0;
        while (end < text.length() && getTextWeith(text.substring(0, end + 1), font) <= width) {
            end++;
        }
        return text.substring(0, end);
    }

    /**
     * Wi-Fi 标签打印机（BaseApp 里设置的地址和端口）打印 getTime() 张标签，内容同 HM 标签
     */
    public static void sendLabel(final WifiPrintBean bean) {
        // Host and port are read on the calling thread and joined as host:port for
        // CON_ConnectDevice. Connecting, printing and closing all run on a new plain Thread.
        BaseApp app = BaseApp.gainContext();
        final String port = app.getLablePrinterHost() + ":" + app.getPort();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg = "标签已发送到打印机";
                regoPrinter printer = new regoPrinter();
                try {
                    printer.CON_InitPrintLib();
                    int code = printer.CON_ConnectDevice(port);
                    // The connection is closed even when printLabel throws. Any exception from
                    // init, connect or printing switches the message to the failure text.
                    try {
                        printLabel(printer, code, bean);
                    } finally {
                        printer.CON_CloseConnect(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = "标签打印机连接失败，请检查标签打印机设置";
                }
                final String text = msg;
                // The toast is posted to the main looper because this code runs on a background
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToolAlert.toastShort(text);
                    }
                });
            }
        }).start();
    }

    private static void printLabel(regoPrinter printer, int code, WifiPrintBean bean) throws Exception {
        // Draws one label layout and requests getTime() copies; a null count is sent as 0.
        String font = "TSS24.BF2";
        printer.CON_PageStart(code, 0, 0);
        printer.LABLE_SetSize(code, 80, 60, false);
        printer.LABLE_SetGAP(code, 2, 0, false);
        printer.LABLE_SetCLS(code);
        printer.LABLE_SetText(code, 20, 16, font, 0, 1, 1, ToolString.emptyToString(bean.getLogisticsInfo(), ""));
        printer.LABLE_SetText(code, 20, 50, font, 0, 2, 2, "货号:" + ToolString.emptyToString(bean.getOrderCode(), ""));
        String[] rows = {
                "始发站:" + ToolString.emptyToString(bean.getShipment(), "") + "  到站:" + ToolString.emptyToString(bean.getConsignee(), ""),
                "货名:" + ToolString.emptyToString(bean.getCargoName(), "") + "  件数:" + ToolString.emptyToString(bean.getCargoNumber(), ""),
                "收货人:" + ToolString.emptyToString(bean.getConsigneeName(), "") + " " + ToolString.emptyToString(bean.getConsigneePhone(), ""),
                "发货人:" + ToolString.emptyToString(bean.getShipmentName(), "") + " " + ToolString.emptyToString(bean.getShipmentPhone(), ""),
                "运费:" + ToolString.emptyToString(bean.getFreeSum(), "") + "  地址:" + ToolString.emptyToString(bean.getAddress(), "")};
        // Rows are placed 36 apart starting at y 110, so row 2 sits at 110 + 2 * 36 = 182. Each
        // row is cut by validateLength to 600 dots at font 24, which is 25 Chinese characters or
        // 50 ASCII characters.
        for (int r = 0; r < rows.length; r++) {
            printer.LABLE_SetText(code, 20, 110 + r * 36, font, 0, 1, 1, validateLength(rows[r], 600, 24));
        }
        // The barcode uses getOrderNumber, while the 货号 line above uses getOrderCode.
        printer.LABLE_SetBarCode(code, 20, 300, "128", 80, 1, 0, 2, 2, ToolString.emptyToString(bean.getOrderNumber(), ""));
        printer.LABLE_SetPrint(code, bean.getTime() == null ? 0 : bean.getTime());
        printer.CON_PageEnd(code, false, false, 0);
    }
}
