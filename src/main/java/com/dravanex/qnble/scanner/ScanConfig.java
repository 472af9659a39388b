package com.dravanex.qnble.scanner;

/**
 * Scan and connect timeouts in milliseconds. scanOutTime: a scan that finds no device within it
 * is reported as failed (0 = never); connectOutTime: a connection not ready within it is given up
 * (0 = never).
 */
public class ScanConfig {

    private final long scanOutTime;
    private final long connectOutTime;

    private ScanConfig(Builder builder) {
        this.scanOutTime = builder.scanOutTime;
        this.connectOutTime = builder.connectOutTime;
    }

    public static Builder builder() {
        return new Builder();
    }

    public long getScanOutTime() {
        return scanOutTime;
    }

    public long getConnectOutTime() {
        return connectOutTime;
    }

    public static class Builder {
        private long scanOutTime = 6000;
        private long connectOutTime = 10000;

        public Builder scanOutTime(long scanOutTime) {
            this.scanOutTime = scanOutTime;
            return this;
        }

        public Builder connectOutTime(long connectOutTime) {
            this.connectOutTime = connectOutTime;
            return this;
        }

        public ScanConfig build() {
            return new ScanConfig(this);
        }
    }
}
