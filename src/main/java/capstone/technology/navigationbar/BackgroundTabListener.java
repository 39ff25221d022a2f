package capstone.technology.navigationbar;

import android.support.design.widget.TabLayout;

/**
 * Tab listener for BackgroundActivity.
 */
class BackgroundTabListener implements TabLayout.c
{
	final BackgroundActivity activity;
	
	BackgroundTabListener(BackgroundActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void b(TabLayout.f tab)
	{

	}

	@Override
	public void c(TabLayout.f tab)
	{
		// Only this callback acts on the tab; the other two are empty.
		tab.c();
	}

	@Override
	public void a(TabLayout.f tab)
	{
		
	}
	
}
