/*
 * Handles taps for one timer ImageView, choosing behaviour by the action code fixed at
 * construction. Codes 0 and 1 pass the stored view to TimerFragment.onTimerButtonClick. Code 2
 * inflates a layout into a plain Dialog and gives two of its text views confirm and dismiss
 * listeners. Any other code opens a TitleDialog for renaming the timer found through the view's
 * tag in TimerFragment.timerList. Both dialog branches look up each required child view before use
 * and throw NullPointerException naming the first one that is absent, so the layouts must keep
 * those ids.
 */
package com.lorvirio.clock.alarmclock.temptimer

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.DialogHeaderBinding
import com.lorvirio.clock.alarmclock.databinding.DialogTitleBinding
import com.lorvirio.clock.alarmclock.dialogs.TitleDialog
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.google.android.material.card.MaterialCardView
import app.dialogs.listeners.DialogConfirmClickListener
import app.dialogs.listeners.DialogDismissClickListener

/**
 * The type Timer click listener.
 *
 * @property action the action
 * @property view   the view
 */
class TimerClickListener
/**
 * Instantiates a new Timer click listener.
 */
    (
        private val fragment: TimerFragment,
        private val view: ImageView,
        private val action: Int,
    ) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only the action code chosen at construction decides the path; the clicked view v is not
        // read, and every branch acts on the view passed to the constructor.
        when (action) {
            0 -> {
                fragment.onTimerButtonClick(view)
            }
            1 -> {
                fragment.onTimerButtonClick(view)
            }
            2 -> {
                // The layout is inflated with no parent and attachToRoot false, so it stays
                // detached until setContentView below puts it into the dialog.
                val moreView = fragment.layoutInflater.inflate(2131492941, null, false)
                // every view of the layout has to be present, otherwise the id of the missing one is reported
                var missingId = 2131296481
                // Each nested check first moves missingId to the id it is about to look up, so a
                // failed lookup leaves that id recorded; if the first three views are found but
                // the fourth is null, the message names the fourth id checked.
                if (ViewBindings.findChildViewById<ConstraintLayout>(moreView, 2131296481) != null) {
                    missingId = 2131296519
                    val dismissView = ViewBindings.findChildViewById<TextView>(moreView, 2131296519)
                    if (dismissView != null) {
                        missingId = 2131296521
                        if (ViewBindings.findChildViewById<View>(moreView, 2131296521) != null) {
                            missingId = 2131296522
                            val editNameView = ViewBindings.findChildViewById<TextView>(moreView, 2131296522)
                            if (editNameView != null) {
                                missingId = 2131296523
                                if (ViewBindings.findChildViewById<TextView>(moreView, 2131296523) != null) {
                                    // The layout root is cast to MaterialCardView; a root of
                                    // another type throws ClassCastException here.
                                    val root = moreView as MaterialCardView
                                    val dialog: Dialog = Dialog(fragment.requireContext(), 2131886415)
                                    val timer = dialog.window
                                    // The window animation style is set before setContentView and
                                    // show, so it already applies when the dialog first appears.
                                    timer!!.setWindowAnimations(R.style.AlarmInsertDialog)
                                    dialog.setContentView(root)
                                    // Tapping the view held as editNameView runs the confirm
                                    // listener with code 1, which is given the fragment, the timer
                                    // view and this dialog.
                                    val confirmListener = DialogConfirmClickListener(1, fragment, view, dialog)
                                    editNameView.setOnClickListener(confirmListener)
                                    // The other text view gets the dismiss listener with code 5
                                    // and this dialog.
                                    val dismissListener = DialogDismissClickListener(5, dialog)
                                    dismissView.setOnClickListener(dismissListener)
                                    // The dialog was just created, so isShowing is false here and
                                    // show is always reached.
                                    if (!dialog.isShowing) {
                                        dialog.show()
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null; getResourceName turns
                // the recorded id into its resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + moreView.resources.getResourceName(missingId)
                )
            }
            else -> {
                // A null tag makes the tap do nothing. Otherwise the tag must be an Int index into
                // TimerFragment.timerList and that entry must be a TimerChildHolder, or the casts
                // throw.
                val tag = view.tag
                if (tag != null) {
                    val timerChildHolder = TimerFragment.timerList[tag as Int] as TimerChildHolder
                    val timerState = timerChildHolder.timerModel.timerState

                    // States 1 and 2 block renaming and only show a short toast; every other state
                    // opens the name dialog.
                    if (timerState == 1 || timerState == 2) {
                        val message = fragment.requireContext()
                            .getString(R.string.is_running_timer_edit)
                        Toast.makeText(
                            fragment.requireContext(),
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        val context = fragment.requireContext()
                        // This resource string becomes the EditText hint, not its text.
                        val previousName =
                            fragment.requireContext().getString(R.string.edit_timer_name)
                        val name = timerChildHolder.timerModel.timerName
                        // TimerNameListener gets the fragment and the holder and is handed to the
                        // confirm listener below.
                        val onListener = TimerNameListener(fragment, timerChildHolder)
                        val dialog = TitleDialog(context, R.style.TitledAlarmDialog)
                        val titleView = dialog.layoutInflater.inflate(2131492952, null, false)
                        // missingId starts at the header id and switches to the name field id only
                        // after the header is found, so the thrown message names whichever lookup
                        // failed first.
                        var missingId = 2131297173
                        val headerView = ViewBindings.findChildViewById<View>(titleView, 2131297173)
                        if (headerView != null) {
                            val headerBinding = DialogHeaderBinding.bind(headerView)
                            val nameText = ViewBindings.findChildViewById<EditText>(titleView, 2131297175)
                            if (nameText != null) {
                                val root = titleView as MaterialCardView
                                // DialogTitleBinding bundles the card root, the header binding and
                                // the name field so that the confirm listener can reach all three.
                                val title = DialogTitleBinding(root, headerBinding, nameText)
                                val timer = dialog.window
                                timer!!.setWindowAnimations(R.style.AlarmInsertDialog)
                                dialog.setContentView(root)
                                val header = DialogHeaderBinding.bind(headerBinding.root)
                                header.tvSetTitle.text = context.getStringRes(2131820593)
                                nameText.hint = previousName
                                // An empty stored name leaves the field blank so the hint shows; a
                                // non-empty name is placed in the field for editing.
                                if (name.isNotEmpty()) {
                                    nameText.setText(name)
                                }
                                val dismissListener = DialogDismissClickListener(2, dialog)
                                // The header's previous icon uses dismiss listener code 2, and the
                                // confirm icon uses code 0 with the title binding, the context and
                                // the TimerNameListener.
                                header.ivPreviousIcon.setOnClickListener(dismissListener)
                                val confirmListener = DialogConfirmClickListener(
                                    0,
                                    title,
                                    context,
                                    onListener
                                )
                                header.ivConfirmIcon.setOnClickListener(confirmListener)
                                // The dialog is stored on the fragment before it is shown and is
                                // shown through that field, so the fragment holds the dialog that
                                // is open.
                                fragment.titleDialog = dialog
                                if (!dialog.isShowing) {
                                    fragment.titleDialog.show()
                                }
                                return
                            }
                            missingId = 2131297175
                        }
                        throw NullPointerException(
                            "Missing required view with ID: " + titleView.resources.getResourceName(missingId)
                        )
                    }
                }
            }
        }
    }
}
