/*
 * Downscales an image file into a JPEG in the app cache directory. It first reads only the bounds,
 * then picks a power-of-two sample size and decodes at that size. It can optionally scale to an
 * exact size before writing the file at quality 80. Any failure returns the source path unchanged.
 */
package com.sollaro.kt56.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sollaro.kt56.app.BaseApp;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片工具
 */
public class ToolBitmap {

    /**
     * 把图片缩小到 width x height 以内，存成 JPEG 放到缓存目录，返回新文件路径。
     * 失败时返回原路径。
     *
     * @param isAdjust true：先粗采样（不小于目标尺寸），再精确缩放到 width x height 以内；
     *                 false：只按 2 的倍数采样到 width x height 以内
     */
    public static String compressBitmap(String srcPath, int width, int height, boolean isAdjust) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        // The bounds are non-positive when the file is missing or is not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return srcPath;
        }
        int sampleSize = 1;
        if (isAdjust) {
            // For example, 4000x3000 into 800x600: a sample size of 2 gives 2000x1500 and 4 gives
            // 1000x750, but 8 would give 500, which is under 800, so the loop stops at 4.
            while (options.outWidth / (sampleSize * 2) >= width
                    && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
        } else {
            // With the same 4000x3000 into 800x600, the size doubles until both sides fit; at 2
            // and 4 the width is still over 800, so it ends at 8 with about 500x375.
            while (options.outWidth / sampleSize > width
                    || options.outHeight / sampleSize > height) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        if (isAdjust && (bitmap.getWidth() > width || bitmap.getHeight() > height)) {
            // The smaller ratio keeps the aspect: from 1000x750, min(0.8, 0.8) gives 800x600.
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same object when the size is unchanged; recycling
            // it then would destroy the result.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        // A fresh timestamped file is written on each call; this method never deletes these files.
        File outFile = new File(BaseApp.context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            return outFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return srcPath;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
