/*
 * Opens each screen with Robolectric and clicks its views as a user would, checking the dialog,
 * the check boxes and the static Settings fields they write. The Settings statics are set before
 * each activity is built, because the screens read them when created and the statics keep values
 * from earlier tests.
 */
package com.brimero.minidino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The launcher, theme list and item list screens, opened as the user opens them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Index i is the box for theme i; the seventh, checkBoxDino8, stands for theme 6, as clicking
	 * it sets mCurTheme to 6.
	 */
	private static final int[] THEME_BOXES = { R.id.checkBoxDino0, R.id.checkBoxDino1, R.id.checkBoxDino2,
			R.id.checkBoxDino3, R.id.checkBoxDino4, R.id.checkBoxDino5, R.id.checkBoxDino8 };

	private static CheckBox box(Activity activity, int id) {
		return (CheckBox) activity.findViewById(id);
	}

	@Test
	public void launcherDialogLeadsToTheWallpaperChooser() {
		// setup() takes the activity up to resumed, by which time the dialog must already be
		// showing.
		Activity launcher = Robolectric.buildActivity(AppRedirection.class).setup().get();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Dino Wallpaper", shadowOf(dialog).getTitle());
		assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
		assertFalse(shadowOf(dialog).isCancelable());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the click posted to the main looper before the results are read.
		ShadowLooper.idleMainLooper();
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER",
				shadowOf(launcher).getNextStartedActivity().getAction());
		assertEquals("Please select 'Dino Wallpaper'!", ShadowToast.getTextOfLatestToast());
		// After sending the user to the chooser, the launcher finishes itself.
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void themeListActsAsOneChoice() {
		Settings.mCurTheme = 2;
		Activity themes = Robolectric.buildActivity(ThemeList.class).setup().get();
		for (int i = 0; i < 7; i++)
			assertEquals(i == 2, box(themes, THEME_BOXES[i]).isChecked());

		// Clicking one box unchecks the rest, so the boxes act as one choice, like radio buttons.
		box(themes, R.id.checkBoxDino8).performClick();
		assertEquals(6, Settings.mCurTheme);
		for (int i = 0; i < 7; i++)
			assertEquals(i == 6, box(themes, THEME_BOXES[i]).isChecked());
	}

	@Test
	public void itemListEnablesOnlyTheCurrentThemesGroupAndKeepsOnePlantItem() {
		Settings.mCurTheme = 0;
		// mItems is static, so it is cleared to start with every item off.
		Arrays.fill(Settings.mItems, false);
		Activity items = Robolectric.buildActivity(ItemList.class).setup().get();

		// With theme 0, item 14 is enabled and item 1 is not; the plant label reads white
		// 0xffffffff and the water label translucent grey 0x99999999.
		assertTrue(box(items, R.id.checkBoxItem14).isEnabled());
		assertFalse(box(items, R.id.checkBoxItem1).isEnabled());
		assertEquals(0xffffffff, ((TextView) items.findViewById(R.id.plantText3)).getCurrentTextColor());
		assertEquals(0x99999999, ((TextView) items.findViewById(R.id.waterText0)).getCurrentTextColor());

		box(items, R.id.checkBoxItem0).performClick();
		// Turning item 5 on after item 0 leaves only item 5 on, so these two exclude each other.
		box(items, R.id.checkBoxItem5).performClick();
		assertFalse(Settings.mItems[0]);
		assertFalse(box(items, R.id.checkBoxItem0).isChecked());
		assertTrue(Settings.mItems[5]);
		assertTrue(box(items, R.id.checkBoxItem5).isChecked());
	}

	@Test
	public void bothCrystalItemsMayBeOn() {
		Settings.mCurTheme = 1;
		Arrays.fill(Settings.mItems, false);
		Activity items = Robolectric.buildActivity(ItemList.class).setup().get();

		// Unlike items 0 and 5, items 1 and 6 stay on together.
		box(items, R.id.checkBoxItem1).performClick();
		box(items, R.id.checkBoxItem6).performClick();
		assertTrue(Settings.mItems[1]);
		assertTrue(Settings.mItems[6]);
	}
}
