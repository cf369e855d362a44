/*
 * Collects static file helpers: reading classpath resources (SQL scripts, version text, table
 * names from XML), decoding bitmaps from disk at full, half or requested size, saving and
 * compressing JPEGs, and creating, copying, listing and deleting files and folders. Several
 * methods share static state: path is the base folder for getBigBitmap and writeSqlFile, and the
 * decode options, scratch File and bitmap fields are reused across calls. initDir only picks and
 * creates the storage folder and returns it; storing it in path is left to the caller. Most
 * methods log and swallow errors, returning null, false, 0 or -1, while getTableList throws to its
 * caller.
 */
package com.sollaro.kt56.IdCard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * 文件操作相关
 * 注意存储路径
 *
 */
public class FileUtil {
	/**
	 * Scratch File reused by getBitmap, getBigBitmap and getImage; being static, all calls share
	 * it.
	 */
	private static File file;
	/**
	 * Shared decode options for getBitmap, getBigBitmap and getImage; each sets inSampleSize
	 * before decoding (1 for getBitmap, 2 for the others), so no value carries over between them.
	 */
	private static BitmapFactory.Options options = new BitmapFactory.Options();
	/**
	 * Used only by getBitmapWithSize, which sets its bounds-only flag and sample size on each
	 * call.
	 */
	private static BitmapFactory.Options optionsForSize = new BitmapFactory.Options();
	private static final String TAG = "FileUtil";

	/**
	 * Last bitmap decoded by getBigBitmap or getImage; those methods return it and keep this
	 * reference.
	 */
	private static Bitmap bm;
	/**
	 * Base folder prefix: getBigBitmap reads path + name + ".jpg" and writeSqlFile writes under
	 * path + "/sql". getBitmap sets it to null, so it must be assigned again before those two run.
	 */
	public static String path;
	// 前一记录反晒照片在服务器上的路径
	public static String bigImagePath = "";
	// 前一记录正晒照片在服务器上的路径
	public static String smallImagePath = "";

	/**
	 * 读取创建数据库脚本
	 * 
	 * @param tableName
	 *            脚本文件名
	 * @return 脚本内容
	 */
	public static String readSql(String tableName) {
		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			/* 取得sql文件字节数组 */

			String path = "tables/";
			// Loads tables/<tableName>.sql from the classpath; if it is missing the stream is null
			// and the read throws after baos exists, so the method returns an empty string rather
			// than null.
			final InputStream fileStream = FileUtil.class.getClassLoader()
					.getResourceAsStream(path + tableName + ".sql");

			int i;
			baos = new ByteArrayOutputStream();
			while ((i = fileStream.read()) != -1) {
				baos.write(i);
			}
			fileStream.close();

		} catch (Exception e) {
			System.out.println("tableName >>> " + tableName);
			e.printStackTrace();

			LogUtil.writeExceptionLog(e.getMessage());
		}

		if (baos != null) {
			// Decodes the collected bytes with the platform default charset.
			result = baos.toString();
		}

		Log.e(TAG, result);

