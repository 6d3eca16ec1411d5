/*
 * A bottom dialog for choosing a signature source: each button reports an int code to
 * selectListener and then dismisses the dialog. The window is sized in two places. onCreateView
 * sets bottom gravity and full width before the layout is inflated, and onStart fixes the width to
 * the screen and the height to the content. cropImage stands apart from the buttons: it builds the
 * source and destination URIs for a picked media item and starts CropActivity.
 */
package com.welreno.medical.expert.crop

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.welreno.medical.expert.R
import com.welreno.medical.expert.databinding.DialogSelectElectronicSignatureBinding
import java.io.File
import unnamed.viewBinding

/**
 * description : 上传电子签名选择对话框
 */
class UploadElectronicSignatureDialog : DialogFragment() {

    companion object {
        /**
         * These codes are the values passed to OnSelectListener.onSelect.
         */
        const val SELECT_CAMERA = 0
        const val SELECT_ALBUM = 1
        const val SELECT_FILE = 2
    }

    private val binding by viewBinding(DialogSelectElectronicSignatureBinding::bind)
    /**
     * This must be assigned before any button is tapped. Otherwise the click handler throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectListener: OnSelectListener

    private fun onCameraClick(view: View) {
        selectListener.onSelect(SELECT_CAMERA)
        dismiss()
    }

    private fun onAlbumClick(view: View) {
        selectListener.onSelect(SELECT_FILE)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    fun cropImage(activity: Activity, cutInfo: LocalMedia) {
        val path: String = cutInfo.path
        val sourceUri: Uri = if (TextUtils.isEmpty(cutInfo.androidQToPath)) {
            if (PictureMimeType.isContent(path)) Uri.parse(path) else Uri.fromFile(File(path))
        } else {
            Uri.fromFile(File(cutInfo.androidQToPath))
        }
        // The app-specific external Pictures folder is used when external storage is mounted;
        // otherwise the file goes to the internal cache directory.
        val externalFilesDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        } else {
            activity.cacheDir
        }
        val destinationUri = Uri.fromFile(File(externalFilesDir, CropActivity.createUniqueFileName("com.yalantis.ucrop.RenameCropFileName")))
        CropActivity.start(activity, sourceUri, destinationUri, true)
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.selectListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the transparent bottom
        // theme takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBgBottomDialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The title bar is dropped and the window attributes are changed before inflation, so the
        // dialog opens pinned to the bottom edge.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog?.window
        val wlp = window?.attributes
        wlp?.gravity = Gravity.BOTTOM
        wlp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = wlp
        return inflater.inflate(R.layout.dialog_select_electronic_signature, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no host activity, no click listeners are attached, and the buttons do nothing.
        if (activity == null) {
            return
        }
        binding.tvCamera.setOnClickListener(this::onCameraClick)
        binding.tvAlbum.setOnClickListener(this::onAlbumClick)
        binding.tvCancel.setOnClickListener(this::onCancelClick)
    }

    interface OnSelectListener {
        /**
         * 选择回调
         * @param select 选择  拍照[SELECT_CAMERA] 相册[SELECT_ALBUM] 外部文件[SELECT_FILE]
         */
        fun onSelect(select: Int)
    }
}
