/*
 * Gives typed access to one stopwatch lap row inflated from item_stopwatch. bind requires four
 * children by id in a fixed order and keeps three of them with the root cast to ConstraintLayout.
 * The first child not found ends bind with a NullPointerException carrying its resource name.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * One stopwatch lap row: its label, its time and the separator under it.
 */
public final class ItemStopwatchBinding implements ViewBinding {
  /**
   * Private, so the row's root is reached only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView lapLabel;

  public final TextView lapTime;

  public final View stopwatchSeparator;

  public ItemStopwatchBinding(ConstraintLayout rootView, TextView lapLabel, TextView lapTime,
      View stopwatchSeparator) {
    this.rootView = rootView;
    this.lapLabel = lapLabel;
    this.lapTime = lapTime;
    this.stopwatchSeparator = stopwatchSeparator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemStopwatchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the row is added by hand, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_stopwatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStopwatchBinding bind(View rootView) {
    int id;
    missingId: {
      // This child only has to be present; bind throws without it but keeps no field for it.
      id = R.id.constraintLayout;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }
      id = R.id.lapLabel;
      TextView lapLabel = ViewBindings.findChildViewById(rootView, id);
      if (lapLabel == null) {
        break missingId;
      }
      id = R.id.lapTime;
      TextView lapTime = ViewBindings.findChildViewById(rootView, id);
      if (lapTime == null) {
        break missingId;
      }
      id = R.id.stopwatchSeparator;
      View stopwatchSeparator = ViewBindings.findChildViewById(rootView, id);
      if (stopwatchSeparator == null) {
        break missingId;
      }
      // Throws ClassCastException if item_stopwatch's top view is not a ConstraintLayout.
      return new ItemStopwatchBinding((ConstraintLayout) rootView, lapLabel, lapTime,
          stopwatchSeparator);
    }
    // id holds the lookup that returned null, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
