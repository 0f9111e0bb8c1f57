package com.welnotix.widget.widget.battery.item;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The phone's battery as the last sticky ACTION_BATTERY_CHANGED broadcast reports it, read once
 * when the object is made.
 */
public class ItemStatus {

    private final int per;
    private final boolean change;

    /**
     * checkCharging false leaves isChange false whatever the charger does.
     */
    public ItemStatus(Context context, boolean checkCharging) {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = intent == null ? 0 : intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent == null ? 100 : intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = intent == null ? 0 : intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        this.per = scale > 0 ? level * 100 / scale : 0;
        this.change = checkCharging && (status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL);
    }

    /**
     * Charge in percent, 0 to 100.
     */
    public int getPer() {
        return per;
    }

    /**
     * True while a charger is connected and charging, or the battery is full on the charger.
     */
    public boolean isChange() {
        return change;
    }
}
