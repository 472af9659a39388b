/*
 * Process-wide holder of the two decoder adapters; callers reach it through getInstance and read
 * whichever adapter the current connection set, getting null until one is set.
 */
package com.dravanex.scale.config;

/**
 * Gives callers the decoder of the current connection; both adapters are null while no scale is
 * connected.
 */
public class DecoderAdapterManager {

    private DecoderConfigAdapter configAdapter;
    private DoubleDecoderAdapter doubleDecoderAdapter;

    /**
     * The nested class is initialized only on the first getInstance call, and class initialization
     * runs once, so exactly one instance is created without explicit locking.
     */
    private static class InstanceHolder {
        private static DecoderAdapterManager instance = new DecoderAdapterManager();
    }

    private DecoderAdapterManager() {
    }

    public static DecoderAdapterManager getInstance() {
        return InstanceHolder.instance;
    }

    public DecoderConfigAdapter getConfigAdapter() {
        return configAdapter;
    }

    public void setConfigAdapter(DecoderConfigAdapter configAdapter) {
        this.configAdapter = configAdapter;
    }

    public DoubleDecoderAdapter getDoubleDecoderAdapter() {
        return doubleDecoderAdapter;
    }

    public void setDoubleDecoderAdapter(DoubleDecoderAdapter doubleDecoderAdapter) {
        this.doubleDecoderAdapter = doubleDecoderAdapter;
    }
}
