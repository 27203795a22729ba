/*
 * Script entry points for changing the avatar: each stores uid, sid and url in the static fields,
 * overwriting any earlier values. modifyHeadImage then shows a dialog whose open-photo button
 * launches the system image picker. takeHeadImage directly starts CameraActivity with needCut set.
 * Results return to the current activity's onActivityResult.
 */
package com.solvalia.ext;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.solvalia.lib.Fs_Activity;
import com.solvalia.photo.AlterPortraitDialog;
import com.solvalia.photo.CameraActivity;

/**
 * FileName: F_PhotoExt 功能: 脚本调用的修改头像入口
 */
public class F_PhotoExt {
	public static String m_uid;
	public static String m_sid;
	public static String m_url;

	public static void modifyHeadImage(String uid, String sid, String url) {
		m_uid = uid;
		m_sid = sid;
		m_url = url;
		// Fs_Activity.getContext() must return an Activity, or this cast throws
		// ClassCastException.
		final Activity activity = (Activity) Fs_Activity.getContext();
		// The dialog is built and shown on the UI thread through this post.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final AlterPortraitDialog dialog = new AlterPortraitDialog(activity);
				dialog.setDialogTitleText("修改头像");
				dialog.setNegativeText("取消");
				dialog.setOnOpenPhotoListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog closes before the picker opens; the picked image comes back
						// under request code 112.
						dialog.dismiss();
						Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						activity.startActivityForResult(intent, 112);
					}
				});
				dialog.setOnNegativeListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
	}

	public static void takeHeadImage(String uid, String sid, String url) {
		m_uid = uid;
		m_sid = sid;
		m_url = url;
		Activity activity = (Activity) Fs_Activity.getContext();
		Intent intent = new Intent(activity, CameraActivity.class);
		intent.putExtra("needCut", true);
		activity.startActivityForResult(intent, 999);
	}
}
