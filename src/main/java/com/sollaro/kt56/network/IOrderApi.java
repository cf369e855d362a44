/*
 * Declares the order and shipment requests as a Retrofit 1 interface, with paths taken from NetAPI
 * through the static import. Each call takes its Callback last and returns void, so it runs
 * asynchronously, and the parsed response or error reaches that callback. Several endpoints are
 * reachable two ways: a fixed-parameter method and a QueryMap overload that lets the caller choose
 * the keys. Two method pairs land on one path.
 */
package com.sollaro.kt56.network;

import com.sollaro.kt56.model.CommonOrderModel;
import com.sollaro.kt56.model.ListMode;
import com.sollaro.kt56.model.bean.ArrivalBean;
import com.sollaro.kt56.model.bean.BlankMode;
import com.sollaro.kt56.model.bean.CommonResultModel;
import com.sollaro.kt56.model.bean.CustomerEntity;
import com.sollaro.kt56.model.bean.LoadUpInfoModel;
import com.sollaro.kt56.model.bean.MinShengBankUsersEntity;
import com.sollaro.kt56.model.bean.MuDiDiBean;
import com.sollaro.kt56.model.bean.OnlineOrderBean;
import com.sollaro.kt56.model.bean.OrderBean;
import com.sollaro.kt56.model.bean.OrderDetailModel;
import com.sollaro.kt56.model.bean.OrderReleaseBean;
import com.sollaro.kt56.model.bean.PickUpInfoModel;
import com.sollaro.kt56.model.bean.QueryResult;
import com.sollaro.kt56.model.bean.ReturnBase;
import com.sollaro.kt56.model.bean.SimpleQueryResult;
import com.sollaro.kt56.model.bean.SimpleQueryResultT;
import com.sollaro.kt56.model.bean.VehicleRecordBean;
import com.sollaro.kt56.model.bean.VehicleRecordDetailBean;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import static com.sollaro.kt56.network.NetAPI.*;

/**
 * No method declares a request body. Every value, even on POST, is sent as query-string pairs from
 * Query or QueryMap parameters.
 */
public interface IOrderApi {

    /**
     * 发送验证码
     */
    @GET(URL_SEND_AUTHCODE)
    void sendCode(@QueryMap Map<String, String> map,
                  Callback<ReturnBase> response);

    /**
     * 记录--机器录入
     */
    @POST(URL_RECORD_MACHINE)
    void record_machine(@QueryMap Map<String, String> map,
                        Callback<ReturnBase> response);

    /**
     * 记录--调拨件
     */
    @POST(URL_TRANSIT_RECORD)
    void transitRecord(@QueryMap Map<String, String> map,
                       Callback<ReturnBase> response);

    /**
     * 获取调拨件列表
     */
    @GET(URL_VEHICLE_RECORD_LIST)
    void getVehicleRecordList(@Query("page") String page,
                              @Query("rows") String rows,
                              @Query("sitesCode") String sitesCode,
                              Callback<SimpleQueryResult<VehicleRecordBean>> response);

    /**
     * 调拨件详情
     */
    @GET(URL_VEHICLE_RECORD_DETAIL_LIST)
    void getVehicleRecordDetailList(
            @Query("page") String page,
            @Query("rows") String rows,
            @Query("sitesCode") String sitesCode,
            @Query("code") String code,
            Callback<SimpleQueryResult<VehicleRecordDetailBean>> response);


    /**
     * 获取历史记录
     */
    @GET(URL_ORDER_MANAGEMENT)
    void getOrderList(@Query("page") String page,
                      @Query("rows") String rows,
                      @Query("userCode") String userCode,
                      Callback<SimpleQueryResult<OrderBean>> response);

    /**
     * Same path and response type as the three-argument getOrderList. Here the caller supplies
     * every query key, so paging and user keys must be in the map.
     */
    @GET(URL_ORDER_MANAGEMENT)
    void getOrderList(@QueryMap Map<String, String> params,
                      Callback<SimpleQueryResult<OrderBean>> response);

    /**
     * 获取运单详情
     */
    @GET(URL_ORDER_GET_SCAN_OSER_INFO)
    void getOrderDetail(@Query("orderCode") String centerOrderCode,
                        Callback<OrderDetailModel> response);


    /**
     * 修改运单
     */
    @POST(URL_ORDER_EDIT)
    void oderEdit(@QueryMap Map<String, String> params,
                  Callback<ReturnBase> response);

