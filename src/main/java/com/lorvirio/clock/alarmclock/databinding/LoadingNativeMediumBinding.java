package com.lorvirio.clock.alarmclock.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields or factory, so it exposes no child views.
 */
public final class LoadingNativeMediumBinding implements ViewBinding {

  /** No view is held, so there is no root to return. */
  @Override
  public android.view.View getRoot() {
    return null;
  }
}
