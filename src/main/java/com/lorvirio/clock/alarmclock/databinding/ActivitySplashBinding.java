package com.lorvirio.clock.alarmclock.databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ProgressBar progressBar;

  /**
   * The root view is stored as rootLayout, so callers reach the splash root through this field.
   */
  public ActivitySplashBinding(ConstraintLayout rootView, ProgressBar progressBar) {
    this.rootLayout = rootView;
    this.progressBar = progressBar;
  }
}
