/*
 * Keeps the server base address and the request paths as string constants. IOrderApi and IOtherApi
 * read them through static imports in their GET and POST annotations, which only accept constant
 * expressions. Most values are paths starting with a slash, not full addresses, while
 * UPDATE_VERSION and URL_ORDER_FOLLOW are complete addresses. URL_ORDER_FOLLOW ends in an open
 * orderCode parameter for a code to be appended.
 */
package com.sollaro.kt56.network;

/**
 * Every member is a static final String literal, so the compiler inlines each value into the
 * classes that use it. Those classes must be recompiled after a change.
 */
public class NetAPI {

    // 线上
    public static final String BASE_URL = "https://m.logistics.example/";

    // 登录
    public static final String URL_LOGIN = "/bori/logistics/auth/user/login";

    /**
     * An absolute address, not a path like most constants here.
     */
    public static final String UPDATE_VERSION = "https://m.logistics.example/download/logistics.xml";

    // 运单管理
    public static final String URL_ORDER_MANAGEMENT
            = "/bori/logistics/um/ordermanage/orderList";

    // 运单跟踪
    public static final String URL_ORDER_FOLLOW
            = "https://56.logistics.example/trace?orderCode=";

    /**
     * Used by getOrderDetail, which sends the code under the key orderCode.
     */
    public static final String URL_ORDER_GET_SCAN_OSER_INFO
            = "/bori/logistics/um/scanBarLoading/orderDetailByOrderCode";

    public static final String URL_ORDER_GET_LOAD_INFO
            = "/bori/logistics/um/scanBarLoading/detail";

    public static final String URL_ORDER_DELETE_LOAD_INFO
            = "/bori/logistics/um/scanBarLoading/singleCancelLoading";

    //认证信息接口
    public static final String URL_AUTHENTICATION_LIST
            = "/bori/logistics/um/authentication/getAuthenticationInfo";


    //上传认证信息
    public static final String URL_UPLOAD_IMAGE_AUTHENTICATION
            = "/bori/logistics/um/authentication/authentication";
    //修改运单接口
    public static final String URL_ORDER_EDIT
            = "/bori/logistics/um/ordermanage/editOrder";


    public static final String URL_ORDER_SAVE_LOAD
            = "/bori/logistics/um/scanBarLoading/batchScanContinueLoading";

    /**
     * This path and URL_INIT_SHORT_ORDER_CODE sit under fillReceive, while the add variant below
     * sits under AIOfillReceive.
     */
    public static final String URL_GET_SHORT_ORDER_CODE
            = "/bori/logistics/um/fillReceive/getIncrementCode";

    public static final String URL_GET_SHORT_ORDER_CODE_ADD
            = "/bori/logistics/um/AIOfillReceive/incrementShortCode";

    public static final String URL_INIT_SHORT_ORDER_CODE
            = "/bori/logistics/um/fillReceive/setIncrementCode";


    public static final String URL_LIKE_CUSTOM_INFO_LIST
            = "/bori/logistics/um/sitesCustomer/getCustomerInfoByName";

    /**
     * This constant and the next back the two membership lookups, which both send membershipNumber
     * but reach different paths and parse different response types.
     */
    public static final String URL_LIKE_MEMBER_SHIP_INFO_LIST
            = "/bori/logistics/um/sitesCustomer/getCustomerInfoByMembershipNumber";
    public static final String URL_LIKE_MEMBER_SHIP_INFO_LIST_BLANK
            = "/bori/logistics/um/sitesCustomer/getLsbankCustomerInfo";

    // 银行列表
    public static final String URL_BANKLIST
            = "/bori/logistics/sites/bankList";

    /**
     * Backs getListMy, whose response is parsed into ListMode.
     */
    public static final String URL_GET_List
            = "/bori/logistics/um/thirdPartyManage/selectThirdPartyList";
    // 在线录入
    public static final String URL_ORDER_EDIT1
            = "/bori/logistics/um/onlineOrder/saveOnlineOrder";
    // 在线录入记录
    public static final String URL_ONLINE_ORDER_LIST
            = "/bori/logistics/um/onlineOrder/onlineOrderList";

