/* Stand-in for AndEngine GLES1 (no renderer): written from this project's calls only. */
package org.anddev.andengine.engine.options.resolutionpolicy;

/** Keeps the surface at the width to height ratio it is given. */
public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		mRatio = pWidthRatio / pHeightRatio;
	}
}
