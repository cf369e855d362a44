/*
 * Shows a paged list of orders not yet dispatched, with a title action that opens AddUnstartOrder.
 * onResume and pull-down clear the list and request page 1 from UnStartPresenter. Pull-up requests
 * the next page until the loaded count reaches the reported total, and refreshListView appends
 * each page that comes back. These paths share pageNo, total and mListItems.
 */
package com.sollaro.kt56.module.ordermanagment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollaro.kt56.R;
import com.sollaro.kt56.adapter.UnstartAdapter;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.model.CommonOrderModel;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 未发车记录
 */
public class UnStartActivity extends BaseActivity implements IOrderManagement {

    @Bind(R.id.title) MyTitleLayout title;
    @Bind(R.id.pull_refresh_list) PullToRefreshListView pullRefreshList;

    private UnstartAdapter mAdapter;
    private ListView actualListView;
    private List<CommonOrderModel.OrderInfo> mListItems;
    private UnStartPresenter unStartPresenter;

    private int pageNo = 1;
    private int pageSize = 10;
    private long total = 0; //总记录数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unstart);
        ButterKnife.bind(this);
        unStartPresenter = new UnStartPresenter(this);
        initView();
        initListener();
    }

    protected void initView() {
        title.setTitle("未发车记录");
        title.setRightText("新增");
        title.setRightTextVisible(true);

        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        actualListView = pullRefreshList.getRefreshableView();
         
        mListItems = new ArrayList<CommonOrderModel.OrderInfo>();
        // Unlike the pickup list, no row callback is passed to the adapter here.
        mAdapter = new UnstartAdapter(mListItems, UnStartActivity.this);
        actualListView.setAdapter(mAdapter);
        //初始化ListView为空的视图
        LinearLayout emptyLayout = (LinearLayout) ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_xlistview_empty, null);
        // The empty view is set up front, so it can appear before the first page arrives; only the
        // child with id empty is handed to the list.
        final View emptyView = emptyLayout.findViewById(R.id.empty);
        pullRefreshList.setEmptyView(emptyView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so this is the first load, and coming back from
        // AddUnstartOrder reloads from page 1.
        mListItems.clear();
        pageNo = 1;
        unStartPresenter.loadDatas(pageNo, pageSize);
    }

    protected void initListener() {
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                mListItems.clear();
                // Notifying right after the clear empties the visible list while the page-1
                // request is pending.
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                unStartPresenter.loadDatas(pageNo, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载更多
                /**
                 * 总记录数不为0且已加载的条数不小于总记录数时，不请求新数据
                 */
                if (total != 0 && pageNo * pageSize >= total) {
                    // With pageSize 10 and total 10, page 1 already gives 10 >= 10, so pull-up
                    // only shows a toast and closes the indicator after one second; while total is
                    // 0, the check never stops a request.
                    ToolAlert.toastShort("已经加载到底部");
                    pullRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    // pageNo is raised before the call, so it names the page being requested.
                    pageNo ++;
                    unStartPresenter.loadDatas(pageNo, pageSize);
                }
            }
        });

        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UnStartActivity.this, AddUnstartOrder.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Appends the page instead of replacing the list, so a fresh load depends on mListItems being
     * cleared first; a null page still updates total and ends the refresh.
     */
    @Override
    public void refreshListView(List orderList, long total) {
        //记录获取到的总记录数
        this.total = total;
        if (orderList != null) {
            mListItems.addAll(orderList);
            mAdapter.notifyDataSetChanged();
        }
        pullRefreshList.onRefreshComplete();
    }

    @Override
    public void removeItem(int index) {
        // index must be within mListItems, or List.remove throws IndexOutOfBoundsException.
        mListItems.remove(index);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshNewList() {
    }
}
