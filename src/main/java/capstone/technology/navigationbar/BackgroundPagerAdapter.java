/*
 * Supplies BackgroundActivity's two pages: index 0 builds a BackgroundFragment, and any other
 * index builds a GifFragment. getItem must create a new fragment each time, and the count of 2
 * matches the two tabs.
 */
package capstone.technology.navigationbar;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * BackgroundActivity's pages: the background images, then the GIFs.
 */
class BackgroundPagerAdapter extends FragmentPagerAdapter
{
    BackgroundPagerAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position)
    {
        return position == 0 ? new BackgroundFragment() : new GifFragment();
    }

    @Override
    public int getCount()
    {
        return 2;
    }
}
