/*
 * Drives a printer over a TCP socket whose address is given as "host:port". Commands queued with
 * addComList are joined by sendPage into one buffer and sent in 500-byte packets. Each packet is a
 * 7-byte header, its data and a query command, and the printer's 66-byte reply decides whether
 * sending goes on. Progress is kept in sendNum and sendPage, so if a page did not finish, the next
 * sendPage call reconnects, checks status and resumes from the packet count the printer reports.
 * ClearCmdBuffer resets the queue and progress between pages, and every query reuses the shared
 * wifiRecived reply buffer.
 */
package rego.PrintLib.PortOperation;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import rego.PrintLib.PrintOperation.cmdMake;
import rego.PrintLib.regoPrinter;

public class wifiOperation extends portOp{

	/**
	 * Read timeout in milliseconds, set in openport and put back after the short wait in
	 * EscapeFromProtocol.
	 */
	private static final int TimeDlay = 10*1000;//10s
	/**
	 * Used both as the packet size for sendPage and as the free-memory threshold in
	 * CheckBufferValue, so changing it changes both the framing and the resume offset
	 * ipack*MemoryLack.
	 */
	private static final int MemoryLack = 500;
	
	/**
	 * Fixed query commands, sent unchanged; each reply is read into wifiRecived.
	 */
	private byte[] wifiQPacketNum = cmdMake.makeCommCmd( 0x13, 0, 0 );
	private byte[] wifiQMemory = cmdMake.makeCommCmd( 0x14, 0, 0 );
	private byte[] wifiQStatus = cmdMake.makeCommCmd( 0x15, 0, 0 );
	private byte[] wifiSendBottom = cmdMake.makeCommCmd( 0x16, 0, 0 );
	private byte[] wifiEscape = cmdMake.makeCommCmd( 0x19, 0, 0 );
	private byte[] wifiQPaper = cmdMake.makeCommCmd( 0x1C, 0, 0 );
	/**
	 * recvbuffer fills the whole array, so every reply must be exactly 66 bytes or the caller
	 * counts it as a communication error.
	 */
	private byte[] wifiRecived = new byte[66];
	
	private ArrayList<byte[]> comList = new ArrayList<byte[]>();
	private int comLength = 0;
	/**
	 * Bytes the printer has confirmed for the current page; together with sendPage it tells
	 * sendPage whether to start fresh or resume.
	 */
	private int sendNum = 0;
	private byte[] wifiSendHeader = new byte[7];
	private byte[] wifiSendEnd = new byte[5];
	
	public String strPortName = null;
	public boolean pageMode = false;
	private boolean sendPage = false;
	
	private Socket wifiSocket;//定义套接字
	public int iPortNumber;
	
	/**
	 * Only the first 20 bytes are zeroed; the parsers read no byte past index 4.
	 */
	private void _clearRecvBuffer(){
		for(int i = 0; i < 20; i++){
			this.wifiRecived[i] = 0;
		}
	}
	
	/**
	 * Returns the packet count from reply bytes 2 (low) and 3 (high) when the reply starts 0x0F
	 * 0x01, e.g. 0x03, 0x01 gives 3 + 256 = 259. It returns -1 on a send or read length mismatch
	 * and 0 for any other reply.
	 */
	private int _checkPacket(){
		int retNum = 0;
		int iRet = 0;
		
		this._clearRecvBuffer();
		iRet = this.sendbuffer(this.wifiQPacketNum);
		if(iRet != this.wifiQPacketNum.length){
			retNum = -1;//communication error
		}else{						
			iRet = this.recvbuffer(this.wifiRecived);
			if(iRet == this.wifiRecived.length){
				if( this.wifiRecived[0] == 0x0F )
				{
					if ( this.wifiRecived[1] == 0x01 )
					{
						int tp1, tp2;
						
						tp1 = this.wifiRecived[2] & 0x000000FF;
						tp2 = this.wifiRecived[3] & 0x000000FF;
						
						retNum = tp1 + tp2 * 256;
						
					}
				}
			}else{
				retNum = -1;//communication error
			}
		}
		
		return retNum;
	}
	
