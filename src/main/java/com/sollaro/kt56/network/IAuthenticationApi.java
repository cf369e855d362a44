package com.sollaro.kt56.network;

import com.sollaro.kt56.model.bean.AuthenticationBean;
import com.sollaro.kt56.model.bean.SimpleExecHavingResult;
import com.sollaro.kt56.model.bean.SimpleQueryResult;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

import static com.sollaro.kt56.network.NetAPI.*;

/**
 * 认证接口
 */
public interface IAuthenticationApi {
    /**
     * 认证信息列表
     */
    @GET(URL_AUTHENTICATION_LIST)
    void getAuthenticationList(@Query("userCode") String userCode,
                               Callback<SimpleQueryResult<AuthenticationBean>> response);

    /**
     * 上传认证图片，map 里是 userCode、typeCode
     */
    @Multipart
    @POST(URL_UPLOAD_IMAGE_AUTHENTICATION)
    void submit(@Part("file") TypedFile file,
                @PartMap Map<String, String> options,
                Callback<SimpleExecHavingResult<AuthenticationBean>> response);
}
