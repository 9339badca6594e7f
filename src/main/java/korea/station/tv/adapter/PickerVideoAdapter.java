/*
 * Lists MediaModel entries as R.layout.item_picker_video1 rows, each with a rounded thumbnail, a
 * name and a duration, and keeps at most one row selected. checkPosition holds the selected index.
 * convert colours the texts and sets the R.id.iv_item2 icon from checkPosition. Each row's click
 * handler toggles the selection, rebinds the rows that changed and passes the new selection, or
 * null, to the Listener given through setListener.
 */
package korea.station.tv.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import korea.station.tv.R;
import korea.station.tv.entity.MediaModel;

public class PickerVideoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public interface Listener {
        void updateCheck(MediaModel selectModel);
    }

    /**
     * -1 means no row is selected; no position is ever -1, so no row is highlighted.
     */
    private int checkPosition = -1;

    private final int textView2Color = Color.parseColor("#828282");
    private final int checkColor = Color.parseColor("#FF4E20");

    private Listener mListener;

    public PickerVideoAdapter(List<MediaModel> mediaModelList) {
        super(R.layout.item_picker_video1, mediaModelList);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        ImageView imageView = holder.getView(R.id.iv_item1);
        // CenterCrop runs before RoundedCorners(20), so corners are rounded on the cropped image;
        // the same icon covers loading and failure.
        Glide.with(getContext())
                .load(item.getPath())
                .apply(new RequestOptions()
                        .transform(
                                new CenterCrop(),
                                new RoundedCorners(20)))
                .placeholder(R.mipmap.ic_video)
                .error(R.mipmap.ic_video)
                .into(imageView);
        TextView textView1 = holder.getView(R.id.tv_item1);
        TextView textView2 = holder.getView(R.id.tv_item2);
        textView1.setText(item.getName());
        textView2.setText(item.getDuration());
        // Captured at bind time and used by the click lambda below, so the handler works with this
        // row's index from its last bind.
        final int position = getItemPosition(item);
        if (checkPosition == position) {
            textView1.setTextColor(checkColor);
            textView2.setTextColor(checkColor);
            holder.setImageResource(R.id.iv_item2, R.mipmap.ic_picker_t);
        } else {
            textView1.setTextColor(Color.BLACK);
            textView2.setTextColor(textView2Color);
            holder.setImageResource(R.id.iv_item2, R.mipmap.ic_picker_f);
        }
        // Hides iv_item3 only on the last row, e.g. with 5 items only position 4 hides it.
        holder.setGone(R.id.iv_item3, position == getItemCount() - 1);
        holder.itemView.setOnClickListener(v -> {
            // Clicking the selected row clears the selection and reports null to the listener.
            if (checkPosition == position) {
                checkPosition = -1;
                notifyItemChanged(position);
                if (mListener!=null){
                    mListener.updateCheck(null);
                }
            } else {
                // Both rows are rebound, so the old one loses its highlight, e.g. moving from row
                // 2 to row 5 refreshes rows 2 and 5.
                int oldPosition = checkPosition;
                checkPosition = position;
                notifyItemChanged(oldPosition);
                notifyItemChanged(checkPosition);
                if (mListener!=null){
                    mListener.updateCheck(item);
                }
            }
        });
    }

    /**
     * Returns this for chaining; a null listener is allowed because every call on it is guarded.
     */
    public PickerVideoAdapter setListener(Listener listener) {
        mListener = listener;
        return this;
    }
}
