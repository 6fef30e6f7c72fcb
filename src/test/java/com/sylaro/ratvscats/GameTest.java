package com.sylaro.ratvscats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

import com.vimap.adservice.VimapAdService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Each job of the game, through MainActivity launched as the app is. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

	private static final int HOME_BACKGROUND = 0xFFFFF3C4, PLAY_BUTTON = 0xFF2E8B3A;

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private Av av;
	private final Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);

	@Before
	public void clearStatics() {
		// Av and its pages keep their state in statics, which outlive one test.
		MainActivity.gameLevel = 0;
		Av.bfirstblock = Av.bsecondblock = Av.bthirdblock = Av.bforthblock = false;
		Av.bupdatescore = Av.bupdatereset = false;
		Replay.bak = false;
		Replay.counter12 = Replay.internalcounter = 0;
	}

	private void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		av = (Av) ((RelativeLayout) activity.findViewById(R.id.rl)).getChildAt(0);
	}

	private void frame() {
		av.draw(new Canvas(frame));
	}

	@Test
	public void launchShowsHomeWithStoredBestScoreAndAds() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
				.putString("currentLevel", "7").commit();
		launch();
		assertEquals(7, MainActivity.gameLevel);
		assertSame(activity, Av.ctx);
		VimapAdService ad = ReflectionHelpers.getField(activity, "vimapad");
		assertEquals(10003, (int) ReflectionHelpers.getField(ad, "cid"));
		assertEquals(893, (int) ReflectionHelpers.getField(ad, "appId"));
		assertTrue(ReflectionHelpers.<Boolean>getField(ad, "top") && ReflectionHelpers.<Boolean>getField(ad, "bottom"));
		assertEquals("https://play.google.com/store/apps/details?id=com.sylaro.ratvscats", DefaultData.RateUrl);
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Publisher", DefaultData.defaultUrl);
		frame();
		assertEquals(1, Av.flag);
		assertEquals(HOME_BACKGROUND, frame.getPixel(5, 5));
		assertEquals(PLAY_BUTTON, frame.getPixel(160, 200));
	}
}
