/*
 * Runs an AndEngine live wallpaper that draws in a fixed 480x800 portrait space. onLoadEngine
 * records the device size and the touch scale factors, and onLoadResources puts every component's
 * art onto two shared textures and loads the sounds. onLoadScene builds a four-layer scene,
 * restores the saved settings, applies the theme and registers a per-frame handler. That handler
 * calls each component's Manage in a fixed order. The components and flags are static so other
 * classes can reach them directly, as MySound does with mPunchDino and mHeart.
 */
package com.brimero.minidino;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.Calendar;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.util.FPSCounter;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;

public class LiveWallpaper extends BaseLiveWallpaperServiceA implements SharedPreferences.OnSharedPreferenceChangeListener {
	// ===========================================================
	// Constants
	// ===========================================================
	public static final int LAYER_BACKGROUND = 0;
	/**
	 * Layer indices run 0 to 3, so LAYER_FOREGROUND is 3, matching the four layers the scene is
	 * created with.
	 */
	public static final int LAYER_MIDDLE1 = LAYER_BACKGROUND + 1;
	public static final int LAYER_MIDDLE2 = LAYER_MIDDLE1 + 1;
	public static final int LAYER_FOREGROUND = LAYER_MIDDLE2 + 1;

	/**
	 * Virtual resolution used by the camera and the ratio policy, so all positions stay in this
	 * space whatever the device size.
	 */
	public static final int SCREEN_WIDTH = 480;
	public static final int SCREEN_HEIGHT = 800;

	public static String mAppVersion;

	// ===========================================================
	// Fields
	// ===========================================================
	private Texture mMainTexture0;
	private Texture mMainTexture1;
	public static Scene mScene;
	static FPSCounter fpsCounter;

	static int mRealScreenWidth;
	static int mRealScreenHeight;
	/**
	 * Factors that scale device-pixel touches into the virtual space; on a 720x1280 screen they
	 * are 0.667 and 0.625, so a touch at (360,640) maps to (240,400).
	 */
	static float mTouchXFactor;
	static float mTouchYFactor;

	static int mTime;
	/**
	 * Seconds the last frame took, for scaling motion; it holds 0.1 until the first frame is
	 * measured.
	 */
	static double mFPSFactor = 0.1f;
	static boolean mPunchDino;
	static int mDinoStatus = 0;

