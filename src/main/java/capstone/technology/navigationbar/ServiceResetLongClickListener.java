/*
 * Long-press handler that hands the press to AccesService.handleLongPress and returns true, so the
 * press is consumed and no click follows.
 */
package capstone.technology.navigationbar;

import android.view.View;

class ServiceResetLongClickListener implements View.OnLongClickListener
{
	final AccesService service;

	ServiceResetLongClickListener(AccesService service)
	{
		this.service = service;
	}

	@Override
	public boolean onLongClick(View view)
	{
		service.handleLongPress();
		return true;
	}

}
