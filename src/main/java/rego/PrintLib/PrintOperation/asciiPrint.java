/*
 * Builds printer command byte arrays for text, layout, barcodes, QR codes, paper and the cash
 * drawer. No method here sends anything; each one returns bytes that the caller writes out in
 * order. Single commands come back as one array from cmdMake.makeCommCmd or cmdMake.makeFontCmd,
 * and multi-step jobs come back as an ArrayList whose elements must be sent in list order. Text is
 * encoded with a charset name the caller supplies, so the same methods serve ASCII and GBK
 * strings. The class has no fields, so calls share no state and may come in any order.
 */
package rego.PrintLib.PrintOperation;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import rego.PrintLib.regoPrinter;

/***
*字符命令处理，可以处理ASCII命令也可以处理gbk汉字串
********************************************************/
//字符打印控制类
public class asciiPrint {
	public byte[] makeCRLF(int iTimes)
	{
		regoPrinter.printDebug("asciiPrint:PrintCRLF...");
		// The line-feed command is one byte long, so the loop below simply repeats it: iTimes 3
		// gives three 0x0a bytes, 0 gives an empty array, and a negative count makes the
		// allocation throw.
		byte data[] = cmdMake.makeCommCmd(cmdMake.BTP_CRLF, 0, 0);
		byte retBuf[] = new byte[data.length * iTimes]; 
		for (int i = 0; i < iTimes; i ++) {
			for (int j = 0; j < data.length; j ++) {
				// Copy i starts at offset data.length * i, which keeps the repeats back to back.
				retBuf[data.length * i + j] = data[j];
			}
		}
		return retBuf;
	}
	public byte[] makeString(String strSend, String codeType)
	{
		byte[] bytes = null;
		regoPrinter.printDebug("asciiPrint:PrintCRLF...");
		try {
			 // An unknown charset name is caught below and leaves bytes null, so a null return
			 // means the encoding failed.
			 bytes = strSend.getBytes(codeType);
		} catch (UnsupportedEncodingException e) {
			regoPrinter.printDebug("asciiPrint:PrintCRLF...");
		}
		return bytes;
	}
	public byte[] makeCut()
	{
		regoPrinter.printDebug("asciiPrint:PrintCRLF...");
		byte data[] = cmdMake.makeCommCmd(cmdMake.BTP_Cutpaper, 0, 0);
		return data;
	}
	/**
	 * makeFlashPic  打印旗帜
	 * @param picNum  旗帜标号
	 * @param mode  打印模式
	 */
	public byte[] makeFlashPic(int picNum, int mode)
	{
		regoPrinter.printDebug("asciiPrint:PrintCRLF...");
		// picNum and mode become the last two command bytes, each keeping only its low 8 bits.
		byte data[] = cmdMake.makeCommCmd(cmdMake.BTP_flabmp, picNum, mode);
		return data;
	}
	
	public ArrayList<byte[]> makePrintQRCode(String prtstr, String codeType, int size, int ecc, int version) {
        byte data[] = null;
        
        regoPrinter.printDebug("asciiPrint:PrintQRCode...");
        
        // size fills the final byte of the size command. The second command carries version before
        // ecc, because makeCommCmd writes value2 ahead of value1 for BTP_QRPrt.
        byte[] qrsize = cmdMake.makeCommCmd(cmdMake.BTP_QRSize, size, 0);
        byte[] qrecc = cmdMake.makeCommCmd(cmdMake.BTP_QRPrt, ecc, version);
        // This trailer is sent after the encoded text: a zero byte followed by a line feed.
        byte[] makeing = new byte[2];
        makeing[0] = 0;
        makeing[1] = 10;
        
        ArrayList<byte[]> cmdlist = new ArrayList<byte[]>();

        try {
           data = prtstr.getBytes(codeType);
           if (null == data)
        		   return cmdlist;
        } catch (UnsupportedEncodingException e) {
        	regoPrinter.printDebug("asciiPrint:PrintQRCode error in code " + e.getMessage());
        } finally {
        	if (null != data) {
                cmdlist.add(qrsize);
                cmdlist.add(qrecc);  	
                cmdlist.add(data);
                cmdlist.add(makeing);
        	}
        }
        return cmdlist;
	}
	
