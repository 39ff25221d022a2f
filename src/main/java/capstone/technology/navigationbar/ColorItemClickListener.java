/*
 * Saves a chosen gradient and applies it to the live bar. "background" 0 is the value refreshBar
 * treats as a gradient, and "position" indexes DrawableLists.gradients. The drawable is set
 * directly on AccesService's static view, which exists only once the service has connected.
 */
package capstone.technology.navigationbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Applies the gradient at position as the navigation bar background when the accessibility service
 * is on; otherwise it asks for permissions.
 */
class ColorItemClickListener implements View.OnClickListener {
    /**
     * Index into DrawableLists.gradients, stored unchanged as "position".
     */
    final int position;
     final ColorAdapter owner;
    ColorItemClickListener(ColorAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        if(owner.isAccessibilityServiceEnabled(owner.context))
        {
            // The GIF view is hidden first so that a GIF left from background mode 10 does not
            // cover the new gradient.
            AccesService.gifView.setVisibility(View.GONE);
            SharedPreferences pref = owner.context.getSharedPreferences("capstone.technology.navigationbar", Context.MODE_PRIVATE);
            SharedPreferences.Editor myEdit = pref.edit();
            // apply() saves asynchronously, but the in-memory value changes at once, so the getInt
            // below already returns 0.
            myEdit.putInt("position", position);
            myEdit.putInt("visible", 1);
            myEdit.putInt("background",0);
            myEdit.apply();
            Log.println(Log.ASSERT, "batavoshard", pref.getInt("background",0) + "");
            // position indexes gradients directly, since ColorAdapter has no ad rows.
            AccesService.navigationBarLayout.setBackground(owner.context.getResources().getDrawable(DrawableLists.gradients[position]));}

        else{
            Toast.makeText(owner.context,"Please give Permissions & Accessibility",Toast.LENGTH_LONG).show();
        }
    }
}
