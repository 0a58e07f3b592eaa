/*
 * Inflates activity_repeat_day and binds the included header and the list. inflate passes a fresh
 * root with no parent to bind. bind checks the header first and binds it through AppHeaderBinding,
 * then checks the list. It throws NullPointerException naming the first absent id.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * Keeps the nested header binding and the list.
 */
public final class ActivityRepeatDayBinding implements ViewBinding {
  public final AppHeaderBinding appHeader;

  public final RecyclerView recyclerView;

  private final ConstraintLayout rootView;

  public ActivityRepeatDayBinding(ConstraintLayout rootView, AppHeaderBinding appHeader,
      RecyclerView recyclerView) {
    this.appHeader = appHeader;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRepeatDayBinding inflate(LayoutInflater inflater) {
    // The root is created without a parent and is not attached, so the caller must place getRoot
    // into a view hierarchy.
    return bind(inflater.inflate(R.layout.activity_repeat_day, null, false));
  }

  public static ActivityRepeatDayBinding bind(View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appHeader;
      View appHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderView == null) {
        break missingId;
      }
      // AppHeaderBinding.bind runs its own checks on the header's children. A gap inside the
      // header therefore throws from there rather than from this method.
      AppHeaderBinding appHeader = AppHeaderBinding.bind(appHeaderView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new ActivityRepeatDayBinding((ConstraintLayout) rootView, appHeader, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
