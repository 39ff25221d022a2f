/*
 * Long-press handler that stores placement 1 under "konum" and asks the service to redraw the bar.
 * When the old placement is 0 or 3, it first swaps the stored width and height.
 */
package capstone.technology.navigationbar;

import android.content.SharedPreferences;
import android.view.View;

class SetPositionOneListener implements View.OnLongClickListener
{
	final AccesService service;

	SetPositionOneListener(AccesService service)
	{
		this.service = service;
	}

	@Override
	public boolean onLongClick(View view)
	{
		SharedPreferences.Editor edit = service.prefs.edit();
		int placement = service.prefs.getInt("konum", 0);
		// switching between horizontal and vertical placement swaps width and height
		if (placement == 0 || placement == 3)
		{
			// width keeps the old genislik before it is overwritten. For example, konum 0 with
			// genislik 100 and yukseklik 25 ends as genislik 25, yukseklik 100, konum 1; from
			// konum 2 only konum changes.
			int width = service.prefs.getInt("genislik", 100);
			edit.putInt("genislik", service.prefs.getInt("yukseklik", 25)).apply();
			edit.putInt("yukseklik", width).apply();
		}
		edit.putInt("konum", 1).apply();
	    service.refreshBar();
		return true;
	}

}
