package com.lorvirio.clock.alarmclock.databinding;

import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Only the title input is stored; the card and header binding passed in are not kept.
 */
public final class DialogTitleBinding implements ViewBinding {
  public final EditText titleInput;

  public DialogTitleBinding(MaterialCardView rootCard, DialogHeaderBinding headerBinding,
      EditText titleInput) {
    this.titleInput = titleInput;
  }
}
