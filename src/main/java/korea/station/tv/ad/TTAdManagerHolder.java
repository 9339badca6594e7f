/*
 * Initializes the TTAdSdk and keeps a personal-ads flag in SharedPreferences that is sent to the
 * SDK as its data string. init goes through doInit, which calls TTAdSdk.init until one init
 * reports success and after that reports success to the caller's callback at once. buildConfig
 * reads the stored flag through getNoticeState for the first init. updateNotice saves a new flag
 * and pushes a matching data string to the running SDK. get returns TTAdSdk.getAdManager() without
 * looking at sInit.
 */
package korea.station.tv.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import korea.station.tv.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class TTAdManagerHolder {

    /**
     * Guards against a second TTAdSdk.init. It is set when an init reports success, so a failed
     * init is tried again on the next call.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback){
        doInit(callback);
    }

    /**
     * sInit changes only inside the success callback, so a second call made while the first init
     * is still pending also reaches TTAdSdk.init.
     */
    private static void doInit(TTAdSdk.InitCallback callback) {
        if (!sInit) {
            TTAdSdk.init(App.getContext(), buildConfig(), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    sInit = true;
                    if (callback != null) callback.success();
                }

                @Override
                public void fail(int code, String msg) {
                    // On failure sInit stays false and only the caller is told; a null callback is
                    // skipped in every branch.
                    if (callback != null) callback.fail(code, msg);
                }
            });
        }else {
            if (callback!=null){
                // Already initialized: no SDK call is made, and the callback's success runs
                // synchronously on the caller's thread.
                callback.success();
            }
        }

    }

    private static TTAdConfig buildConfig() {
        // Only VACATION_HOLIDAY leaves out directDownloadNetworkType(). The two branches otherwise
        // build the same config.
        if (AdConfig.vacation == AdConfig.VACATION_HOLIDAY){
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .data(getData(getNoticeState()))
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .debug(false)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .supportMultiProcess(false) //是否支持多进程
                    .build();
        }else {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .directDownloadNetworkType()
                    .data(getData(getNoticeState()))
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(false)
                    .supportMultiProcess(false) //是否支持多进程
                    .build();
        }

    }

    /**
     * 开启定向广告
     */
    public static void updateNotice(boolean isOpen){
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // getNoticeState call that follows already sees the new value; the SDK gets only the data
        // field here, not a full config.
        App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).edit().putBoolean("isOpen",isOpen).apply();
        //动态的更新部分参数
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(getData(isOpen))
                .build()
        );
    }

    /**
     * Defaults to true when the key was never written, so personalized ads count as enabled until
     * updateNotice(false) is called.
     */
    public static boolean getNoticeState(){
        return App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", true);
    }

    /**
     * Builds a one-element JSON array, e.g. isOpen=true gives
     * [{"name":"personal_ads_type","value":"1"}] and false gives value "0"; if a put throws, the
     * exception is printed and tag keeps its initial value.
     */
    private static String getData(boolean isOpen){
        String tag = "";
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name","personal_ads_type");
            jsonObject.put("value",isOpen?"1":"0");
            jsonArray.put(jsonObject);
            tag = jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tag;
    }
}
