/*
 * Empty class with no fields or methods, carrying no error detail.
 */
package com.lorvirio.clock.alarmclock.NewAds.ads.wrapper;

public class ApAdError {

}
