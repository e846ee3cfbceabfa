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

/**
 * Updates the battery percentage text and battery icon from ACTION_BATTERY_CHANGED broadcasts.
 */
public class PowerChangeReceiver extends BroadcastReceiver {

	Context cntxt;
	private TextView txtVPwr;
	
	private RelativeLayout imgV;
	private ImageView imgV2;
	
	public PowerChangeReceiver(TextView txtV, RelativeLayout img, ImageView imgView)
	{
		txtVPwr = txtV;
		imgV = img;
		imgV2 = imgView;
	}

	private int imgArray[]={R.drawable.level_1,R.drawable.level_2 ,R.drawable. level_3
		            , R.drawable.level_4,R.drawable. level_5,R.drawable. level_6
		            ,R.drawable. level_7,R.drawable. level_8,R.drawable. level_9
		            ,R.drawable. level_10};
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		cntxt = context;
		
		if(intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED))
		{
			// A missing level extra reads as 0, which selects the first icon.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			
			txtVPwr.setText((String.valueOf(level) + "%"));
			
			// Map the percentage to an index into imgArray
			if(level >= 10)
			{
				// Turns a percentage into an imgArray index: 100 gives 9, 57 gives 4, 10 gives 0.
				level = (level / 10) - 1;
			}
			else
			{
				// Below 10 percent, integer division gives 0, so the index never goes negative.
				level = (level / 10);
			}
		
			if(PowerUtil.isConnected(context))
			{
				imgV2.setVisibility(View.VISIBLE);
				// While charging, only index 9 shows the static full icon; every other level plays
				// the animation.
				if( level + 1 == 10)
				{
					imgV.setBackgroundResource(R.drawable.level_10);
				}
				else
				{
					animationFunction();
				}
			}
			else
			{
				imgV2.setVisibility(View.GONE);
				imgV.setBackgroundResource(imgArray[level]);
			}
			
	    	
		}
		
		
	}
	
	void animationFunction()
	{
		imgV.setBackgroundResource(R.animator.movie);
        AnimationDrawable anim = (AnimationDrawable)imgV.getBackground();
        anim.start();
	}
}
