/*
 * Shows an article passed in as a serialized DataModel: the title goes into the top bar, and the
 * HTML content is reworked on a worker thread and then loaded into a web view. Image tags lose
 * their inline style and are set to full width with auto height, and links lose their href. Two
 * banner ads are requested once loading starts.
 */
package korea.station.tv.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import korea.station.tv.R;
import korea.station.tv.ad.AdActivity;
import korea.station.tv.entity.DataModel;
import korea.station.tv.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * Passes the model as a serializable extra under the key model, the same key init reads back.
     */
    public static void showDetail(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Expects the extra set by showDetail; started without it, model is null and the title
        // line throws.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);
        getArticle(model.content);

        showSecondPageAd_TwoBanner(bannerView,findViewById(R.id.bannerView2));
    }

    private void getArticle(String contentStr) {
        showLoading("加载中...");
        // Jsoup parsing runs off the main thread; the result is handed back through topBar.post
        // because the web view may only be touched on the UI thread.
        new Thread() {
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(contentStr);
                    List<Element> imgList = doc.getElementsByTag("img");
                    for (Element element : imgList) {
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    List<Element> emList = doc.getElementsByTag("a");
                    for (Element element : emList) {
                        element.removeAttr("href");
                    }
                    final String finalResult = doc.toString();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative image or link paths in the HTML have
                            // no base to resolve against.
                            webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
