/*
 * Opens the privacy policy address held in AdUnitIds through StartActivity_Capstone.openUrl.
 */
package capstone.technology.navigationbar;

import android.view.View;

class PrivacyClickListener implements View.OnClickListener
{
    final StartActivity_Capstone startActivity;

    PrivacyClickListener(StartActivity_Capstone startActivity)
    {
        this.startActivity = startActivity;
    }

    @Override
    public void onClick(View view)
    {
        startActivity.openUrl(AdUnitIds.privacyPolicyUrl);
    }
}
