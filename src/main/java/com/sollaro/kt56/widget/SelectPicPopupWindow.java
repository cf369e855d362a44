/*
 * Lets the user take a photo or pick one from the gallery, then returns the picture's local file
 * path. A button tap starts the camera or the gallery for a result, and onActivityResult turns the
 * reply into a path. For the gallery it uses getPath, which reads the media DATA column or copies
 * the content into the cache. The camera's target file is kept in the saved state, so a result
 * that arrives after the activity is recreated still finds it. Any other tap, the backdrop
 * included, closes the screen without a result.
 */
package com.sollaro.kt56.widget;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择图片（弹出式界面）：拍照或从相册选择。
 * 返回 RESULT_OK，带回 "index"（原样返回）和 "filePath"（图片文件路径）。
 */
public class SelectPicPopupWindow extends BaseActivity implements View.OnClickListener {
	private static final int REQUEST_TAKE_PHOTO = 1;
	private static final int REQUEST_PICK_PHOTO = 2;

	/**
	 * Target file of the pending camera request; it stays null until take-photo is tapped.
	 */
	private File photoFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_select_pic);
		findViewById(R.id.widget_btn_take_photo).setOnClickListener(this);
		findViewById(R.id.widget_btn_pick_photo).setOnClickListener(this);
		findViewById(R.id.widget_btn_cancel).setOnClickListener(this);
		findViewById(R.id.widget_pic_root).setOnClickListener(this);
		if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
			photoFile = new File(savedInstanceState.getString("photoFile"));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (photoFile != null) {
			outState.putString("photoFile", photoFile.getPath());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.widget_btn_take_photo:
				// getExternalCacheDir returns null when external storage is unavailable, so the
				// internal cache is the fallback; the timestamp in the name gives each shot a new
				// file.
				File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
				photoFile = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
				Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes the full image to this file and the reply Intent carries no
				// path, so onActivityResult checks the file itself.
				takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
				startActivityForResult(takeIntent, REQUEST_TAKE_PHOTO);
				break;
			case R.id.widget_btn_pick_photo:
				Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(pickIntent, REQUEST_PICK_PHOTO);
				break;
			default:
				finish();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled camera or gallery returns here without finishing, so the chooser stays open
		// for another try.
		if (resultCode != RESULT_OK) {
			return;
		}
		String filePath = null;
		if (requestCode == REQUEST_TAKE_PHOTO) {
			// exists() covers a camera that reports OK without having written the file.
			if (photoFile != null && photoFile.exists()) {
				filePath = photoFile.getPath();
			}
		} else if (requestCode == REQUEST_PICK_PHOTO) {
			if (data != null && data.getData() != null) {
				filePath = getPath(data.getData());
			}
		}
		if (filePath == null) {
			toast("获取图片失败，请重新选择");
			return;
		}
		Intent result = new Intent();
		// The caller's index is echoed back unchanged, defaulting to 0, alongside the path.
		result.putExtra("index", getIntent().getIntExtra("index", 0));
		result.putExtra("filePath", filePath);
		setResult(RESULT_OK, result);
		finish();
	}

	/**
	 * 相册返回的 Uri 转成文件路径：先查 DATA 列，查不到就把内容复制到缓存文件。
	 */
	private String getPath(Uri uri) {
		// A file Uri already holds a path, so no query is needed.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		// For a content Uri the provider may report the file path in DATA; a null cursor, an empty
		// cursor or a null value all fall through to the copy.
		Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst() && !cursor.isNull(0)) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		if (path != null) {
			return path;
		}
		// Copy fallback: the bytes are streamed in 8 KB chunks into a new cache file named with
		// the current time.
		File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
		InputStream in = null;
		OutputStream out = null;
		try {
			in = getContentResolver().openInputStream(uri);
			if (in == null) {
				return null;
			}
			out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			// Closing here lets a failed final write reach the catch; the finally then closes both
			// streams again quietly.
			out.close();
			in.close();
			return file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			// A partial copy is deleted so a truncated image is never returned.
			file.delete();
			return null;
		} finally {
			closeQuietly(out);
			closeQuietly(in);
		}
	}

	/**
	 * Closes and swallows any IOException; null is accepted because either stream may not have
	 * been opened yet.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException ignored) {
		}
	}
}
