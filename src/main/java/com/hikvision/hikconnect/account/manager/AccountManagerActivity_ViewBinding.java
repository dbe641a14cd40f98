/*
 * Connects AccountManagerActivity's BindView fields and its OnClick method to the views in its
 * layout, and is invoked through ButterKnife.bind. The constructor looks up each required view,
 * stores it in the activity, and sends fingerprint-button clicks to onClick through a debouncing
 * listener. unbind later clears those fields and detaches the listener, and it can succeed only
 * once.
 */
package com.hikvision.hikconnect.account.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.hikvision.hikconnect.R;
import butterknife.internal.Utils;

public class AccountManagerActivity_ViewBinding implements Unbinder {
    private AccountManagerActivity target;
    /**
     * This keeps the clicked view so unbind can remove its listener after the activity's own field
     * has been set to null.
     */
    private View target_mFingerprintVerifyButton;

    public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted text names the field for that error.
        target.mFingerprintVerifyLayout = Utils.findRequiredViewAsType(source, R.id.fingerprint_verify_layout, "field 'mFingerprintVerifyLayout'", ViewGroup.class);
        View view = Utils.findRequiredView(source, R.id.fingerprint_verify_button, "field 'mFingerprintVerifyButton' and method 'onClick'");
        target.mFingerprintVerifyButton = Utils.castView(view, R.id.fingerprint_verify_button, "field 'mFingerprintVerifyButton'", ImageButton.class);
        target_mFingerprintVerifyButton = view;
        // The debouncing listener drops repeated taps that arrive before it re-enables, so one tap
        // runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        target.mFingerprintVerifyPrompt = Utils.findRequiredViewAsType(source, R.id.fingerprint_verify_prompt, "field 'mFingerprintVerifyPrompt'", TextView.class);
        target.mAccountAreaTv = Utils.findRequiredViewAsType(source, R.id.account_area_tv, "field 'mAccountAreaTv'", TextView.class);
        target.mLyLine = Utils.findRequiredViewAsType(source, R.id.unbind_line, "field 'mLyLine'", LinearLayout.class);
        target.mModifyNikeNameLayout = Utils.findRequiredViewAsType(source, R.id.modify_nike_name, "field 'mModifyNikeNameLayout'", ViewGroup.class);
        target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
        target.mFingerprintLayout = Utils.findRequiredViewAsType(source, R.id.fingerprint_layout, "field 'mFingerprintLayout'", LinearLayout.class);
        target.mLogoutBtn = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'mLogoutBtn'", Button.class);
    }

    @Override
    public void unbind() {
        AccountManagerActivity object = this.target;
        // A second unbind throws, because target is already null after the first one.
        if (object == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        object.mFingerprintVerifyLayout = null;
        object.mFingerprintVerifyButton = null;
        object.mFingerprintVerifyPrompt = null;
        object.mAccountAreaTv = null;
        object.mLyLine = null;
        object.mModifyNikeNameLayout = null;
        object.tvNikeName = null;
        object.mFingerprintLayout = null;
        object.mLogoutBtn = null;
        // The click listener is cleared last, using the stored view, because the matching activity
        // field was set to null above.
        this.target_mFingerprintVerifyButton.setOnClickListener(null);
        this.target_mFingerprintVerifyButton = null;
    }
}
