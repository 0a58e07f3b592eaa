/*
 * Gives typed access to one ringtone row inflated from item_ringtone. bind finds the image, the
 * separator and the label in that order. It then builds the binding with the root ConstraintLayout
 * in both the root and container slots. A missing child stops bind with a NullPointerException
 * naming its resource.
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

/**
 * One ringtone row with a separator. The root layout is also the tapped container.
 */
public final class ItemRingtoneBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ImageView ringtoneImage;

  public final View ringtoneSeparator;

  public final TextView label;

  public ItemRingtoneBinding(ConstraintLayout rootView, ConstraintLayout container,
      ImageView ringtoneImage, View ringtoneSeparator, TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.ringtoneImage = ringtoneImage;
    this.ringtoneSeparator = ringtoneSeparator;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRingtoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated unattached and added by hand when attachToParent is true; that branch
    // needs a non-null parent.
    View root = inflater.inflate(com.lorvirio.clock.alarmclock.R.layout.item_ringtone, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRingtoneBinding bind(View rootView) {
    int id;
    missingId: {
      // Only three children are required; the container is not searched for, because it is the
      // root.
      id = com.lorvirio.clock.alarmclock.R.id.ringtoneImage;
      ImageView ringtoneImage = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneImage == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.ringtoneSeparator;
      View ringtoneSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneSeparator == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      ConstraintLayout layout = (ConstraintLayout) rootView;
      // The same layout fills both slots, so a click listener set on container is set on the root
      // view.
      return new ItemRingtoneBinding(layout, layout, ringtoneImage, ringtoneSeparator, label);
    }
    // id still names the lookup that failed, for example label if the image and separator were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
