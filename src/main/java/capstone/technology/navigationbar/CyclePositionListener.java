/*
 * Long-press handler that toggles the stored bar placement under "konum" between 0 and 3, then
 * asks the service to redraw the bar.
 */
package capstone.technology.navigationbar;

import android.content.SharedPreferences;
import android.view.View;

class CyclePositionListener implements View.OnLongClickListener
{
	final AccesService service;

	CyclePositionListener(AccesService service)
	{
		this.service = service;
	}

	@Override
	public boolean onLongClick(View view)
	{
		SharedPreferences.Editor editor = service.prefs.edit();
			int location = service.prefs.getInt("konum", 0);
			if (location == 0)
			{
				editor.putInt("konum", 3);
			}
			else
			{
				// Leaving any placement other than 3, such as 1 or 2, also swaps the stored width
				// and height. For example, konum 1 with genislik 25 and yukseklik 100 becomes
				// genislik 100, yukseklik 25, konum 0.
				switch (location)
				{
					case 3:
						break;
					default:
						int width = service.prefs.getInt("genislik", 100);
						editor.putInt("genislik", service.prefs.getInt("yukseklik", 25)).apply();
						editor.putInt("yukseklik", width).apply();
				}
				editor.putInt("konum", 0);
			}
			editor.apply();
			service.refreshBar();
			return true;
	}
	
}
