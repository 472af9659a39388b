package com.dralerio.phone.app.retrofit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Points the app's backend hosts at another machine for runs and tests.
 * The setting is the system property "dralerio.backend" (or the environment variable DRALERIO_BACKEND),
 * e.g. "http://127.0.0.1" or "http://127.0.0.1:10000" or just "localhost". Unset: every URL stays as given.
 * Set: a URL whose host is one of the backend hosts (*.example, 203.0.113.10, api.razorpay.com) gets the
 * setting's host, http instead of https, and the port of the original host plus the setting's port
 * (none: the original port is kept), e.g. https://nucleus.backend.example:8005/ -> http://127.0.0.1:8005/.
 */
public final class HostOverride {
    public static final String PROPERTY = "dralerio.backend";
    public static final String ENV = "DRALERIO_BACKEND";

    private static final Pattern URL = Pattern.compile("^([A-Za-z][A-Za-z0-9+.-]*)://([^/:?#]+)(?::(\\d+))?(.*)$", Pattern.DOTALL);

    private HostOverride() {
    }

    public static String url(String url) {
        String setting = System.getProperty(PROPERTY);
        if (setting == null || setting.isEmpty()) setting = System.getenv(ENV);
        if (url == null || setting == null || setting.isEmpty()) return url;
        Matcher m = URL.matcher(url);
        if (!m.matches() || !isBackendHost(m.group(2))) return url;
        String scheme = m.group(1).toLowerCase();
        int port = m.group(3) != null ? Integer.parseInt(m.group(3))
                : scheme.equals("https") ? 443 : scheme.equals("tcp") ? 1883 : 80;

        Matcher s = URL.matcher(setting.contains("://") ? setting : "http://" + setting);
        if (!s.matches()) return url;
        if (scheme.equals("http") || scheme.equals("https")) scheme = s.group(1).toLowerCase();
        int base = s.group(3) != null ? Integer.parseInt(s.group(3)) : 0;
        return scheme + "://" + s.group(2) + ":" + (base + port) + m.group(4);
    }

    static boolean isBackendHost(String host) {
        host = host.toLowerCase();
        return host.endsWith(".example") || host.equals("203.0.113.10") || host.equals("api.razorpay.com");
    }

    /** For clients whose endpoints carry absolute URLs: maps each request's URL the same way. */
    public static Interceptor interceptor() {
        return chain -> {
            Request request = chain.request();
            String mapped = url(request.url().toString());
            HttpUrl httpUrl = HttpUrl.parse(mapped);
            if (httpUrl == null || mapped.equals(request.url().toString())) return chain.proceed(request);
            return chain.proceed(request.newBuilder().url(httpUrl).build());
        };
    }
}
