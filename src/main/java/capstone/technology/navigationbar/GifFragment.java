package capstone.technology.navigationbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class GifFragment extends android.support.v4.app.Fragment
{
    /**
     * Static so GifAdapter, WatchVideoListener and RewardListener can reach it. It is replaced each
     * time this fragment's view is built.
     */
    public static RewardedVideoAd rewardedVideoAd;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gif, container, false);
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());

        ListView simpleGrid = view.findViewById(R.id.simpleGridView1);
        // set an adapter to the list
        simpleGrid.setAdapter(new GifAdapter(getActivity(),getActivity()));
        return view;
    }
    @Override
    public void onResume() {
        // Each of these overrides forwards getActivity() to rewardedVideoAd before calling super.
        rewardedVideoAd.resume(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        rewardedVideoAd.pause(getActivity());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        rewardedVideoAd.destroy(getActivity());
        super.onDestroy();
    }
}
