// Replacement for LitePal (not served here): the app only initialises it; nothing saves or finds.
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext;
    }
}
