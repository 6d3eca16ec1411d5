/*
 * Mutable data class for a country: nullable name, code and icon, non-null prefix.
 */
package com.welreno.medical.expert.model

data class CountryBean(
        var country: String?,
        var countryCode: String?,
        val icon: String?,
        var prefix: String
)
