// Stand-in for the game engine's activity: the engine (its native libraries, renderer and Lua
// scripts) is not part of this project and is not rebuilt. It only lets the project's code run.
package com.solvalia.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Fs_Activity extends Activity {
	private static Activity sContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		// 引擎的画面在此处，替身只放一个空视图
		setContentView(new FrameLayout(this));
	}

	public static Context getContext() {
		return sContext;
	}

	@Override
	public void onBackPressed() {
		onBackKeyDown();
	}

	// 引擎的返回键回调，由子类覆盖
	public void onBackKeyDown() {
	}
}
