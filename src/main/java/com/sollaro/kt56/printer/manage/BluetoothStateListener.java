/*
 * Callback for when the phone's Bluetooth adapter reports that it has switched on.
 */
package com.sollaro.kt56.printer.manage;

public interface BluetoothStateListener {
    void onBluetoothOpen();
}
