/*
 * Builds one message row in two steps that must come in order. inflate creates the row layout,
 * places the subclass's content layout in the content container and lets the subclass find its
 * views. bind then arranges the row for the message's direction and has the subclass fill in the
 * content, using the context and views that inflate stored. Subclasses shape the row through
 * isShowHeadImage, isShowBubble and isMiddleItem, and react to taps on the content through
 * onItemClick.
 */
package com.welreno.uikit.business.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.welreno.medical.expert.R;
import com.welreno.nimbase.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.welreno.uikit.api.NimUIKitImpl;

/**
 * One row of the message list: the sender's avatar on its side (received left, sent right) and the content
 * (getContentResId) in a bubble. Subclasses fill the content; middle items sit centred without avatars.
 */
public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter<?, ?> adapter;
    protected Context context;
    protected IMMessage message;
    protected View view;
    private ImageView avatarLeft;
    private ImageView avatarRight;
    private FrameLayout contentContainer;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean shouldDisplayReceipt() {
        return true;
    }

    protected boolean isMiddleItem() {
        return false;
    }

    /**
     * Searches the row view, so it works only after inflate.
     */
    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /**
     * INVISIBLE keeps the avatar's space, unlike the GONE that bind uses. bind resets both
     * avatars, so this lasts only when called from bindContentView, and only for the current
     * message.
     */
    protected void setAvatarLeftInVisible() {
        avatarLeft.setVisibility(View.INVISIBLE);
    }

    protected void setAvatarRightInVisible() {
        avatarRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Has the same effect as isShowBubble returning false, but bind sets the background again, so
     * it must be called from bindContentView.
     */
    protected void hideItemBg() {
        contentContainer.setBackground(null);
    }

    public View inflate(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.nim_message_item, parent, false);
        avatarLeft = view.findViewById(R.id.message_item_portrait_left);
        avatarRight = view.findViewById(R.id.message_item_portrait_right);
        contentContainer = view.findViewById(R.id.message_item_content);
        // The content layout must be attached before inflateContentView so that the subclass's
        // findViewById calls find its views.
        LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        contentContainer.setOnClickListener(v -> onItemClick());
        inflateContentView();
        return view;
    }

    public void bind(IMMessage message) {
        this.message = message;
        boolean received = message.getDirect() == MsgDirectionEnum.In;
        // The gravity line assumes the row layout's root is a LinearLayout. Middle items are
        // centred, received ones start-aligned and sent ones end-aligned, and middle items never
        // show avatars.
        boolean avatar = isShowHeadImage() && !isMiddleItem();
        ((LinearLayout) view).setGravity(isMiddleItem() ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);
        // Example: a sent, non-middle message with head images on hides the left avatar and shows
        // the right one; a middle item hides both.
        showAvatar(avatarLeft, avatar && received);
        showAvatar(avatarRight, avatar && !received);
        // The background is set on every bind because a recycled row still carries the previous
        // message's bubble.
        if (isShowBubble()) contentContainer.setBackgroundResource(received ? R.drawable.nim_bubble_left : R.drawable.nim_bubble_right);
        else contentContainer.setBackground(null);
        bindContentView();
    }

    /** Received messages show the sender's avatar the IM keeps; sent ones the app's own user (the provider). */
    private void showAvatar(ImageView view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) return;
        String account = message.getFromAccount();
        UserInfo info = message.getDirect() == MsgDirectionEnum.In
                ? NIMClient.getService(UserService.class).getUserInfo(account)
                : NimUIKitImpl.getUserInfoProvider().getUserInfo(account);
        String avatar = info == null ? null : info.getAvatar();
        // A null record or an empty avatar URL gives the default icon. Otherwise Glide shows that
        // icon while it loads, then crops the image to a circle.
        if (TextUtils.isEmpty(avatar)) view.setImageResource(R.mipmap.ic_default_user);
        else Glide.with(context).load(avatar).placeholder(R.mipmap.ic_default_user).circleCrop().into(view);
    }
}
