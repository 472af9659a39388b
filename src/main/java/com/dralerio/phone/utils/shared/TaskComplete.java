/*
 * Callback signalling that a task finished, identified by an integer action.
 */
package com.dralerio.phone.utils.shared;

public interface TaskComplete {
    void onTaskComplete(int action);
}
