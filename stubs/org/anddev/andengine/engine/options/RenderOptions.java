/* Stand-in for AndEngine GLES1 (no renderer): written from this project's calls only. */
package org.anddev.andengine.engine.options;

/** GL rendering switches; nothing reads them here, as nothing is drawn. */
public class RenderOptions {
	private boolean mDisableExtensionVertexBufferObjects;

	public RenderOptions disableExtensionVertexBufferObjects() {
		mDisableExtensionVertexBufferObjects = true;
		return this;
	}
}
