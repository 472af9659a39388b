package com.vallelia.ble.callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the registered listeners of every callback kind, keyed by the listener interface. A
 * listener registered twice is kept once; the lists are copy-on-write, so a listener may
 * unregister itself while it is being called.
 */
public class CallBackManager {

    private static CallBackManager instance;

    private final Map<Class<?>, CopyOnWriteArrayList<Object>> mCallBacks = new ConcurrentHashMap<>();

    public static synchronized CallBackManager getManager() {
        if (instance == null) {
            instance = new CallBackManager();
        }
        return instance;
    }

    private CallBackManager() {
    }

    public synchronized <T> void register(Class<T> type, T callBack) {
        if (callBack == null) {
            return;
        }
        CopyOnWriteArrayList<Object> list = mCallBacks.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            mCallBacks.put(type, list);
        }
        list.addIfAbsent(callBack);
    }

    public <T> void unregister(Class<T> type, T callBack) {
        CopyOnWriteArrayList<Object> list = mCallBacks.get(type);
        if (list != null) {
            list.remove(callBack);
        }
    }

    /**
     * A snapshot of the listeners of one kind, in registration order.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getCallBacks(Class<T> type) {
        CopyOnWriteArrayList<Object> list = mCallBacks.get(type);
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (Object o : list) {
                result.add((T) o);
            }
        }
        return result;
    }

    public void registerScanCallBack(ScanCallBack.ICallBack callBack) {
        register(ScanCallBack.ICallBack.class, callBack);
    }

    public void unregisterScanCallBack(ScanCallBack.ICallBack callBack) {
        unregister(ScanCallBack.ICallBack.class, callBack);
    }
}
