/*
 * Runs AccesService under Robolectric and checks the bar it builds. Button clicks must become
 * global actions, long presses must move and resize the bar, the "guncelle" intent must apply
 * saved themes, places and backgrounds, and the bar's own long press must toggle auto hide. Each
 * test starts from a service connected by BarTestSupport. It reads the bar back through the static
 * navigationBarLayout and gifView and through the same preferences file the service uses.
 */
package capstone.technology.navigationbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The bar itself: its buttons, its long presses and the "guncelle" refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class AccesServiceTest
{
    /**
     * A new service is connected before every test, and each connection replaces the static views,
     * so helpers always read the current bar.
     */
    private AccesService service;
    private SharedPreferences prefs;

    @Before
    public void connect()
    {
        service = BarTestSupport.connectService();
        prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("capstone.technology.navigationbar", Context.MODE_PRIVATE);
    }

    private ImageView button(int id)
    {
        // Buttons are found by id on the static layout, because the service's button array is
        // private.
        return (ImageView) AccesService.navigationBarLayout.findViewById(id);
    }

    private WindowManager.LayoutParams barParams()
    {
        // The view holds the params last given to addView or updateViewLayout, so gravity, width
        // and height reflect the latest refreshBar.
        return (WindowManager.LayoutParams) AccesService.navigationBarLayout.getLayoutParams();
    }

    private int drawableOf(ImageView view)
    {
        // Robolectric's shadow records which resource id a drawable came from, so icons can be
        // compared with DrawableLists entries.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachButtonPerformsItsGlobalAction()
    {
        // With the default places, "sol" 0, "orta" 1 and "sag" 2, the actions come out as back,
        // home, recents.
        button(R.id.bar_left).performClick();
        button(R.id.bar_middle).performClick();
        button(R.id.bar_right).performClick();

        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_HOME,
                AccessibilityService.GLOBAL_ACTION_RECENTS), shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void longPressesMoveAndTurnTheBar()
    {
        // Expected sizes come from the display metrics, so the test holds at any density or screen
        // size.
        float density = service.getResources().getDisplayMetrics().density;
        int screenHeight = service.getResources().getDisplayMetrics().heightPixels;
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, barParams().gravity);
        // This is the default "yukseklik" of 25 dp across a bottom bar.
        assertEquals((int) (25 * density), barParams().height);

        button(R.id.bar_left).performLongClick();
        assertEquals(1, prefs.getInt("konum", 0));
        assertEquals(Gravity.LEFT | Gravity.CENTER_VERTICAL, barParams().gravity);
        // The move to a side swaps the stored sizes: "genislik" 25 becomes 25 dp of width, and
        // "yukseklik" 100 becomes the full screen height.
        assertEquals((int) (25 * density), barParams().width);
        assertEquals(screenHeight, barParams().height);
        LinearLayout buttons = (LinearLayout) AccesService.navigationBarLayout.findViewById(R.id.bar_buttons);
        assertEquals(LinearLayout.VERTICAL, buttons.getOrientation());

        // From one side to the other the bar keeps its size.
        button(R.id.bar_right).performLongClick();
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, barParams().gravity);
        assertEquals(25, prefs.getInt("genislik", 100));
        assertEquals(100, prefs.getInt("yukseklik", 25));

        // The middle turns it back to the bottom, sizes swapped, then to the top.
        button(R.id.bar_middle).performLongClick();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, barParams().gravity);
        // Moving from a side back to the bottom swaps the sizes again, giving "genislik" 100 and
        // "yukseklik" 25.
        assertEquals(100, prefs.getInt("genislik", 0));
        assertEquals(25, prefs.getInt("yukseklik", 0));
        button(R.id.bar_middle).performLongClick();
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, barParams().gravity);
        assertEquals(LinearLayout.HORIZONTAL, buttons.getOrientation());
        button(R.id.bar_middle).performLongClick();
        // Stepping past the top placement, 3, wraps round to the bottom, 0.
        assertEquals(0, prefs.getInt("konum", 3));
    }

    @Test
    public void updateShowsTheSavedThemePlacesAndGif()
    {
        // Stores icon theme 4 and a shuffled order, left recents, middle back and right home, plus
        // "background" 10 with GIF index 3.
        prefs.edit().putInt("ikon", 4).putInt("sol", 2).putInt("orta", 0).putInt("sag", 1)
                .putInt("background", 10).putInt("gif_position", 3).apply();
        Intent update = new Intent(service, AccesService.class).setAction("guncelle");
        // Called directly with the update action that SettingActivity.applySettings sends; the
        // connection has already set params, so the refresh runs.
        service.onStartCommand(update, 0, 1);

        assertEquals(DrawableLists.recentIcons[4].intValue(), drawableOf(button(R.id.bar_left)));
        assertEquals(DrawableLists.backIcons[4].intValue(), drawableOf(button(R.id.bar_middle)));
        assertEquals(DrawableLists.homeIcons[4].intValue(), drawableOf(button(R.id.bar_right)));
        assertEquals(View.VISIBLE, AccesService.gifView.getVisibility());
        assertEquals(DrawableLists.gifs[3].intValue(), drawableOf(AccesService.gifView));
        button(R.id.bar_left).performClick();
        // Only one action appears because the service is new for this test and only the left
        // button was pressed.
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_RECENTS), shadowOf(service).getGlobalActionsPerformed());

        // Switching to "background" 1 must hide the GIF and set backgrounds[5] as the bar's
        // background.
        prefs.edit().putInt("background", 1).putInt("position", 5).apply();
        service.onStartCommand(update, 0, 2);
        assertEquals(View.GONE, AccesService.gifView.getVisibility());
        assertEquals(DrawableLists.backgrounds[5].intValue(),
                shadowOf(AccesService.navigationBarLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void barLongPressTogglesAutoHide()
    {
        // The bar is forced visible first, since it starts GONE when "locked" is not set.
        AccesService.navigationBarLayout.setVisibility(View.VISIBLE);
        button(R.id.bar_middle).performClick();
        // With autoHide off, a press leaves the bar shown.
        assertEquals(View.VISIBLE, AccesService.navigationBarLayout.getVisibility());

        AccesService.navigationBarLayout.performLongClick();
        assertTrue(service.autoHide);
        assertEquals("Auto hide ON", ShadowToast.getTextOfLatestToast());
        button(R.id.bar_middle).performClick();
        // With autoHide on, the same press hides the bar.
        assertEquals(View.GONE, AccesService.navigationBarLayout.getVisibility());

        AccesService.navigationBarLayout.performLongClick();
        assertFalse(service.autoHide);
        assertEquals("Auto hide OFF", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void barStartsShownOrHiddenByLocked()
    {
        // connect ran without "locked", so the bar starts hidden.
        assertEquals(View.GONE, AccesService.navigationBarLayout.getVisibility());
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .edit().putBoolean("locked", true).commit();
        // The second connection re-inflates the bar and replaces the static views, which now read
        // "locked" as true.
        BarTestSupport.connectService();
        assertEquals(View.VISIBLE, AccesService.navigationBarLayout.getVisibility());
    }
}
