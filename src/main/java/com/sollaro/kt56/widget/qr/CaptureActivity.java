/*
 * Reads a code through the camera preview. The camera opens in onResume and closes in onPause, and
 * the preview starts once both the camera and the surface exist; whichever arrives last calls
 * startPreview. Each preview frame is handed to zxing as a full-frame luminance image, and a frame
 * that fails to decode is dropped so the next one is tried. The first success sets decoded,
 * returns the text as the "ordercode" extra with RESULT_OK and finishes.
 */
package com.sollaro.kt56.widget.qr;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;

import java.io.IOException;
import java.util.List;

/**
 * 扫描二维码/条码：相机预览的每一帧（NV21）交给 zxing 解码，
 * 解出后返回 RESULT_OK，extra "ordercode" 为扫到的文字。
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
	private Camera camera;
	private SurfaceHolder surfaceHolder;
	/**
	 * True between surfaceCreated and surfaceDestroyed; the surface can become ready before or
	 * after the camera opens.
	 */
	private boolean hasSurface;
	private int previewWidth;
	private int previewHeight;
	/**
	 * Set after the first successful decode, so frames still arriving before finish() takes effect
	 * cannot send a second result.
	 */
	private boolean decoded;
	private final MultiFormatReader multiFormatReader = new MultiFormatReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_capture);
		surfaceHolder = ((SurfaceView) findViewById(R.id.widget_capture_preview)).getHolder();
		surfaceHolder.addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		openCamera();
	}

	@Override
	protected void onPause() {
		closeCamera();
		super.onPause();
	}

	private void openCamera() {
		try {
			camera = Camera.open();
			Camera.Parameters parameters = camera.getParameters();
			List<String> focusModes = parameters.getSupportedFocusModes();
			if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				camera.setParameters(parameters);
			}
			// Read after the parameters are applied, because the frame buffer has this size and
			// the luminance source needs it to interpret the bytes.
			Camera.Size size = camera.getParameters().getPreviewSize();
			previewWidth = size.width;
			previewHeight = size.height;
			// 竖屏显示
			camera.setDisplayOrientation(90);
			camera.setPreviewCallback(this);
			if (hasSurface) {
				startPreview();
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			toast("打开相机失败，请检查相机权限");
			finish();
		}
	}

	private void startPreview() {
		try {
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void closeCamera() {
		if (camera != null) {
			// The callback is removed before stopping, so no frame reaches onPreviewFrame after
			// release.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		hasSurface = true;
		if (camera != null) {
			startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		if (decoded || data == null) {
			return;
		}
		Result result;
		try {
			// In NV21 the first width*height bytes are the Y plane, so the whole preview serves as
			// the luminance crop; a 1280 x 720 preview reads 921600 bytes.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewWidth, previewHeight,
					0, 0, previewWidth, previewHeight, false);
			result = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// 这一帧没有识别出来，等下一帧
			return;
		} finally {
			// reset clears the reader's state after every attempt, successful or not.
			multiFormatReader.reset();
		}
		decoded = true;
		Intent intent = new Intent();
		intent.putExtra("ordercode", result.getText());
		setResult(RESULT_OK, intent);
		finish();
	}
}
