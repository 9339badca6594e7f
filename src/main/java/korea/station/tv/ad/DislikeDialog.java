/*
 * Builds the ad's dislike dialog in code as a vertical list of text rows: one per filter word of
 * the DislikeInfo, then one for its personalisation prompt. The two click listeners may be set any
 * time before a tap, because each row reads its listener only when it is tapped. Every row tap
 * runs that row's action and then dismisses the dialog.
 */
package korea.station.tv.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialog;

/**
 * The ad's dislike dialog: one row per filter word, and the personalisation prompt when the ad has
 * one.
 */
public class DislikeDialog extends TTDislikeDialog {

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }

    private final DislikeInfo dislikeInfo;
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public DislikeDialog(Activity activity, DislikeInfo dislikeInfo) {
        super(activity);
        this.dislikeInfo = dislikeInfo;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This comes before setContentView because Android requires window features to be
        // requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (FilterWord word : dislikeInfo.getFilterWords()) {
            // Each lambda captures its own word, so a row reports the filter word it shows.
            rows.addView(row(word.getName(), () -> {
                if (onDislikeItemClick != null) onDislikeItemClick.onItemClick(word);
            }));
        }
        PersonalizationPrompt prompt = dislikeInfo.getPersonalizationPrompt();
        if (prompt != null) {
            rows.addView(row(prompt.getName(), () -> {
                if (onPersonalizationPromptClick != null) onPersonalizationPromptClick.onClick(prompt);
            }));
        }
        setContentView(rows);
    }

    private TextView row(String text, Runnable action) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(40, 30, 40, 30);
        // The action runs first and the dismiss comes after it, so a tap closes the dialog even
        // when no listener is set. The padding above is in raw pixels, not dp.
        view.setOnClickListener(v -> {
            action.run();
            dismiss();
        });
        return view;
    }
}
