/*
 * Inflates a row layout against a parent and binds its snooze text and icon. The inflated root is
 * passed to the constructor as both rootLayout and contentLayout, so those two fields are the same
 * object. The first missing child stops the lookups and throws NullPointerException with its
 * resource name.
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

public final class ItemAlarmsnoozeBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final TextView snoozeText;

  public final ImageView snoozeIcon;

  /**
   * The parameters run icon, text, root, content, an order that differs from the field order. The
   * two ConstraintLayout arguments can be swapped without a compile error.
   */
  public ItemAlarmsnoozeBinding(ImageView snoozeIcon, TextView snoozeText,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.snoozeText = snoozeText;
    this.snoozeIcon = snoozeIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }


  public static ItemAlarmsnoozeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    final ItemAlarmsnoozeBinding binding;
    int id;
    // Inflating with attachToRoot false gives the row the parent's layout params without adding
    // it. The cast on the next line requires a ConstraintLayout root and runs before any lookup.
    View root = inflater.inflate(2131492964, parent, false);
    ConstraintLayout rootLayout = (ConstraintLayout) root;
    // A missing view leaves the block with its id kept for the error below.
    missingId: {
      id = 2131297035;
      TextView snoozeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (snoozeText == null) {
        break missingId;
      }

      id = 2131297040;
      ImageView snoozeIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (snoozeIcon == null) {
        break missingId;
      }

      binding = new ItemAlarmsnoozeBinding(snoozeIcon, snoozeText, rootLayout, rootLayout);
      return binding;
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
