/*
 * Reads and writes plain text on the Android clipboard, reached through the project context. When
 * the clipboard service is missing, writing returns false and reading gives an empty string.
 */
package fr.pcsoft.wdjava.framework.conversion;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/** The system clipboard: text only. */
public final class ClipboardUtil
{
	/** Format code of text content; 0 when the clipboard holds none. */
	public static final int FORMAT_TEXTE = 1;

	private ClipboardUtil()
	{
	}

	private static ClipboardManager getManager()
	{
		return (ClipboardManager) WDProjet.getInstance().getContexte().getSystemService(Context.CLIPBOARD_SERVICE);
	}

	public static boolean setClipboard(WDObjet valeur)
	{
		ClipboardManager cm = getManager();
		if (cm == null)
		{
			return false;
		}
		cm.setPrimaryClip(ClipData.newPlainText("", valeur.getString()));
		return true;
	}

	public static String getClipboardText()
	{
		ClipboardManager cm = getManager();
		ClipData clip = cm != null ? cm.getPrimaryClip() : null;
		// Only the first item is read; an item without text gives null, and so an empty result.
		CharSequence t = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
		return t != null ? t.toString() : "";
	}

	public static int getClipboardFormat()
	{
		// Empty text counts as no content, so a clipboard holding "" reports 0.
		return getClipboardText().isEmpty() ? 0 : FORMAT_TEXTE;
	}
}
