/*
 * Holds one detail row of a vehicle record as plain text: shipper and consignee contacts, shipping
 * and receiving station data, cargo measures, fees, payment amounts and status values. Every field
 * is a String with a matching getter and setter that only returns or replaces that one field. No
 * value is parsed, checked, derived from another field or kept in step with one. An instance
 * starts with every field null through the implicit no-argument constructor, and callers fill it
 * through the setters in any order. Because all state is String, the whole object can pass through
 * standard Java serialization field by field.
 */
package com.sollaro.kt56.model.bean;

import java.io.Serializable;

/**
 * equals and hashCode are inherited from Object, so two instances holding identical field values
 * are still unequal, and a HashSet or HashMap keyed on these beans keeps both as separate entries.
 */
public class VehicleRecordDetailBean implements Serializable {

	private String DELIVERY_ADDRESS;//送货地址
	private String SHIPMENTS_NAME;//托运人名称
	/**
	 * Amounts are kept as the exact text passed in, so "12.50" and "12.5" stay distinct strings;
	 * equals on them differs from a numeric comparison, and any arithmetic needs the caller to
	 * parse first.
	 */
	private String INSURED_FEE;//保值费
	/**
	 * IS_DELETED and DEL_FLAG below are separate fields with no code linking them, so setting one
	 * leaves the other as it was.
	 */
	private String IS_DELETED;
	private String SHIPMENTS_PHONE;//托运人手机号码
	/**
	 * Field names mix upper and lower snake case; each accessor is the field name with only its
	 * first letter raised after get or set, so shipment_sites_mobile is reached through
	 * getShipment_sites_mobile.
	 */
	private String shipment_sites_mobile;

