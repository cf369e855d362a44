package rego.PrintLib;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

import rego.PrintLib.PortOperation.btOperation;
import rego.PrintLib.PortOperation.wifiOperation;
import rego.PrintLib.PrintOperation.asciiPrint;
import rego.PrintLib.PrintOperation.barcode.Code128;
import rego.PrintLib.PrintOperation.graphicPrint;
import rego.PrintLib.PrintOperation.lablePrint;
import rego.PrintLib.PrintOperation.tablePrint;

public class regoPrinter {
	
	/**
	 * A compile-time constant; while it is true every public call logs its name under TAG.
	 */
	public static final boolean Dbg = true;
	private static final String SDK_VERSION = "2.2.1";
	public static final String TAG = "REGOLIB";
	/**
	 * Logs only when Dbg is set, so the elapsed-time message in CON_PageEnd costs nothing once
	 * logging is turned off.
	 */
	public static void printDebug(String msg){
		if(Dbg){
			Log.d(TAG, msg);
		}
	}
	
	private lablePrint lableP = new lablePrint();
	/**
	 * Charset names for text conversion. In this class only _ET_GB2312 is used, for QR code text.
	 */
	public enum EncodeType{
		_ET_GB2312("gb2312"),
		_ET_UTF8("utf-8"),
		_ET_SHIFTJIS("shift-jis");
		private String strValue;
		EncodeType(String value) {
			strValue = value;
		}
		public String getValue(){
			return this.strValue;
		}
	}
	/**
	 * getValue is passed to makeAlignType, and DRAW_TableRow takes arrays of these for cell
	 * alignment.
	 */
	public enum AlignType{
		 _AT_LEFT(0),		//left
		 _AT_CENTER(1),		///<for center
		 _AT_RIGHT(2);		///<for right
		
		private int iValue;
		AlignType(int value) {
			iValue = value;
		}
		public int getValue(){
			return this.iValue;
		}
	}
	/**
	 * getValue is passed to makePrintBarcode as the position of the human-readable text.
	 */
	public enum BarcodeHRI{
		_HRI_NONE(0),		//None
		_HRI_UNDER(1),		//Under
		_HRI_BELOW(2);		//Below
		private int intValue;
		BarcodeHRI(int value) {
			intValue = value;
		}
		public int getValue(){
			return this.intValue;
		}
	}
	/**
	 * getValue is passed straight to makePrintBarcode. The 1D types use 65 to 73 and the two 2D
	 * types use 0 and 1, so changing a value changes the bytes sent.
	 */
	public enum BarcodeType{
		_1D_UPCA(65),		///<65
		_1D_UPCE(66),		///<66
		_1D_EAN13(67),		///<67
		_1D_EAN8(68),		///<68
		_1D_CODE39(69),		///<69
		_1D_ITF(70),		///<70
		_1D_CODABAR(71),	///<71
		_1D_CODE93(72),		///<72
		_1D_CODE128(73),	///<73
		_2D_PDF417(0),		///<0
		_2D_QRCODE(1);		///<1
		private int intValue;
		BarcodeType(int value) {
			intValue = value;
		}
		public int getValue(){
			return this.intValue;
		}
	}
	
	/**
	 * Values ASCII_QueryPrinterStatus returns for Bluetooth. The query also returns 1 for no
	 * reply, and no constant here has that value.
	 */
	public enum PrinterStatus{
		_PS_NORMAL(0),		//printer is normal
		_PS_PAPEROUT(3),	//printer paper is run out
		_PS_PSERR(5);		//printer error

		private int iValue;
		PrinterStatus(int value) {
			iValue = value;
		}
		public int getValue(){
			return this.iValue;
		}
	}
	
	/**
	 * getValue is mapped to 90 or -90 degrees in DRAW_CreateRotalBlock; any other value would
	 * throw code 7 there.
	 */
	public enum RotatAngle{
		_RA_90(1),		//rotate 90 angle
		_RA_270(2);		//rotate 270 angle
		
		private int iValue;
		RotatAngle(int value) {
			iValue = value;
		}
		public int getValue(){
			return this.iValue;
		}
	}
	
	/**
	 * Used only for vertical cell alignment in DRAW_TableRow.
	 */
	public enum VAlignType{
		 _VT_TOP(0),		//top
		 _VT_MIDDLE(1),		///<middle
		 _VT_BOTTOM(2);		///<bottom
		
		private int iValue;
		VAlignType(int value) {
			iValue = value;
		}
		public int getValue(){
			return this.iValue;
		}
	}
	
	/**
	 * Used only by CON_SetSpeed, which turns each level into a print delta.
	 */
	public enum PrintSpeed{
		 _PS_SPEED_DEFAULT(0),
		 _PS_SPEED_1(1),
		 _PS_SPEED_2(2),
		 _PS_SPEED_3(3),
		 _PS_SPEED_4(4),
		 _PS_SPEED_5(5),
		 _PS_SPEED_6(6),
		 _PS_SPEED_7(7),
		 _PS_SPEED_8(8),
     	 _PS_SPEED_9(9),
     	 _PS_SPEED_10(10);
		
		private int iValue;
		PrintSpeed(int value) {
			iValue = value;
		}
		public int getValue(){
			return this.iValue;
		}
	}

	
	/**
	 * The only Bluetooth port object. Its hashCode is the Bluetooth object code, and every call on
	 * it requires ST_STAUS to be 2, else code 7.
	 */
	private btOperation btOper;
	/**
	 * One entry per open network connection. CON_ConnectDevice adds entries and CON_CloseConnect
	 * removes them; lookups go through GetWifiObject.
	 */
	private ArrayList<wifiOperation> wifiOper;
	/**
	 * The table from the last DRAW_Table call; DRAW_TableRow writes into it.
	 */
	private tablePrint tableprint;
	private asciiPrint ascPrint;
	/**
	 * One canvas for the whole instance, shared by every connection. CON_PageStart creates it and
	 * CON_PageEnd consumes it, so only one page can be drawn at a time across all connections.
	 */
	private graphicPrint graPrint;
	/**
	 * Set only by CON_InitPrintLib. While false, CON_GetBoundDevice returns null and
	 * CON_ConnectDevice returns 0 without opening anything.
	 */
	private boolean _INITLIB;
	/**
	 * Set by DRAW_CreateRotalBlock and passed to every later DRAW_* call and to new tables until
	 * CON_PageEnd clears it.
	 */
	private boolean gbRotate;
	
	
	/**
	 * The single Bluetooth port object is created up front. graPrint and tableprint stay null
	 * until a page or table is started. Nothing can be connected before CON_InitPrintLib.
	 */
	public regoPrinter(){
		
		if (Dbg){
			Log.d(TAG, "regoPrinter");
		}
		btOper = new btOperation();
		wifiOper = new ArrayList<wifiOperation>();
		ascPrint = new asciiPrint();
		_INITLIB = false;
		gbRotate = false;
	}
	
	/**
	 * Init the Lib, During the app boot time init the lib,before calling other APIs
	 * @see "CON_FreePrintLib"
	 * @return True if success
	 * @throws printLibException If init failed, it will throw printLibException
	 */
	public boolean CON_InitPrintLib() throws printLibException{
		if (Dbg){
			Log.d(TAG, "CON_InitPrintLib...");
		}
		boolean bStart1,bStart2;
		
		bStart1 = btOper.getLocalAdapter();
		wifiOperation temper = new wifiOperation();
		bStart2 = temper.getLocalAdapter();
		String strError = null;
		if (!bStart1){
			printLibException pe = new printLibException(0);
			strError = pe.GetMessage();
			strError += "\r";
		}
	
		if (!bStart2){
			printLibException pe = new printLibException(1);
			strError += pe.GetMessage();
			strError += "\r";
		}
		
		// Only the network result decides whether to throw; the Bluetooth message is collected
		// into strError so it can appear in the exception text.
		if (!bStart2){
			throw new printLibException(strError);
		}
		if (!bStart1 && !bStart2) {
			_INITLIB = false;
		}
		else{
			_INITLIB = true;
		}
		return _INITLIB;
	}
	
	
	private int DeviceTypeFromName(String strPort){
		int iNum1 = 0, iNum2 = 0, i;
		for (i = 0; i < strPort.length(); i++) {
			if (strPort.charAt(i) == '.') {
				iNum1++;
			}
			if (strPort.charAt(i) == ':') {
				iNum2++;
			}
		}
		// The network form is tested first, so a string matching it never reaches the colon-only
		// count below.
		if (iNum1 == 3 && iNum2 == 1) {
			return 2;
		}
		// Reset so the second pass counts colons alone.
		iNum1 = 0;
		//XX:XX:XX:XX:XX:XX
		for (i = 0; i < strPort.length(); i++) {
			if (strPort.charAt(i) == ':') {
				iNum1++;
			}
		}
		if (iNum1 == 5) {
			return 1;
		}		
		return 0;
	}
	
