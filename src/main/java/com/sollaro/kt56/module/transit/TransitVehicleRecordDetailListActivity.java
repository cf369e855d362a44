/*
 * Lists the detail rows for one record code taken from the starting Intent, loaded ten per page
 * through the presenter with the same pull-down reload and pull-up paging as the record list. Rows
 * whose receive status is empty or "1" are refused on tap, and any other row is sent with its list
 * index to TransitRecordActivity. When that screen returns an index, the row there is marked with
 * status "1" in place, so it stays visible but can no longer be opened. mListItems backs mAdapter,
 * and each change is followed by notifyDataSetChanged.
 */
package com.sollaro.kt56.module.transit;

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
import com.sollaro.kt56.adapter.TransitVehicleRecordDetailAdapter;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.model.bean.VehicleRecordDetailBean;
import com.sollaro.kt56.presenter.TransitVehicleRecordDetailPresenter;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 中转接单模块
 *
 */
public class TransitVehicleRecordDetailListActivity extends BaseActivity implements ITransitVehicleRecordDetailList
{
    /**标题视图***/
    @Bind(R.id.title)
    MyTitleLayout title;
    /**下拉刷新控件***/
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;

    /**初始化当前页|每訪问1页数据长度|下一页面的最大数量***/
    private int pageNo = 1, pageSize = 10;
    /**
     * Total reported by the last load; while it is 0 the pull-up handler keeps asking for more
     * pages.
     */
    private long total = 0;
    /**参数***/
    private String code;

    private TransitVehicleRecordDetailPresenter transitVehicleRecordDetailPresenter;

    /**对象类表***/
    private ListView actualListView;
    private List<VehicleRecordDetailBean> mListItems;
    private TransitVehicleRecordDetailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transit_vehicle_record_detail_list);
        ButterKnife.bind(this);
        transitVehicleRecordDetailPresenter = new TransitVehicleRecordDetailPresenter(this);
        // Read before initView, because initView's first loadDatas call passes code, as does every
        // later page request.
        code = this.getIntent().getStringExtra("code");
        initView();
        initListener();
    }

    /**
     * 初始化标题和控件数值
     */
    protected void initView()
    {
        title.setTitle("中转接单");
        // 设置上拉、下拉模式
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        actualListView = pullRefreshList.getRefreshableView();

        //初始化数据
        mListItems = new ArrayList<VehicleRecordDetailBean>();
        mAdapter = new TransitVehicleRecordDetailAdapter(mListItems,this);
        actualListView.setAdapter(mAdapter);

        //加载数据
        transitVehicleRecordDetailPresenter.loadDatas(pageNo,pageSize,code);
    }

    /**
     * 初始化控件事件
     */
    protected void initListener()
    {
        // 重新加载对象类表对象事件
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                mListItems.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                transitVehicleRecordDetailPresenter.loadDatas(pageNo,pageSize,code);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Example with pageSize 10 and total 12: on page 1, 10 < 12 loads page 2; on page
                // 2, 20 >= 12 shows the bottom-reached toast and closes the indicator after 1000
                // ms.
                if (total == 0 || pageNo*pageSize < total)
                {
                    pageNo = pageNo + 1;
                    transitVehicleRecordDetailPresenter.loadDatas(pageNo,pageSize,code);
                }
                else
                {
                    ToolAlert.toastShort("已经加载到底部");
                    pullRefreshList.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            pullRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                }
            }
        });

        //对象类表点击事件
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
            // Subtracts one for the header row that the pull-to-refresh list places at position 0.
            VehicleRecordDetailBean order = mListItems.get(position - 1);
                // An empty status and "1" are both treated as already received, so the tap only
                // shows the transit_already message.
                if (ToolString.isEmpty(order.getReceive_status()) || "1".equals(order.getReceive_status())) {
                    toast(R.string.transit_already);
                    return;
                }
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("order", order);
            // onActivityResult reads an "index" extra from the result to find which row to update,
            // so the row's mListItems index is sent along.
            mBundle.putInt("index",position - 1);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            intent.setClass(TransitVehicleRecordDetailListActivity.this, TransitRecordActivity.class);
            intent.putExtras(mBundle);
            startActivityForResult(intent, 10001);
            }
        });
    }

    @Override
    public void refreshListView(List<VehicleRecordDetailBean> orderList,long total)
    {
        // Stores total even when orderList is null, and stops the refresh indicator in both cases.
        this.total = total;
        if (orderList != null) {
            mListItems.addAll(orderList);
            mAdapter.notifyDataSetChanged();//刷新列表
        }
        pullRefreshList.onRefreshComplete();

        // The empty view is set on the first answer; later calls find it already present and skip
        // inflation.
        if (actualListView.getEmptyView() == null) {
            LinearLayout buttonLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_xlistview_empty, null);
            View emptyView = buttonLayout.findViewById(R.id.empty);
            pullRefreshList.setEmptyView(emptyView);
        }
    }

    @Override
    public void removeItem(int index){
        // Marks the row as received instead of deleting it, which keeps the other rows' indices
        // unchanged and makes the click handler reject this row from now on.
        mListItems.get(index).setReceive_status("1");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 10001 that carry data are handled; a missing index extra gives
        // -1 and leaves the list untouched.
        if (requestCode == 10001 && data != null) {
            int p = data.getIntExtra("index", -1);
            if (p != -1) {
                removeItem(p);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Result code 10002 is set as this screen is destroyed; the record list's onActivityResult
        // reloads page 1 without checking the code.
        setResult(10002);
        super.onDestroy();
    }
}
