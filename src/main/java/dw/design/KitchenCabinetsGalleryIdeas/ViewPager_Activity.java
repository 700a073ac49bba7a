/*
 * Pages through the images in an asset folder named by the "Folder" extra, starting at the
 * "position" extra, under a banner ad. onCreate lists the folder into a static array and sets
 * LAST_IMAGE_INDEX; it must do both before the adapter, the step label and the buttons read them.
 * Previous and next wrap around the ends, and wrapping forward shows an interstitial when one is
 * loaded. The save button stores a screenshot of the pager and toasts the result.
 */
package dw.design.KitchenCabinetsGalleryIdeas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import dw.application.util.ExtendedViewPager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewPager_Activity extends Activity {

	/**
	 * Asset file names in listing order; their order sets the page order, and their count sets the
	 * adapter's page count.
	 */
	private static String[] arrImagesStrings;
	String Foldername;
	private static int LAST_IMAGE_INDEX;
	
	
	int pos;
	private int currentPosition = 0;
	/**
	 * The page view most recently built by the adapter; each instantiateItem call overwrites it.
	 */
	static TouchImage_Activity img;
	ExtendedViewPager mViewPager;
	
	TextView txtstep;
	Button btnnext, btnback;
		
	// Request Ads
	private AdRequest adRequest;
	// Interstitial Ad
	private InterstitialAd mInterstitial;
	private AdView adView;
	
	static Dialog d;
	 TextView tv ;
	 StringBuilder sb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Window features must be requested before setContentView adds content, so this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_viewpager);
			
		sb = new StringBuilder();
         // Save directory path: the external storage root, then a folder named after the app.
         sb.append(Environment.getExternalStorageDirectory().toString()).append(File.separator).append(getString(R.string.app_name));
         
    		adView = findViewById(R.id.adView);
    		 adRequest   = new AdRequest.Builder().build();	    
    		adView.loadAd(adRequest);
    		adView.setAdListener(new AdListener() {
    			 @Override
    		        public void onAdLoaded() {
    		            super.onAdLoaded();
    		        }
    		        @Override
    		        public void onAdFailedToLoad(int errorCode) {
    		            super.onAdFailedToLoad(errorCode);
    		        }
    		        });
    		
    			
    		// The interstitial reuses the banner's request. It is reloaded in onAdClosed, so after
    		// one is shown, a fresh ad can be ready for the next forward wrap.
    		mInterstitial = new InterstitialAd (getApplicationContext());
    			mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));			
    			mInterstitial.loadAd(adRequest);
    			mInterstitial.setAdListener(new AdListener() {
    				 @Override
    			        public void onAdClosed() {
    			            super.onAdClosed();
    			            mInterstitial.loadAd(adRequest);	
    			        }
    				 @Override
    			        public void onAdLoaded() {
    			            super.onAdLoaded();
    			        }
    			      
    			        });

    			 mViewPager = findViewById(R.id.view_pager);
    			 btnback = findViewById(R.id.prev_image);
    			 btnnext = findViewById(R.id.next_image);
    			 txtstep = findViewById(R.id.textView_stepsize);
    				
    			Intent intent = getIntent();
    			pos = intent.getIntExtra("position", 0);
    			Foldername = intent.getStringExtra("Folder");
    	
    			arrImagesStrings = listAssetFiles(Foldername);
    		
    			
    			mViewPager.setAdapter(new TouchImageAdapter());
    			
    			// This runs before the page listener is attached, so onPageSelected does not fire
    			// for the starting page; the label for that page is set further down instead.
    			mViewPager.setCurrentItem(pos);
    			
    			// Four images give 3, so the label reads 0/3 through 3/3.
    			LAST_IMAGE_INDEX = arrImagesStrings.length-1;
    			
    			
    			
    			
    			Uri uri = Uri.parse("file:///android_asset/" + Foldername +"/"+ mViewPager);
    			Picasso.with(getApplicationContext()).load(uri);
    			
    			mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
    			{
    				@Override
    				public void onPageSelected(int position)
    				{
    					
    					// Shows the zero-based index over the last index. For example, the second
    					// of four images reads 1/3.
    					txtstep.setText(String.valueOf(position)+"/"+LAST_IMAGE_INDEX);

    				}

    				@Override
    				public void onPageScrollStateChanged(int state)
    				{

    				}

    				@Override
    				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    				{
    						
    				}


    			});
    			
    			   
    			
    			txtstep.setText(String.valueOf(mViewPager.getCurrentItem())+"/"+LAST_IMAGE_INDEX);
    			
    			btnback.setOnClickListener(new View.OnClickListener() {

    				@Override
    				public void onClick(View v) {
    					currentPosition = mViewPager.getCurrentItem();
    					int tempCurrentPosition = currentPosition;

    					tempCurrentPosition--;

    					// Stepping back from the first image wraps to the last. With four images,
    					// index 0 goes to 3.
    					if(tempCurrentPosition <0){
    						tempCurrentPosition = LAST_IMAGE_INDEX;
    					}

    					mViewPager.setCurrentItem(tempCurrentPosition);
    				}
    			});
    			
    			btnback.setOnClickListener(new View.OnClickListener() {

    				@Override
    				public void onClick(View v) {
    					currentPosition = mViewPager.getCurrentItem();
    					int tempCurrentPosition = currentPosition;

    					tempCurrentPosition--;

    					if(tempCurrentPosition <0){
    						tempCurrentPosition = LAST_IMAGE_INDEX;
    					}

    					mViewPager.setCurrentItem(tempCurrentPosition);
    				}
    			});
    			
    			btnnext.setOnClickListener(new View.OnClickListener() {

    				@Override
    				public void onClick(View v) {
    					currentPosition = mViewPager.getCurrentItem();
    					int tempCurrentPosition = currentPosition;


    					// The check below tests the position before the increment. From 3 of four
    					// images, the increment gives 4, which is reset to 0.
    					tempCurrentPosition++;

    					// Wrap to the first image and show an interstitial
    					if(currentPosition == LAST_IMAGE_INDEX){
    						tempCurrentPosition = 0;
    						 displayInterstitial();
    					 } 

    					mViewPager.setCurrentItem(tempCurrentPosition);
    				}
    			});
    			
    			findViewById(R.id.save_image).setOnClickListener(new View.OnClickListener() {

    				@Override
    				public void onClick(View v) {
    					// The toast shows whatever SaveBackground returns, either the saved file
    					// path or the exception text.
    					Toast.makeText(ViewPager_Activity.this, SaveBackground(), Toast.LENGTH_LONG).show();
    				}
    			});
    			
	}

	/**
	 * When no interstitial has finished loading, nothing is shown, and the pager still wraps.
	 */
	public void displayInterstitial() {
		if (mInterstitial.isLoaded()) {
			mInterstitial.show();
		}
	}
	
	  
    /**
     * Returns the entry names in the asset folder. It returns null when the folder lists nothing
     * or listing throws an IOException.
     */
    private String[] listAssetFiles(String path) {
		
		String [] list;
		try {
			list = this.getAssets().list(path);
			if (list.length > 0) {
				// This is a folder
				System.out.println(list.length);
				return list; 
			}
		} catch (IOException e) {
		}
		return null;
	}

			/**
			 * Builds one zoomable image view per page from the asset file at that index. The view
			 * itself serves as the page key.
			 */
			public class TouchImageAdapter extends PagerAdapter {
	    		
	    		
	    		@Override
	    		public int getCount() {		    	
	    			
	    			return arrImagesStrings.length;
	    		}

	    		@Override
	    		public View instantiateItem(ViewGroup container, int position) {
	    			img = new TouchImage_Activity(container.getContext());
	    			InputStream ims = null;
							
	    			try {
	    				// Asset paths are relative to the assets root, for example
	    				// Folder/name.jpg.
	    				ims = getAssets().open(Foldername+"/" +arrImagesStrings[position]);
	    			} catch (IOException e) {
	    				e.printStackTrace();
	    			}
					Drawable d	= Drawable.createFromStream( ims, null );
					try {
						// The stream is closed once the drawable has been built from it. A failed
						// close is only logged.
						if (ims != null) ims.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					img.setImageDrawable(d);
				
					// The pager expects the page view to be added to the container here and
					// returned. isViewFromObject then matches it by identity.
					container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					
					return img;
	    		}

	    		@Override
		    		public void destroyItem(ViewGroup container, int position, Object object) {
		    			
		    			// Called for pages that leave the pager's retained range; removing the
		    			// view releases it from the container.
		    			container.removeView((View) object);
		    		} 
	    		
				@Override
				public boolean isViewFromObject(View view, Object object) {
					
					return view == object;
				}

			}

			
			
	
			/**
			 * Captures the visible pager as a PNG scaled to the screen size and returns its full
			 * path, or the error when the file cannot be opened.
			 */
			public String SaveBackground()
			   {

			        mViewPager.invalidate();
			        // The drawing cache holds a bitmap of the pager as currently drawn.
			        mViewPager.setDrawingCacheEnabled(true);
			        mViewPager.buildDrawingCache();

			        DisplayMetrics displaymetrics = new DisplayMetrics();
			        getWindowManager().getDefaultDisplay()
			                .getMetrics(displaymetrics);
			        int height = displaymetrics.heightPixels;
			        int width = displaymetrics.widthPixels;

			        // The cached bitmap is copied and scaled to the full display size before the
			        // cache is disabled. Disabling the cache discards the cached bitmap, so the
			        // copy must come first.
			        Bitmap bitmap=Bitmap.createScaledBitmap(Bitmap.createBitmap(mViewPager.getDrawingCache()),width,height,true);
			        mViewPager.setDrawingCacheEnabled(false);

			      
			         File myFilepath = new File(sb.toString());
			         
			        // mkdir creates only the final folder, directly under the external storage
			        // root.
			        if (!myFilepath.isDirectory()) {
			        	myFilepath.mkdir();
					}
			         
			        FileOutputStream fos = null;
					// The file name is the app name, an underscore, the current time in
					// milliseconds and .png, so each save gets a new file.
					String name =getResources().getString(R.string.app_name)+ "_" + System.currentTimeMillis()+".png";
					
			        try {
			        	fos = new FileOutputStream(new File(myFilepath,name));

			        } catch (FileNotFoundException e) {
			            e.printStackTrace();
			            // The exception text is returned in place of a path, and no image is
			            // written.
			            return e.toString();
			        }
			        String[] FullPaths = { sb.toString()+File.separator+name};

			        // PNG is lossless, so the quality value 100 has no effect on the output.
			        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			        try {
			            fos.flush();
			            fos.close();

			        } catch (IOException e) {
			            e.printStackTrace();
			        }
			        // Asks the media scanner to index the new file so gallery apps can list it;
			        // the completion callback does nothing.
			        MediaScannerConnection.scanFile(ViewPager_Activity.this, FullPaths , null,
			                new MediaScannerConnection.OnScanCompletedListener() {
			                    @Override
			                    public void onScanCompleted(final String path, final Uri uri) {
			                       
			                    }
			                });
			        return FullPaths[0];
			    }




	         }
