/*
 * Opens the store search for the publisher's other apps, with the market scheme, through
 * StartActivity_Capstone.openUrl.
 */
package capstone.technology.navigationbar;

import android.view.View;

class MoreClickListener implements View.OnClickListener
{
    final StartActivity_Capstone startActivity;

    MoreClickListener(StartActivity_Capstone startActivity)
    {
        this.startActivity = startActivity;
    }

    @Override
    public void onClick(View view)
    {
        startActivity.openUrl("market://search?q=pub:" + AdUnitIds.publisherName);
    }
}
