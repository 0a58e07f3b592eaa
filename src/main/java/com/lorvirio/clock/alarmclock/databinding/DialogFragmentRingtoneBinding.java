package com.lorvirio.clock.alarmclock.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Keeps the nested dialog header binding and the list; the root card passed in is not stored as a
 * field.
 */
public final class DialogFragmentRingtoneBinding implements ViewBinding {
  public final DialogHeaderBinding headerBinding;

  public final RecyclerView recyclerView;

  public DialogFragmentRingtoneBinding(MaterialCardView rootCard,
      DialogHeaderBinding headerBinding, RecyclerView recyclerView) {
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
  }
}