	private String CARGO_NAME;//货物名称
	/**
	 * BANK_NO and BANK_ACCOUNT further down are independent fields; writing one never fills or
	 * clears the other.
	 */
	private String BANK_NO;//账号
	private String ACCOUNT_NAME;//帐户名称
	private String DELIVERY_TYPE;//送货方式
	private String consignee_sites_area;
	/**
	 * Summing fees such as this one with TAKE_FEE, DELIVERY_FEE and OTHER_FEE means parsing each
	 * string first, and new BigDecimal throws on a null value or an empty string, both of which
	 * this class accepts.
	 */
	private String TRANSPORT_FEE;//运费
	private String COLLECTION_DELIVERY_STATUS;
	/**
	 * The identifier is text, so it has to be compared with equals rather than ==.
	 */
	private String ID;
	/**
	 * Times are free text with no enforced format; sorting them as strings only matches time order
	 * when every value uses one fixed-width layout with the largest unit first.
	 */
	private String CREATE_TIME;
	private String WEIGHT;//重量
	/**
	 * Nothing here enforces that this code is unique or differs from ORDER_CODE, SHORT_ORDER_CODE
	 * or RETURN_ORDER_CODE; each holds whatever was last set.
	 */
	private String UNIQUE_ORDER_CODE;
	private String TAKE_FEE_TYPE;//取货费付现方式
	private String BANK;//银行名称
	private String CONSIGNEE_AREA;//收货人地址
	/**
	 * Count, weight and volume are stored as text with no unit field beside them, so "3" and "3.0"
	 * are different values to string comparison.
	 */
	private String CARGO_NUMBER;//件数
	private String VOLUME;//总体积
	private String CONSIGNEE_PAY;//收货人付现
	private String DEL_FLAG;
	private String WAIT_NOTICE;
	/**
	 * CHECKOUT_PAY_REAL and CHECKOUT_PAY are separate; no code computes one from the other. The
	 * same holds for the other _REAL fields and their base fields.
	 */
	private String CHECKOUT_PAY_REAL;//后台结算到付金额
	private String IS_RETURN;//签单返签标记(回单标记)
	private String DEDUCT_PAY_REAL;//后台结算代收货款金额
	private String COLLECTION_DELIVERY;//代收货款
	private String CURRENT_SITES_CODE;//当前站点代码
	private String consignee_sites_phone;//收货站点电话
	private String CONSIGNEE_PHONE;//收货人手机
	private String OTHER_FEE;//其他费用
	private String consignee_sites_mobile;
	private String shipment_sites_phone;//发站电话
	private String VERIFY_NUMBER;//核对码
	private String IS_PAY;
	/**
	 * ACTUAL_COLLECTION_DELIVERY is not derived from COLLECTION_DELIVERY; a caller that changes
	 * one must set the other itself if both should agree.
	 */
	private String ACTUAL_COLLECTION_DELIVERY;//实际代收货款额度
	private String RELEASE_COLLECTION_DELIVERY_TIME;//下达代收货款时间
	private String CONSIGNEE_NAME;//收货人姓名
	private String shipment_sites_address;//发站地址
	private String DELIVERY_FEE;//送货费
	private String RETURN_ORDER_CODE;//返单票号
	private String UPDATE_CODE;
	private String INSURED_SUM;//保险额度
	private String COLLECTION_PAY;
	private String LONG_DISTANCE_FEE;
	private String TRACK_CODE;
	/**
	 * CONSIGNEE_SITES, consignee_sites_code and consignee_sites_name are unlinked, so replacing
	 * the station value leaves the code and name unchanged.
	 */
	private String CONSIGNEE_SITES;//到站
	private String SHIPMENTS_PAY_REAL;
	private String shipment_sites_name;//发站名称
	private String DEDUCT_PAY;
	/**
	 * No set of allowed status values is enforced; any string, including null or empty, is stored
	 * as given.
	 */
	private String ORDER_STATUS;
	private String REMARK;
	private String shipment_sites_logisticsName;//发站归属网点
	private String SHIPMENTS_PAY;
	private String ORDER_CODE;
	private String SHIPMENT_SITES;//发站
	private String TAKE_FEE;//提货费
	private String consignee_sites_name;//收货站点名称
	/**
	 * TRACK_STATUS accepts any text in the same way, and changing it does not touch TRACK_CODE or
	 * TRACK_REMARK.
	 */
	private String TRACK_STATUS;//跟踪状态
	private String DIFFICULT_PART_STATUS;
	private String RETURN_TYPE;
	private String ORDER_TYPE;
	private String UPDATE_TIME;
	private String SHORT_ORDER_CODE;//短号
	private String VEHICLE_RECORD_CODE;
	private String consignee_sites_address;//收货站点地址
	private String CHECKOUT_PAY;//到付款
	/**
	 * DARK_BACK_PRICE and LIGHT_BACK_PRICE are independent text amounts with no total kept between
	 * them.
	 */
	private String DARK_BACK_PRICE;//暗返额度
	private String shipment_sites_code;
	private String CODE;
	private String AGENCY_FEE;
	private String DOT_NAME;//开票站点名称
	private String BANK_ACCOUNT;//银行账号
	private String CREATE_CODE;
	private String PASS_SITES;//中转站
	private String TRACK_REMARK;//跟踪备注
	private String consignee_sites_code;//收货站点代码
	private String CONSIGNEE_PAY_REAL;
	private String LIGHT_BACK_PRICE;//明返额度
	/**
	 * A lower-case name like receive_status gives accessors getReceive_status and
	 * setReceive_status.
	 */
	private String receive_status;

	/**
	 * Under JavaBeans introspection the property name comes from the accessor: get is stripped,
	 * and since the first two letters of DELIVERY_ADDRESS are both upper case the name stays
	 * DELIVERY_ADDRESS rather than being lowered.
	 */
	public String getDELIVERY_ADDRESS() {
		return DELIVERY_ADDRESS;
	}

	/**
	 * Setters store the reference as passed, with no trimming or null check, so " A1" and "A1"
	 * remain distinct values and null clears the field.
	 */
	public void setDELIVERY_ADDRESS(String DELIVERY_ADDRESS) {
		this.DELIVERY_ADDRESS = DELIVERY_ADDRESS;
	}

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

