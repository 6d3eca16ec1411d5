/*
 * Holds a single string balance defaulting to "0", allowing a no-argument constructor.
 */
package com.welreno.medical.expert.model

data class MePageDataBean(
        var balance : String = "0"
)
