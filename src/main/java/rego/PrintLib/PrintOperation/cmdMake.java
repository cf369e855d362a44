/*
 * Maps each BTP_ command code to its printer bytes, so asciiPrint picks a command by number and
 * passes up to two integer arguments. makeCommCmd switches on the code and builds a new array each
 * time. It copies arguments in either as single bytes or as two-byte values with the low byte
 * first. makeFontCmd builds the text-style command pair separately, and nothing is stored between
 * calls.
 */
package rego.PrintLib.PrintOperation;

//命令宏定义
public class cmdMake {
	public static final int BTP_reset = 0;  //打印机复位
	public static final int BTP_feed = 1; //打印机走纸(BTP_feed + 走纸高度)
	public static final int BTP_left = 2; //打印头 靠边距间距 （左起） 例如 BTP_left+0+(500%256)+(500/256)
	public static final int BTP_width = 3; //打印头宽度 BTP_width+0+(500%256)+(500/256)
	public static final int BTP_opp = 4; //反白打印模式，打开 0x01， 关闭 0x00
	public static final int BTP_linesp = 5; //行间距    0： 设置默认尺寸1 ；  ！0： 设置值 = BTP_linesp + x
	public static final int BTP_align = 6; //打印模式  0：左起   1：中间   2：右起
	public static final int BTP_dup = 7; // 字符加倍
	public static final int BTP_barcode = 8; //条形码打印 BTP_barcode+类型+长度+相应的数据码
	public static final int BTP_status = 9; //打印机实时状态查询
	public static final int BTP_barWidth = 10; //条码宽度
	public static final int BTP_barHeight = 11; //条码高度 
	public static final int BTP_barHRI = 12; //显示条码数字
	public static final int BTP_format = 13; //字符打印样式
	public static final int BTP_tab = 14; //TAB偏移排列
	public static final int BTP_flabmp = 15; //  1c 70 + 图片编号 + 打印模式
	/**
	 * Codes 16 and 17 hold the QR size and print-header commands; makeCommCmd shows where each of
	 * their arguments lands.
	 */
	public static final int BTP_QRSize = 16;
	public static final int BTP_QRPrt = 17;
	public static final int BTP_CRLF = 18; //增加一行命令
	public static final int BTP_wpacketNum = 19; //询问打印机发包总数
	public static final int BTP_wmemory = 20; //询问打印机最大缓存
	public static final int BTP_wstatus= 21; //询问打印机打印机当前打印状态
	public static final int BTP_wpacend = 22;
	public static final int BTP_wpacket = 23; //数据块打包发送0x17 长度
	public static final int BTP_wend = 24; //消息结束
	public static final int BTP_labelpage = 26; //打印当前页面
	public static final int BTP_cashdraw = 27; //打开钱箱
	public static final int BTP_paper = 28; //找纸印命令
	public static final int BTP_Cutpaper = 29;  //切纸
	/**
	 * BTP_escape takes code 25, between BTP_wend and BTP_labelpage, even though it is declared
	 * last. Every code must stay unique, or the switch's case labels will not compile.
	 */
	public static final int BTP_escape = 25; //逃逸数据
	
