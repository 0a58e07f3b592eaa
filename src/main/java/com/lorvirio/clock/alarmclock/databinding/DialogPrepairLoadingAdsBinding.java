package com.lorvirio.clock.alarmclock.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view references, and its no-argument constructor stores nothing.
 */
public final class DialogPrepairLoadingAdsBinding implements ViewBinding {
  public DialogPrepairLoadingAdsBinding() {
  }

  /** No view is held, so there is no root to return. */
  @Override
  public android.view.View getRoot() {
    return null;
  }
}