	public String getSHIPMENTS_PHONE() {
		return SHIPMENTS_PHONE;
	}

	public void setSHIPMENTS_PHONE(String SHIPMENTS_PHONE) {
		this.SHIPMENTS_PHONE = SHIPMENTS_PHONE;
	}

	/**
	 * Introspection lowers only the first letter here because the second letter is lower case,
	 * giving the property name shipment_sites_mobile.
	 */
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
	 * Because both letters of ID are upper case, introspection keeps the property name ID rather
	 * than iD.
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

	public String getVERIFY_NUMBER() {
		return VERIFY_NUMBER;
	}

	public void setVERIFY_NUMBER(String VERIFY_NUMBER) {
		this.VERIFY_NUMBER = VERIFY_NUMBER;
	}

	/**
	 * IS_PAY is a String, so it is read through getIS_PAY; the JavaBeans is-prefix form applies
	 * only to boolean properties.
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

	public String getShipment_sites_logisticsName() {
		return shipment_sites_logisticsName;
	}

	public void setShipment_sites_logisticsName(String shipment_sites_logisticsName) {
		this.shipment_sites_logisticsName = shipment_sites_logisticsName;
	}

	public String getSHIPMENTS_PAY() {
		return SHIPMENTS_PAY;
	}

	public void setSHIPMENTS_PAY(String SHIPMENTS_PAY) {
		this.SHIPMENTS_PAY = SHIPMENTS_PAY;
	}

	public String getORDER_CODE() {
		return ORDER_CODE;
	}

	public void setORDER_CODE(String ORDER_CODE) {
		this.ORDER_CODE = ORDER_CODE;
	}

	public String getSHIPMENT_SITES() {
		return SHIPMENT_SITES;
	}

	public void setSHIPMENT_SITES(String SHIPMENT_SITES) {
		this.SHIPMENT_SITES = SHIPMENT_SITES;
	}

	public String getTAKE_FEE() {
		return TAKE_FEE;
	}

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

	public String getORDER_TYPE() {
		return ORDER_TYPE;
	}

	public void setORDER_TYPE(String ORDER_TYPE) {
		this.ORDER_TYPE = ORDER_TYPE;
	}

	public String getUPDATE_TIME() {
		return UPDATE_TIME;
	}

	/**
	 * UPDATE_TIME is never stamped automatically; it changes only when this setter is called.
	 */
	public void setUPDATE_TIME(String UPDATE_TIME) {
		this.UPDATE_TIME = UPDATE_TIME;
	}

	public String getSHORT_ORDER_CODE() {
		return SHORT_ORDER_CODE;
	}

	public void setSHORT_ORDER_CODE(String SHORT_ORDER_CODE) {
		this.SHORT_ORDER_CODE = SHORT_ORDER_CODE;
	}

	public String getVEHICLE_RECORD_CODE() {
		return VEHICLE_RECORD_CODE;
	}

	public void setVEHICLE_RECORD_CODE(String VEHICLE_RECORD_CODE) {
		this.VEHICLE_RECORD_CODE = VEHICLE_RECORD_CODE;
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
	 * The property name stays CODE under introspection since its first two letters are upper case.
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

	public String getLIGHT_BACK_PRICE() {
		return LIGHT_BACK_PRICE;
	}

	public void setLIGHT_BACK_PRICE(String LIGHT_BACK_PRICE) {
		this.LIGHT_BACK_PRICE = LIGHT_BACK_PRICE;
	}
	/**
	 * Introspection turns Receive_status back into receive_status, matching the field name.
	 */
	public String getReceive_status() {
		return receive_status;
	}

	/**
	 * Like every other setter, this stores the value with no check and fires no change notice.
	 */
	public void setReceive_status(String receive_status) {
		this.receive_status = receive_status;
	}
}
