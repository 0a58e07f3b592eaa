/*
 * Gives typed access to one colour-theme row inflated from item_colortheme. bind checks five
 * children by id in a fixed order. It then builds the binding, passing the root layout both as the
 * root and as the click area. A child that is not found ends bind with a NullPointerException
 * carrying that view's resource name.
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

import com.google.android.material.card.MaterialCardView;

/**
 * One colour-theme row. The root layout is also the tapped area, so rootLayout and themeClickArea
 * hold the same view.
 */
public final class ItemColorthemeBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final MaterialCardView themeCard;

  public final TextView themeName;

  public final ConstraintLayout themeClickArea;

  public final ImageView themeImage;

  public final View themeSeparator;

  public ItemColorthemeBinding(ConstraintLayout rootLayout, MaterialCardView themeCard,
      TextView themeName, ConstraintLayout themeClickArea, ImageView themeImage,
      View themeSeparator) {
    this.rootLayout = rootLayout;
    this.themeCard = themeCard;
    this.themeName = themeName;
    this.themeClickArea = themeClickArea;
    this.themeImage = themeImage;
    this.themeSeparator = themeSeparator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ItemColorthemeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching and, when attachToParent is true, added by hand, so parent must
    // then be non-null.
    View root = inflater.inflate(com.lorvirio.clock.alarmclock.R.layout.item_colortheme, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemColorthemeBinding bind(View rootView) {
    int id;
    missingId: {
      // Only the presence of this child is required. A layout without it makes bind throw, but no
      // field keeps the view found.
      id = com.lorvirio.clock.alarmclock.R.id.constraintLayout;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.themeCard;
      MaterialCardView themeCard = ViewBindings.findChildViewById(rootView, id);
      if (themeCard == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.themeName;
      TextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.themeImage;
      ImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.themeSeparator;
      View themeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (themeSeparator == null) {
        break missingId;
      }
      // A single cast serves both root fields, so a root that is not a ConstraintLayout throws
      // ClassCastException before any binding exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new ItemColorthemeBinding(rootLayout, themeCard, themeName, rootLayout, themeImage,
          themeSeparator);
    }
    // id still holds the failed lookup. For example, if the card and name were found but the image
    // was not, the message names themeImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
