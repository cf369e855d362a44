/*
 * Checks RemotePrinter's image encoders byte for byte against a 40 by 30 picture, and checks its
 * transport against a TcpPrinter on loopback. The first test opens a connection and requires
 * convertImage to match the static encoder for PT_DOT24, the type the TcpPrinter made with 1 must
 * be detected as. It then sends all three encodings in order and compares their concatenation with
 * what the TcpPrinter received.
 */
package com.sollaro.kt56.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.printer.RemotePrinter;
import com.printer.VAR;

import kt56.device.TcpPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * A com.printer.RemotePrinter pointed at a network printer on loopback: it detects the printer's type,
 * encodes an image for it, and the printer receives those bytes, as it does the image's other encodings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemotePrinterTest {

    /**
     * White with a black rectangle from (8,4) to (32,26), so every encoding holds both set and
     * clear dots.
     */
    private static Bitmap image() {
        Bitmap bm = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        canvas.drawColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        canvas.drawRect(8, 4, 32, 26, black);
        return bm;
    }

    /**
     * Arrays.copyOf pads with zeros when data is shorter than n.
     */
    private static byte[] head(byte[] data, int n) {
        return Arrays.copyOf(data, n);
    }

    @Test
    public void sendsTheImageEncodedForTheDetectedPrinterAndTheOtherTypes() throws Exception {
        Bitmap bm = image();
        TcpPrinter dot24 = new TcpPrinter(1);
        RemotePrinter printer = new RemotePrinter();
        printer.SettransAddr(dot24.address());
        assertTrue(printer.open());
        byte[] data = printer.convertImage(bm);
        assertArrayEquals(RemotePrinter.ConvertImage(VAR.PrinterType.PT_DOT24, bm), data);
        // Line spacing 24, then bit-image mode 33 with width 40 as low and high bytes: 40 = 40 + 0
        // * 256.
        assertArrayEquals(new byte[]{0x1b, 0x33, 24, 0x1b, 0x2a, 33, 40, 0}, head(data, 8));
        byte[] thermal = RemotePrinter.ConvertImage(VAR.PrinterType.PT_THERMAL, bm);
        // Raster header: 5 bytes per row, since 40 dots / 8 = 5, and 30 rows, each value as a low
        // then a high byte.
        assertArrayEquals(new byte[]{0x1d, 0x76, 0x30, 0, 5, 0, 30, 0}, head(thermal, 8));
        byte[] dot9 = RemotePrinter.ConvertImage(VAR.PrinterType.PT_DOT9, bm);
        // Skips a 3-byte prefix, then expects bit-image mode 1 with width 40.
        assertArrayEquals(new byte[]{0x1b, 0x2a, 1, 40, 0}, Arrays.copyOfRange(dot9, 3, 8));
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] d : new byte[][]{data, thermal, dot9}) {
            // sendData must report the whole array as sent.
            assertEquals(d.length, printer.sendData(d));
            all.write(d);
        }
        printer.close();
        // Because the three sends are compared as one block, they must arrive in order with
        // nothing between them.
        assertArrayEquals(all.toByteArray(), dot24.awaitReceived(all.size(), 5000));
        dot24.close();
    }

    @Test
    public void aFileThatIsNoImageIsNotEncoded() throws Exception {
        File text = File.createTempFile("order", ".txt");
        Files.write(text.toPath(), "KT20261217001".getBytes());
        // Content that is not an image gives null instead of an exception.
        assertNull(RemotePrinter.ConvertImage(VAR.PrinterType.PT_THERMAL, text.getAbsolutePath()));
        // The code is read on a fresh instance, so the failed static call must leave it where any
        // instance reads it.
        assertEquals(16385, new RemotePrinter().getLastErrorCode());
    }
}
