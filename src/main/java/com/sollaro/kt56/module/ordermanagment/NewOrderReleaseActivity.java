/*
 * Shows a paged, pull-to-refresh list of release entries for the logged-in user and site. The user
 * can narrow it with an order-code search or with the OrderScreening filter screen, and can
 * confirm the release of one entry through a dialog. Requests go to OrderManagementPresenter, and
 * replies arrive through refreshListView, the IOrderManagement callback, which appends rows,
 * stores the total and ends the refresh. pageNo, total and filterOptions are shared by every
 * request path: each page-1 path resets pageNo and clears the rows, and pull-up reuses
 * filterOptions when a search or filter is active.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.adapter.OrderNewReleaseAdapter;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.OrderReleaseBean;
import com.sollaro.kt56.presenter.OrderManagementPresenter;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 放货列表界面
 */
public class NewOrderReleaseActivity extends BaseActivity implements IOrderManagement, View.OnClickListener {

    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    @Bind(R.id.et_search_text)
    EditText et_search_text;

    /**
     * This is the ListView inside pullRefreshList; item clicks and the empty-view check go through
     * it.
     */
    private ListView actualListView;

    private OrderNewReleaseAdapter mAdapter;

    /**
     * The backing list is shared with the adapter and changed in place, so the adapter reflects
     * changes after notifyDataSetChanged.
     */
    private List<OrderReleaseBean> mListItems;

    /**
     * The 1-based page of the last request. Page-1 paths reset it, and pull-up increments it
     * before requesting.
     */
    private int pageNo = 1;

    private int pageSize = 10;

    /**
     * The row count from the last reply. While it is 0, pull-up keeps requesting further pages.
     */
    private long total = 0;

    private OrderManagementPresenter orderManagementPresenter;

