// Stand-in for the Pgyer crash reporter (com.pgyersdk.crash.PgyCrashManager): crashes are not uploaded.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {

    public static void register(Context context) {
    }
}
