/*
 * Passes the photo taken in the picker's camera mode to the signature dialog, which crops it with
 * the fragment's activity as host.
 */
package com.welreno.medical.expert.main

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.welreno.medical.expert.crop.UploadElectronicSignatureDialog

class CameraResultListener(
    private val dialog: UploadElectronicSignatureDialog,
    private val fragment: HomeFragment
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: MutableList<LocalMedia>) {
        // Only the first item is used, so the picker must return at least one image.
        dialog.cropImage(fragment.requireActivity(), result[0])
    }

    /**
     * Cancelling leaves the dialog as it is.
     */
    override fun onCancel() {

    }

}
