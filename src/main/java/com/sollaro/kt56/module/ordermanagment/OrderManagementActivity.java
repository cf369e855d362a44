/*
 * Shows a paged, pull-to-refresh list of waybills, with an order-code search and a filter chosen
 * on the OrderScreening screen, and opens OrderDetailActivtiy for a tapped row. Requests go to
 * OrderManagementPresenter: by page and size for the plain list, or by a query map when options
 * holds a search or filter. Replies come back through refreshListView, which appends rows and
 * records the total. pageNo, total and options are shared by pull-down, pull-up, search and
 * filter, so every page-1 path resets pageNo and clears the rows first.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.adapter.OrderManagementAdapter;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.OrderBean;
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

public class OrderManagementActivity extends BaseActivity implements IOrderManagement {

    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    @Bind(R.id.et_search_text)
    EditText et_search_text;

    private ListView actualListView;

    private OrderManagementAdapter mAdapter;

    /**
     * The backing list is handed to the adapter and changed in place.
     */
    private List<OrderBean> mListItems;

    /**
     * The 1-based page of the last request, raised by one on each pull-up.
     */
    private int pageNo = 1;

    private int pageSize = 10;

    /**
     * The total from the latest reply. While it is 0, pull-up paging has no limit.
     */
    private long total = 0;

    /** The filter or search of the rows shown, null for the plain list; the next page keeps it. */
    private Map<String, String> options;

    private OrderManagementPresenter orderManagementPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_managment);
        ButterKnife.bind(this);

        orderManagementPresenter = new OrderManagementPresenter(this);

        // initView issues the first loadDatas request, so the presenter must exist before it runs.
        initView();
        initListener();


    }

    protected void initView() {
        title.setTitle("运单管理");
        // The right-hand title text is the filter button, which initListener wires to
        // OrderScreening.
        title.setRightText("筛选");
        title.setRightTextVisible(true);

        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        actualListView = pullRefreshList.getRefreshableView();

        mListItems = new ArrayList<OrderBean>();
        mAdapter = new OrderManagementAdapter(mListItems, this);
        actualListView.setAdapter(mAdapter);

        orderManagementPresenter.loadDatas(pageNo, pageSize);
    }

    protected void initListener() {

        //刷新监听
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mListItems.clear();
                mAdapter.notifyDataSetChanged();

                pageNo = 1;
                // Clearing options makes later pull-ups page the plain list again.
                options = null;

                orderManagementPresenter.loadDatas(pageNo, pageSize);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // With total 42 and pageSize 10, pages 1 to 5 load; the next pull-up stops because
                // 5 * 10 >= 42. A total of 0 never stops paging.
                if (total != 0 && pageNo * pageSize >= total) {
                    ToolAlert.toastShort("已经加载到底部");
                    // refreshListView ends the refresh only after a request, so this branch ends
                    // it itself after one second.
                    pullRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    pageNo++;
                    if (options != null) {
                        // The stored query map is changed in place, so options always carries the
                        // page last requested.
                        options.put("page", pageNo + "");
                        orderManagementPresenter.loadDatas(options);
                    } else {
                        orderManagementPresenter.loadDatas(pageNo, pageSize);
                    }
                }
            }
        });

        //ListView点击监听
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // One is subtracted from position to reach mListItems, so the row at position 1 is
                // item 0.
                OrderBean order = mListItems.get(position - 1);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("order", order);
                overlay(OrderDetailActivtiy.class, mBundle);
            }
        });

        //筛选按钮监听
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderManagementActivity.this, OrderScreening.class);
                startActivityForResult(intent, 10001);
            }
        });

    }

    @Override
    public void refreshListView(List orderList, long total) {

        // Each reply replaces total and appends rows, which is why callers clear mListItems before
        // page-1 requests.
        this.total = total;

        if (orderList != null) {
            mListItems.addAll(orderList);
            mAdapter.notifyDataSetChanged();
        }
        pullRefreshList.onRefreshComplete();

        if (actualListView.getEmptyView() == null) {
            LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout emptyllyt = (LinearLayout) mInflater.inflate(
                    R.layout.ui_xlistview_empty, null);
            // Unlike the release list, the whole inflated layout becomes the empty view.
            pullRefreshList.setEmptyView(emptyllyt);
        }
    }


    @Override
    public void removeItem(int index) {
        // index must lie within mListItems, or remove throws IndexOutOfBoundsException.
        mListItems.remove(index);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshNewList() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. Any returned intent triggers a filtered reload with page 1.
        if (requestCode == 10001 && data != null) {
            String consigneename, consigneephone, shippername, shipperphone, createtime, CONSIGNEEPAY, SHIPMENTSPAY;
            String str_stutus;

            consigneename = data.getStringExtra("consigneename");
            consigneephone = data.getStringExtra("consigneephone");
            shippername = data.getStringExtra("shippername");
            shipperphone = data.getStringExtra("shipperphone");
            createtime = data.getStringExtra("createtime");

            CONSIGNEEPAY = data.getStringExtra("CONSIGNEEPAY");
            SHIPMENTSPAY = data.getStringExtra("SHIPMENTSPAY");

            str_stutus = data.getStringExtra("search_historyDeliveryList_collection_delivery_status");

            options = new HashMap<>();

            // The query starts at page 1 with pageSize rows; pull-up later rewrites only the page
            // entry.
            options.put("page", "1");
            options.put("rows", pageSize + "");

            // Only the user code is sent here; this query carries no site code.
            options.put("userCode", BaseApp.gainContext().getUserInfo().getCode());

            options.put("search_historyDeliveryList_consigneeName", consigneename);
            options.put("search_historyDeliveryList_consigneePhone", consigneephone);
            options.put("search_historyDeliveryList_shipmentsName", shippername);
            options.put("search_historyDeliveryList_shipmentsPhone", shipperphone);
            options.put("search_historyDeliveryList_beginDate", createtime);

            options.put("CONSIGNEEPAY", CONSIGNEEPAY);
            options.put("SHIPMENTSPAY", SHIPMENTSPAY);

            // The status is sent under the same key name the filter screen used for its extra.
            options.put("search_historyDeliveryList_collection_delivery_status", str_stutus);
            // pageNo returns to 1, so the next pull-up asks for page 2 of this filter.
            pageNo = 1;

            // Rows are cleared before loading because replies are appended.
            mListItems.clear();
            orderManagementPresenter.loadDatas(options);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 搜索框按钮点击事件
    @OnClick(R.id.iv_search)
    void searchOn() {
        String orderCode = et_search_text.getText().toString();
        // A blank code shows a toast and keeps the current rows and query.
        if (ToolString.isEmpty(orderCode)) {
            toast("请输入货号！");
        } else {
            pageNo = 1;

            mListItems.clear();
            // A search replaces any filter in options, so pull-up continues the search.
            options = new HashMap<>();
            options.put("page", pageNo + "");
            options.put("rows", pageSize + "");
            options.put("userCode", BaseApp.gainContext().getUserInfo().getCode());
            options.put("search_historyDeliveryList_short_order_code", orderCode);
            orderManagementPresenter.loadDatas(options);
        }
    }
}