	/***
	* 功  能  makeTabString
	* 功  能  字符串按照TAB偏移打印（一行拼接多个字符串）
	* 参  数  @param tabCtrl （结尾补0）
	* 参  数  @param strSend 
	* 参  数 @param codeType 
	*********************************************************/
	public ArrayList<byte[]> makeTabString(byte[] tabCtrl, ArrayList <String> strSend, String codeType)
	{
		// Each string after the first starts at the column in tabCtrl[index - 1] and is padded
		// with spaces up to it. So n strings need at least n - 1 stops, or the lookup throws
		// ArrayIndexOutOfBoundsException. Example with tabCtrl {10, 20} and "ab", "cde", "f": "ab"
		// gives length 2; then 8 spaces plus "cde" give 13; then 7 spaces plus "f" give 21. An
		// empty string list returns an empty command list.
		regoPrinter.printDebug("asciiPrint:makeTabString...");
		byte[] bytes = null;
		ArrayList<byte[]> cmdlist = new ArrayList<byte[]>();
		// iTotLen counts encoded bytes, not characters, so a two-byte GBK character advances it by
		// 2.
		int iIndex = 0, iTotLen = 0;  //当前总长度
		for (String strOne : strSend) {
			try {
				bytes = strOne.getBytes(codeType);
				if (iIndex != 0) {
					//TAB位置不超过当前已拼接长度时放弃整行
					if (tabCtrl[iIndex -1] <= iTotLen)
							return null;
					byte btEmpty[] = new byte[tabCtrl[iIndex -1] - iTotLen];
					for(int i = 0; i < (tabCtrl[iIndex -1] - iTotLen); i ++)
						btEmpty[i] = 32;
					cmdlist.add(btEmpty);
					cmdlist.add(bytes);
					// The length is reset from the tab stop instead of being accumulated; this
					// equals the old length plus the padding plus the new string.
					iTotLen = tabCtrl[iIndex -1] + bytes.length;
				} else {
					iTotLen += bytes.length;
					cmdlist.add(bytes);
				}
				iIndex ++;
			} catch (UnsupportedEncodingException e) {
				regoPrinter.printDebug("asciiPrint:makeTabString error " + e.getMessage());
			}		
		}
		return cmdlist;
	}
	/*********************************************************
	 * 函 数 makeReset  发送 复位命令
	*********************************************************/
	public byte[] makeReset()
	{
		regoPrinter.printDebug("asciiPrint:Reset...");
		byte data[] = cmdMake.makeCommCmd(cmdMake.BTP_reset, 0, 0);
		return data;
	}

