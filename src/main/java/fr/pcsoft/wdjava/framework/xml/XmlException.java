package fr.pcsoft.wdjava.framework.xml;

/** A checked error met while reading or walking an XML document. */
public class XmlException extends Exception
{
	public XmlException(String message)
	{
		super(message);
	}
}
