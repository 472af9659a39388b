/* Stand-in for the MediaTek wearable SDK's WearableManager (com.mediatek.wearable, not served by any
 * registry): the manager of the MediaTek band connection. A plain stand-in: there is no MediaTek
 * band stack here, so init only records that it was called (and succeeds), destroy undoes that. */
package com.mediatek.wearable;

import android.content.Context;

public class WearableManager {
    private static WearableManager instance;

    private Context context;
    private boolean initialised;

    private WearableManager() {
    }

    public static synchronized WearableManager getInstance() {
        if (instance == null) instance = new WearableManager();
        return instance;
    }

    /**
     * @param autoConnect  whether to reconnect to the last band on its own
     * @param deviceAddress the band to use, or null for the last one
     * @param configRes    the XML resource with the SDK's configuration
     * @return whether the manager is ready
     */
    public synchronized boolean init(boolean autoConnect, Context context, String deviceAddress, int configRes) {
        this.context = context;
        initialised = true;
        return true;
    }

    public synchronized void destroy() {
        context = null;
        initialised = false;
    }
}
