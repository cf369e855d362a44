/*
 * Holds the fields of one order record as mutable properties, with a getter and a setter for each
 * private field, and nothing else. Each accessor reads or writes exactly its own field, so no
 * method depends on another and no call order is needed. Text values such as names, phones, codes,
 * times and check statuses are Strings, while fees, pay amounts, counts, flags, statuses and types
 * are ints. Instances can be moved with standard Java serialization, and every field is part of
 * that serialized state.
 */
package com.sollaro.kt56.model.bean;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so the JVM derives the stream version from the
 * class shape; adding, removing or retyping a field changes that version, and bytes written with
 * the old shape will no longer read back into this class. The class declares no constructor, so
 * the compiler supplies a public no-argument one that leaves every field at its default.
 */
public class OrderReleaseBean implements Serializable
{

    /**
     * Until a setter runs, every String field here is null and every int field is 0. A reader
     * cannot tell a never-set int from one that was set to 0, and no field gets an initial value
     * or any check.
     */
    private String SIGN_INFO;
    private String CONSIGNEE_SITES_NAME;
    /**
     * Type, status and flag fields are plain ints with no allowed range in this class. Any value,
     * negative ones included, is stored as given, so a maintainer who relies on particular codes
     * must check them where they are read.
     */
    private int WAYBILL_TYPE;
    private int ORDER_STATUS;
    /**
     * Fee and pay amounts are ints, so they hold whole numbers only and range from -2147483648 to
     * 2147483647. Adding several of them in int arithmetic wraps silently past that limit: for
     * example 2000000000 + 200000000 gives -2094967296.
     */
    private int TRANSPORT_FEE;
    /**
     * Time values are kept as text exactly as the setter receives them, with no parsing or format
     * check. Comparing or sorting two of them works as a date comparison only if both strings
     * share a layout whose characters order the same way as time does.
     */
    private String CREATE_TIME;
    /**
     * Check-status fields are Strings, while the pay amounts they sit beside, such as
     * CONSIGNEE_PAY and CONSIGNEE_PAY_REAL, are ints. Code that moves values between them has to
     * convert explicitly.
     */
    private String CONSIGNEE_PAY_CHECK_STATUS;
    private String CARGO_CODE;
    private String SHIPMENTS_NAME;
    private int CHECKOUT_PAY_REAL;
    private String REMARK;
    private int CARGO_NUMBER;
    private String DEDUCT_PAY_CHECK_STATUS;
    private int AGENCY_FEE;
    /**
     * SHIPMENTS_PHONE and SHIPMENT_PHONE, declared further down, are two independent fields with
     * separate accessors. Setting one leaves the other unchanged, so code that fills one and reads
     * the other gets null.
     */
    private String SHIPMENTS_PHONE;
    private String SHORT_ORDER_CODE;
    private String RELEASE_COLLECTION_DELIVERY_TIME;
    private int LONG_DISTANCE_FEE;
    private int DIFFICULT_PART_STATUS;
    private int SHIPMENTS_PAY_REAL;
    private int TAKE_FEE_TYPE;
    private String CARGO_NAME;
    private int IS_RETURN;
    private String CONSIGNEE_AREA;
    private int LIGHT_BACK_PRICE;
    private String CARGO_OPERATOR;
    private int RELEASE_STATUS;
    private int MODIFY_STATUS;
    private String RETURN_ORDER_CODE;
    private String ACCOUNT_NAME;
    private String ORDER_CODE;
    private String RELEASE_TIME;
    private int WAIT_NOTICE;
    private int CARGO_ID;
    private int COLLECTION_DELIVERY_STATUS;
    private int ACTUAL_COLLECTION_DELIVERY;
    private int DELIVERY_TYPE;
    /**
     * SHIPMENT_SITES_NAME is a separate field from SHIPMENTS_NAME, even though both start the same
     * way. The same holds for SHIPMENT_SITES_CODE, so each needs its own setter call.
     */
    private String SHIPMENT_SITES_NAME;
    private int DEDUCT_PAY_REAL;
    private int TAKE_FEE;
    private String TRACK_CODE;
    private int RETURN_TYPE;
    private String PASE_NAME;
    private String VERIFY_NUMBER;
    private String SHIPMENTS_PAY_CHECK_STATUS;
    private String RELEASE_ORDER_TIME;
    private String BANK_ACCOUNT;
    private int COLLECTION_DELIVERY;
    /**
     * COLLECTION_PAY is stored as a String, while COLLECTION_DELIVERY, ACTUAL_COLLECTION_DELIVERY
     * and COLLECTION_DELIVERY_STATUS are ints. Numeric work on COLLECTION_PAY therefore needs a
     * parse, which fails on null or on non-numeric text.
     */
    private String COLLECTION_PAY;
    private int SHIPMENTS_PAY;
    private String DELIVERY_ADDRESS;
    private String CHECKOUT_PAY_CHECK_STATUS;
    private int CHECKOUT_PAY;
    /**
     * IS_DELETED, like IS_RETURN, is an int rather than a boolean. Any int can be stored in it,
     * and it reads as 0 until a setter runs.
     */
    private int IS_DELETED;
    private String BANK;
    private String SIGN_NO;
    private int WEIGHT;
    private String CONSIGNEE_PHONE;
    private int OTHER_FEE;
    private int INSURED_SUM;
    private String UNIQUE_ORDER_CODE;
    private String SHIPMENT_PHONE;
    private String CONSIGNEE_NAME;
    private String CARGO_OPERATOR_CODE;
    private String CONSIGNEE_SITES_CODE;
    private String SHIPMENT_SITES_CODE;
    private int RETURN_ORDER_STATUS;
    private int ORDER_TYPE;
    private int CONSIGNEE_PAY;
    private int CONSIGNEE_PAY_REAL;
    private int VOLUME;
    private String SIGN_NAME;
    private int DEDUCT_PAY;
    private String FINAL_SITES_CODE;
    private String BANK_NO;
    private int DARK_BACK_PRICE;
    private String COLLECTION_DELIVERY_CHECK_STATUS;
    private String DOT_NAME;
    private int DELIVERY_FEE;
    private int INSURED_FEE;

