package garririo.android.app.smokealarm;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class smokealarm extends Activity {
	
	 // Create the adView
	  AdView adView;

	  MediaPlayer mp;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// Hide title
        super.onCreate(savedInstanceState);		    
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  
        // Set main view zone
        setContentView(R.layout.main);
        // Say hello on app start
        Toast.makeText(this, R.string.hello, Toast.LENGTH_LONG).show();
        // Let the volume buttons control the music stream
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Create the adView
        adView = findViewById(R.id.ad);
        // Initiate a generic request to load it with an ad
        adView.loadAd(new AdRequest());
        // Set the smoke audio
        mp = MediaPlayer.create(this, R.raw.smokealarm);
        // Looping keeps the alarm sounding for as long as the button is held; release pauses it.
        mp.setLooping(true);
        // Assign touch listener to the button
        Button b=findViewById(R.id.startsmoke);
        
        b.setBackgroundDrawable(getResources().getDrawable(R.drawable.smokebutton));
        b.setOnTouchListener(new View.OnTouchListener() {
    			@Override
    			public boolean onTouch(View v, MotionEvent event) {
        			// Only press and release are handled; other actions such as move are ignored.
        			if(event.getAction()==MotionEvent.ACTION_DOWN){
        				// Start sound
        				mp.start();
        			}
        			else if(event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {
        				// Stop sound
        				mp.pause();
        				// Refresh ad view
        				adView.loadAd(new AdRequest());
        			}
					// Returning true consumes the press, so the release of the same gesture is
					// also delivered to this listener.
					return true;
    			}
    		});
    }
    @Override
    public void onResume(){
        super.onResume();
        // Create the adView
        adView = findViewById(R.id.ad);
        // Initiate a generic request to load it with an ad
        adView.loadAd(new AdRequest());
    	// Set the smoke audio
        mp.release();
        mp = MediaPlayer.create(this, R.raw.smokealarm);
        // The listener reads the field when touched, so it uses the player created here on each
        // resume.
        mp.setLooping(true);
        // Set volume
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
    
}
