/*
 * Holds one record as a flat set of String values, with a get/set pair for every field. No method
 * reads, combines or checks any other field, so members share no state and need no call order.
 * Each setter stores exactly what it is given, including null and the empty string, and each
 * getter returns it unchanged. A new instance from the implicit no-argument constructor has every
 * field null until its setter runs. Because every field is a String, default Java serialization
 * can write out the whole record.
 */
package com.sollaro.kt56.model.bean;

import java.io.Serializable;

//到货通知单的实体类
public class ArrivalBean implements Serializable{

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class's fields and
     * non-private methods. Adding, removing or renaming any field or accessor here changes that
     * value, and streams written with the earlier shape then fail to deserialize with
     * InvalidClassException.
     */
    private String pass_phone;
    /**
     * Returns the stored reference as is. String is immutable, so a caller cannot alter this bean
     * through the returned value, only through the setter.
     */
    public String getSHIPMENT_PHONE() {
        return SHIPMENT_PHONE;
    }

    /**
     * Overwrites any earlier value without comparing. Passing null clears the field, and an empty
     * string stays an empty string rather than becoming null.
     */
    public void setSHIPMENT_PHONE(String SHIPMENT_PHONE) {
        this.SHIPMENT_PHONE = SHIPMENT_PHONE;
    }

    /**
     * SHIPMENT_PHONE and SHIPMENTS_PHONE, declared further down, are two separate fields with
     * separate accessors. Writing one leaves the other untouched, so a caller that fills only one
     * reads null from the other.
     */
    private String SHIPMENT_PHONE;
    public String getPass_phone() {
        return pass_phone;
    }

    public void setPass_phone(String pass_phone) {
        this.pass_phone = pass_phone;
    }

    /**
     * Mobile values are plain text, so spaces, dashes or a leading plus sign are kept and returned
     * exactly as given; nothing here normalizes or validates them.
     */
    public String getCONSIGNEE_SITES_MOBILE() {
        return CONSIGNEE_SITES_MOBILE;
    }

    public void setCONSIGNEE_SITES_MOBILE(String CONSIGNEE_SITES_MOBILE) {
        this.CONSIGNEE_SITES_MOBILE = CONSIGNEE_SITES_MOBILE;
    }

    public String getSHIPMENT_SITES_MOBILE() {
        return SHIPMENT_SITES_MOBILE;
    }

    public void setSHIPMENT_SITES_MOBILE(String SHIPMENT_SITES_MOBILE) {
        this.SHIPMENT_SITES_MOBILE = SHIPMENT_SITES_MOBILE;
    }

    private String CONSIGNEE_SITES_MOBILE;
    private String SHIPMENT_SITES_MOBILE;

    public String getCONSIGNEE_SITES_NAME() {
        return CONSIGNEE_SITES_NAME;
    }

    public void setCONSIGNEE_SITES_NAME(String CONSIGNEE_SITES_NAME) {
        this.CONSIGNEE_SITES_NAME = CONSIGNEE_SITES_NAME;
    }

    private String CONSIGNEE_SITES_NAME;

