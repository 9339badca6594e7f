/*
 * Binds each DataModel to an R.layout.home1 row: Glide loads its image into R.id.img with
 * R.mipmap.quesheng as the placeholder, and title and zhuyan go into the R.id.name and R.id.zhuyan
 * text views.
 */
package korea.station.tv.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import korea.station.tv.R;
import korea.station.tv.entity.DataModel;

public class HomeAdapter1 extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public HomeAdapter1(List<DataModel> data) {
        super(R.layout.home1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.image).placeholder(R.mipmap.quesheng).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.name,item.title);
        helper.setText(R.id.zhuyan,item.zhuyan);
    }
}
