/*
 * Opens printer.db through DevOpenHelper and wraps it in a DaoMaster to hold one DaoSession per
 * instance.
 */
package com.sollaro.kt56.printer.helper;

import android.content.Context;

import com.sollaro.kt56.printer.db.dao.DaoMaster;
import com.sollaro.kt56.printer.db.dao.DaoSession;

/**
 * Opens the printer database and keeps one session for the whole app.
 */
public class DBManage {

    private static final String DB_NAME = "printer.db";

    private DaoSession daoSession;

    public DBManage(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        // getWritableDb opens or creates the file right here, so onCreate or onUpgrade runs on the
        // constructing thread.
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