    /**
     * URL_ORDER_EDIT1 holds the same path as URL_ONLINE_ORDER_RECORD, so this call and
     * onlineRecord reach one endpoint with the same map-based parameters and ReturnBase result.
     */
    @POST(URL_ORDER_EDIT1)
    void oderEdit1(@QueryMap Map<String, String> params,
                  Callback<ReturnBase> response);


    /**
     * The arrival list is parsed into SimpleQueryResult, the same wrapper the other list calls
     * here use. Its paging keys come from the caller's map.
     */
    @GET(URL_ARRIVALLIBS)
    void getArrivallibs(@QueryMap Map<String, String> params,
                        Callback<SimpleQueryResult<ArrivalBean>> response);

    /**
     * The body is parsed into SimpleQueryResultT, not SimpleQueryResult, even though the item type
     * matches getArrivallibs. The two calls therefore need differently shaped JSON.
     */
    @GET(URL_GET_ORDER_DETAIL)
    void getArrivalBean(@QueryMap Map<String, String> params,
                        Callback<SimpleQueryResultT<ArrivalBean>> response);

    /**
     * 获取记录
     */
    @GET(URL_ORDER_RELEASE)
    void getReleaseList(@Query("userCode") String userCode,
                        @Query("sitesCode") String sitesCode,
                        @Query("page") int page,
                        @Query("rows") int rows,
                        Callback<SimpleQueryResult<OrderReleaseBean>> response);

    /**
     * 获取记录
     */
    @GET(URL_ORDER_RELEASE)
    void getOrderList1(@QueryMap Map<String, String> params,
                       Callback<SimpleQueryResult<OrderReleaseBean>> response);

    /**
     * 处理放货
     */
    @POST(URL_ORDER_RELEASE_ACTION)
    void getReleaseAction(@Query("userCode") String userCode,
                          @Query("sitesCode") String sitesCode,
                          @Query("cargoLittleCode") String cargoLittleCode,
                          @Query("uniqueOrderCode") String uniqueOrderCode,
                          @Query("consigneePay") String consigneePay,
                          @Query("collectionDelivery") String collectionDelivery,
                          @Query("trackCode") String trackCode,
                          Callback<SimpleQueryResult<ReturnBase>> response);

    /**
     * Sends selectFlag, sitesCode and parkCode as fixed keys, and the result is parsed into
     * ListMode rather than a query-result wrapper.
     */
    @GET(URL_GET_List)
    void getListMy(@Query("selectFlag") String selectFlag,
                   @Query("sitesCode") String sitesCode,
                   @Query("parkCode") String parkCode,
                   Callback<ListMode> response);

    /**
     * 记录
     */
    @POST(URL_RECORD)
    void record(@QueryMap Map<String, String> map,
                Callback<ReturnBase> response);

    /**
     * 在线录入记录
     */
    @POST(URL_ONLINE_ORDER_RECORD)
    void onlineRecord(@QueryMap Map<String, String> map,
                      Callback<ReturnBase> response);

    /**
     * 获取流水号
     */
    @GET(URL_GET_SHORT_ORDER_CODE)
    void getShortOrderCode(@Query("userCode") String userCode,
                           Callback<Map<String, String>> callback);

    /**
     * 获取流水号
     */
    @POST(URL_GET_SHORT_ORDER_CODE_ADD)
    void addShortOrderCode(@Query("userCode") String userCode,
                           @Query("packCode") String packCode,
                           @Query("appointLogistics") String appointLogistics,
                           @Query("sitesCode") String sitesCode,

                           Callback<Map<String, String>> callback);

    /**
     * 初始化流水号
     */
    @POST(URL_INIT_SHORT_ORDER_CODE)
    void initShortOrderCode(@Query("userCode") String userCode,
                            @Query("shortOrderCode") String shortOrderCode,
                            Callback<Map<String, String>> callback);

    /**
     * 按名称获取客户信息列表
     */
    @GET(URL_LIKE_CUSTOM_INFO_LIST)
    void getLikeCustomInfoList(@Query("sitesCode") String sitesCode,
                               @Query("customerName") String customerName,
                               @Query("customerType") String customerType,
                               Callback<List<CustomerEntity>> callback);

    /*
    获取记录
     */
    @GET(URL_ONLINE_ORDER_LIST)
    void getOnlineOrderList(@Query("page") String page,
                            @Query("rows") String rows,
                            @Query("sitesCode") String sitesCode,
                            Callback<SimpleQueryResult<OnlineOrderBean>> response);
    /**
     * Map overload of the getOnlineOrderList above, on the same path with the same response type.
     * Paging and site keys must be supplied in the map.
     */
    @GET(URL_ONLINE_ORDER_LIST)
    void getOnlineOrderList(@QueryMap Map<String, String> map,
                            Callback<SimpleQueryResult<OnlineOrderBean>> response);

