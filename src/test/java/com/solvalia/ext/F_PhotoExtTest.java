/*
 * Tests the head-image change that F_PhotoExt.modifyHeadImage opens as a dialog. Each test builds
 * a fresh fgame activity and a loopback TestServer, and tearDown stops the server. Choosing the
 * album starts a picker under request 112. The picked picture is then posted as multipart with uid
 * and sid, and the server's answer reaches the script call logged under the F_JniExt tag. Other
 * tests cover cancel, an unreachable server and a missing network.
 */
package com.solvalia.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.solvalia.fgame.fgame;
import com.solvalia.http.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class F_PhotoExtTest {
	private fgame activity;
	private TestServer server;

	@Before
	public void setUp() throws Exception {
		// setup() runs the activity through create, start and resume, so it is on screen before
		// any dialog is opened.
		activity = Robolectric.buildActivity(fgame.class).setup().get();
		server = new TestServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private Dialog openDialog(String url) {
		// Fixed ids u1 and s1 are later looked for in the multipart body.
		F_PhotoExt.modifyHeadImage("u1", "s1", url);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private void click(Dialog dialog, String idName) {
		// View ids are resolved by name through the app's resources, and performClick runs the
		// listener as a tap would.
		dialog.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName())).performClick();
	}

	/** Picks a PNG made here from the album, as the picker answers request 112: its address, with extras but no inline bitmap. */
	private void pickPicture(String url) throws Exception {
		Dialog dialog = openDialog(url);
		click(dialog, "mobile_photo_layout");
		// Choosing the album dismisses the choice dialog before the picker starts.
		assertFalse(dialog.isShowing());
		IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		assertEquals(112, picker.requestCode);

		File png = new File(activity.getCacheDir(), "album.png");
		FileOutputStream out = new FileOutputStream(png);
		// A real 4x4 PNG is written so that the picked address points to a decodable image.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// The result is delivered with the picker's own intent, so the activity sees request code
		// 112 and RESULT_OK.
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)).putExtra("orientation", 0));
	}

	@Test
	public void albumPictureIsUploadedAndTheAnswerReachesTheScript() throws Exception {
		pickPicture(server.url());
		// The upload finishes off the main thread, so the test polls until the script callback has
		// been logged.
		TestServer.await(() -> !ShadowLog.getLogsForTag("F_JniExt").isEmpty());
		// A final idle runs anything still posted to the main looper before the loading dialog is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		// Index 0 is the choice dialog, and index 1 is the loading dialog shown during the upload.
		Dialog loading = ShadowDialog.getShownDialogs().get(1);
		assertTrue(loading instanceof LoadiingDialog);
		assertFalse(loading.isShowing());

		String body = server.bodies.get(0);
		assertTrue(body.contains("name=\"uid\"\r\n\r\nu1\r\n"));
		assertTrue(body.contains("name=\"sid\"\r\n\r\ns1\r\n"));
		File[] saved = new File(Environment.getExternalStorageDirectory(), "solvalia/cam").listFiles();
		// ISO_8859_1 maps each byte to one char, as the server does, so the saved PNG's bytes can
		// be matched inside the body.
		String png = new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(body.contains("filename=\"" + saved[0].getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n" + png + "\r\n"));
		// The script gets code 0 and the server's answer, whose number equals the body length in
		// bytes.
		assertEquals("Fs_GameExt_ModifyHeadImageCallBack(0, received " + body.length() + " bytes)",
				ShadowLog.getLogsForTag("F_JniExt").get(0).msg);
	}

	@Test
	public void cancelClosesTheDialogAndStartsNothing() {
		Dialog dialog = openDialog(server.url());
		click(dialog, "protrait_cancle_layout");
		assertFalse(dialog.isShowing());
		// Cancel starts no activity, so no picker is pending.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}

	@Test
	public void failedUploadIsToasted() throws Exception {
		String url = server.url();
		// The port is closed before the pick, so the upload fails to connect.
		server.stop();
		pickPicture(url);
		TestServer.await(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
		// A failed upload never calls the script.
		assertTrue(ShadowLog.getLogsForTag("F_JniExt").isEmpty());
	}

	@Test
	public void withoutNetworkNothingIsSent() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is the case in which the connectivity check returns false.
		shadowOf(manager).setActiveNetworkInfo(null);
		pickPicture(server.url());
		// This is asserted without waiting, so the no-network toast comes from the result delivery
		// itself, and nothing reaches the server.
		assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
		assertTrue(server.bodies.isEmpty());
	}
}
