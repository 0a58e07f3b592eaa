/*
 * Holds the views of one list-dialog row: inflate builds the row from a layout resource, finds the
 * title and icon by id and uses the root as both root and container. A missing child stops
 * construction with an exception naming that resource, so a returned binding has no null fields.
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

public final class ItemListdialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ImageView icon;

  public final TextView title;

  // The name the list adapters read for the icon.
  public final ImageView tickModelImage;

  public ItemListdialogBinding(ImageView icon, TextView title, ConstraintLayout rootView,
      ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.title = title;
    // Alias of icon: both fields refer to one ImageView, so an image set through either shows in
    // the same view.
    this.tickModelImage = icon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }


  public static ItemListdialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent supplies layout parameters, but false keeps the row from being added to it here.
    View rootView = inflater.inflate(2131492969, parent, false);
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the error below with id still set to the failed lookup;
    // if the title is found but the icon is not, the message names the icon's resource.
    missingId: {
      id = 2131296721;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131297146;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ItemListdialogBinding(icon, title, container, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
