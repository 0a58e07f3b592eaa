/*
 * Collects the views of the alarm sound layout into final fields so the screen reads them without
 * repeated lookups. inflate creates R.layout.activity_alarm_sound and passes the root to bind.
 * bind checks eight ids in declaration order and returns a binding only when all are present;
 * otherwise it throws with the name of the first missing id. The header is kept as its own
 * AppHeaderBinding rather than as a bare view.
 */
package com.lorvirio.clock.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.clock.alarmclock.R;

/**
 * Sound choice of one alarm: the chosen title, the alarm volume bar, the device ringtones and the card that picks an audio file.
 */
public final class ActivityAlarmSoundBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout when the binding is built.
   */
  private final LinearLayout rootView;

  public final AppHeaderBinding header;

  public final TextView soundLabelText;

  public final TextView soundTitleText;

  public final TextView volumeLabelText;

  public final SeekBar volumeSeekBar;

  /**
   * Held as a plain View, so the lookup accepts any widget type at this id.
   */
  public final View uploadToneCard;

  public final RecyclerView ringtoneRecyclerView;

  public final FrameLayout adContainer;

  public ActivityAlarmSoundBinding(LinearLayout rootView, AppHeaderBinding header, TextView soundLabelText, TextView soundTitleText, TextView volumeLabelText, SeekBar volumeSeekBar, View uploadToneCard, RecyclerView ringtoneRecyclerView, FrameLayout adContainer) {
    this.rootView = rootView;
    this.header = header;
    this.soundLabelText = soundLabelText;
    this.soundTitleText = soundTitleText;
    this.volumeLabelText = volumeLabelText;
    this.volumeSeekBar = volumeSeekBar;
    this.uploadToneCard = uploadToneCard;
    this.ringtoneRecyclerView = ringtoneRecyclerView;
    this.adContainer = adContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAlarmSoundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent with attachToRoot false so layout parameters come from it, then
   * adds the root only when attachToParent is true; the root is bound either way.
   */
  public static ActivityAlarmSoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAlarmSoundBinding bind(View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    // id always names the step in progress, so a break reports exactly the absent view; if only
    // adContainer is missing, seven lookups pass and the message names adContainer.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header's own views are bound here, so a failure inside AppHeaderBinding.bind comes
      // before the sound views are checked.
      AppHeaderBinding header = AppHeaderBinding.bind(headerView);

      id = R.id.soundLabelText;
      TextView soundLabelText = ViewBindings.findChildViewById(rootView, id);
      if (soundLabelText == null) {
        break missingId;
      }

      id = R.id.soundTitleText;
      TextView soundTitleText = ViewBindings.findChildViewById(rootView, id);
      if (soundTitleText == null) {
        break missingId;
      }

      id = R.id.volumeLabelText;
      TextView volumeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (volumeLabelText == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.uploadToneCard;
      View uploadToneCard = ViewBindings.findChildViewById(rootView, id);
      if (uploadToneCard == null) {
        break missingId;
      }

      id = R.id.ringtoneRecyclerView;
      RecyclerView ringtoneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneRecyclerView == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null, which is why every field of the
      // result is non-null.
      return new ActivityAlarmSoundBinding((LinearLayout) rootView, header, soundLabelText, soundTitleText, volumeLabelText, volumeSeekBar, uploadToneCard, ringtoneRecyclerView, adContainer);
    }
    // The failed id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
