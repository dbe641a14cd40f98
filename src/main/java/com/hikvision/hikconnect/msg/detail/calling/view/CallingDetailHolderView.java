/*
 * Container that creates one CallingDetailOpenView in its constructor and adds it as its only
 * child, so layouts can declare the holder and callers reach the card through detailView. bindInfo
 * makes that card full width, centers it, and fills it with a calling record.
 */
package com.hikvision.hikconnect.msg.detail.calling.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hikvision.hikconnect.sdk.pre.model.message.CallingInfo;

import unnamed.CallingDetailOpenView;

/**
 * Description : 电话来电
 */
public class CallingDetailHolderView extends FrameLayout {

    public CallingDetailOpenView detailView;

    public CallingDetailHolderView(@NonNull Context context) {
        this(context, null);
    }

    public CallingDetailHolderView(@NonNull Context context,
                                   @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallingDetailHolderView(@NonNull Context context,
                                   @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains to this one, so detailView is never null after construction.
        detailView = new CallingDetailOpenView(context);
        addView(detailView);
    }

    /**
     * Sets MATCH_PARENT width with centered gravity before updating, and passes true to update,
     * unlike the activity's direct call, which passes false.
     */
    public final void bindInfo(AppCompatActivity activity, CallingInfo info) {

        LayoutParams fparams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        fparams.gravity = Gravity.CENTER;
        detailView.setLayoutParams(fparams);
        detailView.update(activity, info,true);
    }

}
