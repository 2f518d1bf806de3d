/*
 * Spawns hearts that rise, grow and fade while LiveWallpaper.mDinoStatus is 2, using five hearts
 * for each of seven themes. LoadTextures must run before AddToScene, which builds every sprite on
 * the background layer with additive blending and marks each heart idle with a negative heartY.
 * Each frame, Manage handles only the hearts of Settings.mCurTheme. Idle hearts try to respawn
 * through reset, which keeps spawns spaced apart, and active hearts climb. SetVisible shows or
 * hides one theme's set.
 */
package com.brimero.minidino;

import android.content.Context;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Heart
{
	
	private int HEART_TYPE_COUNT=7; //one per theme
	private int HEART_COUNT=5;	
	
	public class HeartClass
	{
		private float heartX;
		private float heartY;
		private float startY;
		private float scale;
		private float timer;
		private Sprite sprite;
		private float alpha;
		private boolean active;
	}
	/**
	 * The first index is the theme and the second is the heart slot within that theme.
	 */
	public HeartClass[][] mHeartClass=new HeartClass[HEART_TYPE_COUNT][HEART_COUNT];
	
	private TextureRegion[] texRegion=new TextureRegion[HEART_TYPE_COUNT];
	/**
	 * Spawn point per theme; each heart's X also gets a fixed random offset of 0 to 39.
	 */
	private int[] startX = {230, 230, 160, 140, 186, 280, 250};
	private int[] startY = {160, 210, 220,    175, 180,   160, 180};
	
	
	/**
	 * True only in a frame in which reset spawned a heart; Manage clears it at the start of every
	 * call.
	 */
	public boolean mReset;
	
	private Random mRandom;

	public Heart()
	{
		mRandom = new Random();
	}
	
	public void LoadTextures(Texture mMainTexture, Context context)
	{
		texRegion[0] =TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/plant/heart.png", 319, 983);
		texRegion[1] =TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/crystal/heart.png", 351, 983);
		texRegion[2] =TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/bgum/heart.png", 564, 818);
		
		// Only three images exist, and themes 3 to 6 reuse them.
		texRegion[3] = texRegion[0];
		texRegion[4] = texRegion[2];
		texRegion[5] = texRegion[1];
		texRegion[6] = texRegion[0];
	}
	
	public void AddToScene(Scene scene)
	{
		for(int i=0;i<HEART_TYPE_COUNT;i++)
		for(int j=0;j<HEART_COUNT;j++)
		{
			mHeartClass[i][j] = new HeartClass();
			
			mHeartClass[i][j].sprite = new Sprite(0,0,texRegion[i]);
			scene.getChild(LiveWallpaper.LAYER_BACKGROUND).attachChild(mHeartClass[i][j].sprite);
			mHeartClass[i][j].sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			
			mHeartClass[i][j].sprite.setAlpha(0.3f);
			
			mHeartClass[i][j].heartX = startX[i] + mRandom.nextInt(40);
			// A negative heartY marks the heart as idle until reset places it at the theme's
			// start.
			mHeartClass[i][j].heartY = -1;
			
		}		
	}
	
	public void SetVisible(int theme, Boolean pVisible)
	{
		for(int j=0;j<HEART_COUNT;j++)
		{
			mHeartClass[theme][j].sprite.setVisible(pVisible);
		}
	}
	
	//RESET when no other hearts are near the start position
	private void reset(HeartClass heart)
	{
		boolean freePlace=true;
		for(int j=0;j<HEART_COUNT;j++)
		{
			// Any heart of the current theme lower than 45 px above the start blocks a spawn. Idle
			// hearts at negative Y never block, because the smallest startY of 160 gives a limit
			// of 115. For theme 0, a heart at 120 blocks and one at 110 does not.
			if(mHeartClass[Settings.mCurTheme][j].heartY>startY[Settings.mCurTheme]-45)
			{
				freePlace=false;
			}
		}
		if(freePlace)
		{
			mReset=true;
			heart.heartY = startY[Settings.mCurTheme];
			heart.scale = 1.0f;
			heart.alpha = 0.35f;
		}		
	}
	
	public void Manage()
	{
		mReset=false;
		for(int i=0;i<HEART_COUNT;i++)
		{
			
			// A heart respawned at startY blocks every later idle heart in this loop, so at most
			// one heart spawns per frame.
			if(mHeartClass[Settings.mCurTheme][i].heartY<0 && LiveWallpaper.mDinoStatus==2)
			{
				reset(mHeartClass[Settings.mCurTheme][i]);
			}
		
			if(mHeartClass[Settings.mCurTheme][i].heartY>0)
			{
			// Rising from startY 160 to 0 takes 8 units of accumulated mFPSFactor. Over that span
			// scale grows by 1.2, to about 2.2, and alpha drops from 0.35 to 0.03. The 0.01 floor
			// is reached only when startY is above 175.
			mHeartClass[Settings.mCurTheme][i].heartY-=20*LiveWallpaper.mFPSFactor;
			
			// The heart moves above its start on its first step, so growth and fading begin
			// immediately.
			if(mHeartClass[Settings.mCurTheme][i].heartY<startY[Settings.mCurTheme])
			{
				mHeartClass[Settings.mCurTheme][i].scale+=0.15*LiveWallpaper.mFPSFactor; //Grow the heart;
				mHeartClass[Settings.mCurTheme][i].alpha -= 0.04*LiveWallpaper.mFPSFactor;
				
				if(mHeartClass[Settings.mCurTheme][i].alpha<0)
					mHeartClass[Settings.mCurTheme][i].alpha=0.01f;
				
			}
			
			mHeartClass[Settings.mCurTheme][i].sprite.setScale(mHeartClass[Settings.mCurTheme][i].scale);
			mHeartClass[Settings.mCurTheme][i].sprite.setAlpha(mHeartClass[Settings.mCurTheme][i].alpha);
			mHeartClass[Settings.mCurTheme][i].sprite.setPosition(mHeartClass[Settings.mCurTheme][i].heartX, mHeartClass[Settings.mCurTheme][i].heartY);
			}
		}
	}
	
}
