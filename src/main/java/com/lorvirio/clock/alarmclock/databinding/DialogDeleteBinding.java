package com.lorvirio.clock.alarmclock.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds only the card of dialog_delete; TimerClickListener looks the other views up itself.
 */
public final class DialogDeleteBinding implements ViewBinding {
  public final MaterialCardView rootCard;

  public DialogDeleteBinding(MaterialCardView rootCard) {
    this.rootCard = rootCard;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootCard;
  }
}
