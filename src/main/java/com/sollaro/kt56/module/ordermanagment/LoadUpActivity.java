/*
 * Runs the loading screen for one vehicle record. It shows the record header passed in the
 * launching intent, fetches the orders already loaded for the record, and turns each scanner
 * barcode broadcast into a save request. The shared scanOrderModel.orders list backs the
 * GoodsAdapter rows and the loaded/total counts; new or grown entries from scans enter it only
 * after the server accepts the save, and redraws go through mHandle's UPDATE_LIST message. The
 * intent's type extra chooses scan-to-load mode (0) or a record-detail mode in which a scan just
 * moves the matching row to the top. The modify label toggles between choosing pass-through sites
 * and saving them.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.CommonOrderModel;
import com.sollaro.kt56.model.bean.CommonResultModel;
import com.sollaro.kt56.model.bean.CooperativeSiteInfo;
import com.sollaro.kt56.model.bean.LoadUpInfoModel;
import com.sollaro.kt56.model.bean.OrderDetailModel;
import com.sollaro.kt56.model.bean.ScanOrderModel;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.module.dialog.ConfirmlDialog;
import com.sollaro.kt56.module.dialog.CountInputDialog;
import com.sollaro.kt56.module.dialog.OderDetailDialog;
import com.sollaro.kt56.module.dialog.SiteSelectDialog;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.module.widget.GoodsItem;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.google.gson.Gson;
import com.zltd.industry.ScannerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoadUpActivity extends BaseActivity {

    @Bind(R.id.lv_goods)
    ListView lv_goods;
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.tv_arrive)
    TextView tv_arrive;
    @Bind(R.id.tv_driver)
    TextView tv_driver;
    @Bind(R.id.tv_car_no)
    TextView tv_car_no;
    @Bind(R.id.tv_amount)
    TextView tv_amount;
    @Bind(R.id.tv_count)
    TextView tv_count;
    @Bind(R.id.tv_load_count)
    TextView tv_load_count;
    @Bind(R.id.tv_remark)
    TextView tv_remark;
    @Bind(R.id.tv_order_count)
    TextView tv_order_count;
    @Bind(R.id.tv_weight)
    TextView tv_weight;
    @Bind(R.id.tv_volume)
    TextView tv_volume;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_modify)
    TextView tv_modify;
    @Bind(R.id.tv_arrive_hint)
    TextView tv_arrive_hint;

    @Bind(R.id.tv_pass)
    TextView tvPass;
    /**
     * Read once in onCreate: 0 means scan-to-load, any other value means record-detail mode. It is
     * also handed to each GoodsItem row.
     */
    private int type = 0;


    private BroadcastReceiver mBrReceiver;
    /**
     * Tracks whether mBrReceiver is currently registered, so that onResume does not register it a
     * second time after onCreate has already done so.
     */
    private boolean receiverRegistered = false;
    private ConfirmlDialog confirmlDialog = null;

    /**
     * Holds the vehicle header fields copied in onCreate plus the list of order rows; saveLoad
     * copies the header into a fresh model for each request.
     */
    ScanOrderModel scanOrderModel = new ScanOrderModel();

    private GoodsAdapter mAdaper = null;

    private OderDetailDialog orderDetailDialog = null;

    //扫描设备
    private ScannerManager mScannerManager;

    /**
     * Message code that makes the handler redraw the list and recompute the totals.
     */
    protected static final int UPDATE_LIST = 4096;
    protected static final int UPDATE_NUMBER = 4097;
    @SuppressLint("HandlerLeak")
    protected Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_LIST:
                    mAdaper.notifyDataSetChanged();
                    updateCount();
                    break;
                default:
                    break;
            }
        }
    };

    private CountInputDialog dialog = null;

    /**
     * true means the next click on the modify label opens the site chooser; false means the next
     * click saves the chosen sites.
     */
    private boolean isModify = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_up);
        ButterKnife.bind(this);
        // The mode is read before the label and title are set, because both depend on it.
        type = getIntent().getIntExtra("type", 0);

        tv_arrive_hint.setText("到    站：");
        if (type == 0) {
            tv_modify.setVisibility(View.VISIBLE);
            title.setTitle("扫码装车");
        } else {
            tv_modify.setVisibility(View.GONE);
            title.setTitle("记录详情");
        }
        mbaseApp = BaseApp.gainContext();

        // A LinkedList, because rows are often inserted at index 0 so that the latest scan shows
        // first.
        scanOrderModel.orders = new LinkedList<ScanOrderModel.OrderDetail>();
        // The record comes in as the serializable "data" extra; its codes are copied into
        // scanOrderModel and sent with every later save, delete and pass-site request.
        CommonOrderModel.OrderInfo orderInfo = (CommonOrderModel.OrderInfo) getIntent().getSerializableExtra("data");
        scanOrderModel.arriveSiteCode = orderInfo.arrive_sites_code;
        scanOrderModel.licenseNumber = orderInfo.license_number;
        scanOrderModel.sitesCode = mbaseApp.getUserInfo().sitesCode;
        scanOrderModel.userCode = mbaseApp.getUserInfo().getCode();
        scanOrderModel.vehiclePhone = orderInfo.phone;
        scanOrderModel.vehicleRecordCode = orderInfo.code;

        // Both are comma-joined strings: the names are shown in tvPass, and the codes preselect
        // cooperative sites below.
        passCodes = orderInfo.passSitesCode;
        passNames = orderInfo.passSitesName;

        initView(orderInfo);
        // 初始化扫码枪
        try {
            // If getInstance throws, mScannerManager stays null; onResume and onPause tolerate
            // that by catching the resulting NullPointerException.
            mScannerManager = ScannerManager.getInstance();
        } catch (Exception e) {

        }
        // The adapter must exist before scans or the server reply arrive, because both paths end
        // in mAdaper.notifyDataSetChanged.
        mAdaper = new GoodsAdapter();
        lv_goods.setAdapter(mAdaper);
        getsystemscandata();

        Intent i = new Intent("com.android.service_settings");
        i.putExtra("pda_sn", "string");
        sendBroadcast(i);
        // Loads the rows already stored for this vehicle record into scanOrderModel.orders.
        getUploadInfo();
        lv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are looked up in scanOrderModel.orders by position, because the adapter's
                // getItem returns null.
                ScanOrderModel.OrderDetail data = scanOrderModel.orders.get(position);
                getOrderDetail(data);
            }
        });

        // Builds the list offered by the site chooser: every cooperative site of the logged-in
        // user except the site the user is logged in at.
        UserBean user = ((BaseApp) getApplication()).getUserInfo();
        coopersTemp = new ArrayList<>();
        List<CooperativeSiteInfo> coopers = new ArrayList<>();
        if (user != null && user.getCoopers() != null) {
            coopers.clear();
            coopers.addAll(user.getCoopers());
        }
        for (CooperativeSiteInfo ci : coopers) {
            String localSitesCode = (String) user.getLoginSitesInfo().get("sitesCode");
            if (!ci.getCooperativeSiteCode().equals(localSitesCode)) {
                // A site starts selected when its code occurs in the comma-joined passCodes
                // string, checked with String.contains; an empty or null passCodes selects none.
                ci.isSelect = !TextUtils.isEmpty(passCodes) && passCodes.contains(ci.getCooperativeSiteCode());
                coopersTemp.add(ci);
            }
        }
    }

    /**
     * Fills the header from the server record; the two count fields are later overwritten by
     * updateCount once rows are redrawn.
     */
    private void initView(CommonOrderModel.OrderInfo info) {
        tv_arrive.setText(info.name);
        tv_car_no.setText(info.license_number);
        tv_driver.setText(info.phone);
        tv_amount.setText(info.transport_fee);
        tv_remark.setText(info.remark);
        tv_weight.setText(info.WEIGHT + "");
        tv_volume.setText(info.VOLUME + "");
        tv_order_count.setText(info.total_order_count + "");
        tv_time.setText(info.deliver_time);

        tvPass.setText(passNames);

        tv_load_count.setText(info.loading_order_number + "");
        tv_count.setText(info.sumCargoNumber + "");


        // Loaded pieces equal to total pieces shows the loaded count in the title colour,
        // otherwise in yellow; updateCount applies the same rule to the live list.
        if (info.loading_order_number == info.sumCargoNumber) {
            tv_load_count.setTextColor(getResources().getColor(R.color.title_bg));
        } else {
            tv_load_count.setTextColor(getResources().getColor(R.color.color_bg_yellow));
        }
    }

    /**
     * Sums over every row; for example, rows with 2 of 3 and 1 of 1 pieces loaded give 3 of 4, so
     * the loaded count turns yellow. An empty list gives 0 of 0, which counts as equal.
     */
    private void updateCount() {
        int loadingCount = 0;
        int total = 0;
        for (ScanOrderModel.OrderDetail detail : scanOrderModel.orders) {
            loadingCount += detail.loadingNumber;
            total += detail.cargoNumber;
        }
        tv_load_count.setText(loadingCount + "");
        tv_count.setText(total + "");
        if (loadingCount == total) {
            tv_load_count.setTextColor(getResources().getColor(R.color.title_bg));
        } else {
            tv_load_count.setTextColor(getResources().getColor(R.color.color_bg_yellow));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is already registered by onCreate, so the first onResume skips this; after
        // onPause clears the flag, the next onResume registers again.
        if (!receiverRegistered && mBrReceiver != null) {
            registerReceiver(mBrReceiver, new IntentFilter("com.android.receive_scan_action"));
            receiverRegistered = true;
        }
        // mScannerManager is null when getInstance threw in onCreate; the catch lets the screen
        // run without the scanner service.
        try {
            mScannerManager.connectDecoderSRV();
        } catch (NullPointerException e) {

        }

    }

    @Override
    public void onPause() {
        this.unregisterReceiver(mBrReceiver); // 反注册广播接收器
        // Cleared so that onResume knows it must register the receiver again.
        receiverRegistered = false;
        try {
            mScannerManager.disconnectDecoderSRV();
        } catch (NullPointerException e) {

        }
        super.onPause();
    }

    protected void closeSelf() {
        finish();
    }

    public void getsystemscandata() {
        // Built and registered at once; this is called only from onCreate, and later registrations
        // reuse this same receiver object.
        mBrReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intent.getAction();
                // Registered without a Handler, so onReceive runs on the main thread and
                // onScanSucceed may change the list and views directly.
                if (intent.getAction().equals("com.android.receive_scan_action")) {
                    String data = intent.getStringExtra("data");
                    onScanSucceed(data);
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.android.receive_scan_action");
        registerReceiver(mBrReceiver, filter);
        receiverRegistered = true;
    }


    /**
     * The scanned code ends with a three-digit piece count followed by a three-digit piece number;
     * everything before them is the order code.
     */
    private void onScanSucceed(String code) {
        // Trace for "AB12003001": characters 4 to 6 give count 3, the last three give piece number
        // "001", and the order code is "AB12". A code of exactly six characters yields an empty
        // order code.
        if (!TextUtils.isEmpty(code) && code.length() >= 6) {
            int count = -1;
            String no = null;
            String orderCode = null;
            try {
                // If the count part is not numeric the parse throws, count stays -1, and the scan
                // is dropped without a message.
                count = Integer.parseInt(code.substring(code.length() - 6, code.length() - 3));
                no = code.substring(code.length() - 3, code.length());
                orderCode = code.substring(0, code.length() - 6);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (count != -1) {
                if (no != null) {
                    if (type == 0) {
                        BaseApp app = BaseApp.gainContext();
                        // Above the user's SCAN_LIMIT_NUMBER, the whole count is entered once
                        // through a dialog instead of scanning every piece.
                        if (count > app.getUserInfo().SCAN_LIMIT_NUMBER) {
                            addCodeByCount(orderCode, count);
                        } else {
                            addGodsByCode(orderCode, no, count);
                        }
                    } else {
                        // In record-detail mode nothing is saved; the scan only brings the
                        // matching row to the top.
                        moveToFirst(orderCode);
                    }

                }
            }
        }
    }

    /**
     * Moves a row to index 0 and redraws through the handler, or shows a short toast when no row
     * has that order code.
     */
    private void moveToFirst(String code) {
        ScanOrderModel.OrderDetail orderDetail = findOrderDetail(code);
        if (orderDetail == null) {
            Toast.makeText(this, "未找到该单号", Toast.LENGTH_SHORT).show();
        } else {
            scanOrderModel.orders.remove(orderDetail);
            scanOrderModel.orders.add(0, orderDetail);
            Message msg = mHandle.obtainMessage(UPDATE_LIST);
            mHandle.sendMessage(msg);
        }
    }

    /**
     * Handles one scanned piece in three cases: an unknown order is saved with one loaded piece; a
     * piece number already present just moves the row up; a new piece on a known order is saved as
     * a grown copy.
     */
    private void addGodsByCode(String orderCode, String no, int count) {
        ScanOrderModel.OrderDetail orderDetail = findOrderDetail(orderCode);
        if (orderDetail == null) {
            //未添加
            orderDetail = new ScanOrderModel.OrderDetail();
            orderDetail.orderCode = orderCode;
            orderDetail.loadingNumber = 1;
            orderDetail.cargoNumber = count;
            orderDetail.isNew = true;
            orderDetail.barCodeList = new ArrayList<>();
            orderDetail.barCodeList.add(no);
            saveLoad(orderDetail);
        } else {
            // The same piece scanned twice is not sent to the server again; the row is only moved
            // to the top.
            if (isNoAdded(orderDetail.barCodeList, no)) {
                //已经添加
                scanOrderModel.orders.remove(orderDetail);
                scanOrderModel.orders.add(0, orderDetail);
                updateList();
            } else {
                //添加
                ScanOrderModel.OrderDetail temp = new ScanOrderModel.OrderDetail();
                temp.barCodeList = new ArrayList<>(orderDetail.barCodeList);
                temp.cargoNumber = orderDetail.cargoNumber;
                temp.loadingNumber = orderDetail.loadingNumber;
                temp.orderBarCode = orderDetail.orderBarCode;
                temp.orderCode = orderDetail.orderCode;
                temp.track_code = orderDetail.track_code;
                temp.unique_order_code = orderDetail.unique_order_code;
                temp.barCodeList.add(no);
                temp.loadingNumber++;
                scanOrderModel.orders.remove(orderDetail);
                scanOrderModel.orders.add(0, orderDetail);
                saveLoad(temp);
                updateList();
            }
        }
    }


    /**
     * Called after the server accepted a save: any row with the same order code is replaced by the
     * saved detail, which is placed at the top.
     */
    private void onScanSucceed(ScanOrderModel.OrderDetail orderDetail) {
        ScanOrderModel.OrderDetail temp = findOrderDetail(orderDetail.orderCode);
        if (temp != null)
            scanOrderModel.orders.remove(temp);
        scanOrderModel.orders.add(0, orderDetail);
        updateList();
    }

    /**
     * Sends UPDATE_LIST, so the adapter refresh and the totals recount happen together on the main
     * thread.
     */
    private void updateList() {
        Message msg = mHandle.obtainMessage(UPDATE_LIST);
        mHandle.sendMessage(msg);
    }

    /**
     * Prepares one row for the whole count and shows a count dialog; the row is sent through
     * saveLoad only when the dialog confirms.
     */
    private void addCodeByCount(String orderCode, int count) {
        final ScanOrderModel.OrderDetail orderDetail = new ScanOrderModel.OrderDetail();
        orderDetail.orderCode = orderCode;
        orderDetail.loadingNumber = 1;
        orderDetail.cargoNumber = count;
        orderDetail.isNew = true;
        // One dialog instance is reused; setData runs even when the dialog is already open, and in
        // that case show is skipped.
        if (dialog == null) {
            dialog = new CountInputDialog(this);
        }
        dialog.setData(orderDetail, new CountInputDialog.Callback() {
            @Override
            public void onConfirm() {
                saveLoad(orderDetail);
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Returns true only when no equals an entry of nos; a null or empty list returns false.
     */
    private boolean isNoAdded(List<String> nos, String no) {
        if (nos == null || nos.size() == 0) {
            return false;
        }
        for (String noTemp : nos) {
            if (no.equals(noTemp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear search that returns the first row whose orderCode equals the given code, or null when
     * there is none.
     */
    private ScanOrderModel.OrderDetail findOrderDetail(String orderCode) {
        if (scanOrderModel.orders.size() != 0) {
            for (ScanOrderModel.OrderDetail o : scanOrderModel.orders) {
                if (o.orderCode.equals(orderCode)) {
                    return o;
                }
            }
        }
        return null;
    }


    /**
     * Draws one GoodsItem per entry of scanOrderModel.orders; the row count follows that list
     * directly, so the list must only change on the main thread.
     */
    public class GoodsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return scanOrderModel.orders.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns no item and id 0; callers use positions into scanOrderModel.orders instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Recycled views are GoodsItem instances and are refilled in place.
            if (view == null) {
                view = new GoodsItem(LoadUpActivity.this);
            }
            ((GoodsItem) view).setData(scanOrderModel.orders.get(position), type, new GoodsItem.Callback() {
                @Override
                public void onDeleteClick(final ScanOrderModel.OrderDetail data, int type) {
                    // Type 1 asks for confirmation and then deletes the order on the server; any
                    // other type opens the order detail.
                    if (type == 1) {
                        if (confirmlDialog == null) {
                            confirmlDialog = new ConfirmlDialog(LoadUpActivity.this);
                        }
                        // The callback is replaced on each tap, so confirming deletes the row that
                        // was tapped last.
                        confirmlDialog.setCallback(new ConfirmlDialog.Callback() {
                            @Override
                            public void onConfirm() {
                                deleteOrder(data);
                            }
                        });

                        if (!confirmlDialog.isShowing()) {
                            confirmlDialog.show();
                        }
                    } else {
                        getOrderDetail(data);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Sends one row to the server in a fresh ScanOrderModel that carries this vehicle's header,
     * after checking network and login; success hands the row to onScanSucceed.
     */
    public void saveLoad(final ScanOrderModel.OrderDetail detail) {

        if (!isNetworkConnected()) {
            toast(R.string.network_not_connected);
        } else if (!isLogin()) {
            toast(R.string.user_null);
            forward(LoginActivity.class);
        } else {
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint("http://m.freight.example/")
                    .build();
            IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
            Map<String, String> options = new HashMap<String, String>();
            final ScanOrderModel tempModel = new ScanOrderModel();
            tempModel.orders = new ArrayList<>();
            tempModel.vehicleRecordCode = scanOrderModel.vehicleRecordCode;
            tempModel.vehiclePhone = scanOrderModel.vehiclePhone;
            tempModel.arriveSiteCode = scanOrderModel.arriveSiteCode;
            tempModel.userCode = scanOrderModel.userCode;
            tempModel.sitesCode = scanOrderModel.sitesCode;
            tempModel.licenseNumber = scanOrderModel.licenseNumber;
            tempModel.vehiclePhone = scanOrderModel.vehiclePhone;
            tempModel.orders.add(detail);
            // Joins the piece numbers with commas into orderBarCode, e.g. ["001","002"] becomes
            // "001,002"; a null or empty list leaves orderBarCode as it was.
            if (detail.barCodeList != null && detail.barCodeList.size() > 0) {
                String temp = null;
                for (String s : detail.barCodeList) {
                    if (temp == null) {
                        temp = s;
                    } else {
                        temp = temp + "," + s;
                    }
                }
                detail.orderBarCode = temp;
            }
            if (tempModel.orders.size() == 0) {
                Toast.makeText(this, "未增加货物", Toast.LENGTH_SHORT).show();
            } else {
                // Serialized after the join, because tempModel holds the same detail object and
                // orderBarCode must be set before toJson reads it.
                options.put("data", new Gson().toJson(tempModel));
                loading(true);
                iOrderApi.saveLoad(options, new retrofit.Callback<CommonResultModel>() {
                    @Override
                    public void success(CommonResultModel result, Response response) {
                        loading(false);
                        String returnCode = result.returnCode;
                        // A missing or non-SUCCESS returnCode shows the server message and leaves
                        // the list unchanged.
                        if (returnCode == null || !"SUCCESS".equals(returnCode)) {
                            ToolAlert.toastShort(result.message);
                            return;
                        } else {
                            onScanSucceed(detail);
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        loading(false);
                        toast(R.string.http_exception_error);
                    }
                });
            }
        }
    }

    /**
     * Fetches the rows already loaded for this vehicle record, after checking network and login;
     * Retrofit delivers the callback on the main thread, so the list can be changed there.
     */
    public void getUploadInfo() {
        if (!isNetworkConnected()) {
            toast(R.string.network_not_connected);
        } else if (!isLogin()) {
            toast(R.string.user_null);
            forward(LoginActivity.class);
        } else {
            loading(true);
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint("http://m.freight.example/")
                    .build();
            IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
            iOrderApi.getLoadUpInfo(scanOrderModel.vehicleRecordCode, new retrofit.Callback<LoadUpInfoModel>() {
                @Override
                public void success(LoadUpInfoModel model, Response response) {
                    loading(false);
                    String returnCode = model.returnCode;
                    if (returnCode == null || !"SUCCESS".equals(returnCode)) {
                        ToolAlert.toastShort(model.message);
                        return;
                    }
                    // Server rows are appended in the order received after any rows already in the
                    // list; an empty reply adds nothing.
                    if (model.list != null && model.list.size() > 0) {
                        for (LoadUpInfoModel.LoadUpInfo info : model.list) {
                            ScanOrderModel.OrderDetail orderDetail = new ScanOrderModel.OrderDetail();
                            orderDetail.orderCode = info.order_code;
                            orderDetail.loadingNumber = info.loading_order_number;
                            orderDetail.cargoNumber = info.cargo_number;
                            orderDetail.track_code = info.track_code;
                            orderDetail.unique_order_code = info.unique_order_code;

                            orderDetail.isNew = false;
                            orderDetail.barCodeList = new ArrayList<String>();
                            // loading_serial_number holds the piece numbers as a comma-separated
                            // string; they are split back into barCodeList so that isNoAdded can
                            // recognise pieces scanned again.
                            if (info.loading_serial_number != null && info.loading_serial_number.length() > 0) {
                                String barcodes[] = info.loading_serial_number.split(",");
                                if (barcodes.length > 0) {
                                    for (int i = 0; i < barcodes.length; i++) {
                                        orderDetail.barCodeList.add(barcodes[i]);
                                    }
                                }
                            }
                            scanOrderModel.orders.add(orderDetail);
                        }
                        // Only the adapter is refreshed here; the totals keep the values from
                        // initView until the next UPDATE_LIST.
                        mAdaper.notifyDataSetChanged();
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    loading(false);
                    toast(R.string.http_exception_error);
                }
            });
        }
    }

    @OnClick(R.id.tv_modify)
    public void onViewClicked() {
        if (isModify) {
            SiteSelectDialog dialog = new SiteSelectDialog(this);
            dialog.setData(coopersTemp);
            dialog.setCallback(new SiteSelectDialog.Callback() {
                @Override
                public void onItemSelect() {
                    tv_modify.setText("保存");
                    isModify = false;
                    // Rebuilt from the selected flags; for example, selected sites A (code a1) and
                    // B (code b1) give names "A,B" and codes "a1,b1".
                    passCodes = "";
                    passNames = "";
                    for (CooperativeSiteInfo info : coopersTemp) {
                        if (info.isSelect) {
                            if (TextUtils.isEmpty(passNames)) {
                                passNames += info.getSitesName();
                                passCodes += info.getCooperativeSiteCode();
                            } else {
                                passNames += "," + info.getSitesName();
                                passCodes += "," + info.getCooperativeSiteCode();
                            }
                        }
                    }
                    tvPass.setText(passNames);
                }
            });
            dialog.show();
        } else {
            savePass();
        }
    }

    /**
     * Sends the comma-joined pass-site codes and names for this vehicle record; only on SUCCESS
     * does the label go back to modify, so after a failure the next click retries the save.
     */
    private void savePass() {
        loading(true);
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://m.freight.example/")
                .build();
        IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
        iOrderApi.modifyPass(scanOrderModel.vehicleRecordCode, passCodes, passNames, new retrofit.Callback<CommonResultModel>() {
            @Override
            public void success(CommonResultModel result, Response response) {
                loading(false);
                String returnCode = result.returnCode;
                if (returnCode == null || !"SUCCESS".equals(returnCode)) {
                    ToolAlert.toastShort(result.message);
                    return;
                }
                tv_modify.setText("修改");
                isModify = true;
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                loading(false);
                toast(R.string.http_exception_error);
            }
        });
    }

    /**
     * coopersTemp is filled in onCreate and shared with the site chooser, which sets the isSelect
     * flags that onViewClicked reads.
     */
    private List<CooperativeSiteInfo> coopersTemp;
    private String passCodes = null;
    private String passNames = null;

    /**
     * Removes one loaded order on the server, after checking network and login, then drops the row
     * locally.
     */
    private void deleteOrder(final ScanOrderModel.OrderDetail data) {
        if (!isNetworkConnected()) {
            toast(R.string.network_not_connected);
        } else if (!isLogin()) {
            toast(R.string.user_null);
            forward(LoginActivity.class);
        } else {
            loading(true);
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint("http://m.freight.example/")
                    .build();
            IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);

            Map<String, String> options = new HashMap<String, String>();
            UserBean user = BaseApp.gainContext().getUserInfo();
            // One order's codes go into keys with plural names, together with the user, site and
            // vehicle record codes.
            options.put("cargoCodes", data.orderCode);
            options.put("sitesCode", user.sitesCode);
            options.put("trackCodes", data.track_code);
            options.put("uniqueOrderCodes", data.unique_order_code);
            options.put("userCode", user.getCode());
            options.put("vehicleRecordCode", scanOrderModel.vehicleRecordCode);
            iOrderApi.deleteLoadUp(options, new retrofit.Callback<CommonOrderModel>() {

                @Override
                public void success(CommonOrderModel model, Response response) {
                    loading(false);
                    String returnCode = model.returnCode;
                    if (returnCode == null || !"SUCCESS".equals(returnCode)) {
                        ToolAlert.toastShort(model.message);
                        return;
                    }
                    // Removal is by reference, so it drops the exact row the user confirmed even
                    // if another row has the same order code.
                    scanOrderModel.orders.remove(data);
                    Message msg = mHandle.obtainMessage(UPDATE_LIST);
                    mHandle.sendMessage(msg);
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    loading(false);
                    toast(R.string.http_exception_error);
                }
            });


        }
    }

    /**
     * Fetches full details for one order and shows them in a dialog, after checking network and
     * login.
     */
    private void getOrderDetail(ScanOrderModel.OrderDetail data) {
        if (!isNetworkConnected()) {
            toast(R.string.network_not_connected);
        } else if (!isLogin()) {
            toast(R.string.user_null);
            forward(LoginActivity.class);
        } else {
            loading(true);
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint("http://m.freight.example/")
                    .build();
            IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);

            iOrderApi.getOrderDetail(data.orderCode, new retrofit.Callback<OrderDetailModel>() {

                @Override
                public void success(OrderDetailModel model, Response response) {
                    loading(false);
                    String returnCode = model.returnCode;
                    // A SUCCESS reply with an empty list is treated as an error and shows the
                    // server message.
                    if (returnCode == null || !"SUCCESS".equals(returnCode) || model.list == null || model.list.size() <= 0) {
                        ToolAlert.toastShort(model.message);
                        return;
                    }
                    // The dialog is created once and reused; only the first entry of the returned
                    // list is shown.
                    if (orderDetailDialog == null) {
                        orderDetailDialog = new OderDetailDialog(LoadUpActivity.this);
                    }
                    orderDetailDialog.setData(model.list.get(0));
                    if (!orderDetailDialog.isShowing()) {
                        orderDetailDialog.show();
                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    loading(false);
                    toast(R.string.http_exception_error);
                }
            });


        }
    }

}
