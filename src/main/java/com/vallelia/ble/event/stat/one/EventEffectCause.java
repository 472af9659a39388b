package com.vallelia.ble.event.stat.one;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the causes that held up one connect attempt, counting repeats of the same cause.
 */
public class EventEffectCause {

    private final Map<String, Integer> mCauses = new LinkedHashMap<>();

    public synchronized void addCause(String cause) {
        Integer count = mCauses.get(cause);
        mCauses.put(cause, count == null ? 1 : count + 1);
    }

    public synchronized void clear() {
        mCauses.clear();
    }

    /**
     * The causes in the order first seen, each with its count, e.g. "[cause A x2][cause B x1]";
     * an empty string when there is none.
     */
    public synchronized String getResult() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Integer> entry : mCauses.entrySet()) {
            builder.append("[").append(entry.getKey()).append(" x").append(entry.getValue()).append("]");
        }
        return builder.toString();
    }
}
