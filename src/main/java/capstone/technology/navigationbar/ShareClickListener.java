/*
 * Builds an ACTION_SEND text intent carrying the Play Store web link for this package and starts
 * it from StartActivity_Capstone inside a chooser titled "Share via".
 */
package capstone.technology.navigationbar;

import android.content.Intent;
import android.view.View;

/**
 * Shares the app's store link as text through a chooser.
 */
class ShareClickListener implements View.OnClickListener
{
    final StartActivity_Capstone startActivity;

    ShareClickListener(StartActivity_Capstone startActivity)
    {
        this.startActivity = startActivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + startActivity.getPackageName());
        // The chooser makes the system show the app picker on every share instead of reusing a
        // remembered default.
        startActivity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
