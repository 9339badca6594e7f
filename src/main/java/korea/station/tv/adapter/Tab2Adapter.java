/*
 * Binds each VideoModel to an R.layout.tab2 row: Glide loads img into R.id.img with
 * R.mipmap.quesheng as the placeholder, and title and jieshao fill the R.id.name and R.id.jieshao
 * text views.
 */
package korea.station.tv.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import korea.station.tv.R;
import korea.station.tv.entity.VideoModel;

public class Tab2Adapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public Tab2Adapter(List<VideoModel> data) {
        super(R.layout.tab2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        // VideoModel's image field is img, while DataModel's is image.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.quesheng).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.name,item.title);
        helper.setText(R.id.jieshao,item.jieshao);
    }
}
