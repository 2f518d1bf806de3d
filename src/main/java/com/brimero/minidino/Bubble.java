package com.brimero.minidino;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Animates the current theme's bubble item: a width/height wobble plus vertical bobbing.
 */
public class Bubble
{
	// Change parameters here
	static final float BUBBLE_SHAPE_SPEED = 10f;
	static final float BUBBLE_SHAPE_INDEX_MAX = 1.06f;
	static final float BUBBLE_SHAPE_INDEX_MIN = 0.94f;
	
	private float Size; // store initial size
	private float deltaW; // modify bubble width
	private float deltaH; // -deltaW
	
	// store start points
	private final int BUBBLE_COUNT     = 7;
	private final int BUBBLE_MOVE_RANGE = 15;
	/**
	 * Indexed by theme, not by bubble. It must match themesBubbleIndex and BUBBLE_COUNT in length.
	 */
	private float[] bubble_start_X     = new float[]{80, 100, 328, 40, 320, 41, 45};
	private float[] bubble_start_Y     = new float[]{530, 145, 519, 431, 554, 327, 506};
	
	/**
	 * Direction of the width change, +1 or -1.
	 */
	private int deltaShapeW; // keep track of size changes
	private float[] Y; // keep bubbles height change
	private boolean swingUp;

	// change here the indexes from Items array in order to add bubbles to another themes
	private int[] themesBubbleIndex = {0, 1, 2, 9, 11, 13, 18};
	
	public Bubble()
	{
		// initialize bubble heights array
		Y = new float[BUBBLE_COUNT];
		deltaShapeW = 1;
	}
	
	public void SetUp()
	{
		// initialize bubble sizes
		for (int i = 0; i < BUBBLE_COUNT; i++)
		{			
			Y[i] = bubble_start_Y[i];
			// Every pass writes the same value. Call again after a theme change so Size matches
			// the new bubble.
			Size = LiveWallpaper.mItems.sprite_Item[themesBubbleIndex[Settings.mCurTheme]].getWidth();
		}
	}
	
	
	private void ShapeBubble(Sprite sprite)
	{
		// initialize comparisons
		if (sprite.getWidth() > Size * BUBBLE_SHAPE_INDEX_MAX)
			deltaShapeW = -1;
		// With Size 100, the direction flips above 106 and below 94.
		if (sprite.getWidth() < Size * BUBBLE_SHAPE_INDEX_MIN)
			deltaShapeW = 1;
		
		// modify size
		deltaW += deltaShapeW * LiveWallpaper.mFPSFactor * BUBBLE_SHAPE_SPEED;
		// Width plus height stays at 2 * Size.
		deltaH = -deltaW; // make fixed size changes
		sprite.setWidth(Size + deltaW);
		sprite.setHeight(Size + deltaH);
	}
	
	
	private void MoveBubble(int i)
	{
		// move up if in range (except 1st itteration)
		if (swingUp && Y[i] > (bubble_start_Y[i] - BUBBLE_MOVE_RANGE))
			Y[i] -= 8 * LiveWallpaper.mFPSFactor;
		else swingUp = false; // and back
		
		// move down
		if (!swingUp && Y[i] < (bubble_start_Y[i] + BUBBLE_MOVE_RANGE))
			Y[i] += 8 * LiveWallpaper.mFPSFactor;
		else swingUp = true;
	}
	
	
	public void Manage()
	{
		// Animate
		// Not for all themes
		if (Settings.mItems[themesBubbleIndex[Settings.mCurTheme]])
		{
			MoveBubble(Settings.mCurTheme);
			ShapeBubble(LiveWallpaper.mItems.sprite_Item[themesBubbleIndex[Settings.mCurTheme]]);
			// keep center
			LiveWallpaper.mItems.sprite_Item[themesBubbleIndex[Settings.mCurTheme]].setPosition(bubble_start_X[Settings.mCurTheme] - deltaW * 0.5f, Y[Settings.mCurTheme] - deltaH * 0.5f);				
		}
	}
}
