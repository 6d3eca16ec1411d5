/*
 * Carries a doctor's profile fields and flattens them into an Android Parcel so an instance can
 * cross component or process boundaries. The Parcel constructor rebuilds an instance by reading
 * the fields in exactly the sequence writeToParcel writes them. CREATOR is the entry point the
 * platform uses to start that read. Any field added, removed or reordered must change both methods
 * in the same way, or later values are read into the wrong fields.
 */
package com.welreno.medical.expert.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument constructor keeps the declared defaults; the Parcel constructor overwrites every
 * one of the 28 fields.
 */
class UserInfoBean() : Parcelable {

     /**
      * The ids default to the string "0", not null, so an unfilled instance still has a value.
      */
     var doctorId:String? = "0" // 医生id
     var uid:String? ="0"
     var gender:Int = 1 // 性别
     var signStatus:Int = 2
     var signStatusName:String? = "" // 资料完善状态
     var doctorStatus:Int = 0 // 在线状态
     var name:String? = null // 姓名
     var nickName:String? = null // 昵称
     var smallImage:String? = null
     var head:String? = null // url
     var title:String? = null // 职务
     var titleName:String? = null  // 职务名称
     var hospitalName:String? = null
     var departmentName:String? = null // 科室
     var goodAt:String? = null // 擅长
     var brief:String? = null // 简介
     var workCardYears:Int = 0// 行业证
     var servedPeopleNum:Int = 0 // - 已服务数量
     /**
      * Money amounts are kept as nullable strings, and no number parsing happens here.
      */
     var minInquiryMoney:String? = null // 最小问诊值
     var workCardStatus = 0
     var qrcodeFileUrl:String? = null // - 用户邀请码
     var wordInquiryStatus:String? = null
     var wordInquiryMoneyLast:String? = null
     var phoneInquiryStatus:String? = null
     var phoneInquiryMoneyLast:String? = null
     var videoInquiryStatus:String? = null
     var videoInquiryMoneyLast:String? = null
     var phone:String? = null // 手机号

     /**
      * Reads one value per field in writeToParcel's sequence; readString may give null, which
      * every String field accepts.
      */
     constructor(parcel: Parcel) : this() {
          doctorId = parcel.readString()
          uid = parcel.readString()
          doctorStatus = parcel.readInt()
          name = parcel.readString()
          nickName = parcel.readString()
          smallImage = parcel.readString()
          head = parcel.readString()
          title = parcel.readString()
          titleName = parcel.readString()
          hospitalName = parcel.readString()
          departmentName = parcel.readString()
          goodAt = parcel.readString()
          brief = parcel.readString()
          workCardYears = parcel.readInt()
          servedPeopleNum = parcel.readInt()
          minInquiryMoney = parcel.readString()
          workCardStatus = parcel.readInt()
          qrcodeFileUrl = parcel.readString()
          wordInquiryStatus = parcel.readString()
          wordInquiryMoneyLast = parcel.readString()
          phoneInquiryStatus = parcel.readString()
          phoneInquiryMoneyLast = parcel.readString()
          videoInquiryStatus = parcel.readString()
          videoInquiryMoneyLast = parcel.readString()
          // gender, phone, signStatus and signStatusName sit at the end of the parcel layout
          // rather than in declaration order.
          gender = parcel.readInt()
          phone = parcel.readString()
          signStatus = parcel.readInt()
          signStatusName = parcel.readString()
     }

     /**
      * The flags argument is ignored, so every field is written the same way whatever the flags.
      */
     override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeString(doctorId)
          parcel.writeString(uid)
          parcel.writeInt(doctorStatus)
          parcel.writeString(name)
          parcel.writeString(nickName)
          parcel.writeString(smallImage)
          parcel.writeString(head)
          parcel.writeString(title)
          parcel.writeString(titleName)
          parcel.writeString(hospitalName)
          parcel.writeString(departmentName)
          parcel.writeString(goodAt)
          parcel.writeString(brief)
          parcel.writeInt(workCardYears)
          parcel.writeInt(servedPeopleNum)
          parcel.writeString(minInquiryMoney)
          parcel.writeInt(workCardStatus)
          parcel.writeString(qrcodeFileUrl)
          parcel.writeString(wordInquiryStatus)
          parcel.writeString(wordInquiryMoneyLast)
          parcel.writeString(phoneInquiryStatus)
          parcel.writeString(phoneInquiryMoneyLast)
          parcel.writeString(videoInquiryStatus)
          parcel.writeString(videoInquiryMoneyLast)
          parcel.writeInt(gender)
          parcel.writeString(phone)
          parcel.writeInt(signStatus)
          parcel.writeString(signStatusName)
     }

     /**
      * Zero means the parcel holds no special objects such as file descriptors.
      */
     override fun describeContents(): Int {
          return 0
     }

     /**
      * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
      * lookup needs.
      */
     companion object CREATOR : Parcelable.Creator<UserInfoBean> {
          override fun createFromParcel(parcel: Parcel): UserInfoBean {
               return UserInfoBean(parcel)
          }

          /**
           * Returns an array of the requested size filled with nulls.
           */
          override fun newArray(size: Int): Array<UserInfoBean?> {
               return arrayOfNulls(size)
          }
     }

}
