/*
 * Holds one static M callback, replaced on each setM call, and declares the M interface.
 */
package com.welreno.uikit.custom;

public class MsgReceiverNI {

    public static M mm;

    public interface M {
        void updataUm(String fid, int num);

        void upadtaMsg(String fid, String msg);

        void refresh();

        String getMsg(String fid);
    }

    public static void setM(M m) {
        mm = m;
    }

}
