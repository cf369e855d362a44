/*
 * Shows one order's details and lets the user void it, open it for editing, or print labels for it
 * through a printer service. onCreate inflates the layout, binds the views and reads the order
 * passed in the intent under "order". It then sets up the title bar and receiver, hooks the
 * title's right text to the void flow, and fills the views from the order. Printing takes two
 * steps: printLable fills the shared wifiPrintBean and asks the printer service for its status
 * with REQUEST_PRINT_LABEL. The receiver sends the label from that bean only when the status comes
 * back as zero. Voiding posts the order, user and site codes to the server and closes the screen
 * on success.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.OrderReleaseBean;
import com.sollaro.kt56.model.bean.ReturnBase;
import com.sollaro.kt56.model.bean.ReturnCode;
import com.sollaro.kt56.model.bean.WifiPrintBean;
import com.sollaro.kt56.module.print.BTPrinterActivity;
import com.sollaro.kt56.module.print.BTSetActivity;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.PrintLableDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

//订单详情
public class OrderDetaiNew1Activity extends BaseActivity {

    /**
     * Request codes are passed to the printer status query and read back from the status broadcast
     * to choose the branch that handles it. MAIN_QUERY_PRINTER_STATUS is 254, so all three values
     * differ.
     */
    private static final int REQUEST_PRINT_RECEIPT = 252;
    private static final int REQUEST_PRINT_LABEL = 253;
    private static final int MAIN_QUERY_PRINTER_STATUS = 0xfe;

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.tv_cargo_code)
    TextView tvCargoCode;
    @Bind(R.id.tv_cargo_info)
    TextView tvCargoInfo;
    @Bind(R.id.tv_consignee)
    TextView tvConsignee;
    @Bind(R.id.tv_shipper)
    TextView tvShipper;
    @Bind(R.id.tv_freight_amount)
    TextView tvFreightAmount;
    @Bind(R.id.tv_freight_fee)
    TextView tvFreightFee;
    @Bind(R.id.tv_delivery_charge)
    TextView tvDeliveryCharge;
    @Bind(R.id.tv_bill_money)
    TextView tvBillMoney;
    @Bind(R.id.tv_discounted_money)
    TextView tvDiscountedMoney;
    @Bind(R.id.tv_discounted)
    TextView tvDiscounted;
    @Bind(R.id.tv_money_other)
    TextView tvMoneyOther;
    @Bind(R.id.tv_onget)
    TextView tvOnget;
    @Bind(R.id.tv_cash)
    TextView tvCash;
    @Bind(R.id.tv_onback)
    TextView tvOnback;
    @Bind(R.id.tv_deduct)
    TextView tvDeduct;
    @Bind(R.id.tv_advance_regular)
    TextView tvAdvanceRegular;
    @Bind(R.id.tv_advance_Informal)
    TextView tvAdvanceInformal;
    @Bind(R.id.tv_collection_money)
    TextView tvCollectionMoney;
    @Bind(R.id.tv_account_name)
    TextView tvAccountName;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.tv_account_number)
    TextView tvAccountNumber;
    @Bind(R.id.llt_bank_info)
    LinearLayout lltBankInfo;
    @Bind(R.id.tv_receipt)
    TextView tvReceipt;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_doorin)
    TextView tvDoorin;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_cargo_status)
    TextView tvCargoStatus;
    @Bind(R.id.tv_consignee_area)
    TextView tvConsigneeArea;
    @Bind(R.id.btn_edit)
    Button btnEdit;
    @Bind(R.id.llt_cz)
    LinearLayout lltCZ;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.btn_del)
    Button btn_del;
    @Bind(R.id.btn_print_lable)
    Button btnPrintLable;

    /**
     * The order shown on this screen, taken from the intent in onCreate. If the intent carried
     * none, it is null and bindDatas leaves the views as inflated.
     */
    private OrderReleaseBean order;

    /**
     * Shared between printLable, which fills it, and the receiver, which sends it once the printer
     * reports ready. One instance is reused for every print, so each print overwrites the values
     * of the previous one.
     */
    WifiPrintBean wifiPrintBean = new WifiPrintBean();

    // Receives printer status queries and label responses from the printer service
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        // Dispatches on the action. Status broadcasts are routed by the request code they carry,
        // and label responses are read and logged.
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (action.equals("action.device.real.status")) {

                // -1 is returned when the broadcast has no request code. It matches none of the
                // three codes, so such a broadcast is ignored.
                int requestCode = intent
                        .getIntExtra("printer.request_code", -1);
                if (requestCode == MAIN_QUERY_PRINTER_STATUS) {
                    // A missing status defaults to 16, the same bit tested by the last check
                    // below.
                    int status = intent.getIntExtra("action.printer.real.status", 16);
                    String str = "";
                    // Status is a bit set. Zero means no bit is set; otherwise each set bit
                    // appends its own text, so status 3 appends the texts for bits 1 and 2.
                    if (status != 0) {
                        str = "打印机 ";
                        // When bit 1 is set, the user is also sent to BTSetActivity with
                        // from=order, and a toast with the not-connected string is shown.
                        if ((byte) (status & 1) > 0) {
                            str += "脱机";
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "order");
                            overlay(BTSetActivity.class, bundle);
                            ToolAlert.toastShort(getResources().getString(R.string.bt_printer_nocon));
                        }
                        if ((byte) (status & 2) > 0) {
                            str += "缺纸";
                        }
                        if ((byte) (status & 4) > 0) {
                            str += "打印机开盖";
                        }
                        if ((byte) (status & 8) > 0) {
                            str += "打印机出错";
                        }
                        if ((byte) (status & 0x10) > 0) {
                            str += "查询超时";
                        }
                    }
                } else if (requestCode == REQUEST_PRINT_LABEL) {
                    // Label branch: this reply answers the query that printLable made, so a zero
                    // status sends the bean that was filled there.
                    int status = intent.getIntExtra("action.printer.real.status", 16);
                    String str = "";
                    if (status == 0) {
                        // wifiPrintBean holds the values set in the dialog's positive handler
                        // before the status query was made.
                        BTPrinterActivity.sendLabel(wifiPrintBean);

                    } else {
                        str = "打印机 ";
                        if ((byte) (status & 1) > 0) {
                            str += "脱机";
                        }
                        if ((byte) (status & 2) > 0) {
                            str += "缺纸";
                        }
                        if ((byte) (status & 4) > 0) {
                            str += "打印机开盖";
                        }
                        if ((byte) (status & 8) > 0) {
                            str += "打印机出错";
                        }
                        if ((byte) (status & 0x10) > 0) {
                            str += "查询超时";
                        }
                        // For a nonzero status, the built text is shown in a toast and no label is
                        // sent. For status 2 that text is the prefix plus the text for bit 2.
                        Toast.makeText(OrderDetaiNew1Activity.this, str, Toast.LENGTH_SHORT).show();
                    }


                } else if (requestCode == REQUEST_PRINT_RECEIPT) {

                    // The receipt branch only reports a nonzero status, appending the raw number
                    // to the message.
                    int status = intent.getIntExtra("action.printer.real.status", 16);
                    if (status != 0) {
                        Toast.makeText(OrderDetaiNew1Activity.this,
                                "query printer status error" + status, Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            } else if (!action.equals("action.device.receipt.response") && action.equals("action.device.label.response")) {
                // Runs only for the label-response action. cnt defaults to 1 and is checked
                // against the array length before a string is built from the first cnt bytes.
                byte[] data = intent.getByteArrayExtra("printer.label.response");
                int cnt = intent.getIntExtra("printer.label.response.cnt", 1);

                if (data != null && cnt >= 0 && cnt <= data.length) {
                    new String(data, 0, cnt);
                }
                Log.d("TAG", "1");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView so the views exist, and order must be
        // read before bindDatas uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detai_new1);
        ButterKnife.bind(this);
        order = (OrderReleaseBean) getIntent().getSerializableExtra("order");
        initView();
        initListener();
        bindDatas();
    }

    protected void initView() {
        title.setTitle("运单详情");
        // Both the operation row lltCZ and the title's right text start hidden, and nothing on
        // this screen shows them again.
        lltCZ.setVisibility(View.GONE);
        title.setRightTextVisible(false);

        // The same receiver is registered under two filters, one per action, so it gets both
        // status broadcasts and label responses.
        registerReceiver(mBroadcastReceiver, new IntentFilter(
                "action.device.real.status"));
        registerReceiver(mBroadcastReceiver, new IntentFilter(
                "action.device.label.response"));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initView, so it stops getting broadcasts once the
        // activity is destroyed.
        unregisterReceiver(mBroadcastReceiver);
    }

    protected void initListener() {
        // The title's right text also triggers del, the same flow as the delete button, though
        // initView hides that text.
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                del();
            }
        });
    }

    @OnClick(R.id.btn_del)
    void del() {
        // Nothing is sent until the user confirms; the negative button only dismisses the dialog.
        ToolAlert.dialog(OrderDetaiNew1Activity.this, "作废", "确认要作废运单吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, String> options = new HashMap<String, String>();
                // The request carries the order's cargo code plus the logged-in user's code and
                // the login site's code. The site value comes from a map and is cast to String.
                options.put("orderCode", order.getCARGO_CODE());
                options.put("userCode", BaseApp.gainContext().getUserInfo().getCode());
                options.put("sitesCode", (String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode"));
                // A new adapter and API proxy are built on every confirm. The call is
                // asynchronous, so the loading indicator is shown before it starts and hidden in
                // both callbacks.
                RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint("http://m.freight.example/").build();
                IOrderApi orderApi = restAdapter.create(IOrderApi.class);
                loading(true);
                orderApi.revocation(options, new retrofit.Callback<ReturnBase>() {
                    @Override
                    public void success(ReturnBase result, Response response) {
                        loading(false);
                        ReturnCode returnCode = result.getReturnCode();
                        // Only a SUCCESS return code closes the screen. Any other code, including
                        // null, shows the server's message and keeps the screen open.
                        if (returnCode != null && ReturnCode.SUCCESS.equals(returnCode)) {
                            toast("运单作废成功！");
                            finishMe();
                        } else {
                            toast(result.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // Network and conversion failures hide the loading indicator and show the
                        // generic HTTP error string.
                        loading(false);
                        toast(R.string.http_exception_error);
                    }

                });
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.btn_edit)
    void editOrder() {
        // The edit screen gets the same order object under the same "order" key that this activity
        // reads in onCreate.
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("order", order);
        overlay(OrderEditActivity.class, mBundle);
    }

    @OnClick(R.id.btn_print_lable)
    void printLable() {

        // The builder is final so the positive handler can read the print count entered in the
        // dialog.
        final PrintLableDialog.Builder builder = new PrintLableDialog.Builder(OrderDetaiNew1Activity.this);
        builder.setTitle("打印标签");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int printTime = builder.getPrintTime();
                // A count of zero only shows a toast and leaves the dialog open, because dismiss
                // is reached only in the other branch.
                if (printTime == 0) {
                    toast("请输入打印次数！");
                } else {
                    // Each text field falls back to the empty second argument when the order value
                    // is empty. The logistics info comes from the login site's name, and the print
                    // count is stored through setTime.
                    wifiPrintBean.setOrderNumber(ToolString.emptyToString(order.getORDER_CODE(), ""));
                    wifiPrintBean.setOrderCode(ToolString.emptyToString(order.getSHORT_ORDER_CODE(), ""));
                    wifiPrintBean.setConsignee(ToolString.emptyToString(order.getCONSIGNEE_SITES_NAME(), ""));
                    wifiPrintBean.setCargoName(ToolString.emptyToString(order.getCARGO_NAME(), ""));
                    wifiPrintBean.setCargoNumber(ToolString.emptyToString(order.getCARGO_NUMBER(), ""));
                    wifiPrintBean.setConsigneeName(ToolString.emptyToString(order.getCONSIGNEE_NAME(), ""));
                    wifiPrintBean.setLogisticsInfo(ToolString.emptyToString(BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesName"), ""));
                    wifiPrintBean.setTime(printTime);
                    wifiPrintBean.setConsigneePhone(ToolString.emptyToString(order.getCONSIGNEE_PHONE(), ""));
                    wifiPrintBean.setShipmentName(ToolString.emptyToString(order.getSHIPMENTS_NAME(), ""));
                    wifiPrintBean.setShipmentPhone(ToolString.emptyToString(order.getSHIPMENTS_PHONE(), ""));

                    // The label is sent once the status query reports the printer ready
                    try {
                        // Every bean field must be set before this call, because a ready status
                        // sends the label straight from the bean. The request code comes back as
                        // "printer.request_code" and selects the label branch. A RemoteException
                        // is printed and shown in a toast, and the dialog still closes.
                        BaseApp.gainContext().getmGpService().queryPrinterStatus(0, 500, REQUEST_PRINT_LABEL);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        toast("打印机服务异常，标签未打印！");
                    }
                    dialog.dismiss();
                }
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.createDialog().show();
    }

    private void bindDatas() {
        // All view filling is skipped when no order came with the intent.
        if (order != null) {
            // The status text is cleared rather than filled from the order.
            tvCargoStatus.setText("");
            tvCargoCode.setText("货号：" + order.getSHORT_ORDER_CODE());
            // The arrival line shows the consignee area when the consignee site code equals this
            // fixed code. For any other code, or an empty one, it shows the site name.
            if (!ToolString.isEmpty(order.getCONSIGNEE_SITES_CODE()) && "30775dc4c145431fa19b3a5cb630f2bd".equals(order.getCONSIGNEE_SITES_CODE())) {
                tvConsigneeArea.setText("到站：" + order.getCONSIGNEE_AREA());
            } else {
                tvConsigneeArea.setText("到站：" + order.getCONSIGNEE_SITES_NAME());
            }

            // The cargo line is the name followed by the first nonzero value of count, weight and
            // volume, with its unit. For example, count 0 and weight 2.5 gives the name, " | ",
            // two spaces, 2.5 and the weight unit. If all three are zero, nothing follows the
            // separator.
            StringBuilder sb = new StringBuilder("货物：");
            sb.append(order.getCARGO_NAME()).append(" | ");
            if (!ToolString.isEmpty(String.valueOf(order.getCARGO_NUMBER())) && 0 != order.getCARGO_NUMBER()) {
                sb.append(order.getCARGO_NUMBER()).append("件");
            } else if (!ToolString.isEmpty(String.valueOf(order.getWEIGHT())) && 0 != order.getWEIGHT()) {
                sb.append("  ").append(order.getWEIGHT()).append("吨");
            } else if (!ToolString.isEmpty(String.valueOf(order.getVOLUME())) && 0 != order.getVOLUME()) {
                sb.append("  ").append(order.getVOLUME()).append("方");
            }
            tvCargoInfo.setText(sb.toString());
            tvConsignee.setText("收货人：" + order.getCONSIGNEE_NAME() + "  " + order.getCONSIGNEE_PHONE());
            tvShipper.setText("发货人：" + order.getSHIPMENTS_NAME() + "  " + order.getSHIPMENTS_PHONE());
            tvDate.setText("日期：" + order.getCREATE_TIME());
            // Fee lines concatenate the raw getter values, so any getter that returns null shows
            // the text null.
            tvFreightAmount.setText("合计：" + order.getTRANSPORT_FEE() + "元");
            tvFreightFee.setText("长途运费：" + order.getLONG_DISTANCE_FEE());
            tvDeliveryCharge.setText("送货费：" + order.getDELIVERY_FEE());
            tvBillMoney.setText("提货费：" + order.getTAKE_FEE());
            tvDiscountedMoney.setText("报价额：" + order.getINSURED_SUM());
            tvDiscounted.setText("保价费：" + order.getINSURED_FEE());
            tvMoneyOther.setText("其他费：" + order.getOTHER_FEE());
            tvOnget.setText("提付：" + order.getCONSIGNEE_PAY());
            tvCash.setText("现付：" + order.getSHIPMENTS_PAY());
            tvOnback.setText("回付：" + order.getCHECKOUT_PAY());
            tvDeduct.setText("扣付：" + order.getDEDUCT_PAY());
            tvAdvanceRegular.setText("明垫：" + order.getLIGHT_BACK_PRICE());
            tvAdvanceInformal.setText("暗垫：" + order.getDARK_BACK_PRICE());

            //代收款信息
            String CollectionPayType = order.getCOLLECTION_PAY();
            // A nonzero collection amount picks cash or card by pay type "0" or "1". Card also
            // shows the bank row with account name, bank and account number. For any other pay
            // type, neither the amount text nor the bank row is changed. A zero amount hides the
            // bank row and shows the text for none.
            if (!ToolString.isEmpty(String.valueOf(order.getCOLLECTION_DELIVERY())) && 0 != order.getCOLLECTION_DELIVERY()) {
                if ("0".equals(CollectionPayType)) {
                    lltBankInfo.setVisibility(View.GONE);
                    tvCollectionMoney.setText("代收:" + order.getCOLLECTION_DELIVERY() + "元" + " (现金)");

                } else if ("1".equals(CollectionPayType)) {
                    tvCollectionMoney.setText("代收:" + order.getCOLLECTION_DELIVERY() + "元" + " (打卡)");
                    lltBankInfo.setVisibility(View.VISIBLE);
                    tvAccountName.setText(order.getACCOUNT_NAME());
                    tvBank.setText(order.getBANK());
                    tvAccountNumber.setText(order.getBANK_ACCOUNT());
                }
            } else {
                lltBankInfo.setVisibility(View.GONE);
                tvCollectionMoney.setText("无");
            }
            // Each flag shows its view only when it is 1. Any other value hides it.
            if (1 == order.getIS_RETURN()) {
                tvReceipt.setVisibility(View.VISIBLE);
            } else {
                tvReceipt.setVisibility(View.GONE);
            }
            if (1 == order.getWAIT_NOTICE()) {
                tvNotice.setVisibility(View.VISIBLE);
            } else {
                tvNotice.setVisibility(View.GONE);
            }
            if (1 == order.getDELIVERY_TYPE()) {
                tvDoorin.setVisibility(View.VISIBLE);
            } else {
                tvDoorin.setVisibility(View.GONE);
            }
            // The remark is set as is; a null remark leaves the TextView empty.
            tvRemark.setText(order.getREMARK());
        }
    }
}
