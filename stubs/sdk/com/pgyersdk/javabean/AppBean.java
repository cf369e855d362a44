// Stand-in for the Pgyer SDK bean (com.pgyersdk.javabean.AppBean): one published version of the app.
package com.pgyersdk.javabean;

public class AppBean {
    private String versionName;
    private String releaseNote;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }
}
