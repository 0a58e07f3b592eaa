package com.lorvirio.clock.alarmclock.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the list and the emptyText view; the root layout passed in is not stored.
 */
public final class FragmentAlarmBinding implements ViewBinding {
  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public FragmentAlarmBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      TextView emptyText) {
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
