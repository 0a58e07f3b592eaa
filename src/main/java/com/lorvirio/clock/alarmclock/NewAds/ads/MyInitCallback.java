/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.lorvirio.clock.alarmclock.NewAds.ads;

public interface MyInitCallback {}