	/**
	 * Same reply layout as _checkPacket, but gives the printer's memory value and returns 0 on any
	 * failure, which WaitForFullBuffer then reads as no growth.
	 */
	private int _checkMemory()
	{
		int iNum = 0;
		int iRet = 0;
		
		this._clearRecvBuffer();
		iRet = this.sendbuffer(this.wifiQMemory);
		if(iRet != this.wifiQMemory.length){
			iNum = 0;//communication error
		}else{						
			iRet = this.recvbuffer(this.wifiRecived);
			if(iRet == this.wifiRecived.length){
				if( this.wifiRecived[0] == 0x0F )
				{
					if ( this.wifiRecived[1] == 0x01 )
					{
						int tp1, tp2;
						
						tp1 = this.wifiRecived[2] & 0x000000FF;
						tp2 = this.wifiRecived[3] & 0x000000FF;
						iNum = tp1 + tp2 * 256;
					}
				}
			}else{
				iNum = 0;//communication error
			}
		}
		regoPrinter.printDebug("wifiOperation:_checkMemory size is: "+iNum);
		return iNum;
		
	}
	
	/**
	 * Returns 0 when the send or read fails, 1 when a full reply arrives but is not 0x0F 0x01
	 * 0x00, and 2 when it is.
	 */
	private  int _checkStatus()
	{
		int iRetVal = 0;
		int iRet = 0;
		
		this._clearRecvBuffer();
		iRet = this.sendbuffer(this.wifiQStatus);
		if(iRet != this.wifiQStatus.length){
			iRetVal = 0;//communication error
		}else{						
			iRet = this.recvbuffer(this.wifiRecived);
			if(iRet == this.wifiRecived.length){
				iRetVal = 1;
				if( this.wifiRecived[0] == 0x0F )
				{
					if ( this.wifiRecived[1] == 0x01 )
					{
						if ( this.wifiRecived[2] == 0x00 )
							iRetVal = 2;
						
					}
				}
			}else{
				iRetVal = 0;
			}
		}
		
		if(iRetVal == 2){
			regoPrinter.printDebug("wifiOperation:_checkStatus printer status OK");
		}else if(iRetVal == 1){
			regoPrinter.printDebug("wifiOperation:_checkStatus printer status ERROR");
		}else{
			regoPrinter.printDebug("wifiOperation:_checkStatus network ERROR");
		}
		
		
		return iRetVal;
	}
	
	/**
	 * Returns 0 on a send or read failure, 2 when the reply's first byte is 0x12 and 1 otherwise.
	 */
	private  int _checkPaper()
	{
		int iRetVal = 0;
		int iRet = 0;
		
		this._clearRecvBuffer();
		iRet = this.sendbuffer(this.wifiQPaper);
		if(iRet != this.wifiQPaper.length){
			iRetVal = 0;//communication error
		}else{						
			iRet = this.recvbuffer(this.wifiRecived);
			if(iRet == this.wifiRecived.length){
				iRetVal = 1;
				if(this.wifiRecived[0] ==0x12)
					iRetVal = 2;
			}else{
				iRetVal = 0;
			}
		}
		
		if(iRetVal == 2){
			regoPrinter.printDebug("wifiOperation:_checkPaper paper OK");
		}else if(iRetVal == 1){
			regoPrinter.printDebug("wifiOperation:_checkPaper paper ERROR");
		}else{
			regoPrinter.printDebug("wifiOperation:_checkPaper network ERROR");
		}
		
		
		return iRetVal;
	}
	
	/**
	 * Waits only 200 ms for the reply, then restores TimeDlay. Returns true only for a reply of
	 * 0x0F 0x01 0x01.
	 */
	private boolean EscapeFromProtocol(){
		boolean bRet = false;
		int iRet = 0;
		
		this._clearRecvBuffer();
		iRet = this.sendbuffer(this.wifiEscape);
		if(iRet != this.wifiEscape.length){
			 bRet = false;
		}else{
			try {
				this.wifiSocket.setSoTimeout(200);//200ms
				iRet = this.recvbuffer(this.wifiRecived);
				if(iRet == this.wifiRecived.length){
					if( this.wifiRecived[0] == 0x0F )
					{
						if ( this.wifiRecived[1] == 0x01 )
						{
							if ( this.wifiRecived[2] == 0x01 )
							{
								bRet = true;
							}
						}
					}
				}
				this.wifiSocket.setSoTimeout(this.TimeDlay);
			} catch (SocketException e) {
				e.printStackTrace();
			}
		}		
		return bRet;		
	}	
	
