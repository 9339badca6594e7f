/*
 * Shows two lists of PeiModel clips, a horizontal row and a two-column grid, plus a feed ad. A tap
 * in either list stores the clip in model and calls showVideoAd. fragmentAdClose then opens
 * PickerVideoActivity for the stored clip and clears it. Both lists share model, so the latest tap
 * wins.
 */
package korea.station.tv.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import korea.station.tv.R;
import korea.station.tv.activity.PickerVideoActivity;
import korea.station.tv.ad.AdFragment;
import korea.station.tv.adapter.Tab3Adapter;
import korea.station.tv.adapter.Tab3Adapter1;
import korea.station.tv.entity.PeiModel;

/**
 * Dubbing clips as images. A tap goes through showVideoAd, and the video picker opens for the
 * chosen clip once the ad closes.
 */
public class Tab3Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    /**
     * Set by a tap and read once by fragmentAdClose; null means no clip is waiting for the picker.
     */
    private PeiModel model;

    @Override
    protected void init() {
        Tab3Adapter tab3Adapter = new Tab3Adapter(PeiModel.getData());
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(tab3Adapter);
        tab3Adapter.setOnItemClickListener((adapter, view, position) -> {
            model = tab3Adapter.getItem(position);
            showVideoAd();
        });
        Tab3Adapter1 tab3Adapter1 = new Tab3Adapter1(PeiModel.getDiEr());
        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list1.setAdapter(tab3Adapter1);
        tab3Adapter1.setOnItemClickListener((adapter, view, position) -> {
            model = tab3Adapter1.getItem(position);
            showVideoAd();
        });
        showFeedAd(flFeed);
    }

    @Override
    protected void fragmentAdClose() {
        // post runs the start on the main thread through the list's queue. Clearing model
        // afterwards means an ad close with no tap before it opens nothing.
        list.post(() -> {
            if (model != null) {
                PickerVideoActivity.Companion.start(getContext(), 13, "配音", model.url);
            }
            model = null;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }
}
