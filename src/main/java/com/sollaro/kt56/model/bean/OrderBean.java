/*
 * Holds one order as a flat, changeable bean. It covers identifiers, shipper and consignee
 * contacts, cargo figures, fees with their paid amounts and check flags, collection-on-delivery
 * data, bank details and status flags. Every field is a String that starts as null. Each getter
 * and setter pair reads or writes only its own field, with no parsing, checking or link to any
 * other field. Callers fill the bean through setters and read it back in any order, and must
 * convert amounts, counts and 0/1 flags themselves.
 */
package com.sollaro.kt56.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * renaming a field changes that value, and copies serialized before the change then fail to read
 * with InvalidClassException.
 */
public class OrderBean implements Serializable {
    //订单号
    private String UNIQUE_ORDER_CODE;
    //订单号
    private String ORDER_CODE;
    //订单编号
    private String CODE;
    //短订单号
    private String SHORT_ORDER_CODE;
    //提货验证码
    private String VERIFY_NUMBER;
    //收货人
    private String CONSIGNEE_NAME;
    //收货人手机
    private String CONSIGNEE_PHONE;
    //收货网点号
    private String CONSIGNEE_SITES_CODE;
    //收货网点名称
    private String CONSIGNEE_SITES_NAME;
    //收货区域
    private String CONSIGNEE_AREA;
    //收货人地址
    private String DELIVERY_ADDRESS;
    //发货人
    private String SHIPMENTS_NAME;
    //发货人手机
    private String SHIPMENTS_PHONE;
    //发货网点号
    private String SHIPMENT_SITES_CODE;
    //发货网点名称
    private String SHIPMENT_SITES_NAME;
    //商品
    private String CARGO_NAME;
    //商品数量
    private String CARGO_NUMBER;
    //商品重量
    private String WEIGHT;
    //商品体积
    private String VOLUME;
    //揽货时间
    private String CREATE_TIME;
    //品牌
    private String PASE_NAME;
    //运输费
    private String TRANSPORT_FEE;
    //长途附加费
    private String LONG_DISTANCE_FEE;
    //提货费
    private String TAKE_FEE;
    //提货方式
    private String TAKE_FEE_TYPE;
    //配送费
    private String DELIVERY_FEE;
    //保险费
    private String INSURED_FEE;
    //保价金额
    private String INSURED_SUM;
    //发货人现付
    private String SHIPMENTS_PAY;
    //收货人现付
    private String CONSIGNEE_PAY;
    //提付
    private String CHECKOUT_PAY;
    //欠款
    private String DEDUCT_PAY;
    //发货人实付
    private String SHIPMENTS_PAY_REAL;
    //收货人实付
    private String CONSIGNEE_PAY_REAL;
    //提货实付
    private String CHECKOUT_PAY_REAL;
    //欠款实付
    private String DEDUCT_PAY_REAL;
    //补收浅色背板价格
    private String LIGHT_BACK_PRICE;
    //补收深色背板价格
    private String DARK_BACK_PRICE;
    //其他费用
    private String OTHER_FEE;
    //发货支付核对状态
    private String SHIPMENTS_PAY_CHECK_STATUS;
    //收货支付核对状态
    private String CONSIGNEE_PAY_CHECK_STATUS;
    //提付实付核对状态
    private String CHECKOUT_PAY_CHECK_STATUS;
    //欠款实付核对状态
    private String DEDUCT_PAY_CHECK_STATUS;
    //代收货款核对状态
    private String COLLECTION_DELIVERY_CHECK_STATUS;
    //代收货款
    private String COLLECTION_DELIVERY;
    //实际代收货款
    private String ACTUAL_COLLECTION_DELIVERY;
    //代收货款状态 如果有，就不能发货了
    private String COLLECTION_DELIVERY_STATUS;
    //代收货款核对时间，交款时间
    private String RELEASE_COLLECTION_DELIVERY_TIME;

