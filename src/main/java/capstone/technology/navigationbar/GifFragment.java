package capstone.technology.navigationbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class GifFragment extends android.support.v4.app.j
{
    /**
     * Static so GifAdapter, RateNowListener and RewardListener can reach it. It is replaced each
     * time this fragment's view is built.
     */
    public static com.google.android.gms.ads.e.c interstitialAd;
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gif, container, false);
        interstitialAd = com.google.android.gms.ads.j.a(j());

        ListView simpleGrid = (ListView) view.findViewById(R.id.simpleGridView1);
        // set an adapter to the list
        simpleGrid.setAdapter(new GifAdapter(d(),d()));
        return view;
    }
    @Override
    public void I() {
        // Each of these overrides forwards d() to interstitialAd before calling super.
        interstitialAd.b(d());
        super.I();
    }

    @Override
    public void M() {
        interstitialAd.c(d());
        super.M();
    }

    @Override
    public void N() {
        interstitialAd.a(d());
        super.N();
    }
}