    /**
     * 获取会员卡记录
     */
    @GET(URL_LIKE_MEMBER_SHIP_INFO_LIST)
    void getCustomerInfoByMembershipNumber(@Query("membershipNumber") String membershipNumber,
                           Callback<QueryResult<MinShengBankUsersEntity>> callback);
    /**
     * 获取会员卡记录
     */
    @GET(URL_LIKE_MEMBER_SHIP_INFO_LIST_BLANK)
    void getCustomerInfoByMembershipNumberBlank(@Query("membershipNumber") String membershipNumber,
                                                   Callback<BlankMode> callback);

    /**
     * 已运装车单获取已运
     */
    @GET(URL_ORDER_GET_LOAD_INFO)
    void getLoadUpInfo(@Query("vehicleRecordCode") String vehicleRecordCode,
                       Callback<LoadUpInfoModel> response);

    /**
     * 删除已运装车单
     */
    @POST(URL_ORDER_DELETE_LOAD_INFO)
    void deleteLoadUp(@QueryMap Map<String, String> params,
                        Callback<CommonOrderModel> response);

    /**
     * 保存装车
     */
    @POST(URL_ORDER_SAVE_LOAD)
    void saveLoad(@QueryMap Map<String, String> params,
                               Callback<CommonResultModel> response);

    /**
     * 已发待运
     */
    @GET(URL_ORDER_UNSTART)
    void getUnstartList(@Query("page") String page,
                        @Query("rows") String rows,
                        @Query("sitesCode") String sitesCode,
                        Callback<CommonOrderModel> response);
    /**
     * 待提中心订单
     */
    @GET(URL_ORDER_PICK_UP_LIST)
    void getPickUpList(@Query("page") String page,
                       @Query("rows") String rows,
                       @Query("sitesCode") String sitesCode,
                       Callback<CommonOrderModel> response);
    /**
     * 保存卸车
     */
    @POST(URL_ORDER_SAVE_PICK_UP)
    void savePickUp(@QueryMap Map<String, String> params,
                    Callback<CommonResultModel> response);

    /**
     * 完成提货
     */
    @POST(URL_ORDER_DO_PICK_UP_FINISH)
    void doPickUpFinish(@QueryMap Map<String, String> params,
                    Callback<CommonResultModel> response);


    /**
     * 待提中心获取装车单
     */
    @GET(URL_ORDER_GET_PICK_INFO)
    void getPickUpInfo(@Query("vehicleRecordCode") String vehicleRecordCode,
                       @Query("sitesCode") String sitesCode,
                       Callback<PickUpInfoModel> response);

    /**
     * 修改途经站点
     */
    @POST(URL_ORDER_MODIFY_PASS)
    void modifyPass(@Query("vehicleRecordCode") String vehicleRecordCode,
                       @Query("passSitesCode") String passSitesCode,
                       @Query("passSitesName") String passSitesName,
                       Callback<CommonResultModel> response);

    /**
     * 新增未启运装车单
     */
    @POST(URL_ORDER_ADD_UNSTART)
    void saveUnstart(@QueryMap Map<String, String> params,
                    Callback<CommonResultModel> response);

    /**
     * Although this is a POST, the three values still go in the query string, and the ints are
     * converted to text. The paging keys are pageSize and rows, where the other list calls send
     * page and rows.
     */
    @POST(URL_MUDIDI)
    void getMudidi(
            @Query("sitesCode") String sitesCode,
            @Query("pageSize") int pageSize,
            @Query("rows") int rows,
            Callback<SimpleQueryResult<MuDiDiBean>> callback
    );

    /**
     * Posts the caller's map and gets back a plain ReturnBase.
     */
    @POST(URL_REVOCATION)
    void revocation(@QueryMap Map<String, String> map,
                    Callback<ReturnBase> response);

    /**
     * Unlike getReleaseAction, this call uses URL_RELEASE_CARGO, takes its fields from a map and
     * expects a plain ReturnBase instead of SimpleQueryResult<ReturnBase>.
     */
    @POST(URL_RELEASE_CARGO)
    void releaseCargo(@QueryMap Map<String, String> map,
                      Callback<ReturnBase> response);
}
