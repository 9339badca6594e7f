/*
 * Shows a consent dialog until the user agrees once. showPrivacy checks a stored flag and shows
 * the dialog only when the flag is unset. The agree button stores the flag before calling
 * onPositiveClick; the disagree button stores nothing, so the dialog returns on the next call. Its
 * text holds two tappable titles that open PrivacyActivity's pages.
 */
package korea.station.tv.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import korea.station.tv.R;
import korea.station.tv.activity.PrivacyActivity;

/**
 * The consent dialog of the first launch. Agreeing is stored, so later launches skip it.
 */
public class PrivacyDialog extends Dialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    private final OnClickBottomListener listener;

    /**
     * Shows the dialog unless the user agreed before, and says whether it showed.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        if (activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new PrivacyDialog(activity, listener).show();
        return true;
    }

    private PrivacyDialog(Activity activity, OnClickBottomListener listener) {
        super(activity);
        this.listener = listener;
        // Back presses and outside taps can't close it, so only the two buttons do.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
        // The dialog takes 85% of the screen width: 1080 px gives 918.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView content = findViewById(R.id.tv_content);
        SpannableStringBuilder text = new SpannableStringBuilder("感谢您使用" + getContext().getString(R.string.app_name)
                + "！请您仔细阅读");
        appendLink(text, "《用户协议》", PrivacyActivity.ShowUserAgreement);
        text.append("和");
        appendLink(text, "《隐私政策》", PrivacyActivity.ShowPolicy);
        text.append("，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述条款。");
        content.setText(text);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            SharedPreferences.Editor editor = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a showPrivacy call right after already sees the flag.
            editor.putBoolean(KEY_AGREED, true).apply();
            dismiss();
            listener.onPositiveClick();
        });
        findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dismiss();
            listener.onNegtiveClick();
        });
    }

    private void appendLink(SpannableStringBuilder text, String label, int type) {
        // start is the length before the label is appended, so the span covers just the label: a
        // 20-character text plus a 6-character label gives a span from 20 to 26.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended after it.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.showRule(getContext(), type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
