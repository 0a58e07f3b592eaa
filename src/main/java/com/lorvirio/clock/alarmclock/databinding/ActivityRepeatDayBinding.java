package com.lorvirio.clock.alarmclock.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the nested header binding and the list; the root view passed in is not stored.
 */
public final class ActivityRepeatDayBinding implements ViewBinding {
  public final AppHeaderBinding appHeader;

  public final RecyclerView recyclerView;

  public ActivityRepeatDayBinding(ConstraintLayout rootView, AppHeaderBinding appHeader,
      RecyclerView recyclerView) {
    this.appHeader = appHeader;
    this.recyclerView = recyclerView;
  }
}
