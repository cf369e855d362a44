/*
 * Holds one order record as a flat set of String values, with a getter and a setter for each field
 * and no other behaviour. Each getter returns its field as stored, and each setter replaces it
 * with the argument. No setter parses, trims, null-checks or updates another field, so a new
 * instance reads null everywhere until set. Fields that look related, such as a site value and the
 * separate site code, name and address fields, are stored independently and never kept in step
 * here. Because the class is Serializable and holds only Strings, default Java serialization
 * writes an instance whole.
 */
package com.sollaro.kt56.model.bean;

import java.io.Serializable;

/**
 * Uses the implicit no-argument constructor, so callers build an instance empty and fill it
 * through setters. Default serialization writes each field under its name. Renaming or removing a
 * field therefore changes the serialized form, and a stream written before that change will not
 * fill the renamed field.
 */
public class OnlineOrderBean implements Serializable {

    /**
     * The first group is held as plain text. CREATE_TIME and UPDATE_TIME carry whatever format the
     * caller set, so sorting or comparing them as times needs parsing outside this class.
     */
    private String ID;
    private String CREATE_CODE;
    private String CREATE_TIME;
    private String UPDATE_CODE;
    private String UPDATE_TIME;
    /**
     * DEL_FLAG and IS_DELETED are two separate fields. Setting one leaves the other unchanged, so
     * code reading either must know which one its source filled.
     */
    private String DEL_FLAG;
    private String IS_DELETED;
    private String TRACK_CODE;
    private String TRACK_REMARK;
    private String TRACK_STATUS;
    /**
     * ORDER_CODE, UNIQUE_ORDER_CODE, SHORT_ORDER_CODE, TRACK_CODE and CODE are independent
     * strings. Nothing here checks that any of them is unique, non-empty or consistent with the
     * others.
     */
    private String ORDER_CODE;
    private String ORDER_STATUS;
    private String ORDER_TYPE;
    private String COLLECTION_DELIVERY;
    private String COLLECTION_DELIVERY_STATUS;
    private String RELEASE_COLLECTION_DELIVERY_TIME;
    private String ACTUAL_COLLECTION_DELIVERY;
    /**
     * Amount fields from here on are Strings, so arithmetic must parse them first. Adding them
     * directly concatenates: "12.5" + "3" gives "12.53", not 15.5.
     */
    private String LONG_DISTANCE_FEE;
    private String DIFFICULT_PART_STATUS;
    private String UNIQUE_ORDER_CODE;
    private String IS_PAY;
    private String SHORT_ORDER_CODE;
    private String REMARK;
    private String SHIPMENTS_NAME;
    private String SHIPMENTS_PHONE;
    private String SHIPMENTS_ADDRESS;
    /**
     * WEIGHT and VOLUME are compared as text unless parsed. For example, "1.5".equals("1.50") is
     * false even though both denote the same number.
     */
    private String WEIGHT;
    private String VOLUME;
    /**
     * INSURED_FEE, DELIVERY_FEE, TAKE_FEE, TRANSPORT_FEE and OTHER_FEE are not summed or checked
     * anywhere in this class. Any total must be computed by the caller after parsing each value
     * and treating null or empty as it sees fit.
     */
    private String INSURED_FEE;
    private String DELIVERY_FEE;
    private String TAKE_FEE;
    private String TRANSPORT_FEE;
    private String OTHER_FEE;
    /**
     * DEDUCT_PAY, COLLECTION_PAY and INSURED_SUM are stored as given. A negative or non-numeric
     * value passes through the setter unchanged.
     */
    private String DEDUCT_PAY;
    private String COLLECTION_PAY;
    private String INSURED_SUM;
    /**
     * SHIPMENT_SITES is a single string kept apart from the shipment_sites_code, name, address,
     * mobile, phone and logisticsName fields. Changing one does not refresh the others, so a
     * caller that updates the site must set each related field itself.
     */
    private String SHIPMENT_SITES;
    /**
     * CURRENT_SITES_CODE is not tied to SHIPMENT_SITES, PASS_SITES or CONSIGNEE_SITES. It holds
     * whatever the last setter call gave it.
     */
    private String CURRENT_SITES_CODE;
    private String DELIVERY_TYPE;
    /**
     * CONSIGNEE_SITES and the consignee_sites_* fields follow the same split as the shipment ones:
     * the single value and the detailed parts are filled separately.
     */
    private String CONSIGNEE_SITES;
    private String CONSIGNEE_PHONE;
    private String CONSIGNEE_NAME;
    private String CONSIGNEE_AREA;
    private String PASS_SITES;
    private String DOT_NAME;
    private String CARGO_NUMBER;
    private String VERIFY_NUMBER;
    private String CARGO_NAME;
    private String CARGO_OPERATOR;
    /**
     * TAKE_FEE_TYPE is free text. No value set is enforced, so a check against it must match the
     * exact spelling and case its source used.
     */
    private String TAKE_FEE_TYPE;
    /**
     * LIGHT_BACK_PRICE and DARK_BACK_PRICE are two independent amounts held as text, like the
     * other fee fields.
     */
    private String LIGHT_BACK_PRICE;
    private String DARK_BACK_PRICE;
    private String RETURN_TYPE;
    private String RETURN_ORDER_CODE;
    private String AGENCY_FEE;
    /**
     * BANK, BANK_ACCOUNT, BANK_NO and ACCOUNT_NAME are stored exactly as given, with no
     * formatting, masking or validation.
     */
    private String BANK;
    private String BANK_ACCOUNT;
    private String CHECKOUT_PAY;
    /**
     * Each payment appears as a trio, such as CHECKOUT_PAY, CHECKOUT_PAY_REAL and
     * CHECKOUT_PAY_CHECK_STATUS. The three are set separately and never derived from one another.
     */
    private String SHIPMENTS_PAY;
    private String DEDUCT_PAY_REAL;
    private String COLLECTION_DELIVERY_CHECK_STATUS;
    private String DEDUCT_PAY_CHECK_STATUS;
    private String CONSIGNEE_PAY_REAL;
    private String SHIPMENTS_PAY_REAL;
    private String CHECKOUT_PAY_REAL;
    private String BANK_NO;
    private String ACCOUNT_NAME;
    private String CONSIGNEE_PAY_CHECK_STATUS;
    private String SHIPMENTS_PAY_CHECK_STATUS;
    private String CHECKOUT_PAY_CHECK_STATUS;
    private String CODE;
    /**
     * The lowercase fields give lowercase JavaBeans property names, while the uppercase ones keep
     * their case. Under the JavaBeans rule, getShipment_sites_code maps to property
     * shipment_sites_code, but getSHIPMENT_SITES stays SHIPMENT_SITES because its first two
     * letters are capitals. Any name-based mapping must use these exact forms.
     */
    private String shipment_sites_code;
    private String shipment_sites_name;
    private String shipment_sites_address;
    private String shipment_sites_mobile;
    private String shipment_sites_phone;
    private String shipment_sites_logisticsName;
    private String pass_sites_code;
    private String pass_sites_name;
    private String pass_sites_address;
    private String pass_sites_area;
    private String pass_sites_mobile;
    private String pass_sites_phone;
    private String consignee_sites_code;
    private String consignee_sites_name;
    private String consignee_sites_area;
    private String consignee_sites_address;
    private String consignee_sites_mobile;
    private String consignee_sites_phone;
    /**
     * CONSIGNEE_PAY sits apart from CONSIGNEE_PAY_REAL and CONSIGNEE_PAY_CHECK_STATUS in the field
     * list, but it is handled no differently. Field order has no effect on access or serialization
     * by name.
     */
    private String CONSIGNEE_PAY;
    /**
     * WAIT_NOTICE and IS_RETURN are Strings, not booleans. Any text, including empty or null, is
     * accepted, and the caller decides what counts as set.
     */
    private String WAIT_NOTICE;
    private String IS_RETURN;