	/**
	 * Reads the reply to a data packet: byte 2 of zero gives 1 (paused). Otherwise free memory is
	 * bytes 3 and 4, e.g. 0x2C, 0x01 gives 44 + 256 = 300, which is below 500 and gives 2; 500 or
	 * more gives 0.
	 */
	private int CheckBufferValue(){
		int iRet = 0;
		if(this.wifiRecived[2]==0x00){
			iRet = 1;
		}else{
			int tp1, tp2;
			tp1 = this.wifiRecived[3] & 0x000000FF;
			tp2 = this.wifiRecived[4] & 0x000000FF;
			int iNum = tp1 + tp2 * 256;
			
			regoPrinter.printDebug("wifiOperation:CheckBufferValue: Memory"+String.valueOf(iNum));
			if(iNum < this.MemoryLack){
				iRet = 2;
			}
		}
		return iRet;
	}
	
	/**
	 * Trailer is 1F 00 13 followed by the packet count low then high, e.g. 3 packets give 03 00.
	 */
	private boolean makeBottomPacket(int iNum){
		this.wifiSendEnd[0] = 0x1F;
		this.wifiSendEnd[1] = 0x00;
		this.wifiSendEnd[2] = 0x13;
		this.wifiSendEnd[3] = (byte)(iNum%256);
		this.wifiSendEnd[4] = (byte)(iNum/256);
		
		return true;
	}
	
	/**
	 * Header is 1F 00 11, then the packet length and the 1-based packet number, each low byte
	 * first; 500 bytes encode as F4 01.
	 */
	private void makeBufferHeader(int iNum, int iPacket){
		this.wifiSendHeader[0] = 0x1F;
		this.wifiSendHeader[1] = 0x00;
		this.wifiSendHeader[2] = 0x11;
		
		this.wifiSendHeader[3] = (byte)(iNum%256);//每包字节数
		this.wifiSendHeader[4] = (byte)(iNum/256);
		this.wifiSendHeader[5] = (byte)(iPacket%256);//包序号
		this.wifiSendHeader[6] = (byte)(iPacket/256);
		
	}
	
	/**
	 * Returns 0 when connected, 2 without connecting when there is no colon, 1 for socket,
	 * unknown-host or index errors and 2 for other I/O errors. The string is kept in strPortName
	 * so sendPage can reconnect.
	 */
	public int openport(String strPort) {
		regoPrinter.printDebug("wifiOperation:openport...");
		int iRet = 2; 
				
		/* Open TCP Transport */
        try {	
        	int iPort;
        	String ipAddr;
        	String ipPort;
           	if( strPort.indexOf(':') != -1){
        		ipAddr = strPort.substring(0, strPort.indexOf(':'));
        		ipPort = strPort.substring(strPort.indexOf(':')+1, strPort.length());
        		iPort = Integer.parseInt(ipPort);
        	}else{
        		return iRet;
        	}
        	
        	if(ipAddr != null && ipPort != null){
                InetSocketAddress isa = new InetSocketAddress(ipAddr, iPort);
	        	wifiSocket = new Socket();
	        	wifiSocket.connect(isa, 5000);//5s timeout
	        	
	        	wifiSocket.setSoTimeout(this.TimeDlay);
	            wifiSocket.setTcpNoDelay(false);//Wait for TCP when sending 
	            
	            // These inherited streams are what sendbuffer and recvbuffer use, so they are only
	            // valid after a successful connect.
	            mmOutStream = wifiSocket.getOutputStream();
	            mmInStream = wifiSocket.getInputStream();
	            	 	           
			 	strPortName = strPort;
			 	iRet = 0;
        	}
        	
			
		} catch (SocketException e) {
			iRet = 1;
			regoPrinter.printDebug("wifiOperation:openport error: "+e.getMessage()); 
		} catch (IndexOutOfBoundsException e) {
			iRet = 1;
			regoPrinter.printDebug("wifiOperation:openport error: "+e.getMessage()); 
		} catch (UnknownHostException e) {
			iRet = 1;
			regoPrinter.printDebug("wifiOperation:openport error: "+e.getMessage()); 
		} catch (IOException e) {
			iRet = 2;
			regoPrinter.printDebug("wifiOperation:openport error: "+e.getMessage());
		}	
		
		return iRet;
	   
	}

