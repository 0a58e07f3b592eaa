/*
 * Binds the activity_splash layout, whose only required child is the progress bar. Both inflate
 * overloads end in bind, which throws NullPointerException with the resource name if the bar is
 * missing.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

public final class ActivitySplashBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ProgressBar progressBar;

  public ActivitySplashBinding(ConstraintLayout rootView, ProgressBar progressBar) {
    this.rootLayout = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot as false lets the parent supply layout params without adding the view;
    // the optional addView below does the attaching. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashBinding bind(View rootView) {
    int id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivitySplashBinding((ConstraintLayout) rootView, progressBar);
  }
}
