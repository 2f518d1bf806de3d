/*
 * Animates up to five rising, fading sleep-glyph sprites drawn from one texture region.
 * LoadTextures must run before AddToScene, which creates the sprites on the background layer, and
 * Manage is called each frame to move them. A glyph respawns at a per-theme start point only while
 * LiveWallpaper.mDinoStatus is 1 and no other glyph is still near that point.
 */
package com.brimero.minidino;

import android.content.Context;
import android.opengl.GLES10;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class ZZZ {
	
	/**
	 * Per-glyph animation state; X, Y, scale and alpha are kept here and copied to the sprite each
	 * frame.
	 */
	public class ZZZClass{
		private Sprite sprite;
		private float 	X;
		private float 	Y;
		private float 	scale;
		private float 	alpha;
		private float 	timer;
		private	boolean	active;
		
	}
	
	public static final int ZZZ_COUNT = 5;
	private ZZZClass[] mZZZClass = new ZZZClass[ZZZ_COUNT];
	private TextureRegion texRegion;
	private Random mRandom = new Random();
	
	private boolean mPurringOnStart = true;
	
	/**
	 * Spawn coordinates indexed by Settings.mCurTheme, one entry per theme.
	 */
	private int[] startX = {230, 230, 160, 140, 186,280, 250};
	private int[] startY = {160, 210, 220, 175, 180,160, 180};
	
	public void LoadTextures(Texture mMainTexture, Context context){
		this.texRegion = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/zzz.png", 155, 853);
	}
	
	public void AddToScene(Scene mScene){
		for(int i = 0; i < ZZZ_COUNT; i++){
			mZZZClass[i] = new ZZZClass();
			mZZZClass[i].sprite = new Sprite(0.0f, 0.0f, texRegion);
			mScene.getChild(LiveWallpaper.LAYER_BACKGROUND).attachChild(mZZZClass[i].sprite);
			// Additive blending, so overlapping glyphs brighten instead of covering each other.
			mZZZClass[i].sprite.setBlendFunction(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE);
			mZZZClass[i].sprite.setAlpha(0.3f);
			mZZZClass[i].Y = -1.0f;
		}
	}
	
	public void SetVisible(Boolean pVisible){
		for(int i = 0; i < ZZZ_COUNT; i++){
			mZZZClass[i].sprite.setVisible(pVisible);
		}
	}
	
	/**
	 * Spawns only if every glyph has risen past startY - 50: for theme 0 (startY 160), any glyph
	 * with Y above 110 blocks it. X is jittered by 0 to 39, giving 230 to 269.
	 */
	private void reset(ZZZClass pZZZ){
		boolean freePlace= true;
		
		for(int i = 0; i < ZZZ_COUNT; i++){
			if(mZZZClass[i].Y > startY[Settings.mCurTheme] - 50){
				freePlace = false;
			}
		}
		if(freePlace){
			pZZZ.X = startX[Settings.mCurTheme] + mRandom.nextInt(40);
			pZZZ.Y = startY[Settings.mCurTheme];
			pZZZ.scale = 1.0f;
			pZZZ.alpha = 0.35f;	
		}
	}
	
	public void Manage(){
		for(int i = 0; i < ZZZ_COUNT; i++){
			// Respawn only once the glyph has moved off above the top.
			if(mZZZClass[i].Y < -mZZZClass[i].sprite.getHeight() + 10f && LiveWallpaper.mDinoStatus == 1){
				reset(mZZZClass[i]);	
			}
			
			if(mZZZClass[i].Y > -mZZZClass[i].sprite.getWidth() + 10f){
				// Movement scales with mFPSFactor; at factor 1, alpha 0.35 drops below 0 on the
				// ninth step and is clamped to 0.01.
				mZZZClass[i].Y -= 20.0 * LiveWallpaper.mFPSFactor;				
				mZZZClass[i].scale += 0.15 * LiveWallpaper.mFPSFactor;
				mZZZClass[i].alpha -= 0.04 * LiveWallpaper.mFPSFactor;
				if(mZZZClass[i].alpha < 0.0f){
					mZZZClass[i].alpha = 0.01f;	
				}
			
				mZZZClass[i].sprite.setScale(mZZZClass[i].scale);
				mZZZClass[i].sprite.setAlpha(mZZZClass[i].alpha);
				mZZZClass[i].sprite.setPosition(mZZZClass[i].X, mZZZClass[i].Y);
			}
		}
	}
}
