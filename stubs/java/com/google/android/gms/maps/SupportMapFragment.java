/*
 * Stand-in for Google Maps' SupportMapFragment (a map renderer that needs a device and Play
 * services): a plain map whose view lists, as text, the markers and the camera the app put on it.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
	private GoogleMap map;

	/**
	 * Null until the fragment's view exists, as with the real map.
	 */
	public GoogleMap getMap() {
		return this.map;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		final TextView view = new TextView(getActivity());
		this.map = new GoogleMap(view);
		return view;
	}
}
