/*
 * Holds one stored alarm as a Room row that is also Parcelable, so the same object can ride in the
 * broadcast Intent that AlarmManager later delivers to AlarmReceiver. The hour is kept in 12-hour
 * form beside isAm, and each scheduling method converts it to 24-hour before building a Calendar.
 * scheduleAlarm cancels the earlier PendingIntent and, for a repeating alarm, walks to a selected
 * weekday before handing off to setNextWeekdayAlarm. scheduleAlarmAndNotify sets a one-shot alarm
 * with a countdown toast, or delegates a repeating one the same way, and snoozeAlarm sets a single
 * ring at a given time. Every path keys its PendingIntent by alarmId and records the outcome only
 * in the in-memory isAlarmStarted, which must be written back to be stored.
 */
package com.lorvirio.clock.alarmclock.alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.lorvirio.clock.alarmclock.R
import com.lorvirio.clock.alarmclock.extensions.getStringRes
import com.lorvirio.clock.alarmclock.extensions.showToast
import com.lorvirio.clock.alarmclock.helper.PermissionHelper

import java.util.Calendar

/**
 * alarmId is both the primary key and the PendingIntent request code. Two objects with the same id
 * therefore share one scheduled broadcast. The vars alarmHour, alarmMinute, isAlarmStarted and
 * snoozeCount are changed in place, isAlarmStarted by the methods below.
 */
