/*
 * Holds one medicine's catalogue details together with its prescription settings, such as dosage,
 * frequency, days and advice. As a data class, its equality, copy and toString come from the
 * constructor properties, and Serializable lets it go wherever Java serialization is needed.
 */
package com.welreno.medical.expert.model

import java.io.Serializable

/**
 * Only medicineId, name, spec and nums are non-null, so readers must handle null in every other
 * field. All properties are var, so the equality and hashCode of a stored instance change when a
 * field is edited.
 */
data class MedicineBean(var img: String?,
                        var medicineId: Long,     //药id
                        var name: String,       //名字
                        var spec: String,         //商品规格
                        var way: String?,               //用法
                        var selectIndex: Int?,      //选中index
                        var isAdd: Boolean?,         //是否加药
                        var factoryName: String?,  //生产厂家
                        var medicinePrice: String?,  //药价
                        var days: Int?,             //天数
                        var doctorAdvice: String?,    //医嘱
                        var dosage: Int?,             //数量
                        var dosageUnit: String?,      //计量单位
                        var frequency: String?,      //频率
                        var nums: Int,                 //包装
                        var usage: String?,    //用法用量
                        var useTime: String?,        //用药时间
                        var isPerfectUsage: Boolean? //是否完善 用法用量
) : Serializable
