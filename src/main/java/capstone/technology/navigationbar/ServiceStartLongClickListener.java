/*
 * Delegates a long press to AccesService.handleLongPress. Returning true marks the press as
 * handled, so the view's click listener is not fired as well.
 */
package capstone.technology.navigationbar;

import android.view.View;

class ServiceStartLongClickListener implements View.OnLongClickListener
{
	final AccesService service;

	ServiceStartLongClickListener(AccesService service)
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
