/*
 * Loads the item images into texture regions and then creates one sprite per item in
 * LiveWallpaper's LAYER_MIDDLE1 layer of the scene. LoadTextures must run before AddToScene,
 * because each Sprite is built from the texRegion_Item entry at the same index, and that entry is
 * null until loaded. Items 0 to 17 come from the main texture and item 18 from the water texture.
 */
package com.brimero.minidino;

import android.content.Context;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * Holds the 19 selectable item graphics. Index i is the same item in texRegion_Item and
 * sprite_Item.
 */
public class Items
{	
	/**
	 * Sizes both arrays; the loops in AddToScene run over indices 0 to 18 and need every entry
	 * filled.
	 */
	final static int ITEM_COUNT = 19;
	
	private TextureRegion[] texRegion_Item = new TextureRegion[ITEM_COUNT];

	/**
	 * Entries stay null until AddToScene runs.
	 */
	public Sprite[] sprite_Item = new Sprite[ITEM_COUNT];
	
	public void LoadTextures(Texture mMainTexture, Texture mWaterTexture, Context context)
	{
		// The last two arguments place the image at that pixel position inside the texture, so
		// images sharing a texture would overwrite each other if their areas overlapped.
		texRegion_Item[0] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/plant/bubble.png", 0, 539);//Plant
		texRegion_Item[1] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/crystal/bubble.png", 0, 436);//Crystal
		texRegion_Item[2] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/bgum/bubble.png", 0, 645);//BubbleGum
		texRegion_Item[3] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/crystal/crystals.png", 363, 215);//Crystal bulb
		texRegion_Item[4] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/bgum/bubble_gum.png", 213, 680);//BubbleGum gum
		texRegion_Item[5] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/plant/apple.png", 0, 800);//Plant bulb
		texRegion_Item[6] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/crystal/crystal_big.png", 477, 548);//Crystal orb
		texRegion_Item[7] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/plant/daisy.png", 443, 712);//Plant flowers
		texRegion_Item[8] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/bgum/gumtape.png", 98, 769);//BubbleGum tape
		texRegion_Item[9] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/bronto/bubble.png", 198, 795);//Bronto Bubble
		texRegion_Item[10] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/bronto/cloverleaf.png", 320, 862);//Bronto cloverleaf
		texRegion_Item[11] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/stego/bubble.png", 666, 391);//Stego Bubble
		texRegion_Item[12] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/stego/orange.png", 443, 894);//Stego orange
		texRegion_Item[13] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/lovu/bubble.png", 103, 666);//Lovu Bubble
		texRegion_Item[14] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/plant/droplet.png", 920, 590);//Plant Potion
		texRegion_Item[15] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/bronto/droplet.png", 910, 797);//Bronto Potion
		texRegion_Item[16] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/stego/droplet.png", 918, 693);//Stego Potion
		texRegion_Item[17] = TextureRegionFactory.createFromAsset(mMainTexture, context, "gfx/lovu/heart_candy.png", 908, 918);//Lovu Potion
		// The only item placed on the water texture rather than the main one.
		texRegion_Item[18] = TextureRegionFactory.createFromAsset(mWaterTexture, context, "gfx/watermelon/bubble.png", 121, 399);//Watermellon bubble
	}
	
	public void AddToScene(Scene mScene)
	{
		// The arguments are the x and y position in the scene; the sprite's starting size comes
		// from its texture region.
		sprite_Item[0] = new Sprite(80, 530, texRegion_Item[0]);
		sprite_Item[1] = new Sprite(100, 145, texRegion_Item[1]);
		sprite_Item[2] = new Sprite(328, 519, texRegion_Item[2]);
		sprite_Item[3] = new Sprite(16, 520, texRegion_Item[3]);
		sprite_Item[4] = new Sprite(210, 524, texRegion_Item[4]);
		sprite_Item[5] = new Sprite(32, 485, texRegion_Item[5]);
		sprite_Item[6] = new Sprite(240, 472, texRegion_Item[6]);
		sprite_Item[7] = new Sprite(11, 465, texRegion_Item[7]);
		sprite_Item[8] = new Sprite(235, 533, texRegion_Item[8]);
		sprite_Item[9] = new Sprite(40, 431, texRegion_Item[9]);
		sprite_Item[10] = new Sprite(48, 472, texRegion_Item[10]);
		sprite_Item[11] = new Sprite(320, 554, texRegion_Item[11]);
		sprite_Item[12] = new Sprite(66, 565, texRegion_Item[12]);
		sprite_Item[13] = new Sprite(41, 327, texRegion_Item[13]);
		sprite_Item[14] = new Sprite(42, 484, texRegion_Item[14]);
		sprite_Item[15] = new Sprite(44, 482, texRegion_Item[15]);
		sprite_Item[16] = new Sprite(163, 534, texRegion_Item[16]);
		sprite_Item[17] = new Sprite(145, 532, texRegion_Item[17]);
		sprite_Item[18] = new Sprite(45, 506, texRegion_Item[18]);
		
		// All items except the bubbles and the crystals are drawn at double size
		for(int x = 0; x < ITEM_COUNT; x++)
		{
			// The skipped indices keep their natural size, while the rest double in both
			// directions; e.g. an item 5 image of w by h ends up 2w by 2h, and the position set
			// above is unchanged.
			if(x != 0 && x != 1 && x != 2 && x != 3 && x != 9 && x != 11 && x != 13 && x != 18)
			{
				sprite_Item[x].setWidth(sprite_Item[x].getWidth() * 2);
				sprite_Item[x].setHeight(sprite_Item[x].getHeight() * 2);
			}
		}
		// Attached in index order, so where items overlap the higher index is drawn on top; the
		// scene must already have that layer.
		for(int x = 0; x < ITEM_COUNT; x++)
			mScene.getChild(LiveWallpaper.LAYER_MIDDLE1).attachChild(sprite_Item[x]);
	}
}
