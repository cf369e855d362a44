/*
 * Stand-in for the camera and gallery apps: the script command `photo [W H]` has the other app that the
 * app last started for a picture come back with a W x H JPEG (1200 x 1600 if not given). The camera
 * (MediaStore.ACTION_IMAGE_CAPTURE) writes it where EXTRA_OUTPUT points and answers RESULT_OK without
 * data; the gallery (ACTION_PICK / ACTION_GET_CONTENT) answers RESULT_OK with a content://media Uri
 * whose stream is the picture.
 */
package kt56.device;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

final class Camera {

    private static int pictures;

    private Camera() {
    }

    static void install(Device device) {
        device.addCommand("photo", new Device.Command() {
            @Override
            public void run(Device d, String args) throws Exception {
                String[] a = args.isEmpty() ? new String[0] : args.split("\\s+");
                if (a.length != 0 && a.length != 2) {
                    d.print("error: photo: usage: photo [W H]");
                    return;
                }
                int width = a.length == 2 ? Integer.parseInt(a[0]) : 1200;
                int height = a.length == 2 ? Integer.parseInt(a[1]) : 1600;
                Device.OtherApp asked = null;
                for (int i = d.otherApps().size() - 1; i >= 0 && asked == null; i--) {
                    Device.OtherApp o = d.otherApps().get(i);
                    if (!o.answered && o.requestCode >= 0) {
                        asked = o;
                    }
                }
                String action = asked == null ? null : asked.intent.getAction();
                if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
                    Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                    // Only a file: Uri is accepted here; camera apps also write to a content: Uri
                    // given as EXTRA_OUTPUT, such as one from a FileProvider, which this command
                    // refuses with an error line.
                    if (output == null || !"file".equals(output.getScheme())) {
                        d.print("error: photo: the camera was given no file to write (EXTRA_OUTPUT " + output + ")");
                        return;
                    }
                    File file = new File(output.getPath());
                    write(file, width, height);
                    d.print("(camera: " + width + "x" + height + " JPEG written to " + file + ")");
                    d.answer(Activity.RESULT_OK, null);
                } else if (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)) {
                    final File file = File.createTempFile("gallery", ".jpg");
                    file.deleteOnExit();
                    write(file, width, height);
                    Uri uri = Uri.parse("content://media/external/images/media/" + (++pictures));
                    shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri,
                            () -> {
                                try {
                                    return (InputStream) new FileInputStream(file);
                                } catch (IOException e) {
                                    throw new UncheckedIOException(e);
                                }
                            });
                    d.print("(gallery: " + width + "x" + height + " JPEG picked, " + uri + ")");
                    d.answer(Activity.RESULT_OK, new Intent().setData(uri));
                } else {
                    d.print("error: photo: no camera or gallery was asked for a picture");
                }
            }
        });
    }

    /** A picture with some detail: a colour gradient. */
    private static void write(File file, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        for (int y = 0; y < height; y += 8) {
            g.setColor(new Color(40 + 200 * y / height, 120, 200 - 160 * y / height));
            g.fillRect(0, y, width, 8);
        }
        g.dispose();
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        if (!ImageIO.write(image, "jpg", file)) {
            throw new IOException("no JPEG writer");
        }
    }
}