    /**
     * Only getCOLLECTION_PAY and setCOLLECTION_PAY touch this field. Nothing derives it from, or
     * ties it to, COLLECTION_DELIVERY or ACTUAL_COLLECTION_DELIVERY.
     */
    private String COLLECTION_PAY;
    //银行名
    private String BANK;
    //银行账号
    private String BANK_NO;
    //网点账号名
    private String DOT_NAME;
    //网点账号
    private String BANK_ACCOUNT;

    /**
     * Stored apart from DOT_NAME and the bank fields; no code here copies one into another.
     */
    private String ACCOUNT_NAME;

    //门到门 or 门到站
    private String DELIVERY_TYPE;
    //是否等通知放货，0；待通知放货，1：可放货
    private String WAIT_NOTICE;
    //返单
    private String IS_RETURN;
    //二次搬回是否亏款 0：正常，1：亏款
    private String RETURN_TYPE;
    //返单号订单号
    private String RETURN_ORDER_CODE;

    /**
     * Kept beside DEL_FLAG with no link between the two. Setting one leaves the other as it was,
     * so readers that check different flags can reach different answers for the same order.
     */
    private String IS_DELETED;
    //备注
    private String REMARK;
    //0：正常
    private String DEL_FLAG;
    //订单状态：（待取货）（ 待运输）（ 运输中）（ 待配送）（ 配送中）（ 已签收）（ 已退货）
    private String ORDER_STATUS;
    //返单状态
    private String RETURN_ORDER_STATUS;
    //0 正常，1直途货
    private String DIFFICULT_PART_STATUS;
    //修改，0：正常
    private String MODIFY_STATUS;
    //发货放货时间
    private String RELEASE_ORDER_TIME;
    //揽货员
    private String CARGO_OPERATOR;
    //代收店补单
    private String ORDER_TYPE;

    /**
     * Independent of CARGO_CODE and CARGO_NAME; setting one does not fill or clear the others.
     */
    private String CARGO_ID;

    private String CARGO_CODE;
    //ORDER_TRACK_STATUS流程状态
    private String ORDER_TRACK_STATUS;

    /**
     * Free text with no format or length check; the setter keeps exactly what it receives.
     */
    private String SHIPPER_ID_NAME;

    /**
     * Not compared with SHIPPER_ID_NAME or SHIPMENTS_NAME; the bean never checks that these fields
     * belong together.
     */
    private String SHIPPER_ID_CARD;

    /**
     * The first two letters of SHIPPER_ID_NAME are upper case, so JavaBeans introspection keeps
     * the property name as SHIPPER_ID_NAME rather than lower-casing it. Reflective mappers and
     * expression languages therefore see every property spelled exactly like its field.
     */
    public String getSHIPPER_ID_NAME() {
        return SHIPPER_ID_NAME;
    }

    /**
     * Accepts null and empty strings alike. Afterwards a null value cannot show whether the field
     * was never set or was set to null.
     */
    public void setSHIPPER_ID_NAME(String SHIPPER_ID_NAME) {
        this.SHIPPER_ID_NAME = SHIPPER_ID_NAME;
    }

    public String getSHIPPER_ID_CARD() {
        return SHIPPER_ID_CARD;
    }

    public void setSHIPPER_ID_CARD(String SHIPPER_ID_CARD) {
        this.SHIPPER_ID_CARD = SHIPPER_ID_CARD;
    }

    public String getDELIVERY_ADDRESS() {
        return DELIVERY_ADDRESS;
    }

    public void setDELIVERY_ADDRESS(String DELIVERY_ADDRESS) {
        this.DELIVERY_ADDRESS = DELIVERY_ADDRESS;
    }

    public String getCARGO_ID() {
        return CARGO_ID;
    }

    public void setCARGO_ID(String CARGO_ID) {
        this.CARGO_ID = CARGO_ID;
    }

    public String getCARGO_CODE() {
        return CARGO_CODE;
    }

    public void setCARGO_CODE(String CARGO_CODE) {
        this.CARGO_CODE = CARGO_CODE;
    }

    /**
     * Nothing keeps UNIQUE_ORDER_CODE, ORDER_CODE, CODE and SHORT_ORDER_CODE in step. Each setter
     * writes only its own field, so a caller that changes one code must set the others itself.
     */
    public String getUNIQUE_ORDER_CODE() {
        return UNIQUE_ORDER_CODE;
    }

