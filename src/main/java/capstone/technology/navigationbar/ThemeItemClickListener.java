/*
 * Turns a tap on a theme row into a theme choice. When accessibility is on, the theme index is
 * passed to the adapter's themeSelectListener; otherwise a toast asks for permissions and nothing
 * is chosen.
 */
package capstone.technology.navigationbar;

import android.view.View;
import android.widget.Toast;

/**
 * Click on one theme row; position is the adapter row, not the theme index.
 */
class ThemeItemClickListener implements View.OnClickListener
{
	final ThemeAdapter adapter;
	/**
	 * This is the raw row from the adapter, ad rows included; toThemeIndex converts it at click
	 * time.
	 */
	final int position;
	
	ThemeItemClickListener(ThemeAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	} 

	@Override
	public void onClick(View view)
	{
		// Converts the row to a theme index, so rows after ads still map to the right icons.
		if(adapter.isAccessibilityEnabled(adapter.context))
		    adapter.themeSelectListener.onThemeSelected(adapter.toThemeIndex(position));
		else
			Toast.makeText(adapter.context, "Please give Permissions & Accessibility", Toast.LENGTH_LONG).show();
	}
	
}
