/*
 * Static entry point to a single lazily created MsgObservable: the first registration creates it,
 * and unregistering or notifying before any registration does nothing.
 */
package com.welreno.uikit.custom;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgHelper {

    /**
     * Stays null until the first registerMsgObserver call and is never reset afterwards.
     */
    private static MsgObservable msgObservable;

    public static void registerMsgObserver(MsgObservable.MsgObserver msgObserver) {
        if(msgObservable == null) {
            msgObservable = new MsgObservable();
        }
        msgObservable.registerObserver(msgObserver);
    }

    public static void unRegisterMsgObserver(MsgObservable.MsgObserver msgObserver) {
        if(msgObservable != null) {
            msgObservable.unregisterObserver(msgObserver);
        }
    }

    public static void notifiyChenge(IMMessage imMessage) {
        if(msgObservable != null) {
            msgObservable.notifiObservers(imMessage);
        }
    }

}
