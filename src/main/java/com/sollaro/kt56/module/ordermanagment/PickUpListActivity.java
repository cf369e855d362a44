/*
 * Shows a paged list of orders waiting for pickup and lets the user mark one as picked up.
 * onResume and pull-down both clear the list and ask UnStartPresenter for page 1. Pull-up asks for
 * the next page until the loaded count reaches the reported total, and each page that arrives
 * through refreshListView is appended. Confirming a pickup on a row sends a request through
 * Retrofit and, on success, reloads from page 1. These paths share pageNo, total and mListItems.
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
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.CommonOrderModel;
import com.sollaro.kt56.model.bean.CommonResultModel;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.module.dialog.ConfirmlDialog;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PickUpListActivity extends BaseActivity implements IOrderManagement {

    @Bind(R.id.title) MyTitleLayout title;
    @Bind(R.id.pull_refresh_list) PullToRefreshListView pullRefreshList;

    private UnstartAdapter mAdapter;
    private ListView actualListView;
    private List<CommonOrderModel.OrderInfo> mListItems;
    private UnStartPresenter unStartPresenter;
    /**
     * Created on first use and reused for every row; its callback is replaced on each tap, so
     * confirming always acts on the most recently tapped order.
     */
    private ConfirmlDialog confirmlDialog = null;

    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Total record count from the last response; while it is 0, the pull-up check never stops a
     * request.
     */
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
        title.setTitle("待接车记录");
        title.setRightTextVisible(true);

        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        actualListView = pullRefreshList.getRefreshableView();
         
        mListItems = new ArrayList<CommonOrderModel.OrderInfo>();
        // The adapter calls this callback with a row's order when that pickup is to be finished;
        // the user must confirm in the dialog before doPickFinish runs.
        mAdapter = new UnstartAdapter(mListItems, PickUpListActivity.this, 1, new UnstartAdapter.ViewHolder.Callback() {
            @Override
            public void onPickFinish(final CommonOrderModel.OrderInfo info) {
                if (confirmlDialog == null) {
                    confirmlDialog = new ConfirmlDialog(PickUpListActivity.this);
                }
                confirmlDialog.setHintText("确定要完成接车么？");
                confirmlDialog.setCallback(new ConfirmlDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        doPickFinish(info);
                    }
                });
                // The isShowing check keeps a second tap from showing the same dialog twice.
                if(!confirmlDialog.isShowing()) {
                    confirmlDialog.show();
                }
            }
        });
        actualListView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load as well; returning
        // from AddUnstartOrder likewise reloads from page 1.
        mListItems.clear();
        pageNo = 1;
        unStartPresenter.loadPickUpDatas(pageNo, pageSize);
    }

    protected void initListener() {
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                mListItems.clear();
                // Notifying right after the clear empties the visible list while the new page-1
                // request is pending.
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                unStartPresenter.loadPickUpDatas(pageNo, pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载更多
                /**
                 * 总记录数不为0且已加载的条数不小于总记录数时，不请求新数据
                 */
                if (total != 0 && pageNo * pageSize >= total) {
                    // Example with pageSize 10 and total 25: after page 2, 20 < 25, so page 3 is
                    // fetched; after page 3, 30 >= 25, so no request is made and the refresh
                    // indicator is closed after a one-second delay.
                    ToolAlert.toastShort("已经加载到底部");
                    pullRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    // pageNo is raised before the request, so it already names the page being
                    // loaded.
                    pageNo ++;
                    unStartPresenter.loadPickUpDatas(pageNo, pageSize);
                }
            }
        });

        title.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PickUpListActivity.this, AddUnstartOrder.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Receives one loaded page and the total count. The page is appended to what is already
     * listed, so a fresh load depends on mListItems being cleared first; a null page still stores
     * the total and ends the refresh state.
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
        //初始化ListView为空的视图
        if (actualListView.getEmptyView() == null) {
            // The empty view is set up only after the first response and only once, since later
            // calls find it already present; only the child with id empty is handed to the list.
            LinearLayout emptyLayout = (LinearLayout) ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_xlistview_empty, null);
            final View emptyView = emptyLayout.findViewById(R.id.empty);
            pullRefreshList.setEmptyView(emptyView);
        }
    }

    @Override
    public void removeItem(int index) {
        // index must be a valid position in mListItems, or List.remove throws
        // IndexOutOfBoundsException.
        mListItems.remove(index);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshNewList() {
    }

    private void doPickFinish(CommonOrderModel.OrderInfo data) {

        // Returns before any request when offline, and sends the user to LoginActivity when not
        // logged in.
        if (!isNetworkConnected()) {
            toast(R.string.network_not_connected);
            return;
        }

        if (!isLogin()) {
            toast(R.string.user_null);
            forward(LoginActivity.class);
            return;
        }

        // loading(true) is matched by loading(false) in both the success and failure callbacks.
        loading(true);

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://m.example/")
                .build();

        IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
        Map<String, String> options = new HashMap<String, String>();
        UserBean user = BaseApp.gainContext().getUserInfo();
        // The request identifies the order by its code and adds the logged-in user's site code and
        // user code.
        options.put("vehicleRecordCode", data.code);
        options.put("sitesCode", user.sitesCode);
        options.put("userCode", user.getCode());
        iOrderApi.doPickUpFinish(options, new retrofit.Callback<CommonResultModel>() {
            @Override
            public void success(CommonResultModel model, Response response) {
                loading(false);
                String returnCode = model.returnCode;
                // Only a returnCode of "SUCCESS" counts as done; any other value, including null,
                // shows the server's message and leaves the list unchanged.
                if (returnCode != null && "SUCCESS".equals(returnCode)) {
                    //刷新列表，页面重新到1
                    mListItems.clear();
                    pageNo = 1;
                    unStartPresenter.loadPickUpDatas(pageNo, pageSize);
                } else {
                    ToolAlert.toastShort(model.message);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Retrofit reports network and HTTP errors here; the list is left as it was.
                loading(false);
                toast(R.string.http_exception_error);
            }
        });

    }
}
