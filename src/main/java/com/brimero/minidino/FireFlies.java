/*
 * Animates a pool of additively blended fireflies that drift vertically with a sideways sway.
 * LoadTexture must run first: it fills every entry of the static mFF with a random position,
 * scale, speed, alpha and sway, all sharing one texture region. AddToScene then gives each entry
 * its sprite and layer. Each frame, Manage updates only the first Settings.mFireFliesCount
 * entries, the same prefix SetVisible shows. For each one it moves, wraps and fades it, then
 * writes the position to the sprite.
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

public class FireFlies {
	/**
	 * Settings.mFireFliesCount is used as the loop bound over mFF in SetVisible and Manage, so it
	 * must not exceed this size.
	 */
	static int FIREFLY_MAX_COUNT=60;
	public static FireFly[] mFF=new FireFly[FIREFLY_MAX_COUNT];
	Random mRandom=new Random();
	
	public class FireFly
	{
		private TextureRegion textureRegion;
		private Sprite sprite;
		float X; //X and Y Start points
		float Y;
		boolean alphaUp;
		float Alpha;
		int Layer;
		float Scale; //Scale and size
		float Size; //Size is dependant upon scale
		float Speed;
		
		int startQuadrant; //0=top, 1=bottom
		/**
		 * Phase fed to sin or cos in Move; it advances every frame.
		 */
		double mSinCounter;
		float mSideAmplitude;
		int mSideDir; //0=sine, 1=cosine side movement
		
	}
	
	public FireFlies()
	{
		
	}
	
	public void LoadTexture(Texture mMainTexture, Context context)
	{
		TextureRegion pTextureRegion = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/fireflies.png", 362, 174);
		
		for(int i=0;i<FIREFLY_MAX_COUNT;i++)
		{
			mFF[i] = new FireFly();
			mFF[i].textureRegion = pTextureRegion;
			mFF[i].X = mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
			mFF[i].Y = mRandom.nextInt(LiveWallpaper.SCREEN_HEIGHT);
			// Scale falls in [0.1, 1.1), and Size and Speed follow from it. For example, scale 0.6
			// gives Speed 1.8 and a Size of 0.6 times the region width, so bigger fireflies also
			// move faster.
			mFF[i].Scale = mRandom.nextFloat() + 0.1f;
			mFF[i].Size = pTextureRegion.getWidth() * mFF[i].Scale;
			mFF[i].Speed = mFF[i].Scale * 3;
			if( mRandom.nextInt(2)==0)
				mFF[i].alphaUp = true;
			if( mRandom.nextInt(2)==1)
				mFF[i].alphaUp = false;
			mFF[i].Alpha = mRandom.nextFloat();
			mFF[i].startQuadrant = mRandom.nextInt(2); //select either top or bottom quadrant;
			// Sway amplitude ranges from 0 to 9.5 in steps of 0.5; a value of 0 gives no sideways
			// drift.
			mFF[i].mSideAmplitude =  (float) (mRandom.nextInt(20)*0.5);
			mFF[i].mSinCounter = 1.56 + (mRandom.nextInt(100) * 0.01); //Start phase around pi/2, varied per firefly
			mFF[i].mSideDir =  mRandom.nextInt(2);
		}
	}
	
	public void AddToScene(Scene pScene)
	{
		//MAIN LOOP (for each firefly)
		for(int i=0;i<FIREFLY_MAX_COUNT;i++)
		{
			mFF[i].sprite = new Sprite(mFF[i].X, mFF[i].Y, mFF[i].textureRegion);
			// Additive blending (GL_SRC_ALPHA, GL_ONE) makes overlapping fireflies brighten each
			// other rather than cover each other.
			mFF[i].sprite.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			mFF[i].sprite.setScale(mFF[i].Scale);
			// Fireflies with scale below 0.5 go on the back layer and the rest on the front layer,
			// so smaller ones sit behind the scene.
			if( mFF[i].Scale < 0.5) mFF[i].Layer=LiveWallpaper.LAYER_BACKGROUND;
			else mFF[i].Layer=LiveWallpaper.LAYER_FOREGROUND;
			pScene.getChild(mFF[i].Layer).attachChild(mFF[i].sprite);						
		}
	}
	
	//Sets all fireflies off, and then only the count set in settings visible
	public void SetVisible(boolean pVisible)
	{
		// Hiding all first means that lowering the count also hides the fireflies beyond the new
		// count.
		for(int i=0;i<FIREFLY_MAX_COUNT;i++)
			mFF[i].sprite.setVisible(false);
		
		for(int i=0;i<Settings.mFireFliesCount;i++)
			mFF[i].sprite.setVisible(pVisible);			
	}
	
	private void DynamicAlpha(FireFly ff)
	{
		// Alpha ping-pongs between 0 and 1 at mFPSFactor per call. For example, 0.98 rising by
		// 0.05 reaches 1.03, is clamped to 1.0 and starts falling.
		if(ff.alphaUp)
			ff.Alpha+=LiveWallpaper.mFPSFactor;
		if(!ff.alphaUp)
			ff.Alpha-=LiveWallpaper.mFPSFactor;
		
		if(ff.Alpha>1.0f) {ff.alphaUp = false; ff.Alpha=1.0f;  }
		if(ff.Alpha<0.0f) {ff.alphaUp = true; ff.Alpha=0.0f;  }	
		
		ff.sprite.setAlpha(ff.Alpha);		
	}
	
	private void Move(FireFly ff)
	{
		//Vertical movement: down from the top or up from the bottom
		if(ff.startQuadrant==0)
		ff.Y+=LiveWallpaper.mFPSFactor*(ff.Speed + Settings.mFireFliesSpeed);
		
		if(ff.startQuadrant==1)
		ff.Y-=LiveWallpaper.mFPSFactor*(ff.Speed + Settings.mFireFliesSpeed);
	
		// The phase advances at a rate tied to the vertical speed, so faster fireflies also sway
		// more quickly. With mFPSFactor 1, Speed 1.5 and setting speed 0.5, Y moves by 2, the
		// phase by 0.02 and X by sin or cos of the phase times the amplitude times 0.5.
		ff.mSinCounter+= LiveWallpaper.mFPSFactor * (ff.Speed + Settings.mFireFliesSpeed)*0.01;
		
		//Slowly moving left or right
		if(ff.mSideDir==0)
		ff.X+=(Math.sin(ff.mSinCounter)*ff.mSideAmplitude *LiveWallpaper.mFPSFactor * (ff.Speed + Settings.mFireFliesSpeed) *0.25);
		if(ff.mSideDir==1)
		ff.X+=Math.cos(ff.mSinCounter)*ff.mSideAmplitude *LiveWallpaper.mFPSFactor * (ff.Speed + Settings.mFireFliesSpeed) *0.25;
	}
	
	/**
	 * w and h receive the firefly's Size. A firefly leaving past either side or past the edge it
	 * travels toward respawns at a random X just outside the edge it enters from, with a new alpha
	 * and the same direction.
	 */
	private void CheckBoundary(FireFly ff, float w, float h)
	{
		if(ff.startQuadrant==0)
		{
		if(ff.X>LiveWallpaper.SCREEN_WIDTH || ff.X+w<0 || ff.Y>LiveWallpaper.SCREEN_HEIGHT) 
			{
			ff.X=mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
			ff.Y=-ff.Size;
			ff.Alpha=mRandom.nextFloat();
			}		
		}
		
		if(ff.startQuadrant==1)
		{
		if(ff.X>LiveWallpaper.SCREEN_WIDTH || ff.X+w<0 || ff.Y+h<0) 
			{
			ff.X=mRandom.nextInt(LiveWallpaper.SCREEN_WIDTH);
			ff.Y=LiveWallpaper.SCREEN_HEIGHT;
			ff.Alpha=mRandom.nextFloat();
			}		
		}
	}	
	
	public void Manage()
	{
		
		if(Settings.mFireFlies)
		{
			//MAIN LOOP (for each firefly)
			for(int i=0;i<Settings.mFireFliesCount;i++)
			{
				Move(mFF[i]);
				CheckBoundary(mFF[i], mFF[i].Size, mFF[i].Size);
				DynamicAlpha(mFF[i]);
				// Runs after the wrap, so a respawned firefly is drawn at its new spot in the same
				// frame.
				mFF[i].sprite.setPosition(mFF[i].X, mFF[i].Y);
			}			
		}
	}
	
}
