package com.lorvirio.clock.alarmclock.alarms;

import android.database.Cursor;

/**
 * Column lookup by name under the short name the hand-written DAO readers call; Room's own
 * CursorUtil does the work, so a missing column throws IllegalArgumentException.
 */
public final class CursorUtil {
    private CursorUtil() {
    }

    public static int b(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
