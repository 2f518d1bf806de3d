/* Stand-in for AndEngine GLES1 (no renderer): written from this project's calls only. */
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

/** Turns on GL state. */
public class GLHelper {
	public static void enableTextures(final GL10 pGL) {
		pGL.glEnable(GL10.GL_TEXTURE_2D);
	}

	public static void enableTexCoordArray(final GL10 pGL) {
		pGL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public static void enableDither(final GL10 pGL) {
		pGL.glEnable(GL10.GL_DITHER);
	}
}
