/*
 * Shows the stored alarms in a vertical list, seeds two default alarms the first time a view is
 * ever created, and adds a delete underlay button through SwipeHelper. The view models are looked
 * up once the view exists, and an AlarmListCallback observes AlarmController's alarms.
 * AlarmFragmentSwitchListener reads alarmController, sortedAlarms and permissionLauncher from
 * outside, so they are public and must be set before any switch is toggled.
 */
package com.lorvirio.clock.alarmclock.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.alarms.AlarmController
import com.lorvirio.clock.alarmclock.alarms.AlarmCreationController
import com.lorvirio.clock.alarmclock.alarms.AlarmDaoTask
import com.lorvirio.clock.alarmclock.alarms.AlarmEntity
import com.lorvirio.clock.alarmclock.alarms.AppDatabase
import com.lorvirio.clock.alarmclock.databinding.FragmentAlarmBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.helper.SwipeHelper
import java.util.Random

class AlarmFragment : Fragment() {

    lateinit var alarmBinding: FragmentAlarmBinding
    lateinit var alarmCreationController: AlarmCreationController
    lateinit var alarmController: AlarmController

    /**
     * Set to an empty list in onViewCreated, so this lateinit is initialised before
     * AlarmFragmentSwitchListener passes it to a new AlarmListCallback.
     */
    lateinit var sortedAlarms: List<AlarmEntity>

    companion object {
        const val DEFAULT_FLAG = 0
    }


    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. AlarmFragmentSwitchListener launches it for the notification
     * permission, and the result only shows a toast without scheduling the alarm that caused the
     * request.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            // Handle the result of the permission request
            if (isGranted) {
                Toast.makeText(requireContext(), "Permission granted", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), "Permission not granted", Toast.LENGTH_SHORT).show()
            }

        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        logEventWithValue("AlarmFragment", "onCreateView")

        // Uses the fragment's own layoutInflater rather than the passed inflater. attachToRoot is
        // false because the fragment manager adds the returned root to the container.
        alarmBinding = FragmentAlarmBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_alarm, container, false
            )
        )

        return alarmBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        alarmCreationController = ViewModelProvider(this)[AlarmCreationController::class.java]
        alarmController = ViewModelProvider(this)[AlarmController::class.java]

        sortedAlarms = ArrayList()

        val sharedPreferences = PreferenceHelper.sharedPreferences

        // False on first use or after app data is cleared, and that is the only case that seeds
        // the defaults.
        val alarmDataFlag = sharedPreferences.getBoolean("alarmdataadeedpref", false)

        // Seed two default alarms the first time the screen is shown
        if (!alarmDataFlag) {
            // nextInt with a bound gives an id from 0 to Integer.MAX_VALUE minus one. Each alarm
            // gets its own Random and its own draw.
            val id = Random().nextInt(Integer.MAX_VALUE)
            val alarmEntity = AlarmEntity(
                id,
                "Wakeup time",
                8,
                0,
                true,
                5,
                false,
                2,
                false,
                5,
                3,
                0,
                "",
                "",
                true,
                false,
                true,
                true,
                true,
                true,
                true,
                false
            )
            val id2 = Random().nextInt(Integer.MAX_VALUE)
            val alarmEntity2 = AlarmEntity(
                id2,
                "Wakeup time",
                10,
                0,
                true,
                5,
                false,
                2,
                false,
                5,
                3,
                0,
                "",
                "",
                true,
                true,
                false,
                false,
                false,
                false,
                false,
                true
            )

            val list = listOf<AlarmEntity>(alarmEntity, alarmEntity2)

            // Each entity is wrapped in an AlarmDaoTask with 1 as its third argument and run on
            // the database executor. The writes happen off the main thread and may finish after
            // this method returns.
            for (i in list) {
                AppDatabase.executor.execute(
                    AlarmDaoTask(alarmCreationController.alarmDaoRepository, i, 1)
                )
            }

            // The flag is saved as soon as the tasks are queued, not when they finish, and apply
            // writes it asynchronously.
            sharedPreferences.edit().putBoolean("alarmdataadeedpref", true).apply()
        }

        val llMenuManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        alarmBinding.alarmRecyclerView.layoutManager = llMenuManager

        val items = AlarmListCallback(this, 0)

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not get a second one.
        alarmController.alarms.observe(viewLifecycleOwner, items)


        object : SwipeHelper(requireContext(), alarmBinding.alarmRecyclerView) {
            override fun createUnderlayButtons(

                buffer: ArrayList<UnderlayButton>
            ) {

                // Adds the single delete button. The listener gets this@AlarmFragment because a
                // bare this inside the object refers to the SwipeHelper.
                buffer.add(
                    UnderlayButton(
                        requireContext(),
                        getStringRes(requireContext(), R.string.delete),
                        AppCompatResources.getDrawable(requireContext(), R.drawable.delete),
                        Color.parseColor("#F52E2E"),
                        Color.parseColor("#FFFFFF"),
                        AlarmFragmentListener(this@AlarmFragment)
                    )
                )

            }
        }

    }


}
