/*
 * Camera action for the chat input panel: a click opens the camera through PictureSelector, the
 * captured image comes back through a result callback, and it is sent as an image message to the
 * current session.
 */
package com.welreno.medical.expert.im.actions;

import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.welreno.medical.expert.R;

import java.io.File;
import java.util.List;

import unnamed.BaseCameraAction;
import unnamed.PictureImageEngine;

public class PhotoAction extends BaseCameraAction {

    public PhotoAction() {
        super(R.drawable.ic_chat_photo, R.string.input_panel_take);
    }

    /**
     * Uses the file's name as the message's display name, the same way ImageAction builds its
     * message.
     */
    private void onPicked(File file) {
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
    }

    @Override
    public void onClick() {
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.create())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // Reads only the first item of the result list and wraps its chosen path in a
                    // File before sending it.
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Prefer the Android Q copy path when present, otherwise the real path
                        String path = !TextUtils.isEmpty(result.get(0).getAndroidQToPath()) ? result.get(0).getAndroidQToPath() : result.get(0).getRealPath();
                        onPicked(new File(path));
                    }

                    // Cancelling the camera does nothing, so no message is sent.
                    @Override
                    public void onCancel() {

                    }
                });
    }
}
