/*
 * Holds the app's custom push-message permission name as a compile-time string constant.
 */
package com.sollaro.kt56;

/****
 * manifest哟额呢定义中的定义，用于使用私有权限
 * 
 *
 */
public final class Manifest {

	public static final class permission {
		/****
		 * 自定义的私有消息推送权限名称
		 */
		public static final String JPUSH_MESSAGE = "com.sollaro.kt56.permission.JPUSH_MESSAGE";
	}

}
