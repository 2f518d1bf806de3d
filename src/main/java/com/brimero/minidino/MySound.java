/*
 * Loads seven dino voice clips and a heart sound into one SoundPool, then plays them from the
 * wallpaper's per-frame loop using shared flags. Load must run before Manage, and Release frees
 * the pool.
 */
package com.brimero.minidino;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

public class MySound {
	
	static final int DINO_SOUND_COUNT = 7; 
	
	private int[] mDinoSounds = new int[DINO_SOUND_COUNT];
	private int mHeartSound;
	private SoundPool mSoundPool;
	
	public void Load(Context pContext){
		for (int i = 0; i < DINO_SOUND_COUNT; i++){
			// -1 marks a slot with no loaded sample; Manage skips such slots.
			mDinoSounds[i] = -1;
		}
		mHeartSound = -1;
		
		// Up to 8 sounds can play at once on the music stream.
		mSoundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		
		mDinoSounds[0] = mSoundPool.load(pContext, R.raw.plant_dino, 1);
		mDinoSounds[1] = mSoundPool.load(pContext, R.raw.crystal_dino, 1);
		mDinoSounds[2] = mSoundPool.load(pContext, R.raw.gum_dino, 1);
		mDinoSounds[3] = mSoundPool.load(pContext, R.raw.bronto_dino, 1);
		mDinoSounds[4] = mSoundPool.load(pContext, R.raw.stego_dino, 1);
		mDinoSounds[5] = mSoundPool.load(pContext, R.raw.lovu_dino, 1);
		mDinoSounds[6] = mSoundPool.load(pContext, R.raw.watermelon_dino, 1);
		
		mHeartSound = mSoundPool.load(pContext, R.raw.heart_poping, 1);
	}
	
	public void Release(){
		if (mSoundPool != null) {
			mSoundPool.release();
			mSoundPool = null;
			Log.i(">>>>>>>>>>>>>>", "Sound Released!");
		}
	}
	
	public void Manage(){
		if (Settings.mSound) {
		    if (LiveWallpaper.mPunchDino) {
			    if (DinoStatus.mDinoTouchReleased) {
			    	// The flag is cleared before playing, so one touch release plays one sound;
			    	// with the default mapping, theme 2 plays slot 2.
			    	DinoStatus.mDinoTouchReleased = false;
			    	int i = Settings.mDinoSounds[Settings.mCurTheme];
			    	if (mDinoSounds[i] != -1)	mSoundPool.play(mDinoSounds[i], 1, 1, 0, 0, 1);
			    }
		    } 
		    if (LiveWallpaper.mHeart.mReset) {
		    	// Plays on every frame in which mReset is true.
		    	if (mHeartSound != -1) mSoundPool.play(mHeartSound, 1, 1, 0, 0, 1);
		    }
		}

	}

}
