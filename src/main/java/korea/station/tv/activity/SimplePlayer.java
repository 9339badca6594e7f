/*
 * Full-screen video player screen for a title and a url passed in the launch intent. playVideo is
 * the entry point that packs both into the intent, and init reads them back to set up the top bar,
 * a NiceVideoPlayer with its controller, and the banner ads. The back key first leaves full screen
 * before closing the screen, and onDestroy releases the player through NiceVideoPlayerManager.
 */
package korea.station.tv.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import korea.station.tv.R;
import korea.station.tv.ad.AdActivity;

public class SimplePlayer extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_play;
    }

    /**
     * Entry point for this screen. The url is handed directly to the player as its source.
     */
    public static void playVideo(Context context,String title,String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        // Stored under "rawId"; initVideoPlayer reads the same key, so both must change together.
        intent.putExtra("rawId", url);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initVideoPlayer();
    }
    private  void initVideoPlayer() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> {
            finish();
        });

        // Uses the platform's native media player as the backend.
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);

        // The controller is attached before start so its controls and title are in place when
        // playback begins.
        videoPlayer.setController(controller);
        videoPlayer.start();
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class tears down the activity.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // A back press while in full screen only exits full screen; the next one closes the
        // screen.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }


}
