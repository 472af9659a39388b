package com.vallelia.ble.common;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * One-shot timeouts on the main looper, each known by the id startTask returns.
 */
public class TimeOutTaskManager {

    public interface ITimeOut {
        void onTimeOut();
    }

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final SparseArray<Runnable> sTasks = new SparseArray<>();
    private static int sNextId = 1;

    public static synchronized int startTask(final ITimeOut timeOut, long timeOutMillis) {
        final int id = sNextId++;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (TimeOutTaskManager.class) {
                    sTasks.remove(id);
                }
                timeOut.onTimeOut();
            }
        };
        sTasks.put(id, runnable);
        sHandler.postDelayed(runnable, timeOutMillis);
        return id;
    }

    /**
     * Cancels a pending task; true only when the task was still pending (it had not fired and was
     * not stopped before).
     */
    public static synchronized boolean stopTask(int id) {
        Runnable runnable = sTasks.get(id);
        if (runnable == null) {
            return false;
        }
        sTasks.remove(id);
        sHandler.removeCallbacks(runnable);
        return true;
    }
}
