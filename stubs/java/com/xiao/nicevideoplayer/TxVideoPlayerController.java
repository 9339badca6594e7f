// Replacement for NiceVideoPlayer (not served here): the controls over the video, with its title, its
// state, a play/pause button and a full-screen button.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The library's controller also shows a seek bar, the elapsed and total time and a cover image;
 * this stub has none of these.
 */
public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private final TextView state;
    private final TextView play;
    private final TextView full;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = label(Gravity.TOP | Gravity.START, "");
        state = label(Gravity.CENTER, "");
        state.setVisibility(GONE);
        play = label(Gravity.BOTTOM | Gravity.START, "播放");
        full = label(Gravity.BOTTOM | Gravity.END, "全屏");
        play.setOnClickListener(v -> player.togglePlay());
        full.setOnClickListener(v -> {
            if (player.isFullScreen()) player.exitFullScreen();
            else player.enterFullScreen();
        });
    }

    private TextView label(int gravity, String text) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x99000000);
        view.setPadding(24, 16, 24, 16);
        view.setText(text);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    private void showState(String text) {
        state.setText(text);
        state.setVisibility(text.isEmpty() ? GONE : VISIBLE);
    }

    void onPreparing() {
        showState("加载中...");
    }

    void onPlayStateChanged(boolean playing) {
        showState("");
        play.setText(playing ? "暂停" : "播放");
    }

    void onError() {
        showState("播放失败");
        play.setText("播放");
    }

    void onFullScreenChanged(boolean fullScreen) {
        full.setText(fullScreen ? "退出全屏" : "全屏");
    }
}
