/*
 * Stand-in for Google Maps' CameraPosition (a map renderer): target, zoom, bearing and tilt.
 */
package com.google.android.gms.maps.model;

import java.util.Locale;

public final class CameraPosition {
	public final LatLng target;
	public final float zoom;
	public final float tilt;
	public final float bearing;

	/**
	 * Unlike the Maps class, this accepts a null target or any tilt and does not wrap the bearing.
	 */
	CameraPosition(final LatLng target, final float zoom, final float tilt, final float bearing) {
		this.target = target;
		this.zoom = zoom;
		this.tilt = tilt;
		this.bearing = bearing;
	}

	@Override
	public String toString() {
		return String.format(Locale.US, "%s zoom %.1f bearing %.1f tilt %.1f", this.target, this.zoom,
				this.bearing, this.tilt);
	}

	public static final class Builder {
		private LatLng target;
		private float zoom;
		private float tilt;
		private float bearing;

		public Builder target(final LatLng target) {
			this.target = target;
			return this;
		}

		public Builder zoom(final float zoom) {
			this.zoom = zoom;
			return this;
		}

		public Builder bearing(final float bearing) {
			this.bearing = bearing;
			return this;
		}

		public Builder tilt(final float tilt) {
			this.tilt = tilt;
			return this;
		}

		public CameraPosition build() {
			return new CameraPosition(this.target, this.zoom, this.tilt, this.bearing);
		}
	}
}
