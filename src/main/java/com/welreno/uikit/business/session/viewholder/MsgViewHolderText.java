/*
 * Shows a text message by putting its content string into one TextView from the text item layout.
 * The view is looked up once at inflate and reused on every bind.
 */
package com.welreno.uikit.business.session.viewholder;

import android.widget.TextView;

import com.welreno.medical.expert.R;
import com.welreno.nimbase.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView body;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        body = findViewById(R.id.message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        body.setText(message.getContent());
    }
}
