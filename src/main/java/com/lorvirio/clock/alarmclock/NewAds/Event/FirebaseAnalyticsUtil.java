/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.lorvirio.clock.alarmclock.NewAds.Event;

public class FirebaseAnalyticsUtil {
}