    public void setUNIQUE_ORDER_CODE(String UNIQUE_ORDER_CODE) {
        this.UNIQUE_ORDER_CODE = UNIQUE_ORDER_CODE;
    }

    public String getORDER_CODE() {
        return ORDER_CODE;
    }

    public void setORDER_CODE(String ORDER_CODE) {
        this.ORDER_CODE = ORDER_CODE;
    }

    public String getSHORT_ORDER_CODE() {
        return SHORT_ORDER_CODE;
    }

    public void setSHORT_ORDER_CODE(String SHORT_ORDER_CODE) {
        this.SHORT_ORDER_CODE = SHORT_ORDER_CODE;
    }

    /**
     * The code stays text, so leading zeros survive: "0042" is returned as "0042", while
     * converting it to a number would give 42.
     */
    public String getVERIFY_NUMBER() {
        return VERIFY_NUMBER;
    }

    public void setVERIFY_NUMBER(String VERIFY_NUMBER) {
        this.VERIFY_NUMBER = VERIFY_NUMBER;
    }

    public String getSHIPMENTS_NAME() {
        return SHIPMENTS_NAME;
    }

    public void setSHIPMENTS_NAME(String SHIPMENTS_NAME) {
        this.SHIPMENTS_NAME = SHIPMENTS_NAME;
    }

    /**
     * Phone numbers are not normalised. A value with spaces and the same digits without spaces are
     * unequal under equals.
     */
    public String getSHIPMENTS_PHONE() {
        return SHIPMENTS_PHONE;
    }

    public void setSHIPMENTS_PHONE(String SHIPMENTS_PHONE) {
        this.SHIPMENTS_PHONE = SHIPMENTS_PHONE;
    }

    public String getSHIPMENT_SITES_CODE() {
        return SHIPMENT_SITES_CODE;
    }

    public void setSHIPMENT_SITES_CODE(String SHIPMENT_SITES_CODE) {
        this.SHIPMENT_SITES_CODE = SHIPMENT_SITES_CODE;
    }

    /**
     * Spelled SHIPMENT_SITES_NAME, while OrderDetailModel reads the key SHIPMENTS_SITES_NAME. Code
     * that copies between the two classes has to map these names by hand.
     */
    public String getSHIPMENT_SITES_NAME() {
        return SHIPMENT_SITES_NAME;
    }

    public void setSHIPMENT_SITES_NAME(String SHIPMENT_SITES_NAME) {
        this.SHIPMENT_SITES_NAME = SHIPMENT_SITES_NAME;
    }

    public String getCONSIGNEE_NAME() {
        return CONSIGNEE_NAME;
    }

    public void setCONSIGNEE_NAME(String CONSIGNEE_NAME) {
        this.CONSIGNEE_NAME = CONSIGNEE_NAME;
    }

    public String getCONSIGNEE_PHONE() {
        return CONSIGNEE_PHONE;
    }

    public void setCONSIGNEE_PHONE(String CONSIGNEE_PHONE) {
        this.CONSIGNEE_PHONE = CONSIGNEE_PHONE;
    }

    public String getCONSIGNEE_SITES_CODE() {
        return CONSIGNEE_SITES_CODE;
    }

    public void setCONSIGNEE_SITES_CODE(String CONSIGNEE_SITES_CODE) {
        this.CONSIGNEE_SITES_CODE = CONSIGNEE_SITES_CODE;
    }

    public String getCONSIGNEE_SITES_NAME() {
        return CONSIGNEE_SITES_NAME;
    }

    public void setCONSIGNEE_SITES_NAME(String CONSIGNEE_SITES_NAME) {
        this.CONSIGNEE_SITES_NAME = CONSIGNEE_SITES_NAME;
    }

    public String getCONSIGNEE_AREA() {
        return CONSIGNEE_AREA;
    }

    public void setCONSIGNEE_AREA(String CONSIGNEE_AREA) {
        this.CONSIGNEE_AREA = CONSIGNEE_AREA;
    }

