/*
 * Holds ad-unit IDs and ad switches as mutable statics that AdManager and the base activity and
 * fragment read at each request, so a setter call or a flag change applies to the next load.
 * vacation chooses which ad kinds those base classes suppress.
 */
package korea.station.tv.ad;

import korea.station.tv.App;
import korea.station.tv.R;

public class AdConfig {

    public static final String AD_LOG_TAG = "广告TAG";
    /**
     * The getters are read when each AdSlot is built, so replacing an ID affects only requests
     * made afterwards.
     */
    private static String AD_APP_ID = "YOUR_AD_APP_ID";
    //开屏广告-重要
    private static String SplashCodeId = "YOUR_SPLASH_CODE_ID";
    //视频广告-重要
    private static String VideoCodeId = "YOUR_VIDEO_CODE_ID";
    //弹窗广告-重要
    private static String DialogCodeId = "YOUR_DIALOG_CODE_ID";
    //横幅广告-重要
    private static String BannerCodeId = "YOUR_BANNER_CODE_ID";
    //横幅广告600x150 -重要
    private static String BannerCodeId_600x150 = "";
    //Feed广告-重要
    private static String FeedCodeId = "YOUR_FEED_CODE_ID";
    //友盟key -重要
    public static String UmengId = "YOUR_UMENG_APP_KEY";

    //广告开关-重要
    public static boolean isShowAd = true;
    //开屏广告开关
    public static boolean isShowSplashAd = true;
    //是否删除广告
    public static boolean adDisable = false;

    /**
     * Modes for vacation: WORKING drops dialog ads and the bottom banner on the two-banner page,
     * and HOLIDAY plays videos on every channel. NOPOPAD and NOBANNERAD drop dialog or banner ads
     * only on the channel that isHuawei matches.
     */
    public static final int VACATION_WORKING =0;
    public static final int VACATION_OFF_WORK =1;
    public static final int VACATION_HOLIDAY =2;
    public static final int VACATION_OFF_WORK_NOSPLASHAD  =3;//休息日无开屏广告
    public static final int VACATION_OFF_WORK_NOPOPAD  =4;//休息日无弹窗
    public static final int VACATION_OFF_WORK_NOBANNERAD  =5;//休息日在首页无横幅
    /**
     * The default, OFF_WORK, loads dialog and banner ads, and whether the video plays then depends
     * on isHuawei.
     */
    public static int vacation=VACATION_OFF_WORK;


    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getSplashCodeId() {
        return SplashCodeId;
    }

    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }

    public static void setAdAppId(String adAppId) {
        AD_APP_ID = adAppId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        SplashCodeId = splashCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        VideoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        DialogCodeId = dialogCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        BannerCodeId = bannerCodeId;
    }

    public static String getBannerCodeId_600x150() {
        return BannerCodeId_600x150;
    }

    public static void setBannerCodeId_600x150(String bannerCodeId_600x150) {
        BannerCodeId_600x150 = bannerCodeId_600x150;
    }

    public static String getFeedCodeId() {
        return FeedCodeId;
    }

    public static void setFeedCodeId(String feedCodeId) {
        FeedCodeId = feedCodeId;
    }

    /**
     * Reads the channel string resource on each call; the literal comes first so a null string
     * yields false.
     */
    public static boolean isHuawei() {
        return "huawei".equals(App.getContext().getString(R.string.channel));
    }

}
