package korea.station.tv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import korea.station.tv.ad.AdActivity;
import korea.station.tv.ad.AdConfig;
import korea.station.tv.util.RxHttpManager;

import org.robolectric.RuntimeEnvironment;

/** What the tests share: the config server on this machine, waiting, and the ad switches' defaults. */
public final class TestSupport {

    /** Starts the config-server replacement on a free port with this data and points the app at it. */
    public static HttpServer startServer(Path data) throws Exception {
        HttpServer server = ConfigServer.start(0, data);
        System.setProperty(RxHttpManager.SERVER_SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
        RxHttpManager.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Runs the main looper, its clock included, until the condition holds; 20 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    public static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The ad switches as a fresh process has them. */
    public static void resetAds() {
        AdConfig.adDisable = false;
        AdConfig.isShowSplashAd = true;
        AdConfig.vacation = AdConfig.VACATION_OFF_WORK;
        AdConfig.setAdAppId("YOUR_AD_APP_ID");
        AdConfig.setSplashCodeId("YOUR_SPLASH_CODE_ID");
        AdActivity.AdDelay = 3600000;
        AdActivity.onlyOneVideo = true;
        AdActivity.lastShowDialog = 0;
        AdActivity.lastWatchVideo = 0;
        AdActivity.curVideoClass = null;
    }
}
