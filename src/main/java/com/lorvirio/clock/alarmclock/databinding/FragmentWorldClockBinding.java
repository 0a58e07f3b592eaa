/*
 * Binds fragment_world_clock: a ConstraintLayout root with time, date and zone texts and a list.
 * inflate passes the new root to bind, which finds the four children in order and throws
 * NullPointerException naming the first absent id. The field names differ from the layout ids,
 * which carry a worldClock prefix, so a search by id name must use the R.id names in bind.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * Keeps the time, date and zone text views plus the list, and the root layout.
 */
public final class FragmentWorldClockBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView timeText;

  public final TextView dateText;

  public final TextView zoneText;

  public final RecyclerView recyclerView;

  public FragmentWorldClockBinding(ConstraintLayout rootView, TextView timeText,
      TextView dateText, TextView zoneText, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.dateText = dateText;
    this.zoneText = zoneText;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWorldClockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_world_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWorldClockBinding bind(View rootView) {
    int id;
    missingId: {
      // worldClockTimeText fills timeText; the same renaming applies to the date, zone and
      // recycler ids below.
      id = R.id.worldClockTimeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.worldClockDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.worldClockZoneText;
      TextView zoneText = ViewBindings.findChildViewById(rootView, id);
      if (zoneText == null) {
        break missingId;
      }
      id = R.id.worldClockRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root cast requires a ConstraintLayout at the top of the layout.
      return new FragmentWorldClockBinding((ConstraintLayout) rootView, timeText, dateText,
          zoneText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
