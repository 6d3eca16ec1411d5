/*
 * Keeps a list of observers and passes each IMMessage to every registered one in registration
 * order; all three list operations synchronize on the instance.
 */
package com.welreno.uikit.custom;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 观察者模式
 */

public class MsgObservable {

    /**
     * Duplicates are allowed, so an observer registered twice is notified twice, and one
     * unregister call removes only its first entry.
     */
    private List<MsgObserver> list;

    public MsgObservable() {
        list = new ArrayList<>();
    }

    public synchronized void notifiObservers(IMMessage imMessage) {
        for (MsgObserver msgObserver : list) {
            msgObserver.notifiChenge(imMessage);
        }
    }

    public synchronized void registerObserver(MsgObserver msgObserver) {
        list.add(msgObserver);
    }

    public synchronized void unregisterObserver(MsgObserver msgObserver) {
        list.remove(msgObserver);
    }

    public interface MsgObserver {
        void notifiChenge(IMMessage imMessage);
    }

}
