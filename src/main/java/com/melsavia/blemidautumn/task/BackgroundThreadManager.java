package com.melsavia.blemidautumn.task;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The SDK's write queue: one worker thread writes the queued packets in order, one at a time.
 * After each write it waits for the band's reply (wakeUp) for at most WAIT_REPLY_MS before the
 * next packet goes out.
 */
public class BackgroundThreadManager {

    private static final long WAIT_REPLY_MS = 1000;
    private static BackgroundThreadManager instance;

    private final LinkedBlockingQueue<BleWriteDataTask> queue = new LinkedBlockingQueue<>();
    private final Object replyLock = new Object();
    private boolean replied;

    private BackgroundThreadManager() {
        Thread worker = new Thread(this::loop, "melsavia-ble-write");
        worker.setDaemon(true);
        worker.start();
    }

    public static synchronized BackgroundThreadManager getInstance() {
        if (instance == null) {
            instance = new BackgroundThreadManager();
        }
        return instance;
    }

    private void loop() {
        while (true) {
            try {
                BleWriteDataTask task = queue.take();
                synchronized (replyLock) {
                    replied = false;
                }
                if (task.write()) {
                    synchronized (replyLock) {
                        long end = System.currentTimeMillis() + WAIT_REPLY_MS;
                        long left;
                        while (!replied && (left = end - System.currentTimeMillis()) > 0) {
                            replyLock.wait(left);
                        }
                    }
                }
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addTask(BleWriteDataTask task) {
        if (task == null || task.getData() == null || task.getData().length == 0) {
            return;
        }
        queue.add(task);
    }

    /**
     * Queues a packet; an empty packet (a command the band's protocol lacks) is dropped.
     */
    public void addWriteData(Context context, byte[] data) {
        addTask(new BleWriteDataTask(context, data));
    }

    public int getQueueSize() {
        return queue.size();
    }

    public void clearQueue() {
        queue.clear();
    }

    /**
     * A reply came: the worker goes on with the next packet.
     */
    public void wakeUp() {
        synchronized (replyLock) {
            replied = true;
            replyLock.notifyAll();
        }
    }
}
