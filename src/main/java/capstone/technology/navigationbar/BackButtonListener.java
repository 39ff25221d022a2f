/*
 * Click handler that asks AccesService to perform the global back action, then hides the bar if
 * autoHide is set. Any exception from either step is shown through showMessage.
 */
package capstone.technology.navigationbar;

import android.view.View;

class BackButtonListener implements View.OnClickListener
{
	final AccesService service;
	
	BackButtonListener(AccesService service)
	{
		this.service = service;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			service.performGlobalAction(AccesService.GLOBAL_ACTION_BACK);
			if (service.autoHide)
			{
				service.hideBar();
			}
		}
		catch (Exception e)
		{
			service.showMessage(e.getLocalizedMessage());
		}
	}

}
