/*
 * Holds version data: required updateFlag and ver strings, with optional title, content and
 * installLink.
 */
package com.welreno.medical.expert.model

data class Version(
        var updateFlag: String,
        var ver: String,
        var title:String? = null,
        var content: String? = null,
        var installLink: String? = null
)
