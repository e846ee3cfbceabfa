/*
 * Settings screen that shows ads and lets the user toggle the screen lock and shortcuts, saving
 * each choice as a boolean. onCreate sets up both ad SDKs, finds the two check boxes and fills
 * them from saved preferences. It then wires the button so that releasing it saves both choices
 * and either opens LockScreenAppActivity1 or ends the app. The two flags live in separate
 * preference files under the keys SCREEN and SHORTCUT, which loadSavedPreferences reads and the
 * two save methods write. The lifecycle callbacks forward to the StartApp ad object and show the
 * interstitial.
 */
package lornerex.screenlock.slider.security.quick;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Setting extends Activity {
	
	Button okay;
	Boolean lockOn, shortcutsOn;
	CheckBox cb_scrnlock, cb_shrtcts;
	private InterstitialAd interstitial;
	private StartAppAd startAppAd = new StartAppAd(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		// Initialise the StartApp SDK before any of its ads are shown below.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		
		setContentView(R.layout.activity_setting);
		//*****************Start Slider Option********************//
		StartAppAd.showSlider(this);
		
		startAppAd.showAd();  // show the ad
		startAppAd.loadAd();  // load the next ad
		
		
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
        
        // Create ad request.
        AdView adView = findViewById(R.id.adView);
        // The same request object is used for the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);

        // Shows the interstitial as soon as it finishes loading, through displayInterstitial's
        // isLoaded check.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
		
        cb_scrnlock = findViewById(R.id.checkBox1);
        cb_shrtcts = findViewById(R.id.cbshortcuts);
        
        // Must run after both check boxes are found, because it sets their checked state.
        loadSavedPreferences();
    	
		okay = findViewById(R.id.set);
		okay.setBackgroundResource(R.drawable.select);
		// A touch listener rather than a click listener, so the button can swap between its
		// pressed and normal drawables by hand.
		okay.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Pressed look while the finger is down; returning true below keeps the rest
					// of the gesture, including ACTION_UP, coming to this listener.
					okay.setBackgroundResource(R.drawable.preselt);
					break;
				// On release, restore the normal drawable, save both check boxes, then either open
				// the lock screen activity or end the app.
				case MotionEvent.ACTION_UP:
					okay.setBackgroundResource(R.drawable.select);
					
					//----------Saving the Preferences----------//
					
					savePreferences_lock("SCREEN", cb_scrnlock.isChecked());  // Saving for Screen Lock
					savePreferences_shortcut("SHORTCUT", cb_shrtcts.isChecked());  // Saving the shortcuts
					
					//-----------------When Selected YES--------//
					if(cb_scrnlock.isChecked())
					{
						Intent i = new Intent(Setting.this, LockScreenAppActivity1.class);
						startActivity(i);
						startAppAd.showAd();  // show the ad
						startAppAd.loadAd();  // load the next ad
						// Finishing removes this screen, so going back from the lock screen does
						// not return here.
						finish();	
					}
					
					//-----------------When Selected NO-------//
					else
					{
						finish();
						// With the lock unchecked, the whole process ends after the activity
						// finishes.
						System.exit(0);											
					}
					
					break;
				}
				return true;
			}
		});
	}
	
	//------------------Load Preferences-----------------//
	
	private void loadSavedPreferences()
	{
		// Each flag has its own preference file, and an absent key reads as true, so on first run
		// both boxes start checked.
		SharedPreferences sharedPreferences_lock = getSharedPreferences("MY_SHARED_PREF_lock", MODE_PRIVATE);
		SharedPreferences sharedPreferences_shortcut = getSharedPreferences("MY_SHARED_PREF_shortcut", MODE_PRIVATE);
		
	     shortcutsOn = sharedPreferences_shortcut.getBoolean("SHORTCUT", true);
		 lockOn= sharedPreferences_lock.getBoolean("SCREEN", true);
		 
	    if (lockOn == true) {
	         cb_scrnlock.setChecked(true);
	    }
	    else
	    	cb_scrnlock.setChecked(false);
	    
	    if(shortcutsOn == true){cb_shrtcts.setChecked(true);}
	    else{cb_shrtcts.setChecked(false);}
	    
	}
	
	//------------------Save for Screen Lock-----------------//
	private void savePreferences_lock(String key, boolean value) {
	    
		SharedPreferences sharedPreferences_lock = getSharedPreferences("MY_SHARED_PREF_lock", MODE_PRIVATE);
	    SharedPreferences.Editor editor = sharedPreferences_lock.edit();
	    editor.putBoolean(key, value);
	    // commit writes synchronously, so the value is stored before the activity finishes on the
	    // same touch.
	    editor.commit();
	}
	
	//------------------Save for Short Cuts-----------------//
		private void savePreferences_shortcut(String key, boolean value) {
		    
			// Same pattern as savePreferences_lock, but on the shortcut file, which
			// loadSavedPreferences reads under SHORTCUT.
			SharedPreferences sharedPreferences_shortcut = getSharedPreferences("MY_SHARED_PREF_shortcut", MODE_PRIVATE);
		    SharedPreferences.Editor editor = sharedPreferences_shortcut.edit();
		    editor.putBoolean(key, value);
		    editor.commit();
		}
		

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.setting, menu);
		return true;
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    interstitial.show();
	    startAppAd.onBackPressed();
	}

	@Override
	public void onResume() {
	    super.onResume();
	    // The interstitial is shown on resume, pause and back as well as on load; these three
	    // calls go straight to show without the isLoaded check.
	    interstitial.show();
	    startAppAd.onResume();
	}

	@Override
	public void onPause() {
	    super.onPause();
	    interstitial.show();
	    startAppAd.onPause();
	}
	
	/**
	 * Called from the ad listener; the isLoaded check skips showing when no ad is ready.
	 */
	public void displayInterstitial() {
	    // If Ads are loaded, show Interstitial else show nothing.
	    if (interstitial.isLoaded()) {
	        interstitial.show();
	    }
	}
	
}
