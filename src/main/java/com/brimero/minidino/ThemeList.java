/*
 * Lets the user pick the active theme through seven checkboxes that act as a single-choice group.
 * onCreate binds each box, checks the one matching Settings.mCurTheme, and gives each a click
 * listener that writes the new theme index to Settings.mCurTheme and calls UnSelectThemes.
 * UnSelectThemes rebuilds the selection array from that index and pushes it back to all boxes, so
 * the click order is always: update Settings first, then resync the boxes. The activity closes
 * itself whenever it is paused.
 */
package com.brimero.minidino;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

public class ThemeList extends Activity{
	/**
	 * Must equal the number of checkbox fields and the size of the index range Settings.mCurTheme
	 * may take.
	 */
	final static int THEME_COUNT = 7;
	
	/**
	 * Static so the static UnSelectThemes can reach them; they are only valid after onCreate has
	 * run.
	 */
	private static CheckBox mCB_Theme0;
	private static CheckBox mCB_Theme1;
	private static CheckBox mCB_Theme2;
	private static CheckBox mCB_Theme3;
	private static CheckBox mCB_Theme4;
	private static CheckBox mCB_Theme5;
	private static CheckBox mCB_Theme6;
	
	/**
	 * Rebuilt on each UnSelectThemes call; it is scratch state for driving the checkboxes, not the
	 * stored selection.
	 */
	private static boolean[] mSelectedTheme = new boolean[THEME_COUNT];
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.themes);
		
		mCB_Theme0 = (CheckBox)findViewById(R.id.checkBoxDino0);
		mCB_Theme0.setChecked(Settings.mCurTheme == 0);
		mCB_Theme0.setOnClickListener( new View.OnClickListener(){
			// Both branches pick theme 0, so unchecking theme 0 simply re-checks it: theme 0
			// cannot be deselected.
			public void onClick(final View pView){
				if(mCB_Theme0.isChecked()){
					Settings.mCurTheme = 0;
					UnSelectThemes();
				} else {
					Settings.mCurTheme = 0;
					UnSelectThemes();
				}
			}
		});
		
		mCB_Theme1 = (CheckBox)findViewById(R.id.checkBoxDino1);
		mCB_Theme1.setChecked(Settings.mCurTheme == 1);
		mCB_Theme1.setOnClickListener( new View.OnClickListener(){
			public void onClick(final View pView){
				if(mCB_Theme1.isChecked()){
					Settings.mCurTheme = 1;
					UnSelectThemes();
				} else {
					// Unchecking the current theme falls back to theme 0, so some theme is always
					// selected.
					Settings.mCurTheme = 0;
					UnSelectThemes();
				}
			}
		});
		
		mCB_Theme2 = (CheckBox)findViewById(R.id.checkBoxDino2);
		mCB_Theme2.setChecked(Settings.mCurTheme == 2);
		mCB_Theme2.setOnClickListener( new View.OnClickListener(){
			public void onClick(final View pView){
				if(mCB_Theme2.isChecked()){
					Settings.mCurTheme = 2;
					UnSelectThemes();
				} else {
					Settings.mCurTheme = 0;
					UnSelectThemes();
				}
			}
		});
		
		mCB_Theme3 = (CheckBox)findViewById(R.id.checkBoxDino3);
		mCB_Theme3.setChecked(Settings.mCurTheme == 3);
		mCB_Theme3.setOnClickListener( new View.OnClickListener(){
			public void onClick(final View pView){
				if(mCB_Theme3.isChecked()){
					Settings.mCurTheme = 3;
					UnSelectThemes();
				} else {
					Settings.mCurTheme = 0;
					UnSelectThemes();
				}
			}
		});
		
		mCB_Theme4 = (CheckBox)findViewById(R.id.checkBoxDino4);
		mCB_Theme4.setChecked(Settings.mCurTheme == 4);
		mCB_Theme4.setOnClickListener( new View.OnClickListener(){
			public void onClick(final View pView){
				if(mCB_Theme4.isChecked()){
					Settings.mCurTheme = 4;
					UnSelectThemes();
				} else {
					Settings.mCurTheme = 0;
					UnSelectThemes();
				}
			}
		});
		
		mCB_Theme5 = (CheckBox)findViewById(R.id.checkBoxDino5);
		mCB_Theme5.setChecked(Settings.mCurTheme == 5);
		mCB_Theme5.setOnClickListener( new View.OnClickListener(){
			public void onClick(final View pView){
				if(mCB_Theme5.isChecked()){
					Settings.mCurTheme = 5;
					UnSelectThemes();
				} else {
					Settings.mCurTheme = 0;
					UnSelectThemes();
				}
			}
		});
		
		// This box uses the layout id checkBoxDino8 while standing for theme index 6.
		mCB_Theme6 = (CheckBox)findViewById(R.id.checkBoxDino8);
		mCB_Theme6.setChecked(Settings.mCurTheme == 6);
		mCB_Theme6.setOnClickListener( new View.OnClickListener(){
			public void onClick(final View pView){
				if(mCB_Theme6.isChecked()){
					Settings.mCurTheme = 6;
					UnSelectThemes();
				} else {
					Settings.mCurTheme = 0;
					UnSelectThemes();
				}
			}
		});
	}
	
	/**
	 * Clears all flags, sets only the one at Settings.mCurTheme, then copies them to the boxes;
	 * with mCurTheme = 2, only box 2 ends up checked. An mCurTheme outside 0 to 6 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void UnSelectThemes(){
		// unselect all themes together with the current one
		for(int i = 0; i < THEME_COUNT; i++){
			mSelectedTheme[i] = false;
		}
		// select again to current theme
		mSelectedTheme[Settings.mCurTheme] = true;
		
		mCB_Theme0.setChecked(mSelectedTheme[0]);
		mCB_Theme1.setChecked(mSelectedTheme[1]);
		mCB_Theme2.setChecked(mSelectedTheme[2]);
		mCB_Theme3.setChecked(mSelectedTheme[3]);
		mCB_Theme4.setChecked(mSelectedTheme[4]);
		mCB_Theme5.setChecked(mSelectedTheme[5]);
		mCB_Theme6.setChecked(mSelectedTheme[6]);
	}
	
	@Override
    protected void onPause()
    {
       
        super.onPause();
        // Closing on pause means each visit rebuilds the checkboxes from Settings in onCreate.
        finish();
    }
}
