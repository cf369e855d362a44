/*
 * Printer-library exception carrying either a numeric code mapped to an eleven-entry message
 * table, or free text with code -1.
 */
package rego.PrintLib;

/**
 * 
 *  异常定义
 */
public class printLibException extends Exception {

	private static final long serialVersionUID = 1L;
	private int merrCode;
	private String[] errMessage = new String[11];
	private String strMess;
	
	/**
	 * 默认构造方法
	 */
	public printLibException() {
	}
	/**
	 * 带错误码的构造方法
	 */
	public printLibException(int errCode) {
		errMessage[0] = "Assign local Bluetooth adapter not found";		
		errMessage[1] = "Assign local WIFI adapter not found";
		errMessage[2] = "Local device adapter is no enabled";
		errMessage[3] = "No paird devices or device name repeat";
		errMessage[4] = "Connect device failed";
		errMessage[5] = "Send data failed";
		errMessage[6] = "Recv data failed";		
		errMessage[7] = "Parameters error";
		errMessage[8] = "Printer not connected or printer status error";
		errMessage[9] = "No support";
		errMessage[10] = "Not in page mode";
		
		merrCode = errCode;
	}
	/**
	 * 带string类型异常描述
	 */
	public printLibException(String strCode) {
		strMess = strCode;
		merrCode = -1;
	}
	
	/**
	 * 返回异常描述
	 */	
	public String GetMessage(){
		// Codes 0 to 10 return table text, so code 4 gives "Connect device failed"; any other code
		// returns strMess.
		return (merrCode >=0 && merrCode <errMessage.length)? errMessage[merrCode] : strMess;
	
	}
	/**
	 * 返回异常错误码
	 */	
	public int GetCode() {
		return merrCode;
	}
}