    /**
     * Status values are held as text rather than an enum or number, so the setter accepts any
     * string. Test them with a form such as "1".equals(getORDER_STATUS()), which returns false on
     * null instead of throwing.
     */
    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(String ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    private String ORDER_STATUS;

    /**
     * Fees are stored with no parsing. "10.50" and "10.5" are both kept as written, and
     * String.equals treats them as different. new BigDecimal(a).compareTo(new BigDecimal(b)) gives
     * 0 for that pair, but it throws on null or non-numeric text, so check those first.
     */
    public String getTRANSPORT_FEE() {
        return TRANSPORT_FEE;
    }

    public void setTRANSPORT_FEE(String TRANSPORT_FEE) {
        this.TRANSPORT_FEE = TRANSPORT_FEE;
    }

    private String TRANSPORT_FEE;

    /**
     * Times are strings too, so comparing two with compareTo orders them by time only when both
     * use the same fixed-width layout. Nothing in this class enforces one.
     */
    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    private String CREATE_TIME;

    public String getCONSIGNEE_PAY_CHECK_STATUS() {
        return CONSIGNEE_PAY_CHECK_STATUS;
    }

    public void setCONSIGNEE_PAY_CHECK_STATUS(String CONSIGNEE_PAY_CHECK_STATUS) {
        this.CONSIGNEE_PAY_CHECK_STATUS = CONSIGNEE_PAY_CHECK_STATUS;
    }

    private String CONSIGNEE_PAY_CHECK_STATUS;

    /**
     * CARGO_CODE, CARGO_NUMBER and CARGO_ID are three independent fields; setting any one of them
     * does not fill or check the others.
     */
    public String getCARGO_CODE() {
        return CARGO_CODE;
    }

    public void setCARGO_CODE(String CARGO_CODE) {
        this.CARGO_CODE = CARGO_CODE;
    }

    private String CARGO_CODE;

    public String getSHIPMENTS_NAME() {
        return SHIPMENTS_NAME;
    }

    public void setSHIPMENTS_NAME(String SHIPMENTS_NAME) {
        this.SHIPMENTS_NAME = SHIPMENTS_NAME;
    }

    private String SHIPMENTS_NAME;

    /**
     * CHECKOUT_PAY_REAL is kept apart from CHECKOUT_PAY and CHECKOUT_PAY_CHECK_STATUS. Changing
     * one leaves the other two as they were, so a caller that needs them to agree must set all
     * three.
     */
    public String getCHECKOUT_PAY_REAL() {
        return CHECKOUT_PAY_REAL;
    }

    public void setCHECKOUT_PAY_REAL(String CHECKOUT_PAY_REAL) {
        this.CHECKOUT_PAY_REAL = CHECKOUT_PAY_REAL;
    }

    private String CHECKOUT_PAY_REAL;

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    private String REMARK;

    /**
     * Count-like values are text as well, so "3" + "2" concatenates to "32". Parse with
     * Integer.parseInt before adding; it throws NumberFormatException for null or non-digit input.
     */
    public String getCARGO_NUMBER() {
        return CARGO_NUMBER;
    }

    public void setCARGO_NUMBER(String CARGO_NUMBER) {
        this.CARGO_NUMBER = CARGO_NUMBER;
    }

    private String CARGO_NUMBER;

    public String getDEDUCT_PAY_CHECK_STATUS() {
        return DEDUCT_PAY_CHECK_STATUS;
    }

    public void setDEDUCT_PAY_CHECK_STATUS(String DEDUCT_PAY_CHECK_STATUS) {
        this.DEDUCT_PAY_CHECK_STATUS = DEDUCT_PAY_CHECK_STATUS;
    }

    private String DEDUCT_PAY_CHECK_STATUS;

    public String getSHIPMENTS_PHONE() {
        return SHIPMENTS_PHONE;
    }

    public void setSHIPMENTS_PHONE(String SHIPMENTS_PHONE) {
        this.SHIPMENTS_PHONE = SHIPMENTS_PHONE;
    }

    private String SHIPMENTS_PHONE;

    /**
     * No total field exists. Adding TRANSPORT_FEE "10" and AGENCY_FEE "5" to get 15 means parsing
     * each value, and a null in either must be handled before parsing.
     */
    public String getAGENCY_FEE() {
        return AGENCY_FEE;
    }

    public void setAGENCY_FEE(String AGENCY_FEE) {
        this.AGENCY_FEE = AGENCY_FEE;
    }

    private String AGENCY_FEE;

    /**
     * SHORT_ORDER_CODE, ORDER_CODE and UNIQUE_ORDER_CODE are separate fields. This class does not
     * check that any of them is unique or that they match each other.
     */
    public String getSHORT_ORDER_CODE() {
        return SHORT_ORDER_CODE;
    }

    public void setSHORT_ORDER_CODE(String SHORT_ORDER_CODE) {
        this.SHORT_ORDER_CODE = SHORT_ORDER_CODE;
    }

    private String SHORT_ORDER_CODE;

    public String getRELEASE_COLLECTION_DELIVERY_TIME() {
        return RELEASE_COLLECTION_DELIVERY_TIME;
    }

    public void setRELEASE_COLLECTION_DELIVERY_TIME(String RELEASE_COLLECTION_DELIVERY_TIME) {
        this.RELEASE_COLLECTION_DELIVERY_TIME = RELEASE_COLLECTION_DELIVERY_TIME;
    }

    private String RELEASE_COLLECTION_DELIVERY_TIME;

    public String getLONG_DISTANCE_FEE() {
        return LONG_DISTANCE_FEE;
    }

    public void setLONG_DISTANCE_FEE(String LONG_DISTANCE_FEE) {
        this.LONG_DISTANCE_FEE = LONG_DISTANCE_FEE;
    }

    private String LONG_DISTANCE_FEE;

    /**
     * Like every status here, this stays null until set. Code that switches on it must handle
     * null, because a switch on a null String throws NullPointerException.
     */
    public String getDIFFICULT_PART_STATUS() {
        return DIFFICULT_PART_STATUS;
    }

    public void setDIFFICULT_PART_STATUS(String DIFFICULT_PART_STATUS) {
        this.DIFFICULT_PART_STATUS = DIFFICULT_PART_STATUS;
    }

    private String DIFFICULT_PART_STATUS;

    public String getSHIPMENTS_PAY_REAL() {
        return SHIPMENTS_PAY_REAL;
    }

    public void setSHIPMENTS_PAY_REAL(String SHIPMENTS_PAY_REAL) {
        this.SHIPMENTS_PAY_REAL = SHIPMENTS_PAY_REAL;
    }

    private String SHIPMENTS_PAY_REAL;

    public String getTAKE_FEE_TYPE() {
        return TAKE_FEE_TYPE;
    }

    public void setTAKE_FEE_TYPE(String TAKE_FEE_TYPE) {
        this.TAKE_FEE_TYPE = TAKE_FEE_TYPE;
    }

    private String TAKE_FEE_TYPE;

    public String getCARGO_NAME() {
        return CARGO_NAME;
    }

    public void setCARGO_NAME(String CARGO_NAME) {
        this.CARGO_NAME = CARGO_NAME;
    }

    private String CARGO_NAME;

    /**
     * IS_RETURN and IS_DELETED are Strings, not booleans. An unset flag reads as null rather than
     * false and must be null-checked or compared constant-first.
     */
    public String getIS_RETURN() {
        return IS_RETURN;
    }

    public void setIS_RETURN(String IS_RETURN) {
        this.IS_RETURN = IS_RETURN;
    }
    private String IS_RETURN;

    public String getCONSIGNEE_AREA() {
        return CONSIGNEE_AREA;
    }

    public void setCONSIGNEE_AREA(String CONSIGNEE_AREA) {
        this.CONSIGNEE_AREA = CONSIGNEE_AREA;
    }

    private String CONSIGNEE_AREA;

    /**
     * LIGHT_BACK_PRICE and DARK_BACK_PRICE are independent text fields; neither setter reads or
     * changes the other.
     */
    public String getLIGHT_BACK_PRICE() {
        return LIGHT_BACK_PRICE;
    }

    public void setLIGHT_BACK_PRICE(String LIGHT_BACK_PRICE) {
        this.LIGHT_BACK_PRICE = LIGHT_BACK_PRICE;
    }

    private String LIGHT_BACK_PRICE;

    public String getCARGO_OPERATOR() {
        return CARGO_OPERATOR;
    }

    public void setCARGO_OPERATOR(String CARGO_OPERATOR) {
        this.CARGO_OPERATOR = CARGO_OPERATOR;
    }

    private String CARGO_OPERATOR;

    public String getRELEASE_STATUS() {
        return RELEASE_STATUS;
    }

    public void setRELEASE_STATUS(String RELEASE_STATUS) {
        this.RELEASE_STATUS = RELEASE_STATUS;
    }

    private String RELEASE_STATUS;

    public String getMODIFY_STATUS() {
        return MODIFY_STATUS;
    }

    public void setMODIFY_STATUS(String MODIFY_STATUS) {
        this.MODIFY_STATUS = MODIFY_STATUS;
    }

    private String MODIFY_STATUS;

    public String getRETURN_ORDER_CODE() {
        return RETURN_ORDER_CODE;
    }

    public void setRETURN_ORDER_CODE(String RETURN_ORDER_CODE) {
        this.RETURN_ORDER_CODE = RETURN_ORDER_CODE;
    }

    private String RETURN_ORDER_CODE;

    /**
     * ACCOUNT_NAME, BANK, BANK_NO and BANK_ACCOUNT are four unrelated fields as far as this class
     * goes. Each holds whatever text it was given, with no format or length check.
     */
    public String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    public void setACCOUNT_NAME(String ACCOUNT_NAME) {
        this.ACCOUNT_NAME = ACCOUNT_NAME;
    }

    private String ACCOUNT_NAME;

    /**
     * Two instances with the same ORDER_CODE are still unequal, because the class does not
     * override equals or hashCode. Hash-based collections treat beans by identity, so a HashSet
     * keeps both. Deduplicating requires keying on a field value such as this one.
     */
    public String getORDER_CODE() {
        return ORDER_CODE;
    }

    public void setORDER_CODE(String ORDER_CODE) {
        this.ORDER_CODE = ORDER_CODE;
    }

    private String ORDER_CODE;


    public String getRELEASE_TIME() {
        return RELEASE_TIME;
    }

    public void setRELEASE_TIME(String RELEASE_TIME) {
        this.RELEASE_TIME = RELEASE_TIME;
    }

    private String RELEASE_TIME;

    public String getWAIT_NOTICE() {
        return WAIT_NOTICE;
    }

    public void setWAIT_NOTICE(String WAIT_NOTICE) {
        this.WAIT_NOTICE = WAIT_NOTICE;
    }

    private String WAIT_NOTICE;

    public String getCARGO_ID() {
        return CARGO_ID;
    }

    public void setCARGO_ID(String CARGO_ID) {
        this.CARGO_ID = CARGO_ID;
    }

    private String CARGO_ID;

    /**
     * COLLECTION_DELIVERY, ACTUAL_COLLECTION_DELIVERY, COLLECTION_DELIVERY_STATUS and
     * COLLECTION_DELIVERY_CHECK_STATUS are each set on their own. None of these setters updates
     * the rest.
     */
    public String getCOLLECTION_DELIVERY_STATUS() {
        return COLLECTION_DELIVERY_STATUS;
    }

    public void setCOLLECTION_DELIVERY_STATUS(String COLLECTION_DELIVERY_STATUS) {
        this.COLLECTION_DELIVERY_STATUS = COLLECTION_DELIVERY_STATUS;
    }

    private String COLLECTION_DELIVERY_STATUS;

    public String getACTUAL_COLLECTION_DELIVERY() {
        return ACTUAL_COLLECTION_DELIVERY;
    }

    public void setACTUAL_COLLECTION_DELIVERY(String ACTUAL_COLLECTION_DELIVERY) {
        this.ACTUAL_COLLECTION_DELIVERY = ACTUAL_COLLECTION_DELIVERY;
    }

    private String ACTUAL_COLLECTION_DELIVERY;

    public String getDELIVERY_TYPE() {
        return DELIVERY_TYPE;
    }

    public void setDELIVERY_TYPE(String DELIVERY_TYPE) {
        this.DELIVERY_TYPE = DELIVERY_TYPE;
    }

    private String DELIVERY_TYPE;


    public String getSHIPMENT_SITES_NAME() {
        return SHIPMENT_SITES_NAME;
    }

    public void setSHIPMENT_SITES_NAME(String SHIPMENT_SITES_NAME) {
        this.SHIPMENT_SITES_NAME = SHIPMENT_SITES_NAME;
    }

    private String SHIPMENT_SITES_NAME;

    public String getDEDUCT_PAY_REAL() {
        return DEDUCT_PAY_REAL;
    }

    public void setDEDUCT_PAY_REAL(String DEDUCT_PAY_REAL) {
        this.DEDUCT_PAY_REAL = DEDUCT_PAY_REAL;
    }

    private String DEDUCT_PAY_REAL;

    public String getTAKE_FEE() {
        return TAKE_FEE;
    }

    public void setTAKE_FEE(String TAKE_FEE) {
        this.TAKE_FEE = TAKE_FEE;
    }

    private String TAKE_FEE;

    public String getTRACK_CODE() {
        return TRACK_CODE;
    }

    public void setTRACK_CODE(String TRACK_CODE) {
        this.TRACK_CODE = TRACK_CODE;
    }

    private String TRACK_CODE;


    public String getRETURN_TYPE() {
        return RETURN_TYPE;
    }

    public void setRETURN_TYPE(String RETURN_TYPE) {
        this.RETURN_TYPE = RETURN_TYPE;
    }

    private String RETURN_TYPE;

    /**
     * Because this is text, leading zeros survive: "0123" is returned as "0123", while
     * Integer.parseInt would turn it into 123. Keep it as a String wherever the exact digits
     * matter.
     */
    public String getVERIFY_NUMBER() {
        return VERIFY_NUMBER;
    }

    public void setVERIFY_NUMBER(String VERIFY_NUMBER) {
        this.VERIFY_NUMBER = VERIFY_NUMBER;
    }

    private String VERIFY_NUMBER;

    public String getSHIPMENTS_PAY_CHECK_STATUS() {
        return SHIPMENTS_PAY_CHECK_STATUS;
    }

    public void setSHIPMENTS_PAY_CHECK_STATUS(String SHIPMENTS_PAY_CHECK_STATUS) {
        this.SHIPMENTS_PAY_CHECK_STATUS = SHIPMENTS_PAY_CHECK_STATUS;
    }

    private String SHIPMENTS_PAY_CHECK_STATUS;

    public String getRELEASE_ORDER_TIME() {
        return RELEASE_ORDER_TIME;
    }

    public void setRELEASE_ORDER_TIME(String RELEASE_ORDER_TIME) {
        this.RELEASE_ORDER_TIME = RELEASE_ORDER_TIME;
    }

    private String RELEASE_ORDER_TIME;

    public String getBANK_ACCOUNT() {
        return BANK_ACCOUNT;
    }

    public void setBANK_ACCOUNT(String BANK_ACCOUNT) {
        this.BANK_ACCOUNT = BANK_ACCOUNT;
    }

    private String BANK_ACCOUNT;

    public String getCOLLECTION_DELIVERY() {
        return COLLECTION_DELIVERY;
    }

    public void setCOLLECTION_DELIVERY(String COLLECTION_DELIVERY) {
        this.COLLECTION_DELIVERY = COLLECTION_DELIVERY;
    }

    private String COLLECTION_DELIVERY;

    public String getCOLLECTION_PAY() {
        return COLLECTION_PAY;
    }

    public void setCOLLECTION_PAY(String COLLECTION_PAY) {
        this.COLLECTION_PAY = COLLECTION_PAY;
    }

    private String COLLECTION_PAY;

    public String getSHIPMENTS_PAY() {
        return SHIPMENTS_PAY;
    }

    public void setSHIPMENTS_PAY(String SHIPMENTS_PAY) {
        this.SHIPMENTS_PAY = SHIPMENTS_PAY;
    }

    private String SHIPMENTS_PAY;

    public String getCHECKOUT_PAY_CHECK_STATUS() {
        return CHECKOUT_PAY_CHECK_STATUS;
    }

    public void setCHECKOUT_PAY_CHECK_STATUS(String CHECKOUT_PAY_CHECK_STATUS) {
        this.CHECKOUT_PAY_CHECK_STATUS = CHECKOUT_PAY_CHECK_STATUS;
    }

    private String CHECKOUT_PAY_CHECK_STATUS;

    public String getCHECKOUT_PAY() {
        return CHECKOUT_PAY;
    }

    public void setCHECKOUT_PAY(String CHECKOUT_PAY) {
        this.CHECKOUT_PAY = CHECKOUT_PAY;
    }

    private String CHECKOUT_PAY;

    /**
     * Setting this changes only this field. The object stays fully readable and writable whatever
     * the value holds.
     */
    public String getIS_DELETED() {
        return IS_DELETED;
    }

    public void setIS_DELETED(String IS_DELETED) {
        this.IS_DELETED = IS_DELETED;
    }

    private String IS_DELETED;

    public String getBANK() {
        return BANK;
    }

    public void setBANK(String BANK) {
        this.BANK = BANK;
    }

    private String BANK;

    /**
     * WEIGHT and VOLUME carry no unit and no numeric type. "2.5" and "2.50" are stored as written
     * and only compare equal after numeric parsing.
     */
    public String getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(String WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    private String WEIGHT;

    public String getCONSIGNEE_PHONE() {
        return CONSIGNEE_PHONE;
    }

    public void setCONSIGNEE_PHONE(String CONSIGNEE_PHONE) {
        this.CONSIGNEE_PHONE = CONSIGNEE_PHONE;
    }

    private String CONSIGNEE_PHONE;


    public String getOTHER_FEE() {
        return OTHER_FEE;
    }

    public void setOTHER_FEE(String OTHER_FEE) {
        this.OTHER_FEE = OTHER_FEE;
    }

    private String OTHER_FEE;

    public String getINSURED_SUM() {
        return INSURED_SUM;
    }

    public void setINSURED_SUM(String INSURED_SUM) {
        this.INSURED_SUM = INSURED_SUM;
    }

    private String INSURED_SUM;

    public String getUNIQUE_ORDER_CODE() {
        return UNIQUE_ORDER_CODE;
    }

    public void setUNIQUE_ORDER_CODE(String UNIQUE_ORDER_CODE) {
        this.UNIQUE_ORDER_CODE = UNIQUE_ORDER_CODE;
    }

    private String UNIQUE_ORDER_CODE;

    public String getCONSIGNEE_NAME() {
        return CONSIGNEE_NAME;
    }

    public void setCONSIGNEE_NAME(String CONSIGNEE_NAME) {
        this.CONSIGNEE_NAME = CONSIGNEE_NAME;
    }

    private String CONSIGNEE_NAME;

    public String getCARGO_OPERATOR_CODE() {
        return CARGO_OPERATOR_CODE;
    }

    public void setCARGO_OPERATOR_CODE(String CARGO_OPERATOR_CODE) {
        this.CARGO_OPERATOR_CODE = CARGO_OPERATOR_CODE;
    }

    private String CARGO_OPERATOR_CODE;

    public String getCONSIGNEE_SITES_CODE() {
        return CONSIGNEE_SITES_CODE;
    }

    public void setCONSIGNEE_SITES_CODE(String CONSIGNEE_SITES_CODE) {
        this.CONSIGNEE_SITES_CODE = CONSIGNEE_SITES_CODE;
    }

    private String CONSIGNEE_SITES_CODE;

    public String getSHIPMENT_SITES_CODE() {
        return SHIPMENT_SITES_CODE;
    }

    public void setSHIPMENT_SITES_CODE(String SHIPMENT_SITES_CODE) {
        this.SHIPMENT_SITES_CODE = SHIPMENT_SITES_CODE;
    }

    private String SHIPMENT_SITES_CODE;

    public String getRETURN_ORDER_STATUS() {
        return RETURN_ORDER_STATUS;
    }

    public void setRETURN_ORDER_STATUS(String RETURN_ORDER_STATUS) {
        this.RETURN_ORDER_STATUS = RETURN_ORDER_STATUS;
    }

    private String RETURN_ORDER_STATUS;

    public String getORDER_TYPE() {
        return ORDER_TYPE;
    }

    public void setORDER_TYPE(String ORDER_TYPE) {
        this.ORDER_TYPE = ORDER_TYPE;
    }

    private String ORDER_TYPE;

    /**
     * CONSIGNEE_PAY, CONSIGNEE_PAY_REAL and CONSIGNEE_PAY_CHECK_STATUS are set independently.
     * Updating this amount does not reset or recompute the other two.
     */
    public String getCONSIGNEE_PAY() {
        return CONSIGNEE_PAY;
    }

    public void setCONSIGNEE_PAY(String CONSIGNEE_PAY) {
        this.CONSIGNEE_PAY = CONSIGNEE_PAY;
    }

    private String CONSIGNEE_PAY;

    public String getCONSIGNEE_PAY_REAL() {
        return CONSIGNEE_PAY_REAL;
    }

    public void setCONSIGNEE_PAY_REAL(String CONSIGNEE_PAY_REAL) {
        this.CONSIGNEE_PAY_REAL = CONSIGNEE_PAY_REAL;
    }

    private String CONSIGNEE_PAY_REAL;

    public String getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(String VOLUME) {
        this.VOLUME = VOLUME;
    }

    private String VOLUME;


    public String getPASE_NAME() {
        return PASE_NAME;
    }

    public void setPASE_NAME(String PASE_NAME) {
        this.PASE_NAME = PASE_NAME;
    }

    private String PASE_NAME;

    public String getDEDUCT_PAY() {
        return DEDUCT_PAY;
    }

    public void setDEDUCT_PAY(String DEDUCT_PAY) {
        this.DEDUCT_PAY = DEDUCT_PAY;
    }

    private String DEDUCT_PAY;

    /**
     * FINAL_SITES_CODE, CONSIGNEE_SITES_CODE and SHIPMENT_SITES_CODE are separate values. The
     * class never copies one into another, so each must be set explicitly.
     */
    public String getFINAL_SITES_CODE() {
        return FINAL_SITES_CODE;
    }

    public void setFINAL_SITES_CODE(String FINAL_SITES_CODE) {
        this.FINAL_SITES_CODE = FINAL_SITES_CODE;
    }

    private String FINAL_SITES_CODE;

    public String getBANK_NO() {
        return BANK_NO;
    }

    public void setBANK_NO(String BANK_NO) {
        this.BANK_NO = BANK_NO;
    }

    private String BANK_NO;

    public String getDARK_BACK_PRICE() {
        return DARK_BACK_PRICE;
    }

    public void setDARK_BACK_PRICE(String DARK_BACK_PRICE) {
        this.DARK_BACK_PRICE = DARK_BACK_PRICE;
    }

    private String DARK_BACK_PRICE;

    public String getCOLLECTION_DELIVERY_CHECK_STATUS() {
        return COLLECTION_DELIVERY_CHECK_STATUS;
    }

    public void setCOLLECTION_DELIVERY_CHECK_STATUS(String COLLECTION_DELIVERY_CHECK_STATUS) {
        this.COLLECTION_DELIVERY_CHECK_STATUS = COLLECTION_DELIVERY_CHECK_STATUS;
    }

    private String COLLECTION_DELIVERY_CHECK_STATUS;

    public String getDOT_NAME() {
        return DOT_NAME;
    }

    public void setDOT_NAME(String DOT_NAME) {
        this.DOT_NAME = DOT_NAME;
    }

    private String DOT_NAME;

    public String getDELIVERY_FEE() {
        return DELIVERY_FEE;
    }

    public void setDELIVERY_FEE(String DELIVERY_FEE) {
        this.DELIVERY_FEE = DELIVERY_FEE;
    }

    private String DELIVERY_FEE;

    public String getINSURED_FEE() {
        return INSURED_FEE;
    }

    public void setINSURED_FEE(String INSURED_FEE) {
        this.INSURED_FEE = INSURED_FEE;
    }

    private String INSURED_FEE;

    /**
     * CONS_ADDRESS and SHIP_ADDRESS are stored verbatim, with no trimming. Surrounding whitespace
     * given to the setter comes back from the getter.
     */
    public String getCONS_ADDRESS() {
        return CONS_ADDRESS;
    }

    public void setCONS_ADDRESS(String CONS_ADDRESS) {
        this.CONS_ADDRESS = CONS_ADDRESS;
    }

    private String CONS_ADDRESS;

    public String getSHIP_ADDRESS() {
        return SHIP_ADDRESS;
    }

    public void setSHIP_ADDRESS(String SHIP_ADDRESS) {
        this.SHIP_ADDRESS = SHIP_ADDRESS;
    }

    private String SHIP_ADDRESS;

    /**
     * CONSIGNEE_SITES is a field of its own, separate from CONSIGNEE_SITES_NAME,
     * CONSIGNEE_SITES_CODE and CONSIGNEE_SITES_MOBILE. Setting it fills none of them.
     */
    public String getCONSIGNEE_SITES() {
        return CONSIGNEE_SITES;
    }

    public void setCONSIGNEE_SITES(String CONSIGNEE_SITES) {
        this.CONSIGNEE_SITES = CONSIGNEE_SITES;
    }

    private String CONSIGNEE_SITES;
    /**
     * Because package-mates can assign CODE directly, the value returned here may have come from
     * setCODE or from such an assignment.
     */
    public String getCODE() {
        return CODE;
    }

    /**
     * Like every setter here it stores the argument unsynchronized. A bean shared between threads
     * needs outside locking for one thread's set to be reliably seen by another thread's get.
     */
    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    /**
     * CODE has no access modifier, so it is package-private. Any class in com.sollaro.kt56.model.bean
     * can read or write it directly and skip getCODE and setCODE. Every other field can only be
     * reached through its accessors.
     */
    String CODE;
}
