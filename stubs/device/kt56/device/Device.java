/*
 * Stand-in for the device: the host's part of a run under Robolectric, and no more.
 * It starts the backend stand-in (kt56.server.StubServer), points the JVM's http/https proxies at it
 * (trusting its certificate), launches the manifest's launcher activity and then plays a user from
 * script commands, one per line:
 *
 *   tap ID [N]              click the view with that id (the N-th shown one, from 0) in the current
 *                           screen or its open dialog/popup; a view without a click listener passes the
 *                           tap to its clickable parent, a list row to the list's item click
 *   touch ID [N]            a finger on the middle of the view's shown part (scrolled into view): the
 *                           touch events go to its window, as on a screen; an error when the view is
 *                           0 px, off the screen or covered there
 *   type ID TEXT            set the text of an EditText/TextView (TEXT is the rest of the line)
 *   item ID N               pick row/item N of a list, spinner, pager or pull-to-refresh list (rows
 *                           numbered as "show" prints them); "item dialog N" picks item N of the open
 *                           AlertDialog's list, "item popup N" of the open popup's list
 *   pull ID down|up         pull a pull-to-refresh list: down refreshes, up loads more
 *   date YYYY-MM-DD         turn the open date picker dialog to that day
 *   button positive|negative|neutral   click that button of the open AlertDialog
 *   answer ok|cancel        the other app started for a result comes back with RESULT_OK/CANCELED
 *                           (no data; Device.answer(code, intent) gives data)
 *   back                    press Back (an open dialog or focusable popup gets it first)
 *   show                    print the current screen
 *   shot FILE               write the current screen as a PNG (needs @GraphicsMode(NATIVE))
 *   layout                  "layout: CLASS", then each shown view with an id and each shown text, with its
 *                           place and size on the screen: "ID Class x,y wxh" (a text without an id:
 *                           "TEXT" in quotes); an error for one that is 0 px, partly off the screen (a
 *                           scroll view or list may hold it below), covered by another view, or a text
 *                           that hardly shows against its background (needs @GraphicsMode(NATIVE))
 *   restart                 close every screen and launch the launcher again in the same process
 *                           (saved preferences and static state are kept)
 *   wait MS                 let MS milliseconds of app time pass (delayed posts, timers)
 *   photo [W H]             the camera or gallery asked for a picture answers with a W x H JPEG
 *                           (kt56.device.Camera)
 *   scan CODE               the PDA scanner reads CODE (kt56.device.Scanner)
 *   pair NAME MAC [off], lableprinter [PORT]   printers around the device: see Printers
 *   open CLASS [K=V ...]    start a screen (for a result) or a service that no screen opens; "result" prints
 *                           the opened screen's result, "logcat TAG" the app's log (kt56.device.Opener)
 *   printout                what the Gprinter and HPRT printers received; "card FIELDS|none" puts an ID card
 *                           on the reader, "net on|off", "smscode ID PHONE" types the last auth code texted
 *                           to PHONE into the field ID (kt56.device.Peripherals)
 *   content insert URI K=V ..., content query|delete URI [WHERE]   another app calling a content
 *                           provider of the app (kt56.device.Opener)
 *   netprinter TYPE FILE    send the image FILE through com.printer.RemotePrinter to a network printer of
 *                           TYPE (thermal, dot24, dot9) on loopback (kt56.device.TcpPrinter)
 *   camera TEXT             hold a QR code of TEXT in front of the open camera (kt56.device.QrCamera)
 *   # comment / blank line  skipped
 *
 * "show" prints "screen: CLASS" (relative to the app package), then each shown view with an id,
 * depth first: "ID: text" for text views (edit fields: "(empty, hint H)" when empty), "ID: [x] text"
 * for check boxes, "ID: [tap] labels" for other clickable views, "ID: N rows" (", empty view: texts"
 * while a list's empty view shows) and "  i: texts | ..." for lists, "ID: text (item i of n)" for
 * spinners, "ID: page i (n pages)" for pagers; then an open "dialog:" (title, message, its views,
 * buttons) or "popup:", then each "toast:" new since the last show. Other lines: "error: ...",
 * "(other app: ACTION data)" for an intent no activity of the app takes, "(app closed)" when the
 * back stack becomes empty, "(System.exit(N))".
 *
 * After each command it settles: it runs the main looper until the server and the app's background
 * threads are quiet, then follows the activities the app started or finished (a back stack with
 * results, FLAG_ACTIVITY_CLEAR_TOP/SINGLE_TOP and launch modes).
 * System properties: device.timeout (ms a settle may take, 20000), device.trace (print crash traces),
 * device.log (the app's android.util.Log lines to stderr), kt56.server.seed (the server's seed file).
 */
package kt56.device;


import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import kt56.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static org.robolectric.Shadows.shadowOf;

public class Device implements AutoCloseable {

    /** A script command; later device parts (scanner, printer, ...) add theirs with {@link #addCommand}. */
    public interface Command {
        void run(Device device, String args) throws Exception;
    }

    /** One activity of the back stack. */
    public static class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        Activity requester;            // who asked for a result, or null
        int requestCode = -1;
        boolean resumed;
        final List<Object[]> pendingResults = new ArrayList<Object[]>(); // {requestCode, resultCode, data}

        Screen(ActivityController<? extends Activity> controller) {
            this.controller = controller;
            this.activity = controller.get();
        }