	/**
	 * Returns 1 when all three closes succeed and 0 if any throws, in which case the later closes
	 * are skipped.
	 */
	public int closeport() {
		regoPrinter.printDebug("wifiOperation:closeport...");
		int iRet = 0;
		try {
			mmOutStream.close();
			mmInStream.close();
			wifiSocket.close();
			iRet = 1;
		} catch (IOException e) {
			iRet = 0;
			regoPrinter.printDebug("wifiOperation:closeport close port error: "+e.getMessage());
		}
		
		return iRet;
	}

	/**
	 * Returns the full length on success and 0 on IOException; callers compare it with the
	 * expected length.
	 */
	public int sendbuffer(byte[] szBuffer) {
		int iNum = 0;
		try {
			mmOutStream.write(szBuffer);
			regoPrinter.printDebug("wifiOperation : sendbuffer length: "+String.valueOf(szBuffer.length));
			iNum = szBuffer.length;			
		} catch (IOException e) {
			iNum = 0;
			regoPrinter.printDebug("wifiOperation : closeport sendbuffer error: "+e.getMessage());
		}
		
		return iNum;
	}
	
	private int sendbufferNum(byte[] szBuffer, int iStart, int iNum) {
		try {			
			mmOutStream.write(szBuffer, iStart, iNum);
			regoPrinter.printDebug("wifiOperation : sendbuffer length: "+String.valueOf(iNum));
		} catch (IOException e) {
			iNum = 0;
			regoPrinter.printDebug("wifiOperation:closeport sendbufferNum error: "+e.getMessage());
		}
		
		return iNum;
	}

	/**
	 * Reads up to 10 times until the buffer is full, e.g. reads of 30 and 36 bytes give 66.
	 * Returns -1 at end of stream, and on a timeout or other IOException returns the bytes read so
	 * far, which callers treat as failure.
	 */
	public int recvbuffer(byte[] szBuffer) {
		int iRead = 0;
		int retValue = 0;
		int i = 0;
		long a = 0;
		long b = 0;
		
		a = System.currentTimeMillis();
		
		try {
			while( i < 10 && (retValue != szBuffer.length) ){
				iRead = mmInStream.read(szBuffer, retValue, (szBuffer.length-retValue));
				regoPrinter.printDebug("wifiOperation:recvbuffer Num: "+String.valueOf(iRead));
				if( iRead == -1 ){
					retValue = iRead;
					break;
				}else{
					retValue += iRead;
					i++;
				}
			}  
		} catch (IOException e) {
			regoPrinter.printDebug("wifiOperation:recvbuffer recvbuffer error: "+e.getMessage()); 
		}
		
		b =System.currentTimeMillis();
		regoPrinter.printDebug("wifiOperation:recvbuffer recvied time: "+String.valueOf(b-a));
		
		return retValue;
	}

	/**
	 * Only sets the inherited ST_STAUS to 1; no adapter is looked up for a socket connection.
	 */
	public boolean getLocalAdapter() {
		this.ST_STAUS = 1;
		return true;
	}
	
	/**
	 * comLength is kept in step with the list because sendPage sizes its merged buffer from it.
	 */
	public boolean addComList(byte[] comBytes){
		this.comLength = this.comLength+comBytes.length;
		return this.comList.add(comBytes);
	}
	
