/* Stand-in for AndEngine GLES1 (no renderer): written from this project's calls only. */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Runs frames on the main looper, about 30 a second, between start() and stop(): each frame
 * calls the engine's update handlers, then the scene's, with the seconds elapsed. Nothing is
 * drawn.
 */
public class Engine {
	private static final long FRAME_MILLIS = 1000 / 30;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastFrameMillis;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - mLastFrameMillis) / 1000f;
			mLastFrameMillis = now;
			for (final IUpdateHandler updateHandler : mUpdateHandlers) {
				updateHandler.onUpdate(secondsElapsed);
			}
			if (mScene != null) {
				mScene.onUpdate(secondsElapsed);
			}
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastFrameMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}
}
