/*
 * Gives typed access to one world-clock row. inflate builds the row from item_clock and passes it
 * to bind, which finds each child by id and hands them to the constructor. A missing child stops
 * bind with an exception naming that id, so it never returns a half-filled binding.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorvirio.clock.alarmclock.R;

/**
 * One world-clock row: city, offset from the device's zone, time and AM/PM, inside a card.
 */
public final class ItemClockBinding implements ViewBinding {
  /**
   * Private, so callers reach the card only through getRoot.
   */
  private final MaterialCardView rootView;

  public final TextView countryNameTextView;

  public final TextView offsetTextView;

  public final TextView timeTextView;

  public final TextView amPmTextView;

  public final ConstraintLayout layout;

  public ItemClockBinding(MaterialCardView rootView, TextView countryNameTextView,
      TextView offsetTextView, TextView timeTextView, TextView amPmTextView,
      ConstraintLayout layout) {
    this.rootView = rootView;
    this.countryNameTextView = countryNameTextView;
    this.offsetTextView = offsetTextView;
    this.timeTextView = timeTextView;
    this.amPmTextView = amPmTextView;
    this.layout = layout;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemClockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated unattached, so the parent only supplies layout params. It is added by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemClockBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id on the
    // view that was not found. The lookups run in this order and stop at the first miss.
    missingId: {
      id = R.id.clockCountryNameView;
      TextView countryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTextView == null) {
        break missingId;
      }
      id = R.id.offsetView;
      TextView offsetTextView = ViewBindings.findChildViewById(rootView, id);
      if (offsetTextView == null) {
        break missingId;
      }
      id = R.id.clockTimeView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }
      id = R.id.clockAmPmView;
      TextView amPmTextView = ViewBindings.findChildViewById(rootView, id);
      if (amPmTextView == null) {
        break missingId;
      }
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // The root is cast to MaterialCardView, so a layout whose top view is anything else fails
      // here with ClassCastException.
      return new ItemClockBinding((MaterialCardView) rootView, countryNameTextView,
          offsetTextView, timeTextView, amPmTextView, layout);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
