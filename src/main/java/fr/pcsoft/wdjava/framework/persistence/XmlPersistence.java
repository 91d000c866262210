/*
 * Keeps persisted control values and keyed entries in a DOM document that is loaded from a file or
 * from a string held in a WDObjet. reset() writes the document back. Keys are separator-joined
 * element paths: findElement walks them one tag at a time through findChild and can create missing
 * elements, while setText and getText read or write the text of a named child element.
 * buildNodeName and splitKey turn controls and caller keys into such paths under the root node,
 * and saveValue and loadValue store a control's value with its QUID and checksum and return it
 * only when both still match. Window, control and field integer settings live under further named
 * child tags, and changes reach the file or buffer only through reset(), except clearAll, which
 * deletes the file or empties the buffer.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.PersistableControl;
import fr.pcsoft.wdjava.framework.conversion.Conversion;
import fr.pcsoft.wdjava.framework.conversion.FileUtil;
import fr.pcsoft.wdjava.framework.debug.DebugLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlPersistence extends AbstractPersistence
{
	
	/**
	 * Storage modes passed to the constructor: TYPE_FILE reads and writes the file at filePath,
	 * and TYPE_MEMORY parses and refills the WDObjet held in buffer.
	 */
	static final int TYPE_FILE = 0;
	static final int TYPE_MEMORY = 1;
	
	private String filePath = ""; //$NON-NLS-1$
	private int mode = TYPE_FILE;
	private WDObjet buffer = null;
	/**
	 * Shared by every method; it stays null when the file cannot be parsed, and then findElement
	 * returns null for every path and reset writes nothing.
	 */
	private Document document;
	private final static String UNUSED_NAME = decode( toChars( "" ) ); //$NON-NLS-1$
	private final static String ROOT_NODE = decode( toChars( "" ) ); //$NON-NLS-1$
	/**
	 * Indexed by position: 19, 3 and 20 hold a control's value, checksum and QUID; 13 holds the
	 * integer read by loadEntier; 7 names the node used by saveFlags and getFieldEntiers; 8 is the
	 * log tag for parse failures; 9 to 12 feed the Transformer output properties in reset; 21 is a
	 * pattern that splitKey strips.
	 */
	private final static String[] tagNames = new String[] {
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
			decode( toChars( "" ) ), //$NON-NLS-1$
	};
	
	/**
	 * In file mode a missing file gives a new document; otherwise the file is parsed, and a parse
	 * failure is only logged. The existence check and the parse use the raw path, while filePath,
	 * used later by reset and clearAll, keeps the normalized one.
	 */
	public XmlPersistence(Object repertoire, int type)
	{
		super();
		mode = type;
		if (mode == TYPE_FILE)
		{
			String chemin = repertoire.toString();
			filePath = FileUtil.normalizePath(chemin);
			
			File f = new File(chemin);
			try
			{
				if (!f.exists())
				{
					document = createDocument();
					return;
				}
			}
			catch (Exception e)
			{
				throw e;
			}
			try
			{
				DocumentBuilderFactory dbf = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder builder = dbf.newDocumentBuilder();
				
				document = builder.parse(f);
			}
			catch (Exception e)
			{
				DebugLog.logException(tagNames[8], e);
			}
		}
		else
		{
			WDObjet chaine;
			
			try
			{
				// In memory mode an argument that is not a WDObjet, including null, is replaced by
				// an empty WDChaine, so buffer is never null after construction.
				chaine = (repertoire != null && repertoire instanceof WDObjet ? (WDObjet) repertoire
						: new WDChaine("")); //$NON-NLS-1$
			}
			catch (Exception e1)
			{
				throw e1;
			}
			buffer = chaine;
			// An empty buffer starts an empty document, and a non-empty buffer is encoded to bytes
			// with Conversion.encodeWithCharset before parsing.
			if (buffer.getString().equals("")) //$NON-NLS-1$
			{
				try
				{
					DocumentBuilderFactory factory = DocumentBuilderFactory
							.newInstance();
					document = factory.newDocumentBuilder().newDocument();
				}
				catch (Exception e)
				{
				}
			}
			else
			{
				ByteArrayInputStream bais = new ByteArrayInputStream(
						Conversion.encodeWithCharset(buffer.getString()));
				DocumentBuilderFactory factory = DocumentBuilderFactory
						.newInstance();
				try
				{
					document = factory.newDocumentBuilder().parse(bais);
				}
				catch (Exception e)
				{
					// Unreadable content: start over with an empty document
					try
					{
						document = factory.newDocumentBuilder().newDocument();
					}
					catch (ParserConfigurationException e2)
					{
					}
					
				}
			}
			
		}
	}
	
	private Element findElement( String selector, boolean creer )
	{
		// An empty selector or a null document gives null. With creer false the walk stops at the
		// first missing step and returns null; with true every missing step is created.
		Element node = null;
		
		if ( document != null )
		{
			StringTokenizer st = new StringTokenizer( selector, "" ); //$NON-NLS-1$
			Element parent = null;
			while ( st.hasMoreElements() )
			{
				String tlocal = st.nextToken();
				// The first token has a null parent, so findChild searches the whole document;
				// later tokens are looked up only among the direct children of the previous
				// element.
				node = findChild( parent, tlocal, creer );
				if ( node == null )
					return null;
				parent = node;
			}
		}
		return node;
	}
	
	private void setText( Element element, String tag, String text )
	{
		if ( element != null )
		{
			// The child tag is created when missing. Its first child is overwritten when it is a
			// text node; otherwise a new text node is appended. A null element is ignored.
			Element node = findChild( element, tag, true );
			Node textNode = node.getFirstChild();
			
			if ( textNode != null && textNode.getNodeType() == Node.TEXT_NODE )
				textNode.setNodeValue( text );
			else
				node.appendChild( document.createTextNode( text ) );
		}
	}
	
	private String getText( Element element, String tag )
	{
		if ( element != null )
		{
			Element node = findChild( element, tag, false );
			if ( node != null )
			{
				// Returns the first text child whose value is not exactly a single newline, which
				// skips formatting-only text; it returns null when the element, the tag or any
				// such text is missing.
				NodeList nodes = node.getChildNodes();
				for ( int i = 0; i < nodes.getLength(); i++ )
				{
					Node textNode = nodes.item( i );
					if ( textNode.getNodeType() == Node.TEXT_NODE )
					{
						String s = textNode.getNodeValue();
						if ( !s.equals( "\n" ) )
							return s;
					}
				}
			}
		}
		
		return null;
	}
	
	private boolean removeChild( Element element, String tag )
	{
		if ( element != null )
		{
			// Only the first direct child with that tag is removed, and the result tells whether
			// one was found.
			Element node = findChild( element, tag, false );
			if ( node != null )
			{
				element.removeChild( node );
				return true;
			}
		}
		return false;
	}
	
	private Element findChild( Element parent, String tag, boolean creer )
	{
		if ( parent == null )
		{
			// getElementsByTagName searches every element of the document and returns matches in
			// document order, so the first match wins even when it is nested deep in the tree.
			NodeList nodes = document.getElementsByTagName( tag );
			
			if ( nodes == null || nodes.getLength() < 1 )
			{
				if ( creer )
				{
					Element element = document.createElement( tag );
					// A DOM document accepts a single top-level element, so creating at this level
					// works only while the document has none.
					document.appendChild( element );
					return element;
				}
			}
			else
				return (Element) nodes.item( 0 );
		}
		else
		{
			// Only direct element children are compared by node name; text and other node types
			// are skipped.
			for ( Node child = parent.getFirstChild(); child != null; child = child.getNextSibling() )
			{
				if ( child instanceof Element && child.getNodeName().equals( tag ) )
					return (Element) child;
			}
			if ( creer )
			{
				Element element = document.createElement( tag );
				parent.appendChild( element );
				return element;
			}
		}
		
		return null;
		
	}
	
	@Override
	public String buildNodeName( WDObjetAPCodeExtended objet )
	{
		StringBuffer strBuf = new StringBuffer( "" ); //$NON-NLS-1$
		
		// A window maps to ROOT_NODE plus its name. A column maps recursively to its parent's path
		// plus its name. Any other control maps to ROOT_NODE, its window name, the buildPath
		// result and its name.
		if ( objet.isFenetre() )
		{
			strBuf.append( ROOT_NODE );
			strBuf.append(""); //$NON-NLS-1$
			strBuf.append( objet._getNom() );
		}
		else if ( objet.isColonne() )
		{
			strBuf.append( buildNodeName( (WDObjetAPCodeExtended) objet.getPere() ) );
			strBuf.append(""); //$NON-NLS-1$
			strBuf.append( objet._getNom() );
		}
		else if ( objet.isChamp() )
		{
			strBuf.append( ROOT_NODE );
			strBuf.append(""); //$NON-NLS-1$
			strBuf.append( objet.getFenetreMere().getNomFenetre() );
			strBuf.append( buildPath( "", (PersistableControl) objet, "" ) ); //$NON-NLS-1$ //$NON-NLS-2$
			strBuf.append("").append( objet._getNom() ); //$NON-NLS-1$
		}
		
		String tmp = strBuf.toString();
		// Spaces become underscores, as in splitKey, so a path from a control and a path from a
		// caller key reach the same elements; the result is cached on the object with TYPE_MEMORY.
		tmp = tmp.replace( ' ', '_' );
		objet.setNomNoeudPersistance( tmp, getPersistenceType() );
		
		return tmp;
	}
	
	@Override
	public String loadByKey( String nomDS )
	{
		String[] cles = splitKey( nomDS );
		// The lookup never creates elements and returns null when the node path or the named child
		// is missing.
		Element node = findElement( cles[ 0 ].toString(), false);
		String retour = null;
		if(node!=null)
			retour = getText(node, cles[1]);
		
		return retour;
	}
	
	@Override
	public String loadValue( PersistableControl champ )
	{
		String retour = null;
		
		// The node name is always rebuilt here instead of reading the one cached on the control.
		String nodePath = buildNodeName( (WDObjetAPCodeExtended) champ );
		
		Element noeud = findElement( nodePath, false);
		
		if ( noeud != null)
		{
			String quid = getText(noeud,tagNames[20]);
			String revision = getText(noeud, tagNames[3]);
			// The QUID is stored as its decimal text, so it is compared as text: a QUID of 42
			// matches a stored "42". The value is returned only when the QUID and the checksum
			// both match.
			if ( ( ""+champ.getQUID() ).equals( quid ) && champ.getChecksum().equals( revision ) )
				retour = getText(noeud,tagNames[19]);
		}
		
		return retour;
	}
	
	@Override
	public void reset()
	{
		// Serializes the whole document, either to filePath in file mode or into a StringWriter
		// whose text replaces the buffer value in memory mode. Output properties are set from the
		// name and value pairs 12/10 and 11/9. Any exception is logged and not rethrown, so
		// callers get no sign that a write failed.
		Document doc = document;
		try
		{
			if ( doc != null )
			{
				DOMSource source = new DOMSource( document );
				File fichier = new File( filePath );
				StringWriter writer = new StringWriter();
				
				StreamResult resultat = (mode == TYPE_FILE) ? new StreamResult( fichier ) : new StreamResult( writer );
				
				Transformer xformer;
				try
				{
					xformer = TransformerFactory.newInstance().newTransformer();
					
					xformer.setOutputProperty( tagNames[ 12 ], tagNames[ 10 ] );
					xformer.setOutputProperty( tagNames[ 11 ], tagNames[ 9 ] );
					
					xformer.transform( source, resultat );
					if ( mode == TYPE_MEMORY )
						buffer.setValeur( writer.toString() );
				}
				catch ( Exception e )
				{
					throw e;
				}
				
				writer.close();
			}
		}
		catch ( Exception e )
		{
			DebugLog.logException( "", e ); //$NON-NLS-1$
		}
	}
	
	private Document createDocument()
	{
		// Returns null when no DocumentBuilder can be configured; clearAll stores whatever this
		// returns as the new document.
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			Document doc = factory.newDocumentBuilder().newDocument();
			
			doc.createElement( ROOT_NODE );
			
			return doc;
		}
		catch ( ParserConfigurationException e )
		{
		}
		
		return null;
	}
	
	@SuppressWarnings("hiding")
	@Override
	public void saveValue( PersistableControl champ, String valeur )
	{
		String nodePath = champ.getNomNoeudPersistance();
		
		// The node name is rebuilt when none is cached or it was cached for another persistence
		// type. Otherwise the cached name is reused, unlike loadValue, which always rebuilds it.
		if ( nodePath.equals( "" ) || champ.getTypeSupportPersistance() != getPersistenceType() )
		{
			nodePath = buildNodeName( (WDObjetAPCodeExtended) champ );
			champ.setNomNoeudPersistance( nodePath, getPersistenceType() );
		}
		
		// The element path is created as needed, so a write fails only when document is null.
		Element node = findElement(nodePath, true);
		
		if(node!=null)
		{
			setText(node, tagNames[19], valeur);
			setText(node, tagNames[3], champ.getChecksum());
			setText(node, tagNames[20], champ.getQUID()+"");
		}
	}
	
	@Override
	public void saveByKey( String nomDS, String valeur )
	{
		String[] cles = splitKey( nomDS );
		// Creates the node path when missing and sets the text of the child named by the last key
		// token; no QUID or checksum is stored.
		Element node = findElement( cles[ 0 ].toString(), true);
		if(node!=null)
			setText(node, cles[1], valeur);
		
	}
	
	@Override
	public void saveRecord( String cleValeur, String date, String heure, String centre, String revision )
	{
		// The node at cleValeur is created when missing, and the four texts go to tags 1, 0, 2 and
		// 3, the tags getWindowEntiers reads back.
		Element noeud = findElement(cleValeur, true);
		if(noeud!=null)
		{
			setText(noeud,tagNames[1],date);
			setText(noeud,tagNames[0],heure);
			setText(noeud,tagNames[2],centre);
			setText(noeud,tagNames[3],revision);
		}
	}
	
	@Override
	public void saveRecordFlags( String cleValeur, String revision, String declencheurSortie, String declencheurEntree,
			String flags, String entierXX, String entierXD, String entierDX, boolean clemp )
	{
		Element enrConfig = findElement(cleValeur, true);
		if ( enrConfig != null )
		{
			// When clemp is false, the revision is written both to tag 13, read by loadEntier, and
			// to tag 3, the checksum loadEntier checks. When it is true, the integer strings go to
			// tags 17, 14, 16, 15 and 18, the order getControlEntiers reads them back.
			if ( !clemp )
			{
				setText(enrConfig,tagNames[13],revision);
				setText(enrConfig,tagNames[3],revision);
			}
			else
			{
				setText(enrConfig,tagNames[17],declencheurSortie);
				setText(enrConfig,tagNames[14],declencheurEntree);
				setText(enrConfig,tagNames[16],flags);
				setText(enrConfig,tagNames[15],entierXX);
				setText(enrConfig,tagNames[18],entierXD);
			}
		}
	}
	
	@Override
	public void saveFlags( String cleValeur, String checksum, boolean creerChamps, boolean implicitesDepuisCle,
			boolean icones, boolean fenetres )
	{
		// Always targets the fixed node named by tagNames[7] and ignores any key path. The first
		// three tags are written only when fenetres is true, the other three on every call, and
		// each boolean is written as one of two literal strings.
		Element regle = findElement(tagNames[7], true);
		if ( regle != null )
		{
			if(fenetres)
			{
				setText(regle,tagNames[1],cleValeur);
				setText(regle,tagNames[0],checksum);
				setText(regle,tagNames[2], creerChamps ? "" : ""); //$NON-NLS-1$
			}
			
			setText(regle,tagNames[4], implicitesDepuisCle ? "" : ""); //$NON-NLS-1$
			setText(regle,tagNames[6], icones ? "" : ""); //$NON-NLS-1$
			setText(regle,tagNames[5], fenetres ? "" : ""); //$NON-NLS-1$
			
		}
	}
	
	@SuppressWarnings("hiding")
	@Override
	public WDEntier[] getControlEntiers( WDObjetAPCodeExtended objet )
	{
		String nodePath = buildNodeName( objet );
		// Five slots filled from tags 17, 14, 16, 15 and 18 in that order; a slot stays null when
		// its tag is missing, and all stay null when the node is missing. No checksum is compared
		// here.
		WDEntier[] tabEntiers = new WDEntier[ 5 ];
		Element enrConfig = findElement(nodePath, false);
		if ( enrConfig != null )
		{
			String valeur = getText(enrConfig,tagNames[17]);
			if ( valeur != null )
				tabEntiers[ 0 ] = new WDEntier( valeur );
			
			valeur = getText(enrConfig,tagNames[14]);
			if ( valeur != null )
				tabEntiers[ 1 ] = new WDEntier( valeur );
			
			valeur = getText(enrConfig,tagNames[16]);
			if ( valeur != null )
				tabEntiers[ 2 ] = new WDEntier( valeur );
			
			valeur = getText(enrConfig,tagNames[15]);
			if ( valeur != null )
				tabEntiers[ 3 ] = new WDEntier( valeur );
			
			valeur = getText(enrConfig,tagNames[18]);
			if ( valeur != null )
				tabEntiers[ 4 ] = new WDEntier( valeur );
			
		}
		
		return tabEntiers;
	}
	
	@Override
	public WDEntier[] getWindowEntiers( WDFenetre fenetre )
	{
		String nomFen = buildNodeName( fenetre );
		WDEntier[] tabEntiers = new WDEntier[ 5 ];
		
		Element enrConfig = findElement(nomFen, false);
		if ( enrConfig != null )
		{
			String checksum = getText(enrConfig,tagNames[3]);
			
			// equals(null) is false, so a node with no stored checksum also yields null, while a
			// missing node gives five null slots.
			if ( !fenetre.getChecksum().equals( checksum ) )
			{
				tabEntiers = null;
			}
			else
			{
				String valeur = getText(enrConfig,tagNames[1]);
				if ( valeur != null )
				{
					// split takes a regular expression, and a value is used only when it yields at
					// least two parts; tags 1 and 0 fill slots 0-1 and 2-3, and tag 2 fills slot
					// 4.
					String[] decoupe = valeur.split( "" ); //$NON-NLS-1$
					if ( decoupe.length >= 2 )
					{
						tabEntiers[ 0 ] = new WDEntier( decoupe[ 0 ] );
						tabEntiers[ 1 ] = new WDEntier( decoupe[ 1 ] );
					}
				}
				
				valeur = getText(enrConfig, tagNames[0]);
				if ( valeur != null )
				{
					String[] decoupe = valeur.split( "" ); //$NON-NLS-1$
					if ( decoupe.length >= 2 )
					{
						tabEntiers[ 2 ] = new WDEntier( decoupe[ 0 ] );
						tabEntiers[ 3 ] = new WDEntier( decoupe[ 1 ] );
					}
				}
				
				valeur = getText( enrConfig, tagNames[ 2 ] );
				if ( valeur != null )
					tabEntiers[ 4 ] = new WDEntier( valeur );
			}
		}
		
		return tabEntiers;
	}
	
	@Override
	public int getPersistenceType()
	{
		// Returns TYPE_MEMORY in file mode too, so cached node names are tagged with 1 whichever
		// mode is in use.
		return TYPE_MEMORY;
	}
	
	@Override
	public String[] splitKey( String nomDS )
	{
		StringTokenizer st;
		StringBuffer chs = new StringBuffer( "" ); //$NON-NLS-1$
		String tkFin = "";
		
		if ( nomDS == null )
			nomDS = ""; //$NON-NLS-1$
		
		// tagNames[21] is used as a regular expression and every match is removed; spaces then
		// become underscores, matching buildNodeName.
		nomDS = nomDS.replaceAll(tagNames[21],""); //$NON-NLS-1$
		nomDS = nomDS.replace( ' ', '_' );
		
		st = new StringTokenizer( nomDS, "" ); //$NON-NLS-1$
		
		// Node path starts at the root node; the last token is the value name
		chs.append("").append(ROOT_NODE);
		// The last token becomes the value name and every earlier token is appended after
		// ROOT_NODE. A null or empty key gives the root path with an empty name.
		while ( st.hasMoreElements() )
		{
			String sub = st.nextToken();
			if ( st.countTokens() == 0 )
				tkFin = sub;
			else
				chs.append("").append( sub ); //$NON-NLS-1$
		}
		
		return new String[] { chs.toString(), tkFin };
	}
	
	@Override
	public WDEntier[] getFieldEntiers()
	{
		
		// Reads the fixed node written by saveFlags. Tags 1 and 0 each split into two slots, used
		// only with at least two parts, and tags 2, 4, 6 and 5 fill slots 4 to 7; any missing
		// piece stays null.
		WDEntier[] tabEntiers = new WDEntier[ 8 ];
		
		Element noeud = findElement( tagNames[ 7 ], false );
		if ( noeud != null )
		{
			String valeur = getText(noeud,tagNames[1]);
			if ( valeur != null )
			{
				String[] splitEntier = valeur.split( "" ); //$NON-NLS-1$
				if ( splitEntier.length >= 2 )
				{
					tabEntiers[ 0 ] = new WDEntier( splitEntier[ 0 ] );
					tabEntiers[ 1 ] = new WDEntier( splitEntier[ 1 ] );
				}
			}
			
			valeur = getText(noeud, tagNames[0]);
			if ( valeur != null )
			{
				String[] splitEntier = valeur.split( "" ); //$NON-NLS-1$
				if ( splitEntier.length >= 2 )
				{
					tabEntiers[ 2 ] = new WDEntier( splitEntier[ 0 ] );
					tabEntiers[ 3 ] = new WDEntier( splitEntier[ 1 ] );
				}
			}
			
			valeur = getText(noeud, tagNames[2]);
			if ( valeur != null )
				tabEntiers[ 4 ] = new WDEntier( valeur );
			
			valeur = getText(noeud, tagNames[4]);
			if ( valeur != null )
				tabEntiers[ 5 ] = new WDEntier( valeur );
			
			valeur = getText(noeud, tagNames[6]);
			if ( valeur != null )
				tabEntiers[ 6 ] = new WDEntier( valeur );
			
			valeur = getText(noeud, tagNames[5]);
			if ( valeur != null )
				tabEntiers[ 7 ] = new WDEntier( valeur );
		}
		
		return tabEntiers;
	}
	
	@Override
	public boolean clearAll()
	{
		// The document is replaced first in both modes. In file mode the result is true only when
		// the file existed and was deleted; in memory mode the buffer is emptied and the result is
		// true when a buffer exists.
		document = createDocument();
		if(mode==TYPE_FILE)
		{
			File fich = new File(filePath);
			if(fich.exists())
			{
				return fich.delete();
			}
			return false;
		}
		else
		{
			if(buffer!=null)
			{
				buffer.setValeur( "" ); //$NON-NLS-1$
				return true;
			}
			return false;
		}
	}
	
	@Override
	public boolean removeByKey( String nomDS )
	{
		String[] cles = splitKey(nomDS);
		Element noeud = findElement(cles[0].toString(), false);
		if(noeud!=null) 
		{
			// Removes only the first child named by the last key token, and only when the node
			// path exists; the boolean from removeChild is not passed on.
			removeChild(noeud,cles[1]);
		}
		return false;
	}
	
	@Override
	public WDEntier loadEntier(PersistableControl champ)
	{
		WDEntier entier = null;

		String nodePath = buildNodeName((WDObjetAPCodeExtended) champ);
		Element enrConfig = findElement(nodePath, false);

		if (enrConfig != null)
		{
			// Only the checksum at tag 3 is compared, not the QUID; a missing node, a mismatch or
			// a missing value at tag 13 gives null.
			String revision = getText(enrConfig, tagNames[3]);
			if (champ.getChecksum().equals(revision))
			{
				String entierValeur = getText(enrConfig,tagNames[13]);
				if (entierValeur != null)
					entier = new WDEntier(entierValeur);
			}
		}

		return entier;
	}
	
	@Override
	public String getSeparator()
	{
		return ""; //$NON-NLS-1$
	}
	
	// Deobfuscates a string literal by XOR with a rotating five-value key.
	private static String decode(char[] chars)
	{
		// The array is overwritten in place, and the result is interned, so equal results share
		// one instance.
		int i = chars.length;
		for (int j = 0;; j++)
		{
			if (i <= j)
				break;
			int k=0;
			switch (j % 5)
			{
			case 0:
				k = 22;
				break;
			case 1:
				k = 104;
				break;
			case 2:
				k = 85;
				break;
			case 3:
				k = 15;
				break;
			case 4:
				k = 91;
				break;
			}
			chars[j] = (char)(k ^ chars[j]);
		}
		return new String(chars).intern();
	}
	
	private static char[] toChars(String text)
	{
		// Only a one-character array gets an extra XOR with 0x5B before decode; longer arrays come
		// back as toCharArray produced them.
		char[] chars = text.toCharArray();
		if (chars.length == 1)
		{
			chars[0] = (char)(chars[0] ^ 0x5B);
		}
		return chars;
	}
}