	/**
	 * Returns null for a code with no case, such as 30, so the caller gets no array instead of an
	 * exception. Each byte cast keeps only the low 8 bits of its argument.
	 */
	public static byte[] makeCommCmd(int iType, int value1, int value2)
	{
		byte[] mBuff = null;
		switch(iType){
		case BTP_reset:
			mBuff = new byte[]{0x1b, 0x40};
			break;
		case BTP_feed:
			mBuff = new byte[]{0x1b, 0x4a, (byte) value1};
			break;
		case BTP_left:
			int iLeft = value1;
			// The margin is split low byte first: 500 gives 244 and then 1, that is 0xF4 0x01.
			mBuff = new byte[]{0x1d, 0x4c, (byte)(iLeft % 256), (byte)(iLeft / 256)};
			break;
		case BTP_width:
			int iWidth = value1;
			mBuff = new byte[]{0x1d, 0x57, (byte)(iWidth % 256), (byte)(iWidth / 256)};
			break;
		case BTP_opp:
			mBuff = new byte[]{0x1d, 0x42, (byte)value1};
			break;
		case BTP_linesp:
			int iLineSp = value1;
			// value2 of 1 picks the two-byte default form and ignores value1; any other value2
			// sends value1 as the spacing byte.
			if (1 == value2)
				mBuff = new byte[]{0x1b, 0x32};
			else
				mBuff = new byte[]{0x1b, 0x33, (byte)iLineSp};
			break;
		case BTP_align:
			mBuff = new byte[]{0x1b, 0x61, (byte)value1};
			break;
		case BTP_dup:
			mBuff = new byte[]{0x1b, 0x47, (byte)value1};
			break;
		case BTP_barcode:
			// value1 is the barcode type and value2 the data length; the data itself follows as a
			// separate array.
			mBuff = new byte[]{0x1d, 0x6b, (byte)value1,(byte)value2};
			break;
		case BTP_status:
			mBuff = new byte[]{0x1b, 0x76};
			break;
		case BTP_barWidth:
			mBuff = new byte[]{0x1d, 0x77, (byte)value1};
			break;
		case BTP_barHeight:
			mBuff = new byte[]{0x1d, 0x68, (byte)value1};
			break;
		case BTP_barHRI:
			mBuff = new byte[]{0x1d, 0x48, (byte)value1};
			break;
		case BTP_format:
			mBuff = new byte[]{0x1b, 0x21, (byte)value1};
			break;
		case BTP_tab:
			mBuff = new byte[]{0x1b, 0x44};
			break;
		case BTP_flabmp:
			mBuff = new byte[]{0x1c, 0x70, (byte)value1, (byte)value2};
			break;
		case BTP_QRSize:
			// Only the last byte varies, taken from value1; the seven bytes before it are fixed.
			mBuff = new byte[]{0x1d, 0x28, 0x6b, 3, 0, 0x31, 67, (byte)value1};
			break;
		case BTP_QRPrt:
			// The arguments are reversed here: value2 is written before value1.
			mBuff = new byte[]{0x1d, 0x6b, 32, (byte)value2, (byte)value1};
			break;
		case BTP_CRLF:
			mBuff = new byte[]{0x0a};
			break;
		case BTP_wpacketNum:
			mBuff = new byte[]{0x1f, 0, 0x14, 0x00};
			break;
		case BTP_wmemory:
			mBuff = new byte[]{0x1f, 0, 0x14, 0x01};
			break;
		case BTP_wstatus:
			mBuff = new byte[]{0x1f, 0, 0x14, 0x02};
			break;
		case BTP_wpacend:
			mBuff = new byte[]{0x1f, 0, 0x12};
			break;
		case BTP_wpacket:
			int wLen = value1;
			int wNum = value2;
			// Length and number are each split low byte first, so wLen 300 and wNum 2 give 44, 1,
			// 2, 0.
			mBuff = new byte[]{0x1f, 0, 0x11, (byte)(wLen % 256), (byte)(wLen / 256), (byte)(wNum % 256), (byte)(wNum / 256)};
			break;	
		case BTP_wend:
			// value1 is split low byte first, as in BTP_wpacket.
			mBuff = new byte[]{0x1f, 0, 0x13, (byte)(value1 % 256), (byte)(value1 / 256)};
			break;
		case BTP_escape:
			mBuff = new byte[]{0x1a, 0x11, 0x12, 0x13, 0x14, 0x15};
			break;
		case BTP_labelpage:
			mBuff = new byte[]{0x1d, 0x0c};
			break;
		case BTP_cashdraw:
			// Two commands of the same shape that differ only in their third byte, 0x01 and then
			// 0x00.
			mBuff = new byte[]{0x1b, 0x70, 0x01, 0x70, 0x70, 0x1b, 0x70, 0x00, 0x70, 0x70};
			break;
		case BTP_paper:
			mBuff = new byte[]{0x1f, 0, 0x15, 0x02};
			break;
		case BTP_Cutpaper:
			mBuff = new byte[]{0x1d, 0x56, 66, 0x00};
			break;
			default:
				break;		
		}
		return mBuff;
	}
	/**
	 * 
	 * @param width 宽度 x 2
	 * @param height 高度 x 2
	 * @param bold 粗体
	 * @param underline 下划线
	 * @param minifont 小字体
	 */
	public static byte[] makeFontCmd(boolean  width, boolean height, boolean bold, boolean underline, boolean minifont)
	{
		// Index 2 is the style byte of the 0x1b 0x21 command and index 5 the size byte of the 0x1d
		// 0x21 command. The literal creates a new array on each call, so flags never carry over
		// between calls. Width sets 0x20 and 0x10, height sets 0x10 and 0x01, and bold, underline
		// and small font change only index 2. Example: width plus bold gives 0x28 at index 2 and
		// 0x10 at index 5.
		byte[] buffCmd = {0x1b, 0x21, 0x00, 0x1d, 0x21, 0x00};
		if (width) {
			buffCmd[2] |= 0x20;
			buffCmd[5] |= 0x10;
		}
		if (height) {
			buffCmd[2] |= 0x10;
			buffCmd[5] |= 0x01;
		}
		if (bold)
			buffCmd[2] |= 0x08;
		if (underline)
			buffCmd[2] |= 0x80;
		if (minifont)
			buffCmd[2] |= 0x01;
		return buffCmd;
	}
	 

}
