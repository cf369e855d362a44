package com.sollaro.kt56.network;

import com.sollaro.kt56.model.bean.SimpleExecHavingResult;
import com.sollaro.kt56.model.bean.UserBean;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import static com.sollaro.kt56.network.NetAPI.*;

/**
 * 用户相关接口
 */
public interface IUserApi {
    /**
     * 登录
     */
    @GET(URL_LOGIN)
    void getUser(@Query("userName") String userName,
                 @Query("passWord") String passWord,
                 Callback<SimpleExecHavingResult<UserBean>> response);
}
