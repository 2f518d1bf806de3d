/*
 * Switches the wallpaper scene to one of seven themes by toggling sprite visibility. SetTheme
 * first hides every heart, sun-beam, item, eye, background and body sprite of all themes, then
 * re-shows only the ones tied to the requested index, so for indices 0 to 6 exactly one theme's
 * set stays on screen. Eyes, background and body of the chosen theme are always shown, while its
 * sun beams and most of its items follow the user flags held in Settings. The bubble is set up
 * last, after visibility is settled.
 */
package com.brimero.minidino;

public class Theme {
	
	/**
	 * Must match the number of themes, the length of the per-theme sprite arrays in Eyes,
	 * Background and Body, and the index range Heart.SetVisible accepts, because every hide loop
	 * below runs to it.
	 */
	protected final int	THEME_COUNT = 7;

	
	public Theme(){}
	
	/**
	 * Caller must pass sprite holders that already have their sprites created; an index outside 0
	 * to 6 leaves everything hidden, since no branch matches after the reset loops.
	 */
	public void SetTheme(int pThemeIndex, Heart pHeart, SunBeams pSunBeams, Items pItems, Eyes pEyes, Background pBG, Body pBody, Bubble pBubble){
		int i;
		
		// Hiding everything first means the order of earlier calls never matters: switching from
		// theme 3 to 1 needs no knowledge of 3.
		for(i = 0; i < THEME_COUNT; i++){
			pHeart.SetVisible(i, false);	
		}
		
		for(i = 0; i < SunBeams.BEAM_COUNT; i++){
			pSunBeams.sprite_PlantBeam[i].setVisible(false);
			pSunBeams.sprite_CrystalBeam[i].setVisible(false);
			pSunBeams.sprite_BgumBeam[i].setVisible(false);
			pSunBeams.sprite_BrontoBeam[i].setVisible(false);
			pSunBeams.sprite_StegoBeam[i].setVisible(false);
			pSunBeams.sprite_LovuBeam[i].setVisible(false);
			pSunBeams.sprite_WatermelonBeam[i].setVisible(false);
		}
		
		for(i = 0; i < Items.ITEM_COUNT; i++){
			pItems.sprite_Item[i].setVisible(false);
		}
		
		for(i = 0; i < THEME_COUNT; i++){
			pEyes.sprite_Eyes[i].setVisible(false);
		}
		
		for(i = 0; i < THEME_COUNT; i++){
			pBG.sprite_BG[i].setVisible(false);
		}
		
		for(i = 0; i < THEME_COUNT; i++){
			pBody.sprite_Body[i].setVisible(false);
		}
		
		// Each theme owns a fixed, non-overlapping subset of item indices (0, 5, 7 and 14 here);
		// each item is shown only if its own Settings.mItems flag is set.
		if(pThemeIndex == 0){
			pHeart.SetVisible(0, true);
			
			// Beams of the chosen theme all share the single Settings.mSunBeams switch, so turning
			// it off hides them while the theme stays active.
			for(i = 0; i < SunBeams.BEAM_COUNT; i++){
				pSunBeams.sprite_PlantBeam[i].setVisible(Settings.mSunBeams);
			}
			
			pItems.sprite_Item[0].setVisible(Settings.mItems[0]);
			pItems.sprite_Item[5].setVisible(Settings.mItems[5]);
			pItems.sprite_Item[7].setVisible(Settings.mItems[7]);
			pItems.sprite_Item[14].setVisible(Settings.mItems[14]);
			
			pEyes.sprite_Eyes[0].setVisible(true);
			pBG.sprite_BG[0].setVisible(true);
			pBody.sprite_Body[0].setVisible(true);
		}
		
		if(pThemeIndex == 1){
			pHeart.SetVisible(1, true);
			
			for(i = 0; i < SunBeams.BEAM_COUNT; i++){
				pSunBeams.sprite_CrystalBeam[i].setVisible(Settings.mSunBeams);
			}
			
			pItems.sprite_Item[1].setVisible(Settings.mItems[1]);
			// Item 3 is shown regardless of Settings.mItems[3], unlike the other items of this
			// theme.
			pItems.sprite_Item[3].setVisible(true);
			pItems.sprite_Item[6].setVisible(Settings.mItems[6]);
			
			pEyes.sprite_Eyes[1].setVisible(true);
			pBG.sprite_BG[1].setVisible(true);
			pBody.sprite_Body[1].setVisible(true);
		}
		
		if(pThemeIndex == 2){
			pHeart.SetVisible(2, true);
			
			for(i = 0; i < SunBeams.BEAM_COUNT; i++){
				pSunBeams.sprite_BgumBeam[i].setVisible(Settings.mSunBeams);
			}
			
			pItems.sprite_Item[2].setVisible(Settings.mItems[2]);
			pItems.sprite_Item[4].setVisible(Settings.mItems[4]);
			pItems.sprite_Item[8].setVisible(Settings.mItems[8]);
			
			pEyes.sprite_Eyes[2].setVisible(true);
			pBG.sprite_BG[2].setVisible(true);
			pBody.sprite_Body[2].setVisible(true);
		}
		
		if(pThemeIndex == 3){
			pHeart.SetVisible(3, true);
			
			for(i = 0; i < SunBeams.BEAM_COUNT; i++){
				pSunBeams.sprite_BrontoBeam[i].setVisible(Settings.mSunBeams);
			}
			
			pItems.sprite_Item[9].setVisible(Settings.mItems[9]);
			pItems.sprite_Item[10].setVisible(Settings.mItems[10]);
			pItems.sprite_Item[15].setVisible(Settings.mItems[15]);
			
			pEyes.sprite_Eyes[3].setVisible(true);
			pBG.sprite_BG[3].setVisible(true);
			pBody.sprite_Body[3].setVisible(true);
		}
		
		if(pThemeIndex == 4){
			pHeart.SetVisible(4, true);
			
			for(i = 0; i < SunBeams.BEAM_COUNT; i++){
				pSunBeams.sprite_StegoBeam[i].setVisible(Settings.mSunBeams);
			}
			
			pItems.sprite_Item[11].setVisible(Settings.mItems[11]);
			pItems.sprite_Item[12].setVisible(Settings.mItems[12]);
			pItems.sprite_Item[16].setVisible(Settings.mItems[16]);
			
			pEyes.sprite_Eyes[4].setVisible(true);
			pBG.sprite_BG[4].setVisible(true);
			pBody.sprite_Body[4].setVisible(true);
		}
		
		if(pThemeIndex == 5){
			pHeart.SetVisible(5, true);
			
			for(i = 0; i < SunBeams.BEAM_COUNT; i++){
				pSunBeams.sprite_LovuBeam[i].setVisible(Settings.mSunBeams);
			}
			
			pItems.sprite_Item[13].setVisible(Settings.mItems[13]);
			pItems.sprite_Item[17].setVisible(Settings.mItems[17]);
			
			pEyes.sprite_Eyes[5].setVisible(true);
			pBG.sprite_BG[5].setVisible(true);
			pBody.sprite_Body[5].setVisible(true);
		}
		
		if(pThemeIndex == 6){
			pHeart.SetVisible(6, true);
			
			for(i = 0; i < SunBeams.BEAM_COUNT; i++){
				pSunBeams.sprite_WatermelonBeam[i].setVisible(Settings.mSunBeams);
			}
			
			
			// Theme 6 owns a single item, index 18.
			pItems.sprite_Item[18].setVisible(Settings.mItems[18]);
			
			pEyes.sprite_Eyes[6].setVisible(true);
			pBG.sprite_BG[6].setVisible(true);
			pBody.sprite_Body[6].setVisible(true);
		}
		
		// The bubble's size follows the theme's bubble.
		pBubble.SetUp();
	}

}
