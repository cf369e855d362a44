/*
 * Maps a Bluetooth device name to a printer-model constant by substring checks, returning
 * MODEL_UNKNOWN (-1) when nothing matches.
 */
package com.sollaro.kt56.printer.util;

public class PrinterUtil {

	public static final int MODEL_PRINTER_T3 = 0;
	public static final int MODEL_PRINTER_JIABO = 1;
	public static final int MODEL_PRINTER_REGO = 2;
	public static final int MODEL_UNKNOWN = -1;

	public static int getModelByName(String name) {
		if (name.contains("T3")) {
			return MODEL_PRINTER_T3;
		} else if (name.indexOf("MPT") != -1) {
			return MODEL_PRINTER_REGO;
		} else if (name.indexOf("BlueTooth Printer") == -1) {
			if (name.contains("Gprinter")
					|| name.contains("Printer")
					) {
				return MODEL_PRINTER_JIABO;
			}
		}
		return MODEL_UNKNOWN;
	}

}
