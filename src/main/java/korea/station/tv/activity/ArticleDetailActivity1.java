/*
 * Detail screen for an ArticleModel1 passed as a serializable intent extra: name becomes the top
 * bar title, the url field is shown as body text, and img is loaded into the image view with
 * Glide. A back button closes the screen and two banner ads are requested.
 */
package korea.station.tv.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import korea.station.tv.R;
import korea.station.tv.ad.AdActivity;
import korea.station.tv.entity.ArticleModel1;

public class ArticleDetailActivity1 extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * Uses the same extra key, model, that init reads back.
     */
    public static void showDetail(Context context, ArticleModel1 article) {
        Intent intent = new Intent(context, ArticleDetailActivity1.class);
        intent.putExtra("model", article);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tab2_ui;
    }

    @Override
    protected void init() {
        ArticleModel1 article = (ArticleModel1) getIntent().getSerializableExtra("model");
        topbar.setTitle(article.name);
        content.setText(article.url);
        // Glide.with(this) ties the load to this activity's lifecycle, so it is cancelled when the
        // activity is destroyed.
        Glide.with(this).load(article.img).into(img);

        topbar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v->finish());

        showSecondPageAd_TwoBanner(bannerView,findViewById(R.id.bannerView2));
    }
}
