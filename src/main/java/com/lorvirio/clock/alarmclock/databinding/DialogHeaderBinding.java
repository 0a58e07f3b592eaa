/*
 * Binds the shared dialog header, a ConstraintLayout holding an icon, an inner layout and two
 * texts. The dialog bindings call bind on their included header view, so every dialog that
 * includes it must contain all four children. The constructor also fills three alias fields with
 * the same objects as the positional ones, so each view can be reached under either name.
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

public final class DialogHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  // Names other dialogs read for the same views. As in every dialog here, the icon closes it and
  // the title text confirms.
  public final TextView tvSetTitle;

  public final ImageView ivPreviousIcon;

  /**
   * A TextView despite its name; it is the same object as titleText.
   */
  public final TextView ivConfirmIcon;

  public DialogHeaderBinding(ConstraintLayout rootView, ImageView iconImage, TextView titleText,
      TextView subtitleText) {
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // tvSetTitle is subtitleText, ivPreviousIcon is iconImage and ivConfirmIcon is titleText. Only
    // references are assigned, so no view is copied.
    this.tvSetTitle = subtitleText;
    this.ivPreviousIcon = iconImage;
    this.ivConfirmIcon = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static DialogHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(com.lorvirio.clock.alarmclock.R.layout.dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogHeaderBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // These ids are plain integers and must equal the generated ids of the header's views. The
      // inner layout checked next has to be present, even though the constructor does not take it.
      id = 2131296462;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296481;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131296536;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296540;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new DialogHeaderBinding((ConstraintLayout) rootView, iconImage, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
