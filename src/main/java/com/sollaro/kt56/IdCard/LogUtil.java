/*
 * Writes plain-text logs into files under a base directory held in the static filePath, which is
 * set by constructing an instance. writeLogFromString appends raw text to emenu.log directly in
 * that directory. writeLogFromBlock and writeLogFromArray append timestamped lines to
 * log/emenu.log, and recordErrorLog dumps error-level logcat output into log/emenu_error.log. An
 * IOException in any of them is printed and passed to writeExceptionLog, which writes into a
 * per-day file under MobileCRM.szResPath instead of filePath. Before writing, each filePath writer
 * empties a file that has reached 10 MB.
 */
package com.sollaro.kt56.IdCard;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class LogUtil
{
	/**
	 * Shared by all callers and set only by the constructor, so the last instance created decides
	 * the directory; while it is null, every writer except writeExceptionLog writes nothing to a
	 * file.
	 */
	private static String filePath;
	
	public LogUtil(String filePath)
	{
		LogUtil.filePath = filePath;
	}
	
	/**
	 * 记录错误日志
	 * 
	 * @param flag
	 */
	public static void recordErrorLog(boolean flag)
	{
		BufferedReader bufferedReader = null;
		try
		{
			List<String> progs = new ArrayList<String>();
			// logcat -d dumps the current log buffer and exits instead of following it, -v time
			// prefixes each line with its timestamp, and *:E keeps only error-level and higher
			// messages from every tag.
			progs.add("logcat");
			progs.add("-d");
			progs.add("-v");
			progs.add("time");
			progs.add("*:E");
			java.lang.Process process = Runtime.getRuntime().exec(progs.toArray(new String[progs.size()]));
			
			bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
			String readBuffer;
			
			// The logcat process has already been started here; with no base path the method
			// returns before reading its output.
			if (filePath == null)
			{
				writeLogFromString("absolutePath is null in LogUtil -> recordErrorLog method");
				return;
			}
			
			File logPath = new File(filePath + "/log");
			try
			{
				if (!logPath.exists())
				{
					logPath.mkdir();
				}
			}
			catch (Exception e)
			{}
			
			File emenuLog = new File(logPath.toString() + "/emenu_error.log");
			try
			{
				if (!emenuLog.exists() && logPath.exists())
					emenuLog.createNewFile();
			}
			catch (Exception e)
			{}
			
			// flag true adds this dump after the existing contents, false replaces them.
			FileWriter writer = new FileWriter(emenuLog, flag);
			// 10 * 1024 * 1024 is 10,485,760 bytes; at or above that size the file is reopened
			// without append, which empties it before this dump is written.
			if (emenuLog.length() >= 10 * 1024 * 1024)
			{
				writer = new FileWriter(emenuLog, false);
			}
			while ((readBuffer = bufferedReader.readLine()) != null)
			{
				writer.write(readBuffer + "\r\n");
			}
			writer.write("\r\n");
			writer.write("\r\n");
			writer.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			writeExceptionLog(e.getMessage());
		}
		finally
		{
			if (bufferedReader != null)
			{
				try
				{
					bufferedReader.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 用于撰写log或者其他信息中的日期
	 * 
	 * @param bDetail
	 * @return String
	 */
	public static String getTimeString(boolean bDetail)
	{
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe; true
		// gives the full date and time to the second, false only the compact day used for daily
		// file names.
		SimpleDateFormat dateStr = null;
		if (bDetail)
			dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		else
			dateStr = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		return dateStr.format(new Date());
	}
	
	public static void writeExceptionLog(String exceptionDescription)
	{
		// Uses MobileCRM.szResPath rather than filePath, so MobileCRM.initParams must have run
		// first. There is one file per day, named by getTimeString(false), an eight-digit day
		// stamp. A failure is logged in turn, but not again when logging it fails the same way.
		File logPath = new File(MobileCRM.szResPath + "/log");
		try
		{
			if (!logPath.exists())
			{
				logPath.mkdir();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if (!Objects.equals(e.getMessage(), exceptionDescription))
				writeExceptionLog(e.getMessage());
		}
		
		File emenuLog = new File(logPath.toString() + "/" + getTimeString(false) + ".log");
		try
		{
			if (logPath.exists() && !emenuLog.exists())
				emenuLog.createNewFile();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if (!Objects.equals(e.getMessage(), exceptionDescription))
				writeExceptionLog(e.getMessage());
		}
		
		// If the folder or file could not be created, the description is not written anywhere.
		if (emenuLog.exists())
		{
			try
			{
				FileWriter writer = new FileWriter(emenuLog, true);
				writer.write("Time---" + getTimeString(true) + "\r\n" + exceptionDescription + "\r\n\r\n");
				writer.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
				if (!Objects.equals(e.getMessage(), exceptionDescription))
					writeExceptionLog(e.getMessage());
			}
		}
	}
	
	/**
	 * Each string becomes its own line, prefixed with database update- and the local date and
	 * time; the file is opened, size-checked and closed once per string, and an IOException on one
	 * string is logged while the loop goes on with the next.
	 */
	public static void writeLogFromBlock(String[] insertStrs)
	{
		for (String insertStr : insertStrs)
		{
			try
			{
				if (filePath != null)
				{
					File logPath = new File(filePath + "/log");
					try
					{
						if (!logPath.exists())
						{
							logPath.mkdir();
						}
					}
					catch (Exception e)
					{}
					
					File emenuLog = new File(logPath.toString() + "/emenu.log");
					try
					{
						if (!emenuLog.exists() && logPath.exists())
							emenuLog.createNewFile();
					}
					catch (Exception e)
					{}
					
					FileWriter writer = new FileWriter(emenuLog, true);
					if (emenuLog.length() >= 10 * 1024 * 1024)
					{
						writer = new FileWriter(emenuLog, false);
					}
					Date date = new Date();
					writer.write("database update-" + date.toLocaleString() + ": " + insertStr + "\r\n");
					writer.close();
				}
				else
				{
					// With no base path the note is passed on once and the loop stops, since every
					// remaining string would fail the same check.
					writeLogFromString("absolutePath is null in LogUtil -> writeLogFromBlock method");
					break;
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
				writeExceptionLog(e.getMessage());
			}
		}
	}
	
	public static void writeLogFromArray(List<String> insertStrArr)
	{
		for (String insertStr : insertStrArr)
		{
			try
			{
				if (filePath != null)
				{
					File logPath = new File(filePath + "/log");
					try
					{
						if (!logPath.exists())
						{
							logPath.mkdir();
						}
					}
					catch (Exception e)
					{}
					
					File emenuLog = new File(logPath.toString() + "/emenu.log");
					try
					{
						if (!emenuLog.exists() && logPath.exists())
							emenuLog.createNewFile();
					}
					catch (Exception e)
					{}
					
					FileWriter writer = new FileWriter(emenuLog, true);
					if (emenuLog.length() >= 10 * 1024 * 1024)
					{
						writer = new FileWriter(emenuLog, false);
					}
					Date date = new Date();
					writer.write("database update-" + date.toLocaleString() + ": " + insertStr + "\r\n");
					writer.close();
				}
				else
				{
					writeLogFromString("absolutePath is null in LogUtil -> writeLogFromArrary method");
					break;
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
				writeExceptionLog(e.getMessage());
			}
		}
		
	}
	
	/**
	 * 将string类型的值写入日志文件
	 * 
	 * @param insertStr
	 */
	public static void writeLogFromString(String insertStr)
	{
		try
		{
			if (filePath != null)
			{
				// Unlike the other writers this uses filePath itself rather than its log
				// subfolder, and mkdirs also creates any missing parent folders.
				File logPath = new File(filePath);
				try
				{
					if (!logPath.exists())
					{
						logPath.mkdirs();
					}
				}
				catch (Exception e)
				{}
				
				File emenuLog = new File(logPath.toString() + "/emenu.log");
				if (!emenuLog.exists() && logPath.exists())
				{
					try
					{
						emenuLog.createNewFile();
					}
					catch (Exception e)
					{}
				}
				
				FileWriter writer = new FileWriter(emenuLog, true);
				if (emenuLog.length() >= 10 * 1024 * 1024)
				{
					writer = new FileWriter(emenuLog, false);
				}
				// The text is written as given, with no timestamp or line ending added, so callers
				// must supply their own separators.
				writer.write(insertStr);
				writer.close();
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			writeExceptionLog(e.getMessage());
		}
	}
}
