/*
 * Binds dialog_fragment_ringtone: a MaterialCardView root with an included dialog header and a
 * list. The only inflate overload inflates against the given parent and passes the root to bind.
 * bind finds the header, wraps it in DialogHeaderBinding, then finds the list. It throws
 * NullPointerException with the first missing id's name.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

/**
 * Keeps the root card, the nested dialog header binding and the list.
 */
public final class DialogFragmentRingtoneBinding implements ViewBinding {
  public final DialogHeaderBinding headerBinding;

  public final RecyclerView recyclerView;

  public final MaterialCardView rootCard;

  public DialogFragmentRingtoneBinding(MaterialCardView rootCard,
      DialogHeaderBinding headerBinding, RecyclerView recyclerView) {
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.rootCard = rootCard;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * There is no one-argument overload; callers with no parent pass null and false. With
   * attachToParent true, parent must be non-null for addView.
   */
  public static DialogFragmentRingtoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.lorvirio.clock.alarmclock.R.layout.dialog_fragment_ringtone,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFragmentRingtoneBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.lorvirio.clock.alarmclock.R.id.headerBinding;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header's own children are checked inside DialogHeaderBinding.bind, so a gap there
      // throws before the list is looked up.
      DialogHeaderBinding headerBinding = DialogHeaderBinding.bind(headerView);
      id = com.lorvirio.clock.alarmclock.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a MaterialCardView.
      return new DialogFragmentRingtoneBinding((MaterialCardView) rootView, headerBinding,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
