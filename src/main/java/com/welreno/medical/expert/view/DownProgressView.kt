package com.welreno.medical.expert.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The update dialog's download progress (dialog_update_layout): a horizontal progress bar.
 */
class DownProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
