/*
 * Wraps the rating sheet's views so callers set star images and click handlers through fields.
 * inflate passes the inflated layout to bind, which looks up the five stars and then the two text
 * buttons in order. The first id not found is turned into its resource name for a
 * NullPointerException; only when all seven exist is the root cast to LinearLayout and the binding
 * built.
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
 * Binding of the rating sheet: five stars and two buttons.
 */
public final class DialogRateBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot.
   */
  private final LinearLayout rootView;

  /**
   * star1 to star5 are separate ImageViews with no array, so code that fills stars up to a rating
   * must name each field.
   */
  public final ImageView star1;

  public final ImageView star2;

  public final ImageView star3;

  public final ImageView star4;

  public final ImageView star5;

  public final TextView itemRemindMeLater;

  public final TextView itemCancel;

  public DialogRateBinding(LinearLayout rootView, ImageView star1, ImageView star2,
      ImageView star3, ImageView star4, ImageView star5, TextView itemRemindMeLater,
      TextView itemCancel) {
    this.rootView = rootView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.itemRemindMeLater = itemRemindMeLater;
    this.itemCancel = itemCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRateBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  public static DialogRateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the dialog_rate root, a LinearLayout with all seven ids somewhere below it.
   */
  public static DialogRateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }
      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }
      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }
      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }
      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }
      id = R.id.itemRemindMeLater;
      TextView itemRemindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (itemRemindMeLater == null) {
        break missingId;
      }
      id = R.id.itemCancel;
      TextView itemCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemCancel == null) {
        break missingId;
      }
      return new DialogRateBinding((LinearLayout) rootView, star1, star2, star3, star4, star5,
          itemRemindMeLater, itemCancel);
    }
    // id holds the id whose lookup failed; a layout without the fifth star, for example, gives a
    // message ending in id/star5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
