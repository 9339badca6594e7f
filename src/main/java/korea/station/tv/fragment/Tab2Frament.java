/*
 * Fragment that shows one fixed featured title with a play button, and a two-column grid from
 * VideoModel.getData. The play button and a grid tap each store a VideoModel in videoModel and
 * call showVideoAd. When the AdFragment hook fragmentAdClose runs, it posts SimplePlayer.playVideo
 * with that model's title and url. All text and images for the featured title are literals in
 * init.
 */
package korea.station.tv.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import korea.station.tv.R;
import korea.station.tv.activity.SimplePlayer;
import korea.station.tv.ad.AdFragment;
import korea.station.tv.adapter.Tab2Adapter;
import korea.station.tv.entity.VideoModel;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.shouye)
    ImageView shouye;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.jieshao)
    TextView jieshao;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.bai)
    ImageView bo;
    private Tab2Adapter tab2Adapter;
    /**
     * The last chosen video, set by either the play button or the grid; it stays null until the
     * first tap.
     */
    private VideoModel videoModel;


    @Override
    protected void init() {
        // The header and the thumbnail load the same fixed image address, and quesheng is shown
        // while each one loads.
        Glide.with(getContext())
                .load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F201501%2F12%2F20150112085314_Tjyfr.jpeg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1690290806&t=")
                .placeholder(R.mipmap.quesheng)
                .into(shouye);
        Glide.with(getContext())
                .load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F201501%2F12%2F20150112085314_Tjyfr.jpeg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1690290806&t=")
                .placeholder(R.mipmap.quesheng)
                .into(img);
        // The title and description are fixed strings rather than values read from data.
        name.setText("来自星星的你");
        jieshao.setText("该剧讲述了从外星来到朝鲜时代至400年后的现代的神秘男人都敏俊（金秀贤饰），与身为国民顶级女演员的千颂伊（全智贤饰）陷入爱情的过程，不同星球的两人消除彼此之间的误解，克服危险追寻真爱的浪漫爱情故事。");

        bo.setOnClickListener(v -> {
            // A new VideoModel built from fixed strings on each tap; its title and url are what
            // fragmentAdClose passes to the player.
            videoModel = new VideoModel("","来自星星的你","","https://vd3.bdstatic.com/mda-ikqn82tqhhwfcjq3/sc/mda-ikqn82tqhhwfcjq3.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1688745677-0-0-aca5cf5081361f3bd6171c9e5104c5fc&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=1877184020&vid=13905333574395731221&abtest=110930_1&klogid=1877184020");
            showVideoAd();
        });
        // Each item fills one cell of a grid two columns wide.
        tab2Adapter=new Tab2Adapter(VideoModel.getData());
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.setAdapter(tab2Adapter);
        tab2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // getItem on the generic adapter is untyped, so it is cast back to the VideoModel
                // the adapter was built with.
                videoModel = (VideoModel) adapter.getItem(position);
                showVideoAd();
            }
        });



        showFeedAd(flFeed);
    }

    @Override
    protected void fragmentAdClose() {
        // Playback is posted to the UI queue and skipped while nothing has been chosen.
        list.post(() -> {
            if (videoModel != null) {
                SimplePlayer.playVideo(getContext(), videoModel.title, videoModel.url);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }


}
