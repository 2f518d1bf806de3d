/*
 * Holds seven dinosaur body sprites, one per theme, and animates the one chosen by
 * Settings.mCurTheme. LoadTextures must run before AddToScene. AddToScene places and scales each
 * sprite and then records its rest size and position. Manage is called each frame and runs
 * Sleeping and then EnlargeOnTouch. Both read static state in LiveWallpaper: mDinoStatus 1 makes
 * the body breathe, and mDinoStatus 0 lets a touch (mPunchDino) enlarge it.
 */
package com.brimero.minidino;

import android.content.Context;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Body
{
	private TextureRegion[] texRegion_Body = new TextureRegion[BODY_COUNT];
	public Sprite[] sprite_Body = new Sprite[BODY_COUNT];
	
	/**
	 * These rest values are saved after scaling, and every animation step is computed from them,
	 * so changes never build up across frames.
	 */
	private float[] dino_Width = new float[BODY_COUNT];
	private float[] dino_Height = new float[BODY_COUNT];

	private float[] dino_X = new float[BODY_COUNT];
	private float[] dino_Y = new float[BODY_COUNT];

	/**
	 * There is one direction flag and one offset for all themes, not one per theme.
	 */
	private boolean breatheIn;
	private float heights_delta;

	static final int BODY_COUNT = 7;
	/**
	 * Added to the rest height to give the upper turning point of the breathing.
	 */
	static final int BREATHE_RANGE = 10;

	public void LoadTextures(Texture mMainTexture0, Texture mMainTexture1, Context context)
	{	
		// DINOSAURS
		texRegion_Body[0] = TextureRegionFactory.createFromAsset(mMainTexture0, context, "gfx/plant/body.png", 0, 0);
		texRegion_Body[1] = TextureRegionFactory.createFromAsset(mMainTexture0, context, "gfx/crystal/body.png", 204, 0);
		texRegion_Body[2] = TextureRegionFactory.createFromAsset(mMainTexture0, context, "gfx/bgum/body.png", 408, 0);
		texRegion_Body[3] = TextureRegionFactory.createFromAsset(mMainTexture0, context, "gfx/bronto/body.png", 612, 0);
		texRegion_Body[4] = TextureRegionFactory.createFromAsset(mMainTexture0, context, "gfx/stego/body.png", 816, 0);
		texRegion_Body[5] = TextureRegionFactory.createFromAsset(mMainTexture0, context, "gfx/lovu/body.png", 597, 627);
		texRegion_Body[6] = TextureRegionFactory.createFromAsset(mMainTexture1, context, "gfx/watermelon/body.png", 0, 0);
	}

	public void AddToScene(Scene mScene)
	{
		// DINOSAURS
		sprite_Body[0] = new Sprite(123, 196, texRegion_Body[0]);
		// The region's own size is scaled by 1.45 around the top-left corner, so the position
		// stays at (123, 196).
		sprite_Body[0].setWidth(sprite_Body[0].getWidth() * 1.45f);
		sprite_Body[0].setHeight(sprite_Body[0].getHeight() * 1.45f);

		sprite_Body[1] = new Sprite(128, 246, texRegion_Body[1]);
		sprite_Body[1].setWidth(sprite_Body[1].getWidth() * 1.58f);
		sprite_Body[1].setHeight(sprite_Body[1].getHeight() * 1.58f);

		sprite_Body[2] = new Sprite(31, 250, texRegion_Body[2]);
		sprite_Body[2].setWidth(sprite_Body[2].getWidth() * 1.55f);
		sprite_Body[2].setHeight(sprite_Body[2].getHeight() * 1.55f);

		sprite_Body[3] = new Sprite(69, 224, texRegion_Body[3]);
		sprite_Body[3].setWidth(sprite_Body[3].getWidth() * 1.83f);		
		sprite_Body[3].setHeight(sprite_Body[3].getHeight() * 1.83f);

		sprite_Body[4] = new Sprite(18, 230, texRegion_Body[4]);
		sprite_Body[4].setWidth(sprite_Body[4].getWidth() * 1.75f);
		sprite_Body[4].setHeight(sprite_Body[4].getHeight() * 1.75f);
				
		sprite_Body[5] = new Sprite(107, 195, texRegion_Body[5]);
		sprite_Body[5].setWidth(sprite_Body[5].getWidth() * 1.685f);
		sprite_Body[5].setHeight(sprite_Body[5].getHeight() * 1.685f);

		sprite_Body[6] = new Sprite(125, 241, texRegion_Body[6]);
		// Applies the same width-and-height scaling as the blocks above, through the helper.
		ResizeSpriteSize(sprite_Body[6], 1.46f);

		// Add to scene.
		// Save the initial sizes, coordinates
		for (int i = 0; i < BODY_COUNT; i++)
		{
			mScene.getChild(LiveWallpaper.LAYER_MIDDLE1).attachChild(sprite_Body[i]);
			// Because this reads the size after scaling, the rest values are the scaled sizes.
			dino_Width[i] = sprite_Body[i].getWidth();
			dino_Height[i] = sprite_Body[i].getHeight();
			dino_X[i] = sprite_Body[i].getX();
			dino_Y[i] = sprite_Body[i].getY();
		}
	}

	private void Sleeping()
	{
		// Breathe while sleeping
		if (LiveWallpaper.mDinoStatus == 1)
		{
			// Height swings between the rest height and rest plus BREATHE_RANGE. Each frame steps
			// 10 * mFPSFactor, so the height can overshoot the upper bound by up to one step
			// before turning.
			if (sprite_Body[Settings.mCurTheme].getHeight() > (dino_Height[Settings.mCurTheme] + BREATHE_RANGE))
			{
				// Example: rest height 200 and a step of 5 give heights 205, 210, 215. Since 215 >
				// 210, the height then falls back toward 200.
				breatheIn = false;
			}
			if (sprite_Body[Settings.mCurTheme].getHeight() <= (dino_Height[Settings.mCurTheme]))
			{
				// breatheIn starts false, but on the first frame the height equals the rest
				// height, so this turns it true right away.
				breatheIn = true;
			}
			
			if (breatheIn)
			{
				// The step is 10 times mFPSFactor in each direction.
				heights_delta += 10 * LiveWallpaper.mFPSFactor;
			}
			else
			{
				heights_delta -= 10 * LiveWallpaper.mFPSFactor;
			}

			// scale dinosaur's body
			sprite_Body[Settings.mCurTheme].setHeight(dino_Height[Settings.mCurTheme] + heights_delta);

			// Keep the legs fixed
			sprite_Body[Settings.mCurTheme].setPosition(sprite_Body[Settings.mCurTheme].getX(), (dino_Y[Settings.mCurTheme] - heights_delta));
		}		
		// reset when not sleeping
		if (LiveWallpaper.mDinoStatus != 1)
		{
			// Only the offset is reset here, and breatheIn keeps its value. The sprite's geometry
			// goes back to rest through EnlargeOnTouch, and only while the status is 0.
			heights_delta = 0;
		}
	}

	private void EnlargeOnTouch()
	{
		// Enlarge while touched
		if (LiveWallpaper.mPunchDino && (LiveWallpaper.mDinoStatus == 0))
		{
			// Grows each side by 3 and shifts left 1 and up 3. The bottom edge stays put and the
			// right edge moves out by 2.
			sprite_Body[Settings.mCurTheme].setHeight(dino_Height[Settings.mCurTheme] + 3);
			sprite_Body[Settings.mCurTheme].setWidth(dino_Width[Settings.mCurTheme] + 3);
			sprite_Body[Settings.mCurTheme].setPosition(dino_X[Settings.mCurTheme] - 1, dino_Y[Settings.mCurTheme] - 3);
		}
		
		// Reset when released
		if (!LiveWallpaper.mPunchDino && LiveWallpaper.mDinoStatus == 0)
		{
			// Runs on every untouched frame while the status is 0. It restores the rest geometry
			// and also clears any leftover breathing size.
			sprite_Body[Settings.mCurTheme].setHeight(dino_Height[Settings.mCurTheme]);
			sprite_Body[Settings.mCurTheme].setWidth(dino_Width[Settings.mCurTheme]);
			sprite_Body[Settings.mCurTheme].setPosition(dino_X[Settings.mCurTheme], dino_Y[Settings.mCurTheme]);
		}
	}
	
	public void Manage()
	{
		// The two steps act on different status values, so at most one of them changes the sprite
		// in a given frame.
		Sleeping();
		EnlargeOnTouch();		
	}

	/**
	 * Scales both sides by the same factor and leaves the position unchanged.
	 */
	private void ResizeSpriteSize(BaseSprite pSprite, float Size)
	{
		pSprite.setWidth(pSprite.getWidth() * Size);
		pSprite.setHeight(pSprite.getHeight() * Size);
	}
}
