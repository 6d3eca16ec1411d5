/*
 * Shows an image message as a picture that Glide loads from the attachment's local file.
 */
package com.welreno.uikit.business.session.viewholder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.welreno.medical.expert.R;
import com.welreno.nimbase.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.io.File;

public class MsgViewHolderPicture extends MsgViewHolderBase {
    private ImageView thumb;

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    @Override
    protected void inflateContentView() {
        thumb = findViewById(R.id.message_item_thumb);
    }

    @Override
    protected void bindContentView() {
        // The attachment is cast to ImageAttachment, so any other attachment kind throws here.
        // Only the local path is read, never a remote URL.
        Glide.with(context).load(new File(((ImageAttachment) message.getAttachment()).getPath())).into(thumb);
    }
}
