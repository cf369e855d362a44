package com.printer;

import android.graphics.Bitmap;

/*
+--------------------------------------------------------------------------
|   RemotePrinter
|   ========================================
+---------------------------------------------------------------------------
*/
public class RemotePrinter {
	/**
	 * Dropped by releaseDriver() and replaced by selectDriver() whenever the printer type changes.
	 */
	private PrinterDriver driver = null;
	
	private VAR.TransType transType = VAR.TransType.TRANS_WIFI;
	private String address = "192.168.43.250:9100";
	
	/**
	 * Static, so it is shared by every instance: selectDriver() writes it, and a new RemotePrinter
	 * starts with the type that any instance selected last.
	 */
	private static VAR.PrinterType currentType = VAR.PrinterType.PT_THERMAL;
	
	/*
	+--------------------------------------------------------------------------
	|   Constructor of RemotePrinter
	+---------------------------------------------------------------------------
	*/
	public RemotePrinter(){
		// The default channel is Wi-Fi to the address in the field above.
		selectDriver(currentType);
	}

	/*
	+--------------------------------------------------------------------------
	|   Constructor of RemotePrinter
	|   @transType:   type of the transfer channel
	|   @address:   ip:port
	+---------------------------------------------------------------------------
	*/
	public RemotePrinter(VAR.TransType transType, String address) {
		this.transType = transType;
		this.address = address;
		// transType and address must be assigned before selectDriver(), because the driver is
		// built from them.
		selectDriver(currentType);
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Convert the image to selected printer encode format
	|   @type:   indicates use which encode driver to convert
	|   @bm:   an image bitmap 
	|   Note: this api is static
	+---------------------------------------------------------------------------
	*/
	public static byte[] ConvertImage(VAR.PrinterType type, Bitmap bm){
		// Stays null for a type without a case below.
		byte[] data = null;
		PrinterDriver localdriver = null;
		switch(type){
			case PT_THERMAL:
				// This driver is used only for encoding. Its channel settings are fixed here and
				// do not depend on any instance's address.
				localdriver = new ThermalPrinter(VAR.TransType.TRANS_WIFI,"192.168.43.250:9100");
				break;
			case PT_DOT24:
				localdriver = new AcupuncturePrinter24(VAR.TransType.TRANS_WIFI,"192.168.43.250:9100");
				break;
			case PT_DOT9:
				localdriver = new AcupuncturePrinter9(VAR.TransType.TRANS_WIFI,"192.168.43.250:9100");
				break;
		}
		
		if (localdriver != null) {
			data = localdriver.encodeBitmap(bm);
		}
		return data;
 
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Convert the file(it might be a image file such as .png .bmp .jpg etc) 
	|   to selected printer encode format
	|   @type:   indicates use which encode driver to convert
	|   @filePath:   absolute path of the file, it could be one of these image 
	|	file(.png .bmp .jpg .gif etc)
	|   Note: this api is static
	+---------------------------------------------------------------------------
	*/
	public static byte[] ConvertImage(VAR.PrinterType type, String filePath){
		// Same as the Bitmap overload, but decodes the file first. Returns null for an unhandled
		// type or when encoding fails.
		byte[] data = null;
		PrinterDriver localdriver = null;
		switch(type){
			case PT_THERMAL:
				localdriver = new ThermalPrinter(VAR.TransType.TRANS_WIFI,"192.168.43.250:9100");
				break;
			case PT_DOT24:
				localdriver = new AcupuncturePrinter24(VAR.TransType.TRANS_WIFI,"192.168.43.250:9100");
				break;
			case PT_DOT9:
				localdriver = new AcupuncturePrinter9(VAR.TransType.TRANS_WIFI,"192.168.43.250:9100");
				break;
		}
		
		if (localdriver != null) {
			data = localdriver.encodeFile(filePath);
		}
		return data;
 
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Destructor of RemotePrinter
	+---------------------------------------------------------------------------
	*/
	@Override
	protected void finalize() throws Throwable {
		releaseDriver();
		super.finalize();
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Release the current encode driver
	+---------------------------------------------------------------------------
	*/
	private void releaseDriver(){
		// Only drops the reference. Neither close() nor release() is called on the old driver.
		driver = null;
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Switch the encode driver to the given printer type
	|   return false for an unknown type or when the 9-dot driver is already
	|   selected
	+---------------------------------------------------------------------------
	*/
	private boolean selectDriver(VAR.PrinterType type){
		boolean ret = true;
		// Written before the switch, so the shared type changes even when this returns false.
		currentType = type;
		switch(type){
			case PT_THERMAL:
				// A driver of the same class is kept, with its current channel and address.
				if(!(driver instanceof ThermalPrinter)){
					releaseDriver();
					driver = new ThermalPrinter(transType, address);
				}
				break;
			case PT_DOT24:
				if(!(driver instanceof AcupuncturePrinter24)){
					releaseDriver();
					driver = new AcupuncturePrinter24(transType, address);
				}
				break;
			case PT_DOT9:
				if(!(driver instanceof AcupuncturePrinter9)){
					releaseDriver();
					driver = new AcupuncturePrinter9(transType, address);
				}else{
					// This false is stored by open() as printerTypeDetected, even though the 9-dot
					// driver is active.
					ret = false;
				}
				break;
			default:
				ret = false;
				break;
		}
		return ret;
	}

	/*
	+--------------------------------------------------------------------------
	|   Create a new encode driver for the given printer type
	+---------------------------------------------------------------------------
	*/
	private PrinterDriver createDriver(VAR.PrinterType type){
		// Returns null for any type other than the three below.
		PrinterDriver newDriver = null;
		switch(type){
			case PT_THERMAL:
				newDriver = new ThermalPrinter(transType, address);
				break;
			case PT_DOT24:
				newDriver = new AcupuncturePrinter24(transType, address);
				break;
			case PT_DOT9:
				newDriver = new AcupuncturePrinter9(transType, address);
				break;
		}
		return newDriver;
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Set the target ip:port address, you need to set a correct addr and 
	|   then call open() to do the connect
	|   @ip_port:  address of ip:port
	+---------------------------------------------------------------------------
	*/
	public void SettransAddr(String ip_port){
		// The driver is built again on the new address, so open() connects there.
		// The channels are shared per address, so the old address's open channel is closed here.
		if(driver != null && driver.isConnected() && !ip_port.equals(address)){
			driver.close();
		}
		address = ip_port;
		driver = createDriver(currentType);
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Get last error code of current channel
	+---------------------------------------------------------------------------
	*/
	public int getLastErrorCode(){
		return ErrorState.getLastError();
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Detect if connect to the printer 
	|   return true if connected otherwise return false
	+---------------------------------------------------------------------------
	*/
	public boolean isConnected(){
		// Delegates to the driver, which selectDriver() sets in both constructors.
		return driver.isConnected();
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Open the channel and detect the printer, it will detect if the printer
	|   is selectd type, if not, it will get the actual printer type and then 
	|   switch the encode driver to the actual printer
	+---------------------------------------------------------------------------
	*/
	public boolean open(){
		boolean ret = driver.open();
		
		// printerTypeDetected is static, so once it is true, detection is skipped for every later
		// open() of any instance. The check runs even when driver.open() failed.
		if(!BitmapEncoder.printerTypeDetected){
			BitmapEncoder.printerTypeDetected = driver.checkPrinterType();
		}
		
		if(ret && (!BitmapEncoder.printerTypeDetected)){
			// The query result is used as an ordinal into VAR.PrinterType, so only 0..2 are
			// accepted and the enum's declaration order must match the printer's codes.
			int cmdQueryType = driver.queryPrinterType();
			if(cmdQueryType == 0x00 || cmdQueryType == 0x01 || cmdQueryType == 0x02){
				BitmapEncoder.printerTypeDetected = selectDriver(VAR.PrinterType.values()[cmdQueryType]);
			}else{
				// Error code for an unexpected query result. The return value still reflects only
				// whether the channel opened.
				ErrorState.setLastError(0xfffe);
			}
		}
		return ret;
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Close the channel 
	+---------------------------------------------------------------------------
	*/
	public boolean close(){
		return driver.close();
	}

	/*
	+--------------------------------------------------------------------------
	|   Convert the image to selected printer encode format 
	|   @img:   image bitmap
	|   return encoded data
	+---------------------------------------------------------------------------
	*/
	public byte[] convertImage(Bitmap img){
		return driver.encodeBitmap(img);
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Convert the file(it might be a image file such as .png .bmp .jpg etc) 
	|   to selected printer encode format
	|   @filePath:   absolute path of the file
	|   return encoded data
	+---------------------------------------------------------------------------
	*/
	public byte[] convertImage(String filePath){
		return driver.encodeFile(filePath);
		
	}

	/*
	+--------------------------------------------------------------------------
	|   Send the raw data to the printer
	|   @data:   data to send
	|   return data lenth that indeed been sent 
	+---------------------------------------------------------------------------
	*/
	public int sendData(byte[] data){
		return (driver.send(data));
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Receive the data from the printer, 
	|   @data:   data to receive
	|   return data lenth that indeed has been received
	+---------------------------------------------------------------------------
	*/
	public int recvData(byte[] data){
		return (driver.receive(data));
	}

	/*
	+--------------------------------------------------------------------------
	|   Set the target device attached on the printer, this function only 
	|   supports bluetooth channel
	|   @attachedDeviceAddr:  the device address (MAC)
	+---------------------------------------------------------------------------
	*/
	public int setBtAddrToPrinter(byte[] attachedDeviceAddr){
		return driver.setBtAddrToPrinter(attachedDeviceAddr);
	}
	
}
