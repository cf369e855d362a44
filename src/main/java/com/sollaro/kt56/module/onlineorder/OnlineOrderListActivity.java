/*
 * Shows a paged, pull-to-refresh list of online orders requested through OnlineOrderListPresenter,
 * and refreshListView appends each page it receives. Pulling down clears the list and reloads page
 * one with no filter. Pulling up requests the next page, using either plain paging or the filter
 * map built from the screening screen's result. Rows open OnlineOrderRecordActivity with the order
 * and its index, and when that screen returns an index the row is removed. pageNo, total and
 * options are state shared by the refresh listener, the result handler and refreshListView.
 */
package com.sollaro.kt56.module.onlineorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.adapter.OnlineOrderListAdapter;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.OnlineOrderBean;
import com.sollaro.kt56.module.ordermanagment.OrderScreening;
import com.sollaro.kt56.presenter.OnlineOrderListPresenter;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网上订单列表
 */

public class OnlineOrderListActivity extends BaseActivity implements IOnlineOrderList, View.OnClickListener {


    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    private OnlineOrderListPresenter onlineOrderListPresenter;
    private List<OnlineOrderBean> mListItems;
    private OnlineOrderListAdapter mAdapter;
    private ListView actualListView;
    /**
     * One-based page counter holding the last page requested, so pageNo * pageSize is the number
     * of items asked for so far.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Item count reported with the last page; 0 means no count yet, and in that case loading more
     * is never blocked.
     */
    private long total = 0;
    /**
     * Filter parameters from the screening screen; null means plain paging, and a pull-down resets
     * it to null.
     */
    Map<String, String> options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_order_list);
        // Views must be bound before the presenter is created and initView touches title and
        // pullRefreshList.
        ButterKnife.bind(this);
        onlineOrderListPresenter = new OnlineOrderListPresenter(this);
        initView();
        initListener();
    }

    protected void initView() {
        title.setTitle("网上订单");
        title.setRightText("筛选");
        title.setRightTextVisible(true);
        // BOTH enables pulling down to reload and pulling up to load the next page.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        actualListView = pullRefreshList.getRefreshableView();
        mListItems = new ArrayList<>();
        mAdapter = new OnlineOrderListAdapter(mListItems, this);
        actualListView.setAdapter(mAdapter);
        // The adapter receives this activity, whose onClick opens the record screen for a row
        // button tagged with its position.
        mAdapter.setOnaAddNum(this);
        // The first page is requested at once; its rows arrive through refreshListView.
        onlineOrderListPresenter.loadDatas(pageNo, pageSize);
    }

    protected void initListener() {
        //下拉刷新
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The list is emptied before the reload so page one is not appended after stale
                // rows.
                mListItems.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                // Dropping options means a pull-down also clears any active filter.
                options = null;
                onlineOrderListPresenter.loadDatas(pageNo, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //已加载的条数达到服务器返回的总数时不再请求
                if (total != 0 && pageNo * pageSize >= total) {
                    ToolAlert.toastShort("已经加载到底部");
                    // No load is issued on this path, so refreshListView will not close the
                    // indicator; the delayed post closes it instead.
                    pullRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                    return;
                }
                // Incremented before the request, so pageNo names the page being fetched.
                pageNo++;
                if (options != null) {
                    // With a filter active, the page number is written into the filter map and the
                    // map's own row count is used.
                    options.put("page", String.valueOf(pageNo));
                    onlineOrderListPresenter.loadDatas(options);
                } else {
                    onlineOrderListPresenter.loadDatas(pageNo, pageSize);
                }
            }
        });
        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(OnlineOrderListActivity.this, OrderScreening.class);
                // Request code 10002 marks the screening result handled in onActivityResult.
                startActivityForResult(intent,10002);
            }
        });
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 is treated as the first order, so position - 1 indexes mListItems;
                // the same index is sent to the record screen and comes back to remove the row.
                OnlineOrderBean order = mListItems.get(position - 1);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("order", order);
                mBundle.putInt("index", position - 1);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.setClass(OnlineOrderListActivity.this,
                        OnlineOrderRecordActivity.class);
                intent.putExtras(mBundle);
                // Request code 10001 makes onActivityResult remove the returned index.
                startActivityForResult(intent, 10001);
            }
        });
    }


    @Override
    public void refreshListView(List<OnlineOrderBean> orderList, long total) {
        this.total = total;
        if (orderList != null) {
            mListItems.addAll(orderList);
            mAdapter.notifyDataSetChanged();
        }
        pullRefreshList.onRefreshComplete();
        if (actualListView.getEmptyView() == null) {
            View emptyView =
                    ((LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.ui_xlistview_empty, null))
                            .findViewById(R.id.empty);
            // The empty view is inflated and set once, on the first call.
            pullRefreshList.setEmptyView(emptyView);
        }
    }

    @Override
    public void removeItem(int index) {
        // index must be within mListItems; it is the position sent earlier with request 10001.
        mListItems.remove(index);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent are ignored for both request codes.
        if (data != null) {
            if (requestCode == 10001) {
                int index = data.getIntExtra("index", -1);
                // -1 is the default when no index extra was returned, so nothing is removed.
                if (index != -1) {
                    removeItem(index);
                }
            } else if (requestCode == 10002) {
                String consigneename = data.getStringExtra("consigneename");
                String consigneephone = data.getStringExtra("consigneephone");
                String shippername = data.getStringExtra("shippername");
                String shipperphone = data.getStringExtra("shipperphone");
                String createtime = data.getStringExtra("createtime");
                // A new filter map replaces any previous one and restarts at page 1 with 20 rows
                // and the login site's code.
                options = new HashMap<>();
                options.put("page", "1");
                options.put("rows", "20");
                options.put("sitesCode", BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode"));
                options.put("seach_arrivalLibraryList_consigneeName", consigneename);
                options.put("seach_arrivalLibraryList_consigneePhone", consigneephone);
                options.put("search_arrivalLibraryList_shipmentsName", shippername);
                options.put("search_arrivalLibraryList_shipmentsPhone", shipperphone);
                options.put("search_arrivalLibraryList_beginDate", createtime);
                pageNo = 1;
                // The list is cleared so the filtered results replace the current rows when
                // refreshListView appends them.
                mListItems.clear();
                onlineOrderListPresenter.loadDatas(options);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        switch (v.getId()) {
            case R.id.new_release_id:
                // The tag carries the position set on the row button; without an Integer tag the
                // click does nothing.
                if (tag != null && tag instanceof Integer) {
                    int position = (Integer) tag;
                    // Unlike the row click, the tag is already an index into mListItems, so no
                    // offset is subtracted.
                    OnlineOrderBean order = mListItems.get(position);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("order", order);
                    mBundle.putInt("index", position);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    intent.setClass(this,
                            OnlineOrderRecordActivity.class);
                    intent.putExtras(mBundle);
                    startActivityForResult(intent, 10001);
                }
                break;
        }
    }
}
