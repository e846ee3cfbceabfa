/*
 * Robolectric tests that drive the app through two activities: Setting as the launcher opens it,
 * with its OK button's touch handling and the preferences it writes, and the lock screen's battery
 * views, fed by sticky broadcasts. The helpers resolve the launch intent, read preferences by file
 * name, fake touches, and read which drawable resource a background came from. Robolectric gives
 * each test a fresh application, so preferences and sticky broadcasts written in one test do not
 * reach another.
 */
package lornerex.screenlock.slider.security.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Built but not yet created; each lock-screen test sends its battery state first and only then
	 * calls setup, so the receiver gets that state on registering.
	 */
	private final ActivityController<LockScreenAppActivity1> lock = Robolectric.buildActivity(LockScreenAppActivity1.class);

	/** Starts the app as the launcher does; launching also inflates the options menu. */
	private Setting launch() {
		// Resolves the launcher entry from the manifest, so the test fails if another activity
		// becomes the entry point.
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Setting.class.getName(), start.getComponent().getClassName());
		// setup runs create, start, postCreate, resume and visible, leaving the activity as a user
		// would see it.
		return Robolectric.buildActivity(Setting.class, start).setup().get();
	}

	private SharedPreferences prefs(String name) {
		// Mode 0 is MODE_PRIVATE.
		return app.getSharedPreferences(name, 0);
	}

	private static void touch(View view, int action) {
		// Times and coordinates are all 0; only the action varies between calls.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private static int background(View view) {
		// Robolectric records the resource id a drawable was inflated from, so tests compare ids
		// rather than drawable objects.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** Sends the battery state as the system does: a sticky ACTION_BATTERY_CHANGED broadcast. */
	private void battery(int level, int plugged) {
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
		// Runs the queued delivery on the main looper, so registered receivers have handled the
		// broadcast before this returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launcherOpensSettingWithTheSavedChoices() {
		// With SCREEN saved as false, checkBox1 must start unchecked, while cbshortcuts, with
		// nothing saved for it, starts checked.
		prefs("MY_SHARED_PREF_lock").edit().putBoolean("SCREEN", false).commit();
		Setting setting = launch();
		assertFalse(setting.<CheckBox>findViewById(R.id.checkBox1).isChecked());
		assertTrue(setting.<CheckBox>findViewById(R.id.cbshortcuts).isChecked());
	}

	@Test
	public void okWithLockOnSavesAndOpensTheLockScreen() {
		Setting setting = launch();
		setting.<CheckBox>findViewById(R.id.cbshortcuts).setChecked(false);
		View ok = setting.findViewById(R.id.set);
		// Pressing swaps the background to preselt; releasing restores select and performs the OK
		// action.
		touch(ok, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.preselt, background(ok));
		touch(ok, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.select, background(ok));
		// SCREEN is true because checkBox1 was left checked; SHORTCUT is false because cbshortcuts
		// was unchecked above.
		assertTrue(prefs("MY_SHARED_PREF_lock").getBoolean("SCREEN", false));
		assertFalse(prefs("MY_SHARED_PREF_shortcut").getBoolean("SHORTCUT", true));
		assertEquals(LockScreenAppActivity1.class.getName(),
				shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		assertTrue(setting.isFinishing());
	}

	@Test
	public void okWithLockOffSavesAndEndsTheProcess() {
		Setting setting = launch();
		setting.<CheckBox>findViewById(R.id.checkBox1).setChecked(false);
		// System.exit would end the test run: refuse it, and see that it was asked for.
		System.setSecurityManager(new SecurityManager() {
			// An empty check lets every other permission pass, including the
			// setSecurityManager(null) call in the finally block.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException();
			}
		});
		try {
			// Only ACTION_UP is sent; the refused exit surfaces as a SecurityException thrown out
			// of dispatchTouchEvent.
			assertThrows(SecurityException.class, () -> touch(setting.findViewById(R.id.set), MotionEvent.ACTION_UP));
		} finally {
			// Cleared in finally so later tests and the runner can exit normally.
			System.setSecurityManager(null);
		}
		// The preference write and finish happened before the exit request, and no lock screen was
		// started.
		assertFalse(prefs("MY_SHARED_PREF_lock").getBoolean("SCREEN", true));
		assertTrue(setting.isFinishing());
		assertNull(shadowOf(setting).getNextStartedActivity());
	}

	@Test
	public void lockScreenShowsTheLevelWhenUnplugged() {
		// Level 57 unplugged is expected to show "57%" and level_5 with the charging view gone;
		// level 5 then gives level_1.
		battery(57, 0);
		lock.setup();
		assertEquals("57%", lock.get().<TextView>findViewById(R.id.battery_text).getText().toString());
		assertEquals(R.drawable.level_5, background(lock.get().findViewById(R.id.battery_icon)));
		assertEquals(View.GONE, lock.get().findViewById(R.id.charging).getVisibility());
		// A second broadcast while the activity is live checks that the receiver keeps updating,
		// not only on the initial sticky delivery.
		battery(5, 0);
		assertEquals(R.drawable.level_1, background(lock.get().findViewById(R.id.battery_icon)));
		lock.destroy();
		// No receiver may stay registered after destroy.
		assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void lockScreenAnimatesWhileChargingUntilFull() {
		// At 40 on USB the charging view is visible and the icon background is an
		// AnimationDrawable that is running.
		battery(40, BatteryManager.BATTERY_PLUGGED_USB);
		lock.setup();
		View icon = lock.get().findViewById(R.id.battery_icon);
		assertEquals(View.VISIBLE, lock.get().findViewById(R.id.charging).getVisibility());
		assertTrue(((AnimationDrawable) icon.getBackground()).isRunning());
		// At 100 the icon's background comes from level_10 although a charger is still plugged in.
		battery(100, BatteryManager.BATTERY_PLUGGED_AC);
		assertEquals(R.drawable.level_10, background(icon));
	}
}
