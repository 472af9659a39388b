/*
 * Lazily created singleton that holds the shared DAO session from DataBaseManager and uses it to
 * load, insert-or-replace and delete FailLogInfo records, with deletion matched on the time
 * string.
 */
package com.vallelia.ble.event.stat.one.faildata;

import com.vallelia.ble.data.manage.DataBaseManager;
import com.vallelia.ble.data.manage.database.DaoSession;

import java.util.List;

public class FailLogDataManager {
    private static FailLogDataManager instance = null;
    private DaoSession daoSession;

    private FailLogDataManager() {

    }

    /**
     * Synchronized so that concurrent first calls build only one instance. init runs before the
     * instance is returned, so later callers always see daoSession set.
     */
    public static synchronized FailLogDataManager getInstance() {
        if (instance == null) {
            instance = new FailLogDataManager();
            instance.init();
        }
        return instance;
    }

    private void init() {
        daoSession = DataBaseManager.getInstance().getDaoSession();
    }

    public List<FailLogInfo> getAllFailLogInfo() {
        return daoSession.getFailLogInfoDao().loadAll();
    }

    public synchronized void deleteFailLogInfo(String time) {
        // Removes every row whose Time equals the argument in one bulk delete, leaving entities
        // already cached in the session attached.
        daoSession.getFailLogInfoDao().queryBuilder().where(FailLogInfoDao.Properties.Time.eq(time)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public synchronized void insertFailLogInfo(FailLogInfo failLogInfo) {
        daoSession.getFailLogInfoDao().insertOrReplace(failLogInfo);
    }
}
