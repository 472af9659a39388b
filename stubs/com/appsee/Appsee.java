/* Stand-in for the Appsee analytics SDK (com.appsee, not served by any registry): an analytics
 * service, so a plain stand-in that keeps what it is given in memory (the API key, the user id
 * and the events with their properties) and sends nothing. */
package com.appsee;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Appsee {

    /** One event as it was added. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> properties;

        Event(String name, Map<String, Object> properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private static String apiKey;
    private static String userId;
    private static final List<Event> events = new ArrayList<>();

    private Appsee() {
    }

    public static synchronized void start(String apiKey) {
        Appsee.apiKey = apiKey;
    }

    public static synchronized void setUserId(String userId) {
        Appsee.userId = userId;
    }

    public static synchronized void addEvent(String eventName, Map<String, Object> properties) {
        events.add(new Event(eventName, properties == null ? null
                : Collections.unmodifiableMap(new LinkedHashMap<>(properties))));
    }

    /** The events added so far, oldest first (for tests). */
    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized String getUserId() {
        return userId;
    }
}
