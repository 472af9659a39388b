/*
 * Runs one device's GATT link as a serial request queue driven from the main thread. connect opens
 * the link; on connection the callback starts service discovery, checks the subclass's required
 * characteristics, then queues its initGatt requests with mInitializing set, and the first time
 * that queue drains it reports onDeviceReady. Later reads and writes join the same queue. mBusy
 * marks an operation in flight; the read, write and descriptor-write callbacks clear it through
 * requestDone, which also starts the next request. A disconnect event or close empties the queue
 * and clears the busy and connected flags.
 */
package com.dravanex.qnble.blemanage.profile;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dravanex.qnble.utils.QNLogUtils;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

/**
 * The GATT connection of one device. A subclass names the characteristics it needs
 * (isRequiredServiceSupported) and the requests to run once services are found (initGatt);
 * notifications, indications and reads come back through its BleManagerGattCallback. GATT allows
 * one operation at a time, so every request, the later writes and reads included, goes through one
 * queue. All callbacks are moved to the main thread.
 */
public abstract class BleManager<E extends BleManagerCallbacks> {
    private static final String TAG = "BleManager";

    /** Client characteristic configuration descriptor. */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    protected final Context mContext;
    protected E mCallbacks;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Moves each GATT callback from its binder thread onto the main thread. The queue and flags
     * have no locking, so connect, disconnect, close and the read and write calls belong on that
     * thread as well.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * FIFO of pending requests; the head is started only while mBusy is false.
     */
    private final Queue<Request> mQueue = new LinkedList<>();
    /**
     * True from a started GATT operation until requestDone runs for it; while it is set,
     * nextRequest returns at once.
     */
    private boolean mBusy;
    /**
     * Set when the initGatt requests are queued; the first time nextRequest then finds the queue
     * empty it clears this flag and fires onDeviceReady, once per discovery.
     */
    private boolean mInitializing;
    /**
     * Set only on a successful connected state. disconnect uses it to choose between asking the
     * device and closing at once, and the disconnect handler uses it to tell a link loss from a
     * failed connect.
     */
    private boolean mConnected;
    /**
     * Set by disconnect and cleared by connect; while it is set, a non-success disconnect status
     * raises neither onLinklossOccur nor onError.
     */
    private boolean mUserDisconnected;

    public BleManager(Context context) {
        mContext = context;
    }

    /**
     * Called on each connect and passed to connectGatt; its overrides receive every event of that
     * link.
     */
    protected abstract BleManagerGattCallback getGattCallback();

    public void setGattCallbacks(E callbacks) {
        mCallbacks = callbacks;
    }

    public boolean isConnected() {
        return mConnected;
    }

    /**
     * Closes and drops any earlier GATT object first so that only the new link can deliver
     * callbacks, then empties the queue and clears mBusy. A failed attempt comes back later
     * through onConnectionStateChange as a disconnected state.
     */
    public void connect(BluetoothDevice device) {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        mUserDisconnected = false;
        mQueue.clear();
        mBusy = false;
        if (mCallbacks != null) {
            mCallbacks.onDeviceConnecting();
        }
        // autoConnect is false, so this is a direct attempt. The returned object is kept for
        // disconnect, close and every queued request.
        mBluetoothGatt = device.connectGatt(mContext, false, getGattCallback());
    }

    /**
     * Asks the device to disconnect; false when there is no connection to end.
     */
    public boolean disconnect() {
        // Set before anything else so the disconnect event that follows counts as requested and
        // raises no link-loss or error callback.
        mUserDisconnected = true;
        if (mBluetoothGatt == null) {
            return false;
        }
        // When connected, only the request is sent; cleanup and close follow later in
        // onConnectionStateChange when STATE_DISCONNECTED arrives. Otherwise, for example while
        // still connecting, the GATT object is closed at once instead of waiting for a callback.
        if (mConnected) {
            if (mCallbacks != null) {
                mCallbacks.onDeviceDisconnecting();
            }
            mBluetoothGatt.disconnect();
            return true;
        }
        close();
        return false;
    }

