/*
 * A dialog whose style LoadingDialog and layout hz_loading_dialog are looked up by name at
 * runtime, so both must exist in the app package.
 */
package com.solvalia.ext;

import android.app.Dialog;
import android.content.Context;

/**
 * 加载中Dialog
 */
public class LoadiingDialog extends Dialog {

	public LoadiingDialog(Context context) {
		super(context, context.getResources().getIdentifier("LoadingDialog", "style", context.getPackageName()));
		setContentView(context.getResources().getIdentifier("hz_loading_dialog", "layout", context.getPackageName()));
	}
}
