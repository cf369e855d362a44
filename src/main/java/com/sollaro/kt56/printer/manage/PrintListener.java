/*
 * Callbacks for a print job on a device: its start, its success, and its failure with an error
 * state code.
 */
package com.sollaro.kt56.printer.manage;

import com.sollaro.kt56.printer.model.DeviceInfo;

public interface PrintListener {
    void onPrintStart(DeviceInfo info);

    void onPrinteSuccess(DeviceInfo info);

    void onPrinteError(DeviceInfo info, int errorState);
}
