package com.brimero.minidino;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Joins the wallpaper host to the engine: onCreate builds the engine, its resources and its
 * scene; a visible wallpaper engine runs the frames and its touches are kept for DinoStatus.
 */
public abstract class BaseLiveWallpaperServiceA extends WallpaperService {

	/**
	 * The last touch action as the literal "down", "move" or "up", so DinoStatus can compare it
	 * with ==. Null until the first touch.
	 */
	static String mTouchStatus;

	/**
	 * The last touch in screen pixels.
	 */
	protected float mTouchX;
	protected float mTouchY;

	protected org.anddev.andengine.engine.Engine mEngine;

	public abstract org.anddev.andengine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	public void onCreate() {
		super.onCreate();

		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	public void onResume() {
		mEngine.start();
	}

	public void onPause() {
		mEngine.stop();
	}

	@Override
	public void onDestroy() {
		mEngine.stop();

		super.onDestroy();
	}

	@Override
	public Engine onCreateEngine() {
		return new BaseWallpaperEngine();
	}

	protected class BaseWallpaperEngine extends Engine {

		@Override
		public void onCreate(SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);

			setTouchEventsEnabled(true);
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			if (pVisible)
				onResume();
			else
				onPause();
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent) {
			switch (pEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mTouchStatus = "down";
				break;
			case MotionEvent.ACTION_MOVE:
				mTouchStatus = "move";
				break;
			case MotionEvent.ACTION_UP:
				mTouchStatus = "up";
				break;
			}
			mTouchX = pEvent.getX();
			mTouchY = pEvent.getY();
		}
	}
}
