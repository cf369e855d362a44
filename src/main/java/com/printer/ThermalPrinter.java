package com.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/*
+--------------------------------------------------------------------------
|   ThermalPrinter
|   ========================================
+---------------------------------------------------------------------------
*/
public class ThermalPrinter extends PrinterDriver{
	/**
	 * Holds the result of the last encode call and is reset to null at the start of each call. A
	 * failure therefore leaves it null.
	 */
	public byte[] encodedData = null;

	/*
	+--------------------------------------------------------------------------
	|   Constructor of ThermalPrinter
	+---------------------------------------------------------------------------
	*/
	public ThermalPrinter(VAR.TransType transType, String address) {
		super(transType, address);
	}

	/*
	+--------------------------------------------------------------------------
	|   Release this class and all the objects inside it
	+---------------------------------------------------------------------------
	*/
	@Override
	public void release(){
		;
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Destructor of ThermalPrinter
	+---------------------------------------------------------------------------
	*/
	@Override
	protected void finalize() throws Throwable {
		release();
		super.finalize();
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Encode the image file to printer format data
	|   @filePath:   file path of the image file(.png .jpg .bmp)
	|   return the encoded data
	+---------------------------------------------------------------------------
	*/
	@Override
	public byte[] encodeFile(String filePath){
		encodedData = null;
		// do/while(false) lets each failure break to the single return with encodedData still
		// null.
		do{
			boolean isFileExist = FileUtils.fileExists(filePath);
			if(!isFileExist){
				ErrorState.setLastError(16386); // file does not exist
				break;
			}
			
			Bitmap bm = null;
			try{
				bm = BitmapFactory.decodeFile(filePath);
			}catch(Exception e){
				ErrorState.setLastError(16385); // file could not be decoded
				break;
			}
			if(bm == null){
				ErrorState.setLastError(16385); // file could not be decoded
				break;
			}
			
			
			// Before recycle(), bm is used only by this encoder.
			BitmapEncoder thisEnc = new BitmapEncoder(bm);
			int ret = -1;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try {
				ret = thisEnc.encode(bos);
			} catch (Exception e1) {
				ErrorState.setLastError(16387); // encoding failed
				break;
			}
			// Recycled only after encoding has finished with the bitmap; the exception path breaks
			// out before this line.
			bm.recycle();
			// The encoder signals success with 1; any other value counts as an encoding failure.
			if(ret == 1){
				encodedData = bos.toByteArray();
			}else{
				ErrorState.setLastError(16387); // encoding failed
			}
		}while(false);
		
		
		return encodedData;
	}

	/*
	+--------------------------------------------------------------------------
	|   Encode the image to thermal printer format data
	|   @img:   bitmap of the image
	|   return the encoded data
	+---------------------------------------------------------------------------
	*/
	@Override
	public byte[] encodeBitmap(Bitmap img) {
		encodedData = null;
		int ret = -1;
		do{
			// The caller's bitmap is not recycled here; the caller keeps ownership of it.
			BitmapEncoder thisEnc = new BitmapEncoder(img);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try {
				ret = thisEnc.encode(bos);
			} catch (Exception e1) {
				ErrorState.setLastError(16387); // encoding failed
				break;
			}
			if(ret == 1){
				encodedData = bos.toByteArray();
			}else{
				ErrorState.setLastError(16387); // encoding failed
			}
		}while(false);
		return encodedData;
	}

}
