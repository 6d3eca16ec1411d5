/*
 * Mutable data class pairing a string code with a string value.
 */
package com.welreno.medical.expert.model

data class CommonKeyValueBean(var code: String , var value:String)
