/*
 * Holds three Int flags with no defaults, so all three must be given.
 */
package com.welreno.medical.expert.model

data class CheckPhoneResponseBean(val hasPwd:Int,val isDoctor:Int,val isRegistered:Int)
