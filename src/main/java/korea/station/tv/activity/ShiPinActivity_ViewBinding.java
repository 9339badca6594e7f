/*
 * Wires the four views of ShiPinActivity into its bound fields and clears them again. The
 * constructor looks each id up under source, which is the window's decor view by default, and
 * assigns the result to the matching field. unbind nulls the fields and may run only once.
 */
package korea.station.tv.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import korea.station.tv.R;

public class ShiPinActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ShiPinActivity target;

  public ShiPinActivity_ViewBinding(ShiPinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShiPinActivity_ViewBinding(ShiPinActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here with the quoted field name in the
    // message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.daochu = Utils.findRequiredViewAsType(source, R.id.daochu, "field 'daochu'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ShiPinActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.videoView = null;
    target.daochu = null;
    target.bannerView = null;
  }
}
