// Stand-in for the Gprinter SDK ESC/POS builder (com.gprinter.command.EscCommand): collects real ESC/POS bytes.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Vector;

public class EscCommand {

    private final Vector<Byte> Command = new Vector<Byte>();

    private void add(int... bytes) {
        for (int b : bytes) {
            Command.add((byte) b);
        }
    }

    /** ESC @ */
    public void addInitializePrinter() {
        add(0x1B, 0x40);
    }

    /** ESC d n: print the buffer and feed n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(0x1B, 0x64, n);
    }

    /**
     * GS v 0 m xL xH yL yH d1..dk: the bitmap scaled to nWidth dots, one bit per dot, a dot black when its
     * luminance is below 128. nMode 0 normal, 1 double width, 2 double height, 3 quadruple.
     */
    public void addRastBitImage(Bitmap bitmap, int nWidth, int nMode) {
        if (bitmap == null) {
            return;
        }
        int width = (nWidth + 7) / 8 * 8;
        int height = bitmap.getHeight() * width / bitmap.getWidth();
        Bitmap image = bitmap;
        if (width != bitmap.getWidth() || height != bitmap.getHeight()) {
            image = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        int widthBytes = width / 8;
        add(0x1D, 0x76, 0x30, nMode & 0x03, widthBytes & 0xFF, (widthBytes >> 8) & 0xFF, height & 0xFF, (height >> 8) & 0xFF);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            image.getPixels(row, 0, width, 0, y, width, 1);
            for (int xb = 0; xb < widthBytes; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int c = row[xb * 8 + bit];
                    int lum = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                    if (Color.alpha(c) >= 128 && lum < 128) {
                        b |= 0x80 >> bit;
                    }
                }
                add(b);
            }
        }
    }

    public Vector<Byte> getCommand() {
        return Command;
    }
}
