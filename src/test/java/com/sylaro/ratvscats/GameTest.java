/*
 * Exercises the game end to end under Robolectric. launch builds and starts MainActivity and takes
 * the first child of the rl layout as av, tap feeds it a down and an up event, and frame draws one
 * pass of it onto a shared 320 by 470 bitmap with no game thread running. Tests then read back
 * static state (mostly Av.flag, Av.score, Av.speed and the PlayPage positions) along with drawn
 * pixels, stored preferences and started intents. Because that state is static, clearStatics
 * resets it before each test, and launch must run before any tap or frame.
 */
package com.sylaro.ratvscats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import com.vimap.adservice.VimapAdService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Each job of the game, through MainActivity launched as the app is. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

	/**
	 * Expected ARGB colours on the home screen: one at a corner pixel, one inside the play button.
	 */
	private static final int HOME_BACKGROUND = 0xFFFFF3C4, PLAY_BUTTON = 0xFF2E8B3A;

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private Av av;
	/**
	 * Reused by every frame() call, so each draw paints over the last one and pixel checks read
	 * whatever the latest frame left.
	 */
	private final Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);

	@Before
	public void clearStatics() {
		// Av and its pages keep their state in statics, which outlive one test.
		MainActivity.bestScore = 0;
		Av.bfirstblock = Av.bsecondblock = Av.bthirdblock = Av.bforthblock = false;
		Av.bupdatescore = Av.bupdatereset = false;
		Replay.btouchlock = false;
		Replay.tenscounter = Replay.internalcounter = 0;
		// Nulling the URLs lets the launch test prove that starting MainActivity sets them.
		DefaultData.RateUrl = DefaultData.defaultUrl = null;
	}

	private void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// The view is found by position, so it must stay the layout's first child for every test
		// to reach it.
		av = (Av) ((RelativeLayout) activity.findViewById(R.id.rl)).getChildAt(0);
	}

	private void frame() {
		av.draw(new Canvas(frame));
	}

	private void frames(int n) {
		for (int i = 0; i < n; i++)
		{	frame();	}
	}

	private void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Both events share one timestamp, giving an instant press and release at one point; each
		// is recycled to the MotionEvent pool after use.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
		{
			MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
			av.onTouchEvent(e);
			e.recycle();
		}
	}

	private void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private String opened() {
		// Takes and consumes the next intent the activity started, expects a VIEW action and
		// returns its data URI.
		Intent i = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		return i.getData().toString();
	}

	private String stored() {
		// Activity.getPreferences uses a file named after the activity's class, the same
		// "MainActivity" file the launch test writes to directly.
		return activity.getPreferences(0).getString("currentLevel", null);
	}

	/**
	 * Every falling pair in the round, back above the screen: a rat over the left cat's first lane,
	 * a dog over the right cat's first lane.
	 */
	private void ratAndDog() {
		// Every pair, active or not, gets the start height -F.hf(100), which the round test's fall
		// count is derived from.
		for (droppingobject1 o : ReflectionHelpers.<droppingobject1[]>getField(av, "odroppingobject1"))
		{	o.index1 = 1; o.place1 = 5; o.top1 = -F.hf(100);	}
		for (droppingobject2 o : ReflectionHelpers.<droppingobject2[]>getField(av, "odroppingobject2"))
		{	o.index2 = 2; o.place2 = 7; o.top2 = -F.hf(100);	}
	}

	@Test
	public void launchShowsHomeWithStoredBestScoreAndAds() {
		// The best score is written before launch, so the 7 read at startup can only come from
		// preferences.
		RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
				.putString("currentLevel", "7").commit();
		launch();
		assertEquals(7, MainActivity.bestScore);
		assertSame(activity, Av.ctx);
		// Reads by reflection the ids and flags MainActivity passed to addView.
		VimapAdService ad = ReflectionHelpers.getField(activity, "vimapad");
		assertEquals(10003, (int) ReflectionHelpers.getField(ad, "cid"));
		assertEquals(893, (int) ReflectionHelpers.getField(ad, "appId"));
		assertTrue(ReflectionHelpers.<Boolean>getField(ad, "top") && ReflectionHelpers.<Boolean>getField(ad, "bottom")
				&& ReflectionHelpers.<Boolean>getField(ad, "running"));
		assertEquals("https://play.google.com/store/apps/details?id=com.sylaro.ratvscats", DefaultData.RateUrl);
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Publisher", DefaultData.defaultUrl);
		frame();
		assertEquals(1, Av.flag);
		assertEquals(HOME_BACKGROUND, frame.getPixel(5, 5));
		assertEquals(PLAY_BUTTON, frame.getPixel(160, 200));
	}

	@Test
	public void homeButtonsStartRoundHelpAboutAndMoreApps() {
		launch();
		Av.score = 5;
		tap(160, 235);
		assertEquals(2, Av.flag);
		assertEquals(0, Av.score);
		assertTrue(Av.bfirstblock && Av.bforthblock && Av.bupdatescore && Av.bupdatereset);
		Av.flag = 1;
		tap(255, 383);
		assertEquals(6, Av.flag);
		Av.flag = 1;
		tap(130, 383); // the left part of the About icon
		assertEquals(5, Av.flag);
		Av.flag = 1;
		tap(65, 383);
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Publisher", opened());
	}

	@Test
	public void roundSteersCatsScoresSpeedsUpAndEndsOnMiss() {
		launch();
		tap(160, 235);
		// Taps at x 120 and 200 send the cats to their inner lanes; after 15 frames they rest at
		// F.wf(90) and F.wf(170).
		tap(120, 200);
		tap(200, 200);
		frames(15);
		assertEquals(F.wf(90), PlayPage.x1, 0);
		assertEquals(F.wf(170), PlayPage.x2, 0);
		tap(40, 200);
		tap(280, 200);
		frames(15);
		assertEquals(F.wf(10), PlayPage.x1, 0);
		assertEquals(F.wf(250), PlayPage.x2, 0);

		// the rat is caught and the dog dodged once they have fallen from above the screen to the
		// cats' row
		ratAndDog();
		int fall = 0;
		// Capped at 200 frames so a pair that never scores cannot hang the test.
		for (; Av.score == 0 && fall < 200; fall++)
		{	frame();	}
		// The caught rat and the dodged dog each add one.
		assertEquals(2, Av.score);
		// Distance from the start height -F.hf(100) to the cats' row at screenH - F.hf(120),
		// divided by the per-frame speed and rounded up; a 460-unit fall at speed 4.6 takes 100
		// frames.
		assertEquals((int) Math.ceil((Av.screenH - F.hf(120) + F.hf(100)) / Av.speed), fall);
		assertEquals(2, Av.flag);

		float slow = Av.speed;
		// One frame after the score is set, the speed follows it, reaching screenH / 50 at 40.
		Av.score = 13;
		frame();
		assertTrue(Av.speed > slow);
		Av.score = 40;
		frame();
		assertEquals(Av.screenH / 50, Av.speed, 0);

		// the left cat leaves the rat's lane: the rat is missed
		ratAndDog();
		// Moving the left cat back to its second lane leaves place 5 uncovered, so the rat falls
		// past: flag 3, score kept, speed back to screenH / 100.
		tap(120, 200);
		for (int i = 0; i < 200 && Av.flag == 2; i++)
		{	frame();	}
		assertEquals(3, Av.flag);
		assertEquals(40, Av.score);
		assertEquals(Av.screenH / 100, Av.speed, 0);
	}

	@Test
	public void replayIgnoresEarlyTapsThenRetriesOrGoesHomeStoringBest() {
		launch();
		Av.flag = 3;
		Av.score = 4;
		Replay.btouchlock = true; // as the steering tap that ended the round leaves it
		// With the lock set, the retry tap is ignored until a twentieth frame has been drawn.
		frames(19);
		tap(220, 235);
		assertEquals(3, Av.flag);
		frame();
		tap(220, 235);
		assertEquals(2, Av.flag);
		assertEquals(0, Av.score);
		// Retrying stores the finished round's score as a string under "currentLevel".
		assertEquals("4", stored());

		Av.flag = 3;
		Av.score = 9;
		// Tapping x 110 goes home instead, keeping the score and raising the best score to it.
		tap(110, 235);
		assertEquals(1, Av.flag);
		assertEquals(9, Av.score);
		assertEquals(9, MainActivity.bestScore);
		assertEquals("9", stored());
	}

	@Test
	public void bestScoreSurvivesRelaunchAndNeverShrinks() {
		launch();
		Av.flag = 3;
		Av.score = 12;
		tap(110, 235);
		// Destroying and relaunching shows the best score is reloaded from preferences.
		controller.pause().stop().destroy();
		MainActivity.bestScore = 0; // a new process starts with fresh statics
		launch();
		assertEquals(12, MainActivity.bestScore);
		Av.flag = 3;
		Av.score = 5;
		tap(110, 235);
		assertEquals(12, MainActivity.bestScore);
		assertEquals("12", stored());
	}

	@Test
	public void backOpensExitDialogOnHomeGoesHomeFromHelpAndAboutAndWaitsInRound() {
		launch();
		// Back on home opens the exit dialog (flag 7); from help (6) or about (5) it returns home;
		// during a round (2) it changes nothing.
		back();
		assertEquals(7, Av.flag);
		Av.flag = 6;
		back();
		assertEquals(1, Av.flag);
		Av.flag = 5;
		back();
		assertEquals(1, Av.flag);
		Av.flag = 2;
		back();
		assertEquals(2, Av.flag);
	}

	@Test
	public void exitDialogCancelsRatesAndExits() {
		launch();
		Av.flag = 7;
		frame();
		// Taps along the dialog's row at y 330: x 256 cancels back home, x 160 opens the rate
		// link, x 55 exits.
		tap(256, 330);
		assertEquals(1, Av.flag);
		Av.flag = 7;
		tap(160, 330);
		assertEquals("https://play.google.com/store/apps/details?id=com.sylaro.ratvscats", opened());

		int[] status = {-1};
		SecurityManager old = System.getSecurityManager();
		// Permits everything but exit, which records the status and throws so the test JVM keeps
		// running; the old manager is restored even if the tap throws.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit trapped");
			}
		});
		try
		{	tap(55, 330);	}
		finally
		{	System.setSecurityManager(old);	}
		assertEquals(0, status[0]);
	}

	@Test
	public void pauseInRoundStoresBestAndCentreTapResumesWithScore() {
		launch();
		tap(160, 235);
		Av.score = 3;
		// Pausing mid-round sets flag 8 and stores the score; a frame after resume keeps the
		// pause, and only a centre tap resumes with score and update flags intact.
		controller.pause();
		assertEquals(8, Av.flag);
		assertEquals("3", stored());
		controller.resume();
		frame();
		assertEquals(8, Av.flag);
		tap(160, 235);
		assertEquals(2, Av.flag);
		assertEquals(3, Av.score);
		assertTrue(Av.bupdatescore && Av.bupdatereset);
	}

	/** Records the texts a screen draws, by line. */
	private static class Texts extends Canvas {
		/**
		 * Keyed by baseline y in a sorted map, so all() returns lines top to bottom and texts
		 * drawn on one baseline join into one line.
		 */
		final TreeMap<Float, StringBuilder> lines = new TreeMap<>();
		float right;

		Texts(Bitmap b) {
			super(b);
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			lines.computeIfAbsent(y, k -> new StringBuilder()).append(text);
			// Farthest right edge of any drawn text, measured with the paint that drew it.
			right = Math.max(right, x + paint.measureText(text));
		}

		List<String> all() {
			List<String> l = new ArrayList<>();
			for (StringBuilder b : lines.values())
			{	l.add(b.toString());	}
			return l;
		}
	}

	@Test
	public void helpAndAboutDrawTheirStrings() {
		launch();
		Av.flag = 6;
		Texts help = new Texts(frame);
		av.draw(help);
		List<String> lines = help.all();
		assertEquals(activity.getString(R.string.helptitle), lines.remove(0));
		List<String> expected = new ArrayList<>();
		// Help lines are separated by "$" plus one more character; each drawn line is expected
		// with a space before every character, so "Go" is drawn as " G o".
		for (String line : activity.getString(R.string.help).split("\\$."))
		{	expected.add(line.replaceAll(".", " $0"));	}
		assertEquals(expected, lines);
		assertTrue(help.right < F.wf(310));

		Av.flag = 5;
		Texts about = new Texts(frame);
		av.draw(about);
		assertTrue(about.all().contains(activity.getString(R.string.about)));
		assertTrue(about.all().contains(activity.getString(R.string.app_name)));
	}

	@Test
	@Config(shadows = ShadowScreen.class)
	public void surfaceRunsGameLoopUntilDestroyed() throws InterruptedException {
		launch();
		ShadowScreen.Screen screen = (ShadowScreen.Screen) av.getHolder();
		// Firing surfaceCreated starts the loop; three posted frames prove it draws through the
		// shadow holder.
		screen.created();
		assertTrue(screen.await(3));
		Thread loop = ReflectionHelpers.getField(av, "othread");
		// Once surfaceDestroyed returns the loop thread must be dead, and no frame may be posted
		// in the next 50 ms.
		screen.destroyed();
		assertFalse(loop.isAlive());
		int posted = screen.posted();
		Thread.sleep(50);
		assertEquals(posted, screen.posted());
		assertEquals(HOME_BACKGROUND, screen.frame.getPixel(5, 5));
	}

	@Test
	public void eachFallingPairScoresOrEndsTheRoundByLane() {
		launch();
		// index 1 is a rat, 2 a dog; places 5 and 6 are the left cat's lanes (first and second
		// block), 7 and 8 the right cat's (third and forth block)
		int[][] cases = {
				// index, place, block, scores
				{1, 5, 1, 1}, {1, 5, 2, 0}, {1, 6, 2, 1}, {1, 6, 1, 0},
				{2, 5, 2, 1}, {2, 5, 1, 0}, {2, 6, 1, 1}, {2, 6, 2, 0},
				{1, 7, 3, 1}, {1, 7, 4, 0}, {1, 8, 4, 1}, {1, 8, 3, 0},
				{2, 7, 4, 1}, {2, 7, 3, 0}, {2, 8, 3, 1}, {2, 8, 4, 0}};
		// Each case sets one active pair a unit above the cats' row with one block set, so a
		// single frame decides it: score 1 with flag 2, or score 0 with flag 3.
		for (int[] c : cases)
		{
			Av.flag = 2;
			Av.score = 0;
			Av.bupdatescore = Av.bupdatereset = true;
			Av.bfirstblock = c[2] == 1;
			Av.bsecondblock = c[2] == 2;
			Av.bthirdblock = c[2] == 3;
			Av.bforthblock = c[2] == 4;
			droppingobject1[] a1 = ReflectionHelpers.getField(av, "odroppingobject1");
			droppingobject2[] a2 = ReflectionHelpers.getField(av, "odroppingobject2");
			for (int i = 0; i < a1.length; i++)
			{	a1[i].bactiveObject1 = a2[i].bactiveObject2 = i == 0;	}
			droppingobject1 o1 = a1[0];
			droppingobject2 o2 = a2[0];
			// Places below 7 are carried by the first object of the pair, the others by the
			// second; the unused side gets index 0.
			o1.index1 = c[1] < 7 ? c[0] : 0;
			o1.place1 = c[1];
			o2.index2 = c[1] < 7 ? 0 : c[0];
			o2.place2 = c[1];
			o1.top1 = o2.top2 = Av.screenH - F.hf(120) - 1;
			frame();
			String which = "index " + c[0] + " place " + c[1] + " block " + c[2];
			assertEquals(which, c[3], Av.score);
			assertEquals(which, c[3] == 1 ? 2 : 3, Av.flag);
		}
	}

	@Test
	public void catsStopAtTheirLanesBounds() {
		launch();
		PlayPage page = ReflectionHelpers.getField(av, "oplaypage");
		Av.bsecondblock = Av.bthirdblock = true;
		PlayPage.x1 = F.wf(200);
		PlayPage.x2 = F.wf(0);
		// One update pulls cats past their inner bounds back exactly onto F.wf(90) and F.wf(170).
		page.update();
		assertEquals(F.wf(90), PlayPage.x1, 0);
		assertEquals(F.wf(170), PlayPage.x2, 0);
		Av.bsecondblock = Av.bthirdblock = false;
		Av.bfirstblock = Av.bforthblock = true;
		for (int i = 0; i < 20; i++)
		{
			page.update();
			// Moving outward, neither cat passes its bound by a full step of speed1, and after 20
			// updates both rest exactly on it.
			assertTrue(PlayPage.x1 > F.wf(10) - PlayPage.speed1 && PlayPage.x2 < F.wf(250) + PlayPage.speed1);
		}
		assertEquals(F.wf(10), PlayPage.x1, 0);
		assertEquals(F.wf(250), PlayPage.x2, 0);
	}

	@Test
	public void circleHoldsOnlyPointsStrictlyInside() {
		// A point on the edge, 10 from (100, 100), does not count, while one just inside does.
		Circ c = new Circ(100, 100, 10);
		assertTrue(c.contains(109.9f, 100));
		assertFalse(c.contains(110, 100));
	}
}
