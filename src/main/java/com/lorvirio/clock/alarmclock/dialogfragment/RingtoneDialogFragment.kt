/*
 * Shows a dialog that lists ringtones and plays each one as the user selects it. The list comes
 * from RingtoneViewModel, whose ringtones are observed through FragmentActionHandler; the handler
 * refills the ringtones list and refreshes ringtoneDialogAdapter. Only one MediaPlayer is held at
 * a time, and playerStopped records whether the current one has been released, so releasePlayer
 * does not release the same player again. The chosen name and path are kept in
 * selectedRingtoneName and selectedRingtonePath.
 */
package com.lorvirio.clock.alarmclock.dialogfragment

import android.app.Dialog
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.adapters.RingtoneDialogAdapter
import com.lorvirio.clock.alarmclock.databinding.DialogFragmentRingtoneBinding
import com.lorvirio.clock.alarmclock.databinding.DialogHeaderBinding
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.logEventWithValue
import com.lorvirio.clock.alarmclock.helper.PreferenceHelper
import com.lorvirio.clock.alarmclock.interfaces.TimerSoundListener
import com.lorvirio.clock.alarmclock.model.RingtoneModel
import com.lorvirio.clock.alarmclock.viewmodels.RingtoneViewModel

/**
 * ringtoneValue seeds selectedRingtoneName, which the adapter receives as the current selection.
 */
class RingtoneDialogFragment(
    ringtoneValue: String,
    val soundListener: TimerSoundListener,
) :
    DialogFragment() {

    private lateinit var viewModel: RingtoneViewModel
    /**
     * Filled by FragmentActionHandler when the view model delivers a list. mutableListOf creates
     * an ArrayList on the JVM, and the cast in onViewCreated relies on that.
     */
    val ringtones = mutableListOf<Any?>()
    lateinit var ringtoneDialogAdapter: RingtoneDialogAdapter
    var mediaPlayer: MediaPlayer? = null
    /**
     * Set once the current player is released, so onPause and releasePlayer leave it alone.
     */
    var playerStopped = false
    /**
     * Read when the fragment is constructed; throws NullPointerException if the preference returns
     * null.
     */
    var selectedRingtonePath: String = PreferenceHelper.getSoundType()!!
    var selectedRingtoneName: String = ""
    private lateinit var ringtoneBinding: DialogFragmentRingtoneBinding

    /**
     * Stops the player if it is playing and releases it, unless it was released already.
     */
    fun releasePlayer() {
        mediaPlayer?.let {
            if (!playerStopped) {
                if (it.isPlaying) {
                    mediaPlayer!!.stop()
                }
                mediaPlayer!!.release()
                playerStopped = true
            }
        }
    }

    init {
        this.selectedRingtoneName = ringtoneValue
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.DialogAnimationTheme)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        logEventWithValue("RingtoneDialogFragment", "onCreateView")
        ringtoneBinding = DialogFragmentRingtoneBinding.inflate(
            layoutInflater, container, false
        )
        return ringtoneBinding.root
    }

    /**
     * Stops playback without releasing the player; releasePlayer or onDestroyView releases it.
     */
    override fun onPause() {
        super.onPause()
        mediaPlayer?.let {
            if (!playerStopped) {
                // A stopped player cannot start again without being prepared, so the next
                // selection plays through a newly created player instead.
                if (it.isPlaying) {
                    it.stop()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Releases the player when the view goes away, so playback does not outlast the dialog's
        // view.
        releasePlayer()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(ringtoneBinding) {
            with(DialogHeaderBinding.bind(headerBinding.root)) {
                subtitleText.text = requireContext().getStringRes(R.string.choose_a_ringtone)
                // Scoped to this fragment, so the view model lives as long as this dialog fragment
                // does.
                viewModel = ViewModelProvider(this@RingtoneDialogFragment).get(
                    RingtoneViewModel::class.java
                )
                // This player has no source, so it never reports playing; releasePlayer releases it.
                mediaPlayer = MediaPlayer()
                recyclerView.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // The handler's type 1 branch runs whenever a list arrives. Observing with
                // viewLifecycleOwner stops delivery once the view is destroyed.
                viewModel.ringtones.observe(
                    viewLifecycleOwner,
                    FragmentActionHandler(this@RingtoneDialogFragment, 1)
                )
                // Requests the list; the result reaches this fragment only through the observer
                // above.
                viewModel.loadRingtones()
                ringtoneDialogAdapter = RingtoneDialogAdapter(
                    requireContext(),
                    @Suppress("UNCHECKED_CAST") (ringtones as ArrayList<RingtoneModel>),
                    selectedRingtoneName,
                    object : TimerSoundListener {
                        override fun onTimerSoundSelected(
                            soundName: String,
                            soundPath: String,
                        ) {
                            selectedRingtoneName = soundName
                            selectedRingtonePath = soundPath
                            // Releases the previous player first, including the source-less one
                            // created above, and sets playerStopped.
                            releasePlayer()
                            // MediaPlayer.create returns null when the path cannot be prepared. In
                            // that case mediaPlayer stays null, nothing plays, and playerStopped
                            // stays true.
                            mediaPlayer = MediaPlayer.create(
                                requireContext(), Uri.parse(selectedRingtonePath)
                            )
                            mediaPlayer?.let {
                                it.setOnCompletionListener(MediaCompletionListener(this@RingtoneDialogFragment, 0))
                                it.isLooping = false
                                it.start()
                                // Cleared only once the new player has started, so onPause and
                                // releasePlayer treat this player as live.
                                playerStopped = false
                            }
                        }

                    }
                )
                recyclerView.adapter = ringtoneDialogAdapter
                iconImage.setOnClickListener(RingtoneClickListener(this@RingtoneDialogFragment, 0))
                titleText.setOnClickListener(RingtoneClickListener(this@RingtoneDialogFragment, 1))
            }
        }
    }
}
