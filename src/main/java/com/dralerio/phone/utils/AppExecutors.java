/*
 * Provides one lazily created, process-wide set of executors. A single-thread executor runs disk
 * tasks one at a time in submission order, a pool of three threads runs network work, and a third
 * executor posts work to the main looper. Callers hand work to diskIO or networkIO and post
 * results back through mainThread.
 */
package com.dralerio.phone.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * App-wide executors: one background thread for disk (database and file) work, a small pool for
 * network calls, and the main thread.
 */
public class AppExecutors {

    private static final Object LOCK = new Object();
    private static AppExecutors sInstance;

    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    public static AppExecutors getInstance() {
        // Double-checked locking; the outer check skips the lock once the instance exists.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppExecutors(Executors.newSingleThreadExecutor(),
                            Executors.newFixedThreadPool(3),
                            new MainThreadExecutor());
                }
            }
        }
        return sInstance;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // The command runs later on the main thread, never synchronously, even when execute is
            // called from that thread.
            mainThreadHandler.post(command);
        }
    }
}
