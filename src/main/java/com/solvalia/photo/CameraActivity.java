/*
 * Runs a full-screen camera screen: it previews a camera on a SurfaceView, takes a JPEG when the
 * shutter button or the camera key is pressed, and writes it to external storage or an app cache
 * folder. It then shows the photo for review, rotating it and mirroring front-camera shots, and
 * returns the file path in the "path" result extra. SurfaceCallback opens and releases the camera
 * as the surface comes and goes, and MyPictureCallback turns the JPEG into a saved file and the
 * review screen. The fields filePath, isBehind, hasClickCamera and the static degree are shared
 * between these callbacks and the button handlers. Layouts, view ids and animations are looked up
 * by name at runtime, not through generated constants.
 */
package com.solvalia.photo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PictureCallback;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solvalia.util.MobileUtil;
import com.solvalia.util.MulitPointTouchListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SuppressLint("NewApi")
public class CameraActivity extends Activity implements OnClickListener {
	/**
	 * Null after the surface is destroyed or before any open succeeds. The key handler and the
	 * shutter branch check it before calling takePicture.
	 */
	private Camera camera;
	private Camera.Parameters parameters = null;
	private SurfaceHolder holder;
	private SurfaceView surfaceView;
	private ImageView iv;
	/**
	 * Full path of the last saved file. saveToSDCard sets it to the JPEG, saveMyBitmap replaces it
	 * with the cropped PNG, and it is returned as the "path" extra. A null or empty value after
	 * saving is treated as no storage.
	 */
	private String filePath;
	Bundle bundle = null;
	private Button cancelBtn;
	private Button confirmBtn;
	private Button cameraBtn;
	private Button cameraSelfBtn;
	/**
	 * True while the back camera is assumed open. getPreviewDegree uses it to choose angles, and
	 * the display code uses it to decide whether to mirror the photo.
	 */
	private boolean isBehind = true;
	private RelativeLayout cutLayout;
	private View layout;
	private Bitmap resizedBitmap;
	private Bitmap orgBitmap;
	/**
	 * Static, so every instance shares it. getPreviewDegree writes it, and the review and cancel
	 * code reuse the last value written.
	 */
	private static int degree;
	private boolean isNeedCut;
	private boolean NeedChangeDegree = true;
	/**
	 * Set only when there is more than one camera. The cancel branch uses it to decide whether the
	 * switch button comes back.
	 */
	private boolean isCanChange = false;

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(findLayoutByName("hz_camera_activity"));
		// A missing extra means no cropping.
		isNeedCut = getIntent().getBooleanExtra("needCut", false);
		layout = findViewById(findIDByName("buttonLayout"));
		cancelBtn = findViewById(findIDByName("cancelbtn"));
		confirmBtn = findViewById(findIDByName("confirmbtn"));
		cameraBtn = findViewById(findIDByName("takepicture"));
		cameraSelfBtn = findViewById(findIDByName("changebtn"));
		cameraBtn.setOnClickListener(this);
		cameraSelfBtn.setOnClickListener(this);
		confirmBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);

		cutLayout = findViewById(findIDByName("camera_layout"));
		iv = findViewById(findIDByName("scalePic"));
		// The listener is attached in both modes, but zoom is turned on only when cropping.
		// Without cropping, FIT_XY stretches the photo to fill the view.
		MulitPointTouchListener touchListener = new MulitPointTouchListener(iv);
		iv.setOnTouchListener(touchListener);
		if (isNeedCut) {
			touchListener.setCanZoom(true);
			iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}else{
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		surfaceView = findViewById(findIDByName("surfaceView"));
		holder = surfaceView.getHolder();
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// surfaceChanged passes the surface width and height it receives straight to
		// setPictureSize.
		surfaceView.getHolder().setFixedSize(176, 144);
		surfaceView.getHolder().setKeepScreenOn(true);
		surfaceView.getHolder().addCallback(new SurfaceCallback());
		// The switch button stays hidden unless getNumberOfCameras, which needs API 9, reports at
		// least two cameras.
		cameraSelfBtn.setVisibility(View.GONE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			// 判断是否可切换摄像头
			if (Camera.getNumberOfCameras() > 1) {
				isCanChange = true;
				cameraSelfBtn.setVisibility(View.VISIBLE);
			}
		}
	}

	private final class SurfaceCallback implements Callback {

		/**
		 * Applies JPEG output, a 5 fps preview rate, a picture size equal to the surface size and
		 * quality 70. Any exception, including one from a null camera after a failed open, is only
		 * printed, so the camera keeps its previous parameters.
		 */
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			try {
				parameters = camera.getParameters();
				parameters.setPictureFormat(PixelFormat.JPEG);
				parameters.setPreviewFrameRate(5); // 设置每秒显示5帧
				parameters.setPictureSize(width, height); // 设置照片的大小
				parameters.setJpegQuality(70); // 设置照片的质量
				camera.setParameters(parameters);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void surfaceCreated(SurfaceHolder holder) {
			// Camera index 0 is always opened here, so the facing flag is reset to back. It must
			// be set before getPreviewDegree runs, because that method reads it.
			isBehind = true;
			try {
				camera = Camera.open(0);
				camera.setPreviewDisplay(holder); // 通过surfaceview显示取景画面
				camera.setDisplayOrientation(getPreviewDegree(CameraActivity.this));
				Camera.Parameters myParam = camera.getParameters();
				List<String> focusModes = myParam.getSupportedFocusModes();
				// Continuous-video focus is requested only when the device lists it. Otherwise the
				// default focus mode stays.
				if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
					myParam.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
				}
				camera.setParameters(myParam);
				camera.startPreview(); // 开始预览
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void surfaceDestroyed(SurfaceHolder holder) {
			if (camera != null) {
				// Releasing here and clearing the field stops later key presses and taps from
				// using a released camera.
				camera.release(); // 释放照相机
				camera = null;
			}
		}

	}

	public boolean checkSDCard() {
		boolean flag = false;
		// 判断手机是否存在sd卡
		String sdStatus = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts. A read-only mount returns false, and the cache directory is
		// used instead.
		if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			flag = true;
		}
		return flag;
	}

	public void saveToSDCard(byte[] data) throws IOException {
		// yyyyMMddHHmmss gives a 14-digit name, so two shots within the same second map to the
		// same file and the second overwrites the first.
		String filename = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date(System.currentTimeMillis())) + ".jpg";
			// 清除上一次保存的文件路径
			filePath = null;
			if (checkSDCard()) {
				filePath = Environment.getExternalStorageDirectory().getPath();
			}
			FileOutputStream outputStream = null;
			if (TextUtils.isEmpty(filePath)) {
				File fileFolde = MobileUtil.getCacheDirectory(this, true);
				 filePath = fileFolde.getPath();
			}
			// The folder and the file path are built from the same base, so the file always lands
			// inside the folder that mkdirs creates.
			if (!TextUtils.isEmpty(filePath)) {
				File fileFolder = new File(filePath + File.separator
						+ "ihuizhi/cam");
				filePath += File.separator + "ihuizhi/cam" + File.separator
						+ filename;

				if (!fileFolder.exists()) { // 如果目录不存在，则创建一个目录
					fileFolder.mkdirs();
				}
				outputStream = new FileOutputStream(filePath); // 文件输出流
				if (outputStream != null) {
					try {
						outputStream.write(data);
					} finally {
						outputStream.close();
					}
				}
			}
			if (outputStream != null) {
				outputStream.close();
			}
	}

	/**
	 * The argument is the current facing, not the target. True opens the first front camera and
	 * false opens the first back camera. For example, with cameras [back, front] and behind true,
	 * index 0 matches neither branch and index 1 opens the front camera. Nothing happens with a
	 * single camera. isBehind is updated before getPreviewDegree so the orientation fits the new
	 * camera. An IOException from setPreviewDisplay moves the loop on to the next camera.
	 */
	public void changeCamera(boolean behind) {
		// 打开摄像头和开启预览功能
		CameraInfo cameraInfo = new CameraInfo();
		int cameraCount = Camera.getNumberOfCameras();
		if (cameraCount > 1) {
			if (camera != null) {
				// 停止并且释放摄像头
				camera.release();
				camera = null;

			}
			// 遍历所有摄像头
			for (int i = 0; i < cameraCount; i++) {
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
						&& behind) {
					isBehind = false;
					camera = Camera.open(i);// 打开摄像头
					try {
						camera.setPreviewDisplay(holder); // 通过surfaceview显示预览
						camera.setDisplayOrientation(getPreviewDegree(this));
						camera.startPreview(); // 开始预览
						return;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK
						&& !behind) {
					isBehind = true;
					camera = Camera.open(i);// 打开摄像头
					try {
						camera.setPreviewDisplay(holder); // 通过surfaceview显示预览
						camera.setDisplayOrientation(getPreviewDegree(this));
						// Continuous-video focus is applied only when switching to the back
						// camera. The front branch keeps the driver defaults.
						Camera.Parameters myParam = camera.getParameters();
						List<String> focusModes = myParam.getSupportedFocusModes();
						if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
							myParam.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
						}
						camera.setParameters(myParam);
						camera.startPreview(); // 开始预览
						return;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity brings the button bar back. Returning true consumes
		// every touch event.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			layout.setVisibility(View.VISIBLE);
			break;
		}
		return true;
	}

	/**
	 * Used only below API 11, where view rotation is unavailable. It rotates the photo and mirrors
	 * it horizontally for the front camera, then overwrites the same file as JPEG quality 60.
	 */
	public Bitmap rotaingImageView(int angle, String path) {
		Matrix matrix = new Matrix();
		if (!isBehind) {
			matrix.postRotate(angle);
			matrix.postScale(-1f, 1f);
		}
		else {
			matrix.postRotate(angle);
		}
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// First pass reads only the dimensions, so decodeFile returns null here without allocating
		// pixels.
		newOpts.inJustDecodeBounds = true;

		Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);

		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		// 目标高和宽的上限
		float hh = 800f;
		float ww = 600f;
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;
		// The sample size scales the long side down toward 600 wide or 800 tall. For example,
		// 2592x1944 gives (int)(2592/600)=4, and 1944x2592 gives (int)(2592/800)=3. Square or
		// small images keep 1.
		if (w > h && w > ww) {
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		newOpts.inSampleSize = be;
		bitmap = BitmapFactory.decodeFile(path, newOpts);
		bitmap = compressImage(bitmap);

		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		FileOutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(path);
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		}
		if (outputStream != null) {
			resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
			try {
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The intermediate bitmap is freed only if createBitmap returned a different object than
		// its source.
		if (bitmap != null && bitmap != resizedBitmap && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return resizedBitmap;
	}

	private Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		// The first pass inside the loop re-encodes at quality 100 again, then quality drops by 10
		// each round. Integer division means anything under 101 KB, such as 102,399 bytes, stops
		// the loop.
		while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于
															// 100kb,大于继续压缩
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}
		// The input bitmap is recycled, so callers must use only the returned bitmap, which is
		// decoded from the last JPEG bytes.
		if (image != null && !image.isRecycled()) {
			image.recycle();
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

		return BitmapFactory.decodeStream(isBm, null, null);
	}

	private final class MyPictureCallback implements PictureCallback {
		@SuppressLint("NewApi")
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public void onPictureTaken(byte[] data, Camera camera) {
			// Any exception during saving or decoding is shown as a missing-storage message and
			// closes the screen without a result.
			try {
				bundle = new Bundle();
				bundle.putByteArray("bytes", data); // 将图片字节数据保存在bundle当中
				saveToSDCard(data); // 保存图片到sd卡中
				if (!TextUtils.isEmpty(filePath)) {

					surfaceView.setVisibility(View.GONE);
					iv.setVisibility(View.VISIBLE);
					if (isNeedCut) {
						cutLayout.setVisibility(View.VISIBLE);
						
					}
					orgBitmap = BitmapFactory.decodeFile(filePath);
					if (orgBitmap != null) {
						// Below API 11 the file itself is rotated. From API 11 on, the original is
						// shown and the ImageView is rotated by degree, with scaleX -1 mirroring
						// front shots.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
							iv.setImageBitmap(rotaingImageView(degree, filePath));
						}else {
							iv.setImageBitmap(orgBitmap);
							if (!isBehind) {
								iv.setScaleX(-1f);
								iv.setRotation(degree);
							}else {
								iv.setRotation(degree);
							}
						}

						// The buttons switch to review mode only if the saved file decoded to a
						// bitmap.
						confirmBtn.setVisibility(View.VISIBLE);
						cameraBtn.setVisibility(View.GONE);
						cameraSelfBtn.setVisibility(View.GONE);
					}
				}else {
					showToastMsg("扩展存储设备未安装");
					finish();
				}
				
			} catch (Exception e) {
				showToastMsg("扩展存储设备未安装");
				finish();
			}
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		// Releases the bitmaps still held by the fields when the activity ends.
		if (resizedBitmap != null && !resizedBitmap.isRecycled()) {
			resizedBitmap.recycle();
			resizedBitmap = null;
			System.gc();
		}
		if (orgBitmap != null && !orgBitmap.isRecycled()) {
			orgBitmap.recycle();
			orgBitmap = null;
		}
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { // 根据用户按下的键进行处理
		switch (keyCode) {
		case KeyEvent.KEYCODE_CAMERA:
			if (camera == null)
				break;
			// A held camera key fires once: only the first key event counts, and only when no shot
			// is pending.
			if (event.getRepeatCount() == 0 && !hasClickCamera) { // 表示如果用户长按照相键时不会多次拍照
				hasClickCamera = true;
				camera.takePicture(null, null, new MyPictureCallback());
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * * 预览图片旋转的角度
	 * 
	 * @param activity
	 */
	public int getPreviewDegree(Activity activity) {

		// 获得手机的方向

		int rotation = activity.getWindowManager().getDefaultDisplay()
				.getRotation();

		// Maps display rotation to the preview angle. ROTATION_0 gives 90 for both cameras.
		// ROTATION_90 gives 0 for back and 180 for front. ROTATION_180 gives 270 for back and 90
		// for front. ROTATION_270 gives 180 for back and 0 for front. A portrait phone therefore
		// gets 90.
		degree = 0;

		// 根据手机的方向计算相机预览画面应该选择的角度

		switch (rotation) {

		case Surface.ROTATION_0:

			degree = 90;

			break;

		case Surface.ROTATION_90:
			if (isBehind) {
				degree = 0;
			}else {
				degree = 180;
			}

			break;

		case Surface.ROTATION_180:

			if (isBehind) {
				degree = 270;
			}else {
				degree = 90;
			}
			break;

		case Surface.ROTATION_270:
			if (isBehind) {
				degree = 180;
			}else {
				degree = 0;
			}
			break;
		}
		return degree;
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		int setId = 0;
		// Ids are compared with ids looked up by name, so one listener serves all four buttons.
		if (v.getId() == findIDByName("cancelbtn")) {
			setId = 1;
		} else if (v.getId() == findIDByName("confirmbtn")) {
			setId = 2;
		} else if (v.getId() == findIDByName("changebtn")) {
			setId = 3;
		} else if (v.getId() == findIDByName("takepicture")) {
			setId = 4;
		}
		switch (setId) {
		case 1:// 返回按钮
			// After a shot, cancel returns to the live preview instead of leaving. It resets the
			// view's mirror and rotation, frees the displayed bitmap and restarts the preview.
			// Before any shot, cancel finishes without a result.
			if (hasClickCamera) {
				iv.setVisibility(View.GONE);
				cutLayout.setVisibility(View.GONE);
				confirmBtn.setVisibility(View.GONE);
				cameraBtn.setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					
					if (!isBehind) {
						iv.setScaleX(1f);
						iv.setRotation(-degree);
					}else {
						// With degree 90 this sets the view rotation to 270.
						iv.setRotation(360-degree);
					}
				}
				iv.setImageBitmap(null);
				surfaceView.setVisibility(View.VISIBLE);
				hasClickCamera = false;
				if (isCanChange) {
					cameraSelfBtn.setVisibility(View.VISIBLE);
				}
				if (orgBitmap != null && !orgBitmap.isRecycled()) {
					orgBitmap.recycle();
					orgBitmap = null;
				}
				camera.startPreview();
				
			} else {
				finish();
			}

			break;
		case 2:// 确定按钮
				// In crop mode the whole window is captured, and a 220x220 square is cut around
				// the screen centre. For example, a 1080x1920 screen gives an origin of (430,
				// 850). saveMyBitmap then replaces filePath with the PNG.
				if (isNeedCut) {
					View view = this.getWindow().getDecorView();
					view.setDrawingCacheEnabled(true);
					view.buildDrawingCache();
					Bitmap bitmap = view.getDrawingCache();
					int widthpixels = getResources().getDisplayMetrics().widthPixels;
					int heightpixels = getResources().getDisplayMetrics().heightPixels;
					Bitmap bmap = Bitmap.createBitmap(bitmap, widthpixels / 2 - 110, heightpixels / 2 - 110, 220, 220);
					saveMyBitmap(bmap);
					if (bmap != null && !bmap.isRecycled()) {
						bmap.recycle();
					}
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
				Intent intent = new Intent();
				intent.putExtra("path", filePath);
				setResult(RESULT_OK, intent);
				finish();
			break;
		// Clears the displayed photo and switches relative to the current facing.
		case 3: // 切换摄像头
			Animation animation = AnimationUtils.loadAnimation(this, findAnimByName("hz_overturn"));
			cameraSelfBtn.startAnimation(animation);
			if (orgBitmap != null && !orgBitmap.isRecycled()) {
				orgBitmap.recycle();
				orgBitmap = null;
			}
			iv.setImageBitmap(null);
			changeCamera(isBehind);

			break;
		case 4: // 拍照

			// The flag is set before takePicture so that cancel treats the screen as holding a
			// shot.
			if (camera != null && v.getId() == findIDByName("takepicture")) {
				hasClickCamera = true;
				camera.takePicture(null, null, new MyPictureCallback());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * True from the shutter press until cancel. It makes cancel go back to the preview and stops
	 * repeated camera-key shots.
	 */
	private boolean hasClickCamera = false;
	public void saveMyBitmap(Bitmap mBitmap) {
		Date date = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		String filename = "avatar" + simpleDateFormat.format(date) + ".png";
		// Needs filePath to hold the photo saved earlier. The PNG named "avatar" plus a timestamp
		// goes into the same folder.
		filePath = new File(filePath).getParent() + File.separator + filename; // 与拍照保存的图片同一目录
		File tempFile = new File(filePath);
		FileOutputStream fOut = null;
		try {
			if (tempFile.exists()) {
				tempFile.delete();
			}
			tempFile.createNewFile();
		} catch (IOException e1) {

			e1.printStackTrace();
		}
		try {
			fOut = new FileOutputStream(tempFile);
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		}
		try {
			// PNG is lossless, so the quality value 100 has no effect on the output.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();

			fOut.close();
		} catch (IOException e) {

			e.printStackTrace();
		}
		// The bitmap is recycled here, so the caller's own recycle check finds it already recycled
		// and skips it.
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
		}
	}

	protected void showToastMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * getIdentifier returns 0 when no resource of that name and type exists in the app package.
	 */
	public int findLayoutByName(String name) {
		return getResources().getIdentifier(name, "layout", getPackageName());
	}

	public int findIDByName(String name) {
		return getResources().getIdentifier(name, "id", getPackageName());
	}

	public int findStringByName(String name) {
		return getResources().getIdentifier(name, "string", getPackageName());
	}

	public int findDrawableByName(String name) {
		return getResources().getIdentifier(name, "drawable", getPackageName());
	}

	public int findArrayByName(String name) {
		return getResources().getIdentifier(name, "array", getPackageName());
	}

	public int findColorByName(String name) {
		return getResources().getIdentifier(name, "color", getPackageName());
	}

	public int findAnimByName(String name) {
		return getResources().getIdentifier(name, "anim", getPackageName());
	}

}
