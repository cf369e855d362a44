package com.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/*
+--------------------------------------------------------------------------
|   PrinterDriver: a printer on one transfer channel, with its image encoder
|   ========================================
+---------------------------------------------------------------------------
*/
public abstract class PrinterDriver {
	/**
	 * GS I 1: asks the printer for its type code, answered with one byte
	 * (0 thermal, 1 24-pin, 2 9-pin, the order of VAR.PrinterType).
	 */
	private static final byte[] CMD_QUERY_TYPE = new byte[]{0x1d, 0x49, 0x01};

	/**
	 * One channel per transfer type and address, shared by every driver built for them, so the
	 * driver that RemotePrinter switches to after detecting the printer type keeps the open
	 * connection.
	 */
	private static final HashMap<String, TransferChannel> channels = new HashMap<String, TransferChannel>();

	protected VAR.TransType transType;
	protected String address;
	protected TransferChannel channel = null;
	/**
	 * The type this driver encodes for; the dot-matrix drivers set their own in the constructor.
	 */
	protected VAR.PrinterType printerType = VAR.PrinterType.PT_THERMAL;

	/*
	+--------------------------------------------------------------------------
	|   Constructor of PrinterDriver
	|   @transType:   type of the transfer channel
	|   @address:   ip:port
	+---------------------------------------------------------------------------
	*/
	public PrinterDriver(VAR.TransType transType, String address) {
		this.transType = transType;
		this.address = address;
		synchronized(channels){
			String key = transType + "/" + address;
			channel = channels.get(key);
			if(channel == null && transType == VAR.TransType.TRANS_WIFI){
				String host = address;
				int port = 9100;
				int sep = address.lastIndexOf(':');
				if(sep >= 0){
					host = address.substring(0, sep);
					try{
						port = Integer.parseInt(address.substring(sep + 1).trim());
					}catch(NumberFormatException e){
						port = 9100;
					}
				}
				channel = new SocketChannel(host, port);
				channels.put(key, channel);
			}
		}
	}

	public void release(){
		;
	}

	/*
	+--------------------------------------------------------------------------
	|   Encode the image file (.png .jpg .bmp) with encodeBitmap
	|   return the encoded data, or null on failure
	+---------------------------------------------------------------------------
	*/
	public byte[] encodeFile(String filePath){
		Bitmap bm = decodeImageFile(filePath);
		if(bm == null){
			return null;
		}
		byte[] data = encodeBitmap(bm);
		bm.recycle();
		return data;
	}

	public abstract byte[] encodeBitmap(Bitmap img);

	public boolean isConnected(){
		return channel != null && channel.isConnected();
	}

	public boolean open(){
		if(channel == null){
			ErrorState.setLastError(4097); // open failed
			return false;
		}
		return channel.connect();
	}

	public boolean close(){
		if(channel == null){
			return true;
		}
		return channel.disconnect();
	}

	public int send(byte[] data){
		if(channel == null){
			ErrorState.setLastError(4099); // channel not connected
			return 0;
		}
		return channel.send(data);
	}

	public int receive(byte[] data){
		if(channel == null){
			ErrorState.setLastError(4099); // channel not connected
			return 0;
		}
		return channel.receive(data);
	}

	/*
	+--------------------------------------------------------------------------
	|   Set the device attached on the printer, supported only on a bluetooth
	|   channel. None of the channels here is bluetooth, so it always fails.
	|   return -1
	+---------------------------------------------------------------------------
	*/
	public int setBtAddrToPrinter(byte[] mac){
		return -1;
	}

	/*
	+--------------------------------------------------------------------------
	|   Ask the printer for its type
	|   return the type code 0..2, or -1 when the query could not be sent or
	|   answered
	+---------------------------------------------------------------------------
	*/
	public int queryPrinterType(){
		if(send(CMD_QUERY_TYPE) != CMD_QUERY_TYPE.length){
			return -1;
		}
		byte[] reply = new byte[1];
		if(receive(reply) != 1){
			return -1;
		}
		return reply[0] & 0xff;
	}

	/*
	+--------------------------------------------------------------------------
	|   return true when the connected printer is the type this driver encodes for
	+---------------------------------------------------------------------------
	*/
	public boolean checkPrinterType(){
		if(!isConnected()){
			return false;
		}
		return queryPrinterType() == printerType.ordinal();
	}

	/*
	+--------------------------------------------------------------------------
	|   Decode an image file, setting 16386 (no file) or 16385 (decode failed)
	|   return the bitmap, or null on failure
	+---------------------------------------------------------------------------
	*/
	protected Bitmap decodeImageFile(String filePath){
		if(!FileUtils.fileExists(filePath)){
			ErrorState.setLastError(16386); // file does not exist
			return null;
		}
		Bitmap bm = BitmapFactory.decodeFile(filePath);
		if(bm == null){
			ErrorState.setLastError(16385); // file could not be decoded
		}
		return bm;
	}

	/*
	+--------------------------------------------------------------------------
	|   Encode an image as dot-matrix column graphics: ESC 3 n (line spacing of
	|   one band), then for each band of `pins` rows ESC * m nL nH + column
	|   bytes (top dot = bit 7) + CR LF, then ESC 2 (default spacing)
	|   @m:   ESC * mode (33 = 24-dot double density, 1 = 8-dot double density)
	|   @pins:   rows per band, 24 or 8
	|   @spacing:   the n of ESC 3 that advances the paper by one band
	|   return the encoded data, or null when img is null
	+---------------------------------------------------------------------------
	*/
	protected static byte[] encodeColumnImage(Bitmap img, int m, int pins, int spacing){
		if(img == null){
			return null;
		}
		int width = img.getWidth();
		int height = img.getHeight();
		int[] pixels = new int[width * height];
		img.getPixels(pixels, 0, width, 0, 0, width, height);
		int bytesPerColumn = pins / 8;

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bos.write(0x1b);
		bos.write(0x33);
		bos.write(spacing);
		for(int top = 0; top < height; top += pins){
			bos.write(0x1b);
			bos.write(0x2a);
			bos.write(m);
			bos.write(width % 256);
			bos.write(width / 256);
			for(int x = 0; x < width; x++){
				for(int k = 0; k < bytesPerColumn; k++){
					int b = 0;
					for(int bit = 0; bit < 8; bit++){
						int y = top + k * 8 + bit;
						if(y < height && BitmapEncoder.isDot(pixels[y * width + x])){
							b |= 0x80 >> bit;
						}
					}
					bos.write(b);
				}
			}
			bos.write(0x0d);
			bos.write(0x0a);
		}
		bos.write(0x1b);
		bos.write(0x32);
		return bos.toByteArray();
	}
}
