/*
 * Runs the real game loop on the shadow screen and plays a script of steps from the "steps" system
 * property, by default waiting 30 frames and saving a screenshot named home. Each comma-separated
 * step is split into words and chosen by its first word; after each, the URIs of any activities
 * started are printed. The surface and activity are torn down at the end.
 */
package com.sylaro.ratvscats;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as a phone would, with Robolectric as the host: mvn -q test -Dtest=Play
 * -Dsteps="wait 30, shot home, tap 160 235, ...". Steps: tap X Y, back, pause, wait N, shot NAME.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowScreen.class)
public class Play {

	@Test
	public void play() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		Av av = (Av) ((RelativeLayout) activity.findViewById(R.id.rl)).getChildAt(0);
		ShadowScreen.Screen screen = (ShadowScreen.Screen) av.getHolder();
		screen.created();
		for (String step : System.getProperty("steps", "wait 30, shot home").split(","))
		{
			String[] w = step.trim().split("\\s+");
			if (w[0].equals("tap"))
			{
				tap(av, MotionEvent.ACTION_DOWN, w);
				tap(av, MotionEvent.ACTION_UP, w);
			}
			else if (w[0].equals("back"))
			{
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			}
			else if (w[0].equals("pause"))
			{
				// The surface is destroyed and created again around the lifecycle calls, so the
				// game sees the pause as a phone would show it.
				controller.pause();
				screen.destroyed();
				controller.resume();
				screen.created();
			}
			else if (w[0].equals("wait"))
			{	screen.await(Integer.parseInt(w[1]));	}
			else if (w[0].equals("shot"))
			{
				// Screenshots go into the target directory as NAME.png.
				File file = new File("target", w[1] + ".png");
				// GameThread draws while holding its holder's lock, so holding the screen's lock
				// keeps the bitmap from changing mid-compress.
				synchronized (screen)
				{
					try (FileOutputStream out = new FileOutputStream(file))
					{	screen.frame.compress(Bitmap.CompressFormat.PNG, 100, out);	}
				}
				System.out.println("screenshot: " + file.getAbsolutePath());
			}
			else
			{	throw new IllegalArgumentException("unknown step: " + step);	}
			// Drains every started intent so each is printed once.
			for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity())
			{	System.out.println("opens: " + i.getData());	}
		}
		screen.destroyed();
		controller.pause().stop().destroy();
	}

	private static void tap(Av av, int action, String[] w) {
		long now = SystemClock.uptimeMillis();
		// Words 1 and 2 are the touch's x and y.
		MotionEvent e = MotionEvent.obtain(now, now, action, Float.parseFloat(w[1]), Float.parseFloat(w[2]), 0);
		av.onTouchEvent(e);
		e.recycle();
	}
}
