/*
 * A FrameLayout that creates one EventDetailOpenView in its constructor and adds it as its only
 * child, exposed through the public detailView field. show lays that card out at full width with
 * wrap-content height, centered, and renders the alarm with flag 1 and a final argument of true.
 */
package com.hikvision.hikconnect.msg.detail.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx;

import unnamed.EventDetailOpenView;

public class EventDetailHolderView extends FrameLayout {

    public EventDetailOpenView detailView;

    /**
     * Both shorter constructors chain into the three-argument one, so the child card exists
     * however the view is created.
     */
    public EventDetailHolderView(Context context) {
        this(context, null);
    }

    public EventDetailHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventDetailHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detailView = new EventDetailOpenView(context);
        addView(detailView);
    }

    public final void show(AppCompatActivity activity, boolean pyroMessage, AlarmLogInfoEx alarmLogInfo) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.CENTER;
        detailView.setLayoutParams(params);
        detailView.showAlarm(activity, alarmLogInfo, 1, pyroMessage, true);
    }
}
