/*
 * Binds an already inflated alarm fragment view, a ConstraintLayout holding the alarm list and the
 * text for when there are no alarms. There is no inflate method, so bind is the only entry point.
 * It checks the list first and the text second, and throws NullPointerException naming the first
 * absent id.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * Keeps the alarm list and the text shown when there are no alarms.
 */
public final class FragmentAlarmBinding implements ViewBinding {
  public final RecyclerView alarmRecyclerView;

  public final TextView noAlarmsTextView;

  /**
   * Private; reached through getRoot.
   */
  private final ConstraintLayout rootView;

  public FragmentAlarmBinding(ConstraintLayout rootView, RecyclerView alarmRecyclerView,
      TextView noAlarmsTextView) {
    this.alarmRecyclerView = alarmRecyclerView;
    this.noAlarmsTextView = noAlarmsTextView;
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAlarmBinding bind(View rootView) {
    // Holds the id of the lookup in progress so the error can name it.
    int id;
    missingId: {
      id = R.id.alarmRecyclerView;
      RecyclerView alarmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecyclerView == null) {
        break missingId;
      }

      id = R.id.noAlarmsTextView;
      TextView noAlarmsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noAlarmsTextView == null) {
        break missingId;
      }

      // The root cast requires the fragment layout to have a ConstraintLayout at the top;
      // otherwise this throws ClassCastException.
      return new FragmentAlarmBinding((ConstraintLayout) rootView, alarmRecyclerView,
          noAlarmsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
