/*
 * Input-panel action that sends each picked image file as an image message to the current session,
 * with the file's name as the message's display name.
 */
package com.welreno.medical.expert.im.actions;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.welreno.medical.expert.R;

import java.io.File;

public class ImageAction extends PickImageAction {

    public ImageAction() {
        super(R.drawable.ic_chat_select_img, R.string.input_panel_photo, true);
    }

    @Override
    public void onPicked(File file) {
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
    }
}
