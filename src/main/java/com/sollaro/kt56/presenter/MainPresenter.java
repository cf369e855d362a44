/*
 * Drives the main screen's banner and app-update check for the IMain view. The banner is fetched
 * only when the network is connected. Both the success and failure paths hand the view a list or
 * null, so the view must handle null.
 */
package com.sollaro.kt56.presenter;

import android.content.Context;

import com.sollaro.kt56.model.bean.ImageBean;
import com.sollaro.kt56.model.bean.SimpleQueryResult;
import com.sollaro.kt56.module.main.IMain;
import com.sollaro.kt56.network.IOtherApi;
import com.umeng.update.UmengUpdateAgent;

import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MainPresenter {
    private IMain mIMain;


    public MainPresenter(IMain iMain) {
        this.mIMain = iMain;
    }


    public void initBanner(){
        if (mIMain.isNetworkConnected()) {
            RestAdapter adapter = new RestAdapter.Builder().setEndpoint("http://m.freight.example/").build();
            IOtherApi api = adapter.create(IOtherApi.class);
            // When offline, nothing is requested and initBanner on the view is never called.
            api.getAD("0x09ab38", "APP_SITE_INDEXPIC", new Callback<SimpleQueryResult<ImageBean>>() {
                @Override
                public void success(SimpleQueryResult<ImageBean> simpleQueryResult, Response response) {
                    // The return code is not checked here, so whatever list the response carries,
                    // possibly null, goes straight to the view.
                    final List<ImageBean> bannerBeans = simpleQueryResult.getList();
                    mIMain.initBanner(bannerBeans);
                }


                @Override
                public void failure(RetrofitError error) {
                    mIMain.initBanner(null);
                }
            });
        }
    }

    public void checkUpdate() {
        // Precondition: the IMain implementation must itself be a Context, otherwise this cast
        // throws ClassCastException.
        Context context = (Context) mIMain;
        // Passing false lets UmengUpdateAgent check for updates on any connection, not only Wi-Fi.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(context);
    }
}
