/*
 * Tells whether a charger is plugged in, asked on demand rather than through a long-lived
 * listener.
 */
package lornerex.screenlock.slider.security.quick;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the charger state from the current (sticky) ACTION_BATTERY_CHANGED broadcast.
 */
public class PowerUtil {

	public static boolean isConnected(Context context)
	{
		// A null receiver registers nothing and only returns the kept intent, so no unregister
		// call is needed.
		Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// EXTRA_PLUGGED is 0 on battery, else the charger type (AC, USB, wireless or dock).
		return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
	}
}