    /**
     * Query of the current filter or order-code search, or null when the unfiltered list is shown.
     */
    private Map<String, String> filterOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_order_release);
        ButterKnife.bind(this);

        // The presenter is created before the first getReleaseList call below, which needs it.
        orderManagementPresenter = new OrderManagementPresenter(this);

        title.setTitle("放货");

        // Mode BOTH enables pull-down, which reloads page 1, and pull-up, which fetches the next
        // page; both are handled in initListener.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        actualListView = pullRefreshList.getRefreshableView();

        mListItems = new ArrayList<OrderReleaseBean>();
        mAdapter = new OrderNewReleaseAdapter(mListItems, this);
        // Passes this activity, an OnClickListener, to the adapter. onClick below expects views
        // with id new_release_id tagged with their list position.
        mAdapter.setOnaAddNum(this);
        actualListView.setAdapter(mAdapter);


        // The user code and the site code come from the logged-in user's info. sitesCode is read
        // from a map, so a missing key yields null.
        String userCode = BaseApp.gainContext().getUserInfo().getCode();

        String sitesCode = (String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode");

        // Requests the first page of the unfiltered list; its rows are added in refreshListView.
        orderManagementPresenter.getReleaseList(userCode, sitesCode, pageNo, pageSize);


        initListener();
    }


    protected void initListener() {

        //刷新监听
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing and notifying at once empties the screen before the reply arrives.
                // Dropping filterOptions makes later pull-ups page the unfiltered list.
                mListItems.clear();
                mAdapter.notifyDataSetChanged();
                filterOptions = null;

                pageNo = 1;

                String userCode = BaseApp.gainContext().getUserInfo().getCode();

                String sitesCode = (String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode");

                orderManagementPresenter.getReleaseList(userCode, sitesCode, pageNo, pageSize);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Stops once the requested pages cover total. With total 25 and pageSize 10,
                // pageNo 3 gives 30 >= 25, so nothing more loads. While total is 0 the check is
                // skipped and the next page is always requested.
                if (total != 0 && pageNo * pageSize >= total) {
                    ToolAlert.toastShort("已经加载到底部");
                    // No request is sent on this branch, so refreshListView will not end the
                    // refresh. The delayed call ends it after one second.
                    pullRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    pageNo++;

                    // An active search or filter continues by copying its query with the new page.
                    // filterOptions itself keeps its first page.
                    if (filterOptions != null) {
                        Map<String, String> options = new HashMap<>(filterOptions);
                        options.put("page", pageNo + "");
                        orderManagementPresenter.loadDatas1(options);
                        return;
                    }

                    String userCode = BaseApp.gainContext().getUserInfo().getCode();

                    String sitesCode = (String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode");

                    orderManagementPresenter.getReleaseList(userCode, sitesCode, pageNo, pageSize);

                }
            }
        });

        //ListView点击监听
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                Log.d("22", String.valueOf(position));

                // position runs one row ahead of mListItems, so one is subtracted: position 1
                // opens the first item.
                OrderReleaseBean order = mListItems.get(position - 1);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("order", order);
                // The tapped entry is passed to OrderDetaiNew1Activity as a Serializable under the
                // key "order".
                overlay(OrderDetaiNew1Activity.class, mBundle);
            }
        });

        //筛选按钮监听
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult matches request code 10001 to apply the chosen filter.
                Intent intent = new Intent(NewOrderReleaseActivity.this, OrderScreening.class);
                startActivityForResult(intent, 10001);
            }
        });

    }

    @Override
    public void refreshListView(List orderList, long total) {

        // total is replaced on every reply, filtered or not, and it drives the pull-up end check.
        this.total = total;

        // Rows are appended, never replaced, so every page-1 path clears mListItems before it
        // requests. A null list only ends the refresh.
        if (orderList != null) {
            mListItems.addAll(orderList);
            mAdapter.notifyDataSetChanged();
        }
        pullRefreshList.onRefreshComplete();

        // The empty view is inflated and assigned on the first response.
        if (actualListView.getEmptyView() == null) {
            LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout emptyllyt = (LinearLayout) mInflater.inflate(
                    R.layout.ui_xlistview_empty, null);
            // Only the child with id empty becomes the empty view, not the whole inflated layout.
            View iv = emptyllyt.findViewById(R.id.empty);
            pullRefreshList.setEmptyView(iv);
        }
    }

    @Override
    public void removeItem(int index) {
        // index addresses mListItems directly; an index outside it throws
        // IndexOutOfBoundsException.
        mListItems.remove(index);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshNewList() {
        // The list is cleared without notifying the adapter. The screen changes once
        // refreshListView appends the reply.
        mListItems.clear();
        filterOptions = null;

        pageNo = 1;

        String userCode = BaseApp.gainContext().getUserInfo().getCode();

        String sitesCode = (String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode");

        orderManagementPresenter.getReleaseList(userCode, sitesCode, pageNo, pageSize);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any Intent returned for request 10001 replaces the current query, whatever resultCode
        // is.
        if (requestCode == 10001 && data != null) {
            String consigneename, consigneephone, shippername, shipperphone, createtime, CONSIGNEEPAY, SHIPMENTSPAY;

            // getStringExtra yields null for an absent extra. HashMap keeps such keys in the query
            // with null values.
            consigneename = data.getStringExtra("consigneename");
            consigneephone = data.getStringExtra("consigneephone");
            shippername = data.getStringExtra("shippername");
            shipperphone = data.getStringExtra("shipperphone");
            createtime = data.getStringExtra("createtime");

            CONSIGNEEPAY = data.getStringExtra("CONSIGNEEPAY");

            SHIPMENTSPAY = data.getStringExtra("SHIPMENTSPAY");

            Map<String, String> options = new HashMap<>();

            options.put("page", "1");
            options.put("rows", "20");

            options.put("userCode", BaseApp.gainContext().getUserInfo().getCode());

            options.put("sitesCode", (String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode"));

            options.put("seach_arrivalLibraryList_consigneeName", consigneename);
            options.put("seach_arrivalLibraryList_consigneePhone", consigneephone);
            options.put("seach_arrivalLibraryList_shipmentsName", shippername);
            options.put("seach_arrivalLibraryList_shipmentsPhone", shipperphone);
            options.put("search_historyDeliveryList_beginDate", createtime);


            options.put("CONSIGNEEPAY", CONSIGNEEPAY);
            options.put("SHIPMENTSPAY", SHIPMENTSPAY);
            // pageNo and filterOptions are set together, so a later pull-up asks for page 2 of
            // this filter.
            pageNo = 1;
            filterOptions = options;

            // Old rows are dropped before the request because refreshListView appends.
            mListItems.clear();
            orderManagementPresenter.loadDatas1(options);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 搜索框按钮点击事件
    @OnClick(R.id.iv_search)
    void searchOn() {
        String orderCode = et_search_text.getText().toString();
        // A blank code only shows a toast and leaves the current rows and query unchanged.
        if (ToolString.isEmpty(orderCode)) {
            toast("请输入货号！");
        } else {
            pageNo = 1;

            mListItems.clear();
            String userCode = BaseApp.gainContext().getUserInfo().getCode();

            String sitesCode = (String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode");

            Map<String, String> options = new HashMap<>();
            options.put("page", pageNo + "");
            options.put("rows", pageSize + "");
            options.put("userCode", userCode);
            options.put("sitesCode", sitesCode);
            options.put("seach_arrivalLibraryList_short_order_code", orderCode);
            // Storing the query makes pull-up fetch further pages of the same search.
            filterOptions = options;
            orderManagementPresenter.loadDatas1(options);
        }
    }

    @Override
    public void onClick(View v) {

        // Only views with id new_release_id are handled, and only when their tag is an Integer.
        // Other tags are ignored.
        Object tag = v.getTag();
        switch (v.getId()) {

            case R.id.new_release_id:
                if (tag != null && tag instanceof Integer) {
                    // tag 为列表中的位置
                    Log.d("tag", "ceshi____" + tag);
                    int postition = (int) tag;

                    // The tag indexes mListItems directly, without the one-row offset that item
                    // clicks use.
                    final OrderReleaseBean order = mListItems.get(postition);

                    final String userCode = BaseApp.gainContext().getUserInfo().getCode();
                    final String sitesCode = (String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode");


                    AlertDialog.Builder customizeDialog =
                            new AlertDialog.Builder(this);

                    final View dialogView = LayoutInflater.from(this)
                            .inflate(R.layout.my_dialog_view, null);


                    //显示提付应收
                    TextView edit_text = (TextView) dialogView.findViewById(R.id.dialog100);
                    edit_text.setText("提付应收:" + String.valueOf(order.getCONSIGNEE_PAY()));

                    //显示代收货款应收
                    TextView edit_text1 = (TextView) dialogView.findViewById(R.id.dialog101);
                    edit_text1.setText("代收货款应收:" + String.valueOf(order.getCOLLECTION_DELIVERY()));

                    //显示应收合计:
                    TextView edit_text2 = (TextView) dialogView.findViewById(R.id.dialog102);

                    // Both amounts are converted to float through their string form: 12.5 and 100
                    // give a total of 112.5. A form that does not parse, such as "null", makes
                    // parseFloat throw NumberFormatException.
                    float sum = Float.parseFloat(String.valueOf(order.getCONSIGNEE_PAY())) + Float.parseFloat(String.valueOf(order.getCOLLECTION_DELIVERY()));

                    edit_text2.setText("应收合计:" + String.valueOf(sum));

                    //显示是否回单
                    TextView edit_text3 = (TextView) dialogView.findViewById(R.id.dialog103);

                    // An IS_RETURN of 1 shows yes and 0 shows no; any other value leaves the
                    // answer blank.
                    if (order.getIS_RETURN() == 1) {
                        edit_text3.setText("是否回单:是");
                    } else if (order.getIS_RETURN() == 0) {
                        edit_text3.setText("是否回单:否");
                    } else {
                        edit_text3.setText("是否回单:");
                    }

                    customizeDialog.setTitle("确定放货?");
                    customizeDialog.setView(dialogView);
                    // The close button has an empty handler; AlertDialog dismisses itself when
                    // either button is pressed.
                    customizeDialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    customizeDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Confirming sends the release request for this entry, with both
                            // amounts as strings. The list itself is not changed here.
                            orderManagementPresenter.getReleaseAction(userCode, sitesCode, order.getCARGO_CODE(), order.getUNIQUE_ORDER_CODE(),
                                    String.valueOf(order.getCONSIGNEE_PAY()),
                                    String.valueOf(order.getCOLLECTION_DELIVERY()), order.getTRACK_CODE());
                        }
                    });
                    customizeDialog.show();


                }
                break;
        }
    }


}
