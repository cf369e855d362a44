package com.printer;

import com.sollaro.kt56.IdCard.FileUtil;

/*
+--------------------------------------------------------------------------
|   FileUtils
|   ========================================
+---------------------------------------------------------------------------
*/
public class FileUtils {
	/*
	+--------------------------------------------------------------------------
	|   True when path names an existing regular file (a directory does not count)
	+---------------------------------------------------------------------------
	*/
	public static boolean fileExists(String path){
		return FileUtil.isFileValid(path);
	}
}
