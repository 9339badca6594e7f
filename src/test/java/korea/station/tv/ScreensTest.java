/*
 * Robolectric tests of the secondary screens: the two article detail pages, the privacy and user
 * agreement page, feedback, and about. open() builds any activity from an intent retargeted at its
 * class, title() reads the QMUI top bar title, and back() clicks the bar's back item. The policy
 * test runs against a served data set, an empty data set and a closed port, which covers both the
 * server source and the bundled-asset fallback.
 */
package korea.station.tv;

import static korea.station.tv.TestSupport.startServer;
import static korea.station.tv.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import korea.station.tv.activity.AboutActivity;
import korea.station.tv.activity.ArticleDetailActivity;
import korea.station.tv.activity.ArticleDetailActivity1;
import korea.station.tv.activity.FeedbackActivity;
import korea.station.tv.activity.PrivacyActivity;
import korea.station.tv.entity.ArticleModel1;
import korea.station.tv.entity.DataModel;
import korea.station.tv.util.RxHttpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * setClass replaces any component on the intent, so callers pass only the extras.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    /**
     * Clicks the QMUI top bar's back item, so the test covers that button's click handler rather
     * than onBackPressed.
     */
    private static void back(Activity activity) {
        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
    }

    @Test
    public void articleShowsItsHtmlWithImagesFittedAndLinksDead() throws Exception {
        DataModel model = new DataModel();
        model.title = "信号";
        // The img carries an inline width style and the link an href. The page must drop both,
        // give the image width 100% and height auto, and keep the link text in a bare a tag.
        model.content = "<p><img src=\"a.jpg\" style=\"width:640px\">剧情<a href=\"https://example.org/x\">专题页</a></p>";
        ArticleDetailActivity article = open(ArticleDetailActivity.class, new Intent().putExtra("model", model));
        assertEquals("信号", title(article));
        ShadowWebView web = shadowOf((WebView) article.findViewById(R.id.webView));
        // The article HTML is loaded with loadDataWithBaseURL; the test polls until that call has
        // been recorded.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<img src=\"a.jpg\" width=\"100%\" height=\"auto\">"));
        assertTrue(html, html.contains("<a>专题页</a>"));
        assertFalse(html.contains("href") || html.contains("style"));
        back(article);
        assertTrue(article.isFinishing());
    }

    @Test
    public void articleOneShowsNameImageAndText() throws Exception {
        File picture = File.createTempFile("drama", ".png");
        // Writes a real 40 by 30 PNG so the image load has a file to decode; the test only checks
        // that a drawable appears.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        ArticleModel1 model = new ArticleModel1("来自星星的你", picture.getPath(), "都敏俊与千颂伊的故事");
        Activity article = open(ArticleDetailActivity1.class, new Intent().putExtra("model", model));
        assertEquals("来自星星的你", title(article));
        assertEquals("都敏俊与千颂伊的故事", ((TextView) article.findViewById(R.id.content)).getText().toString());
        ImageView image = article.findViewById(R.id.img);
        waitFor(() -> image.getDrawable() != null);
    }

    /**
     * Opens PrivacyActivity with the type extra and polls until its WebView has been given a URL,
     * which can follow a server answer.
     */
    private static ShadowWebView policy(int type) throws InterruptedException {
        PrivacyActivity page = open(PrivacyActivity.class, new Intent().putExtra("type", type));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        waitFor(() -> web.getLastLoadedUrl() != null);
        return web;
    }

    @Test
    public void policyPagesComeFromTheServerElseFromTheBundledAssets() throws Exception {
        HttpServer server = startServer(ConfigServer.DATA);
        // With the bundled data, each type loads a server page under
        // /m/policy/korea.station.tv/huawei/.
        assertTrue(policy(PrivacyActivity.ShowPolicy).getLastLoadedUrl().endsWith("/m/policy/korea.station.tv/huawei/privacy_policy.html"));
        assertTrue(policy(PrivacyActivity.ShowUserAgreement).getLastLoadedUrl().endsWith("/huawei/user_agreement.html"));
        server.stop(0);

        // An empty data set serves no answer, so the page falls back to the bundled asset.
        server = startServer(Files.createTempFile("empty", ".properties"));
        assertEquals("file:///android_asset/privacy_policy.html", policy(PrivacyActivity.ShowPolicy).getLastLoadedUrl());
        server.stop(0);

        // Binding and then closing a socket leaves a port with nothing listening, so requests to
        // it fail. init makes RxHttpManager use that address.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(RxHttpManager.SERVER_SETTING, "http://127.0.0.1:" + closed.getLocalPort() + "/m/");
        }
        RxHttpManager.init(RuntimeEnvironment.getApplication());
        ShadowWebView web = policy(PrivacyActivity.ShowUserAgreement);
        assertEquals("file:///android_asset/user_agreement.html", web.getLastLoadedUrl());
        // Robolectric does not run page loads, so onPageFinished is invoked directly; the client
        // then runs textModify with the app name.
        web.getWebViewClient().onPageFinished(null, web.getLastLoadedUrl());
        assertEquals("textModify('韩剧TV')", web.getLastEvaluatedJavascript());
    }

    @Test
    public void feedbackNeedsOneFieldThenSubmits() {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent());
        ((EditText) feedback.findViewById(R.id.etContent2)).setText("   ");
        // A field holding only spaces counts as empty, so submit shows a toast and the screen
        // stays open.
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) feedback.findViewById(R.id.etContent)).setText("13800000000");
        // One filled field, etContent here, is enough: submit shows a success toast and finishes
        // the screen.
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutShowsTitleAndVersion() {
        AboutActivity about = open(AboutActivity.class, new Intent());
        assertEquals("关于我们", title(about));
        assertEquals("V1.6", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }
}