        public Activity activity() {
            return activity;
        }
    }

    /** An intent that no activity of the app takes (dialer, browser, camera, ...). */
    public static class OtherApp {
        public final Intent intent;
        public final int requestCode;
        final Activity requester;
        boolean answered;

        OtherApp(Intent intent, Activity requester, int requestCode) {
            this.intent = intent;
            this.requester = requester;
            this.requestCode = requestCode;
        }
    }

    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    private static final int MAX_ROWS = 50;

    private final List<Screen> stack = new ArrayList<Screen>();
    private final Map<String, Command> commands = new LinkedHashMap<String, Command>();
    private final List<Runnable> showParts = new ArrayList<Runnable>();
    private final Map<String, String> oldProperties = new LinkedHashMap<String, String>();
    private final List<OtherApp> otherApps = new ArrayList<OtherApp>();
    private final StringBuilder out = new StringBuilder();
    private final Application app;
    private final String pkg;
    private final Thread mainThread;
    private final long timeoutMs = Long.getLong("device.timeout", 20000L);
    private StubServer server;
    private PrintStream live;
    private int toastsSeen;
    private boolean closed;
    private boolean quietClose;
    private final Set<Thread> baseline = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
    private final Set<Thread> ignored = new HashSet<Thread>();
    private ExitTrap exitTrap;
    private volatile Integer pendingExit;
    private final List<String> threadCrashes = Collections.synchronizedList(new ArrayList<String>());
    private Thread.UncaughtExceptionHandler oldHandler;
    private SecurityManager oldSecurityManager;

    /** The server's seed is the kt56.server.seed property, else stubs/server/seed.json. */
    public Device() {
        this((String) null);
    }

    /** Starts the backend stand-in with that seed file, the proxies, and the launcher activity. */
    public Device(String seedPath) {
        app = RuntimeEnvironment.getApplication();
        pkg = app.getPackageName();
        mainThread = Thread.currentThread();
        try {
            server = StubServer.start(seedPath);
            trust(server.trustStore());
        } catch (Exception e) {
            throw new RuntimeException("cannot start the server stand-in: " + e, e);
        }
        String port = String.valueOf(server.port());
        setProperty("http.proxyHost", "127.0.0.1");
        setProperty("http.proxyPort", port);
        setProperty("https.proxyHost", "127.0.0.1");
        setProperty("https.proxyPort", port);
        // a spinner tells its listener once, from layout, as on a device
        setProperty("robolectric.useRealSpinnerSelection", "true");
        trapExit();
        watchThreads();
        if (Boolean.getBoolean("device.log")) {
            ShadowLog.stream = System.err;
        }
        // native graphics must first load on this thread: first loaded by a background image load,
        // it cannot find its Java classes and aborts the JVM
        Bitmap probe = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        try {
            File file = File.createTempFile("probe", ".png");
            FileOutputStream png = new FileOutputStream(file);
            probe.compress(Bitmap.CompressFormat.PNG, 100, png);
            png.close();
            FileInputStream in = new FileInputStream(file);
            BitmapFactory.decodeFileDescriptor(in.getFD());
            in.close();
            file.delete();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Camera.install(this);
        Scanner.install(this);
        Printers.install(this);
        Opener.install(this);
        Peripherals.install(this);
        QrCamera.install(this);
        TcpPrinter.install(this);
        launch();
    }

    // ------------------------------------------------------------------ public API

    /** Also prints each output line to the stream as it comes (and what came before). */
    public void setLive(PrintStream stream) {
        live = stream;
        if (out.length() > 0) {
            live.print(out);
            live.flush();
        }
    }

    /** Everything printed so far, the start included. */
    public String output() {
        return out.toString();
    }

    public StubServer server() {
        return server;
    }

    /** The current screen (top of the back stack), or null when the app is closed. */
    public Activity current() {
        Screen s = top();
        return s == null ? null : s.activity;
    }

    public List<Screen> stack() {
        return Collections.unmodifiableList(stack);
    }

    /** Intents the app sent to other apps (dialer, browser, camera, ...), oldest first. */
    public List<OtherApp> otherApps() {
        return otherApps;
    }

    /**
     * The other app that was started for a result comes back with it: the screen that asked gets
     * onActivityResult (the latest such request not yet answered). False if there is none.
     */
    public boolean answer(int resultCode, Intent data) {
        for (int i = otherApps.size() - 1; i >= 0; i--) {
            OtherApp o = otherApps.get(i);
            if (o.answered || o.requestCode < 0) {
                continue;
            }
            o.answered = true;
            for (Screen r : stack) {
                if (r.activity == o.requester) {
                    if (r == top() && r.resumed) {
                        r.controller.pause();
                        shadowOf(r.activity).callOnActivityResult(o.requestCode, resultCode, data);
                        r.controller.resume();
                    } else {
                        r.pendingResults.add(new Object[]{o.requestCode, resultCode, data});
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /** The first shown view with that id name in the current screen's windows (dialogs first). */
    public View view(String id) {
        List<View> found = findViews(id);
        return found.isEmpty() ? null : found.get(0);
    }

    public void addCommand(String name, Command command) {
        commands.put(name, command);
    }

    /** Something else "show" prints at its end (what a printer received, ...). */
    public void addShowPart(Runnable part) {
        showParts.add(part);
    }

    /** Runs the commands; returns what they printed. */
    public String run(List<String> lines) {
        int start = out.length();
        for (String line : lines) {
            command(line);
        }
        return out.substring(start);
    }

    public String run(String... lines) {
        List<String> l = new ArrayList<String>();
        Collections.addAll(l, lines);
        return run(l);
    }

    /** Runs one command line and settles; returns what it printed. */
    public String command(String line) {
        int start = out.length();
        String t = line.trim();
        if (t.isEmpty() || t.startsWith("#")) {
            return "";
        }
        int sp = t.indexOf(' ');
        String name = sp < 0 ? t : t.substring(0, sp);
        String args = sp < 0 ? "" : t.substring(sp + 1).trim();
        try {
            exec(name, args);
        } catch (NumberFormatException e) {
            error(t + ": not a number: " + e.getMessage());
        } catch (Throwable e) {
            if (!exited(e)) {
                crash(t, e);
            }
        }
        settle();
        return out.substring(start);
    }

    /** Closes every screen and stops the server. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            finishAll();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (server != null) {
            server.stop();
        }
        untrapExit();
        Thread.setDefaultUncaughtExceptionHandler(oldHandler);
        for (Map.Entry<String, String> e : oldProperties.entrySet()) {
            if (e.getValue() == null) {
                System.clearProperty(e.getKey());
            } else {
                System.setProperty(e.getKey(), e.getValue());
            }
        }
    }

    private void setProperty(String key, String value) {
        if (!oldProperties.containsKey(key)) {
            oldProperties.put(key, System.getProperty(key));
        }
        System.setProperty(key, value);
    }

    public static List<String> readScript(String path) throws IOException {
        return Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
    }

    /** Adds a line to the output. */
    public void print(String line) {
        out.append(line).append('\n');
        if (live != null) {
            live.println(line);
            live.flush();
        }
    }

    // ------------------------------------------------------------------ commands

    private void exec(String name, String args) throws Exception {
        Command extra = commands.get(name);
        if (extra != null) {
            extra.run(this, args);
            return;
        }
        if (name.equals("show")) {
            show();
            return;
        }
        if (name.equals("wait")) {
            long ms = Long.parseLong(args);
            waitFor(ms);
            return;
        }
        if (name.equals("restart")) {
            finishAll();
            launch();
            return;
        }
        if (name.equals("pull")) {
            pull(args);
            return;
        }
        if (name.equals("date")) {
            date(args);
            return;
        }
        if (name.equals("answer")) {
            if (!args.equals("ok") && !args.equals("cancel")) {
                error("answer: usage: answer ok|cancel");
            } else if (!answer(args.equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null)) {
                error("answer: no other app was asked for a result");
            }
            return;
        }
        if (name.equals("layout")) {
            layout();
            return;
        }
        if (name.equals("tap") || name.equals("touch") || name.equals("type") || name.equals("item") || name.equals("button")
                || name.equals("back") || name.equals("shot")) {
            if (top() == null) {
                error(name + ": the app is closed");
                return;
            }
        } else {
            error("unknown command: " + name);
            return;
        }
        String[] a = args.isEmpty() ? new String[0] : args.split("\\s+");
        if (name.equals("tap")) {
            if (a.length < 1) {
                error("tap: usage: tap ID [N]");
                return;
            }
            tap(a[0], a.length > 1 ? Integer.parseInt(a[1]) : 0);
        } else if (name.equals("touch")) {
            if (a.length < 1) {
                error("touch: usage: touch ID [N]");
                return;
            }
            touch(a[0], a.length > 1 ? Integer.parseInt(a[1]) : 0);
        } else if (name.equals("type")) {
            if (a.length < 1) {
                error("type: usage: type ID TEXT");
                return;
            }
            String text = args.length() > a[0].length() ? args.substring(a[0].length()).trim() : "";
            type(a[0], text);
        } else if (name.equals("item")) {
            if (a.length < 2) {
                error("item: usage: item ID N");
                return;
            }
            int n = Integer.parseInt(a[1]);
            if (n < 0) {
                error("item " + a[0] + ": N counts from 0");
                return;
            }
            item(a[0], n);
        } else if (name.equals("button")) {
            button(a.length > 0 ? a[0] : "");
        } else if (name.equals("back")) {
            back();
        } else {
            if (a.length < 1) {
                error("shot: usage: shot FILE");
                return;
            }
            shot(args);
        }
    }

    /** The N-th shown view with that id, or null after an error for the command. */
    private View shownView(String command, String id, int n) {
        List<View> views = findViews(id);
        if (views.size() <= n) {
            error(command + " " + id + ": no shown view with this id" + (n > 0 ? " (" + views.size() + " found)" : ""));
            return null;
        }
        return views.get(n);
    }

    private void tap(String id, int n) {
        View v = shownView("tap", id, n);
        if (v == null) {
            return;
        }
        if (!v.isEnabled()) {
            error("tap " + id + ": the view is disabled");
            return;
        }
        // A tap goes to the nearest clickable view; a list row goes to the list's item click.
        View target = v;
        while (!target.hasOnClickListeners() && !target.isClickable()) {
            ViewParent p = target.getParent();
            if (p instanceof AdapterView && !(p instanceof AbsSpinner)) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(target);
                if (pos != AdapterView.INVALID_POSITION) {
                    list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
                    return;
                }
            }
            if (!(p instanceof View)) {
                break;
            }
            target = (View) p;
        }
        target.performClick();
    }

    private void type(String id, String text) {
        View v = view(id);
        if (!(v instanceof TextView)) {
            error("type " + id + ": " + (v == null ? "no shown view with this id" : "not a text field"));
            return;
        }
        if (!v.isEnabled()) {
            error("type " + id + ": the field is disabled");
            return;
        }
        v.requestFocus();
        ((TextView) v).setText(text);
    }

    private void item(String id, int n) throws Exception {
        View v;
        if (id.equals("dialog")) {
            Dialog d = topDialog();
            if (!(d instanceof AlertDialog) || ((AlertDialog) d).getListView() == null) {
                error("item dialog: no open dialog with a list");
                return;
            }
            v = ((AlertDialog) d).getListView();
        } else if (id.equals("popup")) {
            v = null;
            for (View root : windows(current())) {
                if (root != current().getWindow().getDecorView() && root.isShown() && dialogOf(root) == null) {
                    v = firstList(root);
                    if (v != null) {
                        break;
                    }
                }
            }
        } else {
            v = view(id);
        }
        if (v == null) {
            error("item " + id + ": " + (id.equals("popup") ? "no open popup with a list" : "no shown view with this id"));
            return;
        }
        View list = listOf(v);
        if (list instanceof AbsSpinner) {
            AbsSpinner s = (AbsSpinner) list;
            if (n >= s.getCount()) {
                error("item " + id + ": only " + s.getCount() + " items");
                return;
            }
            s.setSelection(n);
            return;
        }
        if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            Adapter ad = av.getAdapter();
            if (ad == null || n >= ad.getCount()) {
                error("item " + id + ": only " + (ad == null ? 0 : ad.getCount()) + " rows");
                return;
            }
            View row = null;
            int first = av.getFirstVisiblePosition();
            if (n >= first && n - first < av.getChildCount()) {
                row = av.getChildAt(n - first);
            }
            if (row == null) {
                row = ad.getView(n, null, av);
            }
            av.performItemClick(row, n, ad.getItemId(n));
            return;
        }
        if (v instanceof ViewPager) {
            ViewPager vp = (ViewPager) v;
            int count = vp.getAdapter() == null ? 0 : vp.getAdapter().getCount();
            if (n >= count) {
                error("item " + id + ": only " + count + " pages");
                return;
            }
            vp.setCurrentItem(n, false);
            return;
        }
        // Other widgets that offer a public method to pick item N.
        for (String m : new String[]{"selectItem", "pickItem", "performItemClick", "setSelectedIndex",
                "setSelection", "setCurrentItem"}) {
            Method method = publicMethod(v.getClass(), m, int.class);
            if (method != null) {
                method.invoke(v, n);
                return;
            }
        }
        error("item " + id + ": " + v.getClass().getName() + " has no items to pick");
    }

    /** A pull on a pull-to-refresh list: "down" refreshes, "up" loads more. */
    private void pull(String args) throws Exception {
        String[] a = args.isEmpty() ? new String[0] : args.split("\\s+");
        if (a.length != 2 || !a[1].equals("down") && !a[1].equals("up")) {
            error("pull: usage: pull ID down|up");
            return;
        }
        if (top() == null) {
            error("pull: the app is closed");
            return;
        }
        View v = view(a[0]);
        Method m = v == null ? null : publicMethod(v.getClass(), a[1].equals("down") ? "pullDown" : "pullUp");
        if (m == null) {
            error("pull " + a[0] + ": " + (v == null ? "no shown view with this id" : "not a pull-to-refresh view"));
            return;
        }
        if (Boolean.FALSE.equals(m.invoke(v))) {
            error("pull " + a[0] + " " + a[1] + ": the list does not refresh that way now");
        }
    }

    /** Turns the open date picker dialog to YYYY-MM-DD (then "button positive" sets it). */
    private void date(String args) {
        Dialog d = topDialog();
        if (!(d instanceof DatePickerDialog)) {
            error("date: no open date picker");
            return;
        }
        String[] p = args.split("-");
        if (p.length != 3) {
            error("date: usage: date YYYY-MM-DD");
            return;
        }
        ((DatePickerDialog) d).getDatePicker().updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1,
                Integer.parseInt(p[2]));
    }

    private void button(String which) {
        int b;
        if (which.equals("positive")) {
            b = DialogInterface.BUTTON_POSITIVE;
        } else if (which.equals("negative")) {
            b = DialogInterface.BUTTON_NEGATIVE;
        } else if (which.equals("neutral")) {
            b = DialogInterface.BUTTON_NEUTRAL;
        } else {
            error("button: usage: button positive|negative|neutral");
            return;
        }
        Dialog d = topDialog();
        if (!(d instanceof AlertDialog)) {
            error("button " + which + ": no open AlertDialog");
            return;
        }
        View v = ((AlertDialog) d).getButton(b);
        if (v == null || !v.isShown()) {
            error("button " + which + ": the dialog has no such button");
            return;
        }
        v.performClick();
    }

    private void back() {
        Activity a = current();
        for (View root : windows(a)) {
            if (root == a.getWindow().getDecorView() || !root.isShown()) {
                continue;
            }
            Dialog d = dialogOf(root);
            if (d != null) {
                d.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN));
                d.dispatchKeyEvent(key(KeyEvent.ACTION_UP));
                return;
            }
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            if (lp instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                // a focusable popup takes Back and closes
                root.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN));
                root.dispatchKeyEvent(key(KeyEvent.ACTION_UP));
                return;
            }
        }
        a.dispatchKeyEvent(key(KeyEvent.ACTION_DOWN));
        a.dispatchKeyEvent(key(KeyEvent.ACTION_UP));
    }

    private static KeyEvent key(int action) {
        long now = SystemClock.uptimeMillis();
        return new KeyEvent(now, now, action, KeyEvent.KEYCODE_BACK, 0);
    }

    private void waitFor(long ms) {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        } catch (Throwable e) {
            if (!exited(e)) {
                crash("wait", e);
            }
        }
    }

    // ------------------------------------------------------------------ show

    private void show() {
        Screen s = top();
        if (s == null) {
            print("(app closed)");
            return;
        }
        print("screen: " + shortName(s.activity.getClass().getName()));
        View content = s.activity.findViewById(android.R.id.content);
        if (content != null) {
            dump(content, "  ");
        }
        List<View> roots = windows(s.activity);
        Collections.reverse(roots); // in the order they opened
        for (View root : roots) {
            if (root == s.activity.getWindow().getDecorView()) {
                continue;
            }
            Dialog d = dialogOf(root);
            if (d != null) {
                showDialog(d);
            } else if (root.isShown()) {
                print("popup:");
                dump(root, "  ");
            }
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            print("toast: " + line(toastText(toasts.get(i))));
        }
        toastsSeen = toasts.size();
        for (Runnable part : showParts) {
            part.run();
        }
    }

    private void showDialog(Dialog d) {
        if (d instanceof AlertDialog) {
            AlertDialog ad = (AlertDialog) d;
            CharSequence title = shadowOf(ad).getTitle();
            print("dialog:" + (title == null || title.length() == 0 ? "" : " " + line(title)));
            CharSequence msg = shadowOf(ad).getMessage();
            if (msg != null && msg.length() > 0) {
                print("  message: " + line(msg));
            }
            if (ad.getListView() != null) {
                printRows(ad.getListView(), "  items");
            }
            if (ad instanceof DatePickerDialog) {
                DatePicker p = ((DatePickerDialog) ad).getDatePicker();
                print(String.format("  date: %04d-%02d-%02d", p.getYear(), p.getMonth() + 1, p.getDayOfMonth()));
            }
            View custom = ad.findViewById(android.R.id.custom);
            if (custom != null && custom.isShown() && !(ad instanceof DatePickerDialog)) {
                dump(custom, "  ");
            }
            String[] names = {"positive", "negative", "neutral"};
            int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
            for (int i = 0; i < 3; i++) {
                TextView b = ad.getButton(which[i]);
                if (b != null && b.isShown()) {
                    print("  button " + names[i] + ": " + line(b.getText()));
                }
            }
        } else {
            CharSequence title = shadowOf(d).getTitle();
            print("dialog: " + shortName(d.getClass().getName())
                    + (title == null || title.length() == 0 ? "" : " " + line(title)));
            View content = d.findViewById(android.R.id.content);
            dump(content != null ? content : d.getWindow().getDecorView(), "  ");
        }
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        View list = listOf(v);
        if (list != null) {
            if (list instanceof AbsSpinner) {
                AbsSpinner s = (AbsSpinner) list;
                int sel = s.getSelectedItemPosition();
                View selected = s.getSelectedView();
                String text = selected != null ? texts(selected) : "";
                print(indent + (id == null ? "(spinner)" : id) + ": " + text
                        + " (item " + sel + " of " + s.getCount() + ")" + disabled(v));
            } else {
                printRows((AdapterView<?>) list, indent + (id == null ? "(list)" : id));
            }
            return;
        }
        if (v instanceof ViewPager) {
            ViewPager vp = (ViewPager) v;
            int count = vp.getAdapter() == null ? 0 : vp.getAdapter().getCount();
            print(indent + (id == null ? "(pager)" : id) + ": page " + vp.getCurrentItem() + " (" + count + " pages)");
            return;
        }
        if (id != null) {
            if (v instanceof WebView) {
                print(indent + id + ": web " + ((WebView) v).getUrl());
                return;
            }
            if (v instanceof CompoundButton) {
                CompoundButton c = (CompoundButton) v;
                print(indent + id + ": [" + (c.isChecked() ? "x" : " ") + "]"
                        + (c.getText().length() > 0 ? " " + line(c.getText()) : "") + disabled(v));
            } else if (v instanceof EditText) {
                EditText e = (EditText) v;
                String text;
                if (e.getText().length() > 0) {
                    text = line(e.getText());
                } else if (e.getHint() != null && e.getHint().length() > 0) {
                    text = "(empty, hint " + line(e.getHint()) + ")";
                } else {
                    text = "(empty)";
                }
                print(indent + id + ": " + text + disabled(v));
            } else if (v instanceof TextView) {
                CharSequence text = ((TextView) v).getText();
                if (text.length() > 0) {
                    print(indent + id + ": " + line(text) + disabled(v));
                }
            } else if (v.hasOnClickListeners()) {
                StringBuilder sb = new StringBuilder();
                unnamedTexts(v, sb);
                print(indent + id + ": [tap]" + (sb.length() > 0 ? " " + sb : "") + disabled(v));
            }
        }
        if (v instanceof ViewGroup && !(v instanceof WebView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent);
            }
        }
    }

    private void printRows(AdapterView<?> list, String head) {
        Adapter ad = list.getAdapter();
        int count = ad == null ? 0 : ad.getCount();
        View empty = list.getEmptyView();
        print(head + ": " + count + (count == 1 ? " row" : " rows")
                + (empty != null && empty.isShown() ? ", empty view: " + texts(empty) : ""));
        for (int i = 0; i < count && i < MAX_ROWS; i++) {
            View row;
            try {
                row = ad.getView(i, null, list);
            } catch (RuntimeException e) {
                print(head.replaceAll("\\S.*", "") + "  " + i + ": (row fails: " + e + ")");
                continue;
            }
            String text = row == null ? "" : texts(row);
            print(head.replaceAll("\\S.*", "") + "  " + i + ":" + (text.isEmpty() ? "" : " " + text));
        }
        if (count > MAX_ROWS) {
            print(head.replaceAll("\\S.*", "") + "  ... " + (count - MAX_ROWS) + " more");
        }
    }

    /** The visible texts of a row, joined by " | ". */
    private static String texts(View row) {
        List<String> l = new ArrayList<String>();
        collectTexts(row, l);
        StringBuilder sb = new StringBuilder();
        for (String s : l) {
            if (sb.length() > 0) {
                sb.append(" | ");
            }
            sb.append(s);
        }
        return sb.toString();
    }

    private static void collectTexts(View v, List<String> l) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof CompoundButton) {
            CompoundButton c = (CompoundButton) v;
            l.add("[" + (c.isChecked() ? "x" : " ") + "]" + (c.getText().length() > 0 ? " " + line(c.getText()) : ""));
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() > 0) {
                l.add(line(t));
            }
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), l);
            }
        }
    }

    /** Texts of the descendants that have no id of their own (the label of a clickable tile). */
    private void unnamedTexts(View v, StringBuilder sb) {
        if (!(v instanceof ViewGroup)) {
            return;
        }
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.getVisibility() != View.VISIBLE || idName(c) != null) {
                continue;
            }
            if (c instanceof TextView && ((TextView) c).getText().length() > 0) {
                if (sb.length() > 0) {
                    sb.append(" | ");
                }
                sb.append(line(((TextView) c).getText()));
            }
            unnamedTexts(c, sb);
        }
    }

    private static String disabled(View v) {
        return v.isEnabled() ? "" : " (disabled)";
    }

    private static String line(CharSequence s) {
        return s.toString().replace("\r", "").replace("\n", "\\n");
    }

    private static String toastText(Toast t) {
        try {
            Object shadow = shadowOf(t);
            Field f = ShadowToast.class.getDeclaredField("text");
            f.setAccessible(true);
            Object text = f.get(shadow);
            if (text != null) {
                return text.toString();
            }
            View v = t.getView();
            return v == null ? "" : texts(v);
        } catch (Exception e) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
    }

    private String shortName(String cls) {
        return cls.startsWith(pkg + ".") ? cls.substring(pkg.length() + 1) : cls;
    }

    // ------------------------------------------------------------------ shot

    private void shot(String file) throws IOException {
        Bitmap bm = render();
        if (bm == null) {
            error("shot: the screen was never laid out");
            return;
        }
        File f = new File(file);
        if (f.getAbsoluteFile().getParentFile() != null) {
            f.getAbsoluteFile().getParentFile().mkdirs();
        }
        OutputStream os = new FileOutputStream(f);
        try {
            bm.compress(Bitmap.CompressFormat.PNG, 100, os);
        } finally {
            os.close();
        }
        print("shot: " + file);
    }

    /** The current screen as the display shows it, its windows on top of each other; null before layout. */
    private Bitmap render() {
        Activity a = current();
        View decor = a.getWindow().getDecorView();
        int w = decor.getWidth();
        int h = decor.getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        c.drawColor(Color.WHITE);
        decor.draw(c);
        List<View> roots = windows(a);
        Collections.reverse(roots); // bottom window first
        for (View root : roots) {
            if (root == decor || !root.isShown()) {
                continue;
            }
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            if (lp instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                c.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) lp).dimAmount), 0, 0, 0));
            }
            Rect at = placeOf(root);
            int save = c.save();
            c.translate(at.left, at.top);
            root.draw(c);
            c.restoreToCount(save);
        }
        return bm;
    }

    /** Where a window lies on the screen: by its gravity and offsets, as the window manager places it. */
    private Rect placeOf(View root) {
        View decor = current().getWindow().getDecorView();
        Rect at = new Rect();
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        WindowManager.LayoutParams wlp = lp instanceof WindowManager.LayoutParams
                ? (WindowManager.LayoutParams) lp : new WindowManager.LayoutParams();
        Gravity.apply(wlp.gravity == 0 ? Gravity.TOP | Gravity.LEFT : wlp.gravity, root.getWidth(),
                root.getHeight(), new Rect(0, 0, decor.getWidth(), decor.getHeight()), wlp.x, wlp.y, at);
        return at;
    }

    // ------------------------------------------------------------------ touch and layout

    /** A finger taps the middle of the view's shown part: touch events go to its window, as on a screen. */
    private void touch(String id, int n) {
        View v = shownView("touch", id, n);
        if (v == null) {
            return;
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        View root = v.getRootView();
        Rect shown = shownPart(v, root, false);
        String fault = fault(v, root, shown, false);
        if (fault != null) {
            error("touch " + id + ": " + fault);
            return;
        }
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        waitFor(ViewConfiguration.getTapTimeout());
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        waitFor(ViewConfiguration.getPressedStateDuration());
    }

    /**
     * Prints each shown view with an id, and each shown text, with its place and size on the screen
     * ("ID Class x,y wxh"), and an error for each one that is 0 px, off the screen, covered by
     * another view, or a text that does not show or hardly shows against its background.
     */
    private void layout() {
        Activity a = current();
        if (a == null) {
            error("layout: the app is closed");
            return;
        }
        print("layout: " + shortName(a.getClass().getName()));
        Bitmap screen = render();
        View decor = a.getWindow().getDecorView();
        List<Rect> above = new ArrayList<Rect>();
        for (View root : windows(a)) {
            if (!root.isShown()) {
                continue;
            }
            Rect place = placeOf(root);
            if (!new Rect(0, 0, decor.getWidth(), decor.getHeight()).contains(place)) {
                error("layout: a window of " + place.width() + "x" + place.height() + " is off the screen");
            }
            layout(root, root, place, screen, above);
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            boolean dims = lp instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) lp).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0;
            above.add(dims ? new Rect(0, 0, decor.getWidth(), decor.getHeight()) : place);
        }
    }

    private void layout(View v, View root, Rect place, Bitmap screen, List<Rect> above) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        if (id != null || text) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            String name = (id == null ? "\"" + line(((TextView) v).getText()) + "\"" : id);
            print(name + " " + v.getClass().getSimpleName() + " " + (place.left + at[0]) + "," + (place.top + at[1])
                    + " " + v.getWidth() + "x" + v.getHeight());
            String fault = fault(v, root, shownPart(v, root, true), true);
            Rect seen = shownPart(v, root, false);
            seen.offset(place.left, place.top);
            boolean uncovered = true;
            for (Rect r : above) {
                uncovered &= !Rect.intersects(r, seen);
            }
            if (fault == null && text && screen != null && uncovered && seen.width() == v.getWidth()
                    && seen.height() == v.getHeight()) {
                fault = legible(screen, seen, ((TextView) v).getCurrentTextColor());
            }
            if (fault != null) {
                error("layout " + name + ": " + fault);
            }
        }
        if (v instanceof ViewGroup && !(v instanceof WebView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!(v instanceof ViewPager) || onPage((ViewPager) v, g.getChildAt(i))) {
                    layout(g.getChildAt(i), root, place, screen, above);
                }
            }
        }
    }

    /**
     * The part of v that its ancestors leave on the window, in the root's coordinates. For the
     * layout, a scrolling list or scroll view clips nothing along its scrolling axis (scrolling
     * reaches the rest); a finger reaches only the part on the screen.
     */
    private static Rect shownPart(View v, View root, boolean scrolling) {
        Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
        boolean freeX = false;
        boolean freeY = false;
        View c = v;
        while (c != root && c.getParent() instanceof View) {
            View p = (View) c.getParent();
            r.offset(c.getLeft() - p.getScrollX(), c.getTop() - p.getScrollY());
            freeY |= scrolling && (p instanceof ScrollView || p instanceof AbsListView);
            freeX |= scrolling && (p instanceof HorizontalScrollView || p instanceof ViewPager);
            Rect bounds = new Rect(freeX ? r.left : 0, freeY ? r.top : 0,
                    freeX ? r.right : p.getWidth(), freeY ? r.bottom : p.getHeight());
            if (!r.intersect(bounds)) {
                return new Rect();
            }
            c = p;
        }
        return r;
    }

    /** Why a finger or an eye cannot reach v, or null. */
    private static String fault(View v, View root, Rect shown, boolean whole) {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            boolean empty = v instanceof TextView && !(v instanceof EditText) && !(v instanceof Button)
                    && ((TextView) v).getText().length() == 0
                    || v instanceof ImageView && ((ImageView) v).getDrawable() == null
                    || v instanceof ViewGroup && !hasShownChild((ViewGroup) v);
            return empty ? null : "0 px (" + v.getWidth() + "x" + v.getHeight() + ")";
        }
        if (shown.isEmpty() || whole && (shown.width() < v.getWidth() || shown.height() < v.getHeight())) {
            return "off the screen (" + shown.width() + "x" + shown.height() + " of " + v.getWidth() + "x"
                    + v.getHeight() + " shows)";
        }
        if (!(v.isClickable() || v instanceof TextView && ((TextView) v).getText().length() > 0
                || v instanceof EditText || v instanceof AdapterView)) {
            return null; // no control and no text: a picture or a preview may lie under a frame
        }
        // a finger on its middle: the topmost view there, inside the nearest scrolling content
        View base = v;
        while (base != root && !(base.getParent() instanceof ScrollView || base.getParent() instanceof AbsListView
                || base.getParent() instanceof HorizontalScrollView) && base.getParent() instanceof View) {
            base = (View) base.getParent();
        }
        Rect in = whole ? new Rect(0, 0, v.getWidth(), v.getHeight()) : shown;
        if (whole) {
            for (View c = v; c != base; c = (View) c.getParent()) {
                View p = (View) c.getParent();
                in.offset(c.getLeft() - p.getScrollX(), c.getTop() - p.getScrollY());
            }
        } else {
            base = root;
        }
        View hit = hit(base, in.exactCenterX(), in.exactCenterY());
        for (View h = hit; h != null; h = h.getParent() instanceof View ? (View) h.getParent() : null) {
            if (h == v) {
                return null;
            }
        }
        return "covered by " + hit.getClass().getSimpleName() + (hit.getId() == View.NO_ID ? ""
                : " " + hit.getResources().getResourceEntryName(hit.getId()));
    }

    private static boolean hasShownChild(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** The view a finger at (x, y) of v lands on: its topmost shown child there, and so on down. */
    private static View hit(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                float cx = x + g.getScrollX() - c.getLeft();
                float cy = y + g.getScrollY() - c.getTop();
                if (c.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()) {
                    return hit(c, cx, cy);
                }
            }
        }
        return v;
    }

    /**
     * Null when a text of this colour shows on the screen's rectangle r; else why not: its pixels are
     * all of one colour, or the text colour hardly differs from the background (the most common
     * colour there), with a contrast below 2:1.
     */
    private static String legible(Bitmap screen, Rect r, int textColour) {
        Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
        int background = 0;
        int most = 0;
        for (int y = r.top; y < r.bottom; y++) {
            for (int x = r.left; x < r.right; x++) {
                int p = screen.getPixel(x, y);
                Integer n = counts.get(p);
                counts.put(p, n = n == null ? 1 : n + 1);
                if (n > most) {
                    most = n;
                    background = p;
                }
            }
        }
        if (counts.size() == 1) {
            return "its text does not show (one colour)";
        }
        double l1 = luminance(textColour) + 0.05;
        double l2 = luminance(background) + 0.05;
        double contrast = Math.max(l1, l2) / Math.min(l1, l2);
        return contrast >= 2 ? null : String.format("its text hardly shows (#%06X on #%06X, %.1f:1)",
                textColour & 0xFFFFFF, background & 0xFFFFFF, contrast);
    }

    private static double luminance(int colour) {
        double l = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        int[] parts = {Color.red(colour), Color.green(colour), Color.blue(colour)};
        for (int i = 0; i < 3; i++) {
            double c = parts[i] / 255.0;
            l += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    // ------------------------------------------------------------------ finding views and windows

    /** Root views of the windows that belong to the activity, topmost first. */
    private List<View> windows(Activity a) {
        List<View> l = new ArrayList<View>();
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        for (View v : all) {
            if (v.isAttachedToWindow() && activityOf(v.getContext()) == a) {
                l.add(v);
            }
        }
        View decor = a.getWindow().getDecorView();
        if (!l.contains(decor)) {
            l.add(0, decor);
        }
        Collections.reverse(l);
        return l;
    }

    private List<View> findViews(String id) {
        List<View> found = new ArrayList<View>();
        Activity a = current();
        if (a == null) {
            return found;
        }
        for (View root : windows(a)) {
            if (root.isShown()) {
                find(root, id, found);
            }
        }
        return found;
    }

    private void find(View v, String id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (id.equals(idName(v))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!(v instanceof ViewPager) || onPage((ViewPager) v, g.getChildAt(i))) {
                    find(g.getChildAt(i), id, found);
                }
            }
        }
    }

    /** False for a pager's child that holds a page kept off screen (the pager keeps the neighbours). */
    private static boolean onPage(ViewPager vp, View child) {
        try {
            Method m = ViewPager.class.getDeclaredMethod("infoForChild", View.class);
            m.setAccessible(true);
            Object info = m.invoke(vp, child);
            if (info == null) {
                return true;
            }
            Field position = info.getClass().getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(info) == vp.getCurrentItem();
        } catch (ReflectiveOperationException e) {
            return true;
        }
    }

    private String idName(View v) {
        int id = v.getId();
        if (id == View.NO_ID || (id >>> 24) == 0) {
            return null;
        }
        try {
            String name = v.getResources().getResourceEntryName(id);
            String p = v.getResources().getResourcePackageName(id);
            return p.equals("android") ? "android:" + name : name;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static View firstList(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof AdapterView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View l = firstList(g.getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** The AdapterView behind a view: itself, or a pull-to-refresh wrapper's refreshable view. */
    private static View listOf(View v) {
        if (v instanceof AdapterView) {
            return v;
        }
        Method m = publicMethod(v.getClass(), "getRefreshableView");
        if (m != null) {
            try {
                Object inner = m.invoke(v);
                if (inner instanceof AdapterView) {
                    return (View) inner;
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private static Method publicMethod(Class<?> c, String name, Class<?>... params) {
        try {
            return c.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static Activity activityOf(Context c) {
        while (c != null) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            if (!(c instanceof ContextWrapper)) {
                return null;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The showing dialog whose window has this root view, or null (a popup). */
    private Dialog dialogOf(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && d.getWindow().peekDecorView() == root) {
                return d;
            }
        }
        return null;
    }

    /** The topmost showing dialog of the current screen, or null. */
    private Dialog topDialog() {
        Activity a = current();
        if (a == null) {
            return null;
        }
        for (View root : windows(a)) {
            Dialog d = dialogOf(root);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ activities

    private Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private void launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            error("no launcher activity in the manifest");
            return;
        }
        main.setClassName(pkg, found.get(0).activityInfo.name);
        main.setPackage(null);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            push(main, null, -1);
        } catch (Throwable e) {
            if (!exited(e)) {
                crash("start", e);
            }
        }
        settle();
    }

    /** Runs the main looper until the app is quiet, following started and finished activities. */
    private void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + timeoutMs;
        int quiet = 0;
        while (true) {
            while (!threadCrashes.isEmpty()) {
                print("error: crash in thread " + threadCrashes.remove(0));
            }
            if (pendingExit != null) {
                int status = pendingExit;
                pendingExit = null;
                exited(new ExitException(status));
            }
            boolean moved = false;
            boolean crashed = false;
            try {
                looper.idle();
                moved = follow();
            } catch (Throwable e) {
                if (!exited(e)) {
                    crash("app", e);
                }
                crashed = true;
            }
            if (!moved && !crashed && server.busy() == 0 && looper.isIdle() && !backgroundBusy()) {
                quiet++;
                if (quiet >= 5) {
                    return;
                }
            } else {
                quiet = 0;
            }
            if (System.currentTimeMillis() > deadline) {
                List<Thread> busy = busyThreads();
                StringBuilder sb = new StringBuilder("(still busy after " + timeoutMs + " ms: server " + server.busy());
                for (Thread t : busy) {
                    sb.append(", ").append(t.getName());
                }
                print(sb.append(')').toString());
                ignored.addAll(busy); // a thread that never rests (a reader loop) is not waited for again
                return;
            }
            if (!moved) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** True while one of the app's worker threads (Retrofit, AsyncTask, plain threads) is running or sleeping. */
    private boolean backgroundBusy() {
        return !busyThreads().isEmpty();
    }

    private List<Thread> busyThreads() {
        List<Thread> l = new ArrayList<Thread>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t == Thread.currentThread() || t.getState() != Thread.State.RUNNABLE && !sleeping(t)
                    || baseline.contains(t) || ignored.contains(t)) {
                continue;
            }
            String n = t.getName();
            if (n.startsWith("Retrofit-") && !n.equals("Retrofit-Idle") || n.startsWith("AsyncTask #")
                    || n.startsWith("Thread-") || n.startsWith("pool-")) {
                l.add(t);
            }
        }
        return l;
    }

    /** True while the thread is in Thread.sleep (a pause within its work, such as a print between blocks). */
    private static boolean sleeping(Thread t) {
        StackTraceElement[] st = t.getStackTrace();
        return t.getState() == Thread.State.TIMED_WAITING && st.length > 0
                && st[0].getClassName().equals("java.lang.Thread") && st[0].getMethodName().startsWith("sleep");
    }

    /** Pushes the activities the app started and pops those that finished. True if anything changed. */
    private boolean follow() {
        boolean changed = false;
        Screen starter = top();
        List<ShadowActivity.IntentForResult> started = drainStarted();
        for (ShadowActivity.IntentForResult s : started) {
            changed = true;
            start(s.intent, starter == null ? null : starter.activity, s.requestCode);
        }
        List<Screen> finishing = new ArrayList<Screen>();
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            if (s.activity.isFinishing() || s.activity.isDestroyed()) {
                finishing.add(s);
            }
        }
        if (!finishing.isEmpty()) {
            changed = true;
            pop(finishing);
        }
        return changed;
    }

    /** The activity starts the app made since the last look, oldest first. */
    private List<ShadowActivity.IntentForResult> drainStarted() {
        ShadowActivity.IntentForResult next;
        List<ShadowActivity.IntentForResult> started = new ArrayList<ShadowActivity.IntentForResult>();
        Screen starter = top();
        if (starter != null) {
            while ((next = shadowOf(starter.activity).getNextStartedActivityForResult()) != null) {
                started.add(0, next);
            }
        }
        Intent plain;
        while ((plain = shadowOf(app).getNextStartedActivity()) != null) {
            if (starter == null) {
                started.add(0, new ShadowActivity.IntentForResult(plain, -1));
            }
        }
        return started;
    }

    private void start(Intent intent, Activity starter, int requestCode) {
        ActivityInfo info = resolve(intent);
        if (info == null) {
            otherApps.add(new OtherApp(intent, starter, requestCode));
            print("(other app: " + describe(intent) + (requestCode >= 0 ? ", for a result" : "") + ")");
            return;
        }
        intent.setClassName(pkg, info.name);
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (Screen s : stack) {
                s.activity.finish();
            }
        }
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        boolean singleTask = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || singleTask) {
            Screen existing = null;
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen s = stack.get(i);
                if (!s.activity.isFinishing() && s.activity.getClass().getName().equals(info.name)) {
                    existing = s;
                    break;
                }
            }
            if (existing != null) {
                for (int i = stack.indexOf(existing) + 1; i < stack.size(); i++) {
                    stack.get(i).activity.finish();
                }
                if (singleTop || singleTask) {
                    existing.controller.newIntent(intent);
                    return;
                }
                existing.activity.finish();
            }
        } else if (singleTop) {
            Screen t = top();
            if (t != null && !t.activity.isFinishing() && t.activity.getClass().getName().equals(info.name)) {
                t.controller.newIntent(intent);
                return;
            }
        }
        push(intent, requestCode >= 0 ? starter : null, requestCode);
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, Activity requester, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName(), true, app.getClassLoader());
        } catch (ClassNotFoundException e) {
            error("no activity class " + intent.getComponent().getClassName());
            return;
        }
        Screen prev = top();
        if (prev != null && prev.resumed) {
            prev.controller.pause();
            prev.resumed = false;
        }
        Screen s;
        try {
            s = new Screen(Robolectric.buildActivity(cls, intent));
        } catch (RuntimeException e) {
            if (prev != null) {
                prev.controller.resume();
                prev.resumed = true;
            }
            throw e;
        }
        s.requester = requester;
        s.requestCode = requestCode;
        stack.add(s);
        RuntimeException crash = null;
        try {
            s.controller.setup();
        } catch (RuntimeException e) {
            crash = e; // the screen stays, as far as it got, so that the run can go on
        }
        s.resumed = true;
        if (prev != null) {
            prev.controller.saveInstanceState(new Bundle()).stop();
        }
        if (crash != null) {
            throw crash;
        }
    }

    /** Pops finishing screens (topmost first), handing results back and resuming the new top. */
    private void pop(List<Screen> finishing) {
        for (Screen s : finishing) {
            if (s.resumed) {
                s.controller.pause();
                s.resumed = false;
            }
        }
        stack.removeAll(finishing);
        for (Screen s : finishing) {
            if (s.requester != null && s.requestCode >= 0) {
                ShadowActivity sa = shadowOf(s.activity);
                for (Screen r : stack) {
                    if (r.activity == s.requester) {
                        r.pendingResults.add(new Object[]{s.requestCode, sa.getResultCode(), sa.getResultIntent()});
                    }
                }
            }
        }
        Screen t = top();
        if (t != null && !t.resumed) {
            for (Object[] r : t.pendingResults) {
                shadowOf(t.activity).callOnActivityResult((Integer) r[0], (Integer) r[1], (Intent) r[2]);
            }
            t.pendingResults.clear();
            t.controller.restart().resume().topActivityResumed(true);
            t.resumed = true;
        }
        for (Screen s : finishing) {
            try {
                if (!s.activity.isDestroyed()) {
                    s.controller.stop().destroy();
                }
            } finally {
                View decor = s.activity.getWindow().peekDecorView();
                if (decor != null && decor.isAttachedToWindow()) {
                    s.activity.getWindowManager().removeViewImmediate(decor);
                }
            }
        }
        if (stack.isEmpty() && !quietClose) {
            print("(app closed)");
        }
    }

    /** Finishes every screen, quietly (restart, close). */
    private void finishAll() {
        drainStarted();
        if (stack.isEmpty()) {
            return;
        }
        List<Screen> all = new ArrayList<Screen>(stack);
        Collections.reverse(all);
        for (Screen s : all) {
            s.activity.finish();
            s.requester = null;
        }
        quietClose = true;
        try {
            pop(all);
        } finally {
            quietClose = false;
        }
    }

    private ActivityInfo resolve(Intent intent) {
        PackageManager pm = app.getPackageManager();
        if (intent.getComponent() != null) {
            if (!intent.getComponent().getPackageName().equals(pkg)) {
                return null;
            }
            try {
                return pm.getActivityInfo(intent.getComponent(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                try {
                    Class.forName(intent.getComponent().getClassName(), false, app.getClassLoader());
                } catch (ClassNotFoundException e2) {
                    return null;
                }
                ActivityInfo info = new ActivityInfo();
                info.name = intent.getComponent().getClassName();
                info.packageName = pkg;
                return info;
            }
        }
        ResolveInfo ri = pm.resolveActivity(intent, 0);
        if (ri == null || ri.activityInfo == null || !pkg.equals(ri.activityInfo.packageName)) {
            return null;
        }
        return ri.activityInfo;
    }

    private static String describe(Intent i) {
        StringBuilder sb = new StringBuilder();
        sb.append(i.getAction() == null ? "(no action)" : i.getAction().replace("android.intent.action.", ""));
        if (i.getData() != null) {
            sb.append(' ').append(i.getData());
        }
        if (i.getComponent() != null) {
            sb.append(' ').append(i.getComponent().flattenToShortString());
        }
        return sb.toString();
    }

    /** The run trusts the server's certificate for the app's https calls (CONNECT through the proxy). */
    private static void trust(String trustStore) throws Exception {
        System.setProperty("javax.net.ssl.trustStore", trustStore);
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        KeyStore ks = KeyStore.getInstance("JKS");
        InputStream in = new FileInputStream(trustStore);
        try {
            ks.load(in, "changeit".toCharArray());
        } finally {
            in.close();
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
    }

    // ------------------------------------------------------------------ errors and exit

    private void error(String msg) {
        print("error: " + msg);
    }

    private void crash(String where, Throwable e) {
        print("error: crash in " + where + ": " + crashLine(e));
        if (Boolean.getBoolean("device.trace")) {
            e.printStackTrace();
        }
    }

    /** The root cause, its top frame and the app's frames under it. */
    private String crashLine(Throwable e) {
        Throwable root = e;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        StringBuilder sb = new StringBuilder(String.valueOf(root));
        StackTraceElement[] trace = root.getStackTrace();
        int n = 0;
        for (int i = 0; i < trace.length && n < 4; i++) {
            StackTraceElement el = trace[i];
            if (i == 0 || el.getClassName().startsWith(pkg)) {
                sb.append(" at ").append(shortName(el.getClassName())).append('.')
                        .append(el.getMethodName()).append(':').append(el.getLineNumber());
                n++;
            }
        }
        return sb.toString();
    }

    /** True if the app called System.exit: every screen is closed, as the process would be. */
    private boolean exited(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ExitException) {
                print("(System.exit(" + ((ExitException) t).status + "))");
                drainStarted();
                if (!stack.isEmpty()) {
                    List<Screen> all = new ArrayList<Screen>(stack);
                    Collections.reverse(all);
                    for (Screen s : all) {
                        s.activity.finish();
                        s.requester = null;
                    }
                    pop(all);
                }
                return true;
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return false;
    }

    static class ExitException extends SecurityException {
        final int status;

        ExitException(int status) {
            super("System.exit(" + status + ")");
            this.status = status;
        }
    }

    /** Keeps the app's System.exit from ending the JVM: on the main thread it throws instead. */
    class ExitTrap extends SecurityManager {
        @Override
        public void checkExit(int status) {
            if (closed) {
                return;
            }
            boolean byApp = false;
            for (StackTraceElement el : Thread.currentThread().getStackTrace()) {
                if (el.getClassName().startsWith(pkg + ".")) {
                    byApp = true;
                    break;
                }
            }
            if (!byApp) {
                return;
            }
            if (Thread.currentThread() != mainThread) {
                pendingExit = status; // settle closes the app on the main thread
            }
            throw new ExitException(status);
        }

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }
    }

    /** Reports a crash of one of the app's threads (as logcat would), then lets the app's handler run. */
    private void watchThreads() {
        oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        final Thread.UncaughtExceptionHandler appHandler = oldHandler;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (!closed && !(e instanceof ExitException)) {
                    threadCrashes.add(t.getName() + ": " + crashLine(e));
                }
                if (appHandler != null) {
                    appHandler.uncaughtException(t, e);
                }
            }
        });
    }

    @SuppressWarnings("removal")
    private void trapExit() {
        try {
            oldSecurityManager = System.getSecurityManager();
            exitTrap = new ExitTrap();
            System.setSecurityManager(exitTrap);
        } catch (UnsupportedOperationException e) {
            exitTrap = null; // Java 18+ without -Djava.security.manager=allow: System.exit is not trapped
        }
    }

    @SuppressWarnings("removal")
    private void untrapExit() {
        if (exitTrap != null && System.getSecurityManager() == exitTrap) {
            System.setSecurityManager(oldSecurityManager);
        }
    }
}
