/*
 * Mutable login result; every field has a default, so construction needs no arguments.
 */
package com.welreno.medical.expert.model

class LoginResponseBean {
    var firstLogin: Int = 0
    var uid: String = "0"
    var accessToken: String = ""
    var hxpwd: String = ""
    var userInfo: UserInfoBean = UserInfoBean()
}
