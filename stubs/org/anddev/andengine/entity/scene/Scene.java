/* Stand-in for AndEngine GLES1 (no renderer): written from this project's calls only. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;

/** The root of what the engine shows: a fixed number of layers, drawn in index order. */
public class Scene extends Entity {
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			attachChild(new Entity());
		}
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : mUpdateHandlers) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
	}
}
