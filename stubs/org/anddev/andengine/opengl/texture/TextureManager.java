/* Stand-in for AndEngine GLES1 (no renderer): written from this project's calls only. */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

/** The textures that are to be loaded into GL memory. */
public class TextureManager {
	private final Set<Texture> mTexturesManaged = new HashSet<Texture>();

	/** Returns false when the texture was loaded already. */
	public boolean loadTexture(final Texture pTexture) {
		return mTexturesManaged.add(pTexture);
	}
}
