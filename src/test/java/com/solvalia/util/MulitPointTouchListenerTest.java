/*
 * Feeds synthetic touch events to MulitPointTouchListener on a 300x300 ImageView holding a 100x100
 * bitmap, and reads the image matrix after each event. One finger moves the matrix by the finger's
 * offset. Two fingers scale it by the change in their distance, but only when zoom is enabled.
 */
package com.solvalia.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MulitPointTouchListenerTest {
	private final ImageView image = new ImageView(RuntimeEnvironment.getApplication());
	/**
	 * Matrix values: index 0 is the x scale, 2 is the x translation and 5 is the y translation.
	 */
	private final float[] values = new float[9];

	{
		image.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		// Laying out the view gives it a 300x300 size before any touch.
		image.layout(0, 0, 300, 300);
	}

	/**
	 * xy holds x,y pairs, one per pointer, and pointer ids run from 0 upward.
	 */
	private void touch(MulitPointTouchListener listener, int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		listener.onTouch(image, MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		// The matrix is read after every event, so values reflect the latest one.
		image.getImageMatrix().getValues(values);
	}

	private float pinch(boolean canZoom) {
		MulitPointTouchListener listener = new MulitPointTouchListener(image);
		listener.setCanZoom(canZoom);
		touch(listener, MotionEvent.ACTION_DOWN, 100, 100);
		float before = values[0];
		// The second finger goes down at pointer index 1, 100 px from the first.
		touch(listener, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
		// The fingers spread from 100 px apart to 200 px apart (50 to 250), so an allowed zoom
		// doubles the scale.
		touch(listener, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
		return values[0] / before;
	}

	@Test
	public void oneFingerDragsThePicture() {
		MulitPointTouchListener listener = new MulitPointTouchListener(image);
		touch(listener, MotionEvent.ACTION_DOWN, 10, 20);
		touch(listener, MotionEvent.ACTION_MOVE, 40, 60);
		assertEquals(30f, values[2], 0.01f);
		// Dragging from (10,20) to (40,60) moves the image by 30 and 40.
		assertEquals(40f, values[5], 0.01f);
	}

	@Test
	public void twoFingersZoomOnlyWhenAllowed() {
		assertEquals(2f, pinch(true), 0.01f);
		// With zoom disabled, the same pinch leaves the scale at its starting value.
		assertEquals(1f, pinch(false), 0.01f);
	}
}
