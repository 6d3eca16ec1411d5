/*
 * Gives typed access to the activity_login_send_code layout. inflate builds the tree and hands its
 * root to bind, which finds five TextViews and one SquarePinField by id and stores them with the
 * root through the private constructor. bind either returns a binding with all six views set or
 * throws a NullPointerException naming the first missing id, so callers never see a null field.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;
import com.welreno.medical.expert.view.SquarePinField;

/**
 * 验证码登陆页面根布局
 */
public final class ActivityLoginSendCodeBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot needs no cast; bind's cast fails with
     * ClassCastException for any other root type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 发验证码后展示的倒计时
     */
    @NonNull
    public final TextView tvCountdownTime;

    @NonNull
    public final TextView tvLoginTitle;

    @NonNull
    public final TextView tvNoGetCode;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPwdLogin;

    /**
     * 验证码输入框
     */
    @NonNull
    public final SquarePinField verifyCode;

    private ActivityLoginSendCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCountdownTime, @NonNull TextView tvLoginTitle,
            @NonNull TextView tvNoGetCode, @NonNull TextView tvPhone, @NonNull TextView tvPwdLogin,
            @NonNull SquarePinField verifyCode) {
        this.rootView = rootView;
        this.tvCountdownTime = tvCountdownTime;
        this.tvLoginTitle = tvLoginTitle;
        this.tvNoGetCode = tvNoGetCode;
        this.tvPhone = tvPhone;
        this.tvPwdLogin = tvPwdLogin;
        this.verifyCode = verifyCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginSendCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout root rather than parent; a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_login_send_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginSendCodeBinding bind(@NonNull View rootView) {
        // Lookups stop at the first null, with id left on that entry. verify_code comes last, so
        // if it and tv_phone are both missing, only tv_phone is reported. The generic result is
        // cast to SquarePinField at the assignment, so a view of another class under that id
        // throws ClassCastException before the null check.
        int id;
        missingId: {
            id = R.id.tv_countdown_time;
            TextView tvCountdownTime = rootView.findViewById(id);
            if (tvCountdownTime == null) {
                break missingId;
            }

            id = R.id.tv_login_title;
            TextView tvLoginTitle = rootView.findViewById(id);
            if (tvLoginTitle == null) {
                break missingId;
            }

            id = R.id.tv_no_get_code;
            TextView tvNoGetCode = rootView.findViewById(id);
            if (tvNoGetCode == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_pwd_login;
            TextView tvPwdLogin = rootView.findViewById(id);
            if (tvPwdLogin == null) {
                break missingId;
            }

            id = R.id.verify_code;
            SquarePinField verifyCode = rootView.findViewById(id);
            if (verifyCode == null) {
                break missingId;
            }

            return new ActivityLoginSendCodeBinding((ConstraintLayout) rootView, tvCountdownTime,
                    tvLoginTitle, tvNoGetCode, tvPhone, tvPwdLogin, verifyCode);
        }
        // For a missing tv_countdown_time, the message ends with
        // com.welreno.medical.expert:id/tv_countdown_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
