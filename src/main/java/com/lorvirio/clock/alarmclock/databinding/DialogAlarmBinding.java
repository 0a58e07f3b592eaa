/*
 * Inflates a dialog whose root is a MaterialCardView and binds the nested dialog header and the
 * list. There is no bind method, so inflate does the lookups itself. It finds the header, wraps it
 * in DialogHeaderBinding, then finds the list, and throws NullPointerException naming the first
 * absent id.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class DialogAlarmBinding implements ViewBinding {
  public final MaterialCardView rootCard;

  public final DialogHeaderBinding headerBinding;

  public final RecyclerView recyclerView;

  public DialogAlarmBinding(MaterialCardView rootCard, DialogHeaderBinding headerBinding,
      RecyclerView recyclerView) {
    this.rootCard = rootCard;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootCard;
  }


  public static DialogAlarmBinding inflate(LayoutInflater inflater) {
    final DialogAlarmBinding binding;
    int id;
    // The layout and child ids are plain integers that must match the generated resource ids. The
    // root is created without a parent and left unattached.
    View root = inflater.inflate(2131492938, null, false);
    // A missing view leaves the block with its id kept for the error below.
    missingId: {
      id = 2131296539;
      View headerView = ViewBindings.findChildViewById(root, id);
      if (headerView == null) {
        break missingId;
      }
      // DialogHeaderBinding.bind checks its own four children, so the header must be complete
      // before the list is looked up.
      DialogHeaderBinding headerBinding = DialogHeaderBinding.bind(headerView);

      id = 2131296541;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      binding = new DialogAlarmBinding((MaterialCardView) root, headerBinding, recyclerView);
      return binding;
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
