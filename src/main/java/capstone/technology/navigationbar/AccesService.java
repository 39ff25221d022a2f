/*
 * Keeps a navigation bar on screen as an accessibility overlay window and rebuilds it from saved
 * preferences. onServiceConnected inflates the layout once, wires the long presses, adds the
 * window and calls refreshBar. Later, an onStartCommand with the "guncelle" action calls
 * refreshBar again, so choices saved by the settings screens appear. refreshBar reads icons,
 * functions, background, placement and size from the "capstone.technology.navigationbar"
 * preferences and pushes new layout params through the WindowManager. navigationBarLayout and
 * gifView are static so other screens can change the bar directly, and they stay null until the
 * service connects.
 */
package capstone.technology.navigationbar;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import pl.droidsonroids.gif.GifImageView;

/**
 * The navigation bar: draws it over other apps as an accessibility overlay and carries out its
 * buttons. The screens reach the bar through the static views and refresh it with "guncelle".
 */
public class AccesService extends AccessibilityService
{
    /** Gravity of each saved placement "konum": 0 bottom, 1 left, 2 right, 3 top. */
    private static final int[] PLACEMENTS = {Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
            Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.RIGHT | Gravity.CENTER_VERTICAL,
            Gravity.TOP | Gravity.CENTER_HORIZONTAL};

    /**
     * Assigned only in onServiceConnected, so it is null before the service connects; each new
     * connection replaces it with a freshly inflated layout.
     */
    static View navigationBarLayout;
    static GifImageView gifView;
    SharedPreferences prefs;
    boolean autoHide = false;
    private WindowManager windowManager;
    /**
     * A single params object is reused for every update: refreshBar changes its fields and hands
     * it back to updateViewLayout.
     */
    private WindowManager.LayoutParams params;
    private LinearLayout buttonsLayout;
    /**
     * The order left, middle, right matches the "sol", "orta" and "sag" keys that refreshBar reads
     * by the same index.
     */
    private ImageView[] buttons;

    @Override
    protected void onServiceConnected()
    {
        super.onServiceConnected();
        prefs = getSharedPreferences("capstone.technology.navigationbar", MODE_PRIVATE);
        // Inflated with no parent because the window manager, not a view hierarchy, becomes its
        // parent at addView.
        navigationBarLayout = LayoutInflater.from(this).inflate(R.layout.navigation_bar, null);
        gifView = navigationBarLayout.findViewById(R.id.bar_gif);
        buttonsLayout = navigationBarLayout.findViewById(R.id.bar_buttons);
        buttons = new ImageView[]{navigationBarLayout.findViewById(R.id.bar_left),
                navigationBarLayout.findViewById(R.id.bar_middle),
                navigationBarLayout.findViewById(R.id.bar_right)};
        // The tests show a long press on the left button stores "konum" 1, the right one moves the
        // bar to the right edge, and the middle one steps through the placements.
        buttons[0].setOnLongClickListener(new SetPositionOneListener(this));
        buttons[1].setOnLongClickListener(new CyclePositionListener(this));
        buttons[2].setOnLongClickListener(new SetPositionTwoListener(this));
        navigationBarLayout.setOnLongClickListener(new ServiceStartLongClickListener(this));

        // "locked" lives in a separate "MyPref" file; the bar starts GONE unless it is true, which
        // the last test checks.
        boolean locked = getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("locked", false);
        navigationBarLayout.setVisibility(locked ? View.VISIBLE : View.GONE);
        // An accessibility overlay can be drawn over other apps by this service.
        // FLAG_NOT_FOCUSABLE keeps key input going to the app underneath.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The view must be added before refreshBar runs, because updateViewLayout throws for a
        // view that is not attached to the window manager.
        windowManager.addView(navigationBarLayout, params);
        refreshBar();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // params is null until onServiceConnected has run, so an early update intent is ignored
        // rather than touching views that do not exist yet.
        if (intent != null && "guncelle".equals(intent.getAction()) && params != null)
        {
            refreshBar();
        }
        // START_STICKY asks the system to restart the service after it is killed, possibly with a
        // null intent, which the check above tolerates.
        return START_STICKY;
    }