@Entity(tableName = "alarm_data")
data class AlarmEntity(
    @PrimaryKey
    @JvmField
    val alarmId: Int,
    @JvmField
    val alarmLabel: String,
    @JvmField
    var alarmHour: Int,
    @JvmField
    var alarmMinute: Int,
    @JvmField
    val isAm : Boolean,
    @JvmField
    val alarmVolume: Int,
    @JvmField
    var isAlarmStarted: Boolean,
    @JvmField
    val vibrationType: Int,
    @JvmField
    val isSnoozeEnable: Boolean,
    @JvmField
    val snoozeMinute: Int,
    @JvmField
    val snoozeLimit: Int,
    @JvmField
    var snoozeCount : Int,
    @JvmField
    val ringtoneTitle: String,
    @JvmField
    val ringtonePath: String,

    @JvmField
    val isAlarmRecursive : Boolean,
    @JvmField
    val isOnSunday : Boolean,
    @JvmField
    val isOnMonday : Boolean,
    @JvmField
    val isOnTuesday: Boolean,
    @JvmField
    val isOnWednesday : Boolean,
    @JvmField
    val isOnThursday : Boolean,
    @JvmField
    val isOnFriday : Boolean,
    @JvmField
    val isOnSaturday : Boolean,
) : Parcelable {

    /**
     * Named CREATOR so the companion appears as the static CREATOR field that Parcelable requires.
     * It reads values in exactly the order writeToParcel writes them, and any non-zero byte reads
     * as true.
     */
    companion object CREATOR : Parcelable.Creator<AlarmEntity> {
        override fun createFromParcel(parcel: Parcel): AlarmEntity {
            // A null string from the parcel becomes the text "null" through toString, so the three
            // String fields are never null after unparcelling.
            return AlarmEntity(
                alarmId = parcel.readInt(),
                alarmLabel = parcel.readString().toString(),
                alarmHour = parcel.readInt(),
                alarmMinute = parcel.readInt(),
                isAm = parcel.readByte() != 0.toByte(),
                alarmVolume = parcel.readInt(),
                isAlarmStarted = parcel.readByte() != 0.toByte(),
                vibrationType = parcel.readInt(),
                isSnoozeEnable= parcel.readByte() != 0.toByte(),
                snoozeMinute = parcel.readInt(),
                snoozeLimit = parcel.readInt(),
                snoozeCount = parcel.readInt(),
                ringtoneTitle = parcel.readString().toString(),
                ringtonePath = parcel.readString().toString(),

                isAlarmRecursive = parcel.readByte() != 0.toByte(),
                isOnSunday = parcel.readByte() != 0.toByte(),
                isOnMonday = parcel.readByte() != 0.toByte(),
                isOnTuesday = parcel.readByte() != 0.toByte(),
                isOnWednesday = parcel.readByte() != 0.toByte(),
                isOnThursday = parcel.readByte() != 0.toByte(),
                isOnFriday = parcel.readByte() != 0.toByte(),
                isOnSaturday = parcel.readByte() != 0.toByte(),
                )
        }

        /**
         * Returns an array of nulls of the requested size for Parcel to fill when it reads arrays
         * of alarms.
         */
        override fun newArray(size: Int): Array<AlarmEntity?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * The form SetAlarmActivity builds with: isPending is stored as isAlarmStarted and
     * ringtoneType as snoozeCount (0 for a new alarm).
     */
    constructor(
        alarmId: Int, alarmLabel: String, alarmHour: Int, alarmMinute: Int, isAm: Boolean,
        alarmVolume: Int, vibrationType: Int, isSnoozeEnable: Boolean, snoozeMinute: Int,
        snoozeLimit: Int, ringtoneTitle: String, ringtonePath: String, isAlarmRecursive: Boolean,
        isOnSunday: Boolean, isOnMonday: Boolean, isOnTuesday: Boolean, isOnWednesday: Boolean,
        isOnThursday: Boolean, isOnFriday: Boolean, isOnSaturday: Boolean,
        isPending: Boolean, ringtoneType: Int
    ) : this(
        alarmId, alarmLabel, alarmHour, alarmMinute, isAm, alarmVolume, isPending, vibrationType,
        isSnoozeEnable, snoozeMinute, snoozeLimit, ringtoneType, ringtoneTitle, ringtonePath,
        isAlarmRecursive, isOnSunday, isOnMonday, isOnTuesday, isOnWednesday, isOnThursday,
        isOnFriday, isOnSaturday
    )

    /**
     * Not a column: whether the alarm is currently scheduled, which is what isAlarmStarted records.
     */
    val isAlarmSchedule: Boolean
        get() = isAlarmStarted

    /**
     * Not a column: snoozes left before snoozeLimit is reached; setting it moves snoozeCount.
     */
    var remainingSnoozeAttempts: Int
        get() = snoozeLimit - snoozeCount
        set(value) {
            // Example: with snoozeLimit 3, setting the value 1 makes snoozeCount 2, and the getter
            // then reads back 3 - 2 = 1.
            snoozeCount = snoozeLimit - value
        }

    /**
     * Always cancels this alarm's pending broadcast and clears isAlarmStarted. It schedules again
     * only when isAlarmOn is false and the alarm repeats, so a one-shot alarm, or a call with
     * isAlarmOn true, ends cancelled.
     */
    fun scheduleAlarm(context: Context, isAlarmOn: Boolean = false) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        val bundle = Bundle()
        // The entity travels inside a Bundle under these two keys, and every scheduling method
        // here uses the same keys.
        bundle.putParcelable("alarmEntity_intent", this)
        intent.putExtra("alarmEntity_bundle", bundle)

        // With request code alarmId and FLAG_UPDATE_CURRENT, each alarm has one PendingIntent
        // whose extras this call replaces. FLAG_MUTABLE states the mutability that newer Android
        // versions demand.
        val pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        // Cancel existing alarm pending first
        alarmManager.cancel(pendingIntent)
        // This is cleared before the early return, so a cancelled alarm is recorded as not
        // scheduled.
        this.isAlarmStarted = false

        if(isAlarmOn || !isAlarmRecursive)
            return

        // Stored hour is in 12-hour form; convert to 24-hour
        var hour = alarmHour
        // Example: 7 PM becomes 19 and 12 PM stays 12, while 12 AM becomes 0 on the next line.
        if (!isAm && hour != 12) hour += 12
        if (isAm && hour == 12) hour = 0

        val currentCalendar = Calendar.getInstance()
        val alarmCalendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, this@AlarmEntity.alarmMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // A time at or before now moves to tomorrow. An alarm for 06:00 checked at exactly
        // 06:00:00.000 therefore starts from the next day.
        if (alarmCalendar.timeInMillis <= currentCalendar.timeInMillis) {
            alarmCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // Holds Calendar day constants; the order does not matter because only contains is used
        // below.
        val selectedDays = mutableListOf<Int>().apply {
            if (isOnMonday) add(Calendar.MONDAY)
            if (isOnTuesday) add(Calendar.TUESDAY)
            if (isOnWednesday) add(Calendar.WEDNESDAY)
            if (isOnThursday) add(Calendar.THURSDAY)
            if (isOnFriday) add(Calendar.FRIDAY)
            if (isOnSaturday) add(Calendar.SATURDAY)
            if (isOnSunday) add(Calendar.SUNDAY)
        }

        // Steps forward one day at a time, at most seven times, until the date is a selected
        // weekday and still in the future. With no weekday selected all seven steps run and the
        // date ends a week later.
        for (i in 0..6) {
            if (selectedDays.contains(alarmCalendar.get(Calendar.DAY_OF_WEEK)) &&
                alarmCalendar.timeInMillis > currentCalendar.timeInMillis) break
            alarmCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // setNextWeekdayAlarm recomputes the firing time from the weekdays itself, so this walked
        // calendar supplies the starting week and the time of day.
        setNextWeekdayAlarm(context, alarmCalendar, alarmManager, pendingIntent!!)
        // This matches the check inside setNextWeekdayAlarm: the alarm counts as started only when
        // exact alarms can be scheduled.
        this.isAlarmStarted = PermissionHelper.canScheduleExactAlarms2(context)
    }

    /**
     * The request code and time of day come from alarm, while isAlarmRecursive, the weekdays and
     * the isAlarmStarted result belong to this object; they agree only when alarm is this object.
     * Unlike scheduleAlarm, nothing is cancelled first.
     */
    fun scheduleAlarmAndNotify(context: Context, alarm: AlarmEntity) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        val bundle = Bundle()
        bundle.putParcelable("alarmEntity_intent", alarm)
        intent.putExtra("alarmEntity_bundle", bundle)

        val pendingIntent = PendingIntent.getBroadcast(context, alarm.alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

        // Starts from today's date and applies the same 12-hour to 24-hour rule as scheduleAlarm.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            var hour = alarm.alarmHour
            if (!alarm.isAm && hour != 12) hour += 12
            set(Calendar.HOUR_OF_DAY, if (alarm.isAm && hour == 12) 0 else hour)
            set(Calendar.MINUTE, alarm.alarmMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        if (!isAlarmRecursive) {
            if (calendar.timeInMillis <= System.currentTimeMillis()) {
                // Calendar is lenient by default, so day 31 plus one rolls into the next month.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1)
            }

            // Rounds up to whole minutes. Example: 90 seconds ahead gives 1 whole minute plus 1
            // for the remainder, so 2, while exactly 60000 ms gives 1.
            val diffMillis = calendar.timeInMillis - System.currentTimeMillis()
            var minutes = (diffMillis / (1000 * 60)).toInt()
            if (diffMillis % (1000 * 60) > 0) minutes++

            val message = if (minutes > 60) {
                // The hours form is used only above 60 minutes. Example: 125 gives 2 hours and 5
                // minutes, while exactly 60 is shown as 60 minutes.
                val hours = minutes / 60
                val remainingMinutes = minutes % 60
                // The plural hour word is used only for more than one hour. The minute word is
                // singular only at exactly 1, so 0 takes the plural.
                val hourWord = if (hours > 1) context.getStringRes(R.string.hours) else context.getStringRes(R.string.hour)
                val minuteWord = if (remainingMinutes != 1) context.getStringRes(R.string.minutes) else context.getStringRes(R.string.minute)
                String.format(context.getStringRes(R.string.alarm_will_be_ring_in_some_hour_and_minute), hours, hourWord, remainingMinutes, minuteWord)
            } else {
                val minuteWord = if (minutes != 1) context.getStringRes(R.string.minutes) else context.getStringRes(R.string.minute)
                String.format(context.getStringRes(R.string.alarm_will_be_ring_in_some_minute), minutes, minuteWord)
            }

            showToast(context, message)
            // This one-shot path sets the alarm without the exact-alarm permission check that
            // guards the repeating path.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        } else {
            // For a repeating alarm the calendar holds today's date at the alarm time, and
            // setNextWeekdayAlarm picks the weekday and shows its own toast.
            setNextWeekdayAlarm(context, calendar, alarmManager, pendingIntent!!)
        }
        // A one-shot alarm always counts as started. A repeating one counts only when exact alarms
        // are allowed, matching whether setNextWeekdayAlarm set it.
        this.isAlarmStarted = !isAlarmRecursive || PermissionHelper.canScheduleExactAlarms2(context)

    }

    /**
     * Picks the soonest future occurrence among the selected weekdays at alarmCalendar's time of
     * day. Only when exact alarms are allowed does it show a toast and set that time.
     */
    fun setNextWeekdayAlarm(
        context: Context,
        alarmCalendar: Calendar,
        alarmManager: AlarmManager,
        pendingIntent: PendingIntent
    ) {
        val selectedWeekdays = mutableListOf<Int>().apply {
            if (isOnMonday) add(Calendar.MONDAY)
            if (isOnTuesday) add(Calendar.TUESDAY)
            if (isOnWednesday) add(Calendar.WEDNESDAY)
            if (isOnThursday) add(Calendar.THURSDAY)
            if (isOnFriday) add(Calendar.FRIDAY)
            if (isOnSaturday) add(Calendar.SATURDAY)
            if (isOnSunday) add(Calendar.SUNDAY)
        }

        // This stays Long.MAX_VALUE when no weekday is selected.
        var nextAlarmTime = Long.MAX_VALUE
        val currentTime = System.currentTimeMillis()

        for (day in selectedWeekdays) {
            val tempCalendar = alarmCalendar.clone() as Calendar
            // Setting DAY_OF_WEEK moves the date within the calendar's current week, so it can
            // land in the past, and one week is then added. Example: on a Wednesday at 10:00, with
            // a 07:00 alarm on Monday and Friday, Monday lands two days back and moves to next
            // Monday. Friday stays in this week and wins as the smaller time.
            tempCalendar.set(Calendar.DAY_OF_WEEK, day)
            if (tempCalendar.timeInMillis <= currentTime) {
                tempCalendar.add(Calendar.WEEK_OF_YEAR, 1)
            }
            if (tempCalendar.timeInMillis < nextAlarmTime) {
                nextAlarmTime = tempCalendar.timeInMillis
            }
        }
        if (PermissionHelper.canScheduleExactAlarms2(context)) {

            val format = context.getString(R.string.alarm_will_be_ring_on)
            // For a one-shot alarm days is null, and that null is what format receives.
            val days = if (!isAlarmRecursive) null else buildString {
                if (isOnSunday) append("Sun ")
                if (isOnMonday) append("Mon ")
                if (isOnTuesday) append("Tue ")
                if (isOnWednesday) append("Wed ")
                if (isOnThursday) append("Thu ")
                if (isOnFriday) append("Fri ")
                if (isOnSaturday) append("Sat ")
            }
            // HOUR is the 0–11 field; 0 is shown as 12, so 12:30 shows as 12 and 30, then AM or PM.
            val hour = alarmCalendar.get(Calendar.HOUR).let { if (it == 0) 12 else it }
            val minute = alarmCalendar.get(Calendar.MINUTE)
            // The time shown is read from alarmCalendar, not from nextAlarmTime. Both share the
            // same hour and minute because only date fields change on the clones.
            showToast(context, format.format(days, hour, minute) + if (alarmCalendar.get(Calendar.AM_PM) == Calendar.AM) " AM" else " PM")

            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmTime, pendingIntent)
        }
    }

    /**
     * Here snoozeCount is the parameter, which shadows the property of the same name. The property
     * is neither read nor changed.
     */
    fun snoozeAlarm(context: Context, snoozeTimeCalendar: Calendar, snoozeCount: Int) {

        var hour = alarmHour
        if (!isAm && hour != 12) hour += 12
        if (isAm && hour == 12) hour = 0

        // A snoozeLimit of -1 lets every snooze through. Example: with limit 3, counts 0 to 3
        // schedule and 4 does nothing, leaving isAlarmStarted unchanged.
        if (snoozeCount <= snoozeLimit || snoozeLimit == -1) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java)
            val bundle = Bundle()
            bundle.putParcelable("alarmEntity_intent", this)
            intent.putExtra("alarmEntity_bundle", bundle)

            // This uses the same request code as the other methods, so the snooze replaces
            // whatever is pending for this alarm without a separate cancel.
            val pendingIntent = PendingIntent.getBroadcast(context, this.alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            val alarmCalendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, this@AlarmEntity.alarmMinute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // Both fire at snoozeTimeCalendar (a one-shot one moved a day ahead if already past);
            // a repeating alarm returns to its weekdays when it is stopped.
            if (!isAlarmRecursive) {
                if (alarmCalendar.timeInMillis <= System.currentTimeMillis()) {
                    alarmCalendar.set(Calendar.DAY_OF_MONTH, alarmCalendar.get(Calendar.DAY_OF_MONTH) + 1)
                }
                // This changes the caller's snoozeTimeCalendar in place, moving a past snooze time
                // to the same time tomorrow.
                if (snoozeTimeCalendar.timeInMillis <= System.currentTimeMillis()) {
                    snoozeTimeCalendar.set(Calendar.DAY_OF_MONTH, snoozeTimeCalendar.get(Calendar.DAY_OF_MONTH) + 1)
                }
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, snoozeTimeCalendar.timeInMillis, pendingIntent)
            } else {
                // A snooze of a repeating alarm rings snoozeMinute later too
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, snoozeTimeCalendar.timeInMillis, pendingIntent)
            }
            // This is set to true after any scheduled snooze, with no exact-alarm permission
            // check.
            this.isAlarmStarted = true
        }
    }

    /**
     * Combines all 22 constructor properties in declaration order with multiplier 31, so it stays
     * in step with the data class equals. alarmHour, alarmMinute, isAlarmStarted and snoozeCount
     * are vars, so the hash changes whenever they are set.
     */
    override fun hashCode(): Int {
        var result = alarmId.hashCode()
        result = 31 * result + alarmLabel.hashCode()
        result = 31 * result + alarmHour.hashCode()
        result = 31 * result + alarmMinute.hashCode()
        result = 31 * result + isAm.hashCode()
        result = 31 * result + alarmVolume.hashCode()
        result = 31 * result + isAlarmStarted.hashCode()
        result = 31 * result + vibrationType.hashCode()
        result = 31 * result + isSnoozeEnable.hashCode()
        result = 31 * result + snoozeMinute.hashCode()
        result = 31 * result + snoozeLimit.hashCode()
        result = 31 * result + snoozeCount.hashCode()
        result = 31 * result + ringtoneTitle.hashCode()
        result = 31 * result + ringtonePath.hashCode()
        result = 31 * result + isAlarmRecursive.hashCode()
        result = 31 * result + isOnSunday.hashCode()
        result = 31 * result + isOnMonday.hashCode()
        result = 31 * result + isOnTuesday.hashCode()
        result = 31 * result + isOnWednesday.hashCode()
        result = 31 * result + isOnThursday.hashCode()
        result = 31 * result + isOnFriday.hashCode()
        result = 31 * result + isOnSaturday.hashCode()
        return result
    }

    /**
     * The write order here must match the read order in CREATOR.createFromParcel. A new field goes
     * at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(alarmId)
        parcel.writeString(alarmLabel)
        parcel.writeInt(alarmHour)
        parcel.writeInt(alarmMinute)
        parcel.writeByte(if (isAm) 1 else 0)
        parcel.writeInt(alarmVolume)
        parcel.writeByte(if (isAlarmStarted) 1 else 0)
        parcel.writeInt(vibrationType)
        parcel.writeByte(if (isSnoozeEnable) 1 else 0)
        parcel.writeInt(snoozeMinute)
        parcel.writeInt(snoozeLimit)
        parcel.writeInt(snoozeCount)
        parcel.writeString(ringtoneTitle)
        parcel.writeString(ringtonePath)

        parcel.writeByte(if (isAlarmRecursive) 1 else 0)

        parcel.writeByte(if (isOnSunday) 1 else 0)
        parcel.writeByte(if (isOnMonday) 1 else 0)
        parcel.writeByte(if (isOnTuesday) 1 else 0)
        parcel.writeByte(if (isOnWednesday) 1 else 0)
        parcel.writeByte(if (isOnThursday) 1 else 0)
        parcel.writeByte(if (isOnFriday) 1 else 0)
        parcel.writeByte(if (isOnSaturday) 1 else 0)
    }

    /**
     * 0 means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
