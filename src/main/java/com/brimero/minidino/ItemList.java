/*
 * Shows a screen of item checkboxes, grouped by theme, that read and write the shared
 * Settings.mItems flags. onCreate binds the label views and greys out every label group except the
 * one matching Settings.mCurTheme. It then binds each checkbox, sets it from mItems, and enables
 * it only when its group's theme number equals mCurTheme. In the plant, bubble-gum, bronto, stego,
 * lovu and water groups, checking a box first calls that group's Unselect method, so at most one
 * item per group stays on. Unchecking just clears the flag, so a group may end with none on.
 * onPause finishes the activity, so each visit rebuilds the screen from Settings.
 */
package com.brimero.minidino;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.TextView;

public class ItemList extends Activity
{
	/**
	 * Static so that the anonymous click listeners and the Unselect methods all reach the same
	 * boxes; each onCreate reassigns every one of them from the newly inflated layout.
	 */
	private static CheckBox mCB_Item0;
	private static CheckBox mCB_Item1;
	private static CheckBox mCB_Item2;
	private static CheckBox mCB_Item4;
	private static CheckBox mCB_Item5;
	private static CheckBox mCB_Item6;
	private static CheckBox mCB_Item7;
	private static CheckBox mCB_Item8;
	private static CheckBox mCB_Item9;
	private static CheckBox mCB_Item10;
	private static CheckBox mCB_Item11;
	private static CheckBox mCB_Item12;
	private static CheckBox mCB_Item13;
	private static CheckBox mCB_Item14;
	private static CheckBox mCB_Item15;
	private static CheckBox mCB_Item16;
	private static CheckBox mCB_Item17;
	private static CheckBox mCB_Item18;
	
	/**
	 * Label views per theme group, filled in onCreate and read only by SetItemTextColor; the sizes
	 * match the ids looked up (4 plant, 2 crystal, 3 bubble-gum, 3 bronto, 3 stego, 2 lovu, 1
	 * water).
	 */
	private TextView[] plantText 	= new TextView[4];
	private TextView[] crystalText 	= new TextView[2];
	private TextView[] bGumText 	= new TextView[3];
	private TextView[] brontoText 	= new TextView[3];
	private TextView[] stegoText 	= new TextView[3];
	private TextView[] lovuText 	= new TextView[2];
	private TextView[] waterText 	= new TextView[1];
	
