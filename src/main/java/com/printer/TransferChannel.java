/*
 * Abstract byte link to the printer. PrinterDriver opens it with connect(), moves data with send()
 * and receive(), checks their returned byte counts against what it expects, and closes it with
 * disconnect().
 */
package com.printer;

/*
+--------------------------------------------------------------------------
|   TransferChannel: the link that carries bytes to and from the printer
|   ========================================
+---------------------------------------------------------------------------
*/
public abstract class TransferChannel {
	public abstract boolean isConnected();

	public abstract void setTimeout(int timeout);

	public abstract int getTimeout();

	public abstract int send(byte[] data);

	public abstract int receive(byte[] data);

	public abstract int receiveTimed(byte[] data, int timeout);

	public abstract boolean connect();

	public abstract boolean disconnect();
}
