/*
 * Stand-in for the phone's camera (android.hardware.Camera under Robolectric's ShadowCamera): the script
 * command `camera TEXT` holds a QR code of TEXT in front of the lens. The screen that has the camera
 * open gets one preview frame (NV21, the camera's preview size) showing the code, drawn with zxing.
 * As a display would, the screen's SurfaceViews first get their surface (surfaceCreated), so that a
 * preview waiting for it starts.
 */
package kt56.device;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

final class QrCamera {

    private static final Set<SurfaceHolder> created = Collections.newSetFromMap(new WeakHashMap<SurfaceHolder, Boolean>());

    private QrCamera() {
    }

    static void install(Device device) {
        device.addCommand("camera", new Device.Command() {
            @Override
            public void run(Device d, String text) throws Exception {
                Activity a = d.current();
                if (text.isEmpty()) {
                    d.print("error: camera: usage: camera TEXT");
                    return;
                }
                if (a == null) {
                    d.print("error: camera: the app is closed");
                    return;
                }
                createSurfaces(a.getWindow().getDecorView());
                android.hardware.Camera camera = openCamera(a);
                if (camera == null) {
                    d.print("error: camera: no screen has the camera open");
                    return;
                }
                ShadowCamera shadow = shadowOf(camera);
                if (!shadow.isPreviewing()) {
                    d.print("error: camera: the preview is not running");
                    return;
                }
                android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
                shadow.invokePreviewCallback(frame(text, size.width, size.height));
            }
        });
    }

    private static void createSurfaces(View v) {
        if (v instanceof SurfaceView && v.isShown()) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) org.robolectric.shadow.api.Shadow
                    .extract(v)).getFakeSurfaceHolder();
            if (created.add(holder)) {
                for (SurfaceHolder.Callback c : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
                    c.surfaceCreated(holder);
                    c.surfaceChanged(holder, 0, v.getWidth(), v.getHeight());
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                createSurfaces(g.getChildAt(i));
            }
        }
    }

    /** The camera the screen holds (a field of the activity), if it is open. */
    private static android.hardware.Camera openCamera(Activity a) throws IllegalAccessException {
        for (Class<?> c = a.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == android.hardware.Camera.class) {
                    f.setAccessible(true);
                    android.hardware.Camera camera = (android.hardware.Camera) f.get(a);
                    if (camera != null && !shadowOf(camera).isReleased()) {
                        return camera;
                    }
                }
            }
        }
        return null;
    }

    /** An NV21 frame: white, with the QR code of the text in its middle (luminance 0 = black). */
    static byte[] frame(String text, int width, int height) throws Exception {
        int side = Math.min(width, height) * 3 / 4;
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side, hints);
        byte[] nv21 = new byte[width * height * 3 / 2];
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int cx = x - left;
                int cy = y - top;
                boolean black = cx >= 0 && cy >= 0 && cx < code.getWidth() && cy < code.getHeight() && code.get(cx, cy);
                nv21[y * width + x] = (byte) (black ? 0 : 255);
            }
        }
        for (int i = width * height; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        return nv21;
    }
}
