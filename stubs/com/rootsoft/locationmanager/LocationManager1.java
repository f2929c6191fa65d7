/*
 * Raises each GPS or network fix, unthrottled, under the lowercased prefix plus _locationchanged;
 * Initialize must precede any request.
 */
package com.rootsoft.locationmanager;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for a location library, on android.location.LocationManager. Each fix raises
 * event_LocationChanged(longitude, latitude, altitude, accuracy, bearing, provider, mock, time).
 */
public class LocationManager1 {
    private BA ba;
    private String event;
    private final LocationListener listener = this::changed;

    public void Initialize(BA ba, String event) {
        this.ba = ba;
        this.event = event.toLowerCase() + "_locationchanged";
    }

    public void requestGPSLocation() {
        request(LocationManager.GPS_PROVIDER);
    }

    public void requestMobileLocation() {
        request(LocationManager.NETWORK_PROVIDER);
    }

    private void request(String provider) {
        ((LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE))
                .requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
    }

    private void changed(Location l) {
        ba.raiseEvent(this, event, l.getLongitude(), l.getLatitude(), l.getAltitude(), l.getAccuracy(),
                l.getBearing(), l.getProvider(), l.isFromMockProvider() ? 1f : 0f, l.getTime());
    }
}
