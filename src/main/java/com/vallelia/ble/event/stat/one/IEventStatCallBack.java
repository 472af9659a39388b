/*
 * Two notices without arguments, one for success and one for failure.
 */
package com.vallelia.ble.event.stat.one;

public interface IEventStatCallBack {
    void onSuccess();

    void onFailed();
}
