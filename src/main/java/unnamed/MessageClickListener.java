/*
 * Callback for avatar clicks, avatar long presses and ack-message clicks, each receiving the
 * context and the IMMessage involved.
 */
package unnamed;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 头像、已读回执等点击事件监听。
 */

public interface MessageClickListener {

    public void onAvatarClicked(Context context, IMMessage message);

    public void onAvatarLongClicked(Context context, IMMessage message);

    public void onAckMsgClicked(Context context, IMMessage message);
}
