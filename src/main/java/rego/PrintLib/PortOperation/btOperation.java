/*
 * Bluetooth serial-port transport for the printer library, filling in the portOp contract over an
 * RFCOMM socket. getLocalAdapter must run first: it stores the default adapter that openport,
 * GetBoundDevice and GetBTDevicesMAC read, and sets ST_STAUS to 0 or 1. openport then binds the
 * socket's streams and sets ST_STAUS to 2, after which sendbuffer writes data in paced 512-byte
 * blocks and recvbuffer reads replies. closeport resets ST_STAUS to 1, and sendPage replays queued
 * buffers through sendbuffer.
 */
package rego.PrintLib.PortOperation;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

import rego.PrintLib.regoPrinter;

public class btOperation extends portOp{
	// UUID: Universally Unique Identifier唯一
	private final static UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");  //serial port connection
	private BluetoothAdapter mBluetoothAdapter = null;
	private BluetoothSocket mmSocket;
	private BluetoothDevice mmDevice;
	public  String devMac = null;
	public boolean pageMode = false; 
	private ArrayList<byte[]> comList;
	private int comLength;
	private static final String pMACAddr = "00:02:5B:";
	private static final String pMAC40Addr = "8C:DE:52:";
	
	/**
	 * Pause in milliseconds between blocks, used only while bSetSpeed is true.
	 */
	private int printDelta = 100;
	private boolean bSetSpeed =false;
	
	/**
	 * Zero cancels a pending custom pause; any other value is used by the next sendbuffer call
	 * only.
	 */
	public void SetPrintDelta(int iValue)
	{
		if(iValue != 0)
		{
			printDelta = iValue;
			bSetSpeed = true;
		}
		else
		{
			bSetSpeed = false;
		}
	}
	

	/**
	 * Returns 0 on success, 6 when the MAC string is rejected by getRemoteDevice, or 3 when socket
	 * creation or connect fails.
	 */
	public int openport(String strMac){

		regoPrinter.printDebug("btOperation:openport...");

		int iRet = 0;
		
		try {
			mmDevice = mBluetoothAdapter.getRemoteDevice(strMac);
			mmSocket = mmDevice.createRfcommSocketToServiceRecord(MY_UUID);
		} catch (IllegalArgumentException e) {

			regoPrinter.printDebug("btOperation:openport --> IllegalArgumentException " + e.getMessage());
			iRet = 6;
		} catch (IOException e) {
			regoPrinter.printDebug("btOperation:openport --> IOException " + e.getMessage());
			
			iRet = 3;
		} finally {
			// The finally block runs on every path, so discovery is cancelled before connect, and
			// connect is attempted only when no earlier step set an error code.
			mBluetoothAdapter.cancelDiscovery();
			if (iRet == 0) {
				try {
					mmSocket.connect();
					mmInStream = mmSocket.getInputStream();
					mmOutStream = mmSocket.getOutputStream();
					regoPrinter.printDebug("btOperation:openport --> verify printer success");
					ST_STAUS = 2;
				} catch (IOException e) {
					regoPrinter.printDebug("btOperation:openport --> connect IOException  " + e.getMessage());
					iRet = 3;
				}
			}
		}
		return iRet;
	}


	/**
	 * Returns 1 on success and 0 on IOException, unlike openport where 0 means success.
	 */
	public int closeport(){
		regoPrinter.printDebug("btOperation:closeport...");
		try {
			mmSocket.close();
			ST_STAUS = 1;
		} catch (IOException e) {
			regoPrinter.printDebug("btOperation:closeport..." + e.getMessage());
			return 0;
		}
		return 1;
	}


