/*
 * Forwards lifecycle calls to TalkingDataGA; init must run first because onResume and onPause pass
 * the activity it stores, and onDestory clears that activity.
 */
package com.solvalia.ext;

import android.app.Activity;

import com.tendcloud.tenddata.TalkingDataGA;

/**
 * FileName: F_TalkData 功能: TalkingData 统计
 */
public class F_TalkData {
	private static Activity m_activity;

	public static void init(Activity activity, String appId, String channelId) {
		m_activity = activity;
		TalkingDataGA.init(activity, appId, channelId);
	}

	public static void onResume() {
		TalkingDataGA.onResume(m_activity);
	}

	public static void onPause() {
		TalkingDataGA.onPause(m_activity);
	}

	public static void onBackPress() {
		// Back presses are reported as a plain named event.
		TalkingDataGA.onEvent("onBackPress");
	}

	public static void onDestory() {
		TalkingDataGA.onKill();
		m_activity = null;
	}
}
