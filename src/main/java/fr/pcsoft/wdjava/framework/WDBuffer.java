/*
 * Byte buffer whose text form maps each byte to the character of the same code (ISO-8859-1), so
 * characters up to 255 round-trip unchanged.
 */
package fr.pcsoft.wdjava.framework;

import java.nio.charset.StandardCharsets;

/** A buffer of bytes; as text each byte is one character. */
public class WDBuffer extends TypedValue
{
	private byte[] valeur = new byte[0];

	@Override
	public String getString()
	{
		return new String(valeur, StandardCharsets.ISO_8859_1);
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		// Returns the held array itself, not a copy.
		return valeur;
	}

	@Override
	public void setValeur(String valeur)
	{
		this.valeur = (valeur == null ? "" : valeur).getBytes(StandardCharsets.ISO_8859_1);
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		// Takes the other value's binary form; null text is stored as an empty buffer.
		this.valeur = valeur.getValeur().getDonneeBinaire();
	}
}
