/*
 * Supplies the device function page's activity class, which is always UnitDeviceActivity.
 */
package com.sollaro.kt56.IdCard;

/**
 * 提供设备功能页面的新建对象功能
 *
 */
public class ExtraDeviceFactory {

	/**
	 * 不同设备的功能页面定义<br>
	 * 默认设备测试使用的功能页面
	 * @return
	 */
	public static Class<?> getExtraDeviceActivity() {

		return UnitDeviceActivity.class;
	}
}
