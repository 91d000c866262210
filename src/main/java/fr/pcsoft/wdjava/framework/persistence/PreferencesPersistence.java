/*
 * Stores control values and free key/value entries in the project's SharedPreferences, each under
 * a flat key made of a node name, the separator and a suffix. buildNodeName derives the node name
 * from the window, column or control, then normalizes it, lowercases it and caches it on the
 * object. saveValue writes three entries per control: value, QUID and checksum. loadValue returns
 * the value only when the stored QUID and checksum still match the control. splitKey turns a
 * caller key into node and name parts for saveByKey, loadByKey and removeByKey, and each method
 * that reads or writes preferences does nothing when the project has none.
 */
package fr.pcsoft.wdjava.framework.persistence;

import android.content.SharedPreferences;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.PersistableControl;
import fr.pcsoft.wdjava.framework.conversion.StringHelper;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

public class PreferencesPersistence extends AbstractPersistence
{
	
	/**
	 * Suffixes appended after the separator: index 1 names the value entry, 2 the QUID entry and 0
	 * the checksum entry; index 3 is a regular expression whose matches splitKey removes from
	 * keys.
	 */
	private final static String[] keys = { decode(toChars("")),
	decode(toChars("")), decode(toChars("")), decode(toChars("")) };
	
	/**
	 * The argument is not used; every read and write goes through the preferences returned by
	 * WDProjet.
	 */
	public PreferencesPersistence(String source)
	{
	}
	
	@Override
	public String[] splitKey(String sousRubrique)
	{
		StringTokenizer st;
		StringBuffer chs = new StringBuffer(""); //$NON-NLS-1$
		String nomInfo = ""; //$NON-NLS-1$
		
		if (sousRubrique == null)
			sousRubrique = ""; //$NON-NLS-1$
		
		// replaceAll treats keys[3] as a regular expression, and every match is removed before
		// tokenizing.
		sousRubrique = sousRubrique.replaceAll( keys[3], "" ); //$NON-NLS-1$
		
		st = new StringTokenizer(sousRubrique,""); //$NON-NLS-1$
		while (st.hasMoreElements())
		{
			String tk = st.nextToken();
			// countTokens() is zero only after the last token has been read, so that token is the
			// name; a single-token key gives an empty node part.
			if (st.countTokens() == 0)
				nomInfo = tk;
			else
			{
				if (!chs.equals(""))//$NON-NLS-1$
					chs.append(""); //$NON-NLS-1$
				
				chs.append(tk);
			}
		}
		
		return new String[] {
			StringHelper.normalizeKey(chs.toString())
			.toLowerCase(),
			StringHelper.normalizeKey(nomInfo.toString())
			.toLowerCase() };
	}
	
	@Override
	public String buildNodeName(WDObjetAPCodeExtended objet)
	{
		StringBuffer chs = new StringBuffer(""); //$NON-NLS-1$
		
		if (objet.isFenetre())
			chs.append(objet._getNom());
		else
			if (objet.isColonne())
				chs.append(getDefaultNodeName(objet));
			else
				if (objet.isChamp())
				{
					chs.append(objet.getFenetreMere().getNomFenetre());
					chs.append(buildPath("", (PersistableControl) objet, "")); //$NON-NLS-1$ //$NON-NLS-2$
					chs.append("").append(objet._getNom()); //$NON-NLS-1$
				}
		
		String s = StringHelper.normalizeKey(chs.toString())
		.toLowerCase();
		
		objet.setNomNoeudPersistance(s, getPersistenceType());
		
		return s;
	}
	
	@Override
	public void saveValue( PersistableControl champ, String valeur )
	{
		String nodePath = champ.getNomNoeudPersistance();
		
		// The name is rebuilt when none is cached or it was cached by a backend of another
		// persistence type, because node names differ between backends.
		if ( nodePath.equals( "" ) || champ.getTypeSupportPersistance() != getPersistenceType() )
		{
			nodePath = buildNodeName( (WDObjetAPCodeExtended) champ );
			champ.setNomNoeudPersistance( nodePath, getPersistenceType() );
		}
		
		if (valeur == null)
			valeur = ""; //$NON-NLS-1$
		
		// Without project preferences nothing is written and no error is raised; the three entries
		// share one editor and are written by a single commit().
		SharedPreferences prefs = WDProjet.getInstance().getPreferences();
		if (prefs != null)
		{
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString( nodePath + getSeparator() + keys[1], valeur );
			editor.putLong( nodePath + getSeparator() + keys[2], champ.getQUID() );
			editor.putString( nodePath + getSeparator()
					+ keys[0],
					champ.getChecksum() );
			editor.commit();
		}
	}
	
	@Override
	public void saveByKey(String sousRubrique, String valeur)
	{
		// Only the value is written, with no QUID or checksum, so loadValue's match checks never
		// apply to entries stored this way.
		String[] cles = splitKey(sousRubrique);
		
		SharedPreferences prefs = WDProjet.getInstance().getPreferences();
		if (prefs != null)
		{
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(cles[0] + getSeparator()
					+ cles[1], valeur);
			editor.commit();
		}
	}
	
	@Override
	public WDEntier loadEntier(PersistableControl champ)
	{
		return null;
	}
	
