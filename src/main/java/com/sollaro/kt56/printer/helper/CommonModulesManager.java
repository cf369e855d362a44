/*
 * Lazily creates and keeps one instance each of the database, printer, main-thread executor and
 * toast modules. Each getter uses double-checked locking on a volatile field and locks on that
 * module's class object. Concurrent first calls still build a single instance, and later calls
 * skip the lock.
 */
package com.sollaro.kt56.printer.helper;

import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.printer.manage.PrinterManage;

public class CommonModulesManager {

    /**
     * The field is volatile so that a thread which sees it non-null without taking the lock also
     * sees a fully built object.
     */
    private volatile DBManage dbManage = null;

    private volatile PrinterManage printerManage = null;

    private volatile SynchronousExecutor synchronousExecutor;

    private volatile SKYToast skyToast;

    public DBManage getDbManage() {
        if (dbManage == null) {
            synchronized (DBManage.class) {
                if (dbManage == null) {
                    dbManage = new DBManage(BaseApp.gainContext());
                }
            }
        }
        return dbManage;
    }

    public PrinterManage getPrinterManage() {
        if (printerManage == null) {
            synchronized (PrinterManage.class) {
                if (printerManage == null) {
                    printerManage = new PrinterManage();
                }
            }
        }
        return printerManage;
    }

    public SynchronousExecutor getSynchronousExecutor() {
        if (synchronousExecutor == null) {
            synchronized (SynchronousExecutor.class) {
                if (synchronousExecutor == null) {
                    synchronousExecutor = new SynchronousExecutor();
                }
            }
        }
        return synchronousExecutor;
    }

    public SKYToast getToast() {
        if (skyToast == null) {
            synchronized (SKYToast.class) {
                if (skyToast == null) {
                    skyToast = new SKYToast();
                }
            }
        }
        return skyToast;
    }

}
