/*
 * Builds a portrait-change dialog whose layout, view ids, style and background are all looked up
 * by name at runtime instead of through R constants. Every constructor calls setCustomView, which
 * inflates the layout and caches the title, cancel-text and row views. The setters and listener
 * methods then act on those cached views, so they rely on that inflation having run.
 */
package com.solvalia.photo;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 自定义Dialog
 *
 */
public class AlterPortraitDialog extends Dialog {
	private TextView alter_protrait_cancle_tv;
	private TextView dialog_title_tv;
	private LinearLayout protrait_cancle_layout;
	private LinearLayout mobile_photo_layout;
	private LinearLayout mobile_camera_layout;

	public AlterPortraitDialog(Context context) {
		// getIdentifier resolves the style by name in the context's package and returns 0 when no
		// such resource exists there.
		super(context, context.getResources().getIdentifier("UpdateDialog", "style", context.getPackageName()));
		setCustomView();
	}

	public AlterPortraitDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, context.getResources().getIdentifier("UpdateDialog", "style", context.getPackageName()));
		setCancelable(cancelable);
		setOnCancelListener(cancelListener);
		setCustomView();
	}

	public AlterPortraitDialog(Context context, int theme) {
		// The theme argument is not passed on; the UpdateDialog style is used as in the other
		// constructors.
		super(context,context.getResources().getIdentifier("UpdateDialog", "style", context.getPackageName()));
		setCustomView();
	}

	/**
	 * 积极按钮未使用，此方法不执行任何操作
	 * 
	 * @param post
	 */
	public void setPositiveText(String post) {
	}

	/**
	 * 设置消极按钮文字
	 * 
	 * @param nega
	 */
	public void setNegativeText(String nega) {
		alter_protrait_cancle_tv.setText(nega);
	}
	public void setDialogTitleText(String nega) {
		dialog_title_tv.setText(nega);
	}
	/**
	 * This overload takes a string resource id, which TextView.setText(int) resolves.
	 */
	public void setDialogTitleText(int nega) {
		dialog_title_tv.setText(nega);
	}
	/**
	 * 设置自定义界面
	 */
	private void setCustomView() {
		// Inflating with a null parent means root layout parameters that need a parent are not
		// applied before the view is handed to the dialog.
		View mView = LayoutInflater.from(getContext())
				.inflate(getContext().getResources().getIdentifier("hz_alter_portrait_dialog", "layout", getContext().getPackageName()), null);
		alter_protrait_cancle_tv = mView.findViewById(getContext().getResources().getIdentifier("alter_protrait_cancle_tv", "id", getContext().getPackageName()));
		dialog_title_tv = mView.findViewById(getContext().getResources().getIdentifier("dialog_title_tv", "id", getContext().getPackageName()));
		protrait_cancle_layout = mView.findViewById(getContext().getResources().getIdentifier("protrait_cancle_layout", "id", getContext().getPackageName()));
		mobile_photo_layout = mView.findViewById(getContext().getResources().getIdentifier("mobile_photo_layout", "id", getContext().getPackageName()));

		// The border background goes on the inflated root view, not on the dialog window.
		mView.setBackgroundResource(getContext().getResources().getIdentifier("hz_bg_d_rect_border", "drawable", getContext().getPackageName()));
		super.setContentView(mView);
	}

	public void setCanceledOnTouchOutside(boolean cancel) {
		super.setCanceledOnTouchOutside(cancel);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}

	// 相机入口未使用，此方法不执行任何操作
	public void setOnOpenCameraListener(View.OnClickListener listener){
	}
	public void setOnOpenPhotoListener(View.OnClickListener listener){
		// Setting a listener replaces any earlier one on the photo row.
		mobile_photo_layout.setOnClickListener(listener);
	}
	public void setOnNegativeListener(View.OnClickListener listener) {
		// The whole cancel row takes the click, not only its text view.
		protrait_cancle_layout.setOnClickListener(listener);
	}

}