	/*********************************************************
	 * 函 数 makeFeedLines  走纸
	 * 功 能 控制走纸高度
	 * 参 数 @param iNum 走纸高度
	*********************************************************/
	public byte[] makeFeedLines(int iNum)
	{
		regoPrinter.printDebug("asciiPrint:FeedLines...");
		byte data[] = cmdMake.makeCommCmd(cmdMake.BTP_feed, iNum, 0);
		return data;
	}
	

	
	/*********************************************************
	* 函 数 makeSetPrintPosition  设置打印机走纸
	* 功 能 设置打印区域缩进和打印区域宽度参数
	* 参 数 @param iLeftMargin 左起缩进距离
	* 参 数 @param iWidth 打印内容宽度 与 缩进距离 之和不超过 打印机有效宽度
	*********************************************************/
	public ArrayList<byte[]> makeSetPrintPosition(int iLeftMargin, int iWidth)
	{
		regoPrinter.printDebug("asciiPrint:SetPrintPosition...");
		ArrayList<byte[]> cmdlist = new ArrayList<byte[]>();
		
		byte data1[] = cmdMake.makeCommCmd(cmdMake.BTP_left, iLeftMargin, 0);
		cmdlist.add(data1);
		byte data2[] = cmdMake.makeCommCmd(cmdMake.BTP_width, iWidth, 0);
		cmdlist.add(data2);
		return cmdlist;
	}
	
	
	/*********************************************************
	 * 函 数 makeOppositeColor 打开或关闭，开关键, true 开启， false 关闭
	 * 功 能 反色打印模式
	 * 参 数 @param bOpposite
	*********************************************************/
	public byte[] makeOppositeColor(boolean bOpposite)
	{
		regoPrinter.printDebug("asciiPrint:OppositeColor...");
		// The flag becomes the command's single argument byte: 1 for on, 0 for off.
		int iVal = 0;
		if (bOpposite)
			iVal = 1;
		byte data[] = cmdMake.makeCommCmd(cmdMake.BTP_opp, iVal, 0);
		return data;
	}
	/**************************************************************************************************************
	  * 函 数 makeSetLineSpace
	  * 功 能 设置 行间距 
	  * 参 数 [in]iLines 行间距。
	  				  [in]iLines值为 0 时， 打印间距为 缺省值 (one line )。
	 *************************************************************************************************************/
	public byte[] makeSetLineSpace(int iLines)
	{
		regoPrinter.printDebug("asciiPrint:SetLineSpace...");
		byte data[] = null;
		// Zero selects the two-byte default-spacing command by passing value2 = 1. Any other value
		// is sent as the spacing byte, keeping its low 8 bits, so 300 is sent as 44.
		if (iLines == 0) {
			data = cmdMake.makeCommCmd(cmdMake.BTP_linesp, 0, 1);
		} else {
			data = cmdMake.makeCommCmd(cmdMake.BTP_linesp, iLines, 0);
		}
		return data;
	}
	/***
	 * 函 数 makeAlignType
	 * 功 能 设置 字符排列模式    0, left; 1, center; 2, right
	 *********************************************************/
	public byte[] makeAlignType(int alignType)
	{
		regoPrinter.printDebug("asciiPrint:SetLineSpace...");
		// alignType is passed through unchecked, and only its low 8 bits reach the printer.
		byte data[] = cmdMake.makeCommCmd(cmdMake.BTP_align, alignType, 0);
		return data;
	}
	/**
	 * 函 数 makeFormatString
	 * 功 能 设置字符打印样式
	 * @param width 宽度 x 2
	 * @param height 高度 x 2
	 * @param bold 粗体
	 * @param underline 下划线
	 * @param minifont 小字体
	 */
	public byte[] makeFormatString(boolean width, boolean height, boolean bold, boolean underline, boolean minifont)
	{
		regoPrinter.printDebug("asciiPrint:FormatString...");
		// All five flags go into one two-command array. A false flag leaves its style off, because
		// the style bytes start from zero.
		byte datacom[] = cmdMake.makeFontCmd(width, height, bold, underline, minifont);
		return datacom;
	}
	/**
	 * 函 数 makeDuplePrint
	 * 功 能 打印字符串 加倍
	 * 参 数 @param bdup
	 */
	public byte[] makeDuplePrint(boolean bdup)
	{
		regoPrinter.printDebug("asciiPrint:FormatString...");
		// true sends 1 and false sends 0 as the argument byte.
		int iVal = 0;
		if (bdup)
			iVal = 1;
		byte datacom[] =  cmdMake.makeCommCmd(cmdMake.BTP_dup, iVal, 0);
		return datacom;
	}
	/**
	 * 函 数 makeLabelPage
	 * 功 能 打印当前页命令
	 */
	public byte[] makeLabelPage()
	{
		regoPrinter.printDebug("asciiPrint:makeLabelPage...");
		byte datacom[] = cmdMake.makeCommCmd(cmdMake.BTP_labelpage, 0, 0);
		return datacom;
	}
	/**
	 * 功 能 打印 条形码
	 */
	public ArrayList<byte[]> makePrintBarcode(int iType, int iWidth, int iHeight, int hri, String strData)
	{
		// The list holds the width, height, HRI, header and data commands in that order.
		// Out-of-range settings fall back to defaults instead of failing: a width outside 1..4
		// becomes 2, a height of 0 or less becomes 36, and an HRI value outside 0..2 becomes 2.
		regoPrinter.printDebug("asciiPrint:PrintBarcode...");

		ArrayList<byte[]> cmdlist = new ArrayList<byte[]>();
		//条码默认宽度
		if (iWidth <= 0 || iWidth >4)
			iWidth = 2;
		byte dataBarWidth[] = cmdMake.makeCommCmd(cmdMake.BTP_barWidth, iWidth, 0);
		cmdlist.add(dataBarWidth);
		
		if (iHeight <= 0)
			iHeight = 36;//默认高度36
		byte dataBarHeight[] = cmdMake.makeCommCmd(cmdMake.BTP_barHeight, iHeight, 0);
		cmdlist.add(dataBarHeight);
		
		if (hri < 0 || hri > 2)
			hri = 2;  //默认显示条码数据
		byte barHRI[] = cmdMake.makeCommCmd(cmdMake.BTP_barHRI, hri, 0);
		cmdlist.add(barHRI);
		// Writes the HRI command length and its three bytes in hex to standard output; for hri 2
		// the bytes print as "1d 48 2".
		System.out.println("BTP_barHRI " + barHRI.length);
		for (int i = 0; i < 3; i ++) {
			int temp = barHRI[i];
			temp &= 0xff;
			System.out.print( Integer.toHexString(temp) + " ");
		}
		System.out.println();
		
		String strNew = strData;
		// For type 73, MakeFulishStr prepends "{B", so "123" becomes "{B123" and its length 5 goes
		// into the header.
		if (73 == iType) {
			strNew = MakeFulishStr(strData);
		}
		
		// The header length is the character count of strNew cast to one byte, while the data
		// bytes below use the platform default charset. The two agree for ASCII data.
		byte barCode[] = cmdMake.makeCommCmd(cmdMake.BTP_barcode, iType, strNew.length());
		cmdlist.add(barCode);
		byte barData[] = null;
		barData = strNew.getBytes();
		cmdlist.add(barData);
		
		return cmdlist;	
	}
	private String MakeFulishStr(String strOlder) {
		String strRet = "";
		strRet += "{B";
		strRet += strOlder;
		return strRet;
	}
	/**
	 * 功 能 查询打印机状态
	 */
	public byte[] makeQueryPrinterStatus()
	{
		regoPrinter.printDebug("asciiPrint:QueryPrinterStatus...");
		byte data[] = cmdMake.makeCommCmd(cmdMake.BTP_status, 0, 0);
		return data;
	}
	public byte[] makeCashDraw()
	{
		regoPrinter.printDebug("asciiPrint:makeLabelPage...");
		// The drawer command is a fixed ten-byte sequence and takes no arguments.
		byte datacom[] = cmdMake.makeCommCmd(cmdMake.BTP_cashdraw, 0, 0);
		return datacom;
	}
}
