// Stand-in for the Pgyer update SDK listener (com.pgyersdk.update.UpdateManagerListener) with its helpers.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManagerListener {

    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    /** result: {"code":"0","data":{"versionName":..,"releaseNote":..,"downloadURL":..}}; null when not usable. */
    public static AppBean getAppBeanFromString(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (!"0".equals(json.optString("code"))) {
                return null;
            }
            JSONObject data = json.getJSONObject("data");
            AppBean bean = new AppBean();
            bean.setVersionName(data.optString("versionName"));
            bean.setReleaseNote(data.optString("releaseNote"));
            return bean;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Hands the download address to the browser. */
    public static void startDownloadTask(Activity activity, String downloadUrl) {
        // This stub only passes the address to a browser; the Pgyer SDK downloads the update
        // package itself.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
    }
}
