/*
 * Binds each PeiModel to an R.layout.tab3 row, showing only its img loaded by Glide into R.id.img,
 * with R.mipmap.quesheng as the placeholder during the load.
 */
package korea.station.tv.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import korea.station.tv.R;
import korea.station.tv.entity.PeiModel;

public class Tab3Adapter extends BaseQuickAdapter<PeiModel, BaseViewHolder> {

    public Tab3Adapter(List<PeiModel> data) {
        super(R.layout.tab3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeiModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.quesheng).into((ImageView) helper.findView(R.id.img));
    }
}
