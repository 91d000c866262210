package fr.pcsoft.wdjava.framework.ihm.laf.style;

import java.util.HashMap;

import fr.pcsoft.wdjava.framework.ihm.laf.texte.TextStyler;

/** Style elements by kind: 1 background colour, 2 foreground colour (ColorValue), 4 text style (TextStyler). */
public class StyleSheet
{
	private final HashMap<Integer, Object> elements = new HashMap<Integer, Object>();

	protected void setStyleElement(int type, Object element)
	{
		elements.put(type, element);
	}

	/** The element of this kind; without one, null, or with defaut the default text style. */
	public Object getStyleElement(int type, boolean defaut)
	{
		Object element = elements.get(type);
		return element == null && defaut && type == 4 ? TextStyler.getDefaut() : element;
	}

	public void release()
	{
		elements.clear();
	}
}
