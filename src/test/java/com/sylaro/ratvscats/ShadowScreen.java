package com.sylaro.ratvscats;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's screen for Av: Robolectric's holder hands out no canvas, so this one locks a Canvas
 * over one screen-sized Bitmap, paced like a 60 Hz display, and counts the frames posted.
 */
@Implements(SurfaceView.class)
public class ShadowScreen extends ShadowSurfaceView {

	private final Screen screen = new Screen();

	@Implementation
	protected SurfaceHolder getHolder() {
		return screen;
	}

	public static class Screen extends FakeSurfaceHolder {
		public Bitmap frame;
		private int posted;
		private long last;

		@Override
		public Canvas lockCanvas() {
			long pause = last + 16 - System.currentTimeMillis();
			if (pause > 0)
			{	try { Thread.sleep(pause); } catch (InterruptedException e) { }	}
			if (frame == null)
			{
				DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
				frame = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
			}
			return new Canvas(frame);
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			last = System.currentTimeMillis();
			posted++;
			notifyAll();
		}

		public synchronized int posted() {
			return posted;
		}

		/** Waits until n more frames are posted, or gives up after ten seconds. */
		public synchronized boolean await(int n) throws InterruptedException {
			int goal = posted + n;
			long end = System.currentTimeMillis() + 10000;
			while (posted < goal && System.currentTimeMillis() < end)
			{	wait(100);	}
			return posted >= goal;
		}

		public void created() {
			for (SurfaceHolder.Callback c : getCallbacks())
			{	c.surfaceCreated(this);	}
		}

		public void destroyed() {
			for (SurfaceHolder.Callback c : getCallbacks())
			{	c.surfaceDestroyed(this);	}
		}
	}
}
