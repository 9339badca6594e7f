/*
 * Base activity that asks the AdManager singleton for ads, under the static AdConfig switches and
 * a shared hourly gate. It stays registered on EventBus from onCreate to onDestroy. A video
 * request stores its class name in curVideoClass. When ADCloseEvent arrives, only the matching
 * activity clears that name and runs adCloseCallBack, the hook subclasses override to resume their
 * flow.
 */
package korea.station.tv.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import korea.station.tv.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {

    /**
     * 3600000 ms is one hour; the second-page methods wait this long after lastShowDialog before
     * showing another round.
     */
    public static long AdDelay = 3600000;
    public static boolean onlyOneVideo = true;
    protected boolean isShowDialog = false;
    public static String curVideoClass;
    public static long lastWatchVideo;

    public static long lastShowDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void showVideoAd() {
        // The callback still fires when ads are removed, so the caller's flow continues without a
        // video.
        if (AdConfig.adDisable) {
            adCloseCallBack();
            return;
        }
        curVideoClass = getClass().getName();
        // Holiday mode plays the video on every channel; otherwise the channel that isHuawei
        // matches skips straight to the callback.
        if (AdConfig.vacation == AdConfig.VACATION_HOLIDAY)
            AdManager.getInstance().setActivity(this).showVideoAdOnce();
        else if (AdConfig.isHuawei())
            adCloseCallBack();//华为版不看视频
        else
            AdManager.getInstance().setActivity(this).showVideoAdOnce();
    }

    private void loadDialogAd() {
        if (AdConfig.vacation == AdConfig.VACATION_WORKING)
            return;
        if (AdConfig.isHuawei() && AdConfig.vacation == AdConfig.VACATION_OFF_WORK_NOPOPAD)
            return;
        isShowDialog = true;
        AdManager.getInstance().setActivity(this).loadDialogAdNew();
    }

    private void showBannerAd(ViewGroup container) {
        if (AdConfig.isHuawei() && AdConfig.vacation == AdConfig.VACATION_OFF_WORK_NOBANNERAD)
            return;
        AdManager.getInstance().setActivity(this).showBannerBottom(container);
    }

    protected void showSecondPageAd_TwoBanner(ViewGroup topBanner, ViewGroup bottomBanner) {
        if (AdConfig.adDisable)
            return;
        // lastShowDialog is static and starts at 0, so the first call in the process passes, and
        // after that all activities share one gate; a call made 30 minutes after the last round
        // does nothing.
        if (System.currentTimeMillis() - lastShowDialog >= AdDelay) {
            lastShowDialog = System.currentTimeMillis();
            loadDialogAd();
            if (AdConfig.vacation != AdConfig.VACATION_WORKING)
                showBannerAd(bottomBanner);
            showBannerAd(topBanner);
        }
    }

    protected void showSecondPage_OneBanner(ViewGroup container) {
        if (AdConfig.adDisable)
            return;
        if (System.currentTimeMillis() - lastShowDialog >= AdDelay) {
            lastShowDialog = System.currentTimeMillis();
            loadDialogAd();
            showBannerAd(container);
        }
    }

    protected void showFeedAd(ViewGroup mExpressContainer) {
        if (AdConfig.adDisable)
            return;
        AdManager.getInstance().setActivity(this).loadExpressAd(mExpressContainer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        // Every registered activity and AdFragment receives this event; the class-name match picks
        // out the one that made the request.
        if (getClass().getName().equals(curVideoClass)) {
            curVideoClass = null;
            adCloseCallBack();
        }
    }

    protected void adCloseCallBack() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        if (isShowDialog) {
            isShowDialog = false;
        }
    }
}
