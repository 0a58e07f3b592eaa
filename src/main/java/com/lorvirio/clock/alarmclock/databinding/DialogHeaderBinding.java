package com.lorvirio.clock.alarmclock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Header binding nested in dialog bindings; rootLayout is the same view that was handed to bind().
 */
public final class DialogHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public DialogHeaderBinding(ConstraintLayout rootView, ImageView iconImage, TextView titleText,
      TextView subtitleText) {
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * rootView must be a ConstraintLayout. DialogAlarmBinding passes in the header view it found, so
   * a changed header root type fails the cast here with ClassCastException.
   */
  public static DialogHeaderBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = 2131296462;
      ImageView iconImage = (ImageView) ViewBindings.a(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296481;
      // The inner header layout must exist, but it is not stored in the binding.
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.a(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131296536;
      TextView titleText = (TextView) ViewBindings.a(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296540;
      TextView subtitleText = (TextView) ViewBindings.a(id, rootView);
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
