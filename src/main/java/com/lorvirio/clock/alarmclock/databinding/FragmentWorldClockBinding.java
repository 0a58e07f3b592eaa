package com.lorvirio.clock.alarmclock.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the time, date and zone text views plus the list. The root layout given to the constructor
 * is not stored.
 */
public final class FragmentWorldClockBinding implements ViewBinding {
  public final TextView timeText;

  public final TextView dateText;

  public final TextView zoneText;

  public final RecyclerView recyclerView;

  public FragmentWorldClockBinding(ConstraintLayout rootView, TextView timeText,
      TextView dateText, TextView zoneText, RecyclerView recyclerView) {
    this.timeText = timeText;
    this.dateText = dateText;
    this.zoneText = zoneText;
    this.recyclerView = recyclerView;
  }
}
