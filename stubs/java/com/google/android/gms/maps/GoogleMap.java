/*
 * Stand-in for Google Maps' GoogleMap (a map renderer): keeps the markers, the camera and the
 * click listener, and shows them as text in the fragment's view. A tap on the view is a click on
 * the map at the camera's target.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);
	}

	private final TextView view;
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private CameraPosition camera = null;
	private OnMapClickListener onMapClickListener = null;

	GoogleMap(final TextView view) {
		this.view = view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				if (GoogleMap.this.onMapClickListener != null && GoogleMap.this.camera != null) {
					GoogleMap.this.onMapClickListener.onMapClick(GoogleMap.this.camera.target);
				}
			}
		});
		this.show();
	}

	public void addMarker(final MarkerOptions options) {
		this.markers.add(options);
		this.show();
	}

	public void setOnMapClickListener(final OnMapClickListener listener) {
		this.onMapClickListener = listener;
	}

	public void animateCamera(final CameraUpdate update) {
		this.camera = update.position;
		this.show();
	}

	private void show() {
		final StringBuilder text = new StringBuilder();
		for (final MarkerOptions marker : this.markers) {
			text.append("marker: ").append(marker.getTitle()).append(' ').append(marker.getPosition())
					.append('\n');
		}
		if (this.camera != null) {
			text.append("camera: ").append(this.camera);
		}
		this.view.setText(text);
	}
}
