package com.lorvirio.clock.alarmclock.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Only buttonLayout is stored; the card and the message text passed in are not kept.
 */
public final class DialogExitBinding implements ViewBinding {
  public final LinearLayout buttonLayout;

  public DialogExitBinding(MaterialCardView rootCard, LinearLayout buttonLayout,
      TextView messageText) {
    this.buttonLayout = buttonLayout;
  }
}
