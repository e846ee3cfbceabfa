/*
 * Updates a battery readout from battery-change broadcasts, using the three views passed to the
 * constructor. Each ACTION_BATTERY_CHANGED intent sets the percentage text and turns the level
 * into an index from 0 to 9. When PowerUtil reports a connection, the charging image is shown and
 * the icon animates, or shows the full drawable at the top index. Otherwise the charging image is
 * hidden and the static level drawable is used.
 */
package lornerex.screenlock.slider.security.quick;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PowerChangeReceiver extends BroadcastReceiver {

	Context context;
	private TextView batteryText;
	
	private RelativeLayout batteryIcon;
	private ImageView chargingImage;
	
	public PowerChangeReceiver(TextView batteryText, RelativeLayout batteryIcon, ImageView chargingImage)
	{
		this.batteryText = batteryText;
		this.batteryIcon = batteryIcon;
		this.chargingImage = chargingImage;
	}

	/**
	 * Ten level drawables, indexed 0 to 9; onReceive maps a percentage into this range before
	 * indexing.
	 */
	private int levelImages[]={R.drawable.level_1,R.drawable.level_2 ,R.drawable. level_3
		            , R.drawable.level_4,R.drawable. level_5,R.drawable. level_6
		            ,R.drawable. level_7,R.drawable. level_8,R.drawable. level_9
		            ,R.drawable. level_10};
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		
		if(intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED))
		{
			// A missing level extra reads as 0, which ends up at index 0.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			
			batteryText.setText(String.valueOf(level) + "%");
			
			// Map the percentage to an index into levelImages
			if(level >= 10)
			{
				// Turns a percentage into a levelImages index: 100 gives 9, 57 gives 4, 10 gives 0.
				level = (level / 10) - 1;
			}
			else
			{
				// Below 10 percent, integer division gives 0, so 0 to 9 percent share the first
				// image instead of reaching -1.
				level = (level / 10);
			}
		
			if(PowerUtil.isConnected(context))
			{
				chargingImage.setVisibility(View.VISIBLE);
				// Index 9 here means 100 percent, so a full battery shows the static full icon
				// instead of the animation.
				if( level + 1 == 10)
				{
					batteryIcon.setBackgroundResource(R.drawable.level_10);
				}
				else
				{
					startChargingAnimation();
				}
			}
			else
			{
				chargingImage.setVisibility(View.GONE);
				batteryIcon.setBackgroundResource(levelImages[level]);
			}
			
	    	
		}
		
		
	}
	
	void startChargingAnimation()
	{
		// The cast below reads the background set on this line, so this must come first, and the
		// movie resource must inflate to an AnimationDrawable.
		batteryIcon.setBackgroundResource(R.animator.movie);
        AnimationDrawable anim = (AnimationDrawable)batteryIcon.getBackground();
        anim.start();
	}
}
