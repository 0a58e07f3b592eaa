/*
 * Binds the shared header layout, whose root is a LinearLayout, and exposes seven children under
 * two sets of names. bind requires every child to be present and throws NullPointerException with
 * the first missing id's name. The constructor copies the positional views into the
 * header-prefixed aliases that the screens read. Several aliases share one view, so updates made
 * through one name appear under the other.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppHeaderBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final TextView titleText;

  public final ImageView backIcon;

  public final TextView subtitleText;

  public final RelativeLayout actionLayout;

  public final TextView actionText;

  public final ImageView menuIcon;

  public final TextView footerText;

  // Names the screens read for the same views: the title is footerText, the back control at the
  // start is menuIcon, the save image at the end is backIcon.
  public final TextView headerTitleText;

  public final ImageView headerBackImage;

  /**
   * Same view as headerBackImage; both alias menuIcon.
   */
  public final ImageView headerStartImage;

  /**
   * A TextView despite its name; it is the same object as titleText.
   */
  public final TextView headerDoneTextImage;

  /**
   * headerLocalDoneLayout is actionLayout and headerEndTextView is subtitleText; actionText has no
   * alias.
   */
  public final RelativeLayout headerLocalDoneLayout;

  public final ImageView headerEndImage;

  public final TextView headerEndTextView;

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
    this.headerTitleText = footerText;
    this.headerBackImage = menuIcon;
    this.headerStartImage = menuIcon;
    this.headerDoneTextImage = titleText;
    this.headerLocalDoneLayout = actionLayout;
    this.headerEndImage = backIcon;
    this.headerEndTextView = subtitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static AppHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  public static AppHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the view is attached only by the explicit addView call
    // and never twice.
    View root = inflater.inflate(com.lorvirio.clock.alarmclock.R.layout.app_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The activity bindings call this on their included header view, so every layout that includes
   * this header must keep all seven children.
   */
  public static AppHeaderBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // These ids are plain integers, not R fields, so they must stay equal to the generated ids
      // of the header's views; a stale value fails as a missing view.
      id = 2131296652;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296653;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131296654;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296655;
      RelativeLayout actionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131296656;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131296657;
      ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = 2131296658;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the header layout.
      return new AppHeaderBinding((LinearLayout) rootView, titleText, backIcon, subtitleText,
          actionLayout, actionText, menuIcon, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
