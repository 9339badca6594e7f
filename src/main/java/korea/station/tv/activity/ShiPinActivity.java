/*
 * Strips the audio track from the video named by the "path" extra, downloads the clip named by the
 * "yinping" extra, and lets the user export the silent video combined with that clip as a new mp4.
 * init starts two jobs at once: jingyin writes the silent copy to mVideoPath with EpEditor and
 * then loops it in the VideoView, while the download writes to mAudioPath, sets isDownload and
 * plays the clip through mediaPlayer. The export button only reaches doSave once isDownload is
 * true. doSave runs RxFFmpeg on both intermediate files, deletes them on success and closes the
 * screen either way.
 */
package korea.station.tv.activity;

import Jni.VideoUitls;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import korea.station.tv.App;
import korea.station.tv.R;
import korea.station.tv.ad.AdActivity;
import korea.station.tv.util.DownloadListener;
import korea.station.tv.util.DownloadUtil;
import korea.station.tv.util.FileUtils;
import korea.station.tv.util.MediaUtils;
import korea.station.tv.util.MyRxFFmpegSubscriber;

public class ShiPinActivity extends AdActivity {
   
    @BindView(R.id.topbar)
     QMUITopBarLayout topbar;
     @BindView(R.id.video_view)
     VideoView videoView;
     @BindView(R.id.daochu)
     ImageView daochu;
     @BindView(R.id.bannerView)
    ViewGroup bannerView;
    
    
     /**
      * Source video path; its extension is reused for the silent copy.
      */
     private String shipin;
     /**
      * Clip source handed to the downloader, not a local file.
      */
     private String yinpin;
     /**
      * Replaced by each playAudio call and released in onDestroy.
      */
     private MediaPlayer mediaPlayer = new MediaPlayer();
      private MyRxFFmpegSubscriber myRxFFmpegSubscriber;

    
      /**
       * Silent copy written by jingyin; first input of doSave and deleted after a successful
       * export.
       */
      private String mVideoPath;
      /**
       * Download target for the clip; second input of doSave and deleted after a successful
       * export.
       */
      private String mAudioPath;
    @Override
    protected int getContentViewId() {
        return R.layout.shipin;
    }

