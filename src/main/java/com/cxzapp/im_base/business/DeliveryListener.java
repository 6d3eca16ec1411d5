package com.cxzapp.im_base.business;

import java.util.HashMap;
import java.util.Map;

/** The P2PMoreListener of each open chat, by account. */
public class DeliveryListener {
    private static final Map<String, P2PMoreListener> listeners = new HashMap<>();

    public static P2PMoreListener getL(String account) {
        return listeners.get(account);
    }

    public static void setL(P2PMoreListener listener, String account) {
        listeners.put(account, listener);
    }

    public static boolean containL(String account) {
        return listeners.containsKey(account);
    }

    public static void recycleL(String account) {
        listeners.remove(account);
    }
}
