/*
 * Carries a list of UrlBean gateway entries used as base URLs.
 */
package com.welreno.medical.expert.model

data class BaseUrlBean(
    var baseUrlGatewayDTOList: List<UrlBean>
)
