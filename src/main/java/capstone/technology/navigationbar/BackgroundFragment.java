/*
 * Fragment whose view is the fragment_background layout, with its list filled by a
 * BackgroundAdapter built from the hosting activity and context.
 */
package capstone.technology.navigationbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class BackgroundFragment extends android.support.v4.app.Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; adding it here as well would attach it twice.
        View v = inflater.inflate(R.layout.fragment_background, container, false);
        ListView listView = v.findViewById(R.id.simpleGridView1);
        // The list with id simpleGridView1 is filled with BackgroundAdapter.
        listView.setAdapter(new BackgroundAdapter(getActivity(), getContext()));
        return v;
    }
}