    /**
     * Under the JavaBeans rule this pair exposes property SHIPMENTS_ADDRESS unchanged, since its
     * first two letters are capitals.
     */
    public String getSHIPMENTS_ADDRESS() {
        return SHIPMENTS_ADDRESS;
    }

    public void setSHIPMENTS_ADDRESS(String SHIPMENTS_ADDRESS) {
        this.SHIPMENTS_ADDRESS = SHIPMENTS_ADDRESS;
    }

    /**
     * These accessors refer to DELIVERY_ADDRESS, which is declared below them. Java allows a
     * method body to use a field declared later in the class.
     */
    public String getDELIVERY_ADDRESS() {
        return DELIVERY_ADDRESS;
    }

    public void setDELIVERY_ADDRESS(String DELIVERY_ADDRESS) {
        this.DELIVERY_ADDRESS = DELIVERY_ADDRESS;
    }

    /**
     * This field sits among the methods rather than with the others, but it behaves like every
     * other field: null until set, replaced whole by its setter.
     */
    private String DELIVERY_ADDRESS;

    public String getSHIPMENTS_NAME() {
        return SHIPMENTS_NAME;
    }

    public void setSHIPMENTS_NAME(String SHIPMENTS_NAME) {
        this.SHIPMENTS_NAME = SHIPMENTS_NAME;
    }

