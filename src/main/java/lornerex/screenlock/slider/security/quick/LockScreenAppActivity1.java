/*
 * Lock screen activity whose battery text, icon and charging views are driven by a receiver that
 * lives exactly from onCreate to onDestroy.
 */
package lornerex.screenlock.slider.security.quick;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * The lock screen: shows the battery level, kept current by a PowerChangeReceiver.
 */
public class LockScreenAppActivity1 extends Activity {

	private PowerChangeReceiver powerReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_screen);

		powerReceiver = new PowerChangeReceiver(findViewById(R.id.battery_text),
				findViewById(R.id.battery_icon), findViewById(R.id.charging));
		// ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current state right after
		// registering, not only at the next change.
		registerReceiver(powerReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	protected void onDestroy() {
		// Must pair with the registration in onCreate, or the receiver outlives the activity.
		unregisterReceiver(powerReceiver);
		super.onDestroy();
	}
}
