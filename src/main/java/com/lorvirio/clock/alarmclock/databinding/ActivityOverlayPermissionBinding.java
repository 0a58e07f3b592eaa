/*
 * Inflates activity_overlay_persmission and binds its single required child, grantPermission,
 * which is itself a ConstraintLayout. inflate forwards to bind, so both paths apply the same
 * check. If the child is absent, bind throws NullPointerException carrying that id's resource
 * name.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * The overlay permission guide (layout activity_overlay_persmission): the grant area a tap on
 * which closes the guide.
 */
public final class ActivityOverlayPermissionBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout grantPermission;

  public ActivityOverlayPermissionBinding(ConstraintLayout rootView,
      ConstraintLayout grantPermission) {
    this.rootView = rootView;
    this.grantPermission = grantPermission;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityOverlayPermissionBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_overlay_persmission, null, false);
    return bind(root);
  }

  public static ActivityOverlayPermissionBinding bind(View rootView) {
    ConstraintLayout grantPermission = ViewBindings.findChildViewById(rootView, R.id.grantPermission);
    if (grantPermission == null) {
      String missingId = rootView.getResources().getResourceName(R.id.grantPermission);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Both the root and grantPermission are ConstraintLayouts. The root cast fails with
    // ClassCastException if the layout's top element is another type.
    return new ActivityOverlayPermissionBinding((ConstraintLayout) rootView, grantPermission);
  }
}
