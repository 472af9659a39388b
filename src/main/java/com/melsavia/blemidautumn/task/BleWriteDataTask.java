package com.melsavia.blemidautumn.task;

import android.content.Context;

import com.melsavia.blemidautumn.bluetooth.impl.AbsBle;
import com.melsavia.blemidautumn.library.KLog;
import com.melsavia.blemidautumn.utils.ByteUtil;

/**
 * One packet to write to the band, run by BackgroundThreadManager's worker.
 */
public class BleWriteDataTask implements Runnable {

    private final Context context;
    private final byte[] data;

    public BleWriteDataTask(Context context, byte[] data) {
        this.context = context;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * @return whether the packet went out (false with no band connected)
     */
    public boolean write() {
        boolean written = AbsBle.getInstance(context).writeData(data);
        if (!written) {
            KLog.e("not written " + ByteUtil.bytesToString1(data));
        }
        return written;
    }

    @Override
    public void run() {
        write();
    }
}
