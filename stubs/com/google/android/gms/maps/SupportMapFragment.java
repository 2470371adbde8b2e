// Stand-in for the Google Maps SDK (play-services-maps is not served here): only what the app calls.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Shows a plain view in place of the map tiles; the fragment keeps one map for its lifetime. */
public class SupportMapFragment extends Fragment {

	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new View(inflater.getContext());
	}

	public void getMapAsync(OnMapReadyCallback callback) {
		if (map == null)
			map = new GoogleMap(requireContext());
		callback.onMapReady(map);
	}
}
