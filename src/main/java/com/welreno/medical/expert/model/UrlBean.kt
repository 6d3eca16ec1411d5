/*
 * Holds a base URL, a goGateway flag and a bizType that alone may be null.
 */
package com.welreno.medical.expert.model

data class UrlBean(
        var baseUrl: String,
        var bizType: String?,
        var goGateway: Boolean
)
