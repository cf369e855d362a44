package com.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.OutputStream;

/*
+--------------------------------------------------------------------------
|   BitmapEncoder: encodes a bitmap as an ESC/POS raster image for thermal
|   printers (GS v 0)
|   ========================================
+---------------------------------------------------------------------------
*/
public class BitmapEncoder {
	/**
	 * Set by RemotePrinter.open() once the printer's type is known; shared by every instance.
	 */
	public static boolean printerTypeDetected = false;

	/**
	 * A pixel prints as a dot when its grey level (0.3R + 0.59G + 0.11B) is at or below this.
	 */
	private static final int GRAY_THRESHOLD = 95;

	private Bitmap bitmap;

	/*
	+--------------------------------------------------------------------------
	|   Constructor of BitmapEncoder
	|   @bm:   the image to encode
	+---------------------------------------------------------------------------
	*/
	public BitmapEncoder(Bitmap bm) {
		this.bitmap = bm;
	}

	/*
	+--------------------------------------------------------------------------
	|   Write GS v 0 0 xL xH yL yH + rows of (width+7)/8 bytes, leftmost dot
	|   in bit 7
	|   @out:   stream receiving the printer data
	|   return 1 on success, 0 when there is no image
	+---------------------------------------------------------------------------
	*/
	public int encode(OutputStream out) throws Exception {
		if(bitmap == null){
			return 0;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int widthBytes = (width + 7) / 8;
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

		byte[] data = new byte[8 + widthBytes * height];
		data[0] = 0x1d;
		data[1] = 0x76;
		data[2] = 0x30;
		data[3] = 0x00;
		data[4] = (byte) (widthBytes % 256);
		data[5] = (byte) (widthBytes / 256);
		data[6] = (byte) (height % 256);
		data[7] = (byte) (height / 256);
		int pos = 8;
		for(int y = 0; y < height; y++){
			for(int x = 0; x < width; x++){
				if(isDot(pixels[y * width + x])){
					data[pos + x / 8] |= (byte) (0x80 >> (x % 8));
				}
			}
			pos += widthBytes;
		}
		out.write(data);
		out.flush();
		return 1;
	}

	/*
	+--------------------------------------------------------------------------
	|   true when the pixel prints as a dot: opaque enough and dark enough
	+---------------------------------------------------------------------------
	*/
	static boolean isDot(int color){
		if(Color.alpha(color) < 128){
			return false;
		}
		int gray = (int) (Color.red(color) * 0.3 + Color.green(color) * 0.59 + Color.blue(color) * 0.11);
		return gray <= GRAY_THRESHOLD;
	}
}
