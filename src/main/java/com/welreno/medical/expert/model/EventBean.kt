/*
 * A mutable EventBus message. Subscribers compare the type strings and cast value themselves, as
 * MainActivity does.
 */
package com.welreno.medical.expert.model

/**
 * EventBus message: type names the event, value carries its data, extra an optional text.
 */
class EventBean(var type: String, var value: Any?, var extra: String? = null) {
    companion object {
        const val UPDATE_EDIT_MEDICINE_LIST = "update_edit_medicine_list"
    }
}