    public String getINSURED_FEE() {
        return INSURED_FEE;
    }

    public void setINSURED_FEE(String INSURED_FEE) {
        this.INSURED_FEE = INSURED_FEE;
    }

    public String getIS_DELETED() {
        return IS_DELETED;
    }

    public void setIS_DELETED(String IS_DELETED) {
        this.IS_DELETED = IS_DELETED;
    }

    /**
     * The getter name gives property pass_sites_mobile, because only the first letter after "get"
     * is capitalized and the JavaBeans rule lowercases it.
     */
    public String getPass_sites_mobile() {
        return pass_sites_mobile;
    }

    public void setPass_sites_mobile(String pass_sites_mobile) {
        this.pass_sites_mobile = pass_sites_mobile;
    }

    public String getSHIPMENTS_PHONE() {
        return SHIPMENTS_PHONE;
    }

    /**
     * Stores the reference as passed. A null argument clears the phone back to the same state as a
     * new instance.
     */
    public void setSHIPMENTS_PHONE(String SHIPMENTS_PHONE) {
        this.SHIPMENTS_PHONE = SHIPMENTS_PHONE;
    }

    public String getPass_sites_code() {
        return pass_sites_code;
    }

    public void setPass_sites_code(String pass_sites_code) {
        this.pass_sites_code = pass_sites_code;
    }

    public String getShipment_sites_mobile() {
        return shipment_sites_mobile;
    }

    public void setShipment_sites_mobile(String shipment_sites_mobile) {
        this.shipment_sites_mobile = shipment_sites_mobile;
    }

    public String getCARGO_NAME() {
        return CARGO_NAME;
    }

    public void setCARGO_NAME(String CARGO_NAME) {
        this.CARGO_NAME = CARGO_NAME;
    }

    public String getCONSIGNEE_PAY_CHECK_STATUS() {
        return CONSIGNEE_PAY_CHECK_STATUS;
    }

    /**
     * Replaces the status with the argument as is. It does not look at CONSIGNEE_PAY or
     * CONSIGNEE_PAY_REAL, so the three can disagree.
     */
    public void setCONSIGNEE_PAY_CHECK_STATUS(String CONSIGNEE_PAY_CHECK_STATUS) {
        this.CONSIGNEE_PAY_CHECK_STATUS = CONSIGNEE_PAY_CHECK_STATUS;
    }

    public String getBANK_NO() {
        return BANK_NO;
    }

