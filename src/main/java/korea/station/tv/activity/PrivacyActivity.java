/*
 * Screen that shows either the privacy policy or the user agreement in a WebView, chosen by the
 * int "type" extra that showRule puts on the launching intent. init sets up the WebView and top
 * bar, then one of two requests asks the server for the page path. A success code loads baseUrl
 * plus that path, while a non-success code or a network error loads a page bundled in assets.
 * After any page finishes loading, the WebViewClient calls two JavaScript functions in it to
 * insert the company and app names.
 */
package korea.station.tv.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.ResourceObserver;

import korea.station.tv.R;
import korea.station.tv.base.BaseActivity;
import korea.station.tv.entity.ApiConfig;
import korea.station.tv.entity.ChannelIdConfig;
import korea.station.tv.entity.PolicyInfoModel;
import korea.station.tv.entity.PolicyModel;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {
    /**
     * Values of the "type" extra; init treats any value other than ShowPolicy as the user
     * agreement.
     */
    public static final int ShowPolicy = 0;
    public static final int ShowUserAgreement = 1;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Static entry point that starts this screen from the given Context with the chosen type in
     * the "type" extra.
     */
    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // A missing extra falls back to ShowPolicy.
        int type = getIntent().getIntExtra("type", ShowPolicy);
        // JavaScript must be enabled for the evaluateJavascript calls in onPageFinished to run the
        // page's functions.
        webView.getSettings().setJavaScriptEnabled(true);
        //强制使用UTF-8的编码方式显示
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // setCompany and textModify are functions in the loaded page and are called after
                // every finished load. The names are inlined as single-quoted JavaScript string
                // literals, and the results are ignored.
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')",new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('"+getString(R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        });
        if (type == ShowPolicy) {
            topBar.setTitle("隐私政策");
            getPolicyInfo();
        } else {
            topBar.setTitle("用户协议");
            getUserRule();
        }
        // The back arrow in the top bar finishes this screen.
        topBar.addLeftBackImageButton().setOnClickListener((v) -> {
            finish();
        });
    }

    private void getUserRule() {
        // The loading indicator is hidden again in onNext, onError and onComplete, so it is
        // dismissed on every outcome.
        showLoading("加载中...");
        //User agreement URL
        RxHttp.postForm(ApiConfig.getPolicyInfo).add("umengid", "korea.station.tv.UserRule")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(@NonNull PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        hideLoading();
                        // Only a success code loads the server page, built as ApiConfig.baseUrl
                        // plus the returned page path; any other code, or an error, shows the
                        // bundled user_agreement.html.
                        if (policyInfoModel.getCode() == PolicyModel.SUCCESSCODE) {
                            webView.loadUrl(ApiConfig.baseUrl + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });
    }

    private void getPolicyInfo() {
        // Same request as getUserRule; only the umengid value differs.
        showLoading("加载中...");
        //Privacy Policy URL
        RxHttp.postForm(ApiConfig.getPolicyInfo).add("umengid", "korea.station.tv")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(@NonNull PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        hideLoading();
                        if (policyInfoModel.getCode() == PolicyModel.SUCCESSCODE) {
                            webView.loadUrl(ApiConfig.baseUrl + policyInfoModel.getObj().getPageUrl());
                        } else {
                            // On a non-success code, the channel string from resources selects one
                            // of three channel-specific asset pages, with privacy_policy.html used
                            // for every other channel.
                            switch (getString(R.string.channel)) {
                                case "vivo":
                                    webView.loadUrl("file:///android_asset/privacy_policy_vivo.html");
                                    break;
                                case "xiaomi":
                                    webView.loadUrl("file:///android_asset/privacy_policy_xiaomi.html");
                                    break;
                                case "three":
                                    webView.loadUrl("file:///android_asset/privacy_policy_three.html");
                                    break;
                                default:
                                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        // Network errors use the same channel-to-asset mapping as the non-success
                        // branch.
                        switch (getString(R.string.channel)) {
                            case "xiaomi":
                                webView.loadUrl("file:///android_asset/privacy_policy_xiaomi.html");
                                break;
                            case "vivo":
                                webView.loadUrl("file:///android_asset/privacy_policy_vivo.html");
                                break;
                            case "three":
                                webView.loadUrl("file:///android_asset/privacy_policy_three.html");
                                break;
                            default:
                                webView.loadUrl("file:///android_asset/privacy_policy.html");
                                break;
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.privacy_ui;
    }
}