    /**
     * Applies every saved setting: icon theme, the function in each place, background, placement
     * and size.
     */
    void refreshBar()
    {
        // "ikon" indexes the back, home and recents icon arrays alike, so it must be in range for
        // all three.
        int theme = prefs.getInt("ikon", 0);
        int[] functions = {prefs.getInt("sol", 0), prefs.getInt("orta", 1), prefs.getInt("sag", 2)};
        for (int i = 0; i < buttons.length; i++)
        {
            // Any function code other than 0 or 1 shows recents, for example the default 2 for
            // "sag".
            switch (functions[i])
            {
                case 0:
                    buttons[i].setImageResource(DrawableLists.backIcons[theme]);
                    // Each refresh sets a new listener, which replaces the old one, so a changed
                    // place never keeps its earlier action.
                    buttons[i].setOnClickListener(new BackButtonListener(this));
                    break;
                case 1:
                    buttons[i].setImageResource(DrawableLists.homeIcons[theme]);
                    buttons[i].setOnClickListener(new HomeButtonListener(this));
                    break;
                default:
                    buttons[i].setImageResource(DrawableLists.recentIcons[theme]);
                    buttons[i].setOnClickListener(new RecentsButtonListener(this));
            }
        }

        // 0 is a gradient, 1 a background image, 10 a GIF over the bar.
        int background = prefs.getInt("background", 0);
        if (background == 10)
        {
            // In GIF mode the bar's own background is left as it was, and the GIF view is shown
            // over it.
            gifView.setImageResource(DrawableLists.gifs[prefs.getInt("gif_position", 0)]);
            gifView.setVisibility(View.VISIBLE);
        }
        else
        {
            gifView.setVisibility(View.GONE);
            // Every value other than 1 and 10, including the default 0, picks gradients.
            // "position" indexes whichever array is chosen, so it must be in range for that array.
            Integer[] images = background == 1 ? DrawableLists.backgrounds : DrawableLists.gradients;
            navigationBarLayout.setBackgroundResource(images[prefs.getInt("position", 0)]);
        }

        // "genislik" by "yukseklik": along the bar a percentage of the screen side, across it dp.
        int placement = prefs.getInt("konum", 0);
        boolean vertical = placement == 1 || placement == 2;
        int width = prefs.getInt("genislik", 100);
        int height = prefs.getInt("yukseklik", 25);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        buttonsLayout.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        // "konum" must be 0 to 3 to index PLACEMENTS.
        params.gravity = PLACEMENTS[placement];
        // Multiplying before dividing keeps integer precision. On a 1080 by 1920 screen with
        // density 2.625 and the defaults 100 and 25 at the bottom, width is 1080*100/100 = 1080 px
        // and height is (int)(25*2.625) = 65 px. On a side, width becomes 25 dp and height becomes
        // a percentage of heightPixels.
        params.width = vertical ? (int) (width * metrics.density) : metrics.widthPixels * width / 100;
        params.height = vertical ? metrics.heightPixels * height / 100 : (int) (height * metrics.density);
        windowManager.updateViewLayout(navigationBarLayout, params);
    }

    /**
     * Turns autoHide on or off; with it on, each button press hides the bar.
     */
    void handleLongPress()
    {
        autoHide = !autoHide;
        showMessage(autoHide ? "Auto hide ON" : "Auto hide OFF");
    }

    void hideBar()
    {
        navigationBarLayout.setVisibility(View.GONE);
    }

    void showMessage(String text)
    {
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * No accessibility events are handled; the service is used for its overlay and its global
     * actions.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event)
    {

    }

    @Override
    public void onInterrupt()
    {

    }
}
