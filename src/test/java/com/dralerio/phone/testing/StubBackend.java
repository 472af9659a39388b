package com.dralerio.phone.testing;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts the stub backend (stubs/server/stub_server.py) and the MQTT broker once per test JVM, unless they
 * already run, and talks to the stub's /_test/ surface. The app reaches them through the dralerio.backend
 * setting, which the pom's surefire configuration gives every test.
 */
public final class StubBackend {

    public static final int PORT_BASE =
            java.net.URI.create(System.getProperty("dralerio.backend", "http://127.0.0.1:10000")).getPort();
    private static boolean started;

    private StubBackend() {
    }

    /** Starts the stub server if nothing listens yet, and resets its stored state for the calling test. */
    public static synchronized void start() {
        if (started) {
            post("/_test/reset", "{}");
            return;
        }
        System.setProperty("dralerio.backend", "http://127.0.0.1:" + PORT_BASE);
        if (!open(PORT_BASE + 8005)) {
            launch("python3", new File("stubs/server/stub_server.py").getAbsolutePath(),
                    "--port-base", String.valueOf(PORT_BASE));
            waitOpen(PORT_BASE + 8005);
        }
        started = true;
        post("/_test/reset", "{}");
    }

    /** The broker for live rankings (Debian's mosquitto), on the port the setting maps 1883 to. */
    public static synchronized void startMqtt() {
        start();
        if (!open(PORT_BASE + 1883)) {
            launch("mosquitto", "-p", String.valueOf(PORT_BASE + 1883));
            waitOpen(PORT_BASE + 1883);
        }
    }

    /** POSTs JSON to a path of the stub's 8005 port and returns the reply body. */
    public static String post(String path, String json) {
        return request("POST", 8005, path, "application/json", json);
    }

    /** POSTs a form, as another party's app would, to a path of one of the stub's ports (the original port). */
    public static String postForm(int port, String path, String form) {
        return request("POST", port, path, "application/x-www-form-urlencoded", form);
    }

    public static String get(String path) {
        return get(8005, path);
    }

    /** GETs a path of one of the stub's ports (the original port). */
    public static String get(int port, String path) {
        return request("GET", port, path, null, null);
    }

    private static String request(String method, int port, String path, String type, String content) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + (PORT_BASE + port) + path)
                    .openConnection();
            c.setRequestMethod(method);
            if (content != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", type);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(content.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(method + " " + path, e);
        }
    }

    private static void launch(String... command) {
        try {
            Process p = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(new File("target/" + new File(command[0]).getName() + ".log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        } catch (IOException e) {
            throw new IllegalStateException("cannot start " + command[0], e);
        }
    }

    private static boolean open(int port) {
        try (Socket s = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void waitOpen(int port) {
        long end = System.currentTimeMillis() + 20000;
        while (!open(port)) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("nothing listens on " + port);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