    /**
     * The accessors take the field name as written after get or set. Under the JavaBeans rule, a
     * name whose first two letters are both capitals is left as it is, so getSIGN_INFO exposes a
     * property named SIGN_INFO rather than sIGN_INFO. Renaming a field or its accessor therefore
     * changes the property name that reflection-based tools see.
     */
    public String getSIGN_INFO()
    {
        return SIGN_INFO;
    }

    /**
     * Each setter stores the given reference or value directly, with no null, empty or range
     * check. An object passed in is shared with the caller rather than copied.
     */
    public void setSIGN_INFO(String SIGN_INFO)
    {
        this.SIGN_INFO = SIGN_INFO;
    }

    public String getCONSIGNEE_SITES_NAME()
    {
        return CONSIGNEE_SITES_NAME;
    }

    public void setCONSIGNEE_SITES_NAME(String CONSIGNEE_SITES_NAME)
    {
        this.CONSIGNEE_SITES_NAME = CONSIGNEE_SITES_NAME;
    }

    public int getWAYBILL_TYPE()
    {
        return WAYBILL_TYPE;
    }

    public void setWAYBILL_TYPE(int WAYBILL_TYPE)
    {
        this.WAYBILL_TYPE = WAYBILL_TYPE;
    }

    /**
     * Returns 0 for an order whose status was never set, which is the same as a status explicitly
     * set to 0.
     */
    public int getORDER_STATUS()
    {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(int ORDER_STATUS)
    {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    public int getTRANSPORT_FEE()
    {
        return TRANSPORT_FEE;
    }

    public void setTRANSPORT_FEE(int TRANSPORT_FEE)
    {
        this.TRANSPORT_FEE = TRANSPORT_FEE;
    }

    public String getCREATE_TIME()
    {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME)
    {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getCONSIGNEE_PAY_CHECK_STATUS()
    {
        return CONSIGNEE_PAY_CHECK_STATUS;
    }

    public void setCONSIGNEE_PAY_CHECK_STATUS(String CONSIGNEE_PAY_CHECK_STATUS)
    {
        this.CONSIGNEE_PAY_CHECK_STATUS = CONSIGNEE_PAY_CHECK_STATUS;
    }

    public String getCARGO_CODE()
    {
        return CARGO_CODE;
    }

    public void setCARGO_CODE(String CARGO_CODE)
    {
        this.CARGO_CODE = CARGO_CODE;
    }

    public String getSHIPMENTS_NAME()
    {
        return SHIPMENTS_NAME;
    }

    public void setSHIPMENTS_NAME(String SHIPMENTS_NAME)
    {
        this.SHIPMENTS_NAME = SHIPMENTS_NAME;
    }

    /**
     * The REAL variants, CHECKOUT_PAY_REAL here and the SHIPMENTS, DEDUCT and CONSIGNEE ones, are
     * separate ints from the matching plain pay fields. No accessor ever keeps the two in step.
     */
    public int getCHECKOUT_PAY_REAL()
    {
        return CHECKOUT_PAY_REAL;
    }

    public void setCHECKOUT_PAY_REAL(int CHECKOUT_PAY_REAL)
    {
        this.CHECKOUT_PAY_REAL = CHECKOUT_PAY_REAL;
    }

    public String getREMARK()
    {
        return REMARK;
    }

    public void setREMARK(String REMARK)
    {
        this.REMARK = REMARK;
    }

    public int getCARGO_NUMBER()
    {
        return CARGO_NUMBER;
    }

    public void setCARGO_NUMBER(int CARGO_NUMBER)
    {
        this.CARGO_NUMBER = CARGO_NUMBER;
    }

    public String getDEDUCT_PAY_CHECK_STATUS()
    {
        return DEDUCT_PAY_CHECK_STATUS;
    }

    public void setDEDUCT_PAY_CHECK_STATUS(String DEDUCT_PAY_CHECK_STATUS)
    {
        this.DEDUCT_PAY_CHECK_STATUS = DEDUCT_PAY_CHECK_STATUS;
    }

    public int getAGENCY_FEE()
    {
        return AGENCY_FEE;
    }

    public void setAGENCY_FEE(int AGENCY_FEE)
    {
        this.AGENCY_FEE = AGENCY_FEE;
    }

    public String getSHIPMENTS_PHONE()
    {
        return SHIPMENTS_PHONE;
    }

    public void setSHIPMENTS_PHONE(String SHIPMENTS_PHONE)
    {
        this.SHIPMENTS_PHONE = SHIPMENTS_PHONE;
    }

    public String getSHORT_ORDER_CODE()
    {
        return SHORT_ORDER_CODE;
    }

    public void setSHORT_ORDER_CODE(String SHORT_ORDER_CODE)
    {
        this.SHORT_ORDER_CODE = SHORT_ORDER_CODE;
    }

    public String getRELEASE_COLLECTION_DELIVERY_TIME()
    {
        return RELEASE_COLLECTION_DELIVERY_TIME;
    }

    public void setRELEASE_COLLECTION_DELIVERY_TIME(String RELEASE_COLLECTION_DELIVERY_TIME)
    {
        this.RELEASE_COLLECTION_DELIVERY_TIME = RELEASE_COLLECTION_DELIVERY_TIME;
    }

    public int getLONG_DISTANCE_FEE()
    {
        return LONG_DISTANCE_FEE;
    }

    public void setLONG_DISTANCE_FEE(int LONG_DISTANCE_FEE)
    {
        this.LONG_DISTANCE_FEE = LONG_DISTANCE_FEE;
    }

    public int getDIFFICULT_PART_STATUS()
    {
        return DIFFICULT_PART_STATUS;
    }

    public void setDIFFICULT_PART_STATUS(int DIFFICULT_PART_STATUS)
    {
        this.DIFFICULT_PART_STATUS = DIFFICULT_PART_STATUS;
    }

    public int getSHIPMENTS_PAY_REAL()
    {
        return SHIPMENTS_PAY_REAL;
    }

    public void setSHIPMENTS_PAY_REAL(int SHIPMENTS_PAY_REAL)
    {
        this.SHIPMENTS_PAY_REAL = SHIPMENTS_PAY_REAL;
    }

    public int getTAKE_FEE_TYPE()
    {
        return TAKE_FEE_TYPE;
    }

    public void setTAKE_FEE_TYPE(int TAKE_FEE_TYPE)
    {
        this.TAKE_FEE_TYPE = TAKE_FEE_TYPE;
    }

    public String getCARGO_NAME()
    {
        return CARGO_NAME;
    }

    public void setCARGO_NAME(String CARGO_NAME)
    {
        this.CARGO_NAME = CARGO_NAME;
    }

    public int getIS_RETURN()
    {
        return IS_RETURN;
    }

    public void setIS_RETURN(int IS_RETURN)
    {
        this.IS_RETURN = IS_RETURN;
    }

    public String getCONSIGNEE_AREA()
    {
        return CONSIGNEE_AREA;
    }

    public void setCONSIGNEE_AREA(String CONSIGNEE_AREA)
    {
        this.CONSIGNEE_AREA = CONSIGNEE_AREA;
    }

    public int getLIGHT_BACK_PRICE()
    {
        return LIGHT_BACK_PRICE;
    }

    public void setLIGHT_BACK_PRICE(int LIGHT_BACK_PRICE)
    {
        this.LIGHT_BACK_PRICE = LIGHT_BACK_PRICE;
    }

    public String getCARGO_OPERATOR()
    {
        return CARGO_OPERATOR;
    }

    public void setCARGO_OPERATOR(String CARGO_OPERATOR)
    {
        this.CARGO_OPERATOR = CARGO_OPERATOR;
    }

    public int getRELEASE_STATUS()
    {
        return RELEASE_STATUS;
    }

    public void setRELEASE_STATUS(int RELEASE_STATUS)
    {
        this.RELEASE_STATUS = RELEASE_STATUS;
    }

    public int getMODIFY_STATUS()
    {
        return MODIFY_STATUS;
    }

    public void setMODIFY_STATUS(int MODIFY_STATUS)
    {
        this.MODIFY_STATUS = MODIFY_STATUS;
    }

    public String getRETURN_ORDER_CODE()
    {
        return RETURN_ORDER_CODE;
    }

    public void setRETURN_ORDER_CODE(String RETURN_ORDER_CODE)
    {
        this.RETURN_ORDER_CODE = RETURN_ORDER_CODE;
    }

    public String getACCOUNT_NAME()
    {
        return ACCOUNT_NAME;
    }

    public void setACCOUNT_NAME(String ACCOUNT_NAME)
    {
        this.ACCOUNT_NAME = ACCOUNT_NAME;
    }

    public String getORDER_CODE()
    {
        return ORDER_CODE;
    }

    public void setORDER_CODE(String ORDER_CODE)
    {
        this.ORDER_CODE = ORDER_CODE;
    }

    public String getRELEASE_TIME()
    {
        return RELEASE_TIME;
    }

    public void setRELEASE_TIME(String RELEASE_TIME)
    {
        this.RELEASE_TIME = RELEASE_TIME;
    }

    public int getWAIT_NOTICE()
    {
        return WAIT_NOTICE;
    }

    public void setWAIT_NOTICE(int WAIT_NOTICE)
    {
        this.WAIT_NOTICE = WAIT_NOTICE;
    }

    public int getCARGO_ID()
    {
        return CARGO_ID;
    }

    public void setCARGO_ID(int CARGO_ID)
    {
        this.CARGO_ID = CARGO_ID;
    }

    public int getCOLLECTION_DELIVERY_STATUS()
    {
        return COLLECTION_DELIVERY_STATUS;
    }

    public void setCOLLECTION_DELIVERY_STATUS(int COLLECTION_DELIVERY_STATUS)
    {
        this.COLLECTION_DELIVERY_STATUS = COLLECTION_DELIVERY_STATUS;
    }

    public int getACTUAL_COLLECTION_DELIVERY()
    {
        return ACTUAL_COLLECTION_DELIVERY;
    }

    public void setACTUAL_COLLECTION_DELIVERY(int ACTUAL_COLLECTION_DELIVERY)
    {
        this.ACTUAL_COLLECTION_DELIVERY = ACTUAL_COLLECTION_DELIVERY;
    }

    public int getDELIVERY_TYPE()
    {
        return DELIVERY_TYPE;
    }

    public void setDELIVERY_TYPE(int DELIVERY_TYPE)
    {
        this.DELIVERY_TYPE = DELIVERY_TYPE;
    }

    public String getSHIPMENT_SITES_NAME()
    {
        return SHIPMENT_SITES_NAME;
    }

    public void setSHIPMENT_SITES_NAME(String SHIPMENT_SITES_NAME)
    {
        this.SHIPMENT_SITES_NAME = SHIPMENT_SITES_NAME;
    }

    public int getDEDUCT_PAY_REAL()
    {
        return DEDUCT_PAY_REAL;
    }

    public void setDEDUCT_PAY_REAL(int DEDUCT_PAY_REAL)
    {
        this.DEDUCT_PAY_REAL = DEDUCT_PAY_REAL;
    }

    public int getTAKE_FEE()
    {
        return TAKE_FEE;
    }

    public void setTAKE_FEE(int TAKE_FEE)
    {
        this.TAKE_FEE = TAKE_FEE;
    }

    public String getTRACK_CODE()
    {
        return TRACK_CODE;
    }

    public void setTRACK_CODE(String TRACK_CODE)
    {
        this.TRACK_CODE = TRACK_CODE;
    }

    public int getRETURN_TYPE()
    {
        return RETURN_TYPE;
    }

    public void setRETURN_TYPE(int RETURN_TYPE)
    {
        this.RETURN_TYPE = RETURN_TYPE;
    }

    public String getVERIFY_NUMBER()
    {
        return VERIFY_NUMBER;
    }

    public void setVERIFY_NUMBER(String VERIFY_NUMBER)
    {
        this.VERIFY_NUMBER = VERIFY_NUMBER;
    }

    public String getSHIPMENTS_PAY_CHECK_STATUS()
    {
        return SHIPMENTS_PAY_CHECK_STATUS;
    }

    public void setSHIPMENTS_PAY_CHECK_STATUS(String SHIPMENTS_PAY_CHECK_STATUS)
    {
        this.SHIPMENTS_PAY_CHECK_STATUS = SHIPMENTS_PAY_CHECK_STATUS;
    }

    public String getRELEASE_ORDER_TIME()
    {
        return RELEASE_ORDER_TIME;
    }

    public void setRELEASE_ORDER_TIME(String RELEASE_ORDER_TIME)
    {
        this.RELEASE_ORDER_TIME = RELEASE_ORDER_TIME;
    }

    public String getBANK_ACCOUNT()
    {
        return BANK_ACCOUNT;
    }

    public void setBANK_ACCOUNT(String BANK_ACCOUNT)
    {
        this.BANK_ACCOUNT = BANK_ACCOUNT;
    }

    public int getCOLLECTION_DELIVERY()
    {
        return COLLECTION_DELIVERY;
    }

    public void setCOLLECTION_DELIVERY(int COLLECTION_DELIVERY)
    {
        this.COLLECTION_DELIVERY = COLLECTION_DELIVERY;
    }

    public String getCOLLECTION_PAY()
    {
        return COLLECTION_PAY;
    }

    public void setCOLLECTION_PAY(String COLLECTION_PAY)
    {
        this.COLLECTION_PAY = COLLECTION_PAY;
    }

    public int getSHIPMENTS_PAY()
    {
        return SHIPMENTS_PAY;
    }

    public void setSHIPMENTS_PAY(int SHIPMENTS_PAY)
    {
        this.SHIPMENTS_PAY = SHIPMENTS_PAY;
    }

    public String getDELIVERY_ADDRESS()
    {
        return DELIVERY_ADDRESS;
    }

    public void setDELIVERY_ADDRESS(String DELIVERY_ADDRESS)
    {
        this.DELIVERY_ADDRESS = DELIVERY_ADDRESS;
    }

    public String getCHECKOUT_PAY_CHECK_STATUS()
    {
        return CHECKOUT_PAY_CHECK_STATUS;
    }

    public void setCHECKOUT_PAY_CHECK_STATUS(String CHECKOUT_PAY_CHECK_STATUS)
    {
        this.CHECKOUT_PAY_CHECK_STATUS = CHECKOUT_PAY_CHECK_STATUS;
    }

    /**
     * pass_phone is declared here, in the middle of the accessors, unlike the other fields.
     * Declaration position has no effect in Java, and the field is still part of the serialized
     * state like the rest.
     */
    private String pass_phone;

    /**
     * Because the accessor name is getPass_phone, introspection drops the get prefix, and since
     * the second letter of Pass_phone is lowercase it lowercases the first letter. The exposed
     * property is therefore pass_phone, in lower case, unlike the all-capital names elsewhere.
     */
    public String getPass_phone()
    {
        return pass_phone;
    }

    public void setPass_phone(String pass_phone)
    {
        this.pass_phone = pass_phone;
    }

    public int getCHECKOUT_PAY()
    {
        return CHECKOUT_PAY;
    }

    public void setCHECKOUT_PAY(int CHECKOUT_PAY)
    {
        this.CHECKOUT_PAY = CHECKOUT_PAY;
    }

    public int getIS_DELETED()
    {
        return IS_DELETED;
    }

    public void setIS_DELETED(int IS_DELETED)
    {
        this.IS_DELETED = IS_DELETED;
    }

    public String getBANK()
    {
        return BANK;
    }

    public void setBANK(String BANK)
    {
        this.BANK = BANK;
    }

    public String getSIGN_NO()
    {
        return SIGN_NO;
    }

    public void setSIGN_NO(String SIGN_NO)
    {
        this.SIGN_NO = SIGN_NO;
    }

    /**
     * WEIGHT, and VOLUME further down, are ints, so any fractional part must be dropped or scaled
     * before the setter is called.
     */
    public int getWEIGHT()
    {
        return WEIGHT;
    }

    public void setWEIGHT(int WEIGHT)
    {
        this.WEIGHT = WEIGHT;
    }

    public String getCONSIGNEE_PHONE()
    {
        return CONSIGNEE_PHONE;
    }

    public void setCONSIGNEE_PHONE(String CONSIGNEE_PHONE)
    {
        this.CONSIGNEE_PHONE = CONSIGNEE_PHONE;
    }

    public int getOTHER_FEE()
    {
        return OTHER_FEE;
    }

    public void setOTHER_FEE(int OTHER_FEE)
    {
        this.OTHER_FEE = OTHER_FEE;
    }

    public int getINSURED_SUM()
    {
        return INSURED_SUM;
    }

    public void setINSURED_SUM(int INSURED_SUM)
    {
        this.INSURED_SUM = INSURED_SUM;
    }

    /**
     * UNIQUE_ORDER_CODE is stored separately from ORDER_CODE and SHORT_ORDER_CODE. This class
     * enforces no uniqueness and no link among the three codes.
     */
    public String getUNIQUE_ORDER_CODE()
    {
        return UNIQUE_ORDER_CODE;
    }

    public void setUNIQUE_ORDER_CODE(String UNIQUE_ORDER_CODE)
    {
        this.UNIQUE_ORDER_CODE = UNIQUE_ORDER_CODE;
    }

    public String getSHIPMENT_PHONE()
    {
        return SHIPMENT_PHONE;
    }

    public void setSHIPMENT_PHONE(String SHIPMENT_PHONE)
    {
        this.SHIPMENT_PHONE = SHIPMENT_PHONE;
    }

    public String getCONSIGNEE_NAME()
    {
        return CONSIGNEE_NAME;
    }

    public void setCONSIGNEE_NAME(String CONSIGNEE_NAME)
    {
        this.CONSIGNEE_NAME = CONSIGNEE_NAME;
    }

    public String getCARGO_OPERATOR_CODE()
    {
        return CARGO_OPERATOR_CODE;
    }

    public void setCARGO_OPERATOR_CODE(String CARGO_OPERATOR_CODE)
    {
        this.CARGO_OPERATOR_CODE = CARGO_OPERATOR_CODE;
    }

    public String getCONSIGNEE_SITES_CODE()
    {
        return CONSIGNEE_SITES_CODE;
    }

    public void setCONSIGNEE_SITES_CODE(String CONSIGNEE_SITES_CODE)
    {
        this.CONSIGNEE_SITES_CODE = CONSIGNEE_SITES_CODE;
    }

    public String getSHIPMENT_SITES_CODE()
    {
        return SHIPMENT_SITES_CODE;
    }

    public void setSHIPMENT_SITES_CODE(String SHIPMENT_SITES_CODE)
    {
        this.SHIPMENT_SITES_CODE = SHIPMENT_SITES_CODE;
    }

    public int getRETURN_ORDER_STATUS()
    {
        return RETURN_ORDER_STATUS;
    }

    public void setRETURN_ORDER_STATUS(int RETURN_ORDER_STATUS)
    {
        this.RETURN_ORDER_STATUS = RETURN_ORDER_STATUS;
    }

    public int getORDER_TYPE()
    {
        return ORDER_TYPE;
    }

    public void setORDER_TYPE(int ORDER_TYPE)
    {
        this.ORDER_TYPE = ORDER_TYPE;
    }

    public int getCONSIGNEE_PAY()
    {
        return CONSIGNEE_PAY;
    }

    public void setCONSIGNEE_PAY(int CONSIGNEE_PAY)
    {
        this.CONSIGNEE_PAY = CONSIGNEE_PAY;
    }

    public int getCONSIGNEE_PAY_REAL()
    {
        return CONSIGNEE_PAY_REAL;
    }

    public void setCONSIGNEE_PAY_REAL(int CONSIGNEE_PAY_REAL)
    {
        this.CONSIGNEE_PAY_REAL = CONSIGNEE_PAY_REAL;
    }

    public int getVOLUME()
    {
        return VOLUME;
    }

    public void setVOLUME(int VOLUME)
    {
        this.VOLUME = VOLUME;
    }

    public String getSIGN_NAME()
    {
        return SIGN_NAME;
    }

    public void setSIGN_NAME(String SIGN_NAME)
    {
        this.SIGN_NAME = SIGN_NAME;
    }

    /**
     * The PASE_NAME accessors sit away from the field's declaration. Their placement has no
     * effect, and they read and write only that field.
     */
    public String getPASE_NAME()
    {
        return PASE_NAME;
    }

    public void setPASE_NAME(String PASE_NAME)
    {
        this.PASE_NAME = PASE_NAME;
    }

    public int getDEDUCT_PAY()
    {
        return DEDUCT_PAY;
    }

    public void setDEDUCT_PAY(int DEDUCT_PAY)
    {
        this.DEDUCT_PAY = DEDUCT_PAY;
    }

    public String getFINAL_SITES_CODE()
    {
        return FINAL_SITES_CODE;
    }

    public void setFINAL_SITES_CODE(String FINAL_SITES_CODE)
    {
        this.FINAL_SITES_CODE = FINAL_SITES_CODE;
    }

    /**
     * BANK_NO, BANK_ACCOUNT, BANK and ACCOUNT_NAME are four independent Strings. Nothing here
     * checks that they agree with one another.
     */
    public String getBANK_NO()
    {
        return BANK_NO;
    }

    public void setBANK_NO(String BANK_NO)
    {
        this.BANK_NO = BANK_NO;
    }

    public int getDARK_BACK_PRICE()
    {
        return DARK_BACK_PRICE;
    }

    public void setDARK_BACK_PRICE(int DARK_BACK_PRICE)
    {
        this.DARK_BACK_PRICE = DARK_BACK_PRICE;
    }

    public String getCOLLECTION_DELIVERY_CHECK_STATUS()
    {
        return COLLECTION_DELIVERY_CHECK_STATUS;
    }

    public void setCOLLECTION_DELIVERY_CHECK_STATUS(String COLLECTION_DELIVERY_CHECK_STATUS)
    {
        this.COLLECTION_DELIVERY_CHECK_STATUS = COLLECTION_DELIVERY_CHECK_STATUS;
    }

    public String getDOT_NAME()
    {
        return DOT_NAME;
    }

    public void setDOT_NAME(String DOT_NAME)
    {
        this.DOT_NAME = DOT_NAME;
    }

    public int getDELIVERY_FEE()
    {
        return DELIVERY_FEE;
    }

    public void setDELIVERY_FEE(int DELIVERY_FEE)
    {
        this.DELIVERY_FEE = DELIVERY_FEE;
    }

    /**
     * INSURED_FEE is an int separate from INSURED_SUM. Neither is derived from the other inside
     * this class, so both must be set explicitly.
     */
    public int getINSURED_FEE()
    {
        return INSURED_FEE;
    }

    /**
     * The final setter, like every other one, simply overwrites the field. Calling it twice keeps
     * only the second value.
     */
    public void setINSURED_FEE(int INSURED_FEE)
    {
        this.INSURED_FEE = INSURED_FEE;
    }
}
