/*
 * Callback that receives a request's outcome as an integer status code.
 */
package com.dralerio.phone.utils.shared.restapi;

public interface TaskComplete {
    void onTaskComplete(int status);
}
