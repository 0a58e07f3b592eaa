package com.lorvirio.clock.alarmclock.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view references, and its no-argument constructor stores nothing.
 */
public final class CustomNativeAdmobMediumViewBinding implements ViewBinding {
  public CustomNativeAdmobMediumViewBinding() {
  }
}
