package com.lorvirio.clock.alarmclock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Header binding nested inside several screen and dialog bindings. bind() is the path here that
 * checks all seven children before building one.
 */
public final class AppHeaderBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final TextView titleText;

  public final ImageView backIcon;

  public final TextView subtitleText;

  public final RelativeLayout actionLayout;

  public final TextView actionText;

  public final ImageView menuIcon;

  public final TextView footerText;

  public AppHeaderBinding(LinearLayout rootView, TextView titleText, ImageView backIcon,
      TextView subtitleText, RelativeLayout actionLayout, TextView actionText, ImageView menuIcon,
      TextView footerText) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.subtitleText = subtitleText;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.menuIcon = menuIcon;
    this.footerText = footerText;
  }

  /**
   * rootView must be a LinearLayout, the header's root, or the cast below throws
   * ClassCastException even when every child exists.
   */
  public static AppHeaderBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Children are checked in constructor-parameter order, and the first null stops the checks.
      id = 2131296652;
      TextView titleText = (TextView) ViewBindings.a(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296653;
      ImageView backIcon = (ImageView) ViewBindings.a(id, rootView);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131296654;
      TextView subtitleText = (TextView) ViewBindings.a(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296655;
      RelativeLayout actionLayout = (RelativeLayout) ViewBindings.a(id, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131296656;
      TextView actionText = (TextView) ViewBindings.a(id, rootView);
      if (actionText == null) {
        break missingId;
      }

      id = 2131296657;
      ImageView menuIcon = (ImageView) ViewBindings.a(id, rootView);
      if (menuIcon == null) {
        break missingId;
      }

      id = 2131296658;
      TextView footerText = (TextView) ViewBindings.a(id, rootView);
      if (footerText == null) {
        break missingId;
      }

      return new AppHeaderBinding((LinearLayout) rootView, titleText, backIcon, subtitleText,
          actionLayout, actionText, menuIcon, footerText);
    }
    // Names only the first missing child. A later missing child shows up only after this one is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
