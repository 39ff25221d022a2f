package capstone.technology.navigationbar;

import android.view.View;

class DismissListener implements View.OnClickListener {
    final GifAdapter owner;
    DismissListener(GifAdapter owner)
    {
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        // dialog is the one most recently created by showRewardDialog.
        owner.dialog.dismiss();
    }

}
