/* Stand-in for AndEngine GLES1 (no renderer): written from this project's calls only. */
package org.anddev.andengine.entity.util;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Counts the frames and the seconds they took. */
public class FPSCounter implements IUpdateHandler {
	private int mFrames;
	private float mSecondsElapsed;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mFrames++;
		mSecondsElapsed += pSecondsElapsed;
	}

	@Override
	public void reset() {
		mFrames = 0;
		mSecondsElapsed = 0;
	}
}
