// A stand-in for the ad service that loads no ad; it's not rebuilt.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** The place of a banner: a plain, empty view. No ad is ever loaded, so the listener is never told anything. */
public class AdView extends View implements Ad
{
	public AdView(Activity activity, AdSize adSize, String adUnitId)
	{
		super(activity);
	}

	public void setAdListener(AdListener listener)
	{
	}

	public void loadAd(AdRequest request)
	{
	}

	public void stopLoading()
	{
	}

	public void destroy()
	{
	}
}
