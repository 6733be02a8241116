/*
 * Runs a Cocos2d-x game inside an Android activity. The static block loads the native "game"
 * library. onCreate sets up an OpenGL ES 2 surface with a Cocos2dx renderer, passes the context to
 * Platform, connects the social system, shows the ad view and starts Chartboost. The lifecycle
 * overrides forward resume and pause to the social system, and start, stop and destroy to
 * Chartboost. A static field keeps the activity so callers can reach it through getInstance.
 */
package com.talritia.BubbleBox;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.ads.AdView;
import com.syrito.chartboost.ChartboostEx;
import com.syrito.platform.Platform;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class BubbleBox extends Cocos2dxActivity{
	
	private static final boolean ENABLE_ADMOB = true;
	private static final String TAG ="BubHole";
	
    private Cocos2dxGLSurfaceView mGLView;
    private Context context;
    private static Object activity;
    private native void onFbPostDone();
    private native void onFbPostError();
    private native String onFbPostMessage();
    private native String onFbPostCaption();
	private static String CHARTBOOST_APPID 		= "YOUR_CHARTBOOST_APP_ID";
	private static String CHARTBOOST_APPSIGN 	= "YOUR_CHARTBOOST_APP_SIGNATURE";
    private Chartboost cb;
    ChartboostEx _chartBoost;
    
	/**
	 * Allows every interstitial request and display. After a dismissal it caches a new
	 * interstitial for the same location; the other callbacks only log.
	 */
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {

	    @Override
	    public boolean shouldDisplayInterstitial (String location) {
	        Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '" + location + "'?" );
	        return true;
	    }

	    @Override
	    public boolean shouldRequestInterstitial (String location) {
	        Log.i(TAG, "SHOULD REQUEST INSTERSTITIAL '" + location + "'?" );
	        return true;
	    }

	    @Override
	    public void didCacheInterstitial (String location) {
	        Log.i(TAG, "INTERSTITIAL '" + location + "' CACHED");
	    }


	    @Override
	    public void didDismissInterstitial (String location) {
	        Chartboost.cacheInterstitial(location);
	        Log.i(TAG, "INTERSTITIAL '" + location + "' DISMISSED");
	    }


	    @Override
	    public void didCloseInterstitial (String location) {
	        Log.i(TAG, "INSTERSTITIAL '" + location + "' CLOSED");
	    }

	    @Override
	    public void didClickInterstitial (String location) {
	        Log.i(TAG, "DID CLICK INTERSTITIAL '" + location + "'");
	    }
	};

	
	static
	{
    	// Loading happens when the class is loaded, so the native methods resolve before any
    	// instance exists. A missing library makes class loading fail.
    	System.loadLibrary("game");
	}
	  private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.game_gl_surfaceview);
        // Set before the renderer is attached, because GLSurfaceView rejects a client-version
        // change once its render thread exists.
        mGLView.setEGLContextClientVersion(2);
        mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());
        // Holds the most recently created instance for getInstance and is never cleared here.
        activity = this;
        this.context = this.getApplicationContext();
        

        Platform._game_context			= context;
		Platform.onCreate(this, "BubHole");
	    Platform.SocialSystem_SwarmConnect(3109, "YOUR_SWARM_APP_KEY");

		mAdView = (AdView)findViewById(R.id.adView);
		mAdView.setVisibility(View.VISIBLE);
		
		// Initialize the Chartboost library
		Chartboost.startWithAppId(this, CHARTBOOST_APPID, CHARTBOOST_APPSIGN);
		Chartboost.onCreate(this);
		Chartboost.setDelegate(chartBoostDelegate);
		// Caching "Default" at startup lets the first interstitial or more-apps page appear
		// without a load delay.
		Chartboost.cacheInterstitial("Default");
		Chartboost.cacheMoreApps("Default");
		_chartBoost = new ChartboostEx(this, "BubHole");
		_chartBoost.onCreate(this.cb);
	}

	
	public static Object getInstance() {
        Log.i(TAG, "getInstance()");
        return activity;
    }


    @Override
    public void onResume() {
    	super.onResume();
    	Platform.SocialSystem_SwarmResume();
    }
    @Override 
    public void onPause() {
    	super.onPause();
    	Platform.SocialSystem_SwarmPause();
    }
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	Chartboost.onDestroy(this);
    }
	@Override
	protected void onStart() {
	    super.onStart();
	    Chartboost.onStart(this);

	}
	
	@Override
	protected void onStop() {
	    super.onStop();
	    Chartboost.onStop(this);
	}
	@Override
	public void onBackPressed() {
	    // Chartboost returns true when it handles the press itself. Only otherwise does the
	    // activity perform its normal back action.
	    if (!Chartboost.onBackPressed())
	        super.onBackPressed();
	}

}
