package com.printer;

/*
+--------------------------------------------------------------------------
|   ErrorState: last error code of the printer channel and encoders
|   ========================================
|   4097 open, 4098 close, 4099 not connected, 4100 send, 4101 receive,
|   16385 decode, 16386 no file, 16387 encode, 0xfffe bad printer type reply
+---------------------------------------------------------------------------
*/
public class ErrorState {
	private static volatile int lastError = 0;

	public static int getLastError(){
		return lastError;
	}

	public static void setLastError(int error){
		lastError = error;
	}
}
