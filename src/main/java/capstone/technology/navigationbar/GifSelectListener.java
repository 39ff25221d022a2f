/*
 * Set-button handler for one GIF row: it stores its position in the adapter's selectedIndex before
 * opening the reward dialog, so the dialog acts on that row.
 */
package capstone.technology.navigationbar;

import android.view.View;

class GifSelectListener implements View.OnClickListener {
    final GifAdapter owner;
    final int position;
    GifSelectListener(GifAdapter owner,int position)
    {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        owner.selectedIndex = position;
        owner.showRewardDialog();
    }

}