		return result;
	}

	/**
	 * 读取app版本信息
	 * 
	 * @return
	 */
	public static String readAppInfo() {
		// Same byte-by-byte read as readSql for the version_info.txt resource, with the same
		// empty-string result when it is missing.
		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			/* 取得版本信息文件字节数组 */

			final InputStream fileStream = FileUtil.class.getClassLoader()
					.getResourceAsStream("version_info.txt");
			int i;
			baos = new ByteArrayOutputStream();
			while ((i = fileStream.read()) != -1) {
				baos.write(i);
			}
			fileStream.close();

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.writeExceptionLog(e.getMessage());
		}

		if (baos != null) {
			result = baos.toString();
		}

		return result;
	}

	/**
	 * get tableName list from the given xml
	 * 
	 * @param tableXml
	 *            xml的文件名
	 * @return
	 * @throws Exception
	 */
	public static Map<String, String> getTableList(String tableXml)
			throws Exception {
		Map<String, String> map = null;
		// Returns null without reading anything when MobileCRM.szResPath is null; otherwise the
		// XML comes from the classpath, not from that path.
		if (MobileCRM.szResPath != null) {
			map = new HashMap<String, String>();
			InputStream inputStream = FileUtil.class.getClassLoader()
					.getResourceAsStream(tableXml);
			XmlPullParser xmlpull = Xml.newPullParser();
			xmlpull.setInput(inputStream, "utf-8");
			int eventCode = xmlpull.getEventType();
			while (eventCode != XmlPullParser.END_DOCUMENT) {
				switch (eventCode) {
				case XmlPullParser.START_TAG:
					if ("table".equals(xmlpull.getName())) {
						// 表名
						final String tableName = xmlpull.getAttributeValue(0);
						// The name is the first attribute of each table tag, whatever that
						// attribute is called; key and value are the same, so repeated names
						// collapse to one entry and blank ones are skipped.
						if (tableName != null && !tableName.equals("")) {
							map.put(tableName, tableName);
						}
					}
					break;
				default:
					break;
				}

				eventCode = xmlpull.next();
			}
			inputStream.close();
		}
		return map;
	}

	/**
	 * 获得指定路径指定大小的图片
	 * 
	 * @param fileName
	 *            图片路径
	 * @return 位图
	 */
	public static Bitmap getBitmapWithSize(String fileName, int w, int h) {
		Bitmap bm = null;
		// Null, empty and the markers "nodish" and "noimage" mean no image and return null.
		if (fileName == null || fileName.equals("nodish")
				|| fileName.equals("noimage") || fileName.equals(""))
			return bm;
		// The bounds are read first; the sample size is then the largest one that keeps the
		// result at least w x h.
		optionsForSize.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileName, optionsForSize);
		optionsForSize.inJustDecodeBounds = false;
		int sample = 1;
		// Example: a 1600x1200 file with w = h = 400 gives min(4, 3) = 3; the decoder rounds that
		// down to 2, so the result is 800x600. A w or h of zero or less keeps sample 1, full size.
		if (w > 0 && h > 0)
			sample = Math.max(1, Math.min(optionsForSize.outWidth / w,
					optionsForSize.outHeight / h));
		optionsForSize.inSampleSize = sample;
		try {
			bm = BitmapFactory.decodeFile(fileName, optionsForSize);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			LogUtil.writeExceptionLog(e.getMessage());
			System.gc();
		}

		return bm;
	}

	/**
	 * 获得路径图片
	 * 
	 * @param fileName
	 *            图片路径
	 * @return 位图
	 */
	public synchronized static Bitmap getBitmap(String fileName) {
		Bitmap bm = null;
		if (TextUtils.isEmpty(fileName) || fileName.equals("nodish")
				|| fileName.equals("noimage"))
			return bm;

		file = new File(fileName);

		if (!file.exists()) {
			return bm;
		}

		// Full-size decode; resets the sample size that getBigBitmap and getImage leave at 2.
		options.inSampleSize = 1;
		try {
			bm = BitmapFactory.decodeFile(file.toString(), options);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			LogUtil.writeExceptionLog(e.getMessage());
			System.gc();
		}

		options.inTempStorage = null;
		// Side effect: the shared base folder is cleared here along with the scratch file.
		path = null;
		file = null;

		return bm;
	}

	/**
	 * 保存位图(Jpeg格式)
	 * 
	 * @param fileName
	 * @param bitmap
	 * @return
	 */
	public static boolean saveBitmap(String fileName, Bitmap bitmap) {
		boolean result = false;

		// Recycled bitmaps are rejected up front because they cannot be compressed.
		if (TextUtils.isEmpty(fileName) || bitmap == null
				|| bitmap.isRecycled())
			return result;

		final File f = new File(fileName);
		try {
			// An existing file is replaced, never appended to.
			if (f.exists()) {

				f.delete();
			}

			f.createNewFile();

			FileOutputStream fo = new FileOutputStream(f);
			try {
				// Quality-100 JPEG; if compress reports failure the partial file is deleted and
				// false is returned.
				if ((result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo)))
					fo.flush();
				else {
					f.delete();
				}
			} finally {
				fo.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			result = false;
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}

		return result;
	}

	public static Bitmap getBigBitmap(String imgName) {
		Bitmap bitmap = null;
		if (imgName == null || imgName.equals("nodish")
				|| imgName.equals("noimage"))
			return bitmap;
		// Example: path "/x" and imgName "a" read "/xa.jpg", so path must end with a separator; a
		// 2000x1500 file decodes at inSampleSize 2 to 1000x750.
		file = new File(path + imgName + ".jpg");
		if (file.exists()) {
			options.inSampleSize = 2;
			try {
				bm = BitmapFactory.decodeFile(file.toString(), options);
			} catch (OutOfMemoryError e) {
				bm = null;
				e.printStackTrace();
				LogUtil.writeExceptionLog(e.getMessage());
				System.gc();
			}
			bitmap = bm;
		}

		return bitmap;
	}

	public static Bitmap getImage(String str) {
		Bitmap bitmap = null;
		// No null or marker check here, so str must not be null; decodes at half width and height
		// like getBigBitmap.
		file = new File(str);
		if (!file.exists()) {
			return bitmap;
		}

		options.inSampleSize = 2;
		try {
			bm = BitmapFactory.decodeFile(file.toString(), options);
		} catch (OutOfMemoryError e) {
			bm = null;
			e.printStackTrace();
			LogUtil.writeExceptionLog(e.getMessage());
			System.gc();
		}
		bitmap = bm;

		return bitmap;
	}

	/**
	 * 删除文件夹及其中的所有内容
	 * 
	 * @param folderPath
	 *            待删除的文件夹路径
	 */
	private static void delFolder(String folderPath) {
		try {
			delAllFile(folderPath); // 删除完里面所有内容
			String filePath = folderPath;
			filePath = filePath.toString();
			java.io.File myFilePath = new java.io.File(filePath);
			try {
				// File.delete only removes an empty folder, which is why the contents go first.
				myFilePath.delete(); // 删除空文件夹
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.writeExceptionLog(e.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.writeExceptionLog(e.getMessage());
		}
	}

	/**
	 * 删除指定文件夹下所有文件
	 * 
	 * @param path
	 *            文件夹完整绝对路径
	 */
	public static boolean delAllFile(String path) {
		// Returns true only when at least one subfolder was found; a folder holding only files
		// returns false even though they are deleted, as do a missing path or a plain file.
		boolean flag = false;
		File file = new File(path);
		if (!file.exists()) {
			return flag;
		}
		if (!file.isDirectory()) {
			return flag;
		}
		String[] tempList = file.list();
		File temp = null;
		for (int i = 0; i < tempList.length; i++) {
			// Joins child names with exactly one separator whether or not path already ends in
			// one.
			if (path.endsWith(File.separator)) {
				temp = new File(path + tempList[i]);
			} else {
				temp = new File(path + File.separator + tempList[i]);
			}
			try {
				if (temp.isFile()) {
					temp.delete();
				}
			} catch (Exception e) {
			}

			if (temp.isDirectory()) {
				// Each subfolder is emptied recursively and then removed through delFolder.
				delAllFile(path + "/" + tempList[i]);// 先删除文件夹里面的文件
				delFolder(path + "/" + tempList[i]); // 再删除空文件夹
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * 
	 * 初始化应用程序的存储路径---此路径为正式路径目录已定,测试过程可更改
	 * 
	 * 存储路径优先从FLASH获取，无flash指定后，找外置内存卡，如
	 * 还是为空，则赋予内部存储器目录MobileCRM
	 */
	public static String initDir() {
		// Order of choice: /flash if it exists, else external storage, each with /MobileCRM
		// appended; if that folder cannot be created, /mnt/internal/MobileCRM is tried. The result
		// is returned, not stored in path.
		String resPath = "/flash";
		File filePath = new File(resPath);

		if (!filePath.exists()) {
			// 取得SD卡的路径
			resPath = android.os.Environment.getExternalStorageDirectory()
					.toString();
		}

		resPath += "/MobileCRM";

		Log.e(TAG, Environment.getDataDirectory().toString());
		Log.e(TAG, Environment.getRootDirectory().toString());

		filePath = new File(resPath);
		try {

			if (!filePath.exists()) {
				// 创建文件夹
				filePath.mkdirs();
			}

			if (!filePath.exists()) {
				resPath = "/mnt/internal/MobileCRM";
				filePath = new File(resPath);

				if (!filePath.exists()) {
					// 创建文件夹
					filePath.mkdirs();
				}
			}

			// A failure is only logged: the path is still returned though the folder is missing.
			// Only an exception gives an empty string.
			if (!filePath.exists()) {
				Log.e(TAG, "创建文件夹失败");
				LogUtil.writeLogFromString("创建资源文件夹失败");
			}
		} catch (Exception e) {
			LogUtil.writeExceptionLog(e.getMessage());
			resPath = "";
		}

		return resPath;
	}

	/**
	 * 从源文件拷贝子目标文件中
	 * 
	 * @param srcFile
	 *            : 源文件
	 * @param destFile目标文件
	 *            文件
	 * @return The number of bytes copied if success, -1 if the source file
	 *         does not exist, 0 if copying failed.
	 */
	public static long copyFile(File srcFile, File destFile) {
		// Returns -1 for a missing source, the byte count on success and 0 on failure; an empty
		// source also gives 0, the same as a failed copy.
		long copySizes = 0;
		if (!srcFile.exists()) {
			System.out.println("no source file");
			return -1;
		} else {
			try {
				if (!destFile.exists()) {
					destFile.createNewFile();
				}
			} catch (Exception e) {
			}
			BufferedInputStream bin = null;
			BufferedOutputStream bout = null;
			try {
				bin = new BufferedInputStream(new FileInputStream(srcFile));
				bout = new BufferedOutputStream(
						new FileOutputStream(destFile));

				int b;
				int count = 0;
				// Copies one byte per call; the buffered streams keep this from being one system
				// call per byte.
				while ((b = bin.read()) != -1) {
					bout.write(b);
					count++;
				}

				bout.flush();

				bin.close();
				bout.close();
				copySizes = count;
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.writeExceptionLog(e.getMessage());
			} finally {
				// Closing again in finally covers the exception path; closing an already closed
				// stream has no effect.
				closeQuietly(bin);
				closeQuietly(bout);
			}

		}

		return copySizes;
	}

	private static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
		}
	}

	/**
	 * 将文本矿记录写入文件
	 * 
	 * @param str
	 *            sql语句
	 */
	public static void writeSqlFile(String fileName, String str, boolean isApp) {

		try {
			// Depends on path being set; output goes to path/sql/<fileName>.sql, with isApp
			// choosing append (true) or overwrite (false).
			File filePath = new File(FileUtil.path + "/sql");
			try {
				if (!filePath.exists()) {
					filePath.mkdir();
				}
			} catch (Exception e) {
			}
			File sqlFile = new File(filePath.toString() + "/" + fileName
					+ ".sql");
			try {
				if (!sqlFile.exists()) {
					sqlFile.createNewFile();
				}
			} catch (Exception e) {
			}

			FileWriter fw = new FileWriter(sqlFile, isApp);

			// Opening without append already truncates, so this 10 MiB (10,485,760 byte) limit
			// only matters in append mode, where an oversized file is reopened and overwritten.
			if (sqlFile.length() >= 10 * 1024 * 1024) {
				fw.close();
				fw = new FileWriter(sqlFile, false);
			}
			// Example: "a#b#<EOF>" is written as "a;\r\nb;\r\n".
			fw.write(str.replace("<EOF>", "").replace("#", ";\r\n"));
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.writeExceptionLog(e.getMessage());
		}
	}

	/**
	 * 创建文件
	 * 
	 * @param fileName
	 *            文件全路径
	 * @return 1:创建新文件，0：文件存在，-1：创建文件发生异常
	 */
	public static int createFile(String fileName) {
		int createFlag = -1;

		File file = new File(fileName);
		if (!file.exists()) {
			try {
				// createNewFile returning false, as when the file already exists by then, also
				// leaves -1.
				if (file.createNewFile())
					createFlag = 1;
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.writeExceptionLog(e.getMessage());
			}
		} else
			createFlag = 0;

		return createFlag;
	}

	/**
	 * 获取文件句柄
	 * 
	 * @param fileName
	 * @return
	 */
	public static File getFile(String fileName) {
		File file = new File(fileName);
		int flag = 0;

		if (!file.exists()) {
			flag = FileUtil.createFile(fileName);
		}

		// Only a failed creation gives null; an existing file keeps flag 0 and is returned.
		if (flag == -1)
			file = null;

		return file;
	}

	/**
	 * 将str写入file中
	 * 
	 * @param file
	 * @param str
	 */
	public static void writeLogFromString(File file, String str) {
		try {
			// Overwrites the whole file on each call.
			FileWriter fw = new FileWriter(file, false);
			fw.write(str);
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.writeExceptionLog(e.getMessage());
		}
	}

	/**
	 * 多表流数据合并写入数据库文件
	 * 
	 * @param isList
	 *            输入流列表
	 * @param fos
	 *            文件句柄
	 */
	public static void createFromRawDbFiles(List<InputStream> isList,
			FileOutputStream fos) {
		try {

			for (Iterator<InputStream> iterator = isList.iterator(); iterator
					.hasNext();) {
				final InputStream inputStream = iterator.next();
				// 初始化
				int totalLength;
				try {
					// Streams are written in list order, each read to its end. A failed read
					// stops that stream; bytes already read stay written. All streams and fos are
					// closed here.
					totalLength = inputStream.available();
				} catch (IOException e) {
					e.printStackTrace();
					totalLength = 0;
					LogUtil.writeExceptionLog(e.getMessage());
				}
				// Example: an available() of 20000 gives a 20000-byte buffer and 500 gives 8192; a
				// failed available() also falls back to 8192.
				byte[] buffer = new byte[Math.max(totalLength, 8192)];
				int len = 0;
				while (len != -1) {
					// The first pass writes zero bytes; after that each chunk is written on the
					// pass after it is read, and -1 ends the loop.
					fos.write(buffer, 0, len);
					try {
						len = inputStream.read(buffer);
					} catch (IOException e) {
						len = -1;
					}
				}

				inputStream.close();
			}

			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.writeExceptionLog(e.getMessage());
		}
	}

	/**
	 * 判断某文件是否存在
	 * 
	 * @param path
	 * @return
	 */
	public static boolean isFileValid(String path) {
		boolean exist = false;
		if (path == null || path.equals("")) {
			return exist;
		}
		try {
			File file = new File(path);
			// True only for an existing regular file; folders and missing paths give false.
			if (file.exists() && !file.isDirectory() && file.isFile()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.writeExceptionLog(e.getMessage());
		}
		return exist;
	}

	/**
	 * 遍历得到文件夹以及其子文件夹下的文件和规定后缀的文件(可能为word,csv等)
	 * 
	 * @param parentFile
	 *            传入需要遍历的父文件件
	 * @param filter
	 *            规定的后缀(早上列表的参数就是：".jpg")
	 * @return 属于该后缀的文件列表
	 */

	public static ArrayList<String> getFileList(File parentFile,
			FileFilter filter) {
		ArrayList<String> fileNames = null;
		// A null or missing parent gives null; a plain file gives a one-item list with its
		// absolute path; an empty folder gives an empty list.
		if (parentFile != null && parentFile.exists()) {
			fileNames = new ArrayList<String>();
			String path = parentFile.getAbsolutePath();
			if (parentFile.isDirectory()) {
				// The filter is applied at every level, so it must accept folders for the walk to
				// reach files inside subfolders.
				File[] list = parentFile.listFiles(filter);
				if (list != null && list.length > 0) {
					for (File f : list) {
						final String childName = path + File.separatorChar
								+ f.getName();
						final File child = new File(childName);
						final ArrayList<String> childs = getFileList(child,
								filter);
						fileNames.addAll(childs);
					}
				}
			} else {
				fileNames.add(path);
			}
		}
		return fileNames;
	}

	/**
	 * 压缩位图到合适的大小
	 * 
	 * @param image
	 * @return
	 */
	public static byte[] compressImage(Bitmap image) {
		Log.e("bitmap.....", image.getWidth() + "," + image.getHeight());
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The first pass is at quality 50; the loop below only lowers it.
		image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		int options = 50;
		// Integer KB: up to 31,743 bytes passes. Quality steps 50, 43, 36 … 1 and stops at 1 even
		// if the output is still larger.
		while (baos.toByteArray().length / 1024 > 30 && options > 7) {
			baos.reset();
			options -= 7;
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		byte[] bytes = baos.toByteArray();
		if (baos != null) {
			try {
				baos.close();
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		return bytes;
	}

	public static byte[] comp(Bitmap image) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 99, baos);
		// With integer division, output of 1,049,600 bytes or more (over 1024 KB) is redone at
		// quality 50 before resizing.
		if (baos.toByteArray().length / 1024 > 1024) {
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();

		// 只读取尺寸，计算缩放比例
		newOpts.inJustDecodeBounds = true;
		// With inJustDecodeBounds set this returns no bitmap and only fills outWidth and
		// outHeight.
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;

		Log.e("out....", w + "," + h);
		float ww = 600f;
		int be = 1;
		// Only landscape images wider than 600 px shrink: 2400x1800 gives be 4 and a 600x450
		// result, 1000x800 gives be 1 and no change, and portrait images are not scaled here.
		if (w > h && w > ww) {
			be = (int) (newOpts.outWidth / ww);
		}
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;

		// A fresh stream is needed because the bounds pass consumed the first one.
		isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		Log.e("bitmap.....", bitmap.getWidth() + "," + bitmap.getHeight());
		try {

			if (baos != null) {
				baos.close();
			}
			if (isBm != null) {
				baos.close();
			}
		} catch (IOException e) {

		}

		// The resized bitmap then goes through compressImage's quality loop.
		return compressImage(bitmap);
	}
}