    public String getCARGO_NAME() {
        return CARGO_NAME;
    }

    public void setCARGO_NAME(String CARGO_NAME) {
        this.CARGO_NAME = CARGO_NAME;
    }

    /**
     * Held as a String, while OrderDetailModel.OrderDetailInfo keeps cargo_number as an int.
     * Copying across needs Integer.parseInt, which turns "3" into 3 and throws
     * NumberFormatException on null or "".
     */
    public String getCARGO_NUMBER() {
        return CARGO_NUMBER;
    }

    public void setCARGO_NUMBER(String CARGO_NUMBER) {
        this.CARGO_NUMBER = CARGO_NUMBER;
    }

    /**
     * Units and decimal format are whatever the writer used; the bean neither checks nor converts
     * them.
     */
    public String getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(String WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    public String getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(String VOLUME) {
        this.VOLUME = VOLUME;
    }

    /**
     * Times are kept as text. Sorting by this value is chronological only when every writer uses
     * the same fixed-width, most-significant-first format.
     */
    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getPASE_NAME() {
        return PASE_NAME;
    }

    public void setPASE_NAME(String PASE_NAME) {
        this.PASE_NAME = PASE_NAME;
    }

    /**
     * Fees are strings, so adding them with + joins text instead of summing: "120.50" + "30" gives
     * "120.5030", not 150.50. Parse each fee, for example with new BigDecimal, before doing
     * arithmetic. That constructor throws NumberFormatException on "" and NullPointerException on
     * null.
     */
    public String getTRANSPORT_FEE() {
        return TRANSPORT_FEE;
    }

    public void setTRANSPORT_FEE(String TRANSPORT_FEE) {
        this.TRANSPORT_FEE = TRANSPORT_FEE;
    }

    public String getLONG_DISTANCE_FEE() {
        return LONG_DISTANCE_FEE;
    }

    public void setLONG_DISTANCE_FEE(String LONG_DISTANCE_FEE) {
        this.LONG_DISTANCE_FEE = LONG_DISTANCE_FEE;
    }

    public String getTAKE_FEE() {
        return TAKE_FEE;
    }

    public void setTAKE_FEE(String TAKE_FEE) {
        this.TAKE_FEE = TAKE_FEE;
    }

    public String getTAKE_FEE_TYPE() {
        return TAKE_FEE_TYPE;
    }

    public void setTAKE_FEE_TYPE(String TAKE_FEE_TYPE) {
        this.TAKE_FEE_TYPE = TAKE_FEE_TYPE;
    }

    public String getDELIVERY_FEE() {
        return DELIVERY_FEE;
    }

    public void setDELIVERY_FEE(String DELIVERY_FEE) {
        this.DELIVERY_FEE = DELIVERY_FEE;
    }

    /**
     * INSURED_SUM and INSURED_FEE are set separately; the bean does not work out the fee from the
     * insured sum.
     */
    public String getINSURED_SUM() {
        return INSURED_SUM;
    }

    public void setINSURED_SUM(String INSURED_SUM) {
        this.INSURED_SUM = INSURED_SUM;
    }

    public String getINSURED_FEE() {
        return INSURED_FEE;
    }

    public void setINSURED_FEE(String INSURED_FEE) {
        this.INSURED_FEE = INSURED_FEE;
    }

    /**
     * Each due amount (SHIPMENTS_PAY, CONSIGNEE_PAY, CHECKOUT_PAY, DEDUCT_PAY) has a _REAL paid
     * amount and a _CHECK_STATUS flag. All three are written separately and never reconciled here,
     * so comparing what was due with what was paid is left to the caller.
     */
    public String getSHIPMENTS_PAY() {
        return SHIPMENTS_PAY;
    }

    public void setSHIPMENTS_PAY(String SHIPMENTS_PAY) {
        this.SHIPMENTS_PAY = SHIPMENTS_PAY;
    }

    public String getCONSIGNEE_PAY() {
        return CONSIGNEE_PAY;
    }

    public void setCONSIGNEE_PAY(String CONSIGNEE_PAY) {
        this.CONSIGNEE_PAY = CONSIGNEE_PAY;
    }

    public String getCHECKOUT_PAY() {
        return CHECKOUT_PAY;
    }

    public void setCHECKOUT_PAY(String CHECKOUT_PAY) {
        this.CHECKOUT_PAY = CHECKOUT_PAY;
    }

    public String getDEDUCT_PAY() {
        return DEDUCT_PAY;
    }

    public void setDEDUCT_PAY(String DEDUCT_PAY) {
        this.DEDUCT_PAY = DEDUCT_PAY;
    }

    /**
     * To compare paid with due, use BigDecimal.compareTo, not equals. "10.0" and "10" differ as
     * strings and under BigDecimal.equals, but compareTo returns 0 for them.
     */
    public String getSHIPMENTS_PAY_REAL() {
        return SHIPMENTS_PAY_REAL;
    }

    public void setSHIPMENTS_PAY_REAL(String SHIPMENTS_PAY_REAL) {
        this.SHIPMENTS_PAY_REAL = SHIPMENTS_PAY_REAL;
    }

    public String getCONSIGNEE_PAY_REAL() {
        return CONSIGNEE_PAY_REAL;
    }

    public void setCONSIGNEE_PAY_REAL(String CONSIGNEE_PAY_REAL) {
        this.CONSIGNEE_PAY_REAL = CONSIGNEE_PAY_REAL;
    }

    public String getCHECKOUT_PAY_REAL() {
        return CHECKOUT_PAY_REAL;
    }

    public void setCHECKOUT_PAY_REAL(String CHECKOUT_PAY_REAL) {
        this.CHECKOUT_PAY_REAL = CHECKOUT_PAY_REAL;
    }

    public String getDEDUCT_PAY_REAL() {
        return DEDUCT_PAY_REAL;
    }

    public void setDEDUCT_PAY_REAL(String DEDUCT_PAY_REAL) {
        this.DEDUCT_PAY_REAL = DEDUCT_PAY_REAL;
    }

    /**
     * LIGHT_BACK_PRICE and DARK_BACK_PRICE are independent values; neither is added into OTHER_FEE
     * or any other fee by this bean.
     */
    public String getLIGHT_BACK_PRICE() {
        return LIGHT_BACK_PRICE;
    }

    public void setLIGHT_BACK_PRICE(String LIGHT_BACK_PRICE) {
        this.LIGHT_BACK_PRICE = LIGHT_BACK_PRICE;
    }

    public String getDARK_BACK_PRICE() {
        return DARK_BACK_PRICE;
    }

    public void setDARK_BACK_PRICE(String DARK_BACK_PRICE) {
        this.DARK_BACK_PRICE = DARK_BACK_PRICE;
    }

    public String getOTHER_FEE() {
        return OTHER_FEE;
    }

    public void setOTHER_FEE(String OTHER_FEE) {
        this.OTHER_FEE = OTHER_FEE;
    }

    /**
     * Any text is accepted; the bean defines no set of allowed check-status values.
     */
    public String getSHIPMENTS_PAY_CHECK_STATUS() {
        return SHIPMENTS_PAY_CHECK_STATUS;
    }

    public void setSHIPMENTS_PAY_CHECK_STATUS(String SHIPMENTS_PAY_CHECK_STATUS) {
        this.SHIPMENTS_PAY_CHECK_STATUS = SHIPMENTS_PAY_CHECK_STATUS;
    }

    public String getCONSIGNEE_PAY_CHECK_STATUS() {
        return CONSIGNEE_PAY_CHECK_STATUS;
    }

    public void setCONSIGNEE_PAY_CHECK_STATUS(String CONSIGNEE_PAY_CHECK_STATUS) {
        this.CONSIGNEE_PAY_CHECK_STATUS = CONSIGNEE_PAY_CHECK_STATUS;
    }

    public String getCHECKOUT_PAY_CHECK_STATUS() {
        return CHECKOUT_PAY_CHECK_STATUS;
    }

    public void setCHECKOUT_PAY_CHECK_STATUS(String CHECKOUT_PAY_CHECK_STATUS) {
        this.CHECKOUT_PAY_CHECK_STATUS = CHECKOUT_PAY_CHECK_STATUS;
    }

    public String getDEDUCT_PAY_CHECK_STATUS() {
        return DEDUCT_PAY_CHECK_STATUS;
    }

    public void setDEDUCT_PAY_CHECK_STATUS(String DEDUCT_PAY_CHECK_STATUS) {
        this.DEDUCT_PAY_CHECK_STATUS = DEDUCT_PAY_CHECK_STATUS;
    }

    public String getCOLLECTION_DELIVERY_CHECK_STATUS() {
        return COLLECTION_DELIVERY_CHECK_STATUS;
    }

    public void setCOLLECTION_DELIVERY_CHECK_STATUS(String COLLECTION_DELIVERY_CHECK_STATUS) {
        this.COLLECTION_DELIVERY_CHECK_STATUS = COLLECTION_DELIVERY_CHECK_STATUS;
    }

    public String getCOLLECTION_DELIVERY() {
        return COLLECTION_DELIVERY;
    }

    public void setCOLLECTION_DELIVERY(String COLLECTION_DELIVERY) {
        this.COLLECTION_DELIVERY = COLLECTION_DELIVERY;
    }

    public String getACTUAL_COLLECTION_DELIVERY() {
        return ACTUAL_COLLECTION_DELIVERY;
    }

    public void setACTUAL_COLLECTION_DELIVERY(String ACTUAL_COLLECTION_DELIVERY) {
        this.ACTUAL_COLLECTION_DELIVERY = ACTUAL_COLLECTION_DELIVERY;
    }

    /**
     * The field comment says a set status blocks shipping, but the bean does not apply that rule.
     * The setter stores any value, and no other method here reads it.
     */
    public String getCOLLECTION_DELIVERY_STATUS() {
        return COLLECTION_DELIVERY_STATUS;
    }

    public void setCOLLECTION_DELIVERY_STATUS(String COLLECTION_DELIVERY_STATUS) {
        this.COLLECTION_DELIVERY_STATUS = COLLECTION_DELIVERY_STATUS;
    }

    public String getRELEASE_COLLECTION_DELIVERY_TIME() {
        return RELEASE_COLLECTION_DELIVERY_TIME;
    }

    public void setRELEASE_COLLECTION_DELIVERY_TIME(String RELEASE_COLLECTION_DELIVERY_TIME) {
        this.RELEASE_COLLECTION_DELIVERY_TIME = RELEASE_COLLECTION_DELIVERY_TIME;
    }

    public String getCOLLECTION_PAY() {
        return COLLECTION_PAY;
    }

    public void setCOLLECTION_PAY(String COLLECTION_PAY) {
        this.COLLECTION_PAY = COLLECTION_PAY;
    }

    public String getBANK() {
        return BANK;
    }

    public void setBANK(String BANK) {
        this.BANK = BANK;
    }

    public String getBANK_NO() {
        return BANK_NO;
    }

    public void setBANK_NO(String BANK_NO) {
        this.BANK_NO = BANK_NO;
    }

    public String getDOT_NAME() {
        return DOT_NAME;
    }

    public void setDOT_NAME(String DOT_NAME) {
        this.DOT_NAME = DOT_NAME;
    }

    /**
     * Account numbers stay text, so leading zeros and lengths beyond the range of long are kept
     * intact.
     */
    public String getBANK_ACCOUNT() {
        return BANK_ACCOUNT;
    }

    public void setBANK_ACCOUNT(String BANK_ACCOUNT) {
        this.BANK_ACCOUNT = BANK_ACCOUNT;
    }

    public String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    public void setACCOUNT_NAME(String ACCOUNT_NAME) {
        this.ACCOUNT_NAME = ACCOUNT_NAME;
    }

    public String getDELIVERY_TYPE() {
        return DELIVERY_TYPE;
    }

    public void setDELIVERY_TYPE(String DELIVERY_TYPE) {
        this.DELIVERY_TYPE = DELIVERY_TYPE;
    }

    /**
     * Flags are strings, so compare with "1".equals(getWAIT_NOTICE()). That form returns false for
     * null without throwing, while == would compare references rather than text.
     */
    public String getWAIT_NOTICE() {
        return WAIT_NOTICE;
    }

    public void setWAIT_NOTICE(String WAIT_NOTICE) {
        this.WAIT_NOTICE = WAIT_NOTICE;
    }

    public String getIS_RETURN() {
        return IS_RETURN;
    }

    public void setIS_RETURN(String IS_RETURN) {
        this.IS_RETURN = IS_RETURN;
    }

    /**
     * Stored as text like WAIT_NOTICE. Values other than the "0" and "1" named in the field
     * comment are accepted unchanged.
     */
    public String getRETURN_TYPE() {
        return RETURN_TYPE;
    }

    public void setRETURN_TYPE(String RETURN_TYPE) {
        this.RETURN_TYPE = RETURN_TYPE;
    }

    /**
     * Not tied to IS_RETURN; setting a return order code does not mark the order as returned, and
     * the reverse is also true.
     */
    public String getRETURN_ORDER_CODE() {
        return RETURN_ORDER_CODE;
    }

    public void setRETURN_ORDER_CODE(String RETURN_ORDER_CODE) {
        this.RETURN_ORDER_CODE = RETURN_ORDER_CODE;
    }

    public String getIS_DELETED() {
        return IS_DELETED;
    }

    public void setIS_DELETED(String IS_DELETED) {
        this.IS_DELETED = IS_DELETED;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * Holds any string; the "0" normal value in the field comment is not set by default, so a new
     * bean returns null here.
     */
    public String getDEL_FLAG() {
        return DEL_FLAG;
    }

    public void setDEL_FLAG(String DEL_FLAG) {
        this.DEL_FLAG = DEL_FLAG;
    }

    /**
     * Not limited to the states listed in the field comment. The setter takes any String and
     * enforces no order of states, so a status can move from any value to any other.
     */
    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(String ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    public String getRETURN_ORDER_STATUS() {
        return RETURN_ORDER_STATUS;
    }

    public void setRETURN_ORDER_STATUS(String RETURN_ORDER_STATUS) {
        this.RETURN_ORDER_STATUS = RETURN_ORDER_STATUS;
    }

    /**
     * Stored as given; values outside the "0" and "1" in the field comment pass through unchanged.
     */
    public String getDIFFICULT_PART_STATUS() {
        return DIFFICULT_PART_STATUS;
    }

    public void setDIFFICULT_PART_STATUS(String DIFFICULT_PART_STATUS) {
        this.DIFFICULT_PART_STATUS = DIFFICULT_PART_STATUS;
    }

    public String getMODIFY_STATUS() {
        return MODIFY_STATUS;
    }

    public void setMODIFY_STATUS(String MODIFY_STATUS) {
        this.MODIFY_STATUS = MODIFY_STATUS;
    }

    /**
     * Kept separately from CREATE_TIME and RELEASE_COLLECTION_DELIVERY_TIME; no ordering between
     * these times is checked.
     */
    public String getRELEASE_ORDER_TIME() {
        return RELEASE_ORDER_TIME;
    }

    public void setRELEASE_ORDER_TIME(String RELEASE_ORDER_TIME) {
        this.RELEASE_ORDER_TIME = RELEASE_ORDER_TIME;
    }

    public String getCARGO_OPERATOR() {
        return CARGO_OPERATOR;
    }

    public void setCARGO_OPERATOR(String CARGO_OPERATOR) {
        this.CARGO_OPERATOR = CARGO_OPERATOR;
    }

    public String getORDER_TYPE() {
        return ORDER_TYPE;
    }

    public void setORDER_TYPE(String ORDER_TYPE) {
        this.ORDER_TYPE = ORDER_TYPE;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    /**
     * Separate from ORDER_STATUS; updating either leaves the other unchanged.
     */
    public String getORDER_TRACK_STATUS() {
        return ORDER_TRACK_STATUS;
    }

    public void setORDER_TRACK_STATUS(String ORDER_TRACK_STATUS) {
        this.ORDER_TRACK_STATUS = ORDER_TRACK_STATUS;
    }
}
