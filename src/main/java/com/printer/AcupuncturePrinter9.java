package com.printer;

import android.graphics.Bitmap;

/*
+--------------------------------------------------------------------------
|   AcupuncturePrinter9: 9-pin dot matrix printer (针式打印机)
|   ========================================
+---------------------------------------------------------------------------
*/
public class AcupuncturePrinter9 extends PrinterDriver{
	/*
	+--------------------------------------------------------------------------
	|   Constructor of AcupuncturePrinter9
	+---------------------------------------------------------------------------
	*/
	public AcupuncturePrinter9(VAR.TransType transType, String address) {
		super(transType, address);
		printerType = VAR.PrinterType.PT_DOT9;
	}

	/*
	+--------------------------------------------------------------------------
	|   Encode the image as ESC * 1 (8-dot double density) bands; ESC 3 24
	|   advances 24/216 inch (8 dots at 72 dpi), one band
	|   @img:   bitmap of the image
	|   return the encoded data, or null on failure
	+---------------------------------------------------------------------------
	*/
	@Override
	public byte[] encodeBitmap(Bitmap img){
		byte[] data = encodeColumnImage(img, 1, 8, 24);
		if(data == null){
			ErrorState.setLastError(16387); // encoding failed
		}
		return data;
	}
}
