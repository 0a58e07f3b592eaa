/*
 * Lists recent alarms in a vertical RecyclerView, with a CallMenuListCallback observing
 * AlarmController's getRecentAlarms, and wires two layouts to click listeners. The controller is
 * public so CallMenuFragmentSwitchListener can save toggled alarms through it.
 */
package com.lorvirio.clock.alarmclock.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.alarms.AlarmController
import com.lorvirio.clock.alarmclock.alarms.AlarmCreationController
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.databinding.FragmentCallMenuBinding
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue

class CallMenuFragment : Fragment() {
    lateinit var callMenuBinding: FragmentCallMenuBinding
    lateinit var alarmController: AlarmController

    lateinit var alarms: List<AlarmEntity>

    companion object {
        const val DEFAULT_FLAG = 0
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        logEventWithValue("CallMenuFragment", "onCreateView")

        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        callMenuBinding = FragmentCallMenuBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_call_menu, container, false
            )
        )

        return callMenuBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes the controller to this fragment, so it is a different
        // instance from the one AlarmFragment holds.
        alarmController = ViewModelProvider(this)[AlarmController::class.java]
        val alarmCreationController = ViewModelProvider(this)[AlarmCreationController::class.java]

        ArrayList<AlarmEntity>()

        val llMenuManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        callMenuBinding.recyclerView.layoutManager = llMenuManager

        val items = CallMenuListCallback(this, 0)

        // Bound to viewLifecycleOwner, so the observer is dropped with the view and added again on
        // the next onViewCreated.
        alarmController.getRecentAlarms.observe(viewLifecycleOwner, items)

        // Both layouts share CallMenuClickListener and differ only by the index passed: 0 for
        // firstLayout, 1 for lastLayout.
        callMenuBinding.firstLayout.setOnClickListener(CallMenuClickListener(this, 0))
        callMenuBinding.lastLayout.setOnClickListener(CallMenuClickListener(this, 1))


    }


}
