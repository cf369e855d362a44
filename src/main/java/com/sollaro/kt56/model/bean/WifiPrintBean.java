/*
 * Holds the text printed on one waybill label, with every field a string, plus a copy count. Each
 * field has a plain getter and setter, so nothing is checked or formatted here.
 */
package com.sollaro.kt56.model.bean;

/**
 * 标签打印内容
 */
public class WifiPrintBean {

    private String orderNumber;//运单号
    private String orderCode;//货号（短单号）
    /**
     * consignee is the arrival site, not the receiver; the receiver's name and phone are
     * consigneeName and consigneePhone.
     */
    private String consignee;//到达网点
    private String cargoName;//货物名称
    /**
     * The piece count is a string too, unlike the Integer copy count.
     */
    private String cargoNumber;//件数
    private String consigneeName;//收货人
    private String consigneePhone;//收货人电话
    private String logisticsInfo;//本网点名称
    /**
     * Likewise, shipmentName and shipmentPhone describe the sender, while shipment is the sending
     * site.
     */
    private String shipmentName;//发货人
    private String shipmentPhone;//发货人电话
    private String shipment;//发货网点
    /**
     * Freight is kept as text, so no numeric check or rounding happens here.
     */
    private String freeSum;//运费
    private String address;//送货地址
    /**
     * The payment fields keep upper-case names, and their accessors follow them, for example
     * getCONSIGNEE_PAY and setCONSIGNEE_PAY.
     */
    private String CONSIGNEE_PAY;//提付
    private String SHIPMENTS_PAY;//现付
    private String CHECKOUT_PAY;
    private String DEDUCT_PAY;

    /**
     * 打印份数
     */
    private Integer time;

    /**
     * Each String getter returns null until its setter runs; the fields never default to empty
     * text.
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getCargoNumber() {
        return cargoNumber;
    }

    public void setCargoNumber(String cargoNumber) {
        this.cargoNumber = cargoNumber;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(String logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public String getShipmentName() {
        return shipmentName;
    }

    public void setShipmentName(String shipmentName) {
        this.shipmentName = shipmentName;
    }

    public String getShipmentPhone() {
        return shipmentPhone;
    }

    public void setShipmentPhone(String shipmentPhone) {
        this.shipmentPhone = shipmentPhone;
    }

    public String getShipment() {
        return shipment;
    }

    public void setShipment(String shipment) {
        this.shipment = shipment;
    }

    public String getFreeSum() {
        return freeSum;
    }

    public void setFreeSum(String freeSum) {
        this.freeSum = freeSum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCONSIGNEE_PAY() {
        return CONSIGNEE_PAY;
    }

    public void setCONSIGNEE_PAY(String CONSIGNEE_PAY) {
        this.CONSIGNEE_PAY = CONSIGNEE_PAY;
    }

    public String getSHIPMENTS_PAY() {
        return SHIPMENTS_PAY;
    }

    public void setSHIPMENTS_PAY(String SHIPMENTS_PAY) {
        this.SHIPMENTS_PAY = SHIPMENTS_PAY;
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
     * Returns null until setTime is called, so unboxing the result into an int throws
     * NullPointerException.
     */
    public Integer getTime() {
        return time;
    }

    /**
     * Takes a primitive int, so once it is set the copy count can no longer be null.
     */
    public void setTime(int time) {
        this.time = time;
    }
}
