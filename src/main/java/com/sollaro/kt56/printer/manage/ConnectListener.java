/*
 * Callbacks for a connection attempt: when it starts, when it succeeds, and when it fails with a
 * message.
 */
package com.sollaro.kt56.printer.manage;

import com.sollaro.kt56.printer.model.DeviceInfo;

public interface ConnectListener {
    void onConnStart(DeviceInfo deviceInfo);

    void onConnSucceed(DeviceInfo deviceInfo);

    void onConnFailed(DeviceInfo deviceInfo, String message);

}
