/*
 * Stand-in for Google Maps' LatLng (a map renderer): a point in degrees.
 */
package com.google.android.gms.maps.model;

import java.util.Locale;

public final class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(final double latitude, final double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return String.format(Locale.US, "(%.6f, %.6f)", this.latitude, this.longitude);
	}
}
