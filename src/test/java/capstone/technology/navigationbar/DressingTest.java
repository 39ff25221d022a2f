/*
 * Drives the colour dialog, the background and GIF pages and the theme list through Robolectric,
 * then reads AccesService's static bar views to check that each choice reached the bar. Most tests
 * connect the service first. After a choice they call refresh, which sends a new guncelle intent,
 * so the same assertion also covers what the service draws on an update. Drawables are compared by
 * the resource id that Robolectric's shadow records when it creates them, and DrawableLists
 * supplies the expected ids.
 */
package capstone.technology.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens that dress the bar: colours, background images, GIFs and icon themes.
 */
@RunWith(RobolectricTestRunner.class)
public class DressingTest
{
    /**
     * Toast text that every choice shows when accessibility is off. The last test compares against
     * it exactly.
     */
    private static final String ASK = "Please give Permissions & Accessibility";

    private static void idle()
    {
        // Runs pending main-looper tasks, such as fragment work and ad callbacks, which
        // Robolectric's paused looper holds back until asked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int barBackground()
    {
        // Gives the resource id the shadow recorded when the bar's current background drawable was
        // created.
        return shadowOf(AccesService.navigationBarLayout.getBackground()).getCreatedFromResId();
    }

    private static void refresh(AccesService service)
    {
        // Sends the update intent straight to the service. Unlike deliverUpdate, it skips the
        // check that a screen started one.
        service.onStartCommand(new Intent(service, AccesService.class).setAction("guncelle"), 0, 1);
    }

    private static GridView colourGrid()
    {
        // Builds a new NavigationActivity on every call. getLatestDialog then returns the dialog
        // its colour button just showed.
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        navigation.colorButton.performClick();
        return (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.color_grid);
    }

    private static ListView pageList(BackgroundActivity activity, int tab)
    {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Selecting the tab moves the pager. idle lets the page fragment build its view before the
        // view is read.
        idle();
        // Assumes the fragment manager lists the pages in tab order, so index tab is that tab's
        // page.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(tab);
        return (ListView) page.getView().findViewById(R.id.simpleGridView1);
    }

    private static View row(android.widget.AbsListView list, int position)
    {
        // Asks the adapter for a new row view instead of one laid out on screen. A click on it
        // runs the listeners the adapter set for that position.
        return list.getAdapter().getView(position, null, list);
    }

    private static ThemeAdapter.ThemeViewHolder themeRow(ThemeActivtiy activity, int position)
    {
        RecyclerView recycler = (RecyclerView) activity.findViewById(R.id.recyclerview);
        ThemeAdapter adapter = (ThemeAdapter) recycler.getAdapter();
        // Creates and binds a holder by hand, so a position can be tested whether or not it fits
        // on screen.
        ThemeAdapter.ThemeViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void colourTappedShowsItsGradientAndHidesTheGif()
    {
        AccesService service = BarTestSupport.connectService();
        // Made visible first, so that the test can see the colour choice hide it.
        AccesService.gifView.setVisibility(View.VISIBLE);
        GridView grid = colourGrid();
        // The grid position is used directly as the gradients index.
        row(grid, 3).findViewById(R.id.imageview).performClick();

        assertEquals(DrawableLists.gradients[3].intValue(), barBackground());
        assertEquals(View.GONE, AccesService.gifView.getVisibility());
        refresh(service);
        assertEquals(DrawableLists.gradients[3].intValue(), barBackground());
    }

    @Test
    public void backgroundRowAfterTheAdRowShowsItsImage()
    {
        AccesService service = BarTestSupport.connectService();
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        ListView list = pageList(activity, 0);
        // In the last test, twenty backgrounds give 23 rows, so this count also includes ad rows.
        // 32 follows from the current length of DrawableLists.backgrounds.
        assertEquals(32, list.getAdapter().getCount());

        // Row 8 comes right after the ad row at 7. Its image is therefore backgrounds[7], while
        // its label, counted from 1, reads Theme 8.
        View row = row(list, 8);
        assertEquals("Cousteme Theme 8", ((TextView) row.findViewById(R.id.textview)).getText().toString());
        row.findViewById(R.id.setview).performClick();
        assertEquals(DrawableLists.backgrounds[7].intValue(), barBackground());
        refresh(service);
        assertEquals(DrawableLists.backgrounds[7].intValue(), barBackground());

        // The ad row fills from the native ad stand-in.
        View adRow = row(list, 7);
        // idle runs the queued work that fills the ad row before its title is read.
        idle();
        assertEquals(AdUnitIds.facebookNativeAdPlacement,
                ((TextView) adRow.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void tabsAndPagerFollowEachOther()
    {
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        // Checks both directions. A tab selection moves the pager at once, and a pager change
        // moves the tab after the looper runs.
        tabs.getTabAt(1).select();
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(0);
        idle();
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void gifIsShownOnceTheRewardedVideoCompletes()
    {
        AccesService service = BarTestSupport.connectService();
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        ListView list = pageList(activity, 1);
        // The GIF page has exactly one row per GIF, with no ad rows.
        assertEquals(DrawableLists.gifs.length, list.getAdapter().getCount());

        row(list, 5).findViewById(R.id.setview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first tap is declined with later, which closes the dialog. The row is then tapped
        // again to get a new dialog.
        dialog.findViewById(R.id.later).performClick();
        assertFalse(dialog.isShowing());

        row(list, 5).findViewById(R.id.setview).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ratenow).performClick();
        // After ratenow the dialog stays up until idle runs the rewarded-video callbacks. Only
        // then does it close and the GIF appear.
        assertTrue(dialog.isShowing());
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, AccesService.gifView.getVisibility());
        // GIF rows map one to one onto the array, so row 5 gives gifs[5].
        assertEquals(DrawableLists.gifs[5].intValue(), shadowOf(AccesService.gifView.getDrawable()).getCreatedFromResId());
        refresh(service);
        assertEquals(View.VISIBLE, AccesService.gifView.getVisibility());
        assertEquals(DrawableLists.gifs[5].intValue(), shadowOf(AccesService.gifView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void themeRowSavesItsIconsAndTheBarShowsThem()
    {
        AccesService service = BarTestSupport.connectService();
        // Both permissions are granted, so the theme choice goes as far as starting the update
        // intent that deliverUpdate hands to the service.
        BarTestSupport.grantPermissions();
        ThemeActivtiy activity = Robolectric.buildActivity(ThemeActivtiy.class).setup().get();
        themeRow(activity, 8).itemLayout.performClick();

        // Row 8 saves ikon 7, the same one-row offset past the ad position as on the background
        // page. The bar's left button then shows backIcons[7].
        assertEquals(7, activity.prefs.getInt("ikon", 0));
        BarTestSupport.deliverUpdate(service);
        ImageView back = (ImageView) AccesService.navigationBarLayout.findViewById(R.id.bar_left);
        assertEquals(DrawableLists.backIcons[7].intValue(), shadowOf(back.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void themeWaitsForTheOverlayPermissionEvenWithNotificationAccess()
    {
        BarTestSupport.connectService();
        BarTestSupport.grantPermissions();
        // Notification access stays granted while the overlay flag is cleared, so only the overlay
        // check can block the update.
        ShadowSettings.setCanDrawOverlays(false);
        ThemeActivtiy activity = Robolectric.buildActivity(ThemeActivtiy.class).setup().get();
        themeRow(activity, 2).itemLayout.performClick();

        // Row 2 comes before the ad position, so it saves ikon 2 with no offset. The preference is
        // written even though no update follows.
        assertEquals(2, activity.prefs.getInt("ikon", 0));
        // null shows that no update intent was started while the overlay permission is missing.
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }

    @Test
    public void twentyEntryListsStillReachTheirLastEntry()
    {
        Integer[] back = DrawableLists.backIcons, home = DrawableLists.homeIcons,
                recent = DrawableLists.recentIcons, backgrounds = DrawableLists.backgrounds;
        // The arrays are static and shared by every test in the JVM, so finally puts the originals
        // back even when an assertion fails.
        try
        {
            // copyOf to 20 truncates a longer list and pads a shorter one with null.
            DrawableLists.backIcons = Arrays.copyOf(back, 20);
            DrawableLists.homeIcons = Arrays.copyOf(home, 20);
            DrawableLists.recentIcons = Arrays.copyOf(recent, 20);
            DrawableLists.backgrounds = Arrays.copyOf(backgrounds, 20);

            ThemeActivtiy themes = Robolectric.buildActivity(ThemeActivtiy.class).setup().get();
            RecyclerView recycler = (RecyclerView) themes.findViewById(R.id.recyclerview);
            // 23 is 20 entries plus 3 ad rows. Row 22, the last, must still map to back[19], which
            // tests the offset at the list's end.
            assertEquals(23, recycler.getAdapter().getItemCount());
            ImageView lastBack = themeRow(themes, 22).backButton;
            assertEquals(back[19].intValue(), shadowOf(lastBack.getDrawable()).getCreatedFromResId());

            BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
            ListView list = pageList(activity, 0);
            assertEquals(23, list.getAdapter().getCount());
            // Row 22 is labelled Theme 20, the last of the twenty backgrounds once the three ad
            // rows are left out.
            assertEquals("Cousteme Theme 20",
                    ((TextView) row(list, 22).findViewById(R.id.textview)).getText().toString());
        }
        finally
        {
            DrawableLists.backIcons = back;
            DrawableLists.homeIcons = home;
            DrawableLists.recentIcons = recent;
            DrawableLists.backgrounds = backgrounds;
        }
    }

    @Test
    public void withAccessibilityOffEachChoiceOnlyAsksForPermissions()
    {
        // connectService is not called, so the accessibility settings are unset and every choice
        // should stop at the toast.
        Context context = RuntimeEnvironment.getApplication();
        row(colourGrid(), 0).findViewById(R.id.imageview).performClick();
        assertEquals(ASK, ShadowToast.getTextOfLatestToast());
        // reset clears the recorded toasts, so each assertion sees only the toast from the choice
        // just made.
        ShadowToast.reset();

        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        row(pageList(activity, 0), 1).findViewById(R.id.setview).performClick();
        assertEquals(ASK, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        row(pageList(activity, 1), 0).findViewById(R.id.setview).performClick();
        // The GIF choice goes through the rewarded dialog first, so its toast appears only after
        // ratenow and idle.
        ShadowDialog.getLatestDialog().findViewById(R.id.ratenow).performClick();
        idle();
        assertEquals(ASK, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        ThemeActivtiy themes = Robolectric.buildActivity(ThemeActivtiy.class).setup().get();
        themeRow(themes, 0).itemLayout.performClick();
        assertEquals(ASK, ShadowToast.getTextOfLatestToast());
        // An empty preference file shows that none of the four choices saved anything before
        // asking.
        assertTrue(context.getSharedPreferences("capstone.technology.navigationbar", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
