/*
 * Robolectric tests of MainActivity's four-tab screen. Each test drives one ViewPager page or the
 * tab bar and checks what is shown and which intents clicks start. setUp resets ad state, builds
 * the activity through its lifecycle and drains the main looper, so posted setup work has run
 * before any view is inspected; tearDown destroys the activity. The helpers select a page and
 * return its fragment's view, and force a fixed layout on RecyclerViews so view holders exist
 * without a window. Others click a row and return the next started intent, collect QMUITabViews,
 * and send a synthetic tap.
 */
package korea.station.tv;

import static korea.station.tv.TestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import korea.station.tv.activity.AboutActivity;
import korea.station.tv.activity.ArticleDetailActivity;
import korea.station.tv.activity.FeedbackActivity;
import korea.station.tv.activity.PickerVideoActivity;
import korea.station.tv.activity.PrivacyActivity;
import korea.station.tv.activity.SimplePlayer;
import korea.station.tv.entity.DataModel;
import korea.station.tv.entity.PeiModel;
import korea.station.tv.entity.StopEvent;
import korea.station.tv.entity.VideoModel;
import korea.station.tv.fragment.HomeFrament;
import korea.station.tv.fragment.SettingFragment;
import korea.station.tv.fragment.Tab2Frament;
import korea.station.tv.fragment.Tab3Frament;
import korea.station.tv.util.SQLdm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Kept so tearDown can destroy the activity; main is the activity it built.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;

    /**
     * Counts StopEvent posts for as long as it is registered on the default EventBus.
     */
    public static class StopCounter {
        int count;

        @Subscribe
        public void onStop(StopEvent event) {
            count++;
        }
    }

    @Before
    public void setUp() {
        TestSupport.resetAds();
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        // Runs the work the activity posted during setup, so fragments and lists are in place
        // before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        screen.destroy();
    }

    /**
     * Switches the pager without smooth scrolling and drains the looper so the page's fragment is
     * attached. It then returns the view of the first attached fragment of the requested type, and
     * throws if none is attached.
     */
    private View page(int index, Class<? extends Fragment> type) {
        main.viewPager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(type + " not shown");
    }

    private static RecyclerView list(View page, int id) {
        RecyclerView list = page.findViewById(id);
        // Measures and lays out the list at 1080 by 4000 px so the layout manager creates view
        // holders; without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static Intent clickRow(RecyclerView list, int position) {
        // scrollToPosition only requests a layout, so the list is laid out again to create the
        // holder for that position before it is clicked.
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent started by the click, read after the looper has run the click's work.
        return nextStartedActivity();
    }

    /**
     * Depth-first walk that appends QMUITabViews in child order; the tab test relies on index i of
     * the result being tab i.
     */
    private static void findTabs(View view, List<QMUITabView> out) {
        if (view instanceof QMUITabView) out.add((QMUITabView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findTabs(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * A down and an up 50 ms apart at (5, 5), then the looper clock is advanced one second so work
     * delayed after the tap also runs.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void fourTabsSwitchPagesAndAllButTheDubbingTabPostStop() {
        QMUITabSegment tabs = main.tabSegment;
        assertEquals(4, tabs.getTabCount());
        assertEquals("首页", tabs.getTab(0).getText().toString());
        assertEquals("我的", tabs.getTab(3).getText().toString());
        List<QMUITabView> views = new ArrayList<>();
        findTabs(tabs, views);
        StopCounter counter = new StopCounter();
        // The finally below unregisters the counter even when an assertion fails, so it does not
        // stay on the shared default bus for later tests.
        EventBus.getDefault().register(counter);
        try {
            // Tab 2 must switch the pager without posting StopEvent, while tab 3 must post exactly
            // one.
            tap(views.get(2));
            assertEquals(0, counter.count);
            assertEquals(2, main.viewPager.getCurrentItem());
            tap(views.get(3));
            assertEquals(1, counter.count);
            assertEquals(3, main.viewPager.getCurrentItem());
        } finally {
            EventBus.getDefault().unregister(counter);
        }
    }

    @Test
    public void homeShowsTheDatabaseRowsAndOpensArticles() {
        List<DataModel> rows = SQLdm.queryData();
        // At least 50 rows are needed. Per the assertions below, the shouye view opens row 4, list
        // shows 15 rows starting at row 5, and list1 shows 30 rows starting at row 20, ending at
        // row 49. For example, list1 position 2 opens row 22.
        assertTrue(rows.size() >= 50);
        View home = page(0, HomeFrament.class);
        assertEquals(15, list(home, R.id.list).getAdapter().getItemCount());
        RecyclerView list1 = list(home, R.id.list1);
        assertEquals(30, list1.getAdapter().getItemCount());

        home.findViewById(R.id.shouye).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent article = nextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(rows.get(4).title, ((DataModel) article.getSerializableExtra("model")).title);
        assertEquals(rows.get(22).title, ((DataModel) clickRow(list1, 2).getSerializableExtra("model")).title);
        assertEquals(rows.get(5).title, ((DataModel) clickRow(list(home, R.id.list), 0).getSerializableExtra("model")).title);
    }

    @Test
    public void videoTabPlaysTheFeaturedDramaAndTheGridsDramas() {
        View tab2 = page(1, Tab2Frament.class);
        RecyclerView grid = list(tab2, R.id.list);
        // Ten dramas in a two-column grid. Grid position 3 must match index 3 of
        // VideoModel.getData().
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        Intent play = clickRow(grid, 3);
        VideoModel drama = VideoModel.getData().get(3);
        assertEquals(SimplePlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(drama.title, play.getStringExtra("title"));
        // The video URL travels in the rawId extra.
        assertEquals(drama.url, play.getStringExtra("rawId"));

        // The bai view is a fixed featured entry; only the title it sends is checked.
        tab2.findViewById(R.id.bai).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("来自星星的你", nextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void dubbingTabOpensThePickerWithTheClipsAudio() {
        View tab3 = page(2, Tab3Frament.class);
        // list holds 5 entries and list1 holds 10. Rows of list1 map to PeiModel.getDiEr() and
        // rows of list map to PeiModel.getData() at the same index. Each click passes the audio
        // URL as yinping, with flag 13.
        assertEquals(5, list(tab3, R.id.list).getAdapter().getItemCount());
        RecyclerView list1 = list(tab3, R.id.list1);
        assertEquals(10, list1.getAdapter().getItemCount());

        Intent picker = clickRow(list1, 1);
        assertEquals(PickerVideoActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(13, picker.getIntExtra("flag", -1));
        assertEquals(PeiModel.getDiEr().get(1).url, picker.getStringExtra("yinping"));
        assertEquals(PeiModel.getData().get(0).url, clickRow(list(tab3, R.id.list), 0).getStringExtra("yinping"));
    }

    @Test
    public void settingsRowsOpenTheirScreensAndTheAdsSwitchIsHiddenOnHuawei() {
        // The ad notice switch starts GONE, yet it still handles the clicks made on it below.
        View settings = page(3, SettingFragment.class);
        View notice = settings.findViewById(R.id.qib_user_notice);
        assertEquals(View.GONE, notice.getVisibility());
        // Each row click is followed by a looper drain and one read of the next started intent, so
        // opened stays in row order. The null check afterwards shows that nothing else was
        // started.
        int[] rows = {R.id.layoutPrivacy, R.id.policy, R.id.feedback, R.id.about};
        List<Intent> opened = new ArrayList<>();
        for (int row : rows) {
            settings.findViewById(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            opened.add(nextStartedActivity());
        }
        // Both policy rows open PrivacyActivity and differ only in the type extra.
        assertEquals(PrivacyActivity.ShowPolicy, opened.get(0).getIntExtra("type", -1));
        assertEquals(PrivacyActivity.ShowUserAgreement, opened.get(1).getIntExtra("type", -1));
        assertEquals(FeedbackActivity.class.getName(), opened.get(2).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), opened.get(3).getComponent().getClassName());
        assertNull(nextStartedActivity());

        // The first click turns isOpen in the ADNotice preferences off; it is checked with a
        // default of true so a missing key cannot pass. The second click turns it back on and is
        // checked with a default of false.
        notice.performClick();
        assertTrue(!main.getSharedPreferences("ADNotice", 0).getBoolean("isOpen", true));
        shadowOf(Looper.getMainLooper()).idle();
        notice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSharedPreferences("ADNotice", 0).getBoolean("isOpen", false));
    }
}
