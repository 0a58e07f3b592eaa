/*
 * Inflates activity_localize and exposes four views: the root cast to ConstraintLayout, the header
 * wrapped in AppHeaderBinding, the list and a RelativeLayout. inflate is the only entry point. It
 * checks the children in a fixed order and throws NullPointerException naming the first id it
 * cannot find, so later children are never looked up.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Keeps the root layout, the header binding, the list and the relative layout as public
 * fields.
 */
public final class ActivityLocalizeBinding implements ViewBinding {
  public final AppHeaderBinding appHeader;

  public final RecyclerView recyclerView;

  public final RelativeLayout relativeLayout;

  public final ConstraintLayout rootLayout;

  public ActivityLocalizeBinding(ConstraintLayout rootView, AppHeaderBinding appHeader,
      RecyclerView recyclerView, RelativeLayout relativeLayout) {
    this.appHeader = appHeader;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.rootLayout = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ActivityLocalizeBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(com.lorvirio.clock.alarmclock.R.layout.activity_localize,
        null, false);
    // id always holds the id of the lookup in progress, which is the one reported when a break
    // leaves the labelled block.
    int id;
    missingId: {
      id = com.lorvirio.clock.alarmclock.R.id.appHeader;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Binding the header here means all of its own children must be present too, or
      // AppHeaderBinding.bind throws before the list is checked.
      AppHeaderBinding appHeader = AppHeaderBinding.bind(headerView);
      id = com.lorvirio.clock.alarmclock.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityLocalizeBinding((ConstraintLayout) rootView, appHeader, recyclerView,
          relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