	public int sendbuffer(byte[] szBuffer){

		regoPrinter.printDebug("btOperation:sendbuffer Num{"+szBuffer.length +"}");

        int syspdp;
		// A custom pause is consumed here, so later calls fall back to the size-based defaults.
		if(bSetSpeed)
        {
        	syspdp = printDelta;
        	bSetSpeed=false;
    		regoPrinter.printDebug("btOperation:sendbuffer send speed is Clint value "+String.valueOf(syspdp));

        }
		else
		{

		// Buffers over 70000 bytes get 100 ms pauses, smaller ones 60 ms.
		if(szBuffer.length > 70000)
			syspdp = 100;
		else
			syspdp = 60;
		
		regoPrinter.printDebug("btOperation:sendbuffer send speed is System value "+String.valueOf(syspdp));
		}
		// Example: 1300 bytes writes 512 and 512 with a pause after each, then the last 276,
		// returning 1300.
		int i = 0, total = 0, dt = 512, dd = 100;
		total = szBuffer.length;
		
		try 
		{
			// send in 512-byte blocks, pausing between blocks
			while(total > dt)
			{
				mmOutStream.write(szBuffer, i, dt);
				i += dt;
				total -= dt;
				
				try {
					Thread.sleep(syspdp);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			mmOutStream.write(szBuffer, i, total);
			i += total;
			dd = total - total;
		} 
		catch (IOException e) 
		{
			regoPrinter.printDebug("btOperation:sendbuffer error " + e.getMessage());
			// Any IOException returns 0, even if some blocks were already written.
			i = 0;
		}
		return i;
	}

	public int recvbuffer(byte[] szBuffer){
		regoPrinter.printDebug("btOperation:recvbuffer...");
		int iRet =0;
		
		try {
			// Returns bytes read, 0 on IOException, or -1 at end of stream.
			iRet = mmInStream.read(szBuffer,0,szBuffer.length);
		} catch (IOException e) {
			 regoPrinter.printDebug("btOperation:recvbuffer errors " + e.getMessage());
		}
	
		return iRet;
	}

	public boolean getLocalAdapter () {
		boolean ret = true;
		
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		
		// A present but disabled adapter counts as unavailable, leaving ST_STAUS at 0.
		if(mBluetoothAdapter == null || mBluetoothAdapter.isEnabled() == false)
		{
			ST_STAUS = 0;
			ret = false;
		}
		else
		{
			ST_STAUS = 1;
		}
		return ret;
	}
	public ArrayList<String> GetBoundDevice(){
		ArrayList<String> strValue = new ArrayList<String>();
		if(mBluetoothAdapter != null){
		Set<BluetoothDevice> btdevice = mBluetoothAdapter.getBondedDevices();
		for(BluetoothDevice bt : btdevice)
		{
			strValue.add(bt.getName());
		}
		}
		return strValue;
	}
	
	public String GetBTDevicesMAC(String btName)
	{
		regoPrinter.printDebug("btOperation:GetBTDevicesMAC...");
		
		int iCount =0;
		String strMac = null;
		// 检查设备是否支持蓝牙
		if(mBluetoothAdapter != null)
		{
			Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
			if(pairedDevices.size() > 0)
			{
				for (BluetoothDevice device : pairedDevices) {
					if(btName.equals(device.getName())){
						iCount++;
						strMac = device.getAddress();
					}
				}
				// Only a name matching exactly one bonded device yields a MAC; none or duplicates
				// give null.
				if(iCount == 1){
					regoPrinter.printDebug("btOperation:GetBTDevicesMAC(Find OK, find the only one bonded device)");
				}else{
					strMac = null;
				}
				
			}
			else
			{
				regoPrinter.printDebug("btOperation:GetBTDevicesMAC(No bonded bluetooth device)");
			}
		}
		else
		{
			regoPrinter.printDebug("btOperation:GetBTDevicesMAC(can't find bluetooth adapter)");
		}
		
		return strMac;
	}
	
	public boolean checkValidMac(String strMac){
		// Uses contains, so either prefix matches anywhere in the string.
		if(strMac.contains(pMACAddr) || strMac.contains(pMAC40Addr)){
			return true;
		}else{
			return false;
		}
	}

	public boolean sendPage() {
		if (comLength == 0) {
			return false;
		}
		for (byte[] send : comList) {
			// Stops at the first short send and keeps the queue for a retry; it is cleared only
			// after every buffer is sent.
			if (sendbuffer(send) != send.length) {
				return false;
			}
		}
		comLength = 0;
		comList.clear();
		return true;
	}
	
}
