// A stand-in for the ad service that loads no ad; it's not rebuilt.
package com.google.ads;

import android.content.Context;

/** A request for an ad; no device is declared a test device. */
public class AdRequest
{
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public enum ErrorCode
	{
		INVALID_REQUEST, NETWORK_ERROR, INTERNAL_ERROR
	}

	public boolean isTestDevice(Context context)
	{
		return false;
	}
}
