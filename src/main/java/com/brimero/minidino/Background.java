/*
 * Holds seven full-screen background sprites, one per index. LoadTextures must run first: it
 * places each JPEG at a fixed pixel position inside one of two shared textures. AddToScene then
 * wraps each region in a sprite, stretches it to the screen size and attaches all seven to the
 * background layer. Which sprite is visible is not decided here.
 */
package com.brimero.minidino;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.util.GLHelper;

public class Background
{
	private TextureRegion[] texRegion_BG = new TextureRegion[BG_COUNT];
	public Sprite[] sprite_BG = new Sprite[BG_COUNT];
	
	/**
	 * As a compile-time constant it is set before the instance arrays above, so those arrays can
	 * use it for their size.
	 */
	static final int BG_COUNT = 7;

	public void LoadTextures(Texture mMainTexture0, Texture mMainTexture1, Context context)
	{
		// BACKGROUNDS
		texRegion_BG[0] = TextureRegionFactory.createFromAsset(mMainTexture0, context, "gfx/plant/background.jpg", 0, 235);
		// The last two arguments are the x and y pixel positions of the image inside the shared
		// texture.
		texRegion_BG[1] = TextureRegionFactory.createFromAsset(mMainTexture0, context, "gfx/crystal/background.jpg", 121, 235);		
		texRegion_BG[2] = TextureRegionFactory.createFromAsset(mMainTexture0, context, "gfx/bgum/background.jpg", 242, 235);
		texRegion_BG[3] = TextureRegionFactory.createFromAsset(mMainTexture0, context, "gfx/bronto/background.jpg", 613, 189);
		texRegion_BG[4] = TextureRegionFactory.createFromAsset(mMainTexture0, context, "gfx/stego/background.jpg", 734, 189);
		texRegion_BG[5] = TextureRegionFactory.createFromAsset(mMainTexture0, context, "gfx/lovu/background.jpg", 893, 389);
		// Only this background goes on the second texture, placed at column 0, row 218.
		texRegion_BG[6] = TextureRegionFactory.createFromAsset(mMainTexture1, context, "gfx/watermelon/background.jpg", 0, 218);
	}
		
	public void AddToScene(Scene scene)
	{
		// The regions are null until LoadTextures has run, so it must be called before this loop.
		for (int i = 0; i < BG_COUNT; i++)
		{
			// Backgrounds
			sprite_BG[i] = new Sprite(0, 0, texRegion_BG[i])
			{
				// Turns on texturing, texture coordinate arrays and dithering when the sprite sets
				// up its drawing.
				@Override
				protected void onInitDraw(GL10 pGL)
				{
					super.onInitDraw(pGL);
					GLHelper.enableTextures(pGL);
					GLHelper.enableTexCoordArray(pGL);
					GLHelper.enableDither(pGL);
				}
				
				// The RGB colour follows the alpha, so a fade fades to black as well as to
				// transparent; for example, alpha 0.5 gives colour (0.5, 0.5, 0.5).
				@Override
				public void setAlpha(float pAlpha)
				{
					super.setAlpha(pAlpha);
					// darken the color together with the alpha
					super.setColor(pAlpha, pAlpha, pAlpha);
				}
			};
	
			// The image is stretched to the screen size whatever its own aspect ratio is.
			sprite_BG[i].setWidth(LiveWallpaper.SCREEN_WIDTH);
			sprite_BG[i].setHeight(LiveWallpaper.SCREEN_HEIGHT);
	
			// BG is always at layer 0
			scene.getChild(LiveWallpaper.LAYER_BACKGROUND).attachChild(sprite_BG[i]);
		}
	}
}
