/*
 * Lazily builds one DataBaseManager whose constructor wraps the SDK database file in a
 * SQLiteOpenHelper and a DaoSession; callers reach the DAOs through getInstance().getDaoSession().
 */
package com.vallelia.ble.data.manage;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vallelia.ble.common.CommonUtils;
import com.vallelia.ble.data.manage.database.DaoSession;
import com.vallelia.ble.event.stat.one.faildata.FailLogInfoDao;

/**
 * Opens the SDK's own database and hands out its DAO session.
 */
public class DataBaseManager {
    private static final String DB_NAME = "vallelia_ble_sdk.db";
    /**
     * Raising this version makes SQLiteOpenHelper call onUpgrade, which does nothing here, so
     * existing tables stay as they are.
     */
    private static final int DB_VERSION = 1;

    private static DataBaseManager instance;
    private DaoSession mDaoSession;

    public static synchronized DataBaseManager getInstance() {
        if (instance == null) {
            instance = new DataBaseManager();
        }
        return instance;
    }

    private DataBaseManager() {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(CommonUtils.getAppContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when the database file does not exist yet, at the first open, so a
                // table added here never reaches installs that already have the file.
                FailLogInfoDao.createTable(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        mDaoSession = new DaoSession(helper);
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
