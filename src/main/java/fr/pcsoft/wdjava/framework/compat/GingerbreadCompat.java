/*
 * Adds the native library directory lookup for Gingerbread and later, read from the application
 * info of the current activity's application context.
 */
package fr.pcsoft.wdjava.framework.compat;

import android.content.pm.ApplicationInfo;

import fr.pcsoft.wdjava.framework.exception.UnsupportedApiException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

public class GingerbreadCompat extends EclairCompat 
{
	@Override
	public String getNativeLibraryDir() throws UnsupportedApiException 
	{
		final ApplicationInfo appInfo = ActivityHolder.getActivity().getApplicationContext().getApplicationInfo();
        // When no ApplicationInfo is available, an empty string is returned rather than an
        // exception.
        return ( appInfo != null ) ? appInfo.nativeLibraryDir : "";
	}
}
