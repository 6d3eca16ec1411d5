/*
 * Models a message for an H5 page: an optional cmd, which holds an action name and a flat Params
 * object, plus an optional url. Params keeps all parameter fields in one class, and every field
 * has a default, so an object with only a few values set is still usable.
 */
package com.welreno.medical.expert.model

class H5JsBean {
    var cmd:H5JsCmd?=null
    var url:String?=null
    /**
     * Inner, so an H5JsCmd can only be created through an H5JsBean instance and keeps a reference
     * to it; Params is tied to its H5JsCmd in the same way.
     */
    inner class H5JsCmd{
        var action_name:String?=null
        var params: Params? = null
        inner class Params{
            /**
             * Numeric fields default to 0, so a value that was never set reads the same as a real
             * 0.
             */
            var is_update: Int=0
            var status:Int=0
            var dsmId:Int=0
            var live_status:Int=0
            var live_online_counter:Int=0
            var post_id:Int=0
            var tid:Int=0
            var open_long: Long=0
            var live_cid: String?=null
            var httpPullUrl: String?=null
            var hlsPushUrl: String?=null
            var token: String?=null
            var title: String?=null
            var url: String?=null
            var replay_url: String?=null
            var succ: String?=null
            var start_time: String?=null
            var host_name:String?=null
            var host_head:String?=null
            var host_uid:Int=0
            var channelId: String?=null
            var roomid:String?=null
            var liveType:String?=null
            var roomname:String?=null
            var phoneNumber:String?=null
            var utype: String = "1"
            var intercept:Boolean = false
            var `switch`:Boolean = false
            var content:String?=null
            //问诊室
            var uid:String?=null//患者uid
            var weixin:String?=null//微信号
            var signalToken:String?=null
            var axbPhone:String?=null//电话号码
            //咨询订单
            var patientId:String = ""//患者id
            var userName: String?=null//用户名
            var userHeadImg: String?=null//用户头像
            var doctorid: String = ""
            var toUid:String?=null//对方id
            var doctor_id:Int=0
            var user_url:String?=null
            var section_id:Int=0
            var reply_id:Int=0
            var course_id:Int=0
            var courseType:Int=0
            var doc_url: String?=null
            var toChatUserName: String?=null
            var orderId: String? = null
            /**
             * Nullable yet starts at 0, so it is null only when explicitly set to null.
             */
            var visitApplyNo: Long? = 0
            var click_index: Int = 0
            var payId: String? = null
            //处方笺id
            var recipelId: Long = 0
            var search_name:String?=null
            var inquiryOrderId: Long = 0
            var words: String? = null
            var money: String? = null
        }
    }
}
