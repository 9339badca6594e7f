/*
 * Settings screen fragment with a title bar, a notice toggle and rows that open the privacy,
 * agreement, feedback and about pages. init sets the toggle icon from
 * TTAdManagerHolder.getNoticeState and shows the toggle for only two channel values. viewClick
 * routes each bound click by view id. Tapping the toggle flips the state through updateNotice and
 * swaps the icon to match, so the icon and the state stay in step only while both are changed
 * together.
 */
package korea.station.tv.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import korea.station.tv.R;
import korea.station.tv.activity.AboutActivity;
import korea.station.tv.activity.FeedbackActivity;
import korea.station.tv.activity.PrivacyActivity;
import korea.station.tv.ad.AdFragment;
import korea.station.tv.ad.TTAdManagerHolder;

public class SettingFragment extends AdFragment {


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @Override
    protected void init() {
        topBar.setTitle("个人中心");
        // The icon is chosen from the current state each time the screen is built, so it shows the
        // last choice made.
        if (TTAdManagerHolder.getNoticeState()) {

            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // Visibility depends only on the build's channel string; in any other channel the toggle
        // is GONE, takes no layout space and cannot be clicked.
        if ("xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);

        } else {
            qib_user_notice.setVisibility(View.GONE);

        }
        showFeedAd(flFeed);
    }

    /**
     * Handles the five ids wired up in the binding class; any other id falls through to default
     * and does nothing.
     */
    @OnClick({R.id.layoutPrivacy, R.id.feedback, R.id.qib_user_notice, R.id.policy, R.id.about})
    public void viewClick(View view) {
        switch (view.getId()) {

            case R.id.layoutPrivacy:
                // The type alone picks which rule page opens; the privacy and policy rows differ
                // only in this value.
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowPolicy);
                break;
            case R.id.policy:
                PrivacyActivity.showRule(getContext(), PrivacyActivity.ShowUserAgreement);
                break;
            case R.id.feedback: {
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            }
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.qib_user_notice:
                // Each tap reads the current state and writes its inverse, and the icon is set to
                // the new state rather than the old one.
                if (TTAdManagerHolder.getNoticeState()) {//已经打开,就关闭
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    TTAdManagerHolder.updateNotice(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();

                } else {//没打开,就打开
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    TTAdManagerHolder.updateNotice(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();

                }
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }


}
