package com.lorvirio.clock.alarmclock.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the primary and secondary text views; the root constraint layout passed in is not stored.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  public ActivityPermissionBinding(ConstraintLayout rootView, TextView primaryText,
      TextView secondaryText) {
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
