package com.lorvirio.clock.alarmclock.databinding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the header binding, the list and the relative layout as public fields. The root layout
 * given to the constructor is not stored.
 */
public final class ActivityLocalizeBinding implements ViewBinding {
  public final AppHeaderBinding appHeader;

  public final RecyclerView recyclerView;

  public final RelativeLayout relativeLayout;

  public ActivityLocalizeBinding(ConstraintLayout rootView, AppHeaderBinding appHeader,
      RecyclerView recyclerView, RelativeLayout relativeLayout) {
    this.appHeader = appHeader;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
  }
}
