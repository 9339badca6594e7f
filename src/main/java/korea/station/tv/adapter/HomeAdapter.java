/*
 * Binds each DataModel to an R.layout.home row by loading its image into R.id.img with Glide, with
 * R.mipmap.quesheng shown as the placeholder while the load runs.
 */
package korea.station.tv.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import korea.station.tv.R;
import korea.station.tv.entity.DataModel;

public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public HomeAdapter(List<DataModel> data) {
        // The list is handed to BaseQuickAdapter, which serves the rows from it.
        super(R.layout.home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.image).placeholder(R.mipmap.quesheng).into((ImageView) helper.findView(R.id.img));
    }
}
