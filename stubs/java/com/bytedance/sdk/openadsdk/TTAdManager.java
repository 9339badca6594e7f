// Stand-in for the Pangle ad SDK (not served here): init succeeds, every ad load answers that no ad
// is available, and nothing is shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
