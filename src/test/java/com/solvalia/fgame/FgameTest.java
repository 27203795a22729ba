/*
 * Launches fgame the way the launcher does, through the package's launch intent. It checks the
 * keep-screen-on window flag, presses back, and then runs the activity through pause, stop and
 * destroy. Finally it compares, in order, every message logged under the analytics tag.
 */
package com.solvalia.fgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FgameTest {

	@Test
	public void launchKeepsScreenOnAndAnalyticsFollowsTheApp() {
		Application app = RuntimeEnvironment.getApplication();
		// The launch intent is resolved from the manifest's launcher entry, so the next line
		// checks that fgame is that entry.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(fgame.class.getName(), launch.getComponent().getClassName());

		ActivityController<fgame> controller = Robolectric.buildActivity(fgame.class, launch).setup();
		fgame activity = controller.get();
		// Only the keep-screen-on bit is tested; other window flags may be set.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A back key down followed by up makes the activity run onBackPressed, which is expected
		// to report the back-press event.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		controller.pause().stop().destroy();

		List<String> reported = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingDataGA")) {
			reported.add(item.msg);
		}
		// The expected order is init once, then resume, the back event, pause and kill on destroy,
		// each exactly once.
		assertEquals(Arrays.asList("init appId=YOUR_TALKINGDATA_APP_ID channel=UC", "onResume com.solvalia.fgame.fgame",
				"onEvent onBackPress", "onPause com.solvalia.fgame.fgame", "onKill"), reported);
	}
}
