/*
 * Applies a chosen background image to the live bar and saves it. It converts the adapter row with
 * adjustPosition and writes "position" and "background" to the same preferences that
 * AccesService.refreshBar reads. It then sets the drawable on the static bar view directly, so no
 * "guncelle" intent is needed. The static views are assigned only when AccesService connects.
 */
package capstone.technology.navigationbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Click on one background row; position is the adapter row.
 */
class BackgroundItemClickListener implements View.OnClickListener
{
	final BackgroundAdapter adapter;
	/**
	 * This is the raw list row, ad rows included, as given by getView.
	 */
	final int position;
	
	BackgroundItemClickListener(BackgroundAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		// Nothing is stored or changed unless the service is enabled.
		if(adapter.isAccessibilityServiceEnabled(adapter.context))
		{
			// Works directly on AccesService's static views, so the change shows right away
			// without a restart.
			AccesService.gifView.setVisibility(View.GONE);
			SharedPreferences prefs = adapter.context.getSharedPreferences("capstone.technology.navigationbar", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = prefs.edit();
			// The same adjusted index is used for the stored "position" and for the drawable
			// below.
			edit.putInt("position", adapter.adjustPosition(position));
			// A flag value of 1 records that a background image was chosen.
			edit.putInt("background",1);
			edit.apply();
			// apply updates the in-memory value immediately, so this reads 1.
			Log.println(Log.ASSERT, "batavoshard", prefs.getInt("background", 0) + "");
			// This is the same drawable refreshBar would pick for "background" 1 at this
			// "position", so a later refresh keeps it.
			AccesService.navigationBarLayout.setBackground(adapter.context.getResources().getDrawable(DrawableLists.backgrounds[adapter.adjustPosition(position)]));
		}
		else
			Toast.makeText(adapter.context,"Please give Permissions & Accessibility",Toast.LENGTH_LONG).show();
	} 
	
}
