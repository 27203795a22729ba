/*
 * Drives CameraActivity with the camera shadow and a faked preview surface. The first test follows
 * the whole path: F_PhotoExt.takeHeadImage starts the camera under request 999 with needCut. It
 * then switches cameras, takes and cancels pictures, confirms one, and feeds the result back to
 * the game, which uploads the saved file. Two smaller tests cover saving a cropped photo when no
 * mounted storage state is set, and rotating a photo by zero degrees.
 */
package com.solvalia.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.solvalia.ext.F_PhotoExt;
import com.solvalia.fgame.fgame;
import com.solvalia.http.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
	private CameraActivity camera;

	private View view(String idName) {
		// Ids are looked up by name through the activity's own findIDByName.
		return camera.findViewById(camera.findIDByName(idName));
	}

	private static void addCamera(int id, int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		// The shadow camera lists only the cameras registered this way, each with its facing.
		ShadowCamera.addCameraInfo(id, info);
	}

	private void open(Intent intent) {
		camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
		SurfaceView surface = (SurfaceView) view("surfaceView");
		// The fake surface holder never calls its callbacks by itself, so the test sends
		// surfaceCreated and surfaceChanged at 320x470, as when a real surface appears.
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(surface.getHolder());
			callback.surfaceChanged(surface.getHolder(), PixelFormat.RGBA_8888, 320, 470);
		}
	}

	@Test
	public void pictureTakenWithTheCameraIsUploaded() throws Exception {
		addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
		// Back camera as id 0 and front camera as id 1, so the switch below should open id 1.
		addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
		// Storage is reported as mounted so that the photo can be saved there.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TestServer server = new TestServer();
		fgame game = Robolectric.buildActivity(fgame.class).setup().get();

		F_PhotoExt.takeHeadImage("u2", "s2", server.url());
		IntentForResult start = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(999, start.requestCode);
		assertEquals(CameraActivity.class.getName(), start.intent.getComponent().getClassName());
		// The camera is asked to crop through the needCut extra.
		assertTrue(start.intent.getBooleanExtra("needCut", false));

		open(start.intent);
		assertEquals(View.VISIBLE, view("changebtn").getVisibility());
		view("changebtn").performClick();
		// After the switch, the most recently opened camera is the front one, id 1.
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());

		view("takepicture").performClick();
		assertEquals(View.VISIBLE, view("confirmbtn").getVisibility());
		// After a shot, the confirm button and the camera_layout are visible.
		assertEquals(View.VISIBLE, view("camera_layout").getVisibility());
		view("cancelbtn").performClick();
		assertEquals(View.GONE, view("confirmbtn").getVisibility());
		// Cancel hides confirm and shows the preview surface again.
		assertEquals(View.VISIBLE, view("surfaceView").getVisibility());

		// The hardware camera key takes a picture just as the button does.
		camera.onKeyDown(KeyEvent.KEYCODE_CAMERA, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA));
		assertEquals(View.VISIBLE, view("confirmbtn").getVisibility());
		view("cancelbtn").performClick();
		// Cancel only returns to the preview; it does not finish the activity.
		assertFalse(camera.isFinishing());
		assertEquals(View.VISIBLE, view("surfaceView").getVisibility());

		view("takepicture").performClick();
		view("confirmbtn").performClick();
		assertTrue(camera.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
		Intent result = shadowOf(camera).getResultIntent();
		// The result carries a "path" extra naming a non-empty saved file.
		assertTrue(new File(result.getStringExtra("path")).length() > 0);

		// The result is delivered with the starting intent, so the game sees request 999 and
		// starts the upload.
		shadowOf(game).receiveResult(start.intent, Activity.RESULT_OK, result);
		TestServer.await(() -> !ShadowLog.getLogsForTag("F_JniExt").isEmpty());
		assertTrue(server.bodies.get(0).contains("name=\"uid\"\r\n\r\nu2\r\n"));
		// The multipart filename is the saved file's name.
		assertTrue(server.bodies.get(0).contains("filename=\"" + new File(result.getStringExtra("path")).getName() + "\""));
		server.stop();
	}

	@Test
	public void croppedPhotoIsSavedWithoutExternalStorage() {
		// No mounted storage state is set here, unlike the first test, and a file must still be
		// produced.
		open(new Intent().putExtra("needCut", true));
		view("takepicture").performClick();
		view("confirmbtn").performClick();
		assertTrue(new File(shadowOf(camera).getResultIntent().getStringExtra("path")).length() > 0);
	}

	@Test
	public void photoRotatedByNoAngleStaysUsable() throws Exception {
		open(new Intent());
		File photo = new File(camera.getCacheDir(), "photo.jpg");
		// An empty file is passed, yet rotating by 0 must still return a bitmap that is not
		// recycled.
		new FileOutputStream(photo).close();
		assertFalse(camera.rotaingImageView(0, photo.getPath()).isRecycled());
	}
}
