package lornerex.screenlock.slider.security.quick;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The lock screen: shows the battery level, kept current by a PowerChangeReceiver.
 */
public class LockScreenAppActivity1 extends Activity {

	private PowerChangeReceiver powerReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_screen);

		powerReceiver = new PowerChangeReceiver((TextView)findViewById(R.id.battery_text),
				(RelativeLayout)findViewById(R.id.battery_icon), (ImageView)findViewById(R.id.charging));
		registerReceiver(powerReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(powerReceiver);
		super.onDestroy();
	}
}
