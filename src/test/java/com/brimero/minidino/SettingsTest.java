/*
 * Opens the preference screens over a created wallpaper service, so LiveWallpaper's sprites exist
 * when settings are applied to them. Each test then changes preferences and checks the Settings
 * statics, the saved shared preferences and the wallpaper's sprites. Dialogs are found through
 * ShadowDialog and started activities through the activity's shadow. Preference clicks go straight
 * to each preference's click listener.
 */
package com.brimero.minidino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Settings and ThemeSettings screens, opened as the user opens them, over a running wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Before
	public void startWallpaper() {
		LiveWallpaperTest.resetDino();
		// The default-sounds click leaves this true, and the next Settings pause then puts the
		// default sounds back; clearing it keeps that from carrying into other tests.
		ThemeSettings.defSoundSelected = false;
		// The service is only created, not made visible, so no frames run; this is enough to build
		// the sprites the settings are applied to.
		Robolectric.buildService(LiveWallpaper.class).create();
	}

	private static void click(PreferenceActivity activity, String key) {
		Preference preference = activity.findPreference(key);
		// Calls the listener directly; a key with no click listener would throw
		// NullPointerException here.
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void settingsOpensWithEveryPreferenceAndMirrorsItsChoices() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();

		for (String key : new String[] { "checkboxTouch", "sleepMode", "checkboxSound", "soundInfo", "news", "aboutapofiss" })
			assertNotNull(key, settings.findPreference(key));
		CharSequence news = settings.findPreference("news").getTitle();
		ForegroundColorSpan[] spans = ((Spanned) news).getSpans(0, news.length(), ForegroundColorSpan.class);
		// The news title must be styled text whose first colour span is 0xFF98FB98.
		assertEquals(0xFF98FB98, spans[0].getForegroundColor());
		String screens = "";
		for (int i = 0; i < 3; i++)
			screens += settings.getPreferenceScreen().getPreference(i).getIntent().getComponent().getShortClassName() + " ";
		assertEquals(".ThemeList .ItemList .ThemeSettings ", screens);

		((ListPreference) settings.findPreference("sleepMode")).setValue("2");
		((CheckBoxPreference) settings.findPreference("checkboxTouch")).setChecked(false);
		((CheckBoxPreference) settings.findPreference("checkboxSound")).setChecked(false);
		// No pause has happened, so the statics must already follow setValue and setChecked.
		assertEquals(2, Settings.mSleepingMode);
		assertFalse(Settings.mTouch);
		assertFalse(Settings.mSound);
	}

	@Test
	public void aboutShowsTheVersionAndItsButtonsOpenTheirPages() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		click(settings, "aboutapofiss");

		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertEquals("app version 1.0", text(about, R.id.appVersion));
		for (int button : new int[] { R.id.ImageButton01, R.id.ImageButton02, R.id.ImageButton03 }) {
			// getNextStartedActivity removes the intent it returns, so each pass checks only the
			// intent from its own button.
			about.findViewById(button).performClick();
			Intent intent = shadowOf(settings).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertTrue(intent.getData().toString().startsWith("http://"));
		}
	}

	@Test
	public void whatsNewAndSoundVolumeOpenTheirDialogs() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();

		click(settings, "news");
		// Each click must leave its own dialog showing as the latest one.
		assertEquals("What's New   v1.0", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		click(settings, "soundInfo");
		assertEquals("Sound volume", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void leavingSettingsSavesEveryChoiceAndAppliesTheThemeToTheWallpaper() {
		ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
		// Set after setup, so the pause saves these values rather than the ones loaded when the
		// screen opened.
		Settings.mCurTheme = 3;
		Settings.mItems[10] = true;
		Settings.mFireFliesCount = 40;
		LiveWallpaper.mDinoStatus = 1;

		// Pausing must save every choice to shared preferences and apply it to the wallpaper:
		// theme 3 shown in place of theme 6, item 10 shown, and the dino's status reset from 1 to
		// 0.
		controller.pause();

		assertEquals(3, LiveWallpaperTest.prefs().getInt("sCurTheme", -1));
		assertTrue(LiveWallpaperTest.prefs().getBoolean("sItems10", false));
		assertEquals(40, LiveWallpaperTest.prefs().getInt("sFireFliesCount", -1));
		assertTrue(LiveWallpaper.mBody.sprite_Body[3].isVisible());
		assertFalse(LiveWallpaper.mBody.sprite_Body[6].isVisible());
		assertTrue(LiveWallpaper.mItems.sprite_Item[10].isVisible());
		assertEquals(0, LiveWallpaper.mDinoStatus);
	}

	@Test
	public void themeSettingsMirrorItsChoicesIntoSettings() {
		// Set before creation, so the sound list writes the sound for theme 1.
		Settings.mCurTheme = 1;
		ThemeSettings themeSettings = Robolectric.buildActivity(ThemeSettings.class).setup().get();

		((CheckBoxPreference) themeSettings.findPreference("checkboxSunBeams")).setChecked(false);
		((CheckBoxPreference) themeSettings.findPreference("checkboxFF")).setChecked(false);
		((ListPreference) themeSettings.findPreference("listFirefliesCount")).setValue("60");
		((ListPreference) themeSettings.findPreference("listFirefliesSpeed")).setValue("40");
		((ListPreference) themeSettings.findPreference("soundList")).setValue("4");

		assertFalse(Settings.mSunBeams);
		assertFalse(Settings.mFireFlies);
		// List values are strings and are parsed to ints: "60" gives 60.
		assertEquals(60, Settings.mFireFliesCount);
		assertEquals(40, Settings.mFireFliesSpeed);
		assertEquals(4, Settings.mDinoSounds[1]);
	}

	@Test
	public void defaultSoundsToastsAndTheNextSettingsPauseRestoresAndSavesThem() {
		Settings.mCurTheme = 2;
		ThemeSettings themeSettings = Robolectric.buildActivity(ThemeSettings.class).setup().get();
		((ListPreference) themeSettings.findPreference("soundList")).setValue("5");
		assertEquals(5, Settings.mDinoSounds[2]);

		click(themeSettings, "defaultSounds");
		// Runs any work the click posted before the toast is checked.
		ShadowLooper.idleMainLooper();
		assertEquals("The default sounds has been set!", ShadowToast.getTextOfLatestToast());

		// Pausing a fresh Settings screen must put back each theme's default sound, which is its
		// own index (theme 2 goes from 5 back to 2), both in memory and in shared preferences.
		Robolectric.buildActivity(Settings.class).setup().pause();
		for (int i = 0; i < 7; i++) {
			assertEquals(i, Settings.mDinoSounds[i]);
			assertEquals(i, LiveWallpaperTest.prefs().getInt("sDinoSounds" + i, -1));
		}
	}
}
