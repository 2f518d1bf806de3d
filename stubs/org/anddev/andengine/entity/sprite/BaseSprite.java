/* Stand-in for AndEngine GLES1 (no renderer): written from this project's calls only. */
package org.anddev.andengine.entity.sprite;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.Entity;

/** A rectangle with a size and a GL blend function. */
public class BaseSprite extends Entity {
	private float mWidth;
	private float mHeight;
	private int mSourceBlendFunction = GL10.GL_ONE;
	private int mDestinationBlendFunction = GL10.GL_ONE_MINUS_SRC_ALPHA;

	public BaseSprite(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public void setWidth(final float pWidth) {
		mWidth = pWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setHeight(final float pHeight) {
		mHeight = pHeight;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		mSourceBlendFunction = pSourceBlendFunction;
		mDestinationBlendFunction = pDestinationBlendFunction;
	}

	/** Would set the GL state before drawing; with no renderer nothing calls it. */
	protected void onInitDraw(final GL10 pGL) {
	}
}
