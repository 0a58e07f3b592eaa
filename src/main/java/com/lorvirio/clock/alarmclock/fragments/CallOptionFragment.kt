/*
 * Shows five option rows in a vertical LinearLayout and gives each one a click listener carrying
 * its position. onCreateView looks up the five rows, stores the binding in callOptionBinding, or
 * throws an exception naming the first missing row. onViewCreated then reads that binding, so it
 * depends on onCreateView having succeeded.
 */
package com.lorvirio.clock.alarmclock.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.databinding.FragmentCallOptionBinding
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue

class CallOptionFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * Assigned only once all five rows are found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callOptionBinding: FragmentCallOptionBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logEventWithValue("CallOptionFragment", "onCreateView")
        val view = layoutInflater.inflate(R.layout.fragment_call_option, container, false)
        // Looks up every view of the layout and yields the ID of the first one that is missing
        val missingId = run {
            // Lookups run in the order first, fourth, third, second, fifth, which matches the
            // argument order of the binding constructor, and the first missing row in that order
            // is the one reported.
            val firstOptionLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.firstOptionLayout) ?: return@run R.id.firstOptionLayout
            val fourthOptionLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.fourthOptionLayout) ?: return@run R.id.fourthOptionLayout
            val thirdOptionLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.thirdOptionLayout) ?: return@run R.id.thirdOptionLayout
            val secondOptionLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.secondOptionLayout) ?: return@run R.id.secondOptionLayout
            val fifthOptionLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.fifthOptionLayout) ?: return@run R.id.fifthOptionLayout
            // The cast requires the layout root to be a LinearLayout; the return exits
            // onCreateView directly.
            callOptionBinding = FragmentCallOptionBinding(
                view as LinearLayout,
                firstOptionLayout, fourthOptionLayout, thirdOptionLayout, secondOptionLayout, fifthOptionLayout
            )
            return callOptionBinding.root
        }
        // Reached only when a lookup fails, and the message names the missing resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEventWithValue("CallOptionFragment", "onViewCreated")

        // Indexes 0 to 4 follow the row names first to fifth, not the order in which the rows were
        // looked up.
        callOptionBinding.firstOptionLayout.setOnClickListener(CallOptionClickListener(this@CallOptionFragment, 0))
        callOptionBinding.secondOptionLayout.setOnClickListener(CallOptionClickListener(this@CallOptionFragment, 1))
        callOptionBinding.thirdOptionLayout.setOnClickListener(CallOptionClickListener(this@CallOptionFragment, 2))
        callOptionBinding.fourthOptionLayout.setOnClickListener(CallOptionClickListener(this@CallOptionFragment, 3))
        callOptionBinding.fifthOptionLayout.setOnClickListener(CallOptionClickListener(this@CallOptionFragment, 4))


    }


}
