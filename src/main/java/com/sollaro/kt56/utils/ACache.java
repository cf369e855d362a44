/*
 * Stores strings and Serializable objects as files in an ACache folder under the app cache
 * directory, one file per key. get returns one shared instance per folder path. Both put overloads
 * and both readers locate the file through newFile, so a key written as text and read as an
 * object, or the reverse, hits the same file. All I/O errors are printed and swallowed: writes
 * fail silently and reads return null.
 */
package com.sollaro.kt56.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 简单的文件缓存：每个 key 一个文件，放在应用缓存目录的 ACache 文件夹下
 */
public class ACache {

    private static final String CACHE_NAME = "ACache";
    private static final String CHARSET = "UTF-8";
    /**
     * Keyed by absolute folder path and touched only inside the synchronized get, which keeps one
     * instance per folder.
     */
    private static Map<String, ACache> mInstanceMap = new HashMap<String, ACache>();

    private File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), CACHE_NAME);
        ACache cache = mInstanceMap.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            mInstanceMap.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File newFile(String key) {
        // Recreates the folder on every access because the system may clear the cache directory
        // while the app runs.
        cacheDir.mkdirs();
        // The file name is the key's hashCode in decimal; for example, key "a" becomes file 97.
        return new File(cacheDir, key.hashCode() + "");
    }

    /**
     * 保存字符串
     */
    public void put(String key, String value) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(newFile(key));
            out.write(value.getBytes(CHARSET));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 读取字符串，没有时返回 null
     */
    public String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Sized to the file length; the loop keeps reading until the buffer is full or the
            // stream ends, and the string is built only from the bytes actually read.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * 保存可序列化对象
     */
    public void put(String key, Serializable value) {
        // A String argument selects the String overload at compile time, so strings are stored as
        // raw UTF-8 text; getAsObject on such a key cannot parse a stream header and returns null.
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(newFile(key)));
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 读取对象，没有或已损坏时返回 null
     */
    public Object getAsObject(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
            }
        }
    }
}
