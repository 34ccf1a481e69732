/*
 * Moves a map marker smoothly to a new position over a given duration, with the supplied
 * LatLngInterpolator computing each frame's point.
 */
package com.brarano.driver.init;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.util.Property;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MarkerAnimator {

    public static void animateMarker(Marker marker, long duration, LatLng endPosition, LatLngInterpolator interpolator) {
        TypeEvaluator<LatLng> typeEvaluator = (fraction, startValue, endValue)
                -> interpolator.interpolate(fraction, startValue, endValue);

        Property<Marker, LatLng> property = Property.of(Marker.class, LatLng.class, "position");

        // With only an end value given, the animator reads the start value from the marker's
        // current position.
        ObjectAnimator animator = ObjectAnimator.ofObject(marker, property, typeEvaluator, endPosition);

        animator.setDuration(duration);
        animator.start();
    }
}
