/*
 * Click handler that closes StartActivity_Capstone together with the activities beneath it in its
 * task that share its affinity.
 */
package capstone.technology.navigationbar;

import android.view.View;

class ExitClickListener implements View.OnClickListener
{
	final StartActivity_Capstone activity;

	ExitClickListener(StartActivity_Capstone activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.finishAffinity();
	}
	
}
