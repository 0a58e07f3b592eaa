/*
 * Wraps the views of the city search layout in final fields for the screen code. inflate creates
 * R.layout.activity_country_clock and hands the root to bind, which checks five required ids in
 * order. bind either builds the binding or throws naming the first absent id. The root is a
 * ConstraintLayout, and the header is bound as a nested AppHeaderBinding.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * The city picker: header, search field (read as countrySearchEditText and searchInput), list,
 * "not found" text and banner container.
 */
public final class ActivityCountryClockBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout only after all five lookups pass.
   */
  private final ConstraintLayout rootView;

  public final AppHeaderBinding appHeader;

  public final RecyclerView countryRecyclerView;

  public final EditText countrySearchEditText;

  public final EditText searchInput;

  public final TextView countryNotFoundText;

  public final FrameLayout bannerAdContainer;

  public ActivityCountryClockBinding(ConstraintLayout rootView, AppHeaderBinding appHeader,
      RecyclerView countryRecyclerView, EditText countrySearchEditText,
      TextView countryNotFoundText, FrameLayout bannerAdContainer) {
    this.rootView = rootView;
    this.appHeader = appHeader;
    this.countryRecyclerView = countryRecyclerView;
    this.countrySearchEditText = countrySearchEditText;
    // searchInput has no constructor parameter of its own; it is set from countrySearchEditText,
    // so a watcher or text set through either name acts on the same EditText.
    this.searchInput = countrySearchEditText;
    this.countryNotFoundText = countryNotFoundText;
    this.bannerAdContainer = bannerAdContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCountryClockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; the root is attached by addView
   * when attachToParent is true, and bind runs in both cases.
   */
  public static ActivityCountryClockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_country_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCountryClockBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failed one; if only
    // countryNotFoundText is missing, three checks pass and the message names it.
    missingId: {
      id = R.id.appHeader;
      View appHeader = ViewBindings.findChildViewById(rootView, id);
      if (appHeader == null) {
        break missingId;
      }
      // Binding the header first means a failure inside AppHeaderBinding.bind is raised before the
      // list and search field are looked up.
      AppHeaderBinding appHeaderBinding = AppHeaderBinding.bind(appHeader);
      id = R.id.countryRecyclerView;
      RecyclerView countryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryRecyclerView == null) {
        break missingId;
      }
      id = R.id.countrySearchEditText;
      EditText countrySearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (countrySearchEditText == null) {
        break missingId;
      }
      id = R.id.countryNotFoundText;
      TextView countryNotFoundText = ViewBindings.findChildViewById(rootView, id);
      if (countryNotFoundText == null) {
        break missingId;
      }
      id = R.id.bannerAdContainer;
      FrameLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }
      return new ActivityCountryClockBinding((ConstraintLayout) rootView, appHeaderBinding,
          countryRecyclerView, countrySearchEditText, countryNotFoundText, bannerAdContainer);
    }
    // getResourceName gives the saved id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
