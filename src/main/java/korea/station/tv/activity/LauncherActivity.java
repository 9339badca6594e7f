/*
 * Launch screen that fetches remote ad settings, stores them in the static AdConfig and AdActivity
 * fields, and then either shows a splash ad or goes straight to MainActivity. init picks one of
 * two config requests: queryAdMethod, sent with a fixed key when no usable ad ids are cached, or
 * initAdConfig, sent with the cached app id otherwise. Each request retries itself on error
 * through the shared loadCount and always ends in showMain. After a 500 ms delay, showMain
 * initialises analytics and the ad SDK if ads are enabled. loadSplashAd and every ad callback lead
 * to goToMainActivity, which starts MainActivity and finishes this screen without an exit
 * animation.
 */
package korea.station.tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import korea.station.tv.BuildConfig;
import korea.station.tv.MainActivity;
import korea.station.tv.R;
import korea.station.tv.ad.AdActivity;
import korea.station.tv.ad.AdConfig;
import korea.station.tv.ad.TTAdManagerHolder;
import korea.station.tv.ad.UIUtils;
import korea.station.tv.base.BaseActivity;
import korea.station.tv.entity.AdConfigModel;
import korea.station.tv.entity.ApiConfig;
import korea.station.tv.entity.PolicyModel;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3500;
    /**
     * Number of the current config request attempt, starting at 1; onError retries while it is 1
     * or 2, so at most three requests are made before showMain runs anyway.
     */
    private int loadCount = 1;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content view exists, so the no-title and
        // fullscreen settings come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // When the launch intent only brings an already running task to the front, this screen
        // closes at once so the config fetch and splash flow are not repeated.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        //获取配置
        AdActivity.lastWatchVideo = 0;
        // Resets the shared AdActivity values together with lastWatchVideo, so values left from an
        // earlier run in the same process do not carry into this launch.
        AdActivity.lastShowDialog = 0;
        AdActivity.onlyOneVideo = true;

        // An app id equal to "1" or an empty splash code id means there are no usable cached ids,
        // so queryAdMethod fetches them under a fixed key; otherwise initAdConfig refreshes the
        // settings under the cached app id.
        if ("1".equals(AdConfig.getAdAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            queryAdMethod();
        } else {//有缓存
            initAdConfig();
        }
    }

    private void initUmeng() {
        // Reached only from showMain and only when ads are not disabled; automatic page collection
        // is switched on right after init.
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        //采用自动统计方式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }


    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations suppresses the transition on every finish of this screen,
        // including the early exit in init and the hand-off in goToMainActivity.
        overridePendingTransition(0, 0);
    }

    private void showMain() {
        // With no splash code id the ad path cannot run, so ads are marked disabled before the
        // delayed decision below reads the flag.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }

        // The Handler is created on the thread calling showMain, which is the main thread here
        // because both requests deliver their results through RxLife.toMain.
        new Handler().postDelayed(() -> {
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i(AdConfig.AD_LOG_TAG, "开始初始化");
                // If the ad SDK was already initialised earlier in the process, the splash
                // decision is made at once; otherwise TTAdManagerHolder.init runs first and its
                // success callback makes the same decision.
                if (TTAdSdk.isInitSuccess()) {
                    Log.i(AdConfig.AD_LOG_TAG, "初始化成功1");
                    if (AdConfig.isShowSplashAd) {
                        //加载开屏广告
                        loadSplashAd();
                    } else {
                        goToMainActivity();
                    }
                } else {
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i(AdConfig.AD_LOG_TAG, "初始化成功");
                            if (AdConfig.isShowSplashAd) {
                                //加载开屏广告
                                loadSplashAd();
                            } else {
                                // Wrapped in runOnUiThread so the activity start and finish run on
                                // the main thread, whichever thread delivers the init callback.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        goToMainActivity();
                                    }
                                });
                            }
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.i(AdConfig.AD_LOG_TAG, "初始化失败");
                            // An SDK init failure marks ads disabled in the shared AdConfig before
                            // falling through to MainActivity.
                            AdConfig.adDisable = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToMainActivity();
                                }
                            });
                        }
                    });
                }
            } else {
                goToMainActivity();
            }
        }, 500);
    }

    private void queryAdMethod() {
        // Sends the config request with a fixed key; RxLife.toMain delivers callbacks on the main
        // thread and ties the subscription to this activity's lifecycle.
        RxHttp.postForm(ApiConfig.queryConfigByKey).add("key", "korea.station.tv")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(@NonNull AdConfigModel adConfigModel) {
                        // Only a success code with a non-null obj map updates the ad ids and
                        // flags. In the other two cases only adDisable is set, directly from
                        // getCloseAd, and every path ends in showMain.
                        if (adConfigModel.getCode() == PolicyModel.SUCCESSCODE) {//成功
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                // Each AdConfig ad id is taken from its own fixed key of the
                                // server map.
                                AdConfig.setAdAppId(obj.get("appName"));
                                AdConfig.setSplashCodeId(obj.get("huawei"));
                                AdConfig.setVideoCodeId(obj.get("vivo"));
                                AdConfig.setDialogCodeId(obj.get("xiaomi"));
                                AdConfig.setBannerCodeId(obj.get("oppo"));
                                AdConfig.setFeedCodeId(obj.get("three"));
                                // In this branch a closeAd of 1 can only turn ads off; an
                                // adDisable that is already true is not cleared here.
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdConfig.adDisable = true;
                                }
                                AdConfig.vacation = adConfigModel.getVacation();
                                // adMode values "1" to "5" override the vacation value from the
                                // response; any other value, or a missing key, keeps
                                // getVacation().
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)){
                                    AdConfig.vacation=AdConfig.VACATION_OFF_WORK;
                                }else if ("2".equals(adMode)){
                                    AdConfig.vacation = AdConfig.VACATION_HOLIDAY;
                                }else if ("3".equals(adMode)){
                                    AdConfig.vacation = AdConfig.VACATION_OFF_WORK_NOSPLASHAD;
                                }else if ("4".equals(adMode)){
                                    AdConfig.vacation = AdConfig.VACATION_OFF_WORK_NOPOPAD;
                                }else if ("5".equals(adMode)){
                                    AdConfig.vacation = AdConfig.VACATION_OFF_WORK_NOBANNERAD;
                                }

                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        // The server value is in minutes and is stored in
                                        // milliseconds, e.g. "5" gives 5 * 60 * 1000 = 300000; an
                                        // unparsable value leaves AdDelay unchanged.
                                        AdActivity.AdDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Splash ads end up off only when AdConfig.isHuawei() is true and
                                // either the zol entry is non-empty or vacation is
                                // VACATION_OFF_WORK_NOSPLASHAD; e.g. an empty zol with
                                // VACATION_HOLIDAY gives true on any device.
                                if (TextUtils.isEmpty(obj.get("zol")) && AdConfig.vacation != AdConfig.VACATION_OFF_WORK_NOSPLASHAD) {
                                    AdConfig.isShowSplashAd = true;
                                } else if (AdConfig.isHuawei()) {
                                    AdConfig.isShowSplashAd = false;
                                } else {
                                    AdConfig.isShowSplashAd = true;
                                }
                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // loadCount is 1 on the first failure, so the request is retried twice; on
                        // the third failure loadCount is 3 and showMain proceeds with whatever
                        // AdConfig already holds.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdMethod();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void initAdConfig() {
        // Same flow as queryAdMethod, but sent with the cached app id as the key and without
        // rewriting the cached ad code ids.
        RxHttp.postForm(ApiConfig.queryConfigByKey).add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == PolicyModel.SUCCESSCODE) {//成功
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                // With status "0", ads are disabled when the map's entry named by
                                // this build's channel string equals BuildConfig.VERSION_NAME,
                                // ignoring case.
                                if ("0".equals(obj.get("status"))) {
                                    String versionName = obj.get(getString(R.string.channel));
                                    if (BuildConfig.VERSION_NAME.equalsIgnoreCase(versionName)) {
                                        AdConfig.adDisable = true;
                                    }
                                }
                                if (adConfigModel.getCloseAd() == 1) {
                                    AdConfig.adDisable = true;
                                }

                                AdConfig.vacation = adConfigModel.getVacation();
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)){
                                    AdConfig.vacation=AdConfig.VACATION_OFF_WORK;
                                }else if ("2".equals(adMode)){
                                    AdConfig.vacation = AdConfig.VACATION_HOLIDAY;
                                }else if ("3".equals(adMode)){
                                    AdConfig.vacation = AdConfig.VACATION_OFF_WORK_NOSPLASHAD;
                                }else if ("4".equals(adMode)){
                                    AdConfig.vacation = AdConfig.VACATION_OFF_WORK_NOPOPAD;
                                }else if ("5".equals(adMode)){
                                    AdConfig.vacation = AdConfig.VACATION_OFF_WORK_NOBANNERAD;
                                }

                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.AdDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Same splash decision as in queryAdMethod, made after vacation
                                // has been settled from adMode.
                                if (TextUtils.isEmpty(obj.get("zol")) && AdConfig.vacation != AdConfig.VACATION_OFF_WORK_NOSPLASHAD) {
                                    AdConfig.isShowSplashAd = true;
                                } else if (AdConfig.isHuawei()) {
                                    AdConfig.isShowSplashAd = false;
                                } else {
                                    AdConfig.isShowSplashAd = true;
                                }
                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retries share loadCount with queryAdMethod, but init starts only one of
                        // the two, so this also allows at most three requests.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    final void loadSplashAd() {
        // The template view size is given in dp (width from the screen width in dp, height
        // converted from pixels), while the image size stays in pixels; both cover the full
        // screen.
        int deviceWidth = UIUtils.getScreenWidthInPx(this);
        int deviceHeight = UIUtils.getScreenHeight(this);
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = UIUtils.px2dip(this, deviceHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望个性化模板广告view的size,单位dp
                .setImageAcceptedSize(deviceWidth, deviceHeight)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(this);
        // AD_TIME_OUT (3500 ms) is passed as the load timeout. A load failure, a render failure or
        // an ad close each lead to goToMainActivity, while a successful load waits for
        // onSplashRenderSuccess.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // A null ad returns here without showing anything or navigating.
                if (ad == null) {
                    return;
                }
                // The container is made visible before the SDK draws the splash view into it;
                // onSplashAdClose then moves on to MainActivity.
                mSplashContainer.setVisibility(View.VISIBLE);
                ad.showSplashView(mSplashContainer);
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d(AdConfig.AD_LOG_TAG, "onAdShow");

                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d(AdConfig.AD_LOG_TAG, "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        goToMainActivity();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                goToMainActivity();
            }
        }, AD_TIME_OUT);
    }

    final void goToMainActivity() {
        // Starts MainActivity first, then empties the splash container so the ad view is detached,
        // and then finishes this screen through the no-animation finish above.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

}
