package com.cxzapp.im_base.business;

/** What a one-to-one chat hands back to the part that opened it: the input draft kept per account. */
public interface P2PMoreListener {
    void saveImTempData(String account, String draft);

    String getImTempData(String account);

    void clear(String account);
}
