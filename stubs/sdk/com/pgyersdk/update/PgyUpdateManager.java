// Stand-in for the Pgyer update SDK (com.pgyersdk.update.PgyUpdateManager): no newer version is ever
// published, so registering answers "no update".
package com.pgyersdk.update;

import android.app.Activity;

public class PgyUpdateManager {

    public static void register(Activity activity, UpdateManagerListener listener) {
        if (listener != null) {
            listener.onNoUpdateAvailable();
        }
    }

    // register keeps no reference to the activity or the listener, so there is nothing to drop.
    public static void unregister() {
    }
}
