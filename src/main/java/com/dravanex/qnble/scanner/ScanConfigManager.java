/*
 * Holds the single ScanConfig from which the scan and connect timeouts are read. It starts from
 * the builder defaults (6000 ms scan, 10000 ms connect), and setConfig replaces it.
 */
package com.dravanex.qnble.scanner;

public class ScanConfigManager {

    private ScanConfig config = ScanConfig.builder().build();

    private static class InstanceHolder {
        /**
         * The holder class is initialized on first getInstance call, and the JVM makes that
         * initialization thread-safe.
         */
        private static ScanConfigManager instance = new ScanConfigManager();
    }

    private ScanConfigManager() {
    }

    public static ScanConfigManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The defaults until setConfig is called; never null.
     */
    public ScanConfig getConfig() {
        return config;
    }

    public void setConfig(ScanConfig config) {
        if (config != null) {
            this.config = config;
        }
    }
}
