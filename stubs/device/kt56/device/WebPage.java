/*
 * Stand-in for the platform WebView's page drawing (Robolectric's WebView loads nothing): capturePicture()
 * fetches the page last loaded and draws its text, black on white, one block element (h1-h6, p, div, li,
 * br, title excluded) per line, headings larger. Installed for every run by robolectric.properties.
 */
package kt56.device;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(WebView.class)
public class WebPage extends ShadowWebView {

    private static final int WIDTH = 728;
    private static final Pattern BLOCK = Pattern.compile(
            "<(h[1-6]|p|div|li)\\b[^>]*>(.*?)</\\1>|<br\\s*/?>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    @Implementation
    protected Picture capturePicture() {
        String url = getLastLoadedUrl();
        List<String[]> lines = new ArrayList<String[]>();
        // Unlike the platform WebView, which records what it has already rendered, this stub
        // fetches the last loaded URL again and draws only the text of h1-h6, p, div and li
        // elements; br tags match but are skipped, and a non-http URL or a failed fetch yields a
        // blank white picture.
        if (url != null && url.startsWith("http")) {
            Matcher m = BLOCK.matcher(fetch(url).replaceAll("(?is)<title>.*?</title>", ""));
            while (m.find()) {
                if (m.group(1) != null) {
                    String text = m.group(2).replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<")
                            .replace("&gt;", ">").replace("&amp;", "&").trim();
                    lines.add(new String[]{m.group(1).toLowerCase(), text});
                }
            }
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        int height = 16;
        for (String[] l : lines) {
            height += size(l[0]) * 3 / 2;
        }
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(WIDTH, Math.max(height + 16, 64));
        canvas.drawColor(Color.WHITE);
        float y = 16;
        for (String[] l : lines) {
            paint.setTextSize(size(l[0]));
            paint.setFakeBoldText(l[0].startsWith("h"));
            y += size(l[0]);
            canvas.drawText(l[1], 16, y, paint);
            y += size(l[0]) / 2;
        }
        picture.endRecording();
        return picture;
    }

    private static int size(String tag) {
        return tag.startsWith("h") ? 48 - 4 * (tag.charAt(1) - '1') : 32;
    }

    private static String fetch(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(Proxy.NO_PROXY);
            InputStream in = c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
