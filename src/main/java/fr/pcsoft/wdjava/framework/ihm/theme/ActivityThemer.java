/*
 * Picks an Activity theme from the window's template name and decides whether a tag starting with
 * TAG_IMG_SYSTEM can be used. applyHoloTheme acts only when the project is Honeycomb-compatible.
 * Each of the two recognised template names selects a light or dark family: maximised windows get
 * the full theme and other windows the dialog variant. An unrecognised template leaves the theme
 * unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm.theme;

import android.app.Activity;

import fr.pcsoft.android.AndroidVersion;
import fr.pcsoft.wdjava.framework.ihm.Fenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

public class ActivityThemer
{
	private static final char[] toChars(String text) {
		char[] arc = text.toCharArray();
		if (1 == arc.length)
			arc[0] = (char)(arc[0] ^ 'z');	
		return arc;
	}
	// Decodes the obfuscated string constants with a rotating XOR key.
	private static final String decode(char[] chars) {
		char[] arc = chars;
		int n = arc.length;
		for (int i = 0; n > i; ++i)
			arc[i] = (char)(arc[i] ^ "\006JJ\022z".charAt(i % 5));
		return new String(arc).intern();
	}

	private static final String GABARIT_HOLO_LIGHT=decode(toChars(""));
	private static final String GABARIT_HOLO_DARK=decode(toChars(""));
	private static final String OTHER_NAME=decode(toChars(""));
	public static final String TAG_IMG_SYSTEM=decode(toChars(""));
	/**
	 * The window's template name must be non-null, since equalsIgnoreCase is called on it.
	 */
	private static final String[] RESOURCE_NAMES={decode(toChars("")),decode(toChars("")),decode(toChars(""))};public static final void applyHoloTheme(Activity activity,WDFenetre project){
		// For a maximised window without an action bar, a named style is first looked up in the
		// app's own resources. A result of 0 (not found), or a window with an action bar, falls
		// back to the platform Holo theme from ThemeIds.
		int idResource=0;if(WDProjet.getInstance().isVersionCompatible(AndroidVersion.HONEYCOMB.getNumero()))
		{
			String gabaritName=project.getNomGabarit();
			if(gabaritName.equalsIgnoreCase(GABARIT_HOLO_LIGHT))
			{
				if(project.isMaximisee())
				{
					if(!project.isAvecActionBar())
					{
						idResource=activity.getResources().getIdentifier(RESOURCE_NAMES[2],RESOURCE_NAMES[0],activity.getPackageName());
					}
					if(idResource==0)
					{
						idResource=ThemeIds.ID_THEME_HOLO_LIGHT;
					}
				}
				else
				{
					idResource=ThemeIds.ID_THEME_HOLO_LIGHT_DIALOG;
				}
			}
			else
				if(gabaritName.equalsIgnoreCase(GABARIT_HOLO_DARK))
				{
					if(project.isMaximisee())
					{
						if(!project.isAvecActionBar())
						{
							idResource=activity.getResources().getIdentifier(RESOURCE_NAMES[1],RESOURCE_NAMES[0],activity.getPackageName());
						}
						if(idResource==0)
						{
							idResource=ThemeIds.ID_THEME_HOLO_DARK;
						}
					}
					else
					{
						idResource=ThemeIds.ID_THEME_HOLO_DARK_DIALOG;
					}
				}
			// setTheme runs only for a positive id, so an unrecognised template keeps the current
			// theme; on Android it takes effect only if called before the content view is
			// inflated.
			if(idResource>0)
			{
				activity.setTheme(idResource);
			}
		}
	}
	/**
	 * Case-insensitive match against either recognised template name.
	 */
	private static final boolean isHoloGabarit(Fenetre fenetre)
	{
		String gabaritName=fenetre.getNomGabarit();
		// The isHoloTagSupported that follows returns false for any type not starting with
		// TAG_IMG_SYSTEM. Such a tag is always accepted under other templates, and under the two
		// recognised ones only when the project is Honeycomb-compatible.
		return gabaritName.equalsIgnoreCase(GABARIT_HOLO_LIGHT)||gabaritName.equalsIgnoreCase(GABARIT_HOLO_DARK);
	}public static final boolean isHoloTagSupported(String type,Fenetre formOrReport){boolean islosupported=true;if(type.startsWith(TAG_IMG_SYSTEM)){if(isHoloGabarit(formOrReport)){islosupported=WDProjet.getInstance().isVersionCompatible(AndroidVersion.HONEYCOMB.getNumero());}else{islosupported=true;}}
	else{islosupported=false;}return islosupported;}
}
