package com.printer;

/*
+--------------------------------------------------------------------------
|   VAR: the enums shared by the printer classes
|   ========================================
+---------------------------------------------------------------------------
*/
public class VAR {
	/**
	 * Transfer channel between the phone and the printer. TRANS_WIFI is a TCP socket to ip:port.
	 */
	public enum TransType {
		TRANS_WIFI
	}

	/**
	 * Printer types. The order is the type code the printer answers to the type query
	 * (0 thermal, 1 24-pin dot matrix, 2 9-pin dot matrix); RemotePrinter uses it as the ordinal.
	 */
	public enum PrinterType {
		PT_THERMAL,
		PT_DOT24,
		PT_DOT9
	}
}
