/*
 * Hosts the background picker: a TabLayout with two tabs kept in step with a ViewPager whose pages
 * come from BackgroundPagerAdapter. The tabs are added in the same order as the pages, backgrounds
 * first and GIFs second.
 */
package capstone.technology.navigationbar;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * Two tabs over a pager: background images and GIFs for the bar.
 */
public class BackgroundActivity extends AppCompatActivity
{
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText("Backgrounds"));
        tabLayout.addTab(tabLayout.newTab().setText("GIFs"));

        viewPager = findViewById(R.id.pager);
        // The support fragment manager is used because the pages are support-library fragments.
        viewPager.setAdapter(new BackgroundPagerAdapter(getSupportFragmentManager()));
        // Swiping the pager selects the tab; choosing a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // BackgroundTabListener receives the activity, whose viewPager field is package-visible.
        tabLayout.addOnTabSelectedListener(new BackgroundTabListener(this));
    }
}
