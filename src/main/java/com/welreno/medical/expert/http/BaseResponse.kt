/*
 * Generic response wrapper holding a status code, an optional payload and a message.
 */
package com.welreno.medical.expert.http

class BaseResponse<T> {
    var code:Int = 0
    var data: T? = null
    var msg:String = ""
}
