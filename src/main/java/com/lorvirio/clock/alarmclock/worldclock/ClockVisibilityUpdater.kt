/*
 * A Runnable that sets one clock's isAdded flag through the repository's dao when it runs.
 */
package com.lorvirio.clock.alarmclock.worldclock

class ClockVisibilityUpdater(private val repository: ClockRepository, private val clockId: Int, private val added: Boolean) : Runnable {
    override fun run() {
        repository.dao.updateAdded(clockId, added)
    }

}
