/*
 * Shows the theme preference screen and copies changed values into the static fields of Settings
 * as they are saved. Preferences are stored under Settings.PREFS_NAME, and this activity listens
 * for changes only between onCreate and onPause.
 */
package com.brimero.minidino;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.widget.Toast;

public class ThemeSettings extends PreferenceActivity  implements SharedPreferences.OnSharedPreferenceChangeListener{
    
	/**
	 * Static flag raised when the user taps the default-sounds entry; it is not reset anywhere
	 * here.
	 */
	static boolean defSoundSelected = false;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
		// Set before super.onCreate so the theme applies before any views are created.
		this.setTheme(android.R.style.Theme_Black);
		
        super.onCreate(savedInstanceState);
       
        // Using a custom sharedName for my preferences
        getPreferenceManager().setSharedPreferencesName(Settings.PREFS_NAME);
        
        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.theme_settings);
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        
        
        // The XML resource must define a preference with this key, or the listener setup below
        // throws a NullPointerException.
        final Preference defaultSoundsPref = findPreference("defaultSounds");
        
        defaultSoundsPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
 
                        public boolean onPreferenceClick(Preference preference) {

                        		Toast.makeText(getBaseContext(), "The default sounds has been set!", Toast.LENGTH_LONG).show(); 
                                defSoundSelected = true;
                        		
                                return true;
                        }

                });
    }
    
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		Log.i(">>>>>>>>>>>>>>", "ThemeSettings.onSharedPreferenceChanged");

		// Only the key that changed is copied; defaults apply if the value was removed.
		if(key.equals("checkboxSunBeams")){
			Settings.mSunBeams = sharedPreferences.getBoolean("checkboxSunBeams", true);
		}
		
		if(key.equals("checkboxFF")){
			Settings.mFireFlies = sharedPreferences.getBoolean("checkboxFF", true);
		}
		
		if(key.equals("listFirefliesCount")){
			// List preferences store their values as strings, so they are parsed; a non-numeric
			// entry throws NumberFormatException.
			Settings.mFireFliesCount = Integer.parseInt(sharedPreferences.getString("listFirefliesCount", "30"));
		}
		
		if(key.equals("listFirefliesSpeed")){
			Settings.mFireFliesSpeed = Integer.parseInt(sharedPreferences.getString("listFirefliesSpeed", "20"));
		}
		
		
		if(key.equals("soundList")){
			// The chosen sound is stored against whichever theme is current, so each theme keeps
			// its own sound.
			Settings.mDinoSounds[Settings.mCurTheme] = Integer.parseInt(sharedPreferences.getString("soundList", "0"));
		}
	}
	
	@Override
    protected void onPause()
    {
       
        super.onPause();
        // Unregistering here pairs with the registration in onCreate; since finish follows, no
        // change after pause reaches Settings.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        
        finish();
    }
    
}
