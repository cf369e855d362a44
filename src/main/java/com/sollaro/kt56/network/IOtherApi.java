/*
 * Declares the ad, error-log and bank-list requests as asynchronous Retrofit 1 calls, using paths
 * from NetAPI.
 */
package com.sollaro.kt56.network;

import com.sollaro.kt56.model.bean.BankList;
import com.sollaro.kt56.model.bean.ImageBean;
import com.sollaro.kt56.model.bean.ReturnBase;
import com.sollaro.kt56.model.bean.SimpleQueryResult;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import static com.sollaro.kt56.network.NetAPI.*;

public interface IOtherApi {
    /**
     * 获取广告
     */
    @GET(URL_AD)
    void getAD(@Query("verifyCode") String verifyCode,
               @Query("picIndexType") String picIndexType,
               Callback<SimpleQueryResult<ImageBean>> response);

    /**
     * The map's entries travel as query parameters on a POST, not as a body.
     */
    @POST(URL_SUBMIT_ERRORLOG)
    void submit_errorlog(@QueryMap Map<String, String> map,
                         Callback<ReturnBase> response);

    /**
     * Takes no parameters, only the callback that receives the parsed list.
     */
    @GET(URL_BANKLIST)
    void getBankList(
            Callback<SimpleQueryResult<BankList.ListBean>> callback
    );

}
