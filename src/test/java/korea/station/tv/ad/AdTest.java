/*
 * Robolectric tests of the ad gates in MainActivity, AdActivity and AdManager, run with ad SDK
 * classes whose loads report no ad. Each test starts from the switch defaults set by
 * TestSupport.resetAds and counts ADCloseEvent posts on the default EventBus. The static switches
 * AdConfig.vacation, AdConfig.adDisable and AdActivity.AdDelay choose which gate runs, and the
 * asserts read the static stamps lastShowDialog and lastWatchVideo. main() keeps every controller
 * it builds so that tearDown destroys it.
 */
package korea.station.tv.ad;

import static korea.station.tv.TestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import korea.station.tv.MainActivity;
import korea.station.tv.R;
import korea.station.tv.TestSupport;
import korea.station.tv.activity.ArticleDetailActivity;
import korea.station.tv.fragment.HomeFrament;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * JUnit builds a new test instance per test method, so the count starts at 0 in each test.
     */
    private final CloseCounter closes = new CloseCounter();
    private final List<ActivityController<MainActivity>> screens = new ArrayList<>();

    public static class CloseCounter {
        int count;

        @Subscribe
        public void onClose(ADCloseEvent event) {
            count++;
        }
    }

    @Before
    public void setUp() {
        // The switches are static and outlive a test, so they go back to their defaults before any
        // screen is built.
        TestSupport.resetAds();
        EventBus.getDefault().register(closes);
    }

    @After
    public void tearDown() {
        // Unregistering keeps a finished test's counter off the shared default bus.
        EventBus.getDefault().unregister(closes);
        screens.forEach(ActivityController::destroy);
    }

    private MainActivity main() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(screen);
        // Draining the main looper runs work that setup posted, so the ad decisions have been made
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /**
     * Clicks R.id.shouye in every HomeFrament, drains the looper and returns the class of the next
     * started activity; it throws if nothing was started.
     */
    private static String tapFeatured(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFrament) fragment.getView().findViewById(R.id.shouye).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return nextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void holidayModeShowsTheVideoOncePerProcessAndEveryGateGoesOn() {
        AdConfig.vacation = AdConfig.VACATION_HOLIDAY;
        MainActivity main = main();
        // The first tap in holiday mode is expected to open the article, clear onlyOneVideo and
        // post one close event even though no video loads.
        assertEquals(ArticleDetailActivity.class.getName(), tapFeatured(main));
        assertFalse(AdActivity.onlyOneVideo);
        assertEquals(1, closes.count);
        assertEquals(ArticleDetailActivity.class.getName(), tapFeatured(main));
        assertEquals(2, closes.count);

        // With onlyOneVideo set again, a flag still true after the tap shows the video gate did
        // not run in this mode.
        AdConfig.vacation = AdConfig.VACATION_OFF_WORK;
        AdActivity.onlyOneVideo = true;
        assertEquals("huawei skips the video", ArticleDetailActivity.class.getName(), tapFeatured(main));
        assertTrue(AdActivity.onlyOneVideo);
    }

    @Test
    public void dialogAndBannerRoundsAreSpacedByAdDelayAndFollowTheMode() {
        assertTrue("off work: dialog asked", main().isShowDialog);
        long first = AdActivity.lastShowDialog;
        assertTrue(first > 0);
        // Moving the stamp back 1000 ms leaves about 1000 ms elapsed, below the 3600000 ms delay,
        // so the next round is skipped and the stamp stays at first - 1000; with AdDelay 0 any
        // elapsed time is enough and the stamp is renewed.
        AdActivity.lastShowDialog = first - 1000;
        main();
        assertEquals(first - 1000, AdActivity.lastShowDialog);
        AdActivity.AdDelay = 0;
        main();
        assertTrue(AdActivity.lastShowDialog >= first);
        AdConfig.vacation = AdConfig.VACATION_WORKING;
        assertFalse("working: no dialog", main().isShowDialog);
        AdConfig.vacation = AdConfig.VACATION_OFF_WORK_NOPOPAD;
        assertFalse("huawei off work without pop-ups", main().isShowDialog);
        AdConfig.vacation = AdConfig.VACATION_OFF_WORK;

        // With adDisable set the round does not run at all, so the zeroed stamp stays 0.
        AdActivity.lastShowDialog = 0;
        AdConfig.adDisable = true;
        main();
        assertEquals(0, AdActivity.lastShowDialog);
    }

    @Test
    public void publicCallsEndInTheCloseEventAndIntervalAsksFirst() {
        MainActivity main = main();
        AdManager manager = AdManager.getInstance().setActivity(main);
        // The video load fails, yet the call still ends in exactly one close event.
        manager.showVideoAdEveryTime();
        assertEquals(1, closes.count);

        manager.showVideoAdInterval();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("观看广告可以解锁所有功能哦！", shadowOf(ask).getMessage().toString());
        // Declining leaves both the close count and lastWatchVideo unchanged; the idle calls run
        // work posted by the button clicks.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closes.count);
        assertEquals(0, AdActivity.lastWatchVideo);
        manager.showVideoAdInterval();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdActivity.lastWatchVideo > 0);
        assertEquals(2, closes.count);

        FrameLayout container = new FrameLayout(main);
        manager.showBannerMiddle(container);
        manager.loadExpressAd(container);
        // No banner or feed ad loads, so nothing is added to the container.
        assertEquals(0, container.getChildCount());

        manager.destory();
        // After destory, getInstance gives a new manager.
        assertNotSame(manager, AdManager.getInstance());
        // The reset keeps the earlier dialog from being read as new; with ads disabled no dialog
        // is asked, but a close event is still posted.
        ShadowAlertDialog.reset();
        AdConfig.adDisable = true;
        AdManager.getInstance().showVideoAdInterval();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(3, closes.count);
    }

    @Test
    public void bannersAndFeedSkipAnEmptyLoadAndAMissingHandle() throws Exception {
        MainActivity main = main();
        AdManager manager = AdManager.getInstance().setActivity(main);
        // The private handle is swapped by reflection for a subclass whose banner load reports an
        // empty list; its other loads still report no ad.
        Field handle = AdManager.class.getDeclaredField("mTTAdNative");
        handle.setAccessible(true);
        handle.set(manager, new TTAdNative() {
            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                listener.onNativeExpressAdLoad(new ArrayList<>());
            }
        });
        FrameLayout container = new FrameLayout(main);
        manager.showBannerBottom(container);
        // The test passes when an empty list is handled without throwing.
        manager.showBannerMiddle(container);

        // A null handle must make all three calls return without throwing and add nothing.
        handle.set(manager, null);
        manager.showBannerBottom(container);
        manager.showBannerMiddle(container);
        manager.loadExpressAd(container);
        assertEquals(0, container.getChildCount());
    }
}
