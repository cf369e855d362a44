/*
 * Stand-in for the launcher of a screen or service that no screen of the app opens (adb's
 * "am start"/"am startservice"), and for adb logcat:
 *   open CLASS [KEY=VALUE ...]   start that activity for a result from the current screen, or create and
 *                                start that service; CLASS is relative to the app package or a full name;
 *                                a VALUE of digits is put as an int extra, any other as a String; {base} in
 *                                a VALUE is the server stand-in's loopback address (http://127.0.0.1:PORT)
 *   result                       the result the last opened activity finished with
 *   logcat TAG                   the app's log lines of that tag since the last logcat of it
 *   content insert URI K=V ...   adb's "content", another app calling a provider through a ContentResolver:
 *   content query URI [WHERE]    insert prints the new row's URI, query prints "content: N rows" and
 *   content delete URI [WHERE]   "  i: COLUMN=VALUE ..." a row, delete prints the count of rows deleted
 */
package kt56.device;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

final class Opener {

    private static final int REQUEST = 0x0be7;

    private Activity opened;
    private final Map<String, Integer> logSeen = new HashMap<String, Integer>();

    private Opener() {
    }

    static void install(Device device) {
        final Opener o = new Opener();
        device.addCommand("open", new Device.Command() {
            @Override
            public void run(Device d, String args) throws Exception {
                o.open(d, args);
            }
        });
        device.addCommand("result", new Device.Command() {
            @Override
            public void run(Device d, String args) {
                o.result(d);
            }
        });
        device.addCommand("logcat", new Device.Command() {
            @Override
            public void run(Device d, String args) {
                o.logcat(d, args);
            }
        });
        device.addCommand("content", new Device.Command() {
            @Override
            public void run(Device d, String args) {
                content(d, args);
            }
        });
    }

    private void open(Device d, String args) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] parts = args.trim().split("\\s+");
        Class<?> cls;
        try {
            cls = Class.forName(app.getPackageName() + "." + parts[0], true, app.getClassLoader());
        } catch (ClassNotFoundException e) {
            cls = Class.forName(parts[0], true, app.getClassLoader());
        }
        Intent intent = new Intent(app, cls);
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            String key = parts[i].substring(0, eq);
            String value = parts[i].substring(eq + 1).replace("{base}", "http://127.0.0.1:" + d.server().port());
            if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        if (Service.class.isAssignableFrom(cls)) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> s = (Class<? extends Service>) cls;
            Robolectric.buildService(s, intent).create().startCommand(0, 1);
            d.print("(service started: " + cls.getName() + ")");
            return;
        }
        Activity current = d.current();
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
            opened = null;
        } else {
            current.startActivityForResult(intent, REQUEST);
            opened = null;
            app.registerActivityLifecycleCallbacks(new Watch(cls));
        }
    }

    private void result(Device d) {
        if (opened == null) {
            d.print("error: result: no opened screen");
        } else if (!opened.isFinishing() && !opened.isDestroyed()) {
            d.print("result: (not finished)");
        } else {
            int code = shadowOf(opened).getResultCode();
            Intent data = shadowOf(opened).getResultIntent();
            StringBuilder sb = new StringBuilder("result: ");
            sb.append(code == Activity.RESULT_OK ? "RESULT_OK" : code == Activity.RESULT_CANCELED ? "RESULT_CANCELED" : String.valueOf(code));
            Bundle extras = data == null ? null : data.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    sb.append(' ').append(key).append('=').append(extras.get(key));
                }
            }
            d.print(sb.toString());
        }
    }

    private void logcat(Device d, String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        Integer seen = logSeen.get(tag);
        for (int i = seen == null ? 0 : seen; i < items.size(); i++) {
            ShadowLog.LogItem item = items.get(i);
            d.print("log: " + "VDIWEA".charAt(Math.max(0, Math.min(5, item.type - Log.VERBOSE))) + "/" + tag + ": " + item.msg);
        }
        logSeen.put(tag, items.size());
    }

    /** Catches the opened activity when it is created. */
    private final class Watch implements Application.ActivityLifecycleCallbacks {
        private final Class<?> cls;

        Watch(Class<?> cls) {
            this.cls = cls;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            if (activity.getClass() == cls) {
                opened = activity;
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    private static void content(Device d, String args) {
        String[] a = args.split("\\s+", 3);
        if (a.length < 2) {
            d.print("error: content: usage: content insert|query|delete URI [...]");
            return;
        }
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = Uri.parse(a[1]);
        String rest = a.length > 2 ? a[2] : null;
        if (a[0].equals("insert")) {
            ContentValues values = new ContentValues();
            for (String kv : rest == null ? new String[0] : rest.split("\\s+")) {
                int eq = kv.indexOf('=');
                values.put(kv.substring(0, eq), kv.substring(eq + 1));
            }
            d.print("content: inserted " + resolver.insert(uri, values));
        } else if (a[0].equals("query")) {
            Cursor c = resolver.query(uri, null, rest, null, null);
            if (c == null) {
                d.print("content: no cursor");
                return;
            }
            d.print("content: " + c.getCount() + " rows");
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder("  " + c.getPosition() + ":");
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.append(' ').append(c.getColumnName(i)).append('=').append(c.getString(i));
                }
                d.print(row.toString());
            }
            c.close();
        } else if (a[0].equals("delete")) {
            d.print("content: deleted " + resolver.delete(uri, rest, null));
        } else {
            d.print("error: content: " + a[0] + ": insert, query or delete");
        }
    }
}
