/*
 * Holds one discovered Bluetooth device's name, MAC address, type and its print and connection
 * flags as public fields.
 */
package com.sollaro.kt56.printer.model;

/**
 * 搜索到的蓝牙设备的简单信息
 */
public class DeviceInfo {

	public String name; // 蓝牙名称
	public String address; // MAC地址
	public int type;
	public boolean isPrinting = false; // 是否正在打印
	public boolean isConnecting = false; // 是否连接中
	public boolean isConnect = true;
}
