/*
 * Lists plain text action labels, one per item_message_more_action row, with each string in the
 * supplied list shown unchanged as the tv_action text.
 */
package com.welreno.medical.expert.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welreno.medical.expert.R

class MessageMoreActionsAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_message_more_action, data) {

    override fun convert(holder: BaseViewHolder, item: String) {

        holder.setText(R.id.tv_action, item)

    }
}
