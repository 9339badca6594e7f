/*
 * Singleton that builds openadsdk requests for full-screen video, dialog, banner and feed ads and
 * shows the results in the activity last passed to setActivity. Most video paths end by posting
 * ADCloseEvent on EventBus, which AdActivity and AdFragment match against curVideoClass to resume.
 * After a video closes, a replacement is preloaded into fullScreenVideoAd so the next show can
 * skip loading. Banner and feed ads render into a caller's ViewGroup, replacing its contents, and
 * a dislike dialog can empty it. Every request reads IDs and switches from AdConfig at call time.
 */
package korea.station.tv.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import korea.station.tv.App;
import korea.station.tv.R;

import org.greenrobot.eventbus.EventBus;

//广告管理类
public class AdManager {

    private static final String TAG = AdConfig.AD_LOG_TAG;
    /**
     * Null after destory until getInstance rebuilds it; the public show and load methods other
     * than loadFullVideoAd check it first.
     */
    private TTAdNative mTTAdNative;

    /**
     * Preloaded video filled by loadFullVideoAd(false) and shown at most once by showFullVideoAd,
     * which clears it when that ad closes.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    private static AdManager adManager;
    /**
     * Activity from the latest setActivity call; dialogs, screen width and ad display all use it,
     * so each caller sets it first, as the base classes do by chaining.
     */
    private Activity activity;

    /**
     * Returns this so calls chain as getInstance().setActivity(a).showX().
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    private AdManager() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(App.getContext());
    }

    /**
     * Creates the singleton lazily, so a call after destory yields a fresh manager with a new
     * loader.
     */
    public static AdManager getInstance() {
        if (adManager == null) {
            adManager = new AdManager();
        }
        // Covers an instance whose loader is still null by building the loader again before use.
        if (adManager.mTTAdNative == null)
            adManager.mTTAdNative = TTAdManagerHolder.get().createAdNative(App.getContext());
        return adManager;
    }


    /**
     * 清空所有用户提供的引用和数据
     */
    public void destory() {
        // Drops the cached video, the loader and the singleton itself; a caller still holding the
        // old instance sees a null loader, so its guarded requests return or post close events.
        this.fullScreenVideoAd = null;
        this.mTTAdNative = null;
        adManager = null;
    }

    /**
     * Allows one video while the static flag stays false: the first enabled call clears
     * AdActivity.onlyOneVideo and shows the ad. Every other path posts ADCloseEvent at once so the
     * waiting screen moves on.
     */
    public void showVideoAdOnce() {
        if (mTTAdNative == null || !AdConfig.isShowAd || AdConfig.adDisable)
            adClose();
        else if (AdActivity.onlyOneVideo) {
            AdActivity.onlyOneVideo = false;
            showFullVideoAd();
        } else
            adClose();
    }

    /**
     * Same guard as showVideoAdOnce, but with no one-video limit.
     */
    public void showVideoAdEveryTime() {
        if (mTTAdNative == null || !AdConfig.isShowAd || AdConfig.adDisable)
            adClose();
        else
            showFullVideoAd();
    }

    public void showVideoAdInterval() {
        if (mTTAdNative == null || !AdConfig.isShowAd || AdConfig.adDisable)
            adClose();
        else {
            // The dialog cannot be dismissed without a choice; watching stamps lastWatchVideo
            // before playing, while cancel only dismisses and posts no ADCloseEvent.
            new AlertDialog.Builder(activity).setTitle("提示")
                    .setMessage("观看广告可以解锁所有功能哦！")
                    .setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            AdActivity.lastWatchVideo = System.currentTimeMillis();
                            showFullVideoAd();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .create().show();
        }
    }

