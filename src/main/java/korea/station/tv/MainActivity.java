/*
 * Main screen: a four-tab bottom bar driving a non-swipeable pager of four fragments, plus a
 * banner ad and, in holiday mode, a full-screen video ad. init builds the tabs first, then builds
 * the pages and links the tab segment to the pager, and finally requests ads. Clicking any tab
 * except the third posts a StopEvent on the default EventBus.
 */
package korea.station.tv;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import java.util.ArrayList;
import java.util.List;

import korea.station.tv.ad.AdActivity;
import korea.station.tv.ad.AdConfig;
import korea.station.tv.ad.AdManager;
import korea.station.tv.base.BaseFragment;
import korea.station.tv.entity.StopEvent;
import korea.station.tv.fragment.HomeFrament;
import korea.station.tv.fragment.SettingFragment;
import korea.station.tv.fragment.Tab2Frament;
import korea.station.tv.fragment.Tab3Frament;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }
    /**
     * Fragments in tab order; index i of this list is the page shown for tab i.
     */
    private ArrayList<BaseFragment> mPages;

    @Override
    protected void init() {
        // Replaces the default window transition with a fade for this activity's entry.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs are added before initPages links the segment to the pager, so the linked segment
        // already holds all four tabs.
        initTabs();
        initPages();
        showDialogAd();
    }

    private void showDialogAd() {
        if (AdConfig.adDisable)return;
        // The full-screen video loads only in holiday mode. The banner below is shown
        // either way, unless ads are disabled.
        if (AdConfig.vacation==AdConfig.VACATION_HOLIDAY)AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        showSecondPage_OneBanner(bannerView);
    }

    private void initTabs() {
        // One builder is reused for all four tabs; the bold typeface, 8sp text size and fixed icon
        // colors set here carry into each build call, and each tab then only swaps its drawables
        // and label.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f).setTextSize(QMUIDisplayHelper.sp2px(this, 8), QMUIDisplayHelper.sp2px(this, 8)).setDynamicChangeIconColor(false);
        QMUITab tab0 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor)).setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel)).setText("首页").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        QMUITab tab1 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor)).setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel)).setText("视频").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        QMUITab tab2 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor)).setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel)).setText("配音").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        QMUITab tab3 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor)).setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel)).setText("我的").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        tabSegment.addTab(tab0);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        // Refreshes the segment so the four added tabs are laid out.
        tabSegment.notifyDataChanged();

    }


    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new HomeFrament());
        mPages.add(new Tab2Frament());
        mPages.add(new Tab3Frament());
        mPages.add(new SettingFragment());
        // The adapter keeps this same list, so the page count is 4 and page order must match the
        // tab order from initTabs.
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), mPages));
        // With swiping off, the page changes only through tab clicks, which is where the StopEvent
        // check below runs.
        viewPager.setSwipeable(false);
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setOnTabClickListener(new QMUIBasicTabSegment.OnTabClickListener() {
            @Override
            public boolean onTabClick(QMUITabView qmuiTabView, int i) {
                // Index 2 is the third tab; clicks on indexes 0, 1 and 3 post a StopEvent before
                // the page switches.
                if (i != 2) {
                    EventBus.getDefault().post(new StopEvent());
                }
                // Returning false leaves the click unconsumed, so the segment still selects the
                // tab and moves the pager.
                return false;
            }
        });
    }

    /**
     * Serves the pre-built fragments by position instead of creating new ones in getItem.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
