/*
 * Keeps one process-wide list of observers and calls each one with the account whose local
 * messages were cleared. Observers are added and removed through a single method, and its register
 * flag picks which.
 */
package com.welreno.uikit.business.session.helper;

import java.util.ArrayList;
import java.util.List;

/** Tells the open message lists that a session's local messages were cleared. */
public class MessageListPanelHelper {
    private static final MessageListPanelHelper instance = new MessageListPanelHelper();
    private final List<LocalMessageObserver> observers = new ArrayList<>();

    public interface LocalMessageObserver {
        void onClearMessages(String account);
    }

    public static MessageListPanelHelper getInstance() {
        return instance;
    }

    public void registerObserver(LocalMessageObserver observer, boolean register) {
        if (register) observers.add(observer);
        else observers.remove(observer);
    }

    public void notifyClearMessages(String account) {
        // Iterating a copy lets an observer unregister itself during the callback without breaking
        // the loop. An observer registered twice is called twice.
        for (LocalMessageObserver o : new ArrayList<>(observers)) o.onClearMessages(account);
    }
}
