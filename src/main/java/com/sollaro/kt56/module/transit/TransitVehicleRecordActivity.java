/*
 * Shows a paged list of vehicle transit records, ten per page, loaded through the presenter.
 * Pulling down reloads from page 1, and pulling up fetches the next page until pageNo*pageSize
 * reaches total. onCreate binds the views and creates the presenter. initView then attaches the
 * adapter over mListItems and requests page 1, and initListener wires refresh and item clicks.
 * Results come back through refreshListView, which appends rows and records total. Tapping a row
 * opens the detail list for that record's code, and any return from it reloads from page 1.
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
import com.sollaro.kt56.adapter.TransitVehicleRecordAdapter;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.model.bean.VehicleRecordBean;
import com.sollaro.kt56.presenter.TransitVehicleRecordPresenter;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 中转接单列表模块
 *
 */
public class TransitVehicleRecordActivity extends BaseActivity implements ITransitVehicleRecordList{
    /**标题视图***/
    @Bind(R.id.title)
    MyTitleLayout title;
    /**下拉刷新控件***/
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;

    //初始化当前页|每訪问1页数据长度|下一页面的最大数量
    private int pageNo = 1, pageSize = 10;
    /**
     * Record count reported by the last refreshListView call; it is 0 before the first answer, and
     * the pull-up check treats 0 as still having more pages.
     */
    private long total = 0;

    TransitVehicleRecordPresenter transitVehicleRecordPresenter;

    /**对象类表**/
    private ListView actualListView;
    /**
     * Backing list handed to mAdapter, so rows are added or cleared here and then announced with
     * notifyDataSetChanged.
     */
    private List<VehicleRecordBean> mListItems;
    private TransitVehicleRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transit_vehicle_record_list);
        ButterKnife.bind(this);
        transitVehicleRecordPresenter = new TransitVehicleRecordPresenter(this);
        initView();
        initListener();
    }

    // 初始化标题和控件数值
    protected void initView(){
        title.setTitle("中转接单");
        // 设置上拉、下拉模式
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        actualListView = pullRefreshList.getRefreshableView();

        //初始化数据
        mListItems = new ArrayList<VehicleRecordBean>();
        mAdapter = new TransitVehicleRecordAdapter(mListItems,this);
        actualListView.setAdapter(mAdapter);

        //加载数据
        transitVehicleRecordPresenter.loadDatas(pageNo,pageSize);
    }

    // 初始化控件事件
    protected void initListener(){
        // 重新加载对象类表对象事件
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down empties the rows first so the page-1 results appended by
                // refreshListView replace them rather than duplicate them.
                mListItems.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                transitVehicleRecordPresenter.loadDatas(pageNo,pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example with pageSize 10 and total 25: on page 2, 20 < 25, so page 3 is
                // requested; on page 3, 30 >= 25, so a toast is shown and the pull indicator is
                // closed one second later instead of loading.
                if (total == 0 || pageNo*pageSize < total){
                    pageNo = pageNo + 1;
                    transitVehicleRecordPresenter.loadDatas(pageNo,pageSize);
                }else{
                    ToolAlert.toastShort("已经加载到底部");
                    pullRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                }
            }
        });

        //对象类表点击事件
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // The pull-to-refresh list puts a header row at position 0, so a tap at position 1
                // reads mListItems index 0.
                VehicleRecordBean order = mListItems.get(position - 1);
                Bundle mBundle = new Bundle();
                mBundle.putString("code", order.getCode());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.setClass(TransitVehicleRecordActivity.this, TransitVehicleRecordDetailListActivity.class);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 10001);
            }
        });
    }

    /**
     * Appends the page rather than replacing it, since pull-down and onActivityResult clear the
     * list beforehand; onRefreshComplete runs even when orderList is null, so the indicator always
     * stops.
     */
    @Override
    public void refreshListView(List<VehicleRecordBean> orderList,long total) {
        this.total = total;
        if (orderList != null) {
            mListItems.addAll(orderList);
            mAdapter.notifyDataSetChanged();//刷新列表
        }
        pullRefreshList.onRefreshComplete();

        // The empty view is inflated and set after the first load.
        if (actualListView.getEmptyView() == null) {
            LinearLayout buttonLayout = (LinearLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_xlistview_empty, null);
            View emptyView = buttonLayout.findViewById(R.id.empty);
            pullRefreshList.setEmptyView(emptyView);
        }
    }

    @Override
    public void removeItem(int index){
        mListItems.remove(index);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Ignores requestCode and resultCode: any returning screen clears the rows and reloads page 1
     * from scratch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mListItems.clear();
        mAdapter.notifyDataSetChanged();
        pageNo = 1;
        transitVehicleRecordPresenter.loadDatas(pageNo,pageSize);
    }
}
