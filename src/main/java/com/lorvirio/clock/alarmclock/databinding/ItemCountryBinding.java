/*
 * Gives typed access to one city-picker row. inflate reads item_country and passes the result to
 * bind. bind demands five children by id, one after another, and builds the binding from four of
 * them plus the root cast to ConstraintLayout. The first absent child raises NullPointerException
 * with its resource name.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * One row of the city picker: the "added" mark, the country, its continent and a separator.
 */
public final class ItemCountryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View countryClockSeparator;

  public final ImageView countryImage;

  public final TextView countryNameTextView;

  public final TextView continentTextView;

  public ItemCountryBinding(ConstraintLayout rootView, View countryClockSeparator,
      ImageView countryImage, TextView countryNameTextView, TextView continentTextView) {
    this.rootView = rootView;
    this.countryClockSeparator = countryClockSeparator;
    this.countryImage = countryImage;
    this.countryNameTextView = countryNameTextView;
    this.continentTextView = continentTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCountryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true it
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCountryBinding bind(View rootView) {
    int id;
    missingId: {
      // This child must exist for bind to succeed, yet no field keeps it.
      id = R.id.constraintLayout;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }
      id = R.id.separatorView;
      View countryClockSeparator = ViewBindings.findChildViewById(rootView, id);
      if (countryClockSeparator == null) {
        break missingId;
      }
      // The search covers only views below rootView, so views with the same generic id in other
      // layouts do not interfere.
      id = R.id.imageView;
      ImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }
      id = R.id.clockCountryCountryNameView;
      TextView countryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTextView == null) {
        break missingId;
      }
      id = R.id.continentView;
      TextView continentTextView = ViewBindings.findChildViewById(rootView, id);
      if (continentTextView == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if item_country's top view is not a
      // ConstraintLayout.
      return new ItemCountryBinding((ConstraintLayout) rootView, countryClockSeparator,
          countryImage, countryNameTextView, continentTextView);
    }
    // id is the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