	/**
	 * Returns 0 when the page is sent, 1 on communication failure, 2 for a printer status error or
	 * pause, 3 when memory does not recover and 4 when paper is out.
	 */
	public int sendPage(){
		byte[] sendBuff;
		int i = 0;
		int j = 0;
		int packLen = 0;
		int iRet = 0;
		int ipack;
		
		regoPrinter.printDebug("wifiOperation:sendPage...1");
		// A nonzero sendNum or a set sendPage flag means an earlier call stopped partway, so the
		// connection is rebuilt first.
		if(this.sendNum == 0 && !this.sendPage){
			regoPrinter.printDebug("wifiOperation:sendPage=>重新开始发送数据，已发送数据："+this.sendNum+"上次是否打印过: "+this.sendPage);
		}else{
			regoPrinter.printDebug("wifiOperation:sendPage=>上一包数据没有发送完成");
			
			// reconnect before resuming the unfinished page
			this.closeport();
			iRet = this.openport(this.strPortName);
			if(iRet != 0){
				regoPrinter.printDebug("wifiOperation:sendPage=>重置无线打印服务器，连接失败");
				return 1;
			}
			
			// Drains any reply left over from before the reconnect; the count is only logged.
			iRet = this.recvbuffer(this.wifiRecived);
			regoPrinter.printDebug("wifiOperation:sendPage=>重新连接后再读取"+iRet+"个数据值，清除不必要的数据");
			
			
			switch(this.GetPrinterStatus()){
			case 1:
				return 1;
			case 2:
				return 2;
			case 3://打印纸没有
				return 4;
			default:
				break;
			}
			
			//将多余的包不再发送
			ipack=this._checkPacket();
			if(ipack < 0){
				return 1;
			}
			int preNum = this.sendNum;
			// Packets the printer reports as received are skipped, e.g. ipack 2 sets sendNum to
			// 1000 so the loop starts at packet 3.
			this.sendNum = ipack*this.MemoryLack;
			regoPrinter.printDebug("wifiOperation:sendPage=>检测已发送 "+iRet+" 个包，总数为 "+sendNum+"以前存储的个数为 "+preNum);
		}				
		this.sendPage = true;//已打印数据
		
		
		//合并发送的数据
		byte[] totalBuff = new byte[this.comLength];
		regoPrinter.printDebug("wifiOperation:sendPage=>SendBuffer Total Number: "+String.valueOf(this.comLength));
		j = 0;
		for(byte[] strCmd: this.comList){
			sendBuff = strCmd;
			for(i = 0; i < sendBuff.length; i++){
				totalBuff[j] = sendBuff[i];
				j++;
			}
		}
		regoPrinter.printDebug("wifiOperation:sendPage=>Burrer : "+this.byte2HexStr(totalBuff));
		
		
		//发送合并后的数据
		//循环判断包数
		int iPacket = (this.comLength+this.MemoryLack-1)/this.MemoryLack;
		
		
		// On a fresh page sendNum is 0, so sending starts at packet 1.
		for(i=(sendNum/this.MemoryLack)+1;i <= iPacket; i++){
			regoPrinter.printDebug("wifiOperation:sendPage=>SendBuffer Total packet: "+String.valueOf(iPacket)+" Current: "+String.valueOf(i));
			//判断包长度
			if(i==iPacket){
				packLen = this.comLength - (iPacket-1)*this.MemoryLack; 
			}else{
				packLen = this.MemoryLack;
			}
			
			//包装header
			this.makeBufferHeader(packLen,i);
			iRet = this.sendbuffer(this.wifiSendHeader);
			if(iRet != this.wifiSendHeader.length){
				return 1;
			}
			
			// Each packet's data starts at (i - 1) * 500 in the merged buffer.
			iRet = this.sendbufferNum(totalBuff, (i-1)*this.MemoryLack , packLen);
			if(iRet != packLen){
				return 1;
			}
			
			//查看指令
			iRet = this.sendbuffer(this.wifiSendBottom);
			if(iRet != this.wifiSendBottom.length){
				return 1;
			}
			
			
			//判断回传包
			this._clearRecvBuffer();
			iRet = this.recvbuffer(this.wifiRecived);
			regoPrinter.printDebug(this.byte2HexStr(this.wifiRecived));
			if(iRet != this.wifiRecived.length){
				regoPrinter.printDebug("wifiOperation:sendPage=>SendBuffer Packet get return value error");
				return 1;
			}
			iRet = this.CheckBufferValue();
			if(iRet == 0){
				regoPrinter.printDebug("wifiOperation:sendPage=>SendBuffer Packet OK");
				this.sendNum += packLen;
			}else if(iRet == 1){//暂停状态
				regoPrinter.printDebug("wifiOperation:sendPage=>Printer status error");
				return 2;
			}else{//打印机内存满
				regoPrinter.printDebug("wifiOperation:sendPage=>SendBuffer Packet Printer memory lack");
				if(!WaitForFullBuffer()){
					return 3;
				}
			}						
		}
		
		//发送包尾	
		this.makeBottomPacket(iPacket);
		this.sendbuffer(this.wifiSendEnd);
		this.recvbuffer(this.wifiRecived);
		return 0;
	}
	
