/*
 * Hosts the game activity: it loads two native libraries, keeps the screen on, forwards lifecycle
 * events to F_TalkData, and uploads a head image that another activity returns. onActivityResult
 * turns the returned image into a file, saving a bitmap as PNG when needed. headImgUpload posts
 * that file as multipart task 200. The IUrlRequestCallBack methods then show or hide the loading
 * dialog by posting messages 9 and 10 to _handler, and pass the server reply to a Lua global on
 * the engine thread.
 */
package com.solvalia.fgame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.solvalia.ext.F_JniExt;
import com.solvalia.ext.F_PhotoExt;
import com.solvalia.ext.F_TalkData;
import com.solvalia.ext.LoadiingDialog;
import com.solvalia.http.HttpUtil;
import com.solvalia.http.IUrlRequestCallBack;
import com.solvalia.http.Task;
import com.solvalia.lib.Fs_Activity;
import com.solvalia.lib.Fs_Application;
import com.solvalia.util.FileToByte;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class fgame extends Fs_Activity implements IUrlRequestCallBack {
	private Button photoButton = null;
	private LoadiingDialog loadingDialog;
	
	/**
	 * Message 9 shows the loading dialog and 10 dismisses it; each checks isShowing first, so a
	 * repeated start or end does nothing. Created without a Looper, the handler runs on the thread
	 * that builds the activity.
	 */
	private Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 9:
				if (loadingDialog != null && !loadingDialog.isShowing()) {
					loadingDialog.show();
				}
				break;
			case 10:
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				break;

			default:
				break;
			}
		}
	};

	static {
		// Both libraries load once, when the class is first initialised and before any instance
		// exists, with gameext after solvalia.
		System.loadLibrary("solvalia");
		System.loadLibrary("gameext");
	}

	@Override
	public void onCreate(Bundle save_state) {

		super.onCreate(save_state);
		// The dialog must exist before any upload starts, because message 9 does nothing while it
		// is null.
		loadingDialog = new LoadiingDialog(this);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		F_TalkData.init(this, "YOUR_TALKINGDATA_APP_ID", Config.TALKDATACHANNELID);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bundle extras = null;
		if (data != null) {
			extras = data.getExtras();
		}
		// Any result other than RESULT_OK, such as a cancelled picker, is ignored without a
		// message.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request 112 can return a bitmap in the "data" extra or a content Uri; the Uri is
			// decoded only when that extra is absent.
			case 112:
				Bitmap headImg = null;
				try {
					if (extras != null && extras.getParcelable("data") != null) {
						headImg = extras.getParcelable("data");
						File tempFile = saveMyBitmap(headImg);
						headImgUpload(tempFile);
					} else if (data != null) {
						Uri selectedImage = data.getData();
						// An unreadable Uri makes openFileDescriptor throw FileNotFoundException,
						// which the catch below reports with the failure toast.
						ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(selectedImage, "r");
						FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
						headImg = BitmapFactory.decodeFileDescriptor(fileDescriptor);
						parcelFileDescriptor.close();
						File tempFile = saveMyBitmap(headImg);
						headImgUpload(tempFile);

					}
					// saveMyBitmap has already recycled headImg, and a second recycle call has no
					// further effect.
					if (headImg != null) {
						headImg.recycle();
						Log.i("mylog", "1113====图片已回收");
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e("mylog", "Activity image upload error --------------------: " + e);
					showToastMsg("修改失败");
				}
				break;
			// Request 999 expects a file path under "path"; a null intent or path throws and ends
			// in the failure toast.
			case 999:
				try {
					String photoPath = data.getStringExtra("path");
					File file = new File(photoPath);
					headImgUpload(file);

				} catch (Exception e) {
					e.printStackTrace();
					Log.e("mylog", "Activity image upload error --------------------: " + e);
					showToastMsg("修改失败");
				}
				break;

			default:
				break;
			}
		}

	}

	/**
	 * Writes the bitmap as PNG under solvalia/cam on external storage and then recycles it, so
	 * callers must not draw it afterwards. The file name is a yyyyMMddHHmmss timestamp plus
	 * temp_pic.png, so two saves in the same second share a name and the older file is deleted
	 * first.
	 */
	public File saveMyBitmap(Bitmap mBitmap) throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		File fileFolder = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "solvalia/cam");
		if (!fileFolder.exists()) { // 如果目录不存在，则创建一个目录
			fileFolder.mkdirs();
		}
		File tempFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "solvalia/cam", sdf.format(new Date()) + "temp_pic.png");
		if (tempFile.exists()) {
			tempFile.delete();
		}
		tempFile.createNewFile();
		FileOutputStream fOut = new FileOutputStream(tempFile);
		try {
			// The quality value 100 is ignored for PNG, which is lossless.
			mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
		} finally {
			fOut.close();
		}
		if (mBitmap != null) {
			mBitmap.recycle();
			Log.i("mylog", "1112=========图片回收");
		}
		return tempFile;
	}

	/**
	 * Reads the whole file into memory, keyed by its name, and sends it with uid and sid from
	 * F_PhotoExt's static fields to F_PhotoExt.m_url. The request is dropped when there is no
	 * network or when task 200 is already in flight.
	 */
	private void headImgUpload(File file) throws Exception {
		HashMap<String, byte[]> files = new HashMap<String, byte[]>();
		files.put(file.getName(), FileToByte.getBytesFromFile(file));
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("uid", F_PhotoExt.m_uid);
		param.put("sid", F_PhotoExt.m_sid);
		// Id 200 blocks a second upload in HttpUtil while one is running, and it selects the
		// branch in urlRequestEnd.
		Task task = new Task(this, 200, F_PhotoExt.m_url, param, files, true);
		HttpUtil.getInstance().doPostTask(task, this);

	}

	public void urlRequestStart(Task result) {
		_handler.sendEmptyMessage(9);
	}

	/**
	 * Hides the dialog first. For task 200, the raw reply text goes to the Lua global on the
	 * engine thread, with 0 as the first argument. Other ids get no further handling.
	 */
	public void urlRequestEnd(final Task result) {
		_handler.sendEmptyMessage(10);
		switch (result.getmTaskId()) {
		case 200:
			Fs_Application.runOnEngineThread(new Runnable() {
				@Override
				public void run() {
					String ret = result.getReponseData();
					Log.i("mylog", "ret = : --------------------------------------: " + ret);
					F_JniExt.callLuaGobalFunction("Fs_GameExt_ModifyHeadImageCallBack", 0, ret);

				}
			});

			break;
		}
	}

	/**
	 * Reached when the reply was empty or the request threw: the dialog is hidden and the failure
	 * toast shown.
	 */
	public void urlRequestException(Task result) {
		_handler.sendEmptyMessage(10);
		showToastMsg("修改失败");
	}

	public void showToastMsg(String str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		F_TalkData.onResume();
	}

	protected void onPause() {
		super.onPause();
		F_TalkData.onPause();
	}

	public void onBackKeyDown() {
		F_TalkData.onBackPress();
	}

	/**
	 * super.onDestroy runs before analytics is told the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		F_TalkData.onDestory();
	}
}
