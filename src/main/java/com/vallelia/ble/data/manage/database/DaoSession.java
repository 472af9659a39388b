/*
 * Builds the fail-log DAO once over the given helper and returns that same instance to every
 * caller.
 */
package com.vallelia.ble.data.manage.database;

import android.database.sqlite.SQLiteOpenHelper;

import com.vallelia.ble.event.stat.one.faildata.FailLogInfoDao;

/**
 * The DAOs of the SDK's database.
 */
public class DaoSession {

    private final FailLogInfoDao failLogInfoDao;

    public DaoSession(SQLiteOpenHelper helper) {
        failLogInfoDao = new FailLogInfoDao(helper);
    }

    public FailLogInfoDao getFailLogInfoDao() {
        return failLogInfoDao;
    }
}
