/*
 * Binds the dialog_exit layout under a MaterialCardView root. bind requires four children in
 * order: the button area, the message text, the ad container and the exit control. It throws
 * NullPointerException naming the first absent one. The fields keep the button area, the ad
 * container and the exit control.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorvirio.clock.alarmclock.R;

/**
 * Exit sheet: the native ad block (exitNativeAds and exitlayoutNative inside callNativeAdLayout),
 * the message and the exit button.
 */
public final class DialogExitBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot.
   */
  private final MaterialCardView rootCard;

  public final LinearLayout buttonLayout;

  public final LinearLayout callNativeAdLayout;

  public final TextView itemExit;

  /**
   * Delegates with null for callNativeAdLayout and itemExit. A binding made this way has those two
   * fields null, and callers must check them.
   */
  public DialogExitBinding(MaterialCardView rootCard, LinearLayout buttonLayout,
      TextView messageText) {
    this(rootCard, buttonLayout, messageText, null, null);
  }

  public DialogExitBinding(MaterialCardView rootCard, LinearLayout buttonLayout,
      TextView messageText, LinearLayout callNativeAdLayout, TextView itemExit) {
    this.rootCard = rootCard;
    this.buttonLayout = buttonLayout;
    this.callNativeAdLayout = callNativeAdLayout;
    this.itemExit = itemExit;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootCard;
  }

  public static DialogExitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogExitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the view is attached only by the explicit addView. That call needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the three-argument constructor, bind always fills callNativeAdLayout and itemExit,
   * because a missing one throws before construction.
   */
  public static DialogExitBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.callNativeAdLayout;
      LinearLayout callNativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (callNativeAdLayout == null) {
        break missingId;
      }
      id = R.id.itemExit;
      TextView itemExit = ViewBindings.findChildViewById(rootView, id);
      if (itemExit == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a MaterialCardView.
      return new DialogExitBinding((MaterialCardView) rootView, buttonLayout, messageText,
          callNativeAdLayout, itemExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
