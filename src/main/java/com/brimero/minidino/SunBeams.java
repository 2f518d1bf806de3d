/*
 * Draws flickering light beams over the wallpaper, with four beams for each of seven themes
 * selected by Settings.mCurTheme from 0 to 6. LoadTextures must run first to place every beam
 * image in a texture atlas, the watermelon theme's in its own texture. AddToScene then builds a
 * sprite from each region, scales it four times, sets additive blending and attaches it to a scene
 * layer, so it must run before Manage, which would otherwise find null sprites. Manage is called
 * per frame and walks four shared alpha values up and down at random speed, applying them only to
 * the current theme's sprites.
 */
package com.brimero.minidino;

import android.content.Context;
import android.opengl.GLES11;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class SunBeams {
	
	
	// ===========================================================
	// Constants
	// ===========================================================
	static final int BEAM_COUNT = 4;
		
	// ===========================================================
	// Fields
	// ===========================================================
	
	
	private TextureRegion[] texRegion_PlantBeam = new TextureRegion[BEAM_COUNT];
	private TextureRegion[] texRegion_CrystalBeam = new TextureRegion[BEAM_COUNT];
	private TextureRegion[] texRegion_BgumBeam = new TextureRegion[BEAM_COUNT];
	private TextureRegion[] texRegion_BrontoBeam = new TextureRegion[BEAM_COUNT];
	private TextureRegion[] texRegion_StegoBeam = new TextureRegion[BEAM_COUNT];
	private TextureRegion[] texRegion_LovuBeam = new TextureRegion[BEAM_COUNT];
	private TextureRegion[] texRegion_WatermelonBeam = new TextureRegion[BEAM_COUNT];
	
	public Sprite[] sprite_PlantBeam = new Sprite[BEAM_COUNT];	
	public Sprite[] sprite_CrystalBeam = new Sprite[BEAM_COUNT];
	public Sprite[] sprite_BgumBeam = new Sprite[BEAM_COUNT];
	public Sprite[] sprite_BrontoBeam = new Sprite[BEAM_COUNT];
	public Sprite[] sprite_StegoBeam = new Sprite[BEAM_COUNT];
	public Sprite[] sprite_LovuBeam = new Sprite[BEAM_COUNT];
	public Sprite[] sprite_WatermelonBeam = new Sprite[BEAM_COUNT];
	
	/**
	 * Scene child index for each beam of a theme; entries of 0 put single beams on another layer,
	 * as with Bronto beam 1 and Watermelon beam 2, while themes without an array all go to
	 * LAYER_MIDDLE2.
	 */
	private int[] layer_Plant = new int[] { 2, 2, 2, 2 };
	private int[] layer_Bronto = new int[] { 2, 0, 2, 2 };
	private int[] layer_Watermelon = new int[] { 2, 2, 0, 2 };
	
	//Alpha
	private float[] beam_Alpha = new float[]{0.5f, 1.0f, 0.3f, 0.2f};
	/**
	 * beam_Alpha and beam_LightUp hold one opacity and one direction per beam index and are shared
	 * by every theme; the staggered start values keep the four beams out of step with one another.
	 */
	private boolean[] beam_LightUp = new boolean[]{true, false, true, false};

	/**
	 * One generator supplies the random step size for every beam.
	 */
	private Random mRandom;

	
	public SunBeams() {
		
		mRandom = new Random();
				
	}
	
	/**
	 * Each createFromAsset call places one PNG at the given x, y pixel offset inside the atlas
	 * texture; the texture must be loaded afterwards for the regions to draw.
	 */
	public void LoadTextures(Texture mainTexture,Texture waterTexture, Context context) {	
		
		texRegion_PlantBeam[0] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/plant/sun_beam0.png", 343, 646);
		texRegion_PlantBeam[1] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/plant/sun_beam1.png", 363, 419);
		texRegion_PlantBeam[2] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/plant/sun_beam2.png", 357, 548);
		texRegion_PlantBeam[3] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/plant/sun_beam3.png", 323, 708);
		
		texRegion_CrystalBeam[0] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/crystal/sun_beam0.png", 237, 564);
		texRegion_CrystalBeam[1] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/crystal/sun_beam1.png", 105, 592);
		texRegion_CrystalBeam[2] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/crystal/sun_beam2.png", 0, 747);
		texRegion_CrystalBeam[3] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/crystal/sun_beam3.png", 116, 436);
		
		texRegion_BgumBeam[0] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/bgum/sun_beam0.png", 117, 511);
		texRegion_BgumBeam[1] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/bgum/sun_beam1.png", 979, 305);
		texRegion_BgumBeam[2] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/bgum/sun_beam2.png", 237, 510);
		texRegion_BgumBeam[3] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/bgum/sun_beam3.png", 237, 436);
		
		texRegion_BrontoBeam[0] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/bronto/sun_beam0.png", 443, 817);
		texRegion_BrontoBeam[1] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/bronto/sun_beam1.png", 765, 510);
		texRegion_BrontoBeam[2] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/bronto/sun_beam2.png", 99, 908);
		texRegion_BrontoBeam[3] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/bronto/sun_beam3.png", 597, 495);
		
		texRegion_StegoBeam[0] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/stego/sun_beam0.png", 543, 419);
		texRegion_StegoBeam[1] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/stego/sun_beam1.png", 855, 301);
		texRegion_StegoBeam[2] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/stego/sun_beam2.png", 770, 400);
		texRegion_StegoBeam[3] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/stego/sun_beam3.png", 220, 908);
		
		texRegion_LovuBeam[0] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/lovu/sun_beam0.png", 798, 590);
		texRegion_LovuBeam[1] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/lovu/sun_beam1.png", 798, 854);
		texRegion_LovuBeam[2] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/lovu/sun_beam2.png", 798, 661);
		texRegion_LovuBeam[3] = TextureRegionFactory.createFromAsset(mainTexture, context, "gfx/lovu/sun_beam3.png", 798, 766);
		
		// The watermelon beams go into waterTexture, so they use their own offsets within that
		// second atlas.
		texRegion_WatermelonBeam[0] = TextureRegionFactory.createFromAsset(waterTexture, context, "gfx/watermelon/sun_beam0.png", 121, 314);
		texRegion_WatermelonBeam[1] = TextureRegionFactory.createFromAsset(waterTexture, context, "gfx/watermelon/sun_beam1.png", 121, 218);
		texRegion_WatermelonBeam[2] = TextureRegionFactory.createFromAsset(waterTexture, context, "gfx/watermelon/sun_beam2.png", 52, 419);
		texRegion_WatermelonBeam[3] = TextureRegionFactory.createFromAsset(waterTexture, context, "gfx/watermelon/sun_beam3.png", 0, 419);
				
	}
	
	/**
	 * The sprite positions are scene coordinates; since all seven themes' sprites are attached at
	 * once, showing only the current theme's beams is left to other code.
	 */
	public void AddToScene(Scene mScene) {
				
		sprite_PlantBeam[0] = new Sprite(0,0,texRegion_PlantBeam[0]);
		sprite_PlantBeam[1] = new Sprite(48,51,texRegion_PlantBeam[1]);
		sprite_PlantBeam[2] = new Sprite(0,11,texRegion_PlantBeam[2]);
		sprite_PlantBeam[3] = new Sprite(0,247,texRegion_PlantBeam[3]);
		for(int i = 0; i < BEAM_COUNT; i++) {
			// The width and height come from the region size, so a region 100 px wide becomes 400
			// px on screen.
			sprite_PlantBeam[i].setWidth(sprite_PlantBeam[i].getWidth()*4.0f);
			sprite_PlantBeam[i].setHeight(sprite_PlantBeam[i].getHeight()*4.0f);
			// GL_SRC_ALPHA with GL_ONE adds the beam's colour, weighted by its alpha, onto what is
			// below it, so beams only brighten the scene and alpha 0 hides them fully.
			sprite_PlantBeam[i].setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE);
			mScene.getChild(layer_Plant[i]).attachChild(sprite_PlantBeam[i]);			
		}
		
		sprite_CrystalBeam[0] = new Sprite(0,0,texRegion_CrystalBeam[0]);
		sprite_CrystalBeam[1] = new Sprite(0,44,texRegion_CrystalBeam[1]);
		sprite_CrystalBeam[2] = new Sprite(0,288,texRegion_CrystalBeam[2]);
		sprite_CrystalBeam[3] = new Sprite(0,424,texRegion_CrystalBeam[3]);
		for(int i = 0; i < BEAM_COUNT; i++) {
			sprite_CrystalBeam[i].setWidth(sprite_CrystalBeam[i].getWidth()*4.0f);
			sprite_CrystalBeam[i].setHeight(sprite_CrystalBeam[i].getHeight()*4.0f);
			sprite_CrystalBeam[i].setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE);
			// The Crystal, Bgum, Stego and Lovu beams all share the LAYER_MIDDLE2 layer.
			mScene.getChild(LiveWallpaper.LAYER_MIDDLE2).attachChild(sprite_CrystalBeam[i]);			
		}
		
		sprite_BgumBeam[0] = new Sprite(0,26,texRegion_BgumBeam[0]);
		sprite_BgumBeam[1] = new Sprite(0,239,texRegion_BgumBeam[1]);
		sprite_BgumBeam[2] = new Sprite(0,335,texRegion_BgumBeam[2]);
		sprite_BgumBeam[3] = new Sprite(0,400,texRegion_BgumBeam[3]);
		for(int i = 0; i < BEAM_COUNT; i++) {
			sprite_BgumBeam[i].setWidth(sprite_BgumBeam[i].getWidth()*4.0f);
			sprite_BgumBeam[i].setHeight(sprite_BgumBeam[i].getHeight()*4.0f);
			sprite_BgumBeam[i].setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE);
			mScene.getChild(LiveWallpaper.LAYER_MIDDLE2).attachChild(sprite_BgumBeam[i]);			
		}
		
		sprite_BrontoBeam[0] = new Sprite(0,0,texRegion_BrontoBeam[0]);
		sprite_BrontoBeam[1] = new Sprite(0,118,texRegion_BrontoBeam[1]);
		sprite_BrontoBeam[2] = new Sprite(0,295,texRegion_BrontoBeam[2]);
		sprite_BrontoBeam[3] = new Sprite(0,383,texRegion_BrontoBeam[3]);
		for(int i = 0; i < BEAM_COUNT; i++) {
			sprite_BrontoBeam[i].setWidth(sprite_BrontoBeam[i].getWidth()*4.0f);
			sprite_BrontoBeam[i].setHeight(sprite_BrontoBeam[i].getHeight()*4.0f);
			sprite_BrontoBeam[i].setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE);
			mScene.getChild(layer_Bronto[i]).attachChild(sprite_BrontoBeam[i]);			
		}
		
		sprite_StegoBeam[0] = new Sprite(0,59,texRegion_StegoBeam[0]);
		sprite_StegoBeam[1] = new Sprite(0,190,texRegion_StegoBeam[1]);
		sprite_StegoBeam[2] = new Sprite(0,301,texRegion_StegoBeam[2]);
		sprite_StegoBeam[3] = new Sprite(85,373,texRegion_StegoBeam[3]);
		for(int i = 0; i < BEAM_COUNT; i++) {
			sprite_StegoBeam[i].setWidth(sprite_StegoBeam[i].getWidth()*4.0f);
			sprite_StegoBeam[i].setHeight(sprite_StegoBeam[i].getHeight()*4.0f);
			sprite_StegoBeam[i].setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE);
			mScene.getChild(LiveWallpaper.LAYER_MIDDLE2).attachChild(sprite_StegoBeam[i]);			
		}
		
		sprite_LovuBeam[0] = new Sprite(0,0,texRegion_LovuBeam[0]);
		sprite_LovuBeam[1] = new Sprite(49,140,texRegion_LovuBeam[1]);
		sprite_LovuBeam[2] = new Sprite(0,290,texRegion_LovuBeam[2]);
		sprite_LovuBeam[3] = new Sprite(0,444,texRegion_LovuBeam[3]);
		for(int i = 0; i < BEAM_COUNT; i++) {
			sprite_LovuBeam[i].setWidth(sprite_LovuBeam[i].getWidth()*4.0f);
			sprite_LovuBeam[i].setHeight(sprite_LovuBeam[i].getHeight()*4.0f);
			sprite_LovuBeam[i].setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE);
			mScene.getChild(LiveWallpaper.LAYER_MIDDLE2).attachChild(sprite_LovuBeam[i]);			
		}
		
		sprite_WatermelonBeam[0] = new Sprite(0,64,texRegion_WatermelonBeam[0]);
		sprite_WatermelonBeam[1] = new Sprite(0,179,texRegion_WatermelonBeam[1]);
		sprite_WatermelonBeam[2] = new Sprite(280,366,texRegion_WatermelonBeam[2]);
		sprite_WatermelonBeam[3] = new Sprite(65,550,texRegion_WatermelonBeam[3]);
		for(int i = 0; i < BEAM_COUNT; i++) {
			// Same fourfold scale as the loops above, done through the helper.
			ResizeSpriteSize(sprite_WatermelonBeam[i],4.0f);
			sprite_WatermelonBeam[i].setBlendFunction(GLES11.GL_SRC_ALPHA, GLES11.GL_ONE);
			mScene.getChild(layer_Watermelon[i]).attachChild(sprite_WatermelonBeam[i]);			
		}
		
	}
	
	/**
	 * Advances one beam's opacity by a random step and bounces it between 0 and 1.
	 */
	private void SunBeamsAlpha(int Beam) {
		
		if (beam_LightUp[Beam]) {
		    
			// The step is mFPSFactor times a value in [0, 1), which ties the flicker speed to the
			// frame factor; for example, alpha 0.95 rising with a factor of 0.1 and a draw of 0.8
			// becomes 1.03.
			beam_Alpha[Beam] += LiveWallpaper.mFPSFactor * mRandom.nextFloat();
		} else {
			
			beam_Alpha[Beam] -= LiveWallpaper.mFPSFactor * mRandom.nextFloat();
		}
		// Overshoot is clamped and the direction flips, so 1.03 becomes 1 and the beam starts to
		// fade; the lower bound works the same way at 0.
		if (beam_Alpha[Beam] > 1) {
			
			beam_LightUp[Beam] = false;
			beam_Alpha[Beam] = 1;
		}
		if (beam_Alpha[Beam] < 0) {
			
			beam_LightUp[Beam] = true;
			beam_Alpha[Beam] = 0;
		}
		
	}
	
	/**
	 * With sun beams off, the alphas are neither advanced nor set, so every sprite keeps its last
	 * opacity.
	 */
	public void Manage() {
		
		if (Settings.mSunBeams) {
					
			for(int i = 0; i < BEAM_COUNT; i++) {
			
			// All four alphas advance whatever the theme, so a theme switch picks up the flicker
			// where it was.
			SunBeamsAlpha(i);	
						
			// Only the sprites of the theme that matches mCurTheme receive the new alpha; a value
			// outside 0 to 6 updates none.
			if (Settings.mCurTheme == 0) sprite_PlantBeam[i].setAlpha(beam_Alpha[i]);
			if (Settings.mCurTheme == 1) sprite_CrystalBeam[i].setAlpha(beam_Alpha[i]);
			if (Settings.mCurTheme == 2) sprite_BgumBeam[i].setAlpha(beam_Alpha[i]);
			if (Settings.mCurTheme == 3) sprite_BrontoBeam[i].setAlpha(beam_Alpha[i]);
			if (Settings.mCurTheme == 4) sprite_StegoBeam[i].setAlpha(beam_Alpha[i]);
			if (Settings.mCurTheme == 5) sprite_LovuBeam[i].setAlpha(beam_Alpha[i]);
			if (Settings.mCurTheme == 6) sprite_WatermelonBeam[i].setAlpha(beam_Alpha[i]);								
			
					
			}
		} 
		
	}
	
	/**
	 * Multiplies both sides by the same factor, keeping the sprite's aspect ratio.
	 */
	private void ResizeSpriteSize(BaseSprite pSprite, float Size) {
		
		pSprite.setWidth(pSprite.getWidth() * Size);
		pSprite.setHeight(pSprite.getHeight() * Size);
		
	}

}
