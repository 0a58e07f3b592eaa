package com.lorvirio.clock.alarmclock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * Keeps the list and the emptyText view.
 */
public final class FragmentAlarmBinding implements ViewBinding {
  public final RecyclerView recyclerView;

  public final TextView emptyText;

  // Names the list callback reads for the same views.
  public final RecyclerView alarmRecyclerView;

  public final TextView noAlarmsTextView;

  private final ConstraintLayout rootView;

  public FragmentAlarmBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      TextView emptyText) {
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.rootView = rootView;
    this.alarmRecyclerView = recyclerView;
    this.noAlarmsTextView = emptyText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAlarmBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.alarmRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.noAlarmsTextView;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new FragmentAlarmBinding((ConstraintLayout) rootView, recyclerView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
