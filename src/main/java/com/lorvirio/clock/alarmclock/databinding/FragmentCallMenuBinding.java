package com.lorvirio.clock.alarmclock.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps firstLayout, recyclerView and lastLayout; the root RelativeLayout given to the constructor
 * is not stored.
 */
public final class FragmentCallMenuBinding implements ViewBinding {
  public final LinearLayout firstLayout;

  public final RecyclerView recyclerView;

  public final LinearLayout lastLayout;

  public FragmentCallMenuBinding(RelativeLayout rootView, LinearLayout firstLayout,
      RecyclerView recyclerView, LinearLayout lastLayout) {
    this.firstLayout = firstLayout;
    this.recyclerView = recyclerView;
    this.lastLayout = lastLayout;
  }
}