	/**
	 * Must run before queuing a new page; otherwise the leftover sendPage flag sends the next call
	 * through the reconnect path.
	 */
	public void ClearCmdBuffer(){
		if(this.comList!=null)
			this.comList.clear();
		this.comLength=0;
		this.sendNum=0;
		this.sendPage=false;
	}
	
	/**
	 * Two hex digits per byte, upper case and space separated, e.g. {0x0A, -1} gives "0A FF".
	 */
	public static String byte2HexStr(byte[] b){
		int n = 0;
		
		StringBuilder sb = new StringBuilder("");
		for( n=0; n<b.length; n++){
			String stmp = Integer.toHexString( (int)b[n] & 0x000000FF );			
			sb.append(stmp.length()==1?"0"+stmp:stmp);
			sb.append(" ");						
		}
		
		return sb.toString().toUpperCase().trim();
	}
	
	/**
	 * Polls _checkMemory every 600 ms and returns true once it reports exactly 2000. It returns
	 * false as soon as a value fails to rise above the previous one, e.g. 800, 1400, 2000 gives
	 * true, while a first reading of 0 gives false at once.
	 */
	private boolean WaitForFullBuffer(){
		boolean bRet = false;
		int tmpMem = 0;
		int tmp = 0;
		final int wifiMem = 2000;
		
		do
		{
			tmp = this._checkMemory();
			if( tmp == wifiMem )
			{
				bRet = true;
				break;
			}
			if( tmp <= tmpMem )
			{
				break;
			}
			tmpMem = tmp;	
			
	
			try {
				Thread.sleep(600);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}while( true );
		
		return bRet;
	}

	/**
	 * Returns 0 when ready, 1 for network errors, 2 for a status error and 3 for no paper. After a
	 * failed status query it escapes from the protocol and asks once more. Even an OK status must
	 * be followed by full printer memory before paper is checked, and if memory never reaches full
	 * the result is 1.
	 */
	public int GetPrinterStatus(){
		int iRetVal = 0;		
		int iRet = 0;
		
		iRet = this._checkStatus();
		switch(iRet)
		{
		case 0://communication error
			if( this.EscapeFromProtocol() )
			{
				iRet = this._checkStatus();
				switch( iRet )
				{
				case 0://communication
					iRetVal = 1;//network error
					break;
				case 1://status ERROR
					iRetVal = 2;
					break;
				case 2://Status OK
					iRetVal = 0;
					break;
				}
			}
			else
			{
					iRetVal = 1;
			}
			break;
		case 1://status ERROR
			iRetVal = 2;
			break;
		case 2://Status OK
			iRetVal = 0;
			break;
		}
		
		if( iRetVal == 0 ){
			if(WaitForFullBuffer()){
					iRet=this._checkPaper();						
					switch( iRet )
					{
					case 0://communication error
						iRetVal = 1;
						break;
					case 1://paper ERROR
						iRetVal = 3;
						break;
					case 2://paper OK
						iRetVal = 0;
						break;
					}
			}else{
				iRetVal = 1;//表示网络连接异常
			}
		}
		return iRetVal;
	}

}
