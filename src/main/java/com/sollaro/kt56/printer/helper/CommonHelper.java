/*
 * Static shortcuts to the shared modules. modulesManager must be assigned before any of them is
 * called, because each call dereferences it.
 */
package com.sollaro.kt56.printer.helper;

import com.sollaro.kt56.printer.manage.PrinterManage;

public class CommonHelper {

    public static CommonModulesManager modulesManager = null;

    public static DBManage db() {
        return modulesManager.getDbManage();
    }

    public static PrinterManage printer() {
        return modulesManager.getPrinterManage();
    }

    public static SynchronousExecutor mainLooper() {
        return modulesManager.getSynchronousExecutor();
    }

    public static SKYToast toast(){
        return modulesManager.getToast();
    }
}
