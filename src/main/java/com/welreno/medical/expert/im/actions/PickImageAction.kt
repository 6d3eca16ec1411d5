/*
 * Opens the PictureSelector gallery for images on click, in single or multiple mode. It passes
 * every chosen item to the subclass as a File through onPicked. A cancelled pick never reaches the
 * subclass.
 */
package com.welreno.medical.expert.im.actions

import android.text.TextUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import unnamed.BaseAction
import unnamed.PictureImageEngine
import java.io.File

/**
 * Input-panel action that picks pictures from the gallery (one, or several with multiSelect) and hands each
 * file to onPicked.
 */
abstract class PickImageAction(iconResId: Int, titleId: Int, private val multiSelect: Boolean) : BaseAction(iconResId, titleId) {
    abstract fun onPicked(file: File)

    override fun onClick() {
        PictureSelector.create(getActivity())
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(PictureImageEngine.create())
            .selectionMode(if (multiSelect) PictureConfig.MULTIPLE else PictureConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // Uses androidQToPath when it is non-empty and realPath otherwise. Items
                    // arrive in the list's order, with one onPicked call each.
                    result.forEach { onPicked(File(if (!TextUtils.isEmpty(it.androidQToPath)) it.androidQToPath else it.realPath)) }
                }

                override fun onCancel() {
                }
            })
    }
}
