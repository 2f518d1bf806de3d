/* Stand-in for AndEngine GLES1 (no renderer): written from this project's calls only. */
package org.anddev.andengine.opengl.texture;

import javax.microedition.khronos.opengles.GL10;

/** How a texture is filtered and whether its colours are premultiplied by alpha. */
public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(GL10.GL_LINEAR, true);

	private final int mFilter;
	private final boolean mPreMultipyAlpha;

	private TextureOptions(final int pFilter, final boolean pPreMultipyAlpha) {
		mFilter = pFilter;
		mPreMultipyAlpha = pPreMultipyAlpha;
	}
}
