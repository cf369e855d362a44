package rego.PrintLib.PortOperation;

import java.io.InputStream;
import java.io.OutputStream;

/*
 * 串口操作基类，定义了串口操作的抽象函数
 */
abstract class portOp
{
	/**标志串口状态，=1，表示串口打开没有使用，=2，串口打开已使用；=0，表示串口未打开*/ 
	public  int ST_STAUS;
	protected int sendNum;
	/** 数据输出流*/
	protected OutputStream mmOutStream;
	/** 数据输入流*/
	protected InputStream mmInStream;
	
    /**
	 * 函数功能：打开串口 
	 * Open the port using port name.
	 * @param strPort 代表BT名称，或者IP，或者USB名称.
	 * @return
	 * 	0 表示成功
	 *  1 表示已经被占用
	 *  2 表示本地USB/bluetooth/wifi设备不可用
	 *  3 表示无打开的BT设备（没有配对或者名称重复）
	 *  4 表示配对，但是打开是失败
	 *  5 表示无USB打印机连接
	 *  6 Invalid argument
	 */
	abstract public int openport(String strPort);
	
	/**
	 * 函数功能：关闭串口.
	 */
	abstract public int closeport();
	
	/**
	 * 函数功能：发送数据.
	 * @param szBuffer - 输入数据
	 * @return 成功返回发送的数据长度，否则0
	 */
	abstract public  int sendbuffer(byte[] szBuffer);
	
	/**
	 * 函数功能：从串口获取数据.
	 * @param szBuffer - 接受缓冲区
	 * @return 成功返回读取的数据长度，否则0
	 */
	abstract public  int recvbuffer(byte[] szBuffer);
	
	/**
	 * 函数功能：获取本台设备串口设备，如果存在设置本台设备相关参数值，包括蓝牙、WIFT、USB.
	 * @return ture 成功，否则false
	 */
	abstract public boolean getLocalAdapter();
	
}
