/*
 * Shows three ready-made messages, each with a radio button, icon and text, plus a free-text
 * field, and can pass a message to an SMS app. onCreateView inflates the layout, checks that every
 * required view exists and stores the binding in callMessageBinding. onViewCreated then reads that
 * binding to attach listeners, so it depends on onCreateView having succeeded first. Each radio
 * listener receives its own views and the list of all three options, and each icon listener
 * receives an index from 0 to 2. The custom send button is shown only while the text field is
 * non-empty, and its click goes to ViewClickDispatcher with code 12 and the binding.
 */
package com.lorvirio.clock.alarmclock.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.activities.ViewClickDispatcher
import com.lorvirio.clock.alarmclock.databinding.FragmentCallMessageBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.extensions.makeGone
import com.lorvirio.clock.alarmclock.extensions.makeVisible
import com.lorvirio.clock.alarmclock.extensions.showToast

class CallMessageFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Assigned only in onCreateView, after every lookup succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callMessageBinding: FragmentCallMessageBinding

    /**
     * Builds an ACTION_VIEW intent on a bare "sms:" URI with the text in the "sms_body" extra, so
     * a messaging app opens with the body filled in and no recipient set; nothing is sent from
     * here.
     */
    fun sendSms(message: String) {

        val intent = Intent(Intent.ACTION_VIEW).apply {

            data = Uri.parse("sms:")

            putExtra("sms_body", message)

        }

        // If no installed app handles the intent, startActivity throws ActivityNotFoundException,
        // and the catch shows a toast instead of crashing; requireContext throws if the fragment
        // is not attached.
        try {

            startActivity(intent)

        } catch (e: ActivityNotFoundException) {

            requireContext().showToast(requireContext().getStringRes(R.string.no_messaging_app))

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logEventWithValue("CallMessageFragment", "onCreateView")
        val view = layoutInflater.inflate(R.layout.fragment_call_message, container, false)
        // Looks up every view of the layout and yields the ID of the first one that is missing
        val missingId = run {
            // The three barriers, callMessageImage and the guideline are only checked for
            // presence; they are not passed to the binding.
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.callMessageBarrier1) == null) return@run R.id.callMessageBarrier1
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.callMessageBarrier2) == null) return@run R.id.callMessageBarrier2
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.callMessageBarrier3) == null) return@run R.id.callMessageBarrier3
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.callMessageImage) == null) return@run R.id.callMessageImage
            val firstMessageText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.firstMessageText) ?: return@run R.id.firstMessageText
            val firstMessageRadioButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.firstMessageRadioButton) ?: return@run R.id.firstMessageRadioButton
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.callMessageGuideline) == null) return@run R.id.callMessageGuideline
            val customMessageEditText = ViewBindings.findChildViewById<EditText>(view, R.id.customMessageEditText) ?: return@run R.id.customMessageEditText
            val secondMessageText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.secondMessageText) ?: return@run R.id.secondMessageText
            val secondMessageRadioButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.secondMessageRadioButton) ?: return@run R.id.secondMessageRadioButton
            val firstMessageIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.firstMessageIcon) ?: return@run R.id.firstMessageIcon
            val sendMessageCustomButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sendMessageCustomButton) ?: return@run R.id.sendMessageCustomButton
            val secondMessageIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.secondMessageIcon) ?: return@run R.id.secondMessageIcon
            val thirdMessageIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.thirdMessageIcon) ?: return@run R.id.thirdMessageIcon
            val thirdMessageText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.thirdMessageText) ?: return@run R.id.thirdMessageText
            val thirdMessageRadioButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.thirdMessageRadioButton) ?: return@run R.id.thirdMessageRadioButton
            // The cast assumes the layout root is a ConstraintLayout, and any other root throws
            // ClassCastException; the return below exits onCreateView itself, so the code after
            // this block runs only when a lookup yielded a missing ID.
            callMessageBinding = FragmentCallMessageBinding(
                view as ConstraintLayout,
                firstMessageText, firstMessageRadioButton, customMessageEditText, secondMessageText,
                secondMessageRadioButton, firstMessageIcon, sendMessageCustomButton, secondMessageIcon,
                thirdMessageIcon, thirdMessageText, thirdMessageRadioButton
            )
            return callMessageBinding.root
        }
        // getResourceName turns the numeric ID into its resource name so that the exception names
        // the missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each radio button paired with its icon and its text
        val messageOptions = listOf(
            callMessageBinding.firstMessageRadioButton to
                    (callMessageBinding.firstMessageIcon to callMessageBinding.firstMessageText),
            callMessageBinding.secondMessageRadioButton to
                    (callMessageBinding.secondMessageIcon to callMessageBinding.secondMessageText),
            callMessageBinding.thirdMessageRadioButton to
                    (callMessageBinding.thirdMessageIcon to callMessageBinding.thirdMessageText)
        )
        // Destructuring splits each pair into the radio button and an (icon, text) pair; every
        // listener gets the same full list of three options.
        messageOptions.forEach { (radioButton, views) ->
            val (iconView, textView) = views
            radioButton.apply {
                setOnCheckedChangeListener(
                    MessageRadioCheckListener(
                        textView,
                        this@CallMessageFragment, this, iconView,
                        messageOptions
                    )
                )
            }
        }

        callMessageBinding.apply {
            // The focus listener is given 0 and this fragment.
            customMessageEditText.onFocusChangeListener = MessageFocusListener(0, this@CallMessageFragment)
            customMessageEditText.addTextChangedListener(object : TextWatcher {
                // Only onTextChanged does any work; this callback and beforeTextChanged are empty.
                override fun afterTextChanged(pText: Editable?) {

                }

                override fun beforeTextChanged(pTextChar: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Runs on every edit: typing "a" gives length 1, so the button is made visible,
                // and deleting back to "" takes the else branch; the !! throws if the framework
                // ever passes null.
                override fun onTextChanged(pTextChar: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (pTextChar!!.isNotEmpty()) {

                        sendMessageCustomButton.makeVisible()
                    } else {
                        sendMessageCustomButton.makeGone()
                    }
                }

            })

            // Indexes 0, 1 and 2 follow the first, second and third options, the same order as in
            // messageOptions.
            firstMessageIcon.setOnClickListener(CallMessageClickListener(this@CallMessageFragment, 0))
            secondMessageIcon.setOnClickListener(CallMessageClickListener(this@CallMessageFragment, 1))
            thirdMessageIcon.setOnClickListener(CallMessageClickListener(this@CallMessageFragment, 2))

            // The click handler gets code 12, this fragment and the whole binding, so it can read
            // the custom text field from the binding.
            sendMessageCustomButton.setOnClickListener(ViewClickDispatcher(12, this@CallMessageFragment, callMessageBinding))
        }
    }

}
