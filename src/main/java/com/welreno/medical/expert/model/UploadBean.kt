/*
 * Holds three non-null strings, index, upload and url, compared by value.
 */
package com.welreno.medical.expert.model

data class UploadBean(
        var index: String,
        var upload: String,
        var url: String
)
