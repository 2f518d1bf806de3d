/* Stand-in for AndEngine GLES1 (no renderer): written from this project's calls only. */
package org.anddev.andengine.engine.handler;

/** Called once a frame with the seconds elapsed since the previous frame. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
