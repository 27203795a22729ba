// Stand-in for the engine's Lua bridge: the engine and its Lua scripts are not rebuilt;
// each call is logged as the script would receive it.
package com.solvalia.ext;

import android.util.Log;

public class F_JniExt {
	public static void callLuaGobalFunction(String function, int code, String value) {
		Log.i("F_JniExt", function + "(" + code + ", " + value + ")");
	}
}