    @Override
    protected void init() {
        topbar.setTitle("配音");
        topbar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(v ->  finish());

        shipin = getIntent().getStringExtra("path");
        yinpin = getIntent().getStringExtra("yinping");
         // Taps before the download succeeds are ignored without feedback.
         daochu.setOnClickListener(x->{
            // Export waits for the clip's download.
            if (isDownload) doSave();
       });
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));

        
        // Runs alongside the download below, so either one may finish first.
        jingyin();
        // Always named .mp3 whatever format the download actually has.
        mAudioPath = App.getContext().getAudioPath()+FileUtils.getRandomFileName()+".mp3";
        DownloadUtil.Companion.downloadAudio(this, yinpin,mAudioPath , new DownloadListener() {
            @Override
            public void success(String path) {
                // Set before playback starts, so export is enabled as soon as the file is on disk.
                isDownload = true;
                playAudio(path);
                hideLoading();
            }

            @Override
            public void fail() {
                // isDownload stays false, so the export button does nothing for the rest of this
                // screen.
                hideLoading();
            }
        });
        
        
    }
    /**
     * Written only by the download's success callback and read only by the export click handler.
     */
    private boolean isDownload;
    /**
     * 静音
     */
    private void jingyin() {
        String path = App.getContext().getVideoPath();
        // The source extension is kept, e.g. "clip.mov" gives ".../video_<random>.mov"; a source
        // path with no '.' makes lastIndexOf return -1 and substring throw.
        mVideoPath = path+"/video_"+FileUtils.getRandomFileName()+shipin.substring(shipin.lastIndexOf("."));

        // -an drops audio, -codec copy keeps the remaining streams without re-encoding, and -y
        // overwrites an existing file at the target path.
        String cmd = "-i " + shipin+" -y -an -codec copy -q:v 1 " + mVideoPath;
        EpEditor.execCmd(cmd, VideoUitls.getDuration(shipin), onEditorListenerShowVideo(mVideoPath));
    }
    /**
     * Callbacks may arrive off the UI thread, so media-store and view work is posted with
     * runOnUiThread.
     */
    private OnEditorListener onEditorListenerShowVideo(String savePath) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                System.out.println("onSuccess: ");
                runOnUiThread(() -> {
                    // The new file is registered with the media store before being played in a
                    // loop.
                    MediaUtils.refreshSystemMedia(mContext, savePath);
                    playVideo(videoView,savePath);
                    
                });
            }

            @Override
            public void onFailure() {
                hideLoading();
                System.out.println("onFailure: ");
                runOnUiThread(() -> {
                    // Removes any partial output both from the media store and from disk.
                    MediaUtils.deleteVideo(mContext, savePath);
                    MediaUtils.deletePicture(mContext, savePath);
                    FileUtils.delFile(savePath);
                    Toast.makeText(mContext, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onProgress(float progress) {
                System.out.println("progress: " + progress);
            }
        };
    }
    private void doSave() {
       showLoading("正在配音...");
        // Each export gets a fresh random name, so earlier exports are never overwritten.
        String outFilePath = App.getContext().getVideoPath() + "/" + FileUtils.getRandomFileName() + ".mp4";
        // Builds "-i mVideoPath -i mAudioPath out.mp4" with no codec or mapping flags, so ffmpeg's
        // default stream selection applies; the silent copy has no audio stream, so the audio
        // comes from the clip.
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(mVideoPath);
        cmdlist.append("-i");
        cmdlist.append(mAudioPath);
        cmdlist.append(outFilePath);
        myRxFFmpegSubscriber = new MyRxFFmpegSubscriber(this)
                .setListener(new MyRxFFmpegSubscriber.Listener() {
                    @Override
                    public void onSuccess(String text) {
                        hideLoading();
                        MediaUtils.refreshSystemMedia(activity,outFilePath);
                        // The intermediates are removed only on success; after a failure they stay
                        // on disk.
                        FileUtils.delFile(mVideoPath);
                        FileUtils.delFile(mAudioPath);
                        Toast.makeText(activity, "视频已保存~", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onFail(String cmdText, String text) {
                        Log.d("myRxFFmpegSubscriber", "onFail" + cmdText);
                        hideLoading();
                        // Drops the failed output from the media store and the disk, then leaves
                        // the screen just like on success.
                        MediaUtils.deleteAudio(activity,outFilePath);
                        FileUtils.delFile(outFilePath);
                        Toast.makeText(activity, "合成失败，可能格式不支持或已处理过！",
                                Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onProgress(int progress) {
                        Log.d("myRxFFmpegSubscriber", "onProgress" + progress);
                    }

                    @Override
                    public void cancel() {
                    }
                });
        // Command events are routed to the subscriber built above, which forwards them to the
        // listener.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmdlist.build())
                .safeSubscribe(myRxFFmpegSubscriber);
    }
    
     /**
      * The parameter is the downloaded local path and shadows the field of the same name.
      */
     private void playAudio(String yinpin) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        showLoading("");
        mediaPlayer = new MediaPlayer();
        try {
            // prepare() blocks, so it runs on a worker thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(yinpin);
                        mediaPlayer.prepare(); //MediaPlayer解析资源
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

            // The player was created on the UI thread, so onPrepared runs there and can start
            // playback and close the loading dialog.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    hideLoading();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }
    
    /**
     * Plays the file in an endless loop by rewinding and restarting on every completion.
     */
    protected void playVideo(VideoView videoPlayer, String playUrl) {
        videoPlayer.setVideoPath(playUrl);
        videoPlayer.setOnCompletionListener(mp -> {
            videoPlayer.seekTo(0);
            videoPlayer.start();
        });
        videoPlayer.start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever player playAudio created last, or the one made at construction if
        // none was.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
