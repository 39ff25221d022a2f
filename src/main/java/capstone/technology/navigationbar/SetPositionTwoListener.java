/*
 * Long-press handler that sets the stored placement to 2 and redraws the bar. Coming from
 * placement 0 or 3, it also swaps the stored width and height.
 */
package capstone.technology.navigationbar;

import android.content.SharedPreferences;
import android.view.View;

class SetPositionTwoListener implements View.OnLongClickListener
{
	final AccesService service;

SetPositionTwoListener(AccesService service)
{
	this.service = service;
}

@Override
public boolean onLongClick(View v)
{
	SharedPreferences.Editor edit = service.prefs.edit();
	int placement = service.prefs.getInt("konum", 0);
	// switching between horizontal and vertical placement swaps width and height
	if (placement == 0 || placement == 3)
	{
		// For example, konum 3 with genislik 100 and yukseklik 25 ends as genislik 25, yukseklik
		// 100, konum 2; from konum 1 nothing is swapped.
		int width = service.prefs.getInt("genislik", 100);
		edit.putInt("genislik", service.prefs.getInt("yukseklik", 25)).apply();
		edit.putInt("yukseklik", width).apply();
	}
	edit.putInt("konum", 2).apply();
    service.refreshBar();
	return true;
}
}
