/*
 * Callback that hands a chat bot's raw response text to its listener.
 */
package com.dralerio.phone.utils.shared;

public interface  ChatBotEventListener {
    /**
     * Called when a chat bot response is received.
     * @param rawResponse rawResponse.
     */
    void onResponse(String rawResponse);
}
