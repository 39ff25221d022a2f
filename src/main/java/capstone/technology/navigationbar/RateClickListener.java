package capstone.technology.navigationbar;

import android.view.View;

class RateClickListener implements View.OnClickListener
{
    final StartActivity_Capstone startActivity;

    RateClickListener(StartActivity_Capstone startActivity)
    {
        this.startActivity = startActivity;
    }

    @Override
    public void onClick(View view)
    {
        // When no app handles the URI, openUrl shows a toast instead of throwing.
        startActivity.openUrl("market://details?id=" + startActivity.getPackageName());
    }
}
