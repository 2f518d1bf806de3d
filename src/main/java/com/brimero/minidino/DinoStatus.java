package com.brimero.minidino;

/**
 * Drives the dino state in LiveWallpaper.mDinoStatus from touch, time and Settings.mSleepingMode:
 * 0 awake, 1 sleeping, 2 happy.
 */
public class DinoStatus
{

	private final int AWAKE_TIME=7;
	private final int GET_HAPPY_TIMER=1;

	private String mTouchStatus;
	
	static float mGoingToSleepTimer=0;     
	static boolean mDinoTouchReleased=true;
	private float mBeHappyTimer=0;
	
	public DinoStatus()
	{	
		mTouchStatus = new String();
	}	
	
	public void Manage(float pTouchX, float pTouchY)
	{

		mTouchStatus = BaseLiveWallpaperServiceA.mTouchStatus;
		
		// Cleared every frame, so a punch lasts only for frames where the touch status is "down"
		// inside the body area.
		LiveWallpaper.mPunchDino = false;

		if(Settings.mTouch)
		{
			if(mTouchStatus == "down")
			{
			if(pTouchX>0.23f*LiveWallpaper.mRealScreenWidth && pTouchX<0.87f*LiveWallpaper.mRealScreenWidth &&
					pTouchY>0.25f*LiveWallpaper.mRealScreenHeight && pTouchY<0.66f*LiveWallpaper.mRealScreenHeight)
				LiveWallpaper.mPunchDino = true;		
			}
		
			if(mTouchStatus == "up")
			mDinoTouchReleased=true;
		}
			
		if(LiveWallpaper.mDinoStatus==1 && Settings.mSleepingMode==2)
			LiveWallpaper.mDinoStatus=0;  
		
		if(LiveWallpaper.mDinoStatus==1 && LiveWallpaper.mPunchDino)
			LiveWallpaper.mDinoStatus=0;
		
		// Auto mode wakes for mTime above 8 and below 20; every other hour, 0 included, is night.
		if(LiveWallpaper.mDinoStatus==1 && Settings.mSleepingMode==0 && (LiveWallpaper.mTime > 8 && LiveWallpaper.mTime<20))
			LiveWallpaper.mDinoStatus=0;
		

			//set dino go to sleep or sleep
			
			//SLEEPING AUTO
			if(Settings.mSleepingMode!=2)
			{
			if(LiveWallpaper.mDinoStatus==0) //if dino is not already sleeping
			{
				
				if(Settings.mSleepingMode==0 && ((LiveWallpaper.mTime>= 0 && LiveWallpaper.mTime<9) || LiveWallpaper.mTime > 19)) //if auto is selected and it is night time
				mGoingToSleepTimer+= LiveWallpaper.mFPSFactor;
				
				if(Settings.mSleepingMode==1)//if forced
				mGoingToSleepTimer+= LiveWallpaper.mFPSFactor;
				
				// Sleep starts once more than AWAKE_TIME (7) of mFPSFactor steps have built up.
				if(mGoingToSleepTimer>AWAKE_TIME && LiveWallpaper.mDinoStatus==0) //Change to sleeping
				{
				LiveWallpaper.mDinoStatus=1;
				mGoingToSleepTimer=0;
				}			
			}
			}
			
			// Happy mode ends only after decay has pushed the timer below zero.
			if(LiveWallpaper.mDinoStatus==2 && mBeHappyTimer<0)
				LiveWallpaper.mDinoStatus=0;

			//If dino is awake and being stroked, count towards happy mode
			if(LiveWallpaper.mDinoStatus==0 && mTouchStatus == "move" && Settings.mTouch)
			{
				if(pTouchX>0.23f*LiveWallpaper.mRealScreenWidth && pTouchX<0.87f*LiveWallpaper.mRealScreenWidth &&
						pTouchY>0.25f*LiveWallpaper.mRealScreenHeight && pTouchY<0.66f*LiveWallpaper.mRealScreenHeight)
				{
			mBeHappyTimer+=LiveWallpaper.mFPSFactor;
				}
			}
		
			//Not stroking, so reduce the happy timer
			if(mTouchStatus != "move"  && mBeHappyTimer>0)
			{
			mBeHappyTimer-=LiveWallpaper.mFPSFactor;
			}
			
			//GET_HAPPY_TIMER IS REACHED, SO CHANGE DINO MODE
			if(mBeHappyTimer> GET_HAPPY_TIMER)
				LiveWallpaper.mDinoStatus=2;
	}

}
