// Replacement for NiceVideoPlayer (not served here): a view that plays a URL through Android's
// MediaPlayer on a TextureView, under the controller that shows the title, and can go full screen.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int TYPE_NATIVE = 222;

    private String url;
    private Map<String, String> headers;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private TxVideoPlayerController controller;
    private boolean fullScreen;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Android's MediaPlayer is the only player here. */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Unlike NiceVideoPlayer, which starts only from its idle state, this start always releases
     * any current MediaPlayer and begins again from the URL, without requesting audio focus.
     */
    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            controller.onPlayStateChanged(true);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            controller.onError();
            return true;
        });
        mediaPlayer.setOnCompletionListener(mp -> controller.onPlayStateChanged(false));
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
            controller.onPreparing();
        } catch (Exception e) {
            controller.onError();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** Pauses a playing video, else plays it on. */
    public void togglePlay() {
        if (mediaPlayer == null) {
            start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            controller.onPlayStateChanged(false);
        } else {
            mediaPlayer.start();
            controller.onPlayStateChanged(true);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Moves the player over the whole screen, in landscape. */
    public void enterFullScreen() {
        if (fullScreen) return;
        Activity activity = (Activity) getContext();
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fullScreen = true;
        controller.onFullScreenChanged(true);
    }

    /** Puts the player back where it was in the layout. */
    public void exitFullScreen() {
        if (!fullScreen) return;
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        fullScreen = false;
        controller.onFullScreenChanged(false);
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
