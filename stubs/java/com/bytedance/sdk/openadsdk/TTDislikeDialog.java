// Stand-in for the Pangle ad SDK (not served here): init succeeds, every ad load answers that no ad
// is available, and nothing is shown.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

/** The dialog type that an express ad takes as its dislike dialog. */
public abstract class TTDislikeDialog extends Dialog {
    public TTDislikeDialog(Context context) {
        super(context);
    }
}
