/*
 * Overlay for the tp connection: shows a status text, an action button and, when enabled, a bottom
 * bar with play/pause, a seek bar and two time texts. setTpStateWithMessage decides what is
 * visible for each STATE_ constant, updateProgress pushes playback time into the bar, and clicks
 * and seek-bar drags become calls on the ActionListener or, for full screen, on the VideoView.
 * setOnActionListener and setVideoView must both be called before the user can click, since the
 * handlers use them without null checks, and the context must be an Activity for the rotation
 * casts.
 */
package com.lanretor.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanretor.AppResources;
import com.videoplayer.player.VideoView;

import i.o0_2;
import i.q0_2;

import util.DensityUtils;

/**
 * 设备连接状态及进度控制视图
 */
public class TpView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public interface ActionListener
    {
        void onBack();
        void onRetry();
        void onPause();
        void onPrevious();
        /**
         * Receives the duration last given to updateProgress and the position picked by the user,
         * in the same unit.
         */
        void onProgress(long duration,long position);
    }

    public ImageView actionButton;
    public TextView statusText;
    public ActionListener actionListener;
    public VideoView videoView;
    public ImageView fullscreenButton;
    /**
     * When false, state changes never show the bottom bar and updateProgress does nothing.
     */
    public boolean showProgressBar;
    public LinearLayout bottomContainer;
    public SeekBar seekBar;
    /**
     * Bound to the tpDuration view and written with the duration in updateProgress, while
     * totalTimeText is bound to tpPosition and shows the position.
     */
    public TextView currentTimeText;
    public TextView totalTimeText;
    public ImageView playPauseButton;
    /**
     * Last value passed to setTpStateWithMessage, including values outside the STATE_ constants;
     * the play/pause click reads it.
     */
    public int tpState;
    /**
     * Duration from the last updateProgress that passed its guard; onProgressChanged turns a
     * percentage back into a position with it, so before any update every drag yields position 0.
     */
    public long duration;
    /**
     * True while the user drags the seek bar, which makes updateProgress return early so playback
     * updates don't move the thumb under the finger.
     */
    public boolean tracking;

    public static final int STATE_HIDDEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    public static final int STATE_IDLE = 4;
    public static final int STATE_FAILED = 5;

    public TpView(@o0_2 Context context) {
        super(context);
        init();
    }
    public TpView(@o0_2 Context context, @q0_2 AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public TpView(@o0_2 Context context, @q0_2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Starts hidden; only STATE_CONNECTING makes the view itself visible.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(AppResources.LayoutIds.tpView, this, true);
        View backButton = findViewById(AppResources.ViewIds.tpBack);
        backButton.setOnClickListener(this);

        statusText = findViewById(AppResources.ViewIds.tpStatus);
        actionButton = findViewById(AppResources.ViewIds.tpAction);
        actionButton.setOnClickListener(this);

        fullscreenButton = (ImageView)findViewById(AppResources.ViewIds.fullscreen);
        fullscreenButton.setOnClickListener(this);
        bottomContainer = findViewById(AppResources.ViewIds.bottomContainer);
        seekBar = findViewById(AppResources.ViewIds.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        currentTimeText = findViewById(AppResources.ViewIds.tpDuration);
        totalTimeText = findViewById(AppResources.ViewIds.tpPosition);
        playPauseButton = findViewById(AppResources.ViewIds.playPause);
        playPauseButton.setOnClickListener(this);
    }

    public void setOnActionListener(ActionListener l)
    {
        actionListener = l;
    }

    public void setStatusInfo(String str)
    {
        statusText.setText(str);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.ViewIds.tpBack) {
            if (videoView.isFullScreen()) {
                videoView.exitFullScreen();
                ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                actionListener.onBack();
            }
        } else if (id == AppResources.ViewIds.fullscreen) {
            if (videoView.isFullScreen()) {
                videoView.exitFullScreen();
                ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                videoView.enterFullScreen();
                ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else if (id == AppResources.ViewIds.playPause) {
            // Play/pause means pause only while connected; in any other state it asks for a retry.
            if (tpState == STATE_CONNECTED) {
                actionListener.onPause();
            } else {
                actionListener.onRetry();
            }
        }else if(id == AppResources.ViewIds.tpAction){
            actionListener.onPrevious();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by updateProgress arrives with fromUser false and stops here, so only drags
        // reach the listener.
        if (!fromUser) {
            return;
        }
        // Progress is a 0-100 percentage; the product is taken in long so duration * 100 can't
        // overflow, e.g. duration 200000 at progress 25 gives 50000, which is shown at once and
        // reported.
        long newPosition = duration * progress / 100;
        totalTimeText.setText(DensityUtils.generateTime((int) newPosition));
        actionListener.onProgress(duration,newPosition);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
        // Turning the bar off hides it at once, but turning it on shows nothing until the next
        // CONNECTED or IDLE state.
        if(!showProgressBar) {
            bottomContainer.setVisibility(GONE);
            playPauseButton.setSelected(false);
        }
    }

    public boolean isProgressBarShown()
    {
        return showProgressBar;
    }

    public LinearLayout getBottomContainer()
    {
        return bottomContainer;
    }

    /**
     * 按连接状态更新视图
     * @param state 连接状态
     * @param message 非空时显示为状态文字
     */
    public void setTpStateWithMessage(int state, String message) {
        // Only HIDDEN and CONNECTING change this view's own visibility; FAILED, CONNECTED and IDLE
        // update its children and leave it as it was. An unknown state is stored but changes no
        // view.
        tpState = state;
        switch (state) {
            case STATE_HIDDEN:
                setVisibility(GONE);
                if (showProgressBar) {
                    bottomContainer.setVisibility(GONE);
                    playPauseButton.setSelected(false);
                }
                break;
            case STATE_CONNECTING:
                setVisibility(VISIBLE);
                statusText.setText("正在连接设备");
                actionButton.setVisibility(INVISIBLE);
                if (showProgressBar) {
                    bottomContainer.setVisibility(GONE);
                    playPauseButton.setSelected(false);
                }
                break;
            case STATE_FAILED:
                statusText.setText("连接失败,或已断开连接");
                actionButton.setVisibility(VISIBLE);
                if (showProgressBar) {
                    bottomContainer.setVisibility(GONE);
                    playPauseButton.setSelected(false);
                }
                break;
            case STATE_CONNECTED:
                actionButton.setVisibility(VISIBLE);
                if (showProgressBar) {
                    bottomContainer.setVisibility(VISIBLE);
                    // Play/pause is selected only in CONNECTED; every other state with a case
                    // clears it while the bar is enabled.
                    playPauseButton.setSelected(true);
                }
                break;
            case STATE_IDLE:
                actionButton.setVisibility(VISIBLE);
                if (showProgressBar) {
                    bottomContainer.setVisibility(VISIBLE);
                    playPauseButton.setSelected(false);
                }
                break;

        }

        // Runs after the switch, so a non-empty message replaces the state's default text;
        // otherwise CONNECTING and FAILED keep their built-in text and the rest keep whatever was
        // shown.
        if (!TextUtils.isEmpty(message))
            statusText.setText(message);
    }

    public void setTpState(int state)
    {
        // Passes no message text, so only the switch's own text changes.
        setTpStateWithMessage(state, "");
    }

    public void updateProgress(int duration, int position) {
        if (!showProgressBar || tracking) {
            return;
        }
        this.duration = duration;
        // With a positive duration the percentage is position * 100 / duration in integer
        // arithmetic, e.g. 50000 of 200000 gives 25; a zero or negative duration disables seeking
        // and keeps the old progress, but both time texts are still written.
        if (duration > 0) {
            seekBar.setEnabled(true);
            int pos = (int) (position * 100 / duration);
            seekBar.setProgress(pos);
        } else {
            seekBar.setEnabled(false);
        }
        currentTimeText.setText(DensityUtils.generateTime(duration));
        totalTimeText.setText(DensityUtils.generateTime(position));
    }

    /**
     * 与视图关联
     */
    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }
}
