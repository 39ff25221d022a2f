/*
 * Tab listener that moves BackgroundActivity's viewPager to the page whose index matches the
 * selected tab. Unselecting or reselecting a tab does nothing, so the pager only follows new
 * selections.
 */
package capstone.technology.navigationbar;

import android.support.design.widget.TabLayout;

class BackgroundTabListener implements TabLayout.OnTabSelectedListener
{
	final BackgroundActivity activity;
	
	BackgroundTabListener(BackgroundActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab)
	{

	}

	@Override
	public void onTabSelected(TabLayout.Tab tab)
	{
		activity.viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab)
	{
		
	}
	
}