    /**
     * After this, writeCharacteristic and readCharacteristic return false until the next connect,
     * and any further nextRequest empties the queue.
     */
    public void close() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        mConnected = false;
        mQueue.clear();
        mBusy = false;
    }

    /**
     * Returns null when either the service or the characteristic is missing; writeCharacteristic
     * and readCharacteristic accept that null and return false.
     */
    protected BluetoothGattCharacteristic getCharacteristic(BluetoothGatt gatt, UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            return null;
        }
        return service.getCharacteristic(characteristicUuid);
    }

    /**
     * Set the characteristic's value before calling: the request stores whatever getValue returns
     * at this moment. A true result means queued, not written; the outcome of the write is never
     * reported.
     */
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt == null || characteristic == null) {
            return false;
        }
        return enqueue(Request.newWriteRequest(characteristic, characteristic.getValue()));
    }

    /**
     * Characteristics without PROPERTY_READ are refused. A successful read is delivered to the
     * subclass's two-argument onCharacteristicRead.
     */
    protected boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt == null || characteristic == null
                || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
            return false;
        }
        return enqueue(Request.newReadRequest(characteristic));
    }

    /**
     * Always returns true. The request starts at once only if nothing is in flight; otherwise it
     * waits for requestDone.
     */
    private boolean enqueue(Request request) {
        mQueue.add(request);
        nextRequest();
        return true;
    }

    private void nextRequest() {
        if (mBusy) {
            return;
        }
        final Request request = mQueue.poll();
        if (request == null) {
            // An empty queue during initialisation means the init batch, and anything added while
            // it ran, has finished, so ready is reported just once.
            if (mInitializing) {
                mInitializing = false;
                if (mCallbacks != null) {
                    mCallbacks.onDeviceReady();
                }
            }
            return;
        }
        // Without a GATT object no request can run, so all pending ones are dropped.
        if (mBluetoothGatt == null) {
            mQueue.clear();
            return;
        }
        boolean started;
        BluetoothGattCharacteristic c = request.characteristic;
        switch (request.type) {
            case Request.WRITE:
                // The value and write type are set right before the write because several queued
                // requests can share one characteristic object, and an earlier one may have
                // changed its value.
                c.setValue(request.value);
                c.setWriteType(request.writeType);
                started = mBluetoothGatt.writeCharacteristic(c);
                break;
            case Request.READ:
                started = mBluetoothGatt.readCharacteristic(c);
                break;
            case Request.ENABLE_NOTIFICATIONS:
            case Request.ENABLE_INDICATIONS:
                // Enables delivery locally, then writes the CCCD; only the descriptor write gets a
                // completion callback, and that callback is what clears mBusy.
                mBluetoothGatt.setCharacteristicNotification(c, true);
                BluetoothGattDescriptor d = c.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                // Without the configuration descriptor the request counts as not started and is
                // skipped.
                if (d == null) {
                    started = false;
                } else {
                    d.setValue(request.type == Request.ENABLE_NOTIFICATIONS
                            ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    started = mBluetoothGatt.writeDescriptor(d);
                }
                break;
            default:
                started = false;
        }
        // mBusy stays false when the stack refuses, so the call below moves on to the next
        // request; a run of refusals recurses once per refused request.
        mBusy = started;
        if (!started) {
            // A request the stack refused is skipped, so the queue never stalls.
            QNLogUtils.log(TAG, "request not started, type " + request.type);
            nextRequest();
        }
    }

    /**
     * Posting puts the busy reset and the start of the next request on the main thread, after any
     * value runnable posted just before it in onCharacteristicRead, so the subclass sees a read
     * result before the next operation begins.
     */
    private void requestDone() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mBusy = false;
                nextRequest();
            }
        });
    }

    /**
     * One GATT operation.
     */
    protected static final class Request {
        static final int WRITE = 1;
        static final int READ = 2;
        static final int ENABLE_NOTIFICATIONS = 3;
        static final int ENABLE_INDICATIONS = 4;

        private final int type;
        private final BluetoothGattCharacteristic characteristic;
        private final byte[] value;
        private final int writeType;

        private Request(int type, BluetoothGattCharacteristic characteristic, byte[] value) {
            this.type = type;
            this.characteristic = characteristic;
            this.value = value;
            // Example: properties with WRITE_NO_RESPONSE but without WRITE give
            // WRITE_TYPE_NO_RESPONSE; WRITE alone or both flags give WRITE_TYPE_DEFAULT, so a
            // characteristic offering both gets acknowledged writes.
            this.writeType = characteristic != null
                    && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                    && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) == 0
                    ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                    : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
        }

        public static Request newEnableNotificationsRequest(BluetoothGattCharacteristic characteristic) {
            return new Request(ENABLE_NOTIFICATIONS, characteristic, null);
        }

        public static Request newEnableIndicationsRequest(BluetoothGattCharacteristic characteristic) {
            return new Request(ENABLE_INDICATIONS, characteristic, null);
        }

        public static Request newReadRequest(BluetoothGattCharacteristic characteristic) {
            return new Request(READ, characteristic, null);
        }

        public static Request newWriteRequest(BluetoothGattCharacteristic characteristic, byte[] value) {
            return new Request(WRITE, characteristic, value);
        }
    }

    /**
     * Turns the system GATT callbacks into connection events and hands incoming data to the
     * subclass on the main thread.
     */
    protected abstract class BleManagerGattCallback extends BluetoothGattCallback {

        /**
         * Returning false makes onServicesDiscovered report onDeviceNotSupported and disconnect.
         */
        protected abstract boolean isRequiredServiceSupported(BluetoothGatt gatt);

        /**
         * The returned requests are added behind any already pending, in order. null adds none, so
         * the device is reported ready as soon as the queue empties.
         */
        protected abstract Queue<Request> initGatt(BluetoothGatt gatt);

        /**
         * Called on every STATE_DISCONNECTED before the user callbacks and before close.
         */
        protected abstract void onDeviceDisconnected();

        /**
         * The hooks below run on the main thread, with the characteristic holding the value
         * captured when the event arrived.
         */
        protected void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        protected void onCharacteristicNotified(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        protected void onCharacteristicIndicated(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only a successful connected state starts discovery; a connected state with a
                    // non-success status matches neither branch and is ignored.
                    if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                        mConnected = true;
                        if (mCallbacks != null) {
                            mCallbacks.onDeviceConnected();
                        }
                        gatt.discoverServices();
                        return;
                    }
                    // Cases: a requested disconnect or a success status gives only
                    // onDeviceDisconnected; a non-success status after a connection gives
                    // onLinklossOccur first; a non-success status without one gives
                    // onError("connect failed", status) first.
                    if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        boolean wasConnected = mConnected;
                        mConnected = false;
                        mQueue.clear();
                        mBusy = false;
                        mInitializing = false;
                        onDeviceDisconnected();
                        if (mCallbacks != null) {
                            if (status != BluetoothGatt.GATT_SUCCESS && !mUserDisconnected) {
                                if (wasConnected) {
                                    mCallbacks.onLinklossOccur();
                                } else {
                                    mCallbacks.onError("connect failed", status);
                                }
                            }
                            mCallbacks.onDeviceDisconnected();
                        }
                        // Releases the GATT object at the end of every disconnect event; nothing
                        // here reconnects, so a new link needs another connect.
                        close();
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // On failed discovery only an error is reported; the link stays up and no
                    // request is queued.
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        if (mCallbacks != null) {
                            mCallbacks.onError("service discovery failed", status);
                        }
                        return;
                    }
                    if (!isRequiredServiceSupported(gatt)) {
                        if (mCallbacks != null) {
                            mCallbacks.onDeviceNotSupported();
                        }
                        // disconnect sets mUserDisconnected, so the disconnect event that follows
                        // raises no link-loss or error.
                        disconnect();
                        return;
                    }
                    if (mCallbacks != null) {
                        mCallbacks.onServicesDiscovered();
                    }
                    // Set before initGatt so the empty-queue check in nextRequest can report
                    // ready; with nothing queued, ready fires during the nextRequest call below.
                    mInitializing = true;
                    Queue<Request> init = initGatt(gatt);
                    if (init != null) {
                        mQueue.addAll(init);
                    }
                    nextRequest();
                }
            });
        }

        @Override
        public void onCharacteristicRead(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
            // The value is captured on the binder thread and set again on the main thread because
            // a later event may overwrite the characteristic before the posted runnable runs. A
            // failed read skips the hook but still frees the queue.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                final byte[] value = characteristic.getValue();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        characteristic.setValue(value);
                        onCharacteristicRead(gatt, characteristic);
                    }
                });
            }
            requestDone();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The status is not checked, so a failed write still advances the queue and nothing
            // reports the failure.
            requestDone();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // As with writes, any status frees the queue, so a failed enable is not reported.
            requestDone();
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            // Captured now and set again when the runnable runs, for the same reason as in
            // onCharacteristicRead.
            final byte[] value = characteristic.getValue();
            BluetoothGattDescriptor cccd = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            // Compares the first byte of the stored CCCD value, written when nextRequest enabled
            // it, with the indication value; with no CCCD, or no stored value, the event is
            // treated as a notification.
            final boolean indication = cccd != null && cccd.getValue() != null && cccd.getValue().length > 0
                    && cccd.getValue()[0] == BluetoothGattDescriptor.ENABLE_INDICATION_VALUE[0];
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    characteristic.setValue(value);
                    if (indication) {
                        onCharacteristicIndicated(gatt, characteristic);
                    } else {
                        onCharacteristicNotified(gatt, characteristic);
                    }
                }
            });
        }
    }
}
