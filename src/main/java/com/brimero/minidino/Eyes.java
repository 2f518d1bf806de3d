/*
 * Draws and animates the dino's eyes for seven themes. LoadTextures cuts a normal-eyes and a
 * big-eyes region per theme from the shared texture, and AddToScene, which needs those regions,
 * builds both sprite sets on LAYER_MIDDLE1 with the big eyes hidden. Manage runs each frame and
 * reads the shared LiveWallpaper.mDinoStatus, LiveWallpaper.mPunchDino and Settings.mCurTheme.
 * While the status is 0 it runs one of two blink cycles, chosen by eyesBlinkMode, whose result
 * lands in eyesVisible. For status 1 or 2 it hides the eyes. Manage touches only the sprites of
 * the current theme.
 */
package com.brimero.minidino;

import android.content.Context;

import java.util.Random;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Eyes {
	
	//TEXTURE REGIONS
	private TextureRegion[] texRegion_Eyes=new TextureRegion[EYE_COUNT];
	/**
	 * Index i in every array of this class is theme i, the same index Manage takes from
	 * Settings.mCurTheme.
	 */
	private TextureRegion[] texRegion_BigEyes=new TextureRegion[EYE_COUNT];
	//SPRITE
	public Sprite[] sprite_Eyes=new Sprite[EYE_COUNT];
	public Sprite[] sprite_BigEyes=new Sprite[EYE_COUNT];
	
	/**
	 * In each blink kind, the Timer field counts the wait before the next blink and the Time field
	 * counts progress through the blink itself. The double fields drive DoubleBlinkEyes and the
	 * single fields drive BlinkEyes.
	 */
	private boolean doubleBlinking;
	private float doubleBlinkTimer;
	private float doubleBlinkTime;
	private boolean singleBlinking;
	private float singleBlinkTimer;

	/**
	 * Starting Y of each normal-eyes sprite, recorded in AddToScene after the sprite is built.
	 */
	private float[] eye_Y = new float[EYE_COUNT];
	
	//eye count
	static final int EYE_COUNT=7;
	
	private Random mRandom;
	
	/**
	 * 0 selects the double blink and any other value the single one. It is redrawn with nextInt(2)
	 * after each finished blink, so each kind is equally likely next time.
	 */
	private int eyesBlinkMode=0;
	
	/**
	 * Shared output of both blink methods; Manage copies it onto the current theme's sprite.
	 */
	private boolean eyesVisible=true;
	
	private float singleBlinkTime=0;
	
	public Eyes()
	{
		mRandom = new Random();
	}
	
	public void LoadTextures(Texture mMainTexture, Context context)
	{
		texRegion_Eyes[0]=TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/plant/eyes.png", 205, 174);
		texRegion_Eyes[1]=TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/crystal/eyes.png", 0, 982);
		texRegion_Eyes[2]=TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/bgum/eyes.png", 290, 174);
		texRegion_Eyes[3]=TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/bronto/eyes.png", 99, 853);
		texRegion_Eyes[4]=TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/stego/eyes.png", 46, 982);
		texRegion_Eyes[5]=TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/lovu/eyes.png", 691, 877);
		texRegion_Eyes[6]=TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/watermelon/eyes.png", 589, 982);
		
		texRegion_BigEyes[0]=TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/plant/big_eyes.png", 691, 924);
		texRegion_BigEyes[1]=TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/crystal/big_eyes.png", 297, 627);
		texRegion_BigEyes[2]=TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/bgum/big_eyes.png", 224, 627);
		texRegion_BigEyes[3]=TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/bronto/big_eyes.png", 543, 493);
		texRegion_BigEyes[4]=TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/stego/big_eyes.png", 408, 983);
		texRegion_BigEyes[5]=TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/lovu/big_eyes.png", 0, 923);
		texRegion_BigEyes[6]=TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/watermelon/big_eyes.png", 692, 972);
	}
	
	public void AddToScene(Scene mScene)
	{
		sprite_Eyes[0]=new Sprite(127, 438, texRegion_Eyes[0]);
		sprite_Eyes[1]=new Sprite(150, 456, texRegion_Eyes[1]);
		sprite_Eyes[2]=new Sprite(273, 481, texRegion_Eyes[2]);		
		sprite_Eyes[3]=new Sprite(159, 275, texRegion_Eyes[3]);
		sprite_Eyes[4]=new Sprite(308, 483, texRegion_Eyes[4]);
		sprite_Eyes[5]=new Sprite(178, 361, texRegion_Eyes[5]);
		sprite_Eyes[6]=new Sprite(130, 475, texRegion_Eyes[6]);
		
		//Big Eyes, shown when the dino is punched
		sprite_BigEyes[0]=new Sprite(123, 440, texRegion_BigEyes[0]);
		sprite_BigEyes[1]=new Sprite(159, 458, texRegion_BigEyes[1]);
		sprite_BigEyes[2]=new Sprite(272, 482, texRegion_BigEyes[2]);		
		sprite_BigEyes[3]=new Sprite(160, 273, texRegion_BigEyes[3]);
		sprite_BigEyes[4]=new Sprite(312, 484, texRegion_BigEyes[4]);
		sprite_BigEyes[5]=new Sprite(176, 356, texRegion_BigEyes[5]);
		sprite_BigEyes[6]=new Sprite(131, 473, texRegion_BigEyes[6]);
		
		for(int i=0;i<EYE_COUNT;i++)
		{
			mScene.getChild(LiveWallpaper.LAYER_MIDDLE1).attachChild(sprite_Eyes[i]);
			mScene.getChild(LiveWallpaper.LAYER_MIDDLE1).attachChild(sprite_BigEyes[i]);
			// Big eyes start hidden and only BigEyesOnPunch shows them.
			sprite_BigEyes[i].setVisible(false);
			//KEEP THE INITIAL EYE Y POSITION
			eye_Y[i]=sprite_Eyes[i].getY();
		}
	}
	
	private void DoubleBlinkEyes()
	{
		// The bound nextInt(5)+4 is redrawn on every call, so the wait is compared against a fresh
		// value from 4 to 8 each frame rather than a fixed one. Once the timer reaches 8, blinking
		// starts whatever value is drawn.
		if(doubleBlinkTimer<mRandom.nextInt(5)+4) //Set to eyes visible again
		doubleBlinkTimer+=LiveWallpaper.mFPSFactor;
		else
		doubleBlinking=true;
	
		if(doubleBlinking)
		{
			// Phases by accumulated time: below 0.2 hidden, 0.2 to 0.4 shown, 0.4 to 0.6 hidden,
			// past 0.6 shown and all state reset. A value landing exactly on 0.2, 0.4 or 0.6
			// matches no branch, so the previous visibility holds for that frame.
			doubleBlinkTime+=LiveWallpaper.mFPSFactor;
			//EYES BLINKING
			if(doubleBlinkTime<0.2f)
				eyesVisible=false;
			if(doubleBlinkTime>0.2f && doubleBlinkTime<0.4f)
				eyesVisible=true;
			if(doubleBlinkTime>0.4f && doubleBlinkTime<0.6f)
				eyesVisible=false;
			if(doubleBlinkTime>0.6f)
			{
				eyesVisible=true;
				doubleBlinking=false;
				doubleBlinkTimer=0;
				doubleBlinkTime=0;
				eyesBlinkMode = mRandom.nextInt(2);
			}			
		}
	}	
	
	private void BlinkEyes()
	{
		if(singleBlinkTimer<mRandom.nextInt(5)+4) //Set to eyes visible again
			singleBlinkTimer+=LiveWallpaper.mFPSFactor;
			else
			singleBlinking=true;
		
			if(singleBlinking)
			{
				// One hidden window lasting until the accumulated time passes 0.2, then the same
				// reset and redraw of the blink kind as the double blink.
				singleBlinkTime+=LiveWallpaper.mFPSFactor;
				//EYES BLINKING
				if(singleBlinkTime<0.2f)
					eyesVisible=false;
				if(singleBlinkTime>0.2f)
				{
					eyesVisible=true;
					singleBlinking=false;
					singleBlinkTimer=0;
					singleBlinkTime=0;
					eyesBlinkMode = mRandom.nextInt(2);
				}			
			}
	}
	
	private void EyeCorrectionOnPunch()
	{
		//if punched then move to correct position
		if(LiveWallpaper.mPunchDino && LiveWallpaper.mDinoStatus==0)
		sprite_Eyes[Settings.mCurTheme].setPosition(sprite_Eyes[Settings.mCurTheme].getX(),eye_Y[Settings.mCurTheme]-2);
		//if released reset to normal
		if(!LiveWallpaper.mPunchDino && LiveWallpaper.mDinoStatus==0)
		sprite_Eyes[Settings.mCurTheme].setPosition(sprite_Eyes[Settings.mCurTheme].getX(),eye_Y[Settings.mCurTheme]+2);
	}
	
	private void BigEyesOnPunch()
	{
		if(LiveWallpaper.mPunchDino && LiveWallpaper.mDinoStatus==0)
		{
			sprite_BigEyes[Settings.mCurTheme].setVisible(true);
		}
		else
		{
			sprite_BigEyes[Settings.mCurTheme].setVisible(false);
		}
	}
	
	public void Manage()
	{
		if(LiveWallpaper.mDinoStatus==0) //Manage eyes only for awake dino
		{
			//BLINKING EVERY xx SECONDS
			if(eyesBlinkMode==0)
			DoubleBlinkEyes();
			else
			BlinkEyes();
			
			sprite_Eyes[Settings.mCurTheme].setVisible(eyesVisible);
		}
		
		// While the dino is asleep (1) or happy (2), the eyes stay hidden whatever eyesVisible
		// holds, and the blink timers stay frozen because neither blink method runs. Any other
		// status leaves the sprite as it was.
		if(LiveWallpaper.mDinoStatus==1 || LiveWallpaper.mDinoStatus==2)
			sprite_Eyes[Settings.mCurTheme].setVisible(false);
		
		// Runs for every status, but the big eyes appear only for a punch while awake (status 0),
		// so a punch during sleep or the happy state shows none.
		BigEyesOnPunch();
	}

}
