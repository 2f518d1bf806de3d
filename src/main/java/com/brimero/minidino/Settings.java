/*
 * Backs the wallpaper's settings screen with static fields that the wallpaper code reads directly,
 * such as SunBeams checking mSunBeams and mCurTheme. onCreate binds the preference widgets to the
 * PREFS_NAME file and hooks the info entries to pop-up dialogs. While the screen is open,
 * onSharedPreferenceChanged copies three widget values into the static fields. onPause writes
 * every static field back to the same file under its own "s"-prefixed keys, then pushes the theme
 * and firefly visibility into LiveWallpaper. So changes reach the running wallpaper when the
 * screen pauses, not as each option is toggled.
 */
package com.brimero.minidino;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

public class Settings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Sets up the preference screen, then attaches a click handler to each of the "aboutapofiss",
	 * "news" and "soundInfo" entries; findPreference returns null if a key is missing from
	 * wallpaper_settings, so each key must exist there.
	 */
	protected void onCreate(Bundle icicle) {
		
		// The theme has to be set before super.onCreate so that the views built afterwards use it.
		setTheme(android.R.style.Theme_Black);
		
        super.onCreate(icicle);
        // Naming the file before addPreferencesFromResource makes the inflated widgets read and
        // write PREFS_NAME rather than the default preferences file, the same file onPause writes
        // to.
        getPreferenceManager().setSharedPreferencesName(PREFS_NAME);
        addPreferencesFromResource(R.xml.wallpaper_settings);
        setContentView(R.layout.main);
        
        //set listener for sharedpreferences
        SharedPreferences prefs = getPreferenceManager()
                .getSharedPreferences();
        // After this, every widget change calls onSharedPreferenceChanged below, which mirrors
        // only three of the keys into the static fields.
        prefs.registerOnSharedPreferenceChangeListener(this);

		Preference aboutPref = findPreference("aboutapofiss");
		
		// A new Dialog is built on every click, so each tap on the entry opens a fresh copy of the
		// about layout.
		aboutPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {							
					
				//prepare the dialog box
				Dialog dialog = new Dialog(Settings.this);

				//then set the custom view
				dialog.setContentView(R.layout.about);
				dialog.setTitle("About");
				dialog.setCancelable(true);				
				
				// The width is changed through the window's attributes after setContentView,
				// stretching the dialog to the screen's width instead of wrapping its content.
				WindowManager.LayoutParams params = dialog.getWindow()
						.getAttributes();
				params.width = WindowManager.LayoutParams.FILL_PARENT;
				dialog.getWindow().setAttributes(params);
				
				//set version dynamically
				TextView versionText = (TextView) dialog.findViewById(R.id.appVersion);
				versionText.setText("app version "+LiveWallpaper.mAppVersion);				
				
				//for facebook button
				ImageButton FacebookButton = (ImageButton) dialog.findViewById(R.id.ImageButton03);
				// Each of the three image buttons opens its page through an ACTION_VIEW intent,
				// which lets the system pick an app that can handle the URL.
				View.OnClickListener facebookListener = new View.OnClickListener() {

					public void onClick(View v) {
						String url = "http://social.example/sample-page";
					    Intent i = new Intent(Intent.ACTION_VIEW);
					    i.setData(Uri.parse(url));
					    startActivity(i);
						}

				};
				
				FacebookButton.setOnClickListener(facebookListener);
				
				//for twitter button
				ImageButton TwitterButton = (ImageButton) dialog.findViewById(R.id.ImageButton02);
				View.OnClickListener twitterListener = new View.OnClickListener() {

					public void onClick(View v) {
						String url = "http://microblog.example/#!/sample-user";
					    Intent i = new Intent(Intent.ACTION_VIEW);
					    i.setData(Uri.parse(url));
					    startActivity(i);
						}

				};
				
				TwitterButton.setOnClickListener(twitterListener);
				
				//for YouTube button
				ImageButton YouTubeButton = (ImageButton) dialog.findViewById(R.id.ImageButton01);
				View.OnClickListener youTubeListener = new View.OnClickListener() {

					public void onClick(View v) {
						String url = "http://video.example/user/sample-channel";
					    Intent i = new Intent(Intent.ACTION_VIEW);
					    i.setData(Uri.parse(url));
					    startActivity(i);
						}

				};
				
				YouTubeButton.setOnClickListener(youTubeListener);
								
				//now that the dialog is set up, it's time to show it
				dialog.show();				

				// Returning true marks the click as handled, so the preference does no default
				// action of its own.
				return true;
			}
		});
		
        Preference newsPref = findPreference("news");
        // Only the news entry is tinted; the colour is an ARGB int whose top byte FF makes it
        // fully opaque.
        setColorPreferencesTitle(newsPref,0xFF98FB98);
        newsPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {							
					
				//prepare the dialog box
				Dialog dialog = new Dialog(Settings.this);

				//then set the custom view
				dialog.setContentView(R.layout.whats_new);
				dialog.setTitle("What's New   v"+LiveWallpaper.mAppVersion);
				dialog.setCancelable(true);				
				
				WindowManager.LayoutParams params = dialog.getWindow()
						.getAttributes();
				params.width = WindowManager.LayoutParams.FILL_PARENT;
				dialog.getWindow().setAttributes(params);
								
				//now that the dialog is set up, it's time to show it
				dialog.show();				

				return true;
			}
		});
        
        Preference soundPref = findPreference("soundInfo");
        soundPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {							
					
				//prepare the dialog box
				Dialog dialog = new Dialog(Settings.this);

				//then set the custom view
				dialog.setContentView(R.layout.sound_volume_info);
				dialog.setTitle("Sound volume");
				dialog.setCancelable(true);				
				
				WindowManager.LayoutParams params = dialog.getWindow()
						.getAttributes();
				params.width = WindowManager.LayoutParams.FILL_PARENT;
				dialog.getWindow().setAttributes(params);
								
				//now that the dialog is set up, it's time to show it
				dialog.show();				
				
				return true;
			}
		});
               
    }
    
	/**
	 * Copies the current title into a plain String, then wraps the whole of it in one
	 * foreground-colour span; the preference must already have a title, because a null from
	 * getTitle fails on ti.length().
	 */
	private void setColorPreferencesTitle(Preference TextPref, int color) {
			
    		CharSequence ti = TextPref.getTitle();
	    	String title = ti.subSequence(0, ti.length()).toString();
		    Spannable coloredTitle = new SpannableString(title);
		    coloredTitle.setSpan(new ForegroundColorSpan(color), 0, coloredTitle.length(), 0);
		    TextPref.setTitle(coloredTitle);
		
	}  
	
	/**
	 * Setting the title back as a plain String drops any span that setColorPreferencesTitle added.
	 */
	private void resetColorPreferencesTitle(Preference TextPref) {
		
		CharSequence ti = TextPref.getTitle();
		String title = ti.subSequence(0, ti.length()).toString();
		TextPref.setTitle(title);
	}
		
	/**
	 * These statics are the live settings shared with the wallpaper code; they start at the
	 * defaults shown and change only through onSharedPreferenceChanged or other code that writes
	 * them directly.
	 */
	static boolean mFireFlies;
	/**
	 * Both the preference widgets and onPause use this file name, so the widget keys and the
	 * "s"-prefixed keys end up in one file.
	 */
	public static final String PREFS_NAME = "minidinopp106";
	
	// themes
	static int mCurTheme = 0;
	
	/**
	 * One flag per item, indexed from 0 to Items.ITEM_COUNT - 1, and saved by onPause as "sItems"
	 * plus the index.
	 */
	static boolean[] mItems = new boolean[Items.ITEM_COUNT];
	// touch
	static boolean mTouch = true;
	// sleeping
	static int mSleepingMode = 1;
	// sunbeams
	static boolean mSunBeams = true;
	// fireflies
	static int mFireFliesCount = 30;
	static int mFireFliesSpeed = 20;
	// sounds
	static boolean mSound = true;
	
	/**
	 * Maps each dino sound slot to a chosen sound; the starting identity mapping {0..6} is the
	 * default that onPause restores.
	 */
	static int[] mDinoSounds = new int[] { 0, 1, 2, 3, 4, 5, 6 };
		

	protected void onPause() {
			
		Log.i(">>>>>>>>>>>>>>", "Settings.onPause");						
		
		super.onPause();
		
		// MODE_PRIVATE limits the file to this app; edits stay in the editor until commit.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putInt("sCurTheme", mCurTheme);
		// The keys run from sItems0 to sItems18 and from sDinoSounds0 to sDinoSounds6.
		for(int i = 0; i < Items.ITEM_COUNT; i++)
		editor.putBoolean("sItems" + i, mItems[i]);			
		editor.putBoolean("sTouch", mTouch);		
		editor.putInt("sSleepingMode", mSleepingMode);				
		editor.putBoolean("sSunBeams", mSunBeams);
		editor.putBoolean("sFireFlies", mFireFlies);
		editor.putInt("sFireFliesCount", mFireFliesCount);
		editor.putInt("sFireFliesSpeed", mFireFliesSpeed);
		editor.putBoolean("sSound", mSound);
        //when default sounds are selected, reset all sound selections to default
        if(ThemeSettings.defSoundSelected)
        {
        	// Writing i into slot i puts back the same identity mapping that mDinoSounds starts
        	// with; the array has seven slots, so DINO_SOUND_COUNT must not exceed seven.
        	for (int i = 0; i < MySound.DINO_SOUND_COUNT; i++) {
     			mDinoSounds[i] = i;
        	}
        // Clearing the flag makes the reset happen once for each time defaults are chosen, instead
        // of on every later pause.
        ThemeSettings.defSoundSelected = false;    
        }
		
		for(int i = 0; i < MySound.DINO_SOUND_COUNT; i++)
		editor.putInt("sDinoSounds" +i, mDinoSounds[i]);
		// commit writes synchronously before the theme is applied below.
		editor.commit();
		
		// Changes will be applied here!
		LiveWallpaper.mTheme.SetTheme(mCurTheme, LiveWallpaper.mHeart, LiveWallpaper.mSunBeams, LiveWallpaper.mItems, LiveWallpaper.mEyes, LiveWallpaper.mBackground, LiveWallpaper.mBody, LiveWallpaper.mBubble);
		// The theme is applied from mCurTheme together with LiveWallpaper's own sprite groups,
		// then firefly visibility follows mFireFlies.
		LiveWallpaper.mFireFlies.SetVisible(mFireFlies);
		
		// Both dino state fields are reset whenever the settings screen pauses.
		LiveWallpaper.mPunchDino = false;
		LiveWallpaper.mDinoStatus = 0;
		
	}
	
	/**
	 * Mirrors the widget values into the static fields as they change; any other key is ignored
	 * here, and the defaults match the fields' starting values.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
            String key) {		
			
	if(key.equals("checkboxTouch"))
	    mTouch = sharedPreferences.getBoolean("checkboxTouch",true);
	if(key.equals("sleepMode"))
		mSleepingMode = Integer.parseInt(sharedPreferences.getString("sleepMode","1"));
	if(key.equals("checkboxSound"))
		mSound = sharedPreferences.getBoolean("checkboxSound",true);
			
	}
				
	}
