/*
 * Wraps one required, non-null bizType string for a request.
 */
package com.welreno.medical.expert.model

data class GatewayRequestDTO(
    var bizType: String
)
