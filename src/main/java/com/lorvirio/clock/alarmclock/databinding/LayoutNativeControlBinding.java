/*
 * Wraps a single FrameLayout ad container found inside a LinearLayout root. bind is the only
 * factory, and getRoot returns the container rather than the root view given to bind.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

public final class LayoutNativeControlBinding implements ViewBinding {
  public final FrameLayout adContainer;

  public LayoutNativeControlBinding(FrameLayout adContainer) {
    this.adContainer = adContainer;
  }

  /** The root is not stored, so the ad container stands for it. */
  @Override
  public FrameLayout getRoot() {
    return adContainer;
  }

  public static LayoutNativeControlBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      // If the container is absent, control breaks to the error below, which reports its resource
      // name.
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The root view is required to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      return new LayoutNativeControlBinding(adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
