/*
 * Shows a dialog at launch that asks the user to pick this live wallpaper. The dialog cannot be
 * cancelled and has one Continue button. That button opens the platform's live wallpaper chooser,
 * shows a reminder toast and closes the activity. The app name is read once into a field and
 * reused by the message and the click handler.
 */
package com.brimero.minidino;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class AppRedirection extends Activity
{
	String appName;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The field holds the name so the listener created below can still build its toast text
		// when it runs later.
		appName = getString(R.string.app_name);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		
		// set dialog message
		alertDialogBuilder.setMessage("Thank you for installing '" + appName + "' live wallpaper! \n\nSelect '" + appName + "' from the following screen to use it.")
			.setTitle(appName)
			.setIcon(R.drawable.icon)
			.setCancelable(false)
			.setPositiveButton("Continue",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,int id) {
					Intent intent = new Intent();
					// No component is set, so the system picks whichever activity handles the
					// chooser action.
					intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
					startActivity(intent);
					
					Toast.makeText(getApplicationContext(), "Please select '" + appName + "'!", Toast.LENGTH_LONG).show();
					// finish() drops this activity from the back stack, so leaving the chooser
					// does not return to the dialog.
					finish();
				}
			  });

		// create alert dialog
		AlertDialog alert = alertDialogBuilder.create();

		// show it
		alert.show();
	}

	@Override
	protected void onDestroy ()
	{
		super.onDestroy();		
	}
}
