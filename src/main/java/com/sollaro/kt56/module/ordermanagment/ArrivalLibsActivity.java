/*
 * Shows a paged list of arrival records for the logged-in user and site, loaded through
 * OrderManagementPresenter, which reports back through the IOrderManagement methods. The first
 * page is requested each time the screen resumes and on pull-down. A pull-up asks for the next
 * page until pageNo times pageSize reaches the reported total. A typed order code becomes a filter
 * that later pages keep. A scanned code is cut to 16 characters and looked up as a single arrival
 * record. All loads append to one list that the adapter shares, and refreshListView records the
 * total the paging check relies on.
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
import com.sollaro.kt56.adapter.ArrivalAdapter;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.ArrivalBean;
import com.sollaro.kt56.presenter.OrderManagementPresenter;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.qr.CaptureActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArrivalLibsActivity extends BaseActivity implements IOrderManagement {
    @Bind(R.id.title)
    MyTitleLayout title;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    @Bind(R.id.et_search_text)
    EditText et_search_text;

    /**
     * The ListView wrapped by pullRefreshList; the adapter and the item-click listener are
     * attached to it, not to the wrapper.
     */
    private ListView actualListView;
    /**
     * The same list object is handed to the adapter, so rows added here appear after
     * notifyDataSetChanged. Pages accumulate and are cleared only when page 1 is requested again.
     */
    private List<ArrivalBean> mListItems;
    private ArrivalAdapter mAdapter;
    private OrderManagementPresenter orderManagementPresenter;
    /**
     * One-based number of the page last requested; pageSize is the number of rows asked for per
     * page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private static final int SCANNIN_GREQUEST_CODE = 1;
    /**
     * Row count from the latest response. It stays 0 until a response arrives, and while it is 0
     * pull-up always requests another page.
     */
    private long total = 0;
    /** The order code of the search on screen, or null while the whole list is shown. */
    private String searchCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrivallibs);
        // Must run before initView, which uses title and pullRefreshList, and before initListener;
        // it also attaches the scan and search click handlers.
        ButterKnife.bind(this);
        orderManagementPresenter = new OrderManagementPresenter(this);
        initView();
        initListener();
    }

    protected void initView() {
        title.setTitle("到货库");
        title.setRightText("筛选");
        title.setRightTextVisible(false);

        // BOTH turns on both the pull-down and pull-up callbacks handled in initListener.
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        actualListView = pullRefreshList.getRefreshableView();
        mListItems = new ArrayList<>();
        mAdapter = new ArrivalAdapter(mListItems, this);
        actualListView.setAdapter(mAdapter);
    }

    protected void initListener() {

        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The list is emptied before the request so that refreshListView, which only
                // appends, rebuilds it from page 1.
                mListItems.clear();
                mAdapter.notifyDataSetChanged();
                pageNo = 1;
                // Pulling down drops any search filter and reloads the unfiltered list.
                searchCode = null;
                Map<String, String> options = new HashMap();
                options.put("page", "" + pageNo);
                options.put("rows", "" + pageSize);
                options.put("userCode", BaseApp.gainContext().getUserInfo().getCode());
                options.put("sitesCode",(String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode") );
                orderManagementPresenter.loadArrivalDatas(options);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Example: with total 25 and pageSize 10, pageNo 3 gives 30 >= 25, so nothing is
                // loaded. pageNo 2 gives 20 < 25, so page 3 is requested.
                if (total != 0 && (pageNo * pageSize >= total)) {
                    ToolAlert.toastShort("已经加载到底部");
                    // No request is made in this branch, so the pull-up indicator is ended one
                    // second later by this posted runnable.
                    pullRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullRefreshList.onRefreshComplete();
                        }
                    }, 1000);
                } else {
                    // pageNo is advanced before the request, so it names the page now being
                    // fetched.
                    pageNo++;
                    Map<String, String> options = new HashMap();
                    options.put("page", "" + pageNo);
                    options.put("rows", "" + pageSize);
                    options.put("userCode", BaseApp.gainContext().getUserInfo().getCode());
                    options.put("sitesCode",(String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode") );
                    // Keeps a search active across pages; searchOn sets searchCode, while
                    // pull-down and onResume clear it.
                    if (searchCode != null) {
                        options.put("seach_arrivalLibraryList_short_order_code", searchCode);
                    }
                    orderManagementPresenter.loadArrivalDatas(options);
                }
            }
        });

        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted down by one before indexing, so a tap at position 1
                // opens mListItems.get(0).
                ArrivalBean order = mListItems.get(position - 1);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("order", order);
                overlay(ArrivalDetailActivtiy.class, mBundle);
            }
        });
    }

    @Override
    public void refreshListView(List orderList, long total) {
        // The total is stored even when orderList is null, and the pull-up check reads it.
        this.total = total;
        if (orderList != null) {
            mListItems.addAll(orderList);
            mAdapter.notifyDataSetChanged();
        }
        // Ends the refresh indicator whichever direction started the load.
        pullRefreshList.onRefreshComplete();
        // The empty view is set on the first response; it shows whenever the list has no rows.
        if (actualListView.getEmptyView() == null) {
            LinearLayout emptyLayout = (LinearLayout) (((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.ui_xlistview_empty, null));
            View emptyview = emptyLayout.findViewById(R.id.empty);
            pullRefreshList.setEmptyView(emptyview);
        }
    }

    @Override
    public void removeItem(int index) {
        // The index refers directly to mListItems, with no shift like the one used for item
        // clicks.
        mListItems.remove(index);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshNewList() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 处理扫描结果
            case SCANNIN_GREQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("ordercode");
                    if (!ToolString.isEmpty(result)) {
                        // Only the first 16 characters are used as the order code; a 20-character
                        // result keeps characters 0 to 15, and anything shorter falls through to
                        // the failure toast.
                        if (!ToolString.isEmpty(result) && result.length() >= 16) {
                            String orderCode = result.substring(0, 16);
                            Map<String, String> options = new HashMap();
                            options.put("orderCode", orderCode);
                            options.put("sitesCode",(String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode") );
                            // This looks up a single arrival record by order code and site,
                            // without page or row parameters.
                            orderManagementPresenter.getArrivalBean(options);
                        } else {
                            toast("获取运单号失败,请稍后再试！");
                        }
                    } else {
                        toast("获取运单号失败,请稍后再试！");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate and when returning from the detail or scanner screens,
        // so each return reloads page 1 without a filter.
        mListItems.clear();
        pageNo = 1;
        searchCode = null;
        Map<String, String> options = new HashMap();
        options.put("page", "" + pageNo);
        options.put("rows", "" + pageSize);
        options.put("userCode", BaseApp.gainContext().getUserInfo().getCode());
        options.put("sitesCode",(String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode") );
        orderManagementPresenter.loadArrivalDatas(options);
    }

    @OnClick(R.id.btn_scan)
    void sacn() {
        Intent intent = new Intent();
        intent.setClass(this, CaptureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //启动扫描二维码的Activity
        startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
    }

    @OnClick(R.id.iv_search)
    void searchOn() {
        String orderCode = et_search_text.getText().toString();
        // An empty field only shows a toast; the current list and its paging state are left as
        // they are.
        if (ToolString.isEmpty(orderCode)) {
            toast("请输入货号！");
        } else {
            pageNo = 1;
            mListItems.clear();
            Map<String, String> options = new HashMap();
            options.put("pageNo", "" + pageNo);
            options.put("pageSize", "" + pageSize);
            options.put("userCode", BaseApp.gainContext().getUserInfo().getCode());
            options.put("sitesCode",(String) BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode") );
            options.put("seach_arrivalLibraryList_short_order_code", orderCode);
            // searchCode is saved so that pull-up requests for later pages send the same filter.
            searchCode = orderCode;
            orderManagementPresenter.loadArrivalDatas(options);
        }

    }
}
