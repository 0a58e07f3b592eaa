/*
 * Gives typed access to the five views of the timer-fire layout: the timer name, the time shown,
 * the stop icon and label, and the add-time label. inflate builds the layout detached and passes
 * it to bind. bind looks each view up by id and throws on the first one missing, before the
 * constructor stores them.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * Binding of activity_timer_fire, the screen shown when a timer runs out.
 */
public final class ActivityTimerFireBinding implements ViewBinding {
  /**
   * Public here, so callers can read the root directly as well as through getRoot.
   */
  public final ConstraintLayout rootView;

  public final TextView lblTimerName;

  public final TextView lblDisplayTime;

  public final ImageView imageStop;

  public final TextView lblStop;

  public final TextView lblAddMoreTime;

  public ActivityTimerFireBinding(ConstraintLayout rootView, TextView lblTimerName,
      TextView lblDisplayTime, ImageView imageStop, TextView lblStop, TextView lblAddMoreTime) {
    this.rootView = rootView;
    this.lblTimerName = lblTimerName;
    this.lblDisplayTime = lblDisplayTime;
    this.imageStop = imageStop;
    this.lblStop = lblStop;
    this.lblAddMoreTime = lblAddMoreTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityTimerFireBinding inflate(LayoutInflater inflater) {
    // Only a parentless overload exists, so the root is never attached and the caller must add it
    // to a window or container itself.
    return bind(inflater.inflate(R.layout.activity_timer_fire, null, false));
  }

  /**
   * Checks the five ids in field order; the root must be a ConstraintLayout for the cast at the
   * end.
   */
  public static ActivityTimerFireBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lblTimerName;
      TextView lblTimerName = ViewBindings.findChildViewById(rootView, id);
      if (lblTimerName == null) {
        break missingId;
      }

      id = R.id.lblDisplayTime;
      TextView lblDisplayTime = ViewBindings.findChildViewById(rootView, id);
      if (lblDisplayTime == null) {
        break missingId;
      }

      id = R.id.imageStop;
      ImageView imageStop = ViewBindings.findChildViewById(rootView, id);
      if (imageStop == null) {
        break missingId;
      }

      id = R.id.lblStop;
      TextView lblStop = ViewBindings.findChildViewById(rootView, id);
      if (lblStop == null) {
        break missingId;
      }

      id = R.id.lblAddMoreTime;
      TextView lblAddMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (lblAddMoreTime == null) {
        break missingId;
      }

      // Built only after all five lookups pass, so every field is non-null.
      return new ActivityTimerFireBinding((ConstraintLayout) rootView, lblTimerName, lblDisplayTime,
          imageStop, lblStop, lblAddMoreTime);
    }
    // Runs only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
