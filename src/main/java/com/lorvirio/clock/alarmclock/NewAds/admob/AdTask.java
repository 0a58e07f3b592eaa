/*
 * Runs one of three deferred ad jobs, chosen by type, and casts target and argument to suit the
 * job. Type 0 and every other value except 1 dismiss the Admob instance's loading dialog. They
 * differ only in how argument is cast: to AppCompatActivity, or to a Context that is then cast to
 * Activity. ShowAdTask posts type 2 after 1.5 seconds. Type 1 starts the Mobile Ads SDK with
 * target as the Context and installs a request configuration built from the argument's list of
 * strings.
 */
package com.lorvirio.clock.alarmclock.NewAds.admob;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.internal.client.zzcz;
import com.google.android.gms.ads.internal.client.zzex;
import com.google.android.gms.ads.internal.client.zzfv;
import com.google.android.gms.ads.internal.util.client.zzm;

import java.util.ArrayList;
import java.util.List;

public final class AdTask implements Runnable {
    public final Object argument;
    public final Object target;
    public final int type;

    public AdTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                Activity activity = (AppCompatActivity) argument;
                Dialog dialog = ((Admob) target).dialog;
                // Nothing happens when the dialog is null, already hidden, or belongs to a
                // destroyed activity.
                if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
                    ((Admob) target).dialog.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                Context context = (Context) target;
                List<String> list = (List<String>) argument;
                final InitListener initListener = new InitListener();
                // Initialization gets an InitListener whose completion method is empty, so the
                // configuration below is applied without waiting for it to finish.
                MobileAds.initialize(context, initListener);
                RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
                ArrayList<String> testDeviceIds = builder.a;
                // The builder's list a is emptied and then refilled from argument; a null list
                // leaves it empty.
                testDeviceIds.clear();
                if (list != null) {
                    testDeviceIds.addAll(list);
                }
                RequestConfiguration requestConfiguration = new RequestConfiguration(builder.a, builder.b);
                zzex mobileAds = zzex.e();
                Object lock = mobileAds.e;
                // The stored configuration g is swapped under the object's lock e. The new one is
                // passed to f through f4 only when f is non-null and the previous configuration's
                // a or b is not -1. A RemoteException there ends in zzm.d().
                synchronized (lock) {
                    RequestConfiguration previousConfiguration = mobileAds.g;
                    mobileAds.g = requestConfiguration;
                    zzcz service = mobileAds.f;
                    if (service != null) {
                        if (previousConfiguration.a != -1 || previousConfiguration.b != -1) {
                            try {
                                service.f4(new zzfv(requestConfiguration));
                            } catch (RemoteException exception) {
                                zzm.d();
                            }
                        }
                    }
                }
                return;
            }
            default:
                // Here argument is a Context that must also be an Activity, or the cast throws.
                Context context = (Context) argument;
                Dialog dialog2 = ((Admob) target).dialog;
                if (dialog2 != null && dialog2.isShowing() && !((Activity) context).isDestroyed()) {
                    ((Admob) target).dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
