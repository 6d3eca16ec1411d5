/*
 * Subclasses the JPush common service without adding any behavior of its own.
 */
package com.welreno.medical.expert.push.receiver

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