    public void setBANK_NO(String BANK_NO) {
        this.BANK_NO = BANK_NO;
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

    public String getDEDUCT_PAY_CHECK_STATUS() {
        return DEDUCT_PAY_CHECK_STATUS;
    }

    public void setDEDUCT_PAY_CHECK_STATUS(String DEDUCT_PAY_CHECK_STATUS) {
        this.DEDUCT_PAY_CHECK_STATUS = DEDUCT_PAY_CHECK_STATUS;
    }

    public String getConsignee_sites_area() {
        return consignee_sites_area;
    }

    public void setConsignee_sites_area(String consignee_sites_area) {
        this.consignee_sites_area = consignee_sites_area;
    }

    public String getTRANSPORT_FEE() {
        return TRANSPORT_FEE;
    }

    public void setTRANSPORT_FEE(String TRANSPORT_FEE) {
        this.TRANSPORT_FEE = TRANSPORT_FEE;
    }

    public String getCOLLECTION_DELIVERY_STATUS() {
        return COLLECTION_DELIVERY_STATUS;
    }

    public void setCOLLECTION_DELIVERY_STATUS(String COLLECTION_DELIVERY_STATUS) {
        this.COLLECTION_DELIVERY_STATUS = COLLECTION_DELIVERY_STATUS;
    }

    /**
     * Returns the ID as text. Property name ID stays uppercase under the JavaBeans rule because
     * both letters are capitals.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    /**
     * Returns the stored text untouched. A caller needing a number must parse it and handle null,
     * empty or malformed values itself.
     */
    public String getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(String WEIGHT) {
        this.WEIGHT = WEIGHT;
    }

    public String getUNIQUE_ORDER_CODE() {
        return UNIQUE_ORDER_CODE;
    }

    public void setUNIQUE_ORDER_CODE(String UNIQUE_ORDER_CODE) {
        this.UNIQUE_ORDER_CODE = UNIQUE_ORDER_CODE;
    }

    public String getTAKE_FEE_TYPE() {
        return TAKE_FEE_TYPE;
    }

    public void setTAKE_FEE_TYPE(String TAKE_FEE_TYPE) {
        this.TAKE_FEE_TYPE = TAKE_FEE_TYPE;
    }

    public String getBANK() {
        return BANK;
    }

    public void setBANK(String BANK) {
        this.BANK = BANK;
    }

    public String getCONSIGNEE_AREA() {
        return CONSIGNEE_AREA;
    }

    public void setCONSIGNEE_AREA(String CONSIGNEE_AREA) {
        this.CONSIGNEE_AREA = CONSIGNEE_AREA;
    }

    public String getCARGO_NUMBER() {
        return CARGO_NUMBER;
    }

    public void setCARGO_NUMBER(String CARGO_NUMBER) {
        this.CARGO_NUMBER = CARGO_NUMBER;
    }

    public String getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(String VOLUME) {
        this.VOLUME = VOLUME;
    }

    /**
     * Returns the consignee amount as stored. It is not computed from the fee fields, so it
     * reflects only the last setter call.
     */
    public String getCONSIGNEE_PAY() {
        return CONSIGNEE_PAY;
    }

    public void setCONSIGNEE_PAY(String CONSIGNEE_PAY) {
        this.CONSIGNEE_PAY = CONSIGNEE_PAY;
    }

    public String getDEL_FLAG() {
        return DEL_FLAG;
    }

    public void setDEL_FLAG(String DEL_FLAG) {
        this.DEL_FLAG = DEL_FLAG;
    }

    public String getWAIT_NOTICE() {
        return WAIT_NOTICE;
    }

    public void setWAIT_NOTICE(String WAIT_NOTICE) {
        this.WAIT_NOTICE = WAIT_NOTICE;
    }

    public String getCHECKOUT_PAY_REAL() {
        return CHECKOUT_PAY_REAL;
    }

    public void setCHECKOUT_PAY_REAL(String CHECKOUT_PAY_REAL) {
        this.CHECKOUT_PAY_REAL = CHECKOUT_PAY_REAL;
    }

    public String getIS_RETURN() {
        return IS_RETURN;
    }

    public void setIS_RETURN(String IS_RETURN) {
        this.IS_RETURN = IS_RETURN;
    }

    /**
     * DEDUCT_PAY_REAL is independent of DEDUCT_PAY. Setting one does not copy or adjust the other.
     */
    public String getDEDUCT_PAY_REAL() {
        return DEDUCT_PAY_REAL;
    }

    public void setDEDUCT_PAY_REAL(String DEDUCT_PAY_REAL) {
        this.DEDUCT_PAY_REAL = DEDUCT_PAY_REAL;
    }

    public String getCOLLECTION_DELIVERY() {
        return COLLECTION_DELIVERY;
    }

    public void setCOLLECTION_DELIVERY(String COLLECTION_DELIVERY) {
        this.COLLECTION_DELIVERY = COLLECTION_DELIVERY;
    }

    /**
     * Returns whatever code was last set. It is never recomputed from the shipment, pass or
     * consignee site fields.
     */
    public String getCURRENT_SITES_CODE() {
        return CURRENT_SITES_CODE;
    }

    public void setCURRENT_SITES_CODE(String CURRENT_SITES_CODE) {
        this.CURRENT_SITES_CODE = CURRENT_SITES_CODE;
    }

    public String getConsignee_sites_phone() {
        return consignee_sites_phone;
    }

    public void setConsignee_sites_phone(String consignee_sites_phone) {
        this.consignee_sites_phone = consignee_sites_phone;
    }

    public String getCONSIGNEE_PHONE() {
        return CONSIGNEE_PHONE;
    }

    public void setCONSIGNEE_PHONE(String CONSIGNEE_PHONE) {
        this.CONSIGNEE_PHONE = CONSIGNEE_PHONE;
    }

    public String getOTHER_FEE() {
        return OTHER_FEE;
    }

    public void setOTHER_FEE(String OTHER_FEE) {
        this.OTHER_FEE = OTHER_FEE;
    }

    public String getConsignee_sites_mobile() {
        return consignee_sites_mobile;
    }

    public void setConsignee_sites_mobile(String consignee_sites_mobile) {
        this.consignee_sites_mobile = consignee_sites_mobile;
    }

    public String getShipment_sites_phone() {
        return shipment_sites_phone;
    }

    public void setShipment_sites_phone(String shipment_sites_phone) {
        this.shipment_sites_phone = shipment_sites_phone;
    }

    public String getPass_sites_phone() {
        return pass_sites_phone;
    }

    public void setPass_sites_phone(String pass_sites_phone) {
        this.pass_sites_phone = pass_sites_phone;
    }

    public String getVERIFY_NUMBER() {
        return VERIFY_NUMBER;
    }

    public void setVERIFY_NUMBER(String VERIFY_NUMBER) {
        this.VERIFY_NUMBER = VERIFY_NUMBER;
    }

    /**
     * IS_PAY is text, so a caller comparing it should guard against null before calling equals on
     * it.
     */
    public String getIS_PAY() {
        return IS_PAY;
    }

    public void setIS_PAY(String IS_PAY) {
        this.IS_PAY = IS_PAY;
    }

    public String getACTUAL_COLLECTION_DELIVERY() {
        return ACTUAL_COLLECTION_DELIVERY;
    }

    public void setACTUAL_COLLECTION_DELIVERY(String ACTUAL_COLLECTION_DELIVERY) {
        this.ACTUAL_COLLECTION_DELIVERY = ACTUAL_COLLECTION_DELIVERY;
    }

    /**
     * Held as a String, so no time zone or format is applied here. Order comparisons need parsing
     * by the caller.
     */
    public String getRELEASE_COLLECTION_DELIVERY_TIME() {
        return RELEASE_COLLECTION_DELIVERY_TIME;
    }

    public void setRELEASE_COLLECTION_DELIVERY_TIME(String RELEASE_COLLECTION_DELIVERY_TIME) {
        this.RELEASE_COLLECTION_DELIVERY_TIME = RELEASE_COLLECTION_DELIVERY_TIME;
    }

    public String getCONSIGNEE_NAME() {
        return CONSIGNEE_NAME;
    }

    public void setCONSIGNEE_NAME(String CONSIGNEE_NAME) {
        this.CONSIGNEE_NAME = CONSIGNEE_NAME;
    }

    public String getShipment_sites_address() {
        return shipment_sites_address;
    }

    public void setShipment_sites_address(String shipment_sites_address) {
        this.shipment_sites_address = shipment_sites_address;
    }

    public String getDELIVERY_FEE() {
        return DELIVERY_FEE;
    }

    public void setDELIVERY_FEE(String DELIVERY_FEE) {
        this.DELIVERY_FEE = DELIVERY_FEE;
    }

    public String getRETURN_ORDER_CODE() {
        return RETURN_ORDER_CODE;
    }

    public void setRETURN_ORDER_CODE(String RETURN_ORDER_CODE) {
        this.RETURN_ORDER_CODE = RETURN_ORDER_CODE;
    }

    public String getUPDATE_CODE() {
        return UPDATE_CODE;
    }

    public void setUPDATE_CODE(String UPDATE_CODE) {
        this.UPDATE_CODE = UPDATE_CODE;
    }

    /**
     * INSURED_SUM and INSURED_FEE are separate fields. Neither is derived from the other in this
     * class.
     */
    public String getINSURED_SUM() {
        return INSURED_SUM;
    }

    public void setINSURED_SUM(String INSURED_SUM) {
        this.INSURED_SUM = INSURED_SUM;
    }

    public String getCOLLECTION_PAY() {
        return COLLECTION_PAY;
    }

    public void setCOLLECTION_PAY(String COLLECTION_PAY) {
        this.COLLECTION_PAY = COLLECTION_PAY;
    }

    public String getLONG_DISTANCE_FEE() {
        return LONG_DISTANCE_FEE;
    }

    public void setLONG_DISTANCE_FEE(String LONG_DISTANCE_FEE) {
        this.LONG_DISTANCE_FEE = LONG_DISTANCE_FEE;
    }

    public String getTRACK_CODE() {
        return TRACK_CODE;
    }

    public void setTRACK_CODE(String TRACK_CODE) {
        this.TRACK_CODE = TRACK_CODE;
    }

    /**
     * Returns the single consignee site string. The consignee_sites_code and related detail fields
     * must be read separately.
     */
    public String getCONSIGNEE_SITES() {
        return CONSIGNEE_SITES;
    }

    public void setCONSIGNEE_SITES(String CONSIGNEE_SITES) {
        this.CONSIGNEE_SITES = CONSIGNEE_SITES;
    }

    public String getSHIPMENTS_PAY_REAL() {
        return SHIPMENTS_PAY_REAL;
    }

    public void setSHIPMENTS_PAY_REAL(String SHIPMENTS_PAY_REAL) {
        this.SHIPMENTS_PAY_REAL = SHIPMENTS_PAY_REAL;
    }

    public String getSHIPMENTS_PAY_CHECK_STATUS() {
        return SHIPMENTS_PAY_CHECK_STATUS;
    }

    public void setSHIPMENTS_PAY_CHECK_STATUS(String SHIPMENTS_PAY_CHECK_STATUS) {
        this.SHIPMENTS_PAY_CHECK_STATUS = SHIPMENTS_PAY_CHECK_STATUS;
    }

    public String getCHECKOUT_PAY_CHECK_STATUS() {
        return CHECKOUT_PAY_CHECK_STATUS;
    }

    public void setCHECKOUT_PAY_CHECK_STATUS(String CHECKOUT_PAY_CHECK_STATUS) {
        this.CHECKOUT_PAY_CHECK_STATUS = CHECKOUT_PAY_CHECK_STATUS;
    }

    public String getShipment_sites_name() {
        return shipment_sites_name;
    }

    public void setShipment_sites_name(String shipment_sites_name) {
        this.shipment_sites_name = shipment_sites_name;
    }

    public String getDEDUCT_PAY() {
        return DEDUCT_PAY;
    }

    public void setDEDUCT_PAY(String DEDUCT_PAY) {
        this.DEDUCT_PAY = DEDUCT_PAY;
    }

    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(String ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * Property name is shipment_sites_logisticsName under the JavaBeans rule: only the leading S
     * is lowercased, and the inner capital stays.
     */
    public String getShipment_sites_logisticsName() {
        return shipment_sites_logisticsName;
    }

    public void setShipment_sites_logisticsName(String shipment_sites_logisticsName) {
        this.shipment_sites_logisticsName = shipment_sites_logisticsName;
    }

    public String getPass_sites_address() {
        return pass_sites_address;
    }

    public void setPass_sites_address(String pass_sites_address) {
        this.pass_sites_address = pass_sites_address;
    }

    public String getCOLLECTION_DELIVERY_CHECK_STATUS() {
        return COLLECTION_DELIVERY_CHECK_STATUS;
    }

    public void setCOLLECTION_DELIVERY_CHECK_STATUS(String COLLECTION_DELIVERY_CHECK_STATUS) {
        this.COLLECTION_DELIVERY_CHECK_STATUS = COLLECTION_DELIVERY_CHECK_STATUS;
    }

    public String getSHIPMENTS_PAY() {
        return SHIPMENTS_PAY;
    }

    public void setSHIPMENTS_PAY(String SHIPMENTS_PAY) {
        this.SHIPMENTS_PAY = SHIPMENTS_PAY;
    }

    public String getCARGO_OPERATOR() {
        return CARGO_OPERATOR;
    }

    public void setCARGO_OPERATOR(String CARGO_OPERATOR) {
        this.CARGO_OPERATOR = CARGO_OPERATOR;
    }

    public String getORDER_CODE() {
        return ORDER_CODE;
    }

    public void setORDER_CODE(String ORDER_CODE) {
        this.ORDER_CODE = ORDER_CODE;
    }

    /**
     * Returns the single shipment site string only. Use the shipment_sites_* getters for the
     * separately stored code, name and contact values.
     */
    public String getSHIPMENT_SITES() {
        return SHIPMENT_SITES;
    }

    public void setSHIPMENT_SITES(String SHIPMENT_SITES) {
        this.SHIPMENT_SITES = SHIPMENT_SITES;
    }

    public String getTAKE_FEE() {
        return TAKE_FEE;
    }

    /**
     * Stores the fee text as given. An empty string and null remain distinct values for any caller
     * that tests them.
     */
    public void setTAKE_FEE(String TAKE_FEE) {
        this.TAKE_FEE = TAKE_FEE;
    }

    public String getConsignee_sites_name() {
        return consignee_sites_name;
    }

    public void setConsignee_sites_name(String consignee_sites_name) {
        this.consignee_sites_name = consignee_sites_name;
    }

    public String getTRACK_STATUS() {
        return TRACK_STATUS;
    }

    public void setTRACK_STATUS(String TRACK_STATUS) {
        this.TRACK_STATUS = TRACK_STATUS;
    }

    public String getDIFFICULT_PART_STATUS() {
        return DIFFICULT_PART_STATUS;
    }

    public void setDIFFICULT_PART_STATUS(String DIFFICULT_PART_STATUS) {
        this.DIFFICULT_PART_STATUS = DIFFICULT_PART_STATUS;
    }

    public String getRETURN_TYPE() {
        return RETURN_TYPE;
    }

    public void setRETURN_TYPE(String RETURN_TYPE) {
        this.RETURN_TYPE = RETURN_TYPE;
    }

    /**
     * ORDER_TYPE is free text with no enforced set of values here. Matching is up to the caller.
     */
    public String getORDER_TYPE() {
        return ORDER_TYPE;
    }

    public void setORDER_TYPE(String ORDER_TYPE) {
        this.ORDER_TYPE = ORDER_TYPE;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public String getPass_sites_name() {
        return pass_sites_name;
    }

    public void setPass_sites_name(String pass_sites_name) {
        this.pass_sites_name = pass_sites_name;
    }

    public String getSHORT_ORDER_CODE() {
        return SHORT_ORDER_CODE;
    }

    public void setSHORT_ORDER_CODE(String SHORT_ORDER_CODE) {
        this.SHORT_ORDER_CODE = SHORT_ORDER_CODE;
    }

    public String getPass_sites_area() {
        return pass_sites_area;
    }

    public void setPass_sites_area(String pass_sites_area) {
        this.pass_sites_area = pass_sites_area;
    }

    public String getConsignee_sites_address() {
        return consignee_sites_address;
    }

    public void setConsignee_sites_address(String consignee_sites_address) {
        this.consignee_sites_address = consignee_sites_address;
    }

    public String getCHECKOUT_PAY() {
        return CHECKOUT_PAY;
    }

    public void setCHECKOUT_PAY(String CHECKOUT_PAY) {
        this.CHECKOUT_PAY = CHECKOUT_PAY;
    }

    public String getDARK_BACK_PRICE() {
        return DARK_BACK_PRICE;
    }

    public void setDARK_BACK_PRICE(String DARK_BACK_PRICE) {
        this.DARK_BACK_PRICE = DARK_BACK_PRICE;
    }

    public String getShipment_sites_code() {
        return shipment_sites_code;
    }

    public void setShipment_sites_code(String shipment_sites_code) {
        this.shipment_sites_code = shipment_sites_code;
    }

    /**
     * CODE is a separate field from ORDER_CODE and the other codes. This pair reads and writes
     * only CODE.
     */
    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getAGENCY_FEE() {
        return AGENCY_FEE;
    }

    public void setAGENCY_FEE(String AGENCY_FEE) {
        this.AGENCY_FEE = AGENCY_FEE;
    }

    public String getDOT_NAME() {
        return DOT_NAME;
    }

    public void setDOT_NAME(String DOT_NAME) {
        this.DOT_NAME = DOT_NAME;
    }

    public String getBANK_ACCOUNT() {
        return BANK_ACCOUNT;
    }

    public void setBANK_ACCOUNT(String BANK_ACCOUNT) {
        this.BANK_ACCOUNT = BANK_ACCOUNT;
    }

    public String getCREATE_CODE() {
        return CREATE_CODE;
    }

    public void setCREATE_CODE(String CREATE_CODE) {
        this.CREATE_CODE = CREATE_CODE;
    }

    /**
     * Returns the single PASS_SITES string. The pass_sites_code, name, address, area, mobile and
     * phone fields hold their own values and are not kept in step with it.
     */
    public String getPASS_SITES() {
        return PASS_SITES;
    }

    public void setPASS_SITES(String PASS_SITES) {
        this.PASS_SITES = PASS_SITES;
    }

    public String getTRACK_REMARK() {
        return TRACK_REMARK;
    }

    public void setTRACK_REMARK(String TRACK_REMARK) {
        this.TRACK_REMARK = TRACK_REMARK;
    }

    public String getConsignee_sites_code() {
        return consignee_sites_code;
    }

    public void setConsignee_sites_code(String consignee_sites_code) {
        this.consignee_sites_code = consignee_sites_code;
    }

    public String getCONSIGNEE_PAY_REAL() {
        return CONSIGNEE_PAY_REAL;
    }

    public void setCONSIGNEE_PAY_REAL(String CONSIGNEE_PAY_REAL) {
        this.CONSIGNEE_PAY_REAL = CONSIGNEE_PAY_REAL;
    }

    /**
     * Returns LIGHT_BACK_PRICE as stored. DARK_BACK_PRICE is not consulted, and the two may hold
     * any text.
     */
    public String getLIGHT_BACK_PRICE() {
        return LIGHT_BACK_PRICE;
    }

    public void setLIGHT_BACK_PRICE(String LIGHT_BACK_PRICE) {
        this.LIGHT_BACK_PRICE = LIGHT_BACK_PRICE;
    }
}
