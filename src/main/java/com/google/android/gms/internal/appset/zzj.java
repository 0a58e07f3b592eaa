package com.google.android.gms.internal.appset;

import android.content.Context;

/**
 * Clears the stored app set ID and its timestamp once the expiry time has passed.
 */
final class zzj implements Runnable {
    public final zzl A;

    public zzj(zzl owner) {
        this.A = owner;
    }

    @Override
    public final void run() {
        long lastUsedTime;
        zzl owner = this.A;
        boolean z = true;
        // -1 means no last-used time is stored, and then nothing is cleared.
        long j = zzl.b(owner.a).getLong("app_set_id_last_used_time", -1);
        // The stored ID expires a fixed period after it was last used.
        if (j != -1) {
            // For example, last used at 1,000 ms expires at 33,696,001,000 ms. Clearing happens
            // only when the current time is later.
            lastUsedTime = j + 33696000000L;
        } else {
            lastUsedTime = -1;
        }
        if (lastUsedTime == -1 || System.currentTimeMillis() <= lastUsedTime) {
            z = false;
        }
        if (z) {
            Context context = owner.a;
            // The ID and the timestamp are removed in separate commits, and a failed commit does
            // not stop the other.
            if (!zzl.b(context).edit().remove("app_set_id").commit()) {
                String valueOf = String.valueOf(context.getPackageName());
                if (valueOf.length() != 0) {
                    "Failed to clear app set ID generated for App ".concat(valueOf);
                }
            }
            if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                String valueOf2 = String.valueOf(context.getPackageName());
                if (valueOf2.length() != 0) {
                    "Failed to clear app set ID last used time for App ".concat(valueOf2);
                }
            }
        }
    }
}
