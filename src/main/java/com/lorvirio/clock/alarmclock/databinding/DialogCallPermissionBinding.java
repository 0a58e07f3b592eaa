/*
 * Binds the dialog_call_permission layout, a LinearLayout holding an icon, three texts and a
 * settings control. Both inflate overloads go through bind. bind looks up the five children in a
 * fixed order and throws NullPointerException with the resource name of the first one missing. A
 * binding it returns therefore has all five fields non-null.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * Binding of the call permission dialog: headline, texts, the settings button and the close icon.
 */
public final class DialogCallPermissionBinding implements ViewBinding {
  /**
   * Private; callers get the root through getRoot.
   */
  private final LinearLayout rootView;

  public final ImageView centerIcon;

  public final TextView headline;

  public final TextView bodyText;

  public final TextView descriptionText;

  /**
   * A TextView, so the settings control in the layout must be a TextView or a subclass of it.
   */
  public final TextView goToSettings;

  public DialogCallPermissionBinding(LinearLayout rootView, ImageView centerIcon,
      TextView headline, TextView bodyText, TextView descriptionText, TextView goToSettings) {
    this.rootView = rootView;
    this.centerIcon = centerIcon;
    this.headline = headline;
    this.bodyText = bodyText;
    this.descriptionText = descriptionText;
    this.goToSettings = goToSettings;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCallPermissionBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static DialogCallPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params, because attachToRoot is false. Attaching happens
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_call_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCallPermissionBinding bind(View rootView) {
    // Holds the id of the lookup in progress so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.centerIcon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }
      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.goToSettings;
      TextView goToSettings = ViewBindings.findChildViewById(rootView, id);
      if (goToSettings == null) {
        break missingId;
      }
      // The root cast requires a LinearLayout as the layout's top element.
      return new DialogCallPermissionBinding((LinearLayout) rootView, centerIcon, headline,
          bodyText, descriptionText, goToSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
