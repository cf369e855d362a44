/*
 * Lists the user's verification items and lets each one that is not yet verified be submitted with
 * a picture. AuthenticationPresenter loads the data and calls back through refreshList,
 * isAlreadyAuthentication and refreshItem. Tapping a row opens SelectPicPopupWindow with request
 * code 10002 and the row index. The returned file path is compressed and sent to the presenter's
 * submit together with that row's bean. mDataList is the single list shared by the adapter, the
 * click handler and the result handler, so every index from clicks, results and refreshItem refers
 * to it.
 */
package com.sollaro.kt56.module.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.adapter.AuthenticationAdapter;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.model.bean.AuthenticationBean;
import com.sollaro.kt56.presenter.AuthenticationPresenter;
import com.sollaro.kt56.utils.ToolBitmap;
import com.sollaro.kt56.utils.ToolString;
import com.sollaro.kt56.widget.MyTitleLayout;
import com.sollaro.kt56.widget.SelectPicPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationActivity extends BaseActivity implements IAuthentication {

    @Bind(R.id.title)
    MyTitleLayout                  title;
    private List<AuthenticationBean> mDataList;
    private AuthenticationAdapter    authenticationAdapter;
    @Bind(R.id.carappvoval_lv)
    ListView                         carappvovalLv;
    private AuthenticationPresenter  authenticationPresenter;

    @Bind(R.id.tv_message)
    TextView               tvMessage;
    @Bind(R.id.llt_auth)
    LinearLayout           lltAuth;
    
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // Views must be bound before initView, because initView writes to title.
        ButterKnife.bind(this);
        initView();
        // initView runs first so that mDataList exists before any presenter callback reaches
        // refreshList or onListItemClick.
        authenticationPresenter = new AuthenticationPresenter(this);
        authenticationPresenter.initAuthenticationList();
    }

    void initView() {
        mDataList = new ArrayList<>();
        title.setTitle("用户认证");

    }

    // Items whose status is "1" are already verified and cannot pick a new picture
    @OnItemClick(R.id.carappvoval_lv)
    void onListItemClick(int pos) {
        if (!"1".equals(mDataList.get(pos).getAuStatus())) {
            Intent intent = new Intent(this, SelectPicPopupWindow.class);
            // The row index travels in the intent; onActivityResult reads "index" back from the
            // result and falls back to 0 when it is absent.
            intent.putExtra("index", pos);
            startActivityForResult(intent, 10002);
        }

    }

    @Override
    public void refreshList(List<AuthenticationBean> list) {
        // A null list leaves the current rows as they are. An empty list clears them.
        if (list != null) {
            mDataList.clear();
            mDataList.addAll(list);
            // A new adapter is built on every refresh. refreshItem calls this adapter, so it
            // expects refreshList to have run at least once.
            authenticationAdapter = new AuthenticationAdapter(mDataList, this);
            carappvovalLv.setAdapter(authenticationAdapter);
        }
    }

    @Override
    public void isAlreadyAuthentication(boolean isAuth) {
        // When true, the message view is shown and the llt_auth layout is hidden; when false, the
        // two swap.
        if (isAuth){
            lltAuth.setVisibility(View.GONE);
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            lltAuth.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshItem(int index, AuthenticationBean authenticationBean) {
        // index must lie within mDataList. The adapter holds this same list, so replacing the
        // element and notifying is enough to redraw the row.
        mDataList.set(index, authenticationBean);
        authenticationAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return with a non-null intent carrying a non-empty
        // filePath is submitted.
        if (10002 == requestCode) {
            if (data != null){
                int     index = data.getIntExtra("index",0);
                String filePath  = data.getStringExtra("filePath");
                if (!ToolString.isEmpty(filePath)) {
                    // The path returned by compressBitmap, with 320 and 480 as its size arguments,
                    // replaces the picked path. That returned path is what gets submitted.
                    filePath = ToolBitmap.compressBitmap(filePath, 320, 480, true);
                    authenticationPresenter.submit(index,mDataList.get(index), filePath);
                }
            }
        }
    }
}
