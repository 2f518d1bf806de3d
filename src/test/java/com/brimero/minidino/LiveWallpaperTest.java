/*
 * Drives the live wallpaper through its real service. startVisible creates the service, whose
 * onCreate loads the engine, resources and scene, then makes a wallpaper engine visible so the
 * stub Engine starts posting frames. runFrames advances the main looper's clock; since the stub
 * posts one frame every 33 ms, 1000 ms runs about 30 frames. touch hands MotionEvents to the
 * wallpaper engine, which records the action and the pixel position. The assertions then read the
 * app's static sprites, status and sound pool, which is why every test first resets those statics.
 */
package com.brimero.minidino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The wallpaper started from its service class, its frames run by the main looper. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
	// Layer 0 holds the 7 backgrounds, then the 5 ZZZ sprites, 2 sun beams and 7 x 5 hearts.
	private static final int FIRST_ZZZ = 7;
	/**
	 * 7 backgrounds plus 5 ZZZ sprites plus 2 sun beams gives 14, the index of the first heart.
	 */
	private static final int FIRST_HEART = 14;

	private ServiceController<LiveWallpaper> controller;
	/**
	 * Made by onCreateEngine, but its onCreate(SurfaceHolder) is never called here, so touches are
	 * delivered by calling onTouchEvent directly.
	 */
	private WallpaperService.Engine engine;

	/** The app's state is static and outlives a test; each test starts as a fresh process. */
	static void resetDino() {
		LiveWallpaper.mDinoStatus = 0;
		LiveWallpaper.mPunchDino = false;
		LiveWallpaper.mDStatus = new DinoStatus();
		DinoStatus.mGoingToSleepTimer = 0;
		DinoStatus.mDinoTouchReleased = true;
		// Null is the state before any touch, so a "move" or "up" left by an earlier test cannot
		// reach DinoStatus.
		BaseLiveWallpaperServiceA.mTouchStatus = null;
	}

	static SharedPreferences prefs() {
		// The same store the app reads. commit writes at once, so values saved before startVisible
		// are the ones onCreate loads.
		return RuntimeEnvironment.getApplication().getSharedPreferences(Settings.PREFS_NAME, Context.MODE_PRIVATE);
	}

	static SoundPool soundPool() throws Exception {
		// The pool is private in MySound, so it is read by reflection; Robolectric's shadow of it
		// records which sound resources were played.
		Field field = MySound.class.getDeclaredField("mSoundPool");
		field.setAccessible(true);
		return (SoundPool) field.get(LiveWallpaper.mMySound);
	}

	@Before
	public void setUp() {
		resetDino();
	}

	private void startVisible() {
		// create() runs onCreate, and visibility true calls onResume, which starts the engine; but
		// no frame runs until the looper's clock is advanced.
		controller = Robolectric.buildService(LiveWallpaper.class).create();
		engine = controller.get().onCreateEngine();
		engine.onVisibilityChanged(true);
	}

	private static void runFrames(long millis) {
		// The stub engine posts each frame 33 ms after the last, so for example 100 ms runs frames
		// at 33, 66 and 99 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private void touch(int action, float xFraction, float yFraction) {
		// Positions are given as fractions of the screen and scaled to pixels; for example 0.5 of
		// a 480-pixel width gives x 240.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, xFraction * LiveWallpaper.mRealScreenWidth,
				yFraction * LiveWallpaper.mRealScreenHeight, 0));
	}

	private static Entity layer0(int index) {
		return LiveWallpaper.mScene.getChild(LiveWallpaper.LAYER_BACKGROUND).getChild(index);
	}

	@Test
	public void startShowsTheSavedThemeAndRunsFramesOnlyWhileVisible() {
		// Saved before the service is created, so onCreate loads theme 2 instead of theme 6, which
		// the other tests expect when nothing is saved.
		prefs().edit().putInt("sCurTheme", 2).commit();
		startVisible();

		for (int theme = 0; theme < 7; theme++) {
			assertEquals(theme == 2, LiveWallpaper.mBody.sprite_Body[theme].isVisible());
			assertEquals(theme == 2, LiveWallpaper.mEyes.sprite_Eyes[theme].isVisible());
			assertEquals(theme == 2, LiveWallpaper.mBackground.sprite_BG[theme].isVisible());
		}
		assertEquals("1.0", LiveWallpaper.mAppVersion);

		float y = FireFlies.mFF[0].Y;
		runFrames(1000);
		assertNotEquals(y, FireFlies.mFF[0].Y, 0f);

		// Invisible calls onPause, which stops the engine and removes its pending frame, so the
		// firefly must not move at all (delta 0).
		engine.onVisibilityChanged(false);
		y = FireFlies.mFF[0].Y;
		runFrames(1000);
		assertEquals(y, FireFlies.mFF[0].Y, 0f);

		controller.destroy();
	}

	@Test
	public void touchDownOnTheDinoPunchesItOnceAndUpRestoresIt() throws Exception {
		startVisible();
		// A few frames run first, so the height is read after the scene's first updates.
		runFrames(100);
		float height = LiveWallpaper.mBody.sprite_Body[6].getHeight();

		touch(MotionEvent.ACTION_DOWN, 0.5f, 0.45f);
		runFrames(500);
		// With no theme saved, theme 6 is shown; a punch is expected to make its body 3 units
		// taller.
		assertEquals(height + 3, LiveWallpaper.mBody.sprite_Body[6].getHeight(), 0.001f);
		assertTrue(LiveWallpaper.mEyes.sprite_BigEyes[6].isVisible());
		// Theme 6 plays its own sound, once while the finger stays down.
		assertEquals(1, shadowOf(soundPool()).getResourcePlaybacks(R.raw.watermelon_dino).size());

		touch(MotionEvent.ACTION_UP, 0.5f, 0.45f);
		runFrames(100);
		assertEquals(height, LiveWallpaper.mBody.sprite_Body[6].getHeight(), 0.001f);
		assertFalse(LiveWallpaper.mEyes.sprite_BigEyes[6].isVisible());

		// A touch outside the dino does nothing.
		touch(MotionEvent.ACTION_DOWN, 0.1f, 0.45f);
		// Only the position changes: x at a tenth of the width is expected to miss the dino.
		runFrames(100);
		assertEquals(height, LiveWallpaper.mBody.sprite_Body[6].getHeight(), 0.001f);
	}

	@Test
	public void forcedSleepComesAfterSevenSecondsAndATouchWakesTheDino() {
		startVisible();
		// After 6.5 s of frames the dino is still awake and after 8 s it is asleep, so the forced
		// sleep falls between the two.
		runFrames(6500);
		assertEquals(0, LiveWallpaper.mDinoStatus);

		runFrames(1500);
		assertEquals(1, LiveWallpaper.mDinoStatus);
		runFrames(1000);
		// A second into sleep the eyes are hidden and the first ZZZ has moved to a y strictly
		// between 0 and 180.
		assertFalse(LiveWallpaper.mEyes.sprite_Eyes[6].isVisible());
		float zzzY = layer0(FIRST_ZZZ).getY();
		assertTrue("ZZZ at " + zzzY, zzzY > 0 && zzzY < 180);

		touch(MotionEvent.ACTION_DOWN, 0.5f, 0.45f);
		runFrames(100);
		assertEquals(0, LiveWallpaper.mDinoStatus);
	}

	@Test
	public void autoSleepComesAtNightHourZeroButNotAtNoon() {
		// With sleeping mode 0 saved, 8 s at noon must leave the dino awake, with no forced sleep.
		prefs().edit().putInt("sSleepingMode", 0).commit();
		startVisible();

		LiveWallpaper.mTime = 12;
		runFrames(8000);
		assertEquals(0, LiveWallpaper.mDinoStatus);

		// Only mTime changes, and the next 8 s must bring sleep.
		LiveWallpaper.mTime = 0;
		runFrames(8000);
		assertEquals(1, LiveWallpaper.mDinoStatus);
	}

	@Test
	public void strokingMakesTheDinoHappyUntilItStops() throws Exception {
		startVisible();
		// A move with no down first sets the touch status to "move", which is expected to count as
		// stroking.
		touch(MotionEvent.ACTION_MOVE, 0.5f, 0.45f);
		runFrames(1500);
		assertEquals(2, LiveWallpaper.mDinoStatus);

		// The first of theme 6's five hearts sits at 14 + 6 × 5 = 44; it is expected to be rising
		// within y 0 to 180.
		float heartY = layer0(FIRST_HEART + 6 * 5).getY();
		assertTrue("heart at " + heartY, heartY > 0 && heartY < 180);
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.heart_poping));

		touch(MotionEvent.ACTION_UP, 0.5f, 0.45f);
		// Two seconds after the finger lifts, the dino is expected back at status 0.
		runFrames(2000);
		assertEquals(0, LiveWallpaper.mDinoStatus);
	}
}
