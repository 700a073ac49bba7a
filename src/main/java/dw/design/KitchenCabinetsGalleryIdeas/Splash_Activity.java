/*
 * Shows the splash layout, plays an animation on its progress bar, then opens Home_Activity and
 * finishes. The jump happens either when the runnable posted on the handler fires after 3000 ms or
 * at the first touch-down. Both paths, and onDestroy, remove the runnable from the handler first,
 * so a pending timer cannot start the home screen after the splash has already left.
 */
package dw.design.KitchenCabinetsGalleryIdeas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

public class Splash_Activity extends Activity {

    /**
     * Counts down once per run of the runnable. Starting at 1, the first run takes it to 0 and
     * goes straight to the home screen, so the splash lasts about 3000 ms.
     */
    protected int seconds = 1;
	   
      
	   Handler handler=new Handler();
		 
		private Runnable runnable=new Runnable() {
		 @Override
		 public void run() { 
			   long millisnow=System.currentTimeMillis();
			   seconds--; 
			   if(seconds > 0)
			   {
			   handler.postAtTime(this, millisnow);
			       handler.postDelayed(runnable, 3000);
			   
			   }
			   else{
			   Intent mstartact = new Intent(Splash_Activity.this,Home_Activity.class);
			   startActivity(mstartact);
   		       handler.removeCallbacks(runnable);
				finish();	
	 		}
			}
		};
    
	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.splash);
   
  	  StartAnimations();
  	  
  	  // Clearing any earlier posting keeps only one pending runnable on the handler.
  	  handler.removeCallbacks(runnable);
	  handler.postDelayed(runnable, 3000);
  
    }

    @Override
    protected void onDestroy() {
    	// Leaving the splash, by back or otherwise, cancels the timed jump to the home screen.
    	handler.removeCallbacks(runnable);
    	super.onDestroy();
    }
  
   @Override
	public boolean onTouchEvent(MotionEvent event) {
		 // Only touch-down triggers the jump. Later events of the same gesture are still consumed,
		 // because the method returns true.
		 if(event.getAction()==MotionEvent.ACTION_DOWN)
		 {
		  handler.removeCallbacks(runnable);
		  
		  Intent mstartact = new Intent(Splash_Activity.this,Home_Activity.class);
		  startActivity(mstartact);
	      finish();  
		 }
		return true;
	 }
	
    /**
     * Loads the alpha animation resource, resets it and clears any animation already on the
     * progress bar, so it plays from its start each time.
     */
    private void StartAnimations() {
         Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        
         anim.reset();
         ProgressBar progressBar = findViewById(R.id.progressBar1);
         
         progressBar.clearAnimation();
         progressBar.startAnimation(anim);
   }
}
