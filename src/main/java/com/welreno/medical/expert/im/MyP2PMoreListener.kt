package com.welreno.medical.expert.im

import com.cxzapp.im_base.business.P2PMoreListener

/**
 * The listener of a one-to-one chat (with the contact's type, name and user type as the opener knows them); it
 * keeps the input drafts by account for the next time the chat opens.
 */
class MyP2PMoreListener(val account: String?, val type: Int, val name: String?, val utype: Any?) : P2PMoreListener {
    companion object {
        private val drafts = HashMap<String, String>()
    }

    override fun saveImTempData(account: String, draft: String) {
        drafts[account] = draft
    }

    override fun getImTempData(account: String) = drafts[account] ?: ""

    override fun clear(account: String) {
        drafts.remove(account)
    }
}
