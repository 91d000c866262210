package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.android.AndroidVersion;

/** A function that needs a later Android version than the device's. */
public class UnsupportedApiException extends WDNotAvailableException
{
	public UnsupportedApiException(AndroidVersion versionRequise)
	{
		super(versionRequise.name() + " (" + versionRequise.getNumero() + ")");
	}
}
