/* Stand-in for AndEngine GLES1 (no renderer): written from this project's calls only. */
package org.anddev.andengine.entity;

import java.util.ArrayList;
import java.util.List;

/** A node of the scene: its place, look and the children attached to it. */
public class Entity {
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private float mX;
	private float mY;
	private boolean mVisible = true;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private float mScale = 1;

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public void attachChild(final Entity pEntity) {
		mChildren.add(pEntity);
	}

	public Entity getChild(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setScale(final float pScale) {
		mScale = pScale;
	}
}
