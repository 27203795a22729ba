/*
 * Picks a cache directory: external when requested and mounted, otherwise internal.
 */
package com.solvalia.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class MobileUtil {

	/**
	 * 缓存目录：优先使用已挂载的扩展存储，否则使用内部存储
	 */
	public static File getCacheDirectory(Context context, boolean preferExternal) {
		File cacheDir = null;
		// getExternalCacheDir can still return null, so the internal cache remains the fallback.
		if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			cacheDir = context.getExternalCacheDir();
		}
		if (cacheDir == null) {
			cacheDir = context.getCacheDir();
		}
		return cacheDir;
	}
}
