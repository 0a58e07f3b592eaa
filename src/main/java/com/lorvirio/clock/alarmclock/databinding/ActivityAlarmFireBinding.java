/*
 * View binding for the ringing screen's layout. inflate builds the view tree without attaching it,
 * then bind looks up each required child by id and throws if any one is absent. The constructor
 * stores the root, eight text views and the ad container. It then copies four of those views into
 * alias fields, so either name reaches the same object.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * Ringing screen. DispatchRunnable kind 0 reads the snooze text and the three buttons under its own
 * names; those fields hold the same views.
 */
public final class ActivityAlarmFireBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView alarmTime;

  public final TextView alarmTimeFormat;

  public final TextView alarmTitle;

  public final TextView alarmDate;

  public final TextView snoozeText;

  public final TextView snoozeButton;

  public final TextView stopButton;

  public final TextView dismissButton;

  public final FrameLayout adLayout;

  /**
   * The four alias fields are never looked up on their own; they are filled only from constructor
   * arguments.
   */
  public final TextView fireAlarmSnoozeTextView;

  public final TextView snoozeMessageLineTextView;

  public final TextView fireAlarmStopTextView;

  public final TextView fireAlarmNoSnoozeStopTextView;

  private ActivityAlarmFireBinding(LinearLayout rootView, TextView alarmTime,
      TextView alarmTimeFormat, TextView alarmTitle, TextView alarmDate, TextView snoozeText,
      TextView snoozeButton, TextView stopButton, TextView dismissButton, FrameLayout adLayout) {
    this.rootView = rootView;
    this.alarmTime = alarmTime;
    this.alarmTimeFormat = alarmTimeFormat;
    this.alarmTitle = alarmTitle;
    this.alarmDate = alarmDate;
    this.snoozeText = snoozeText;
    this.snoozeButton = snoozeButton;
    this.stopButton = stopButton;
    this.dismissButton = dismissButton;
    this.adLayout = adLayout;
    // Each alias takes the same argument as its primary field, so the pairs cannot hold different
    // views.
    this.fireAlarmSnoozeTextView = snoozeButton;
    this.snoozeMessageLineTextView = snoozeText;
    this.fireAlarmStopTextView = stopButton;
    this.fireAlarmNoSnoozeStopTextView = dismissButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAlarmFireBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  public static ActivityAlarmFireBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding by hand makes inflate return the root itself, not the
    // parent, so bind receives the right view. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_alarm_fire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAlarmFireBinding bind(View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the error below.
    missingId: {
      id = R.id.alarmTime;
      TextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.alarmTimeFormat;
      TextView alarmTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeFormat == null) {
        break missingId;
      }

      id = R.id.alarmTitle;
      TextView alarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitle == null) {
        break missingId;
      }

      id = R.id.alarmDate;
      TextView alarmDate = ViewBindings.findChildViewById(rootView, id);
      if (alarmDate == null) {
        break missingId;
      }

      id = R.id.snoozeText;
      TextView snoozeText = ViewBindings.findChildViewById(rootView, id);
      if (snoozeText == null) {
        break missingId;
      }

      id = R.id.snoozeButton;
      TextView snoozeButton = ViewBindings.findChildViewById(rootView, id);
      if (snoozeButton == null) {
        break missingId;
      }

      id = R.id.stopButton;
      TextView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded, so no field is ever null.
      return new ActivityAlarmFireBinding((LinearLayout) rootView, alarmTime, alarmTimeFormat,
          alarmTitle, alarmDate, snoozeText, snoozeButton, stopButton, dismissButton, adLayout);
    }
    // The numeric id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
