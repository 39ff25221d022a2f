/*
 * Sends the user to this app's store page through openUrl and closes the rating dialog it was
 * built with.
 */
package capstone.technology.navigationbar;

import android.app.Dialog;
import android.view.View;

/**
 * Rate button inside the dialog.
 */
class RateDialogClickListener implements View.OnClickListener
{
	final StartActivity_Capstone activity;
	final Dialog dialog;

	RateDialogClickListener(StartActivity_Capstone activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view)
	{
		// The market scheme opens the store listing for this app's package.
		activity.openUrl("market://details?id=" + activity.getPackageName());
		// The dialog is dismissed after openUrl returns, so it is gone when the user comes back.
		dialog.dismiss();
	}
	
}
