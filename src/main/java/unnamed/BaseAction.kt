/*
 * Gives an action reach into its chat: the host activity, the session id and type, and message
 * sending all go through container.
 */
package unnamed

import android.app.Activity
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.welreno.medical.expert.im.ChatFragment
import java.io.Serializable

/** An input-panel action (icon and title in the action grid) acting on the chat that shows it. */
abstract class BaseAction(val iconResId: Int, val titleId: Int) : Serializable {
    /**
     * Transient, so serializing an action skips the fragment. container must be set after creation
     * or deserialization, or any getter throws UninitializedPropertyAccessException.
     */
    @Transient
    lateinit var container: ChatFragment

    fun getActivity(): Activity = container.requireActivity()

    /**
     * Throws if the chat's sessionId is null.
     */
    fun getAccount(): String = container.sessionId!!

    fun getSessionType(): SessionTypeEnum = container.sessionType

    fun sendMessage(message: IMMessage) {
        container.sendMessage(message)
    }

    abstract fun onClick()
}
