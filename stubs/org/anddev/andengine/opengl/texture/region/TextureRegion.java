/* Stand-in for AndEngine GLES1 (no renderer): written from this project's calls only. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/** A rectangle of a texture, placed at x, y on it. */
public class TextureRegion {
	private final Texture mTexture;
	private final int mTexturePositionX;
	private final int mTexturePositionY;
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY,
			final int pWidth, final int pHeight) {
		mTexture = pTexture;
		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
