/*
 * Maps a repeat model to its short day label.
 */
package app.adapters.listeners

import com.lorvirio.clock.alarmclock.model.RepeatModel

class RepeatLabelMapper : (RepeatModel) -> String {
    override fun invoke(model: RepeatModel): String {
        return model.shortDayText
    }
}