	@Override
	public WDEntier[] getControlEntiers( WDObjetAPCodeExtended objet )
	{
		return null;
	}
	
	@Override
	public WDEntier[] getFieldEntiers()
	{
		return null;
	}
	
	@Override
	public String getSeparator()
	{
		// Every key in this class is node name, separator and suffix or name, so changing this
		// makes previously stored entries unreachable.
		return ""; //$NON-NLS-1$
	}
	
	@Override
	public int getPersistenceType()
	{
		// saveValue compares this with the type cached on a control; XmlPersistence reports 1, so
		// switching backends forces the node name to be rebuilt.
		return 0;
	}
	
	// Deobfuscates a string literal by XOR with a rotating five-value key.
	private static String decode( char[] chars )
	{
		// The array is overwritten in place, and the result is interned, so equal results share
		// one instance.
		int l = chars.length;
		for ( int i = 0; l > i; i++ )
		{
			int x;
			switch ( i % 5 )
			{
				case 0 :
				x = 50;
				break;
				case 1 :
				x = 41;
				break;
				case 2 :
				x = 55;
				break;
				case 3 :
				x = 95;
				break;
				default :
				x = 25;
				break;
			}
			chars[ i ] = (char) ( x ^ chars[ i ] );
		}
		return new String( chars ).intern();
	}
	
	private static char[] toChars( String s )
	{
		// Only a one-character array gets an extra XOR with 25 before decode; longer arrays come
		// back as toCharArray produced them.
		char[] chars = s.toCharArray();
		if ( chars.length == 1 )
		{
			chars[ 0 ] ^= 25;
		}
		return chars;
	}
	
	@Override
	public boolean removeByKey( String nomDS )
	{
		// Returns true only when at least one entry was removed, and commits only in that case.
		String[] cles = splitKey( nomDS );
		boolean result = false;
		
		SharedPreferences prefs = WDProjet.getInstance().getPreferences();
		if ( prefs != null )
		{
			SharedPreferences.Editor ed = prefs.edit();
			String key = cles[ 0 ] + getSeparator() + cles[ 1 ];
			if ( prefs.contains( key ) )
			{
				ed.remove( key );
				result = true;
			}
			else
			{
				// No exact entry: remove every value stored directly under the node
				Map<String, ?> all = prefs.getAll();
				for ( Iterator<String> i = all.keySet().iterator(); i.hasNext(); )
				{
					String k = i.next();
					// A key matches when it starts with the node part and its last separator sits
					// exactly at the node part's length, so nothing after that point contains a
					// further separator.
					if ( k.startsWith( cles[ 0 ] ) && k.lastIndexOf( getSeparator() ) == cles[ 0 ].length() )
					{
						ed.remove( k );
						result = true;
					}
				}
			}
			
			if ( result )
				ed.commit();
		}
		
		return result;
	}
	
	@Override
	public boolean clearAll()
	{
		// Editor.clear() removes every entry in these preferences, including entries not written
		// by this class; the result is true whenever a preferences object exists.
		boolean result = false;
		SharedPreferences prefs = WDProjet.getInstance().getPreferences();
		if ( prefs != null )
		{
			SharedPreferences.Editor ed = prefs.edit();
			ed.clear();
			ed.commit();
			result = true;
		}
		
		return result;
	}
	
	@Override
	public void saveRecord( String cleValeur, String idEntity, String checksumEnt, String idClef, String checksumCle )
	{
	}
	
	@Override
	public void saveRecordFlags( String cleValeur, String checksum, String declArrivee, String declDep,
			String flagsClemp, String etatXX, String etatXD, String etatDX, boolean supprimer )
	{
	}
	
	@Override
	public void saveFlags( String cleValeur, String checksum, boolean migrer, boolean creerChamps,
			boolean implicitesDepuisCle, boolean stocker )
	{
	}
	
	@SuppressWarnings("hiding")
	@Override
	public WDEntier[] getWindowEntiers( WDFenetre fenetre )
	{
		return null;
	}
	
	@Override
	public String loadByKey(String nomDS)
	{
		// Returns null both when the entry is missing and when there are no preferences.
		String[] cles = splitKey(nomDS);
		SharedPreferences prefs = WDProjet.getInstance().getPreferences();
		if (prefs != null)
		{
			return prefs.getString(cles[0] + getSeparator()
					+ cles[1], null);
		}
		
		return null;
	}
	
	@Override
	public String loadValue(PersistableControl champ)
	{
		String retour = null;
		
		// The node name is always rebuilt here instead of reading the one cached on the control.
		String nodePath = buildNodeName( (WDObjetAPCodeExtended) champ );
		
		SharedPreferences prefs = WDProjet.getInstance().getPreferences();
		if (prefs != null)
		{
			// A missing checksum reads as empty and a missing QUID as 0; the value is returned
			// only when both equal the control's current checksum and QUID.
			String revision = prefs.getString(nodePath + getSeparator() + keys[0], "");
			long quid = prefs.getLong(
					nodePath + getSeparator()
					+ keys[2], 0);
			
			// The stored value is only valid for the same control and checksum
			if ( quid == champ.getQUID() && revision.equals(champ.getChecksum() ) )
				retour = prefs.getString(
						nodePath + getSeparator()
						+ keys[1], null);
		}
		
		return retour;
	}
	
}
