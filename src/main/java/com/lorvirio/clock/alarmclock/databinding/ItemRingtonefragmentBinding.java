/*
 * Holds the views of one ringtone row, all handed in through the constructor because no inflate or
 * bind is given here; getRoot returns the root it was built with.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRingtonefragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ImageView icon;

  public final TextView label;

  // The name the dialog adapter reads for the tick icon.
  public final ImageView ringtoneImage;

  public ItemRingtonefragmentBinding(ConstraintLayout rootView,
      ConstraintLayout container, ImageView icon, TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.label = label;
    // Alias of icon: both fields refer to one ImageView.
    this.ringtoneImage = icon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
