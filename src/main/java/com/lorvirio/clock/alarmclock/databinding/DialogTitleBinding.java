package com.lorvirio.clock.alarmclock.databinding;

import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * The card and the title input are stored; the header binding passed in is not kept.
 */
public final class DialogTitleBinding implements ViewBinding {
  public final MaterialCardView rootCard;

  public final EditText titleInput;

  public DialogTitleBinding(MaterialCardView rootCard, DialogHeaderBinding headerBinding,
      EditText titleInput) {
    this.rootCard = rootCard;
    this.titleInput = titleInput;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootCard;
  }
}
