/*
 * Robolectric tests that start LauncherActivity against a local HTTP server and check how its
 * configuration answer is mapped into AdConfig and AdActivity before the launcher hands over to
 * MainActivity. Each test builds a server in one of three ways: from the fixed ConfigServer data
 * set, from properties text written to a temp file, or by hand. It stores that server in the
 * server field so tearDown can stop it. Ad settings are static, so setUp resets them before each
 * test, and the close-ad test resets them again between its two launches.
 */
package korea.station.tv;

import static korea.station.tv.TestSupport.nextStartedActivity;
import static korea.station.tv.TestSupport.startServer;
import static korea.station.tv.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import korea.station.tv.activity.LauncherActivity;
import korea.station.tv.ad.AdActivity;
import korea.station.tv.ad.AdConfig;
import korea.station.tv.util.RxHttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Every test must assign this before it ends, because tearDown stops it unconditionally.
     */
    private HttpServer server;
    /**
     * Written inside the waitFor condition, so the assertion after the wait can read the intent
     * that was found.
     */
    private Intent next;

    @Before
    public void setUp() {
        TestSupport.resetAds();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Runs LauncherActivity through its lifecycle, waits until it has started another activity,
     * and asserts that the target is MainActivity. Every test uses this as its launch step.
     */
    private void launchToMain() throws InterruptedException {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        waitFor(() -> (next = nextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Each line of answers maps a request path, such as queryConfigByKey/korea.station.tv, to the
     * JSON body served for it. The text is stored in a temp .properties file that backs the
     * server.
     */
    private void serve(String answers) throws Exception {
        Path data = Files.createTempFile("config", ".properties");
        Files.writeString(data, answers);
        server = startServer(data);
    }

    @Test
    public void launchAppliesTheServersConfigAndOpensMain() throws Exception {
        server = startServer(ConfigServer.DATA);
        launchToMain();
        // With the bundled data set the SDK initialises, ads stay on, the mode is off-work, and
        // the ad delay is one hour: 60 * 60 * 1000 = 3,600,000 ms.
        assertTrue(TTAdSdk.isInitSuccess());
        assertFalse(AdConfig.adDisable);
        assertEquals(AdConfig.VACATION_OFF_WORK, AdConfig.vacation);
        assertEquals(60 * 60 * 1000, AdActivity.AdDelay);
    }

    @Test
    public void firstConfigMapsAdIdsModeDelayAndTheSplashRule() throws Exception {
        // A placeholder id, so the assertion below proves that the served appName 777 replaced it.
        AdConfig.setAdAppId("1");
        serve("queryConfigByKey/korea.station.tv={\"code\":200,\"closeAd\":0,\"vacation\":1,\"obj\":{\"appName\":\"777\","
                + "\"huawei\":\"s1\",\"vivo\":\"v1\",\"xiaomi\":\"d1\",\"oppo\":\"b1\",\"three\":\"f1\",\"adMode\":\"2\","
                + "\"adDelay\":\"5\",\"zol\":\"on\"}}\n");
        launchToMain();
        assertEquals("777", AdConfig.getAdAppId());
        assertEquals("s1", AdConfig.getSplashCodeId());
        assertEquals("v1", AdConfig.getVideoCodeId());
        assertEquals("d1", AdConfig.getDialogCodeId());
        assertEquals("b1", AdConfig.getBannerCodeId());
        assertEquals("f1", AdConfig.getFeedCodeId());
        assertEquals(AdConfig.VACATION_HOLIDAY, AdConfig.vacation);
        // adDelay is read as minutes: "5" becomes 5 * 60 * 1000 = 300,000 ms. vacation 1 maps to
        // VACATION_HOLIDAY.
        assertEquals(5 * 60 * 1000, AdActivity.AdDelay);
        assertFalse("zol set: no splash on huawei", AdConfig.isShowSplashAd);
    }

    @Test
    public void closeAdAndTheReviewVersionTurnAdsOff() throws Exception {
        // The served keys review and closed match the ids set before each of the two launches.
        AdConfig.setAdAppId("review");
        serve("queryConfigByKey/review={\"code\":200,\"closeAd\":0,\"vacation\":3,\"obj\":{\"status\":\"0\",\"huawei\":\"1.6\"}}\n"
                + "queryConfigByKey/closed={\"code\":0,\"closeAd\":1}\n");
        launchToMain();
        // closeAd is 0 in this answer, yet ads end up disabled, so the obj entries drive this
        // case. vacation 3 maps to VACATION_OFF_WORK_NOSPLASHAD.
        assertTrue(AdConfig.adDisable);
        assertEquals(AdConfig.VACATION_OFF_WORK_NOSPLASHAD, AdConfig.vacation);
        assertFalse("vacation 3 without zol: no splash on huawei", AdConfig.isShowSplashAd);

        // Without this reset, adDisable would still be true from the first launch and would hide
        // whether the closed answer disables ads on its own.
        TestSupport.resetAds();
        AdConfig.setAdAppId("closed");
        launchToMain();
        // code 0 with closeAd 1 disables ads as well.
        assertTrue(AdConfig.adDisable);
    }

    @Test
    public void serverErrorsAreTriedTwiceMoreThenMainOpens() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 on loopback lets the system pick a free port. Every request is counted and
        // answered with status 500 and no body (length -1).
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // Points RxHttpManager at this failing server through the system property, then calls init
        // before launching.
        System.setProperty(RxHttpManager.SERVER_SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
        RxHttpManager.init(RuntimeEnvironment.getApplication());
        launchToMain();
        // A first attempt plus two retries makes 3 requests, and launchToMain above has shown that
        // MainActivity still opens after all of them fail.
        assertEquals(3, requests.get());
    }
}
