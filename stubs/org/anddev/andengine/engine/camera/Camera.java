/* Stand-in for AndEngine GLES1 (no renderer): written from this project's calls only. */
package org.anddev.andengine.engine.camera;

/** The visible area of the scene, in scene units. */
public class Camera {
	private final float mMinX;
	private final float mMinY;
	private final float mWidth;
	private final float mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mMinX = pX;
		mMinY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}
}