    /**
     * Uses the preloaded ad when present; otherwise it loads with directShow true so the ad plays
     * once it arrives.
     */
    private void showFullVideoAd() {
        if (fullScreenVideoAd == null) {
            loadFullVideoAd(true);
            return;
        }
        //使用预加载的广告直接展示

        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {

                Log.d(TAG, "Callback --> FullVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "Callback --> FullVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "Callback --> FullVideoAd close");
                // Clearing first stops the spent ad from being reused; the load with false that
                // follows caches a fresh ad for the next request.
                fullScreenVideoAd = null;
                adClose();
                loadFullVideoAd(false);
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "Callback --> FullVideoAd complete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "Callback --> FullVideoAd skipped");
            }

        });


        fullScreenVideoAd.showFullScreenVideoAd(activity);

    }

    /**
     * With directShow true the loaded ad is shown, and a load error posts ADCloseEvent so the
     * caller is not left waiting; with false the ad is only cached and errors are just logged.
     */
    public void loadFullVideoAd(final boolean directShow) {
        //创建全屏视频广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getVideoCodeId())
                .build();

        //请求广告；directShow为false时只缓存广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "全屏视频广告，" + code + " : " + message);
                if (directShow)
                    adClose();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!directShow)
                    fullScreenVideoAd = ad;
                else {
                    ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d(TAG, "Callback --> FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d(TAG, "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            Log.d(TAG, "Callback --> FullVideoAd close");
                            // This ad was never stored in fullScreenVideoAd, so closing only
                            // reports completion and preloads the next one.
                            adClose();
                            loadFullVideoAd(false);
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "Callback --> FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d(TAG, "Callback --> FullVideoAd skipped");
                        }
                    });
                    ad.showFullScreenVideoAd(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {

            }
        });
    }

    /**
     * Loads the dialog-slot ad with a 500x500 dp accepted size and shows it as soon as it loads;
     * ADDialogCloseEvent is posted only when the guard refuses the request.
     */
    public void loadDialogAdNew() {
        if (mTTAdNative == null || !AdConfig.isShowAd || AdConfig.adDisable) {
            adDialogClose();
            return;
        }
        //创建插屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getDialogCodeId())
                .setExpressViewAcceptedSize(500, 500) //期望素材显示的大小，单位dp
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        //请求广告，加载成功后直接展示
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // A failed load is only logged, and no event is posted.
                Log.i(TAG, "插屏广告，" + code + " : " + message);
            }


            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                ad.showFullScreenVideoAd(activity);


            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    /**
     * Delivered to every registered AdActivity and AdFragment; each compares curVideoClass to
     * decide whether to resume.
     */
    private void adClose() {
        EventBus.getDefault().post(new ADCloseEvent());
    }

    private void adDialogClose() {
        EventBus.getDefault().post(new ADDialogCloseEvent());
    }

    //底部横幅广告
    public void showBannerBottom(final ViewGroup container) {
        // Returns silently when ads are off; banners have no completion event to post.
        if (mTTAdNative == null || !AdConfig.isShowAd || AdConfig.adDisable) {
            return;
        }
        // Width is the screen width in dp and height is 15% of it, e.g. a 360 dp screen asks for
        // 360x54. Three ads are requested, but only the first is used.
        final float width = UIUtils.getScreenWidthDp(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId()) //广告位Id
                .setSupportDeepLink(true)
                .setAdCount(3) //请求广告数量
                .setExpressViewAcceptedSize(width, (float) (width * 0.15)) //期望模板广告view的size,单位dp
                .build();
        //请求广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty list or a null first ad leaves the container untouched.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(3000);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces the container's contents, so repeated calls
                        // never stack banners; a null container just discards the view.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                //dislike弹窗
                DislikeInfo dislikeInfo = mTTAd.getDislikeInfo();
                // The custom dislike dialog is attached only when filter words exist; picking one
                // empties the container.
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                    dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                        @Override
                        public void onItemClick(FilterWord filterWord) {
                            //用户选择不喜欢原因后，移除广告展示
                            container.removeAllViews();
                        }
                    });
                    dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                        @Override
                        public void onClick(PersonalizationPrompt personalizationPrompt) {

                        }
                    });
                    mTTAd.setDislikeDialog(dislikeDialog);
                }
                // The container gets the view only after render leads to onRenderSuccess; a render
                // failure leaves it as it was.
                mTTAd.render();
            }
        });
    }

    /**
     * Same flow as showBannerBottom, but with the 600x150 slot ID and a fixed 600x150 dp size
     * instead of one scaled to the screen.
     */
    public void showBannerMiddle(final ViewGroup container) {
        if (mTTAdNative == null || !AdConfig.isShowAd || AdConfig.adDisable) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId_600x150()) //广告位Id
                .setSupportDeepLink(true)
                .setAdCount(3) //请求广告数量
                .setExpressViewAcceptedSize(600, 150) //期望模板广告view的size,单位dp
                .build();
        //请求广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "showBannerMiddle code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(3000);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                //dislike弹窗
                DislikeInfo dislikeInfo = mTTAd.getDislikeInfo();
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                    dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                        @Override
                        public void onItemClick(FilterWord filterWord) {
                            //用户选择不喜欢原因后，移除广告展示
                            container.removeAllViews();
                        }
                    });
                    dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                        @Override
                        public void onClick(PersonalizationPrompt personalizationPrompt) {

                        }
                    });
                    mTTAd.setDislikeDialog(dislikeDialog);
                }
                mTTAd.render();
            }
        });
    }


    //加载信息流广告
    public void loadExpressAd(final ViewGroup mExpressContainer) {
        // A null container ends the call here, so the later callbacks use it without checks.
        if (mTTAdNative == null || !AdConfig.isShowAd || AdConfig.adDisable || mExpressContainer == null) {
            return;
        }
        // Cleared before the request so an old feed ad is gone even if the new load fails.
        mExpressContainer.removeAllViews();

        // Only the width is fixed, to the screen width in dp; the height is passed as 0, and a
        // single ad is requested.
        float width = UIUtils.getScreenWidthDp(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFeedCodeId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "loadExpressAd code==" + code + ", message = " + msg);
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        mExpressContainer.removeAllViews();
                        mExpressContainer.addView(view);
                    }
                });
                //dislike弹窗
                DislikeInfo dislikeInfo = mTTAd.getDislikeInfo();
                if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                    DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                    dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                        @Override
                        public void onItemClick(FilterWord filterWord) {
                            //用户选择不喜欢原因后，移除广告展示
                            mExpressContainer.removeAllViews();
                        }
                    });
                    dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                        @Override
                        public void onClick(PersonalizationPrompt personalizationPrompt) {

                        }
                    });
                    mTTAd.setDislikeDialog(dislikeDialog);
                }
                // Rendering starts here; onRenderSuccess then puts the view into the container.
                mTTAd.render();
            }
        });
    }
}
