/*
 * Wraps AsyncTask so that a subclass gets its target object only while that object is still
 * reachable. Each of the three lifecycle callbacks reads the weak reference and forwards to the
 * matching WithTarget method, or skips the work once the target has been collected.
 */
package com.yolanda.health.qnblesdk.util;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * 以弱引用持有目标对象的AsyncTask
 *
 */

public abstract class AsyncTaskBase<Params, Progress, Result, WeakTarget> extends AsyncTask<Params, Progress, Result> {

    /**
     * A weak reference lets the target be garbage-collected while the task is still running.
     */
    protected final WeakReference<WeakTarget> targetRef;

    public AsyncTaskBase(WeakTarget target) {

        this.targetRef = new WeakReference<>(target);
    }

    protected abstract Result doInBackgroundWithTarget(WeakTarget target, Params... params);

    protected abstract void onPreExecuteWithTarget(WeakTarget target);

    protected abstract void onPostExecuteWithTarget(WeakTarget target, Result result);

    @Override
    protected Result doInBackground(Params... params) {
        WeakTarget target = targetRef.get();
        // If the target is gone, the background work is skipped and null becomes the result that
        // AsyncTask passes to onPostExecute.
        if (target == null) {
            return null;
        }
        return doInBackgroundWithTarget(target, params);
    }

    @Override
    protected void onPostExecute(Result result) {
        WeakTarget target = targetRef.get();
        // The target is checked again because it may be collected between the background work and
        // this UI-thread callback.
        if (target != null) {
            onPostExecuteWithTarget(target, result);
        }
    }

    @Override
    protected void onPreExecute() {
        WeakTarget target = targetRef.get();
        if (target != null) {
            onPreExecuteWithTarget(target);
        }
    }
}
