/* Stand-in for the band SDK's BLE transport (the GATT link that writes frames to the band's characteristic and gets its notifications): here the link goes to VirtualBand, the stand-in band, so the SDK's own code above it runs without a radio. */
package com.vallelia.ble.bluetooth.transport;

import android.os.Handler;
import android.os.Looper;

/**
 * One link at a time. Link events and the band's frames arrive on the main looper, as GATT
 * callbacks would arrive on their own thread.
 */
public class BleTransport {

    public interface Listener {
        void onConnected();

        void onConnectFailed(int status);

        void onDisconnected(int status);

        void onDataReceived(byte[] data);
    }

    /**
     * GATT status codes the link reports.
     */
    public static final int STATUS_GATT_ERROR = 133;
    public static final int STATUS_LINK_LOST = 8;
    public static final int STATUS_LOCAL_CLOSE = 0;

    private static final BleTransport instance = new BleTransport();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Listener mListener;
    private VirtualBand mBand;

    public static BleTransport getInstance() {
        return instance;
    }

    /**
     * Opens the link to the band with this address; it fails when no band with that address is
     * in range.
     */
    public synchronized void connect(final String macAddress, final Listener listener) {
        if (mBand != null) {
            disconnect();
        }
        mListener = listener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                VirtualBand band = VirtualBand.get();
                if (band.isInRange() && band.getMacAddress().equalsIgnoreCase(macAddress)) {
                    synchronized (BleTransport.this) {
                        mBand = band;
                    }
                    band.onLinkUp(BleTransport.this);
                    listener.onConnected();
                } else {
                    listener.onConnectFailed(STATUS_GATT_ERROR);
                }
            }
        });
    }

    public synchronized void disconnect() {
        if (mBand == null) {
            return;
        }
        mBand.onLinkDown();
        mBand = null;
        final Listener listener = mListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDisconnected(STATUS_LOCAL_CLOSE);
            }
        });
    }

    public synchronized boolean isConnected() {
        return mBand != null;
    }

    /**
     * Writes one frame to the band; false when no link is open.
     */
    public boolean write(byte[] frame) {
        VirtualBand band;
        synchronized (this) {
            band = mBand;
        }
        if (band == null) {
            return false;
        }
        band.onWrite(frame);
        return true;
    }

    /**
     * A frame the band notifies.
     */
    void notifyFromBand(final byte[] frame) {
        final Listener listener = mListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDataReceived(frame);
                }
            }
        });
    }

    /**
     * The band went out of range or off.
     */
    synchronized void linkLost() {
        if (mBand == null) {
            return;
        }
        mBand = null;
        final Listener listener = mListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDisconnected(STATUS_LINK_LOST);
            }
        });
    }
}
