/*
 * Gives typed access to one language row inflated from item_localize. bind looks up four children
 * in order. It then casts the root to MaterialCardView once and stores it both as the root and as
 * the card view. The first child that cannot be found ends bind with a NullPointerException naming
 * its resource.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * One language row. The root card is also the tapped view, so rootCard and localizeCardView hold
 * the same view.
 */
public final class ItemLocalizeBinding implements ViewBinding {
  public final MaterialCardView rootCard;

  public final ImageView localizeFlagView;

  public final MaterialCardView localizeCardView;

  public final TextView localizeDisplayNameView;

  public final ImageView localizeImage;

  public final TextView localizeNameView;

  public ItemLocalizeBinding(MaterialCardView rootCard, ImageView localizeFlagView,
      MaterialCardView localizeCardView, TextView localizeDisplayNameView, ImageView localizeImage,
      TextView localizeNameView) {
    this.rootCard = rootCard;
    this.localizeFlagView = localizeFlagView;
    this.localizeCardView = localizeCardView;
    this.localizeDisplayNameView = localizeDisplayNameView;
    this.localizeImage = localizeImage;
    this.localizeNameView = localizeNameView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootCard;
  }

  public static ItemLocalizeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent can supply layout params. The row is added afterwards only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(com.lorvirio.clock.alarmclock.R.layout.item_localize, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLocalizeBinding bind(View rootView) {
    int id;
    missingId: {
      // The root card itself is not searched for; only these four children are, in this order,
      // stopping at the first miss.
      id = com.lorvirio.clock.alarmclock.R.id.localizeFlagView;
      ImageView localizeFlagView = ViewBindings.findChildViewById(rootView, id);
      if (localizeFlagView == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.localizeDisplayNameView;
      TextView localizeDisplayNameView = ViewBindings.findChildViewById(rootView, id);
      if (localizeDisplayNameView == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.localizeImage;
      ImageView localizeImage = ViewBindings.findChildViewById(rootView, id);
      if (localizeImage == null) {
        break missingId;
      }
      id = com.lorvirio.clock.alarmclock.R.id.localizeNameView;
      TextView localizeNameView = ViewBindings.findChildViewById(rootView, id);
      if (localizeNameView == null) {
        break missingId;
      }
      // The root is cast once and passed twice, so rootCard and localizeCardView are the same
      // object, and a listener or state set through one shows on the other.
      MaterialCardView rootCard = (MaterialCardView) rootView;
      return new ItemLocalizeBinding(rootCard, localizeFlagView, rootCard, localizeDisplayNameView,
          localizeImage, localizeNameView);
    }
    // Reached only by a break, with id left on the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
