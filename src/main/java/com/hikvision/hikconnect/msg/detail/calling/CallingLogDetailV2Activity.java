/*
 * Shows one calling record in an activity. It reads a CallingInfo from the intent, makes the
 * window full width with a transparent background, and hands the info to the detail view inside
 * CallingDetailHolderView. The detail view's close callback and the close icon both finish the
 * activity, and finish turns off the exit animation.
 */
package com.hikvision.hikconnect.msg.detail.calling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hikvision.hikconnect.msg.detail.base.BaseMsgDetailView;
import com.hikvision.hikconnect.msg.detail.calling.view.CallingDetailHolderView;
import com.hikvision.hikconnect.sdk.main.RootActivity;
import com.hikvision.hikconnect.sdk.pre.model.message.CallingInfo;
import com.hikvision.hikconnect.sdk.util.Utils;

import com.hikvision.hikconnect.R;
import unnamed.CallingDetailOpenView;

/**
 * Description : 电话来电记录详情
 */
@Route(path = "/msg/calling")
public class CallingLogDetailV2Activity extends RootActivity {

    private CallingInfo callingInfo;
    private CallingDetailHolderView holderView;
    private ImageView closeButton;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_calling_detail);

        Window window = getWindow();
        // Zero decor padding and MATCH_PARENT width let the layout span the whole screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);


        // A fully transparent decor background lets only the detail card show over what lies
        // beneath.
        window.getDecorView().setBackgroundColor(0x00000000);

        // If the extra is absent the field is null, and that null is passed to update below.
        callingInfo = getIntent().getParcelableExtra("com.hikvision.hikconnect.EXTRA_ALARM_INFO");
        this.holderView = (CallingDetailHolderView)findViewById(R.id.view_calling_detail_holder);
        CallingDetailHolderView holder = this.holderView;
        CallingInfo it = this.callingInfo;
        BaseMsgDetailView.CloseCallback closeCallback = new BaseMsgDetailView.CloseCallback() {
            @Override
            public final void close() {
                CallingLogDetailV2Activity.this.closeActivity();
            }
        };
        CallingDetailHolderView holderView = holder;
        CallingInfo info = it;
        CallingDetailOpenView detailView = holderView.detailView;
        Context context = holderView.getContext();
        // The card is fixed at 345 dp wide; -2 is WRAP_CONTENT for height and gravity 17 is
        // Gravity.CENTER. This replaces the full-width params that bindInfo would set.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Utils.dip2px(context, 345.0F), -2);
        params.gravity = 17;
        detailView.setLayoutParams(params);
        // Passes false as the last argument to update, whereas bindInfo passes true.
        holderView.detailView.update(this, info, false);
        // The callback lets the card close this activity through closeActivity.
        holderView.detailView.setClickCallback(closeCallback);

        closeButton = (ImageView) findViewById(R.id.iv_calling_detail_close);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    private void closeActivity() {
        finish();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that zero animations replace the default exit transition.
        overridePendingTransition(0, 0);
    }
}
