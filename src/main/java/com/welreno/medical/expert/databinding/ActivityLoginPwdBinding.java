/*
 * Gives typed access to the activity_login_pwd layout. inflate builds the tree and passes its root
 * to bind, which finds eight views by id: an EditText, an ImageView, five TextViews and a plain
 * View. It stores them with the root through the private constructor. Every field is final and
 * non-null once bind returns, because bind throws a NullPointerException naming the first id it
 * cannot find instead of building a partial binding.
 */
package com.welreno.medical.expert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreno.medical.expert.R;

/**
 * 密码登陆页面根布局
 */
public final class ActivityLoginPwdBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot needs no cast; bind casts the passed view to this type
     * and throws ClassCastException for any other root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 输入密码框
     */
    @NonNull
    public final EditText etInputPassword;

    /**
     * 忘记密码文字提示
     */
    @NonNull
    public final TextView forgetPasswordHint;

    /**
     * 密码是否可见的切换按钮
     */
    @NonNull
    public final ImageView ivPwdVisibility;

    @NonNull
    public final TextView tvForget;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvMsmLogin;

    @NonNull
    public final TextView tvPasswordTitle;

    /**
     * Declared as a plain View, so a widget of any class under view_lin satisfies bind.
     */
    @NonNull
    public final View viewLin;

    /**
     * Private; only bind calls it, after every argument has been checked for null.
     */
    private ActivityLoginPwdBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etInputPassword, @NonNull TextView forgetPasswordHint,
            @NonNull ImageView ivPwdVisibility, @NonNull TextView tvForget,
            @NonNull TextView tvLogin, @NonNull TextView tvMsmLogin,
            @NonNull TextView tvPasswordTitle, @NonNull View viewLin) {
        this.rootView = rootView;
        this.etInputPassword = etInputPassword;
        this.forgetPasswordHint = forgetPasswordHint;
        this.ivPwdVisibility = ivPwdVisibility;
        this.tvForget = tvForget;
        this.tvLogin = tvLogin;
        this.tvMsmLogin = tvMsmLogin;
        this.tvPasswordTitle = tvPasswordTitle;
        this.viewLin = viewLin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, comes back for bind, while parent
        // still shapes the root's layout params; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginPwdBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup and read after the block, so on a miss it names the
        // view that failed. Order runs from et_input_password to view_lin; if both
        // forget_password_hint and tv_login are absent, the message names forget_password_hint.
        int id;
        missingId: {
            id = R.id.et_input_password;
            EditText etInputPassword = rootView.findViewById(id);
            if (etInputPassword == null) {
                break missingId;
            }

            id = R.id.forget_password_hint;
            TextView forgetPasswordHint = rootView.findViewById(id);
            if (forgetPasswordHint == null) {
                break missingId;
            }

            id = R.id.iv_pwd_visibility;
            ImageView ivPwdVisibility = rootView.findViewById(id);
            if (ivPwdVisibility == null) {
                break missingId;
            }

            id = R.id.tv_forget;
            TextView tvForget = rootView.findViewById(id);
            if (tvForget == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_msm_login;
            TextView tvMsmLogin = rootView.findViewById(id);
            if (tvMsmLogin == null) {
                break missingId;
            }

            id = R.id.tv_password_title;
            TextView tvPasswordTitle = rootView.findViewById(id);
            if (tvPasswordTitle == null) {
                break missingId;
            }

            id = R.id.view_lin;
            View viewLin = rootView.findViewById(id);
            if (viewLin == null) {
                break missingId;
            }

            return new ActivityLoginPwdBinding((ConstraintLayout) rootView, etInputPassword,
                    forgetPasswordHint, ivPwdVisibility, tvForget, tvLogin, tvMsmLogin,
                    tvPasswordTitle, viewLin);
        }
        // Turns the failing id into its full resource name for the message, for example
        // com.welreno.medical.expert:id/view_lin when only view_lin is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
