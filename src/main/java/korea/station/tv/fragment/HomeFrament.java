/*
 * Home screen fragment that fills a header image and two lists from SQLdm.queryData rows, and
 * opens a row only after a video-ad step. A tap on the header, a horizontal-list item or a
 * vertical-list item stores that row in model and calls showVideoAd. When the AdFragment hook
 * fragmentAdClose runs, the stored row is opened in ArticleDetailActivity and then cleared. Row 4
 * feeds the header, rows 5 to 19 feed HomeAdapter and rows 20 to 49 feed HomeAdapter1; rows 0 to 3
 * are not shown.
 */
package korea.station.tv.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.List;

import korea.station.tv.R;
import korea.station.tv.activity.ArticleDetailActivity;
import korea.station.tv.ad.AdFragment;
import korea.station.tv.adapter.HomeAdapter;
import korea.station.tv.adapter.HomeAdapter1;
import korea.station.tv.entity.DataModel;
import korea.station.tv.util.SQLdm;

public class HomeFrament extends AdFragment {

    @BindView(R.id.shouye)
    ImageView shouye;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.list1)
    RecyclerView list1;
    private HomeAdapter homeAdapter;
    /**
     * Holds the row chosen by the last tap until fragmentAdClose consumes it; a second tap before
     * then overwrites it.
     */
    private DataModel model;
    private HomeAdapter1 homeAdapter1;


    @Override
    protected void init() {
        // Needs at least 50 rows. Index 4 and subList(5, 50) each throw
        // IndexOutOfBoundsException on a shorter list.
        List<DataModel> arrayList = SQLdm.queryData();
        Glide.with(getContext())
                .load(arrayList.get(4).image)
                .placeholder(R.mipmap.quesheng)
                .into(shouye);
        shouye.setOnClickListener(v -> {
            // The header always opens row 4, the same row whose image it shows.
            model = arrayList.get(4);
            showVideoAd();
        });

        // The end index is exclusive, so this is a view of rows 5 to 19, 15 items.
        homeAdapter = new HomeAdapter(arrayList.subList(5, 20));
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener((adapter, view, position) -> {
            model = homeAdapter.getItem(position);
            showVideoAd();
        });
        // Rows 20 to 49, 30 items, laid out vertically.
        homeAdapter1 = new HomeAdapter1(arrayList.subList(20, 50));
        list1.setLayoutManager(new LinearLayoutManager(getContext()));
        list1.setAdapter(homeAdapter1);
        homeAdapter1.setOnItemClickListener((adapter, view, position) -> {
            model = homeAdapter1.getItem(position);
            showVideoAd();
        });
        showFeedAd(flFeed);
    }


    @Override
    protected void fragmentAdClose() {
        // Posting runs the navigation on the UI thread after the current callback has returned.
        list.post(() -> {
            if (model != null) {
                ArticleDetailActivity.showDetail(getContext(), model);
            }
            // Clearing model means a repeated close callback without a new tap opens nothing.
            model = null;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }


}