    /**
     * Holds the same path as URL_ORDER_EDIT1, so editing either constant alone sends oderEdit1 and
     * onlineRecord to different endpoints.
     */
    public static final String URL_ONLINE_ORDER_RECORD
            = "/bori/logistics/um/onlineOrder/saveOnlineOrder";


    // 已发待运
    public static final String URL_ORDER_UNSTART
            = "/bori/logistics/um/scanBarLoading/sendVehicleRecordList";

    // 待提中心
    public static final String URL_ORDER_PICK_UP_LIST
            = "/bori/logistics/um/scanBarUnLoading/receiveVehicleRecordList";
    /**
     * This constant and the next back savePickUp and doPickUpFinish, which both post query maps
     * and parse CommonResultModel.
     */
    public static final String URL_ORDER_SAVE_PICK_UP
            = "/bori/logistics/um/scanBarUnLoading/batchScanUnLoading";
    public static final String URL_ORDER_DO_PICK_UP_FINISH
            = "/bori/logistics/um/scanBarUnLoading/unLoadingAll";



    /**
     * Used by getPickUpInfo together with vehicleRecordCode and sitesCode.
     */
    public static final String URL_ORDER_GET_PICK_INFO
            = "/bori/logistics/um/scanBarUnLoading/detail";
    /**
     * Backs getArrivallibs, while getArrivalBean uses URL_GET_ORDER_DETAIL.
     */
    public static final String URL_ARRIVALLIBS
            = "/bori/logistics/um/ordermanage/arrivalLibraryList";
    /**
     * Used by modifyPass, which sends the vehicle record code plus the pass-site code and name.
     */
    public static final String URL_ORDER_MODIFY_PASS
            = "/bori/logistics/um/scanBarLoading/editVehicleRecord";


    // 新增未启运车单
    public static final String URL_ORDER_ADD_UNSTART
            = "/bori/logistics/um/scanBarLoading/addVehicleRecord";

    // 获取订单详情
    public static final String URL_GET_ORDER_DETAIL
            = "/bori/logistics/um/ordermanage/findOrderDetailByOrderCode";

    // 放货
    public static final String URL_ORDER_RELEASE
            = "/bori/logistics/um/ordermanage/arrivalLibraryListNew";

    /**
     * getReleaseAction posts here with seven fixed query keys, while releaseCargo uses the
     * separate URL_RELEASE_CARGO path.
     */
    public static final String URL_ORDER_RELEASE_ACTION
            = "/bori/logistics/um/ordermanage/releaseCargoNew";

    /**
     * Backs revocation, which posts a query map and expects ReturnBase.
     */
    public static final String URL_REVOCATION
            = "/bori/logistics/um/ordermanage/revocationOrder";

    /**
     * Backs releaseCargo, a map-based post separate from URL_ORDER_RELEASE_ACTION.
     */
    public static final String URL_RELEASE_CARGO
            = "/bori/logistics/um/ordermanage/releaseCargo";


    // 记录
    public static final String URL_RECORD
            = "/bori/logistics/um/fillReceive";


    // 目的地列表
    public static final String URL_MUDIDI
            = "/bori/logistics/um/AIOfillReceive/sitestansferList";

    // 机器录入
    public static final String URL_RECORD_MACHINE
            = "/bori/logistics/um/fillReceive/machineFillReceive";
    // 放货验证码
    public static final String URL_SEND_AUTHCODE
            = "/bori/logistics/um/ordermanage/releaseCargo_sendAuthCode";
    // 调拨件记录
    public static final String URL_TRANSIT_RECORD
            = "/bori/logistics/um/transitVehicleRecord/saveTransitVehicleRecord";
    //调拨件列表
    public static final String URL_VEHICLE_RECORD_LIST
            = "/bori/logistics/um/transitVehicleRecord/transitVehicleRecordList";
    //调拨件详情
    public static final String URL_VEHICLE_RECORD_DETAIL_LIST
            = "/bori/logistics/um/transitVehicleRecord/detail";
    // 广告
    public static final String URL_AD
            = "/bori/common/pic/repic";

    // 错误日志提交
    public static final String URL_SUBMIT_ERRORLOG
            = "/bori/common/bugLogAPI/save";


}
