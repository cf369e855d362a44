package com.printer;

import android.graphics.Bitmap;

/*
+--------------------------------------------------------------------------
|   AcupuncturePrinter24: 24-pin dot matrix printer (针式打印机)
|   ========================================
+---------------------------------------------------------------------------
*/
public class AcupuncturePrinter24 extends PrinterDriver{
	/*
	+--------------------------------------------------------------------------
	|   Constructor of AcupuncturePrinter24
	+---------------------------------------------------------------------------
	*/
	public AcupuncturePrinter24(VAR.TransType transType, String address) {
		super(transType, address);
		printerType = VAR.PrinterType.PT_DOT24;
	}

	/*
	+--------------------------------------------------------------------------
	|   Encode the image as ESC * 33 (24-dot double density) bands; ESC 3 24
	|   advances 24/180 inch, one band
	|   @img:   bitmap of the image
	|   return the encoded data, or null on failure
	+---------------------------------------------------------------------------
	*/
	@Override
	public byte[] encodeBitmap(Bitmap img){
		byte[] data = encodeColumnImage(img, 33, 24, 24);
		if(data == null){
			ErrorState.setLastError(16387); // encoding failed
		}
		return data;
	}
}
