package com.printer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/*
+--------------------------------------------------------------------------
|   SocketChannel: TCP socket transfer channel
|   ========================================
+---------------------------------------------------------------------------
*/
public class SocketChannel extends TransferChannel{
	/**
	 * A non-null socket is what the rest of this class treats as "connected".
	 */
	public Socket socket = null;
	private String host = "192.168.43.250";
	private int port = 9100;

	/*
	+--------------------------------------------------------------------------
	|   Constructor of SocketChannel
	+---------------------------------------------------------------------------
	*/
	public SocketChannel(String ip, int port) {
		this.host = ip;
		this.port = port;
	}

	/*
	+--------------------------------------------------------------------------
	|   Release hook called from the destructor, nothing to release here
	+---------------------------------------------------------------------------
	*/
	public void releaseSocket(){
		
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Destructor of SocketChannel
	+---------------------------------------------------------------------------
	*/
	@Override
	protected void finalize() throws Throwable {
		releaseSocket();
		super.finalize();
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Detect if the socket channel is connected to printer
	|   return true if connected succ otherwise return false
	+---------------------------------------------------------------------------
	*/
	
	@Override
	public boolean isConnected(){
		boolean ret = true;
		// Checks only the reference, not whether the peer is still reachable. The result stays
		// true until disconnect() runs.
		if(socket == null){
			ret = false;
		}
		return ret;
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Setting the receive overtime is not supported, the value is ignored
	|   @timeout:   timeout of socket receive data
	+---------------------------------------------------------------------------
	*/
	@Override
	public void setTimeout(int timeout){
		
	}
	
	/*
	+--------------------------------------------------------------------------
	|   get current socket receive overtime setting, value is ms 
	|   return the timeout setting value
	+---------------------------------------------------------------------------
	*/
	
	@Override
	public int getTimeout(){
		// Constant 5000 ms; setTimeout() does not change it.
		return 5 * 1000;
	}

	/*
	+--------------------------------------------------------------------------
	|   Send data to server
	|   @data:   data to send
	|   return data lenth indeed sent
	+---------------------------------------------------------------------------
	*/
	@Override
	public int send(byte[] data) {
		int ret = 0;
		do{
			if(socket == null){
				ErrorState.setLastError(4099); // channel not connected
				break;
			}
			try {
				// A fresh wrapper per call, so size() counts only this call's bytes and equals
				// data.length when the write succeeds.
				DataOutputStream dos = new DataOutputStream(socket.getOutputStream());
				dos.write(data);
				ret = dos.size();
			} catch (IOException e) {
				ErrorState.setLastError(4100); // send failed
				e.printStackTrace();
			}
			// An empty array writes 0 bytes and is reported as a send failure. A null array throws
			// NullPointerException, which this catch does not handle.
			if(ret <= 0){
				ErrorState.setLastError(4100); // send failed
			}
		}while(false);
		
		return ret;
	}

	/*
	+--------------------------------------------------------------------------
	|   Receive data from server
	|   @data:   data received
	|   return data lenth indeed received
	+---------------------------------------------------------------------------
	*/
	@Override
	public int receive(byte[] data) {
		int ret = 0;
		do{
			if(socket == null){
				ErrorState.setLastError(4099); // channel not connected
				break;
			}
			DataInputStream dis = null;
			try {
				dis = new DataInputStream(socket.getInputStream());
				// read() may fill only part of the array. It returns -1 at end of stream, and that
				// -1 is passed to the caller.
				ret = dis.read(data);
			} catch (IOException e) {
				ErrorState.setLastError(4101); // receive failed
				e.printStackTrace();
			}
			// 0 (empty array) and -1 (stream closed) are both reported as receive failures.
			if(ret <= 0){
				ErrorState.setLastError(4101); // receive failed
			}
		}while(false);
		return ret;
	}

	/*
	+--------------------------------------------------------------------------
	|   Receiving with a special timeout is not supported by this channel
	|   @data:   data received
	|   @timeout:   special timeout for receive data
	|   return always 0
	+---------------------------------------------------------------------------
	*/
	@Override
	public int receiveTimed(byte[] data, int timeout) {
		return 0;
	}

	/*
	+--------------------------------------------------------------------------
	|   Connect the printer with current ip & port
	|   return true if connected succ otherwise return false
	+---------------------------------------------------------------------------
	*/
	@Override
	public boolean connect() {
		// Closes any previous socket first, so calling connect() again replaces the connection
		// instead of leaking it.
		disconnect();
		try {
			// Blocks until connected or failed, with no connect timeout. On failure, socket stays
			// null because of the disconnect() above.
			socket = new Socket(host, port);
		} catch (UnknownHostException e) {
			ErrorState.setLastError(4097); // open failed
			e.printStackTrace();
		} catch (IOException e) {
			ErrorState.setLastError(4097); // open failed
			e.printStackTrace();
		}
		if(socket != null){
			return true;
		}else{
			ErrorState.setLastError(4097); // open failed
			return false;
		}
	}
	
	/*
	+--------------------------------------------------------------------------
	|   Disconnect remote printer
	|   return whether successfully disconnect
	+---------------------------------------------------------------------------
	*/
	@Override
	public boolean disconnect(){
		if(socket != null){
			try {
				socket.close();
			} catch (IOException e) {
				ErrorState.setLastError(4098); // close failed
				e.printStackTrace();
			}
			// Cleared even when close() threw, so isConnected() becomes false either way.
			socket = null;
		}
		// Always true. A close failure shows up only through ErrorState.
		return true;
	}
}
