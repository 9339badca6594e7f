// Replacement for LitePal (not served here): the app only initialises it; nothing saves or finds.
package org.litepal;

import android.content.Context;

public class LitePal {
    /** Nothing to set up: no model is saved or found. */
    public static void initialize(Context appContext) {
    }
}