    /* Called when the activity is started */
    public void onCreate(Bundle savedInstanceState) 
    {
      super.onCreate(savedInstanceState);
      // The layout has to be set before any findViewById call, since the lookups search this
      // content view.
      setContentView(R.layout.items);
      
      plantText[0] = (TextView)findViewById(R.id.plantText0);
      plantText[1] = (TextView)findViewById(R.id.plantText1);
      plantText[2] = (TextView)findViewById(R.id.plantText2);
      plantText[3] = (TextView)findViewById(R.id.plantText3);
      
      crystalText[0] = (TextView)findViewById(R.id.crystalText0);
      crystalText[1] = (TextView)findViewById(R.id.crystalText1);
      
      bGumText[0] = (TextView)findViewById(R.id.bgumText0);
      bGumText[1] = (TextView)findViewById(R.id.bgumText1);
      bGumText[2] = (TextView)findViewById(R.id.bgumText2);
      
      brontoText[0] = (TextView)findViewById(R.id.brontoText0);
      brontoText[1] = (TextView)findViewById(R.id.brontoText1);
      brontoText[2] = (TextView)findViewById(R.id.brontoText2);
      
      stegoText[0] = (TextView)findViewById(R.id.stegoText0);
      stegoText[1] = (TextView)findViewById(R.id.stegoText1);
      stegoText[2] = (TextView)findViewById(R.id.stegoText2);
      
      lovuText[0] = (TextView)findViewById(R.id.lovuText0);
      lovuText[1] = (TextView)findViewById(R.id.lovuText1);
      
      waterText[0] = (TextView)findViewById(R.id.waterText0);
      
      // Runs only after all seven label arrays are filled, because it dereferences every element
      // of each one.
      SetItemTextColor();
      
      mCB_Item0 = (CheckBox) findViewById(R.id.checkBoxItem0);
      // The box starts from the stored flag, so it shows the choice made on an earlier visit; it
      // is enabled only for theme 0, the plant group made of items 0, 5, 7 and 14.
      mCB_Item0.setChecked(Settings.mItems[0]);
      mCB_Item0.setEnabled(Settings.mCurTheme == 0);
      mCB_Item0.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              // A CheckBox toggles itself before the click listener runs, so true here means the
              // user just checked this box.
              if (mCB_Item0.isChecked())
              {
            	  // Clears all four plant flags and boxes, including this one, and the next two
            	  // lines restore this item; e.g. with item 0 on, checking item 5 sets mItems[0],
            	  // [5], [7] and [14] to false, then mItems[5] back to true, leaving only box 5
            	  // checked.
            	  UnselectPlantItems();
            	  Settings.mItems[0] = true;
            	  // Needed because UnselectPlantItems also unchecked this box; without it the box
            	  // would show off while its flag is true.
            	  mCB_Item0.setChecked(true);
              }
              else 
              	Settings.mItems[0] = false;
          }
		});			
      
      // Items 5, 7 and 14 repeat the item 0 pattern for the plant group, each clearing the whole
      // group before turning itself on.
      mCB_Item5 = (CheckBox) findViewById(R.id.checkBoxItem5);
      mCB_Item5.setChecked(Settings.mItems[5]);
      mCB_Item5.setEnabled(Settings.mCurTheme == 0);
      mCB_Item5.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item5.isChecked())
              {
            	  UnselectPlantItems();
            	  Settings.mItems[5] = true;
            	  mCB_Item5.setChecked(true);
              }
              else 
              	Settings.mItems[5] = false;
          }
		});

      mCB_Item7 = (CheckBox) findViewById(R.id.checkBoxItem7);
      mCB_Item7.setChecked(Settings.mItems[7]);
      mCB_Item7.setEnabled(Settings.mCurTheme == 0);
      mCB_Item7.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item7.isChecked())
              {
            	  UnselectPlantItems();
            	  Settings.mItems[7] = true;
            	  mCB_Item7.setChecked(true);
              }
              else 
              	Settings.mItems[7] = false;
          }
		});
      
      mCB_Item14 = (CheckBox) findViewById(R.id.checkBoxItem14);
      mCB_Item14.setChecked(Settings.mItems[14]);
      mCB_Item14.setEnabled(Settings.mCurTheme == 0);
      mCB_Item14.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item14.isChecked())
              {
            	  UnselectPlantItems();
            	  Settings.mItems[14] = true;
            	  mCB_Item14.setChecked(true);
              }
              else 
              	Settings.mItems[14] = false;
          }
		});
      
      // Crystal group, theme 1, items 1 and 6: these handlers only copy the box state into mItems
      // without clearing the group, so both crystal items can be on at once.
      mCB_Item1 = (CheckBox) findViewById(R.id.checkBoxItem1);
      mCB_Item1.setChecked(Settings.mItems[1]);
      mCB_Item1.setEnabled(Settings.mCurTheme == 1);
      mCB_Item1.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item1.isChecked())
                Settings.mItems[1] = true;
              else 
              	Settings.mItems[1] = false;
          }
		});
      
      mCB_Item6 = (CheckBox) findViewById(R.id.checkBoxItem6);
      mCB_Item6.setChecked(Settings.mItems[6]);
      mCB_Item6.setEnabled(Settings.mCurTheme == 1);
      mCB_Item6.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item6.isChecked())
                Settings.mItems[6] = true;
              else 
              	Settings.mItems[6] = false;
          }
		});
      
      // Bubble-gum group, theme 2, items 2, 4 and 8: same exclusive pattern, cleared through
      // UnselectBGumItems.
      mCB_Item2 = (CheckBox) findViewById(R.id.checkBoxItem2);
      mCB_Item2.setChecked(Settings.mItems[2]);
      mCB_Item2.setEnabled(Settings.mCurTheme == 2);
      mCB_Item2.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item2.isChecked())
              {
            	  UnselectBGumItems();
            	  Settings.mItems[2] = true;
            	  mCB_Item2.setChecked(true);
              }
              else 
              	Settings.mItems[2] = false;
          }
		});
      
      mCB_Item4 = (CheckBox) findViewById(R.id.checkBoxItem4);
      mCB_Item4.setChecked(Settings.mItems[4]);
      mCB_Item4.setEnabled(Settings.mCurTheme == 2);
      mCB_Item4.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item4.isChecked())
              {
            	  UnselectBGumItems();
            	  Settings.mItems[4] = true;
            	  mCB_Item4.setChecked(true);
              }
              else 
              	Settings.mItems[4] = false;
          }
		});
      
      mCB_Item8 = (CheckBox) findViewById(R.id.checkBoxItem8);
      mCB_Item8.setChecked(Settings.mItems[8]);
      mCB_Item8.setEnabled(Settings.mCurTheme == 2);
      mCB_Item8.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item8.isChecked())
              {
            	  UnselectBGumItems();
            	  Settings.mItems[8] = true;
            	  mCB_Item8.setChecked(true);
              }
              else 
              	Settings.mItems[8] = false;
          }
		});
      
      // Bronto group, theme 3, items 9, 10 and 15: exclusive within the group through
      // UnselectBrontoItems.
      mCB_Item9 = (CheckBox) findViewById(R.id.checkBoxItem9);
      mCB_Item9.setChecked(Settings.mItems[9]);
      mCB_Item9.setEnabled(Settings.mCurTheme == 3);
      mCB_Item9.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item9.isChecked())
              {
            	  UnselectBrontoItems();
            	  Settings.mItems[9] = true;
            	  mCB_Item9.setChecked(true);
              }
              else 
              	Settings.mItems[9] = false;
          }
		});
      
      mCB_Item10 = (CheckBox) findViewById(R.id.checkBoxItem10);
      mCB_Item10.setChecked(Settings.mItems[10]);
      mCB_Item10.setEnabled(Settings.mCurTheme == 3);
      mCB_Item10.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item10.isChecked())
              {
            	  UnselectBrontoItems();
            	  Settings.mItems[10] = true;
            	  mCB_Item10.setChecked(true);
              }
              else 
              	Settings.mItems[10] = false;
          }
		});
      
      mCB_Item15 = (CheckBox) findViewById(R.id.checkBoxItem15);
      mCB_Item15.setChecked(Settings.mItems[15]);
      mCB_Item15.setEnabled(Settings.mCurTheme == 3);
      mCB_Item15.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item15.isChecked())
              {
            	  UnselectBrontoItems();
            	  Settings.mItems[15] = true;
            	  mCB_Item15.setChecked(true);
              }
              else 
              	Settings.mItems[15] = false;
          }
		});
      
      // Stego group, theme 4, items 11, 12 and 16: exclusive within the group through
      // UnselectStegoItems.
      mCB_Item11 = (CheckBox) findViewById(R.id.checkBoxItem11);
      mCB_Item11.setChecked(Settings.mItems[11]);
      mCB_Item11.setEnabled(Settings.mCurTheme == 4);
      mCB_Item11.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item11.isChecked())
              {
            	  UnselectStegoItems();
            	  Settings.mItems[11] = true;
            	  mCB_Item11.setChecked(true);
              }
              else 
              	Settings.mItems[11] = false;
          }
		});
      
      mCB_Item12 = (CheckBox) findViewById(R.id.checkBoxItem12);
      mCB_Item12.setChecked(Settings.mItems[12]);
      mCB_Item12.setEnabled(Settings.mCurTheme == 4);
      mCB_Item12.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item12.isChecked())
              {
            	  UnselectStegoItems();
            	  Settings.mItems[12] = true;
            	  mCB_Item12.setChecked(true);
              }
              else 
              	Settings.mItems[12] = false;
          }
		});
      
      mCB_Item16 = (CheckBox) findViewById(R.id.checkBoxItem16);
      mCB_Item16.setChecked(Settings.mItems[16]);
      mCB_Item16.setEnabled(Settings.mCurTheme == 4);
      mCB_Item16.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item16.isChecked())
              {
            	  UnselectStegoItems();
            	  Settings.mItems[16] = true;
            	  mCB_Item16.setChecked(true);
              }
              else 
              	Settings.mItems[16] = false;
          }
		});
      
      // Lovu group, theme 5, items 13 and 17: exclusive within the group through
      // UnselectLovuItems.
      mCB_Item13 = (CheckBox) findViewById(R.id.checkBoxItem13);
      mCB_Item13.setChecked(Settings.mItems[13]);
      mCB_Item13.setEnabled(Settings.mCurTheme == 5);
      mCB_Item13.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item13.isChecked())
              {
            	  UnselectLovuItems();
            	  Settings.mItems[13] = true;
            	  mCB_Item13.setChecked(true);
              }
              else 
              	Settings.mItems[13] = false;
          }
		});
      
      mCB_Item17 = (CheckBox) findViewById(R.id.checkBoxItem17);
      mCB_Item17.setChecked(Settings.mItems[17]);
      mCB_Item17.setEnabled(Settings.mCurTheme == 5);
      mCB_Item17.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item17.isChecked())
              {
            	  UnselectLovuItems();
            	  Settings.mItems[17] = true;
            	  mCB_Item17.setChecked(true);
              }
              else 
              	Settings.mItems[17] = false;
          }
		});
      
      // Water group, theme 6, has only item 18, so clearing the group and re-checking gives the
      // same result as a plain toggle.
      mCB_Item18 = (CheckBox) findViewById(R.id.checkBoxItem18);
      mCB_Item18.setChecked(Settings.mItems[18]);
      mCB_Item18.setEnabled(Settings.mCurTheme == 6);
      mCB_Item18.setOnClickListener(new OnClickListener()
		{
          public void onClick(View v)
          {
              if (mCB_Item18.isChecked())
              {
            	  UnselectWaterItems();
            	  Settings.mItems[18] = true;
            	  mCB_Item18.setChecked(true);
              }
              else 
              	Settings.mItems[18] = false;
          }
		});
	}
    
    /**
     * Turns off every plant-group item both in Settings.mItems and on screen; callers then turn
     * the chosen one back on. setChecked does not fire the OnClickListeners, so this does not
     * re-enter the handlers.
     */
    private void UnselectPlantItems()
    {
    	Settings.mItems[0] = false;
    	Settings.mItems[5] = false;
    	Settings.mItems[7] = false;
    	Settings.mItems[14] = false;
    	
    	mCB_Item0.setChecked(false);
    	mCB_Item5.setChecked(false);
    	mCB_Item7.setChecked(false);
    	mCB_Item14.setChecked(false);
    }
    
    /**
     * Clears bubble-gum items 2, 4 and 8 in the flags and on screen.
     */
    private void UnselectBGumItems()
    {
    	Settings.mItems[2] = false;
    	Settings.mItems[4] = false;
    	Settings.mItems[8] = false;
    	
    	mCB_Item2.setChecked(false);
    	mCB_Item4.setChecked(false);
    	mCB_Item8.setChecked(false);
    }
    
    /**
     * Clears bronto items 9, 10 and 15 in the flags and on screen.
     */
    private void UnselectBrontoItems()
    {
    	Settings.mItems[9] = false;
    	Settings.mItems[10] = false;
    	Settings.mItems[15] = false;
    	
    	mCB_Item9.setChecked(false);
    	mCB_Item10.setChecked(false);
    	mCB_Item15.setChecked(false);
    }
    
    /**
     * Clears stego items 11, 12 and 16 in the flags and on screen.
     */
    private void UnselectStegoItems()
    {
    	Settings.mItems[11] = false;
    	Settings.mItems[12] = false;
    	Settings.mItems[16] = false;
    	
    	mCB_Item11.setChecked(false);
    	mCB_Item12.setChecked(false);
    	mCB_Item16.setChecked(false);
    }
    
    /**
     * Clears lovu items 13 and 17 in the flags and on screen.
     */
    private void UnselectLovuItems()
    {
    	Settings.mItems[13] = false;
    	Settings.mItems[17] = false;
    	
    	mCB_Item13.setChecked(false);
    	mCB_Item17.setChecked(false);
    }
    
    /**
     * The group holds a single item, so this clears only item 18.
     */
    private void UnselectWaterItems()
    {
    	Settings.mItems[18] = false;
    	mCB_Item18.setChecked(false);
    }
    
    /**
     * Draws the current theme's label group in opaque white (ARGB 0xffffffff) and every other
     * group in half-transparent grey (0x99999999), matching which checkboxes onCreate enables.
     * Each group is tested separately, so an mCurTheme outside 0 to 6 leaves all labels grey.
     */
    private void SetItemTextColor()
    {
    	if(Settings.mCurTheme == 0)
    	{
	        plantText[0].setTextColor(0xffffffff);
	        plantText[1].setTextColor(0xffffffff);
	        plantText[2].setTextColor(0xffffffff);
	        plantText[3].setTextColor(0xffffffff);
    	}
    	else
    	{
	        plantText[0].setTextColor(0x99999999);
	        plantText[1].setTextColor(0x99999999);
	        plantText[2].setTextColor(0x99999999);
	        plantText[3].setTextColor(0x99999999);
    	}
        
    	if(Settings.mCurTheme == 1)
    	{
	        crystalText[0].setTextColor(0xffffffff);
	        crystalText[1].setTextColor(0xffffffff);
    	}
    	else
    	{
	        crystalText[0].setTextColor(0x99999999);
	        crystalText[1].setTextColor(0x99999999);
    	}
        
    	if(Settings.mCurTheme == 2)
    	{
	        bGumText[0].setTextColor(0xffffffff);
	        bGumText[1].setTextColor(0xffffffff);
	        bGumText[2].setTextColor(0xffffffff);
    	}
    	else
    	{
	        bGumText[0].setTextColor(0x99999999);
	        bGumText[1].setTextColor(0x99999999);
	        bGumText[2].setTextColor(0x99999999);
    	}
        
    	if(Settings.mCurTheme == 3)
    	{
	        brontoText[0].setTextColor(0xffffffff);
	        brontoText[1].setTextColor(0xffffffff);
	        brontoText[2].setTextColor(0xffffffff);
    	}
    	else
    	{
	        brontoText[0].setTextColor(0x99999999);
	        brontoText[1].setTextColor(0x99999999);
	        brontoText[2].setTextColor(0x99999999);
    	}
        
    	if(Settings.mCurTheme == 4)
    	{
	        stegoText[0].setTextColor(0xffffffff);
	        stegoText[1].setTextColor(0xffffffff);
	        stegoText[2].setTextColor(0xffffffff);
    	}
    	else
    	{
	        stegoText[0].setTextColor(0x99999999);
	        stegoText[1].setTextColor(0x99999999);
	        stegoText[2].setTextColor(0x99999999);
    	}
        
    	if(Settings.mCurTheme == 5)
    	{
	        lovuText[0].setTextColor(0xffffffff);
	        lovuText[1].setTextColor(0xffffffff);
    	}
    	else
    	{
	        lovuText[0].setTextColor(0x99999999);
	        lovuText[1].setTextColor(0x99999999);
    	}
        
    	if(Settings.mCurTheme == 6)
	        waterText[0].setTextColor(0xffffffff);
    	else
	        waterText[0].setTextColor(0x99999999);
    }
    
	@Override
	protected void onPause() 
	{
		super.onPause();
		// Finishing on pause keeps this screen from staying behind other screens; returning to it
		// creates a fresh instance that reloads everything from Settings.
		finish();
	}
}
