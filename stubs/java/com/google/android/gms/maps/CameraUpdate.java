/*
 * Stand-in for Google Maps' CameraUpdate (a map renderer): the camera position to move to.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
	final CameraPosition position;

	CameraUpdate(final CameraPosition position) {
		this.position = position;
	}
}
