/*
 * About screen showing a titled top bar with a back button that closes the activity, and the app
 * version.
 */
package korea.station.tv.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import korea.station.tv.BuildConfig;
import korea.station.tv.R;
import korea.station.tv.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void initTopBar() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v->finish());
    }


    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }

    @Override
    protected void init() {
        initTopBar();

        // Prefixes the version name, so version name 1.6 shows as V1.6.
        version.setText("V"+BuildConfig.VERSION_NAME);
    }

}
