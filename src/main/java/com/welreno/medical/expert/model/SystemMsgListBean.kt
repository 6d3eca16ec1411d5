/*
 * Wraps system messages in a single rows list, which is itself non-null.
 */
package com.welreno.medical.expert.model

data class SystemMsgListBean(
    var rows: List<SystemMsgBean>
)
