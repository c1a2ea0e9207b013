/*
 * Title bar overlay for the video controller: inflates a layout holding back, title, system time,
 * battery and tp views, and shows or hides the bar in response to controller callbacks (onShow,
 * onHide, onStateChanged, onPlayerStateChanged, setBarHidden). The back button either returns a
 * landscape screen to portrait through the controller given by setController or forwards to the
 * BackListener, and the tp button forwards to the TpListener. A BatteryReceiver registered while
 * the view is attached to a window feeds the battery icon's drawable level. The time text is only
 * written when the bar is shown, so it holds the time at that moment.
 */
package com.lanretor.component;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanretor.AppResources;
import com.lanretor.MarqueeTextView;
import com.videoplayer.player.VideoView;

import i.o0_2;
import i.q0_2;

import controller.ControlComponent;
import controller.VideoController;

import util.DensityUtils;

public class TitleView extends FrameLayout implements ControlComponent
{
    public LinearLayout titleBar;
    public MarqueeTextView titleText;
    public TextView timeText;
    public ImageView batteryIcon;
    public ImageView backButton;
    public ImageView tpButton;

    // 根据电量广播更新电池图标的显示等级
    public static class BatteryReceiver extends BroadcastReceiver
    {
        public ImageView batteryIcon;
        public BatteryReceiver(ImageView ivBatteryIcon) {
            batteryIcon = ivBatteryIcon;
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            // The battery broadcast carries level and scale extras; a broadcast without extras
            // leaves the icon unchanged.
            Bundle extras = intent.getExtras();
            if (extras == null)
                return;
            int current = extras.getInt("level");
            int total = extras.getInt("scale");
            // Scales the raw level to a 0-100 percentage with integer division, e.g. level 45 of
            // scale 50 gives 4500 / 50 = 90, which becomes the drawable's level.
            int percent = current * 100 / total;
            batteryIcon.getDrawable().setLevel(percent);
        }
    }

    /**
     * Created once in init, so the same instance is registered in onAttachedToWindow and
     * unregistered in onDetachedFromWindow.
     */
    public BatteryReceiver batteryReceiver;
    /**
     * Set through setController; onShow, onPlayerStateChanged and the back button read it without
     * a null check, so it must be set before those run.
     */
    public VideoController controller;
    public VideoView.BackListener backListener;
    public VideoView.TpListener tpListener;
    public TitleView(@o0_2 Context context) {
        super(context);
        init();
    }
    public TitleView(@o0_2 Context context, @q0_2 AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public TitleView(@o0_2 Context context, @q0_2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(AppResources.LayoutIds.titleView, this, true);
        titleBar = findViewById(AppResources.ViewIds.titleContainer);
        backButton = findViewById(AppResources.ViewIds.back);
        batteryIcon = findViewById(AppResources.ViewIds.battery);

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = DensityUtils.getActivity(getContext());
                // In landscape a back press only rotates to portrait and tells the controller to
                // leave landscape; the listener is called only when not in landscape or when no
                // Activity is found for the context.
                if (activity != null && TitleView.this.controller.isLandscape()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    TitleView.this.controller.exitLandscape();
                } else {
                    if (backListener != null) {
                        backListener.onBack();
                    }
                }
            }
        });

        titleText =  findViewById(AppResources.ViewIds.title);
        timeText = findViewById(AppResources.ViewIds.sysTime);
        batteryReceiver = new BatteryReceiver(batteryIcon);
        tpButton = findViewById(AppResources.ViewIds.tp);
        tpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tpListener != null) {
                    tpListener.onTpClick();
                }
            }
        });
    }

    @Override
    public void setController(@o0_2 VideoController controller) {
        this.controller = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onShow(Animation anim) {
        // Acts only while the bar is hidden, so repeated shows don't rewrite anything; battery and
        // time appear only in landscape, and the time is a snapshot taken at show time.
        if (titleBar.getVisibility() == GONE) {
            titleBar.setVisibility(VISIBLE);
            if (controller.isLandscape()) {
                batteryIcon.setVisibility(VISIBLE);
                timeText.setVisibility(VISIBLE);
                timeText.setText(DensityUtils.getCurrentTime());
            } else {
                batteryIcon.setVisibility(GONE);
                timeText.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onHide(Animation anim) {
        // A null animation leaves the bar visible; only a call that passes an animation hides it.
        if (titleBar.getVisibility() == VISIBLE && anim != null) {
            titleBar.setVisibility(GONE);
        }
    }

    @Override
    public void onStateChanged(int playState) {
        // Each listed play state hides the bar; any other state leaves its visibility as it is.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                titleBar.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            // State 11 shows the bar and back button, adds battery and time when the controller
            // reports full screen, and turns the title's focus flag on; every other player state
            // hides battery and time and turns the flag off, leaving the bar's visibility alone.
            case 11:
                titleBar.setVisibility(VISIBLE);
                backButton.setVisibility(VISIBLE);
                if (controller.isFullScreen()) {
                    titleBar.setVisibility(VISIBLE);
                    batteryIcon.setVisibility(VISIBLE);
                    timeText.setVisibility(VISIBLE);
                    timeText.setText(DensityUtils.getCurrentTime());
                }
                titleText.setNeedFocus(true);
                break;
            default:
                batteryIcon.setVisibility(GONE);
                timeText.setVisibility(GONE);
                titleText.setNeedFocus(false);
                break;
        }
    }

    /**
     * The title bar shows no progress, so updates are ignored.
     */
    @Override
    public void setProgress(int duration, int position) {

    }

    public void setOnClickBackListener(VideoView.BackListener listener) {
        backListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Battery-changed is a sticky broadcast, so registering delivers the current level at
        // once; the receiver is live only while the view is attached.
        getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Must pair with the registration in onAttachedToWindow, since unregistering a receiver
        // that isn't registered throws.
        getContext().unregisterReceiver(batteryReceiver);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public void applyPadding(int orientation, int inset) {
        // Pads the bar away from the inset on the side it falls in landscape: left for landscape,
        // right for reverse landscape; portrait clears the padding and other orientations keep the
        // current padding.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            titleBar.setPadding(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            titleBar.setPadding(inset, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            titleBar.setPadding(0, 0, inset, 0);
        }
    }

    @Override
    public void setBarHidden(boolean hidden) {
        if (hidden) {
            titleBar.setVisibility(GONE);
        } else {
            titleBar.setVisibility(VISIBLE);
        }
    }

    public void setOnTpListener(VideoView.TpListener listener) {
        tpListener = listener;
    }
}