	/**
	 * Get the bound devices and return their MAC address, name,etc...
	 * @return a list containing the bound devices 
	 */
	public ArrayList<String> CON_GetBoundDevice(){
		// Returns null until CON_InitPrintLib has succeeded.
		if(_INITLIB)
			return btOper.GetBoundDevice();
		return null;
	}
	
	
	
	/**
	 * Connect to the device, here make two types of connection: bluetooths and WIFI
	 * @param strPort the port; for bluetooth,it can be the bluetooth device name or MAC address;
	 * 		for wifi it should be IP address and port, such as "192.168.1.1:9100"
	 * @return object code, a integer number, success when it is not 0.
	 * 		you should keep the object code, then can call other APIs to print things out.
	 * @throws printLibException If connection failed, it will throw printLibException
	 */
	public int CON_ConnectDevice(String strPort) throws printLibException{
		if(Dbg){
			Log.d(TAG, "CON_ConnectDevice");
		}
		String strMac = strPort;
		int iRet = 0;
		int iRetHash = 0;
		if(_INITLIB){
			// DeviceTypeFromName only returns 0, 1 or 2, so the default branch is never taken.
			// While the library is not initialised the switch is skipped and 0 is returned.
			switch(DeviceTypeFromName(strPort)){
			case 0://bluetooth device name, look up its MAC
				strMac = btOper.GetBTDevicesMAC(strPort);
				if(strMac == null){
					throw new printLibException(2);
				}
			// Case 0 falls through on purpose. Once a device name has been resolved to a MAC, it
			// gets the same MAC check and open as a MAC passed in directly. A name with no
			// matching bound device has already thrown code 2.
			case 1://open in bt mode
				if(!btOper.checkValidMac(strMac)){
					throw new printLibException(2);
				}
				else{
					// openport reports success as 0. Any other result throws code 3 and leaves
					// iRetHash at 0.
					iRet = btOper.openport(strMac);
					if (!(iRet == 0)) {
						throw new printLibException(3);
					} else {
						iRetHash = btOper.hashCode();
					}
				}
				break;
			case 2://open in wifi mode
				// Each network connect creates a new port object. Connecting twice to the same
				// address gives two list entries and two different object codes.
				wifiOperation temper = new wifiOperation();
				iRet = temper.openport(strPort);
				if(!(iRet == 0)){
					throw new printLibException(3);
				}
				else{
					iRetHash = temper.hashCode();
					wifiOper.add(temper);
				}
				break;
			default:
				break;
			}
			
		}
		// The object code is the hashCode of the port object that was opened. Every other call
		// compares it against btOper.hashCode() first and then searches wifiOper, so the caller
		// must keep this value. A result of 0 means nothing was opened.
		return iRetHash;
	}
	
	
	/**
	 * Close the connection of objCode, here object code used to judge which type open:
	 * 		bluetooth or wifi
	 * @param iObjCode object code
	 * @throws printLibException If connection can not closed, it will throw printLibException  
	 * @return close port successful when it is true
	 */
	public boolean CON_CloseConnect(int iObjCode) throws printLibException {
		if (Dbg) {
			Log.d(TAG, "CON_CloseConnect...");
		}

		boolean bRet = false;
		// A Bluetooth port is closed only while ST_STAUS is 2, and true comes back only when
		// closeport reports 1. In every other case false is returned and no exception is thrown.
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS == 2) {
				if (btOper.closeport() == 1) {
					bRet = true;
				}
			}
		} else {
			// A network connection is closed and then removed from the list, so its object code
			// stops working. An unknown code throws code 6.
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				temper.closeport();
				wifiOper.remove(temper);
				bRet = true;	
			}
			else{
				throw new printLibException(6);
			}
			
		}
		return bRet;
	}

	/**
	 * Free Lib also should be called before the application will exit.
	 * @see "CON_InitPrintLib" 
	 * @return True when success
	 */
	public boolean CON_FreePrintLib() {
		if (Dbg) {
			Log.d(TAG, "CON_FreePrintLib...");
		}
		// Closes the Bluetooth port and every open network connection, then marks the Bluetooth
		// port as not connected, which makes later Bluetooth calls throw code 7.
		try {
			if (btOper.ST_STAUS == 2) {
				btOper.closeport();
			}
		} catch (Exception e) {
			printDebug("CON_FreePrintLib=>bluetooth closeport failed");
		}
		for (wifiOperation wifiOne : wifiOper) {
			try {
				wifiOne.closeport();
			} catch (Exception e) {
				printDebug("CON_FreePrintLib=>network closeport failed");
			}
		}
		wifiOper.clear();
		btOper.ST_STAUS = 0;

		return true;
	}
	
	
	/**
	 * Page start buffers the console data; for a network connection the buffered
	 * data is sent to the printer by CON_PageEnd(...)
	 * @param iObjCode object code
	 * @param width base on pixel, if you don't use graphic functions such as DRAW_* groups.
	 * 		you can set width to 0, that will save some memory space.
	 * @param height it can be a default value when no graphic function used. such as twice the width
	 * @throws printLibException If pagestart failed, it will throw printLibException  
	 * @return True when success
	 */
	public boolean CON_PageStart(int iObjCode, int width, int height) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "CON_PageStart...");
		}
		// Over Bluetooth the port must be connected; nothing is buffered, because each ASCII_*
		// call writes straight to the port.
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2){
				throw new printLibException(7);
			}
				
			if (width != 0) {
				// A canvas is allocated only for a non-zero width. DRAW_* calls use graPrint
				// directly and cannot work without one.
				graPrint = new graphicPrint(width, height);
			}
			// pageMode gates DRAW_* and LABLE_* calls over Bluetooth and lets CON_PageEnd send the
			// canvas, mark, feed and cut. Plain ASCII_* calls over Bluetooth do not need it.
			btOper.pageMode=true;
			
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(width != 0){
					graPrint = new graphicPrint(width, height);
				}
				else{
					graPrint = null;
				}
				temper.pageMode = true;
				// Starting a network page discards anything still queued and puts a reset first.
				// Every page then begins from the reset state, whatever earlier pages set.
				temper.ClearCmdBuffer();
				temper.addComList(ascPrint.makeReset()); 
			}
			else{
				throw new printLibException(6);
			}
		}

		return true;
	}
	
	/**
	 * Different from the CON_PageStart() above, the function works with the graphic print operation;
	 * Also when you call "CON_PageStart" with width!=0,you must call this API to end the page and print the
	 * buffer data out; Otherwise nothing will be print out for you graphic operation buffered in memory. 
	 * @param FeedLine the paper feed in dots after the page
	 * @throws printLibException If PageEnd failed, it will throw printLibException  
	 * @return True when success
	 */
	public boolean CON_PageEnd(int iObjCode, boolean bPrintMark, boolean cutPaper, int FeedLine) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "CON_PageEnd...");
		}
		// 0x0c is the ASCII form feed byte, sent only when bPrintMark is set.
		byte[] btMark = { (byte) 0x0c };
		byte[] btCut = { (byte) 0x1d, (byte) 0x56, (byte) 0x01, 0x00 };
		
		// The feed commands are built before dispatch so the Bluetooth and network paths use the
		// same list.
		ArrayList<byte[]> btLines = new ArrayList<byte[]>();
		byte[] btSend;
		
		// ESC J carries its feed distance in a single byte, so a long feed is split into several
		// commands. One 0xff command is queued for each whole 255 in FeedLine, then one command
		// with FeedLine % 255. FeedLine 300 gives one 0xff command followed by one with 45. Zero
		// or a negative FeedLine adds no feed command.
		if(FeedLine > 0){
			int n = FeedLine / 255;
			int i = 0;
			for(i = 0; i < n; i++){
				btSend = new byte[]{ (byte) 0x1b, (byte) 0x4a, (byte) 0xff};
				btLines.add(btSend);
			}
			n = FeedLine % 255;
			if(n > 0){
				btSend = new byte[]{ (byte) 0x1b, (byte) 0x4a, (byte) (n)};
				btLines.add(btSend);
			}	
		}
		// Stays false unless a Bluetooth page was open or the network send reports 0.
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			}
			
			// Over Bluetooth the page is finished only while pageMode is set. Otherwise nothing is
			// sent, not even the mark, feed or cut, and false is returned.
			if(btOper.pageMode){
				btOper.pageMode = false;
				gbRotate = false;
				//partly work in DRAW_* functions
				if(graPrint != null){
					btSend= graPrint.PrintBitmap();
					btOper.sendbuffer(btSend); 
					graPrint.FreeBmpMemroy();
				}

				// With both mark and cut the Bluetooth order is mark, feed, cut.
				if (bPrintMark && cutPaper) {
					btOper.sendbuffer(btMark);
					for(byte[] btOne : btLines)					
						btOper.sendbuffer(btOne);
					btOper.sendbuffer(btCut);
				} else {
					// With only one of mark or cut, the mark goes before the feed and the cut
					// after it.
					if (bPrintMark)
						btOper.sendbuffer(btMark);
					for(byte[] btOne : btLines)
						btOper.sendbuffer(btOne);
					if (cutPaper)
						btOper.sendbuffer(btCut);
				}
				
				// Dropping the canvas means any later DRAW_* call needs a new CON_PageStart with a
				// non-zero width.
				graPrint = null;
				bRet = true;
			}	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				
				// The network path does not check pageMode. It always clears the rotation flag,
				// adds the closing commands and sends whatever is queued.
				gbRotate  = false;
				temper.pageMode = false;
				//partly work in DRAW_* functions
				if (graPrint != null) {
					long startTime, endTime;
					startTime = System.currentTimeMillis();
					// The rasterised canvas is queued after everything added since CON_PageStart,
					// so drawn content prints below the text commands of the same page.
					temper.addComList(graPrint.PrintBitmap());
					endTime = System.currentTimeMillis();
					printDebug("CON_PageEnd: " + "Raser bitmap time: "
							+ String.valueOf(endTime - startTime));
					graPrint.FreeBmpMemroy();
					graPrint = null;
				}

				// The network path always places the feed between the mark and the cut. It cuts
				// with 0x1b 0x69 instead of the four-byte command used over Bluetooth.
				if (bPrintMark && cutPaper) {
					temper.addComList(btMark);
					for(byte[] btOne: btLines)
						temper.addComList(btOne);
					byte[] btCmd = { (byte) 0x1b, (byte) 0x69 };
					temper.addComList(btCmd);
				} else {
					if (bPrintMark)
						temper.addComList(btMark);
					
					for(byte[] btOne: btLines)
						temper.addComList(btOne);
					
					if (cutPaper) {
						byte[] btCmd = { (byte) 0x1b, (byte) 0x69 };
						temper.addComList(btCmd);
					}
				}
				
				// Nothing reaches a network printer before this call; the buffer started by
				// CON_PageStart goes out here as one page. Result 0 is success, 1 throws code 6, 2
				// throws code 8, and any other result returns false.
				switch(temper.sendPage()){
				case 0://success
					bRet = true;
					break;
				case 1://network error 
					printDebug("CON_PageEnd=>sendPage network error, will thorw exception");
					throw new printLibException(6);
				case 2://print status error
					printDebug("CON_PageEnd=>sendPage print status error, will thorw exception");
					throw new printLibException(8);
				default:
					break;
				}	
			}
			else{
				throw new printLibException(6);
			}
			
		}
		return bRet;
	}
	
	/**
	 * set the print speed
	 * @param iObjCode
	 * @param choice 
	 * @return True when success
	 * @throws printLibException
	 */
	public boolean CON_SetSpeed(int iObjCode, PrintSpeed choice) throws printLibException{
		boolean bRet = false;
		int iValue = 0;
		// Only Bluetooth is handled. A network object code returns false with nothing sent and no
		// exception.
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			}

			// Maps the speed level to the delta given to SetPrintDelta, and higher levels give
			// smaller deltas: _PS_SPEED_1 gives 1060, _PS_SPEED_5 gives 260 and _PS_SPEED_10 gives
			// 10. _PS_SPEED_DEFAULT gives 0, and so does a null choice, since no comparison
			// matches.
			if( choice == PrintSpeed._PS_SPEED_DEFAULT)
				iValue = 0;
			else if( choice == PrintSpeed._PS_SPEED_1)
				iValue = 1060;
			else if( choice == PrintSpeed._PS_SPEED_2) 
				iValue = 860;
			else if( choice == PrintSpeed._PS_SPEED_3)
				iValue = 660;
			else if( choice == PrintSpeed._PS_SPEED_4)
				iValue = 460;
			else if( choice == PrintSpeed._PS_SPEED_5)
				iValue = 260;
			else if( choice == PrintSpeed._PS_SPEED_6)
				iValue = 160;
			else if( choice == PrintSpeed._PS_SPEED_7)
				iValue = 60;
			else if( choice == PrintSpeed._PS_SPEED_8)
				iValue = 40;
			else if( choice == PrintSpeed._PS_SPEED_9)
				iValue = 20;
			else if( choice == PrintSpeed._PS_SPEED_10)
				iValue = 10;
			
			btOper.SetPrintDelta(iValue);
			bRet = true;
		}

		
		return bRet;
	}		
	/**
	 * print the instruction, normally a enter or return 
	 * @param iNum the count of this 'enter' data will be printed
	 * @return True when sucess
	 */
	public boolean ASCII_PrintCRLF(int iObjCode, int iNum) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_PrintCRLF...");
		}
		// Over Bluetooth the bytes are written at once and no page is needed. Over the network
		// they are only queued: an open page is required (code 10 otherwise), and the bytes reach
		// the printer at CON_PageEnd. Code 7 means the Bluetooth port is not connected and code 6
		// an unknown object code. The other ASCII_* methods follow this same pattern.
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			}
			
			byte[] btSend = ascPrint.makeCRLF(iNum);
			btOper.sendbuffer(btSend); 
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				
				if(temper.pageMode){
					temper.addComList(ascPrint.makeCRLF(iNum));
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}
				
		}
		return true;
		
	}
		
		
	/**
	 * cut out the paper
	 * @return True when sucess
	 */
	public boolean ASCII_CutPaper(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_CutPaper...");
		}
		
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			} 
			
			// Over Bluetooth this cuts immediately and is independent of the cut option of
			// CON_PageEnd.
			byte[] btSend = ascPrint.makeCut();
			btOper.sendbuffer(btSend); 
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					temper.addComList(ascPrint.makeCut());
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}
				
		}
		return true;
		
	}
		
		
	/**
	 * Black mark detection shoule be used for a certain printer types,and the paper need black mark
	 * This para not needed in normal cases.
	 */
	public boolean ASCII_BlackMark(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_BlackMark...");
		}
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			} 
			// Sends the same command bytes as ASCII_LabelPage.
			byte[] btSend = ascPrint.makeLabelPage();
			btOper.sendbuffer(btSend); 
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				//need include pagestart
				if(temper.pageMode){
					temper.addComList(ascPrint.makeLabelPage());
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}
				
		}
		return true;	
	}
		
	/**
	 * print a string text to paper, you can define the string encode type and then
	 * the api will convert at low layer
	 * @param strSend
	 * 	<p> the content to print </p>
	 * </br>
	 * @param encodeStr 
	 * <p>
	 * 	encode name, such as UTF-8 or GB2312
	 * </p>
	 * @return True when success
	 */

	public boolean ASCII_SendString(int iObjCode, String strSend, String encodeStr) throws printLibException{
		
		if (Dbg) {
			Log.d(TAG, "ASCII_SendString...");
		}
		
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			} 
			byte[] btSend = ascPrint.makeString(strSend, encodeStr);
			btOper.sendbuffer(btSend); 
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					temper.addComList(ascPrint.makeString(strSend, encodeStr));
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return true;
	}
	
	
	/**
	 * <p>
	 * send buffer data to the printer
	 * </p>
	 * @param data the source buffer
	 * @param iLeng	<p> the length of the data</p>
	 * @return True when success
	 */
	
	public boolean ASCII_SendBuffer(int iObjCode, byte[] data, int iLeng) throws printLibException{
		
		if (Dbg) {
			Log.d(TAG, "ASCII_SendBuffer...");
		}
		
		
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			}
			
			// Over Bluetooth only the first iLeng bytes are sent; a longer array is first copied
			// into a new array of that length. A null array, or one shorter than iLeng, throws
			// code 6, the same code as an unknown object code. A negative iLeng passes this check,
			// and new byte[iLeng] then throws NegativeArraySizeException.
			if(data != null && data.length >= iLeng ){
				if(data.length != iLeng){
					byte[] send = new byte[iLeng];
					for(int i=0;i<iLeng;i++){
						send[i] = data[i];
					}
					btOper.sendbuffer(send); 
					return true;
				}
				btOper.sendbuffer(data); 
			}
			else{
				//data param invaild, return error
				throw new printLibException(6);
			}
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				//need include pagestart
				if(temper.pageMode){
					// The network path queues only the first iLeng bytes of a longer array.
					if(data != null && iLeng < data.length){
						temper.addComList(Arrays.copyOf(data, iLeng));
					}
					else{
						temper.addComList(data);
					}
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}
				
		}
		return true;
	}
		
		
	/**
	 *  print the user's LOGO which has been loaded to flash in ESC
	 * @param picNum	this command has meaning only when a user's logo print loaded before
	 * 		this command is aimed to support printer which has flash memory for RAM
	 * @param printMode 0 for normal, 1 for double width, 2 for double height, 3 for quadruple
	 */
	public boolean ASCII_PrintFlashPic(int iObjCode, int picNum, int printMode) throws printLibException{
		
		if (Dbg) {
			Log.d(TAG, "ASCII_PrintFlashPic...");
		}
		
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			} 
			byte[] btSend = ascPrint.makeFlashPic(picNum, printMode);
			btOper.sendbuffer(btSend); 
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				//need include pagestart
				if(temper.pageMode){
					temper.addComList(ascPrint.makeFlashPic(picNum, printMode));
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}
				
		}
		return true;
	}
		
	
	/**
	 * 
	 * @param prtstr text to be put into the QR code
	 * @param ModuleSize half word(2bytes)
	 * @param eccLevel half word(2bytes)
	 * @param codeWords half word(2bytes)
	 */
	public boolean ASCII_PrintQRCode(int iObjCode, String prtstr, int ModuleSize, int eccLevel, int codeWords) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_PrintQRCode...");
		}
		
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			} 
			
			// The QR text is always converted as gb2312; this method takes no encoding parameter.
			ArrayList<byte[]> btSendlist = ascPrint.makePrintQRCode(prtstr, EncodeType._ET_GB2312.getValue(), ModuleSize, eccLevel, codeWords);
			for(byte[] btOne : btSendlist){
				btOper.sendbuffer(btOne); 
			}
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				//need include pagestart
				if(temper.pageMode){
					ArrayList<byte[]> btSendlist = ascPrint.makePrintQRCode(prtstr, EncodeType._ET_GB2312.getValue(), ModuleSize, eccLevel, codeWords);
					for(byte[] btOne : btSendlist){
						temper.addComList(btOne); 
					}
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}
				
		}
		return true;
	}
		
	/**
	 * @param tabCtrl 0-left 1,center 2,right
	 * @param alist	<p>
	 * 	ArrayList  :string array
	 * </p>
	 * <p>
	 * eg,  tab[0] --> {0, 0}
	 * 		tab[1] --> {120 15, 1 };
	 * 		tab[2] --> {30, 2}
	 * </p>
	 * then it means:
	 * 		tab[0]-left align,with indentation 0; 
	 * 		tab[1]-80mm paper center align,with indentation 15;
	 * 		tab[2]-right align,with indentation 30;
	 * @param encodetype	<p>
	 * 	encode name of the strings
	 * </p>
	 * @return True when success
	 */
	public boolean ASCII_SendTabString(int iObjCode, byte[] tabCtrl, ArrayList<String> alist, String encodetype) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_SendTabString...");
		}
		
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			} 
			ArrayList<byte[]> btSendlist = ascPrint.makeTabString(tabCtrl, alist, encodetype);
			for(byte[] btOne : btSendlist){
				btOper.sendbuffer(btOne); 
			}
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				//need include pagestart
				if(temper.pageMode){
					ArrayList<byte[]> btSendlist = ascPrint.makeTabString(tabCtrl, alist, encodetype);
					for(byte[] btOne : btSendlist){
						temper.addComList(btOne); 
					}
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}
				
		}
		return true;
	}
		
		
	/**
	 * 
	 * reset the printer status, and abort the job unfinished
	 */
	
	public boolean ASCII_Reset(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_Reset...");
		}
		
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			} 
			byte[] btSend = ascPrint.makeReset();
			btOper.sendbuffer(btSend); 
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				//need include pagestart
				if(temper.pageMode){
					// Over the network the reset is queued behind whatever the page already holds,
					// in addition to the reset CON_PageStart put at its start.
					temper.addComList(ascPrint.makeReset());
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}
				
		}
		return true;
	}
		
		
	/**
	 * feed paper
	 * @param iNum	line(s) count
	 */
	public boolean ASCII_FeedLines(int iObjCode, int iNum) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_FeedLines...");
		}
		
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			} 
			byte[] btSend = ascPrint.makeFeedLines(iNum);
			btOper.sendbuffer(btSend); 
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				//need include pagestart
				if(temper.pageMode){
					temper.addComList(ascPrint.makeFeedLines(iNum));
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return true;
		
	}
		
		
	/**
	 * set the print position
	 * @param uLeft left margin
	 * @param uTotal total width
	 */
	public boolean ASCII_SetPrintPosition(int iObjCode, int uLeft, int uTotal) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_SetPrintPosition...");
		}
		
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			} 
			ArrayList<byte[]> btSendlist = ascPrint.makeSetPrintPosition(uLeft, uTotal);
			for(byte[] btOne : btSendlist){
				btOper.sendbuffer(btOne); 
			}
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				//need include pagestart
				if(temper.pageMode){
					ArrayList<byte[]> btSendlist = ascPrint.makeSetPrintPosition(uLeft, uTotal);
					for(byte[] btOne : btSendlist){
						temper.addComList(btOne);
					}
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return true;
	}
		
		
	/**
	 * 
	 * @param onOff if true it will printout with color opposite
	 */
	public boolean ASCII_OppositeColor(int iObjCode, boolean onOff) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_OppositeColor...");
		}
		
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			} 
			byte[] btSend = ascPrint.makeOppositeColor(onOff);
			btOper.sendbuffer(btSend); 
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					temper.addComList(ascPrint.makeOppositeColor(onOff));
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return true;
	}
		
	/**
	 * <p>
	 * 	set line height
	 * </p>
	 * @param uHeight 0-255 
	 */
	public boolean ASCII_SetLineSpace(int iObjCode, int uHeight) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_SetLineSpace...");
		}
		
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			} 
			byte[] btSend = ascPrint.makeSetLineSpace(uHeight);
			btOper.sendbuffer(btSend); 
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					temper.addComList(ascPrint.makeSetLineSpace(uHeight));
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return true;
	}
		
		
	/**
	 * 
	 * @param atType	<p>alignment type: left, center or right</p>
	 * @return True when success
	 */
	public boolean ASCII_AlignType(int iObjCode, AlignType atType) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_AlignType...");
		}
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			} 
			// atType is dereferenced for its value, so a null alignment throws
			// NullPointerException.
			byte[] btSend = ascPrint.makeAlignType(atType.getValue());
			btOper.sendbuffer(btSend); 
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					temper.addComList(ascPrint.makeAlignType(atType.getValue()));
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return true;
	}

		
	/**
	 * 
	 * @param boubleWidth true for double width
	 * @param boubleHeight	true for double height
	 * @param bold	true for bold
	 * @param underline	true for underline
	 * @param minifont	true for mini font
	 * @return
	 * True when success
	 */
	public boolean ASCII_FormatString(int iObjCode, boolean boubleWidth, boolean boubleHeight, boolean bold, boolean underline, boolean minifont) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_AlignType...");
		}
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			} 
			
			byte[] btSend = ascPrint.makeFormatString(boubleWidth, boubleHeight, bold, underline, minifont);
			btOper.sendbuffer(btSend); 
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					temper.addComList(ascPrint.makeFormatString(boubleWidth, boubleHeight, bold, underline, minifont));
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return true;
	}
		
		
	/**
	 * 
	 * @param enable true for duplicated print
	 */
	public boolean ASCII_DuplePrint(int iObjCode, boolean enable) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_DuplePrint...");
		}
		
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			}
			
			byte[] btSend = ascPrint.makeDuplePrint(enable);
			btOper.sendbuffer(btSend); 
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					temper.addComList(ascPrint.makeDuplePrint(enable));
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return true;
	}
		
	/**
	 * print a barcode
	 * @param codeType	barcode type
	 * @param width		module width
	 * @param height	barcode height
	 * @param hriPosition	hri choices	
	 * @param codeData	data to be put into the barcode
	 * @return True when success
	 */
	public boolean ASCII_PrintBarcode(int iObjCode, BarcodeType codeType, int width, int height, BarcodeHRI hriPosition, String codeData) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_PrintBarcode...");
		}
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			}
	
			// codeType and hriPosition are dereferenced for their numeric values, so null for
			// either throws NullPointerException.
			ArrayList<byte[]> btSendlist = ascPrint.makePrintBarcode(codeType.getValue(), width, height, hriPosition.getValue(), codeData);
			for (byte[] btSend : btSendlist) {
				btOper.sendbuffer(btSend);
			}
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					ArrayList<byte[]> btSendlist = ascPrint.makePrintBarcode(codeType.getValue(), width, height, hriPosition.getValue(), codeData);
					for (byte[] btSend : btSendlist) {
						temper.addComList(btSend);
					}
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return true;
	}
		
	/**
	 * query the printer status
	 * @return 
	 * 	<p>
	 * 	for bluetooth: 0 normal, 1 no reply, 3 paper out;
	 * 	for network: the status reported by the connection
	 * </p>
	 * @throws printLibException when the connection is not found
	 */
	public int ASCII_QueryPrinterStatus(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_QueryPrinterStatus...");
		}
		int iRet = 0;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			}
			byte[] btSend = ascPrint.makeQueryPrinterStatus();
			btOper.sendbuffer(btSend);
			byte[] szRecv = new byte[1];
			// Reads one reply byte. No reply gives 1. Reply 0 maps to _PS_NORMAL (0) and reply 1
			// to _PS_PAPEROUT (3). Any other byte leaves iRet at 0, the same value as normal.
			int retNum = btOper.recvbuffer(szRecv);
			if (retNum == 0) {
				iRet = 1;
			} else {
				switch (szRecv[0]) {
				case 0:
					iRet = PrinterStatus._PS_NORMAL.getValue();
					break;
				case 1:
					iRet = PrinterStatus._PS_PAPEROUT.getValue();
					break;
				default:
					break;
				}
			}
		}
		else{
			// The network status needs no open page; it comes straight from the connection object.
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				iRet = temper.GetPrinterStatus();
			}
			else{
				throw new printLibException(6);
			}	
		}
		
		return iRet;
	}
		
		
	/**
	 * send the label page command
	 * @throws printLibException
	 */
	public boolean ASCII_LabelPage(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_LabelPage...");
		}
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			}
	
			byte[] btSend = ascPrint.makeLabelPage();
			btOper.sendbuffer(btSend); 
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				//need include pagestart
				if(temper.pageMode){
					temper.addComList(ascPrint.makeLabelPage());
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}
				
		}
		return true;
	}

	/**
	 * Open the cash drawer.
	 */
	public boolean ASCII_CashDraw(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "ASCII_CashDraw...");
		}
		
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2) {
				throw new printLibException(7);
			} 
			byte[] btSend = ascPrint.makeCashDraw();
			btOper.sendbuffer(btSend); 
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				//need include pagestart
				if(temper.pageMode){
					temper.addComList(ascPrint.makeCashDraw());
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}
				
		}
		return true;
	}
	
	
	/**
	 * query SDK version 
	 * @return String to show the sdk version
	 */
	public String CON_QuerySDKVersion() {
		if (Dbg) {
			Log.d(TAG, "QuerySDKVersion...");
		}
		
		return SDK_VERSION;
	}
	
	


	/**
	 * Linear search of the open network connections by object code. Returns null when the list is
	 * empty or nothing matches, and callers turn that into code 6.
	 */
	private  wifiOperation GetWifiObject(int hashCode){
		wifiOperation temper = null;
		if (wifiOper != null && wifiOper.size() > 0) {
			for (wifiOperation wifiOne : wifiOper) {
				if (wifiOne.hashCode() == hashCode) {
					temper = wifiOne;
					break;
				}
			}
		}
		return temper;
	}
	
	
	
	/**
	 * Create a rotal block for the console usage, here the block used to be
	 * printed out at a angle, currently only support 90 or -90 two output type.
	 * All the data will be cache in a block, rasterize the block ,rotate the image
	 * and then send the data to printer
	 * @param pos_x left point x postion
	 * @param pos_y left point y postion
	 * @param width the width of this block
	 * @param height the length of this block
	 * @param rotate enum params
	 * @return
	 * @throws printLibException
	 */
	public boolean DRAW_CreateRotalBlock(int iObjCode, int pos_x, int pos_y, int width, int height, RotatAngle rotate) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "DRAW_createRotalBlock...");
		}
		// _RA_90 gives 90 degrees and _RA_270 gives -90. A null rotate throws NullPointerException
		// from getValue before any connection check.
		int iRotate;
		switch (rotate.getValue()) {
		case 1:
			iRotate = 90;
			break;
		case 2:
			iRotate = -90;
			break;
		default:
			throw new printLibException(7);
		}
		boolean bRet;
		if (btOper.hashCode() == iObjCode) {
			// Unlike the ASCII_* calls, drawing over Bluetooth also needs pageMode, which only
			// CON_PageStart sets. The DRAW_* and LABLE_* methods below apply the same check.
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			// graPrint exists only when CON_PageStart was given a non-zero width; otherwise this
			// call throws NullPointerException. The same holds for every DRAW_* method below.
			bRet = graPrint.createRotalBlock(pos_x, pos_y, width, height,iRotate);
			// From here on every DRAW_* call passes true, until CON_PageEnd clears the flag.
			gbRotate = true;
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					bRet = graPrint.createRotalBlock(pos_x, pos_y, width, height,iRotate);
					gbRotate = true;
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	
	/**
	 * print a straight line
	 * @param x	
	 * <p>start dot X</p> 
	 * @param y
	 * <p>start dot Y</p>
	 * @param x2
	 * <p>end dot X</p>
	 * @param y2
	 * <p>end dot Y</p>
	 * @param uWidth
	 * @return
	 */
	public boolean DRAW_Line(int iObjCode, int x, int y, int x2, int y2, int uWidth) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "DRAW_Line...");
		}
		
		boolean bRet;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			// gbRotate tells the canvas whether a block from DRAW_CreateRotalBlock is active for
			// this shape.
			bRet = graPrint.DrawALine(x,y,x2, y2,uWidth,gbRotate);
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					bRet = graPrint.DrawALine(x,y,x2, y2,uWidth,gbRotate);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	/**
	 * print a dot line
	 * 
	 * @param x
	 *            <p>
	 *            start dot X
	 *            </p>
	 * @param y
	 *            <p>
	 *            start dot Y
	 *            </p>
	 * @param x2
	 *            <p>
	 *            end dot X
	 *            </p>
	 * @param y2
	 *            <p>
	 *            end dot Y
	 *            </p>
	 * @param l0
	 *            l0 is the 1st dot line's long
	 * @param d0
	 *            d0 is the 1st dot line's distances to next dot line
	 * @param l1
	 *            l1 is the 2nd dot line's long
	 * @param d1
	 *            d1 is the 2nd dot line's distances to next dot line
	 * @param uWidth
	 *            uWidth
	 * @param dToShow
	 *            phase of the dash pattern
	 * @return True when success
	 */
	public boolean DRAW_DotLine(int iObjCode, int x, int y, int x2, int y2,
			int l0, int d0, int l1, int d1, int uWidth, float dToShow)
			throws printLibException {
		if (Dbg) {
			Log.d(TAG, "DRAW_DotLine...");
		}
		boolean bRet;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			bRet = graPrint.DrawADotLine(x, y, x2, y2, l0, d0, l1, d1, uWidth, dToShow, gbRotate);
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					bRet = graPrint.DrawADotLine(x, y, x2, y2, l0, d0, l1, d1, uWidth, dToShow, gbRotate);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}

	
	/**
	 * print a rectangle
	 * 
	 * @param x
	 *            start dot X
	 * @param y
	 *            start dot Y
	 * @param x2
	 *            end dot X
	 * @param y2
	 *            end dot Y
	 * @param uWidth
	 *            line width
	 * @param bFill
	 *            true will fill the rectangle with point
	 * @return
	 */
	public boolean DRAW_Rectangle(int iObjCode, int x, int y, int x2, int y2,
			int uWidth, boolean bFill) throws printLibException {
		if (Dbg) {
			Log.d(TAG, "DRAW_Rectangle...");
		}
		boolean bRet;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			bRet = graPrint.DrawARectangle(x, y, x2, y2, uWidth, bFill, gbRotate);
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					bRet = graPrint.DrawARectangle(x, y, x2, y2, uWidth, bFill, gbRotate);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	/**
	 * print a circle or ellipse
	 * 
	 * @param x
	 *            start dot x
	 * @param y
	 *            start dot y
	 * @param endX
	 *            end dot X
	 * @param endY
	 *            end dot Y
	 * @param uWidth
	 *            line width
	 * @param bFill
	 *            true will fill the oval
	 * @return
	 */
	public boolean DRAW_Oval(int iObjCode, int x, int y, int endX, int endY,
			int uWidth, boolean bFill) throws printLibException {
		if (Dbg) {
			Log.d(TAG, "DRAW_Rectangle...");
		}
		boolean bRet;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			bRet = graPrint.DrawAOval(x, y, endX, endY, uWidth, bFill, gbRotate);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					bRet = graPrint.DrawAOval(x, y, endX, endY, uWidth, bFill, gbRotate);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	public boolean DRAW_Circle(int iObjCode, int x, int y, int uR,
			int uWidth, boolean bFill) throws printLibException {
		if (Dbg) {
			Log.d(TAG, "DRAW_Circle...");
		}
		boolean bRet;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			bRet = graPrint.DrawACircle(x,y,uR,uWidth,bFill,gbRotate);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					bRet = graPrint.DrawACircle(x,y,uR,uWidth,bFill,gbRotate);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	/**
	 * print text at dot(x, y)
	 * 
	 * @param nX, nY the position of the text
	 * @param pszText, text to print
	 * @param nFontSize, size of this text
	 */
	public boolean DRAW_Text(int iObjCode, int nX, int nY, String pszText,
			int nFontSize) throws printLibException {
		if (Dbg) {
			Log.d(TAG, "DRAW_Text...");
		}
		boolean bRet;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			bRet = graPrint.DrawText(nX,nY,pszText,nFontSize, gbRotate);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					bRet = graPrint.DrawText(nX,nY,pszText,nFontSize, gbRotate);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}

	/**
	 * print image file at location point (x, y)
	 * 
	 * @param strPicPath
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean DRAW_Picture(int iObjCode, String strPicPath, int x, int y) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "DRAW_Picture...");
		}
		boolean bRet;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			bRet = graPrint.DrawPicture(strPicPath, x, y, gbRotate);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					bRet = graPrint.DrawPicture(strPicPath, x, y, gbRotate);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	/**
	 * print image file at location point (x, y)
	 * 
	 * @param bmpStream
	 *            bitmap input stream
	 * @param x
	 *            x Coord
	 * @param y
	 *            y Coord
	 * @return
	 */
	public boolean DRAW_Picture(int iObjCode, InputStream bmpStream, int x, int y) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "DRAW_Picture...");
		}
		boolean bRet;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			bRet = graPrint.DrawPicture(bmpStream, x, y, gbRotate);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					bRet = graPrint.DrawPicture(bmpStream, x, y, gbRotate);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	/**
	 * print a bitmap at location point (x, y)
	 * 
	 * @param bitmap
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean DRAW_Picture(int iObjCode, Bitmap bitmap, int x, int y) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "DRAW_Picture...");
		}
		boolean bRet;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			bRet = graPrint.DrawPicture(bitmap, x, y, gbRotate);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					bRet = graPrint.DrawPicture(bitmap, x, y, gbRotate);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	/**
	 * draw a Code128 barcode at location point (x, y)
	 * 
	 * @param x
	 * @param y
	 * @param thickness
	 * @param height
	 * @param content
	 * @return
	 */
	public boolean DRAW_Code128(int iObjCode, int x,int y, int thickness, int height, String content) throws printLibException {
		if (Dbg) {
			Log.d(TAG, "DRAW_Text...");
		}
		boolean bRet = false;
		// The Code128 helper is bound to the canvas current at call time, before the connection
		// checks run.
		Code128 code128 = new Code128(this.graPrint);
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			code128.setThinkness(thickness);
			code128.setHeight(height);
			code128.DrawBarcode(content, x,y,gbRotate);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					code128.setThinkness(thickness);
					code128.setHeight(height);
					code128.DrawBarcode(content, x,y,gbRotate);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	
	/**
	 * draw a table cells
	 * @param x , y top-left corner point
	 * @param width , table's  width param
	 * @param height , table's height
	 * @param row , table's row
	 * @param column	table's column
	 * @param hByRow	height per row
	 * @param wByColumn	width per column
	 * @param wLine	line width
	 * @return	True
	 */
	public boolean DRAW_Table(int iObjCode, int x, int y, int width, int height, int row, int column, int[] hByRow, int[] wByColumn, int wLine) {
		// Runs without any connection or page check and does not use iObjCode. It draws on the
		// current canvas, replaces any earlier table, and fixes the rotation flag that is in force
		// now.
		tableprint = new tablePrint(graPrint, gbRotate);
		tableprint.makeTableCell(x, y, row, column, hByRow, wByColumn, width,height,wLine);	
		return true;
	}
	
	

	/**
	 * draw text in table cells
	 * @param bValid	valid or not
	 * @param dataStr	cell texts
	 * @param textSizeStr	cell font sizes
	 * @param alignType	horizontal alignment of the cells
	 * @param v_alignType	vertical alignment of the cells
	 * @return false when no table was drawn
	 */
	public boolean DRAW_TableRow(int iObjCode, boolean[] bValid, String[] dataStr, int[] textSizeStr, AlignType[] alignType, VAlignType[] v_alignType){
		// Rows go into the table from the last DRAW_Table call. Without one, false is returned and
		// nothing is drawn.
		if(tableprint != null){
			return tableprint.drawTableRow(bValid, dataStr, textSizeStr, alignType, v_alignType);
		}
		return false;
	}
	
	
	/*****************************LABLE PRINT*****************************************/
	
	/**
	 * Set Lable Size 
	 *  
	 * @param m
	 * 	if IsInch is true ;
	 * 	maring coordinate X bytes point ,for the inch style X is the times 0.1 inch
	 * if IsInch is false;
	 * 	maring coordinate X bytes point ,for metric style X is the times 0.1 MM 
	 * 
	 * @param n
	 * 	if IsInch is true ;
	 * 	maring coordinate Y bytes point ,for the inch style Y is the times 0.1 inch
	 * if IsInch is false;
	 * 	maring coordinate Y bytes point ,for metric style Y is the times 0.1 MM
	 * 
	 * @param IsInch
	 * 	true : inch style
	 * 	false:metric style
	 */
	
	public boolean LABLE_SetSize(int iObjCode, float m, float n, boolean IsInch) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetSize...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			// Label commands are built as strings by lablePrint and sent as bytes in the platform
			// default charset. Over Bluetooth they need a connected port and an open page; over
			// the network they are queued like ASCII_* calls. The other LABLE_* methods follow
			// this same pattern.
			String lpStr = lableP.SetSize(m, n, IsInch);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetSize(m, n, IsInch);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	
	/**
	 * Set Cashdrawer
	 * 
	 * @param m [optional]
	 * 	Cashdrawer Ochoices:
	 * 	0,1
	 * 
	 * @param t1 
	 * 	Cashdrawer on time choices(ms):
	 * 	[optional] 0 to 255
	 * 
	 * @param t2 
	 * 	Cashdrawer off time choices(ms):
	 *  [optional] 0 to 255
	 */
	public boolean LABLE_SetCashDrawer(int iObjCode, int m, int t1, int t2) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetCashDrawer...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetCashDrawer(m ,t1 ,t2 );
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetCashDrawer(m ,t1 ,t2 );
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	
	/**
	 * Set Label Gap
	 * @param m m [optional] printer printing gap, [range] 1~4.4 inch(0.1 inch
	 * if IsInch is true ;
	 * off-set distance X bytes point ,for the inch style X is the times 0.1 inch
	 * if IsInch is false;
	 * off-set distance X bytes point ,for metric style X is the times 0.1 MM
	 * 	
	 * @param n n [optional]	printer printing gap off set, [range] 0-3.6 inch
	 * if IsInch is true ;
	 * off-set distance Y bytes point ,for the inch style Y is the times 0.1 inch	
	 * if IsInch is false;
	 * 	off-set distance Y bytes point ,for metric style Y is the times 0.1 MM
	 * 		
	 * @param IsInch
	 * 	true : inch style
	 * 	false:metric style
	 */
	public boolean LABLE_SetGAP(int iObjCode, float m, float n, boolean IsInch) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetGAP...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetGAP(m ,n ,IsInch  );
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetGAP(m ,n ,IsInch  );
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	
	/**
	 * Set Off Set Label
	 * 
	 * @param m
	 * 	if IsInch is true ;
	 * 	off-set distance m bytes point ,for the inch style m is the times 0.1 inch
	 * if IsInch is false;
	 * 	off-set distance m bytes point ,for metric style m is the times 0.1 MM	
	 * @param IsInch
	 * 	true : inch style
	 * 	false:metric style
	 * 
	 */
	
	public boolean LABLE_SetOffSet(int iObjCode, float m, boolean IsInch) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetOffSet...");
		}
		
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetOffSet(m ,IsInch  );
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetOffSet(m ,IsInch  );
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	
	/**
	 * 	Set Speed
	 * 
	 * @param n
	 * n [optional] n=printer speed  
	 * 	0 : 2ips
	 * 	1 : 3ips	
	 * 	2 : 4ips
	 * 	3 : 6ips
	 * 	ips : Inch.Per.Second  
	 *  
	 */
	public boolean LABLE_SetSpeed(int iObjCode, int n) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetSpeed...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetSpeed(n);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetSpeed(n);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	
	/**
	 * Set Density
	 * 
	 * @param n
	 * n [optional]
	 * n = print Density 
	 * 1-15 (5 low Density)
	 *  
	 * 
	 */
	public boolean LABLE_SetDensity(int iObjCode, int n) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetDensity...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetDensity(n);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetDensity(n);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	
	/**
	 * Set Direction
	 * @param
	 * [optional]
	 * n=0 : label start print from the original point
	 * n=1 : label start print form orginal point with 180
	 */
	
	public boolean LABLE_SetDirection(int iObjCode, int n) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetDirection...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetDirection(n);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetDirection(n);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	
	/**
	 * Set Reference Point
	 * 
	 * 	
	 * @param x
	 * x=label start print form orginal point X
	 * @param y
	 * y=label start print form orginal point Y
	 * 
	 */
	public boolean LABLE_SetReference(int iObjCode, int x, int y) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetReference...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetReference(x ,y);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetReference(x ,y);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	
	/**
	 * Set Set Shift
	 * 	
	 * @param n
	 * n=Pixel unit
	 * Non-zero positive       Shifted to left(n)
	 * 
	 * Non-zero negative       Shifted to right(n)
	 * Zero(0)                   OFF
	 * 
	 * 
	 */
	public boolean LABLE_SetShift(int iObjCode, int n) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetShift...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetShift(n);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetShift(n);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	
	/**
	 * Set Codepage
	 * 	
	 * @param n
	 * n [optional]
	 * first byte:font Style
	 * 0 : fixed width
	 * 1 : variable width
	 * second byte:language code page
	 * 0 : US-ASCII
	 * 1 : Korean
	 * 2 : Japanese
	 * 3 : CP850
	 * 4 : 1252
	 * 5 : 1250
	 * 6 : 1251
	 */
	
	public boolean LABLE_SetCodePage(int iObjCode, int n) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetCodePage...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetCodePage(n);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetCodePage(n);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	
	/**
	 * clear the image buffer	 
	 */
	
 	public boolean LABLE_SetCLS(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetCLS...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetCLS();
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetCLS();
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
 	
 	/**
 	 * Feed 
 	 * 	 	
 	 * @param n [optional]	n to chose one the options that follow; OR take as a path for the drive or a subdirectory
 	 * n=0: Normal status	  
	 * n=1: Paper back or label incoming status
 	 */
 	
 	public boolean LABLE_SetFeed(int iObjCode, int n) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetFeed...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetFeed(n);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetFeed(n);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	/**
 	 * Back Feed
 	 * 	 	
 	 * @param n [optional]
 	 * n=0: print start form orginal point
 	 * n=1: print start form label reference point
 	 * 
 	 */
 	
 	
 	public boolean LABLE_SetBackFeed(int iObjCode, int n) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetBackFeed...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetBackFeed(n);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetBackFeed(n);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	/**
 	 * Print label and then feed one label
 	 */
 	
 	
 	public boolean LABLE_SetFormFeed(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetFormFeed...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetFormFeed();
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetFormFeed();
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * Move the label to the label reference point
 	 */
 	public boolean LABLE_SetHome(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetHome...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetHome();
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetHome();
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	/**
 	 * Print quantity and copies of label
 	 * @param m [optional]
 	 * The label sheets number to be printed
 	 * [Range] m: 1 to 99999999
 	 * 
 	 * @param n [optional]
 	 * The number of copies of one label printed
	 * [Range] n: 1 to 9999997 			 
 	 */
 	public boolean LABLE_SetPrint(int iObjCode, int m, int n) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetPrint...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetPrint(m, n);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetPrint(m, n);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * Print the label only for one copy
 	 * @param n [optional]
 	 * The label sheets number to be printed
 	 * [Range] : n=1 to 99999999
 	 * 
 	 */
 	
 	public boolean LABLE_SetPrint(int iObjCode, int n) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetPrint...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetPrint(n);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetPrint(n);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * 	Set the sound
 	 * @param level [optional]
 	 * Sound Level
 	 * m=1 : 1
 	 * m=2 : 2
 	 * m=3 : 3
 	 * m=4 : 4
     * m=5 : 5
 	 * @param interval [optional] 
 	 * interval= 1+N*0.1 S, 1 to 127 
 	 */ 	
 	public boolean LABLE_SetSound(int iObjCode, int level, int interval) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetSound...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetSound(level  ,interval);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetSound(level  ,interval);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	/**
 	 * Limit Feed 
 	 * @param m [optional]
 	 * off-set distance m bytes point ,for the inch style m is the times 0.1 inch
 	 * if IsInch is true and if IsInch is false;off-set distance m bytes point ,for metric style m is the times 0.1 MM
 	 * 
 	 * @param IsInch
 	 * 	true : inch style
 	 * 	false:metric style
 	 * 
 	 */
 	
 	
 	public boolean LABLE_SetLimitFeed(int iObjCode, int m, boolean IsInch) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetLimitFeed...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetLimitFeed(m ,IsInch );
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetLimitFeed(m ,IsInch );
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * Printer Self Test
 	 * 
 	 * Print Printer Self Test label
 	 */
 	
 	public boolean LABLE_SetSelfTest(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetSelfTest...");
		}
		
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetSelfTest();
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetSelfTest();
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/***
 	 * Draw a BAR
 	 * @param x
 	 * top left hand corner X-coordinate
 	 * (224 bytes)
 	 * [Range]:0 to 8184 point(metric)
 	 * top left hand corner X-coordinate times 0.1mm if (inch system)
 	 * @param y
 	 * top left hand corner Y-coordinate
 	 * (format:section.point Bytes)
 	 *   
 	 * [Range]:0 to 9999.9 point(metric)
 	 * top left hand corner Y-coordinate times 0.1mm if (inch system)
 	 *  	 	 
 	 * @param width
 	 * bottom right hand corner X-coordinate
 	 * (224 bytes)	 
 	 * [Range]:1 to 8184 point(metric)
 	 * bottom right hand corner X-coordinate times 0.1mm if (inch system)
 	 *  	 	 
 	 * @param height
 	 * bottom right hand corner Y-coordinate
 	 * (format:section.point Bytes)  
 	 *   
 	 * [Range]:0.8 to 9999.9 point(metric)
 	 * bottom right hand corner Y-coordinate  times 0.1mm if (inch system)
 	 */
 	
 	public boolean LABLE_SetBar(int iObjCode, float x, float y, float width, float height) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetBar...");
		}
		
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetBar(x , y , width , height );
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetBar(x , y , width , height );
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	/**
 	 * Draw a bar code
 	 * @param x
 	 * X-coordinate of the start point of the bar code
 	 * (3 bytes)
	 * 
 	 * @param y
 	 * y-coordinate of start point of the bar code
 	 * (3 bytes)	 
 	 * 
 	 * @param codetype
 	 * code type
 	 * (3 bytes) [alphanumeric]	
	 * 
 	 * @param height
 	 * the barcode height in dot
 	 * (3bytes)
	 * 
 	 * @param humanreadable
 	 * Human readable
	 * 0:un-print     1:dot          3:under
	 * (1 byte)
	 * 
 	 * @param rotation
 	 * rotation direction
	 * (n:1 to 2)
 	 * 
 	 *  @param narrow
 	 *
 	 * @param wide
 	 * 
 	 *  @param codestr
 	 * Barcode content
	 * (Max. 30 bytes) [alphanumeric]	
 	 */
 	
 	
 	public boolean LABLE_SetBarCode(int iObjCode, int x, int y, String codetype, int height,
 			int humanreadable, int rotation, int narrow, int wide, String codestr)
 	throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetBarCode...");
		}
		
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetBarCode(x, y, codetype, height,
					humanreadable, rotation, narrow, wide, codestr);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetBarCode(x, y, codetype, height,
							humanreadable, rotation, narrow, wide, codestr);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * draw a box
 	 * @param x_start
 	 * X-axis start point
 	 * [3 Bytes]
 	 * 
 	 * @param y_start
 	 *Y-axis start point 
 	 * [3 Bytes]	 
 	 * 
 	 * @param x_end
 	 *End point of X-axis
 	 * [3 Bytes]	
 	 * 
 	 * @param y_end
 	 *End point of Y-axis
 	 * [3 Bytes]	
 	 * 
 	 * @param thickness
 	 * Line thickness (3 Bytes)
 	 */
 	public boolean LABLE_SetBox(int iObjCode, int x_start, int y_start, int x_end, int y_end,
 			int thickness) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetBox...");
		}
		
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetBox(x_start, y_start, x_end, y_end,
					thickness);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetBox(x_start, y_start, x_end, y_end,
							thickness);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * Write Bitmap
 	 * @param x
 	 * X-axis start point
 	 * [3 Bytes]
 	 * 
 	 * @param y
 	 * Y-axis start point
 	 * [3 Bytes]
 	 * 
 	 * @param width
 	 * For the system print "inch" the width of the bit-mapped image, number of dotsinch
 	 * For the system print "metric" the width of the bit-mapped image, number of Bytes
 	 * 
 	 * @param height
 	 * Bit-mapped graphic, number of dots
 	 * [3 Bytes]
 	 * 
 	 * @param mode
 	 * Printer CG sorted graphic
 	 */
 	
 	
 	public boolean LABLE_SetBitmap(int iObjCode, int x, int y, int width, int height, int mode, String bitmapString)
 	throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetBitmap...");
		}
		
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetBitmap(x, y, width, height, mode,
					bitmapString);
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetBitmap(x, y, width, height, mode,
					bitmapString);
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * Put BMP
 	 * @param x
 	 * x-axis top left hand corner coordinate (3 Bytes to 12 Bytes) 
 	 * [Range]0~160mm (metric system) lable 0~6.4"/ x-coordinate times 0.1mm (metric system) base point when reaching the specified lable 0~6.4"x-coordinate times 0.01"
 	 *  
 	 * 
 	 * @param y
 	 * y-axis top left hand corner coordinate (3 Bytes to 12 Bytes)
 	 *  
 	 * [Range]3~950mm (metric system) lable 0.12~37.4"/y-coordinate times 0.1mm (metric system) base point when reaching the specified lable 0.12~37.4"y-coordinate times 0.01"
 	 * 
 	 * @param fileName
 	 * lable bmp filename
 	 */
 	public boolean LABLE_SetPutBmp(int iObjCode, int x, int y, String fileName) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetPutBmp...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetPutBmp(x ,y ,fileName  );
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetPutBmp(x ,y ,fileName  );
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	/**
 	 * Put PCX
 	 * @param x
 	 * x-axis top left hand corner coordinate
 	 * (3 Bytes to 12 Bytes) 
 	 * 
 	 * [Range]0~160mm (metric system) lable 0~6.4"
 	 * x-coordinate times 0.1mm (metric system) base point when reaching the specified lable 0~6.4"x-coordinate times 0.01
 	 * 
 	 * @param y
 	 * y-axis top left hand corner coordinate
 	 * (3 Bytes to 12 Bytes)  
 	 * [Range]3~950mm (metric system) lable 0.12~37.4"
 	 * y-coordinate times 0.1mm (metric system) base point when reaching the specified lable 0.12~37.4"y-coordinate times 0.01"
 	 * 
 	 * @param fileName
 	 * file name of the lable
 	 */
 	
 	public boolean LABLE_SetPutPcx(int iObjCode, int x, int y, String fileName) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetPutPcx...");
		}
		
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetPutPcx(x ,y ,fileName  );
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetPutPcx(x ,y ,fileName  );
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * ERASE
 	 * @param X_star
 	 * Starting X-axis position to erase
 	 * [Range] X_star=0 to 4095
 	 * 
 	 * @param Y_start
 	 * Y-axis start position to remove
 	 * [Range]Y_star=0 to 4095 
 	 * 
 	 * @param X_width
 	 * X-axis length to be erased
 	 * [Range] X_width=0 to 4095 
 	 * 
 	 * @param Y_width
 	 * Y-axis length to be erased
 	 * [Range] Y_width=0 to 4095 
 	 * 
 	 */
 	
 	public boolean LABLE_SetErase(int iObjCode, int X_star, int Y_start, int X_width, int Y_width) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetErase...");
		}
		
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetErase(X_star ,Y_start ,X_width ,Y_width  );
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetErase(X_star ,Y_start ,X_width ,Y_width  );
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * Reverse
 	 * @param X_start
 	 * Starting X-axis position that you want reverse
 	 * [Range] X_star=0 to 4095 
 	 * 
 	 * @param Y_start
 	 * Starting Y-axis starting position you want reverse
 	 * [Range] Y_star=0 to 4095 
 	 * 
 	 * @param X_width
 	 * X-axis to be reversed length
 	 * [Range] X_width=0 to 4095 
 	 * 
 	 * @param Y_width
 	 * Y-axis to be reversed length
 	 * [Range] Y_width=0 to 4095 
 	 * 
 	 */
 	
 	public boolean LABLE_SetReverse(int iObjCode, int X_start, int Y_start, int X_width, int Y_width) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetReverse...");
		}
		
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetReverse(X_start ,Y_start ,X_width ,Y_width  );
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetReverse(X_start ,Y_start ,X_width ,Y_width  );
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * Write Text/String
 	 * @param x
 	 * top left hand corner x-coordinate of the text
 	 * (4 bytes)
 	 * 
 	 * @param y
 	 * y-coordinate of the text
 	 * (Y axis) (4 bytes)
 	 * 
 	 * @param FontType
 	 * Font type selection 
 	 * (1 byte) [alphanumeric]
 	 * 
 	 * @param rotation
 	 * text rotation
 	 * (n=1 to 4)
 	 * 
 	 * @param x_multiplication
 	 * width enlargement factor x, range: 1 (normal) to 10(expanded)
 	 * 
 	 * @param y_multiplication
 	 * magnification of high y range: 1 to 10 
 	 * 
 	 * @param content
 	 * test content
 	 * (max 50 characters)
 	 * [alphanumeric] 
 	 */
 	public boolean LABLE_SetText(int iObjCode, int x, int y, String FontType, int rotation,
 			int x_multiplication, int y_multiplication, String content)
 	throws printLibException, UnsupportedEncodingException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetText...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetText(x, y, FontType,
					rotation, x_multiplication, y_multiplication,
					content);
			// The Bluetooth path converts the label string with the platform default charset.
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetText(x, y, FontType,
							rotation, x_multiplication, y_multiplication,
							content);
					// The network path converts the label string as gb2312, so non-ASCII content
					// can reach the two kinds of connection as different bytes. This conversion is
					// also why the method declares UnsupportedEncodingException.
					byte[] strBuffer = lpStr.getBytes("gb2312");
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * printer Attriubte
 	 */
 	
 	public boolean LABLE_SetPrinterAtt(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetPrinterAtt...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetPrinterAtt();
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetPrinterAtt();
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * printer Restart
 	 */
 	
 	public boolean LABLE_SetPrinterRestart(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetPrinterRestart...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetPrinterRestart();
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetPrinterRestart();
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * printer Length
 	 */
 	
 	
 	public boolean LABLE_SetPrinterLength(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetPrinterLength...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetPrinterLength();
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetPrinterLength();
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	/**
 	 * printer Mem Size
 	 */
 	
 	public boolean LABLE_SetPrinterMemSize(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetPrinterMemSize...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetPrinterMemSize();
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetPrinterMemSize();
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * End ESCP
 	 */
 	
 	public boolean LABLE_SetEOP(int iObjCode) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetEOP...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetEOP();
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					//need include pagestart
					String lpStr = lableP.SetEOP();
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
 	
 	
 	
 	/**
 	 * RUN filename
 	 */
 	public boolean LABLE_SetRUN(int iObjCode, String fileName) throws printLibException{
		if (Dbg) {
			Log.d(TAG, "LABLE_SetRUN...");
		}
		boolean bRet = false;
		if (btOper.hashCode() == iObjCode) {
			if (btOper.ST_STAUS != 2
					|| !btOper.pageMode) {
				throw new printLibException(7);
			}
			String lpStr = lableP.SetRUN(fileName  );
			byte[] strBuffer = lpStr.getBytes();
			btOper.sendbuffer(strBuffer);	
		}
		else{
			wifiOperation temper = GetWifiObject(iObjCode);
			if(temper != null){
				if(temper.pageMode){
					String lpStr = lableP.SetRUN(fileName  );
					byte[] strBuffer = lpStr.getBytes();
					temper.addComList(strBuffer);
				}
				else{
					throw new printLibException(10);
				}
			}
			else{
				throw new printLibException(6);
			}	
		}
		return bRet;
	}
	
	
}
