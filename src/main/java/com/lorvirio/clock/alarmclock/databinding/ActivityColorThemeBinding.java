/*
 * Inflates the activity_color_theme layout and exposes its views as fields. inflate creates the
 * root with no parent and looks up the header and then the list by id. It wraps the header in its
 * own AppHeaderBinding before it constructs this binding. The first child it cannot find ends the
 * lookups and throws NullPointerException with that id's resource name.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Keeps the root layout, the nested header binding and the list.
 */
public final class ActivityColorThemeBinding implements ViewBinding {
  public final AppHeaderBinding appHeader;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  public ActivityColorThemeBinding(ConstraintLayout rootView, AppHeaderBinding appHeader,
      RecyclerView recyclerView) {
    this.appHeader = appHeader;
    this.recyclerView = recyclerView;
    this.rootLayout = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * This class has no bind method, so inflate is the only way to build it. The new root is not
   * attached, so the caller must place getRoot into a hierarchy itself.
   */
  public static ActivityColorThemeBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(com.lorvirio.clock.alarmclock.R.layout.activity_color_theme,
        null, false);
    int id;
    missingId: {
      id = com.lorvirio.clock.alarmclock.R.id.appHeader;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is bound as soon as it is found. A missing view inside the header therefore
      // throws from AppHeaderBinding.bind before the list is looked up.
      AppHeaderBinding appHeader = AppHeaderBinding.bind(headerView);
      id = com.lorvirio.clock.alarmclock.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new ActivityColorThemeBinding((ConstraintLayout) rootView, appHeader, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