	/**
	 * One shared instance of each component, created when the class loads and reached from other
	 * classes through these static fields.
	 */
	static Background mBackground = new Background();
	static Body mBody = new Body();
	static Bubble mBubble = new Bubble();
	static ZZZ mZZZ = new ZZZ();
	static DinoStatus mDStatus = new DinoStatus();
	static Eyes mEyes = new Eyes();
	static SunBeams mSunBeams = new SunBeams();
	static Theme mTheme = new Theme();
	static Items mItems = new Items();
	static Heart mHeart = new Heart();
	static FireFlies mFireFlies = new FireFlies();
	static MySound mMySound = new MySound();

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {
		try {
			// If the package lookup fails, mAppVersion stays null and the error is only logged.
			mAppVersion = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.v(">>>>>>>>>>>>", e.getMessage());
		}

		// Get the screen's width and height.
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		mRealScreenWidth = display.getWidth();
		mRealScreenHeight = display.getHeight();

		mTouchXFactor = 480.0f / mRealScreenWidth;
		mTouchYFactor = 800.0f / mRealScreenHeight;

		final Camera camera = new Camera(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(
				true,
				EngineOptions.ScreenOrientation.PORTRAIT,
				new RatioResolutionPolicy(SCREEN_WIDTH, SCREEN_HEIGHT),
				camera).setNeedsSound(true).setNeedsMusic(true);

		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		return new org.anddev.andengine.engine.Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		// Both textures are handed to the texture manager only after every component has placed
		// its regions on them.
		this.mMainTexture0 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mMainTexture1 = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mBackground.LoadTextures(mMainTexture0, mMainTexture1, this);
		mBody.LoadTextures(mMainTexture0, mMainTexture1, this);
		mZZZ.LoadTextures(mMainTexture0, this);
		mEyes.LoadTextures(mMainTexture0, this);
		mSunBeams.LoadTextures(mMainTexture0, mMainTexture1, this);
		mItems.LoadTextures(mMainTexture0, mMainTexture1, this);
		mHeart.LoadTextures(mMainTexture0, this);
		mFireFlies.LoadTexture(mMainTexture0, this);
		
		// The SoundPool made here lives until onDestroy releases it.
		mMySound.Load(this);
		
		mEngine.getTextureManager().loadTexture(this.mMainTexture0);
		mEngine.getTextureManager().loadTexture(this.mMainTexture1);

	}

	@Override
	public Scene onLoadScene() {
		fpsCounter = new FPSCounter();
		this.mEngine.registerUpdateHandler(fpsCounter);

		// One layer for each LAYER_ constant.
		this.mScene = new Scene(4);

		mBackground.AddToScene(mScene);
		mBody.AddToScene(mScene);
		mItems.AddToScene(mScene);
		// Bubble gets SetUp only and is not added to the scene here.
		mBubble.SetUp();
		mEyes.AddToScene(mScene);
		mZZZ.AddToScene(mScene);
		mSunBeams.AddToScene(mScene);
		mHeart.AddToScene(mScene);
		mFireFlies.AddToScene(mScene);

		createUpdateHandler(mScene);

		SharedPreferences pref = this.getSharedPreferences(Settings.PREFS_NAME, MODE_PRIVATE);

		// Defaults apply when a key was never saved: theme 6, all items off, sleeping mode 1, and
		// 30 fireflies at speed 20.
		Settings.mCurTheme = pref.getInt("sCurTheme", 6);
		for (int i = 0; i < Items.ITEM_COUNT; i++){
			Settings.mItems[i] = pref.getBoolean("sItems" + i, false);
		}
		// Overrides the loop's false default for item 18: an item 18 that was never saved turns
		// on, and a stored value is read as saved.
		Settings.mItems[18] = pref.getBoolean("sItems18", true);
		Settings.mTouch  = pref.getBoolean("sTouch", true);
		Settings.mSleepingMode = pref.getInt ("sSleepingMode", 1);
		Settings.mSunBeams = pref.getBoolean("sSunBeams", true);
		Settings.mFireFlies = pref.getBoolean("sFireFlies", true);
		Settings.mFireFliesCount = pref.getInt("sFireFliesCount", 30);
		Settings.mFireFliesSpeed = pref.getInt("sFireFliesSpeed", 20);
		Settings.mSound = pref.getBoolean("sSound", true);
		for (int i = 0; i < MySound.DINO_SOUND_COUNT; i++){
			// The default mapping is the identity, so theme i plays sound i; MySound indexes this
			// array by the current theme.
			Settings.mDinoSounds[i] = pref.getInt("sDinoSounds" + i, i);
		}

		mFireFlies.SetVisible(Settings.mFireFlies);

		// Runs after the settings are read so the restored theme is the one applied.
		mTheme.SetTheme(Settings.mCurTheme,
				mHeart,
				mSunBeams,
				mItems,
				mEyes,
				mBackground,
				mBody,
				mBubble);

		Log.i(">>>>>>>>>>>>", "Crystal Y = " + mItems.sprite_Item[3].getY());

		return this.mScene;
	}

	private void createUpdateHandler(Scene pScene) {
		pScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// time holds the stamp taken at the end of the previous frame, so this is the gap
				// since then in ms; 40 ms gives 0.04. A gap of 0 keeps the old factor, and any
				// value over 0.7 s is replaced by 0.04.
				time = System.currentTimeMillis() - time;
				if (time > 0)
					mFPSFactor = time * 0.001d;
				if (mFPSFactor > 0.7)
					mFPSFactor = 0.04d;

				// DinoStatus gets the touch position before the other components run this frame;
				// MySound runs after Heart and reads mHeart.mReset.
				mDStatus.Manage(mTouchX, mTouchY);
				mBubble.Manage();
				mBody.Manage();
				mZZZ.Manage();
				mEyes.Manage();
				mSunBeams.Manage();
				mHeart.Manage();
				mFireFlies.Manage();

				mMySound.Manage();

				// The stamp is taken after all Manage calls, so their own run time is left out of
				// the next gap.
				time = System.currentTimeMillis();
			}
		});
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public void onResume() {
		super.onResume();

		// Hour of day
		mTime = GetTime();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Release checks for a null pool, so a second call does nothing.
		mMySound.Release();
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public int GetTime() {
		Log.i(">>>>>>>>>>>>>>>", "GetTime()");
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
	}

	/**
	 * Set when the service object is created, so the first frame's gap counts from then; if that
	 * exceeds 0.7 s, the first factor falls back to 0.04.
	 */
	private long time = System.currentTimeMillis();

}
