package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.allocation.WDAllocator;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * La base pour effectuer des conversions de type de base. <br>
 * Permet notamment de convertir une chaîne ansi/wdtexte vers une chaîne
 * unicode, et inversément de convertir une chaine unicode vers une chaine
 * ansi/wdtexte.<br>
 */
public class Conversion
{

	public static final double parseRadix(String p_chaine, int p_base)
	{
		// Recherche d'abord si la base est correcte
		if (p_base < 2)
		{
			p_base = 2;
		}
		else
		{
			if (p_base > 36)
			{
				p_base = 36;
			}
			else
			{
				// En base 10, on utilise directement la conversion du nombre
				// depuis la chaîne.
				if (p_base == 10)
				{
					return parseFloatText(p_chaine);
				}
			}
		}

		p_chaine = p_chaine.toLowerCase();

		String strDigits = lookupStrings[72];
		int deb = 0;
		char c;
		int nb;
		StringBuffer buffer = new StringBuffer("");
		StringCharacterIterator iterateur = new StringCharacterIterator(p_chaine);

		c = iterateur.first();
		for (deb = iterateur.getBeginIndex(); deb < iterateur.getEndIndex(); deb++)
		{
			nb = strDigits.indexOf(c);
			if (nb != -1 && nb < p_base)
			{
				buffer.append(c);
				c = iterateur.next();
			}
			else
			{
				break;
			}
		}

		double retour = 0.0;

		try
		{
			if (!buffer.toString().equals(""))
			{
				retour = new java.math.BigInteger(buffer.toString(), p_base).doubleValue();
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		return retour;
	}

	/**
	 * Retourne le code d'un caractère : les lettres sont ramenées en
	 * majuscule, les chiffres et les majuscules gardent leur valeur, les autres
	 * caractères valent 0.
	 * 
	 * @param p_caractere
	 *            le charactère à analyser
	 * @return la valeur Integer du charactère donné
	 */
	public static final int charToCode(final char p_caractere)
	{
		int retour;
		int caractere = p_caractere;

		// Si == a-z on retourne la valeur qu'aurait le même MAJ (A-Z)
		if (caractere >= 97 && caractere <= 122)
		{
			retour = caractere + 65 - 97;
		}
		// Si == A-Z,0-9, on retourne la valeur de ce charactère
		else if (caractere >= 65 && caractere <= 90 || caractere >= 48 && caractere <= 57)
		{
			retour = caractere;
		}
		else
		{
			// Les autres caractères n'ont pas de code
			switch (caractere)
			{
				case 33 :
					retour = 0;
					break;
				case 34 :
					retour = 0;
					break;
				case 35 :
					retour = 0;
					break;
				case 36 :
					retour = 0;
					break;
				case 38 :
					retour = 0;
					break;
				case 39 :
					retour = 0;
					break;
				case 40 :
					retour = 0;
					break;
				case 41 :
					retour = 0;
					break;
				case 42 :
					retour = 0;
					break;
				case 43 :
					retour = 0;
					break;
				case 44 :
					retour = 0;
					break;
				case 45 :
					retour = 0;
					break;
				case 46 :
					retour = 0;
					break;
				case 47 :
					retour = 0;
					break;
				case 58 :
					retour = 0;
					break;
				case 59 :
					retour = 0;
					break;
				case 60 :
					retour = 0;
					break;
				case 61 :
					retour = 0;
					break;
				case 62 :
					retour = 0;
					break;
				case 64 :
					retour = 0;
					break;
				case 91 :
					retour = 0;
					break;
				case 92 :
					retour = 0;
					break;
				case 93 :
					retour = 0;
					break;
				case 94 :
					retour = 0;
					break;
				case 95 :
					retour = 0;
					break;
				case 96 :
					retour = 0;
					break;
				case 123 :
					retour = 0;
					break;
				case 125 :
					retour = 0;
					break;
				default :
					retour = 0;
			}
		}

		return retour;
	}

	public static final int decrementPositive(int p_entier)
	{
		if (p_entier >= 1)
		{
			p_entier--;
		}

		return p_entier;
	}

	public static final int toJulianDay(final int p_iAnnee, final int p_iMois, final int p_iJour)
	{
		GregorianCalendar calendrier = getCalendar();
		int nDays_for_400 = (p_iAnnee - 1) / 4 - (p_iAnnee - 1) / 100 + (p_iAnnee - 1) / 400;
		nDays_for_400 -= 436;
		int nDays_for_1 = p_iAnnee - 1800 - nDays_for_400;

		calendrier.clear();
		calendrier.set(p_iAnnee, p_iMois - 1, p_iJour);

		int nDays_for_day = calendrier.get(Calendar.DAY_OF_YEAR);

		// Correction pour les dates anciennes (calendrier julien)
		int corr = 0;
		if (p_iAnnee <= 1582 && p_iMois <= 11 && p_iJour <= 4)
		{
			int par1 = (p_iAnnee - 1500) / 100;
			int par2 = par1 / 4;
			corr = 10 - (par1 - par2);
		}

		int julianDay = corr + (nDays_for_400 * 366 + nDays_for_1 * 365 + nDays_for_day);
		return julianDay;
	}

	public static int getDayOfYear(WDDate p_date, boolean p_remiseZeroAnnee)
	{
		int iJour;
		if (p_remiseZeroAnnee)
		{
			iJour = p_date.nbJourAnneeCourante();
		}
		else
		{
			iJour = p_date.getInt();
		}

		return iJour;
	}

	public static int typeFromName(String p_type)
	{
		int nType;

		if (p_type.equals(lookupStrings[89]))
		{
			nType = 1;
		}
		else
		{
			if (p_type.equals(lookupStrings[88]))
			{
				nType = WDChaine.getTypeChaineAnsiOuUnicode();
			}
			else
			{
				if (p_type.equals(lookupStrings[85]))
				{
					nType = 24;
				}
				else
				{
					if (p_type.equals(lookupStrings[82]))
					{
						nType = 26;
					}
					else
					{
						if (p_type.equals(lookupStrings[80]))
						{
							nType = 27;
						}
						else
						{
							if (p_type.equals(lookupStrings[86]))
							{
								nType = 8;
							}
							else
							{
								if (p_type.equals(lookupStrings[81]))
								{
									nType = 9;
								}
								else
								{
									if (p_type.equals(lookupStrings[87]))
									{
										nType = 25;
									}
									else
									{
										if (p_type.equals(lookupStrings[83]))
										{
											nType = 10;
										}
										else
										{
											if (p_type.equals(lookupStrings[84]))
											{
												nType = 12;
											}
											else
											{
												nType = WDChaine.getTypeChaineAnsiOuUnicode();
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return nType;
	}

	public static final WDDate parseDateParts(String p_date, WDDate p_aChanger)
	{
		String[] strComposantes = p_date.split("");

		try
		{
			if (strComposantes.length > 0)
			{
				p_aChanger.setAnneeSansVerif(parseIntText(strComposantes[0]));
			}
		}
		catch (NumberFormatException e1)
		{
			throw e1;
		}

		try
		{
			if (strComposantes.length > 1)
			{
				p_aChanger.setMoisSansVerif(parseIntText(strComposantes[1]));
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		try
		{
			if (strComposantes.length > 2)
			{
				p_aChanger.setJourSansVerif(parseIntText(strComposantes[2]));
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		return p_aChanger;
	}

	/**
	 * Conversion en date-heure d'un paramètre
	 * 
	 * @param p_param
	 *            WDObjet paramètre
	 * @param p_bCasserSiErreur
	 *            Doit on lancer une exception ?
	 * @param p_bSansVerif
	 *            Option transmise à la vérification de la date-heure
	 * @return WDDateHeure saisie
	 */
	public static final WDDateHeure toDateTime(final WDObjet p_param, final boolean p_bCasserSiErreur, final boolean p_bSansVerif)
	{
		WDDateHeure heure = p_param.getValeur().isDateHeure() ? (WDDateHeure) p_param.getValeur() : (WDDateHeure) WDAllocator.create(26, p_param);

		if (p_bCasserSiErreur)
		{
			try
			{
				heure.verifDateHeure(p_bSansVerif);
			}
			catch (NumberFormatException e)
			{
				// la date du paramètre saisie n'est pas une date valide
				throw e;
			}
		}
		return heure;

	}

	public static final WDDateHeure parseDateTimeParts(String p_dateHeure, WDDateHeure p_aChanger)
	{

		// Séparation de la partie date et de la partie heure
		String[] strComposantes = p_dateHeure.split("");

		String strTmp1 = "";
		String strTmp2 = "";

		if (strComposantes.length > 0)
		{
			strTmp1 = strComposantes[0];
		}

		if (strComposantes.length > 1)
		{
			strTmp2 = strComposantes[1];
		}

		if (!strTmp1.equals(""))
		{
			String[] strDate = strTmp1.split("");

			try
			{
				if (strDate.length > 0)
				{
					p_aChanger.setAnneeSansVerif(parseIntText(strDate[0]));
				}
			}
			catch (NumberFormatException e)
			{
				throw e;
			}

			try
			{
				if (strDate.length > 1)
				{
					p_aChanger.setMoisSansVerif(parseIntText(strDate[1]));
				}
			}
			catch (NumberFormatException e)
			{
				throw e;
			}

			try
			{
				if (strDate.length > 2)
				{
					p_aChanger.setJourSansVerif(parseIntText(strDate[2]));
				}
			}
			catch (NumberFormatException e)
			{
				throw e;
			}
		}

		if (!strTmp2.equals(""))
		{
			String[] strHeure = strTmp2.split("");

			try
			{
				if (strHeure.length > 0)
				{
					p_aChanger.setHeureSansVerif(parseIntText(strHeure[0]));
				}
			}
			catch (NumberFormatException e)
			{
				throw e;
			}

			try
			{
				if (strHeure.length > 1)
				{
					p_aChanger.setMinuteSansVerif(parseIntText(strHeure[1]));
				}
			}
			catch (NumberFormatException e)
			{
				throw e;
			}

			if (strHeure.length > 2)
			{
				String[] strSecondesMillisecondes = strHeure[2].split(lookupStrings[0]);
				int nSeconde;

				try
				{
					nSeconde = strSecondesMillisecondes.length > 0 ? parseIntText(strSecondesMillisecondes[0]) : 0;
				}
				catch (NumberFormatException e)
				{
					throw e;
				}

				int nMilliseconde;

				try
				{
					p_aChanger.setSecondeSansVerif(nSeconde);
					nMilliseconde = strSecondesMillisecondes.length > 1 ? parseIntText(strSecondesMillisecondes[1]) : 0;
				}
				catch (NumberFormatException e)
				{
					throw e;
				}
				p_aChanger.setMillisecondeSansVerif(nMilliseconde);
			}
		}

		return p_aChanger;
	}

	public static WDDuree toDuree(final WDObjet p_param)
	{
		try
		{
			if (p_param.getValeur().isDuree())
			{
				return (WDDuree) p_param.getValeur();
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
		return (WDDuree) WDAllocator.create(27, p_param);
	}

	public static WDHeure toHeure(final WDObjet p_param, final boolean p_bCasserSiErreur)
	{
		WDHeure heure = p_param.getValeur().isHeure() ? (WDHeure) p_param.getValeur() : (WDHeure) WDAllocator.create(25, p_param);

		if (p_bCasserSiErreur)
		{
			try
			{
				heure.verifHeure();
			}
			catch (NumberFormatException e)
			{
				// l'heure du paramètre saisie n'est pas une heure valide
				throw e;
			}
		}
		return heure;
	}

	public static final WDHeure parseTimeParts(String p_heure, WDHeure p_aChanger)
	{
		String[] strComposantes = p_heure.split("");

		try
		{
			if (strComposantes.length > 0)
			{
				p_aChanger.setHeureSansVerif(parseIntText(strComposantes[0]));
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		try
		{
			if (strComposantes.length > 1)
			{
				p_aChanger.setMinuteSansVerif(parseIntText(strComposantes[1]));
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		if (strComposantes.length > 2)
		{
			String[] strComposantesSecondesMillisecondes = strComposantes[2].split(lookupStrings[0]);
			int nSeconde;
			int nMilliseconde;

			try
			{
				nSeconde = strComposantesSecondesMillisecondes.length > 0 ? parseIntText(strComposantesSecondesMillisecondes[0]) : 0;
			}
			catch (NumberFormatException e)
			{
				throw e;
			}

			try
			{
				p_aChanger.setSecondeSansVerif(nSeconde);
				nSeconde = 0;
				nMilliseconde = strComposantesSecondesMillisecondes.length > 1 ? parseIntText(strComposantesSecondesMillisecondes[1]) : nSeconde;
			}
			catch (NumberFormatException e)
			{
				throw e;
			}
			p_aChanger.setMillisecondeSansVerif(nMilliseconde);
		}

		return p_aChanger;
	}

	public static String formatNumber(double p_nombre, int p_nNbMaxChiffres)
	{
		try
		{
			if (Double.isInfinite(p_nombre))
			{
				return lookupStrings[79];
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		// Utilisation du nombre absolu tout en conservant le signe
		String strSigne = "";
		if (p_nombre < 0)
		{
			strSigne = "";
			p_nombre = Math.abs(p_nombre);
		}

		NumberFormat numberformater = NumberFormat.getInstance(Locale.ENGLISH); // pour
																				// forcer
																				// le
																				// point
																				// comme
																				// séparateur
																				// décimal
		numberformater.setMaximumFractionDigits(15);
		numberformater.setMinimumFractionDigits(0);
		numberformater.setGroupingUsed(false); // pas de regroupement de milliers

		String valeurTemp = numberformater.format(p_nombre);

		int nPosPoint;
		nPosPoint = valeurTemp.indexOf("");
		if (nPosPoint != -1)
		{
			valeurTemp = valeurTemp.substring(0, nPosPoint);
		}

		String sRet;

		if (valeurTemp.length() > p_nNbMaxChiffres)
		{
			String sNombreCoupe;

			sNombreCoupe = valeurTemp.substring(0, p_nNbMaxChiffres) + "" + valeurTemp.substring(p_nNbMaxChiffres, valeurTemp.length());

			sRet = strSigne + StringHelper.padToLength(Long.toString(Math.round(Double.parseDouble(sNombreCoupe))), sNombreCoupe.length() - 1, "");

		}
		else
		{
			if (nPosPoint == -1)
			{
				try
				{
					sRet = strSigne + valeurTemp;
				}
				catch (NumberFormatException e)
				{
					throw e;
				}
			}
			else
			{
				numberformater.setMaximumFractionDigits(p_nNbMaxChiffres - valeurTemp.length());
				sRet = strSigne + numberformater.format(p_nombre);
			}
		}
		return sRet;
	}

	public static String padLeftZeros(int p_nNombre, int p_nLongueurDesiree)
	{
		String sRet = String.valueOf(p_nNombre);

		try
		{
			if (sRet.length() < p_nLongueurDesiree)
			{
				StringBuffer sb = new StringBuffer(p_nLongueurDesiree);

				int nbZero = p_nLongueurDesiree - sRet.length();
				for (int i = 0; i < nbZero; i++)
				{
					try
					{
						sb.append('0');
					}
					catch (NumberFormatException e)
					{
						throw e;
					}
				}
				sRet = sb.append(sRet).toString();
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
		return sRet;
	}

	/**
	 * Présente la date correspondant à un nombre de jours selon un schéma
	 * donné.
	 * 
	 * Le schéma est choisi d'après sa première lettre :
	 * <ul>
	 * <li><b>J ou D</b> : le jour</li>
	 * <li><b>M</b> : le mois</li>
	 * <li><b>A ou Y </b> : l'année</li>
	 * <li>autre : la date complète</li>
	 * </ul>
	 * 
	 * @param p_nJulianDay
	 *            le nombre de jour depuis le 01/01/1800
	 * @param p_strPattern
	 *            le schéma à utiliser pour la mise en forme
	 * 
	 * @return la date dans le format demandé
	 */
	public static String formatDateWithPattern(int p_nJulianDay, String p_strPattern)
	{
		// D'abord, je convertis la date
		String valeur = formatDateOnly(dayNumberToDate(p_nJulianDay));

		// Sans schéma, on retourne la date convertie
		if (p_strPattern != null && !p_strPattern.equals(""))
		{
			WDDate date = new WDDate(valeur);
			try
			{
				// On se base sur la première lettre du schéma
				switch (p_strPattern.charAt(0))
				{
					case 'A' :
					case 'a' :
					case 'Y' :
					case 'y' :
						valeur = date.getChaineAnnee();
						break;
					case 'D' :
					case 'd' :
					case 'J' :
					case 'j' :
						valeur = date.getChaineJour();
						break;
					case 'M' :
					case 'm' :
						valeur = date.getChaineMois();
						break;
					default :
						valeur = date.getString();
				}
			}
			catch (NumberFormatException e)
			{
				throw e;
			}

		}

		return valeur;
	}

	public static final String joinDateParts(WDDate p_date)
	{
		return (p_date.getChaineJour() + "" + p_date.getChaineMois() + "" + p_date.getChaineAnnee());

	}

	public static final String joinDateTimeParts(WDDateHeure p_dateHeure)
	{
		StringBuffer buff = new StringBuffer(23);
		buff.append(p_dateHeure.getChaineAnnee()).append('-').append(p_dateHeure.getChaineMois()).append('-').append(p_dateHeure.getChaineJour()).append('T');
		buff.append(p_dateHeure.getChaineHeure()).append(':').append(p_dateHeure.getChaineMinute()).append(':').append(p_dateHeure.getChaineSeconde()).append('.').append(p_dateHeure.getChaineMilliseconde());
		return buff.toString();
	}

	public static final String joinTimeParts(WDHeure p_heure)
	{
		StringBuffer buff = new StringBuffer(12);
		buff.append(p_heure.getChaineHeure()).append(':').append(p_heure.getChaineMinute()).append(':').append(p_heure.getChaineSeconde()).append('.').append(p_heure.getChaineMilliseconde());
		return buff.toString();
	}

	public static final String formatHex(WDObjet p_nombre, int p_nGrouperCaracteres)
	{
		StringBuilder smallBufferParaninfo = new StringBuilder();
		int nNbChiffrePourComplet;

		if (p_nombre.getValeur().checkType(WDEntier8.class) != null)
		{
			nNbChiffrePourComplet = 16;
			smallBufferParaninfo.append(Long.toHexString(p_nombre.getLong()).toUpperCase());
		}
		else
		{
			nNbChiffrePourComplet = 8;
			smallBufferParaninfo.append(Integer.toHexString(p_nombre.getInt()).toUpperCase());
		}

		try
		{
			// On complète le début par des "0" pour atteindre 8 ou 16 caractères
			while (smallBufferParaninfo.length() < nNbChiffrePourComplet)
			{
				smallBufferParaninfo.insert(0, '0');
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		// Taille des groupes de caractères demandée
		int nblocmax = Math.max(0, p_nGrouperCaracteres);

		// Groupement uniquement si la taille demandée est inférieure au nombre
		// de chiffres
		if (nblocmax > 0 && nblocmax < nNbChiffrePourComplet)
		{
			// Le premier groupe reçoit le reste de la division, puis un espace
			// est inséré entre chaque groupe
			int nIntervalle = nNbChiffrePourComplet % nblocmax;
			if (nIntervalle > 0)
			{
				try
				{
					smallBufferParaninfo.insert(nIntervalle, ' ');
				}
				catch (NumberFormatException e1)
				{
					throw e1;
				}
				nIntervalle++;
			}
			while (true)
			{
				nIntervalle += nblocmax;
				try
				{
					if (nIntervalle >= smallBufferParaninfo.length())
					{
						break;
					}
				}
				catch (NumberFormatException e)
				{
					throw e;
				}
				smallBufferParaninfo.insert(nIntervalle, ' ');
				nIntervalle++;
			}
		}

		return (smallBufferParaninfo.toString());
	}

	public static String toJavaIdentifier(String p_val, boolean p_bMinusculeDepart)
	{
		p_val = StringHelper.normalizeText(p_val);

		StringBuffer sbJavaId = new StringBuffer();

		char c;

		for (int i = 0; i < p_val.length(); i++)
		{
			c = p_val.charAt(i);

			switch (c)
			{
				case ' ' :
				case '!' :
				case '_' :
					try
					{
						sbJavaId.append('_');
					}
					catch (NumberFormatException e)
					{
						throw e;
					}
					break;
				case '@' :
					sbJavaId.append('A');
					break;
				case '$' :
					sbJavaId.append('S');
					break;
				default :

					if (Character.isLetterOrDigit(c))
					{
						sbJavaId.append(c);
					}
					else
					{
						if (i > 0)
						{
							try
							{
								if (p_val.charAt(i - 1) != '_')
								{
									sbJavaId.append('_');
								}
							}
							catch (NumberFormatException e1)
							{
								throw e1;
							}
						}
					}
			}

		}

		try
		{
			if (sbJavaId.length() == 0)
			{
				return "";
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		// Si le premier carac est un chiffre, le remplacer par "_",
		// ensuite passer en minuscule si nécessaire.
		c = sbJavaId.charAt(0);
		try
		{
			if (Character.isDigit(c))
			{
				sbJavaId.setCharAt(0, '_');
			}
			else
			{
				if (p_bMinusculeDepart)
				{
					try
					{
						sbJavaId.setCharAt(0, Character.toLowerCase(c));
					}
					catch (NumberFormatException e1)
					{
						throw e1;
					}
				}
			}

		}
		catch (NumberFormatException e)
		{
			throw e;
		}
		p_val = sbJavaId.toString();

		return p_val;
	}

	/**
	 * Conversion en chaîne horodatée, limitée aux 14 premiers caractères.<br>
	 * 
	 * @param p_date
	 *            Date à convertir
	 * @return Chaîne date
	 */
	public static final String formatTimestampCompact(final Date p_date)
	{
		return (p_date == null) ? lookupStrings[73] : getTimestampFormat().format(p_date).substring(0, 14);
	}

	/**
	 * Conversion d'une tableau d'octet en une chaîne hexadécimal
	 * 
	 * @param p_bytes
	 *            tableau d'octet à convertir
	 * @return chaîne en hexadécimal
	 */
	public static final String bytesToHex(final byte[] p_bytes)
	{
		final char[] hexArray = {};
		char[] hexChars = new char[p_bytes.length * 2];
		for (int j = 0; j < p_bytes.length; j++)
		{
			int v = p_bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}

    public static final String decodeBytes(byte[] p_bytes, String p_charset)
    {
        String strSortie;
        try
        {
            strSortie = new String(p_bytes, p_charset);
        }
        catch (UnsupportedEncodingException e)
        {
            DebugLog.logError(lookupStrings[4],e);
            strSortie = new String(p_bytes);
        }
        return strSortie;
    }

    public static Date longToDate(long p_lNbSecondeDepuisEpoch, boolean p_bEnMillisecondes)
	{
		GregorianCalendar calendar = getCalendar();
		calendar.clear();

		do
		{
			int ajout;

			if (p_lNbSecondeDepuisEpoch > 2147483647L)
			{
				ajout = 2147483647;
				p_lNbSecondeDepuisEpoch -= ajout;
			}
			else
			{
				ajout = (int) p_lNbSecondeDepuisEpoch;
				p_lNbSecondeDepuisEpoch = 0L;
			}

			if (!p_bEnMillisecondes)
			{
				try
				{
					calendar.add(Calendar.SECOND, ajout);
				}
				catch (NumberFormatException e)
				{
					throw e;
				}
			}
			else
			{
				calendar.add(Calendar.MILLISECOND, ajout);
			}
		}
		while (p_lNbSecondeDepuisEpoch > 0);

		return calendar.getTime();
	}

	private static Pattern getIsoDatePattern()
	{
		try
		{
			if (isoDatePattern == null)
			{
				isoDatePattern = Pattern.compile(lookupStrings[102]);
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
		return isoDatePattern;
	}

	public static byte[] doubleToBytes(double x)
	{
		return longToBytes(Double.doubleToLongBits(x));
	}

	public static byte[] longToBytes(long x)
	{
		return new byte[]{};
	}

    /**
     * Encodage d'une chaîne dans un codage donné
     * 
     * @param p_strMsg
     *            Chaîne à encoder (unicode natif java)
     * @param p_strCode
     *            Code de la page à utiliser pour l'encodage de la chaîne à
     *            sortir
     * @return la chaîne encodée sous la forme d'un tableau de byte
     */
	public static final byte[] encodeString(String p_strMsg, String p_strCode)
	{
		byte[] abResult;
		try
		{
			abResult = p_strMsg.getBytes(p_strCode);
		}
        catch (UnsupportedEncodingException e)
        {
            DebugLog.logError(lookupStrings[3] + p_strCode, e);
            abResult = p_strMsg.getBytes();
        }
		return abResult;
	}

	/**
	 * Conversion d'un boolean en un tableaud d'octet
	 * 
	 * @param bool
	 *            valeur à convertir en boolean
	 * @return la valeur converti en un tableau de byte
	 */
	public static byte[] booleanToBytes(boolean bool)
	{
		byte[] b;
		try
		{
			b = new byte[1];
			b[0] = (byte) (!bool ? 0 : 1);
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
		return b;
	}

	/**
	 * Conversion des objet java en chaîne de caractère
	 * 
	 * @param p_objet
	 *            tableau d'objet java à convertir
	 * @return tableau des chaînes unicode (natif java) correspondant à chaque
	 *         objet
	 */
	public static String[] objectsToStrings(WDObjet[] p_objet)
	{
		final int nTotal = p_objet.length;
		String[] strResults = new String[nTotal];

		for (int i = 0; i < nTotal; i++)
		{
			try
			{
				strResults[i] = p_objet[i].getString();
			}
			catch (NumberFormatException e)
			{
				throw e;
			}
		}

		return strResults;
	}

    /**
     * Conversion en date d'un paramètre
     * 
     * @param p_param   Paramètre à valider
     * @param p_valider Doit valider si date existante ?
     * @param p_bSansVerif
     *            Option transmise à la vérification de la date
     * @return Date saisie
     */
	public static final WDDate toDate(WDObjet p_param, boolean p_valider, boolean p_bSansVerif)
	{
		WDDate date = p_param.getValeur().isDate() ? (WDDate) p_param.getValeur() : (WDDate) WDAllocator.create(24, p_param);

		if (p_valider)
		{
			try
			{
				date.verifDate(p_bSansVerif);
			}
			catch (NumberFormatException e)
			{
				// la date du paramètre saisie n'est pas une date valide
				throw e;
			}
		}
		return date;
	}

	/**
	 * Parse d'une chaine pour convertir en durée
	 * 
	 * @param p_strDuree
	 *            Chaine durée
	 * @param p_strModele
	 *            Exemple de la chaine
	 * @return WDDuree
	 */
	public static WDDuree parseDuree(final String p_strDuree, final String p_strModele)
	{
		final int nTailleModele = p_strModele.length();
		final int nTailleDuree = p_strDuree.length();
		if (nTailleModele != 0)
		{
			int nPosDuree = nTailleDuree - 1;
			int nPosModele = nTailleModele - 1;
			char cPosModele;
			int nSigne = 1;
			int nJour = 0;
			int nHeure = 0;
			int nMinute = 0;
			int nSeconde = 0;
			int nMillisecondes = 0;

			while (nPosModele >= 0)
			{
				cPosModele = p_strModele.charAt(nPosModele);
				if (nPosDuree >= 0)
				{
					switch (cPosModele)
					{
						case 'J' : {
							StringBuffer buffTemp = new StringBuffer();

							try
							{
								while (nPosDuree >= 0 && Character.isDigit(p_strDuree.charAt(nPosDuree)))
								{
									buffTemp.append(p_strDuree.charAt(nPosDuree--));
								}
							}
							catch (NumberFormatException e)
							{
								throw e;
							}

							nPosModele--;
							nJour = parseIntText(buffTemp.reverse().toString());
							break;
						}
						case 'H' : {
							int ndebut;
							int nfin;

							try
							{
								if (nPosModele >= 1 && p_strModele.indexOf(lookupStrings[77], nPosModele - 1) == nPosModele - 1)
								{
									ndebut = Math.max(0, nPosDuree - 1);
									nfin = Math.min(nTailleDuree, nPosDuree + 1);
									nHeure = parseIntText(p_strDuree.substring(ndebut, nfin));
									nPosModele -= 2;
									nPosDuree -= 2;
								}
								else
								{
									nPosDuree--;
									nPosModele--;
								}
							}
							catch (NumberFormatException e)
							{
								throw e;
							}

							break;
						}
						case 'M' : {
							int ndebut;
							int nfin;
							try
							{
								if (nPosModele >= 1 && p_strModele.indexOf(lookupStrings[75], nPosModele - 1) == nPosModele - 1)
								{
									ndebut = Math.max(0, nPosDuree - 1);
									nfin = Math.min(nTailleDuree, nPosDuree + 1);
									nMinute = parseIntText(p_strDuree.substring(ndebut, nfin));
									nPosModele -= 2;
									nPosDuree -= 2;
								}
								else
								{
									nPosDuree--;
									nPosModele--;
								}
							}
							catch (NumberFormatException e)
							{
								throw e;
							}

							break;
						}
						case 'S' : {
							int ndebut;
							int nfin;

							try
							{
								if (nPosModele >= 1 && p_strModele.indexOf(lookupStrings[78], nPosModele - 1) == nPosModele - 1)
								{
									ndebut = Math.max(0, nPosDuree - 1);
									nfin = Math.min(nTailleDuree, nPosDuree + 1);
									nSeconde = parseIntText(p_strDuree.substring(ndebut, nfin));
									nPosModele -= 2;
									nPosDuree -= 2;
								}
								else
								{
									nPosDuree--;
									nPosModele--;
								}
							}
							catch (NumberFormatException e)
							{
								throw e;
							}

							break;
						}
						case 'L' : {

							int ndebut;
							int nfin;

							try
							{
								if (nPosModele >= 2 && p_strModele.indexOf(lookupStrings[76], nPosModele - 2) == nPosModele - 2)
								{
									ndebut = Math.max(nPosDuree - 2, 0);
									nfin = (Math.min(nTailleDuree, nPosDuree + 1));
									nMillisecondes = parseIntText(p_strDuree.substring(ndebut, nfin));
									nPosModele -= 3;
									nPosDuree -= 3;
								}
								else if (nPosModele >= 1 && p_strModele.indexOf(lookupStrings[74], nPosModele - 1) == nPosModele - 1)
								{
									ndebut = Math.max(0, nPosDuree - 1);
									nfin = (Math.min(nTailleDuree, nPosDuree + 1));
									nMillisecondes = parseIntText(p_strDuree.substring(ndebut, nfin)) * 10;
									nPosModele -= 2;
									nPosDuree -= 2;
								}
								else
								{
									ndebut = Math.max(0, nPosDuree);
									nfin = (Math.min(nTailleDuree, nPosDuree + 1));
									nMillisecondes = parseIntText(p_strDuree.substring(ndebut, nfin)) * 100;
									nPosDuree--;
									nPosModele--;
								}
							}
							catch (NumberFormatException e)
							{
								throw e;
							}

							break;
						}
						case '+' : {
							try
							{
								if (nPosDuree >= 0)
								{
									// On test si le signe existe
									if (p_strDuree.indexOf('-', nPosDuree) == nPosDuree)
									{
										nSigne = -1;
									}
								}
							}
							catch (NumberFormatException e)
							{
								throw e;
							}

							nPosDuree--;
							nPosModele--;
							break;
						}
						default : {
							nPosDuree--;
							nPosModele--;
						}
					}
				}
				else
				{
					break; // On sort pour retourner la valeur
				}
			}

			return new WDDuree(nJour, nHeure, nMinute, nSeconde, nMillisecondes, nSigne);
		}
		try
		{
			return new WDDuree();
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
	}

    /**
     * Conversion d'une date en une chaîne au format AAAA-MM-JJ.
     * 
     * @param p_date
     *            Date à convertir
     * @return la date sous forme de chaîne
     */
	public static final String formatDateIso(final WDDate p_date)
	{
		StringBuffer buff = new StringBuffer(10);
		buff.append(p_date.getChaineAnnee()).append('-').append(p_date.getChaineMois()).append('-').append(p_date.getChaineJour());
		return buff.toString();
	}

	/**
	 * Conversion d'une date-heure en chaîne, au format ISO
	 * 
	 * @param p_dateHeure
	 *            Date-heure à convertir
	 * @return chaîne représentant la date et l'heure
	 */
	public static final String formatDateTimeIso(final WDDateHeure p_dateHeure)
	{
		return new StringBuffer(23).append(p_dateHeure.getChaineAnnee()).append('-').append(p_dateHeure.getChaineMois()).append('-').append(p_dateHeure.getChaineJour()).append('T').append(p_dateHeure.getChaineHeure()).append(':').append(p_dateHeure.getChaineMinute()).append(':').append(p_dateHeure.getChaineSeconde()).append('.').append(p_dateHeure.getChaineMilliseconde()).toString();
	}

	/**
	 * Conversion d'une heure sous un format court, les millisecondes étant
	 * limitées à leurs deux premiers caractères.<br>
	 * 
	 * @param p_heure
	 *            Heure à convertir
	 * @return Chaîne heure
	 */
	public static final String formatTimeShort(final WDHeure p_heure)
	{
		final int nMillisecond = Math.min(p_heure.getChaineMilliseconde().length(), 2);

		StringBuffer buff = new StringBuffer(11);
		buff.append(p_heure.getChaineHeure()).append("").append(p_heure.getChaineMinute()).append("").append(p_heure.getChaineSeconde()).append("").append(p_heure.getChaineMilliseconde().substring(0, nMillisecond));

		return buff.toString();
	}

	/**
	 * Conversion d'une date en chaîne avec le format d'affichage.
	 * 
	 * @param p_date
	 *            Date à convertir
	 * @return Chaîne au format correspondant
	 */
	public static final String formatDateDisplay(final Date p_date)
	{
		return (p_date == null) ? lookupStrings[71] : getDisplayFormat().format(p_date);
	}

	/**
	 * Décode la chaîne de caractères avec le jeu de caractères par défaut.<br>
	 * 
	 * @param p_abMsg Message à décoder
	 *            
	 * @return Chaîne décodée
	 */
	public static final String decodeDefault(final byte[] p_abMsg)
	{
		return decodeBytes(p_abMsg, CodePageMapper.getDefaultCharsetName());
	}

	private static SimpleDateFormat getDateFormat()
	{
		try
		{
			if (dateFormat == null)
			{
				dateFormat = new SimpleDateFormat(lookupStrings[98]);
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
		return dateFormat;
	}

	/***************************************************************************
	 * Conversion de nJulianDay (nombre de jours depuis le 01/01/1800) en date
	 * 
	 * @param p_nJulianDay
	 *            : Nombre de jours depuis le 01/01/1800
	 * @return La date correspondante
	 **************************************************************************/
	public static Date dayNumberToDate(int p_nJulianDay)
	{
		GregorianCalendar calendrier = getCalendar();

		// Il faut reinitialiser le calendar
		calendrier.clear();
		calendrier.set(1800, Calendar.JANUARY, 1);
		calendrier.add(Calendar.DAY_OF_MONTH, p_nJulianDay - 1);

		try
		{
			// Correction pour les dates anciennes (calendrier julien)
			if (calendrier.get(Calendar.YEAR) < 1582 || (calendrier.get(Calendar.YEAR) == 1582 && calendrier.get(Calendar.MONTH) <= 10 && calendrier.get(Calendar.DAY_OF_MONTH) <= 4))
			{
				int nDiffGregorienCalendar;
				int par1 = (calendrier.get(Calendar.YEAR) - 1500) / 100;
				int par2 = par1 / 4;
				nDiffGregorienCalendar = 10 - (par1 - par2);

				calendrier.add(Calendar.DAY_OF_MONTH, -nDiffGregorienCalendar);
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		return calendrier.getTime();
	}

    /**
     * Encode une chaîne avec le jeu de caractères par défaut en mode ANSI,
     * sinon avec l'encodage unicode du projet.
     * 
     * @param p_msg
     *            Chaîne à encoder
     * @return la chaîne encodée
     */
	public static final byte[] encodeDefault(String p_msg)
	{
		final String code = WDProjet.getInstance().isModeAnsi() ? CodePageMapper.getDefaultCharsetName() : lookupStrings[99];

		return encodeString(p_msg, code);
	}

    /**
     * Retourne le message associé à un code
     * 
     * @param p_code
     *            Code
     * @return Chaîne
     */
	public static String messageForCode(final int p_code)
	{
		String strMsg;
		switch (p_code)
		{
			case 1000 :
				strMsg = lookupStrings[63];
				break;
			case 1001 :
				strMsg = lookupStrings[30];
				break;
			case 1002 :
				strMsg = lookupStrings[62];
				break;
			case 1003 :
				strMsg = lookupStrings[5];
				break;
			case 1004 :
				strMsg = lookupStrings[47];
				break;
			case 1005 :
				strMsg = lookupStrings[62];
				break;
			case 1006 :
				strMsg = lookupStrings[47];
				break;
			case 1007 :
				strMsg = lookupStrings[27];
				break;
			case 1008 :
				strMsg = lookupStrings[68];
				break;
			case 1009 :
				strMsg = lookupStrings[54];
				break;
			case 1010 :
				strMsg = lookupStrings[20];
				break;
			case 1011 :
				strMsg = lookupStrings[53];
				break;
			case 1012 :
				strMsg = lookupStrings[36];
				break;
			case 1013 :
				strMsg = lookupStrings[56];
				break;
			case 1014 :
				strMsg = lookupStrings[50];
				break;
			case 1015 :
				strMsg = lookupStrings[33];
				break;
			case 1016 :
				strMsg = lookupStrings[5];
				break;
			case 1017 :
				strMsg = lookupStrings[39];
				break;
			case 1018 :
				strMsg = lookupStrings[37];
				break;
			case 1019 :
				strMsg = lookupStrings[53];
				break;
			case 1020 :
				strMsg = lookupStrings[34];
				break;
			case 1021 :
				strMsg = lookupStrings[65];
				break;
			case 1022 :
				strMsg = lookupStrings[35];
				break;
			case 1023 :
				strMsg = lookupStrings[66];
				break;
			case 1024 :
				strMsg = lookupStrings[28];
				break;
			case 1025 :
				strMsg = lookupStrings[44];
				break;
			case 1026 :
				strMsg = lookupStrings[43];
				break;
			case 2001 :
				strMsg = lookupStrings[24];
				break;
			case 2002 :
				strMsg = lookupStrings[6];
				break;
			case 2003 :
				strMsg = lookupStrings[60];
				break;
			case 2004 :
				strMsg = lookupStrings[26];
				break;
			case 2005 :
				strMsg = lookupStrings[25];
				break;
			case 2006 :
				strMsg = lookupStrings[41];
				break;
			case 2007 :
				strMsg = lookupStrings[29];
				break;
			case 2008 :
				strMsg = lookupStrings[12];
				break;
			case 2009 :
				strMsg = lookupStrings[16];
				break;
			case 2010 :
				strMsg = lookupStrings[21];
				break;
			case 2011 :
				strMsg = lookupStrings[38];
				break;
			case 2012 :
				strMsg = lookupStrings[57];
				break;
			case 2013 :
				strMsg = lookupStrings[11];
				break;
			case 2014 :
				strMsg = lookupStrings[9];
				break;
			case 2015 :
				strMsg = lookupStrings[58];
				break;
			case 2016 :
				strMsg = lookupStrings[42];
				break;
			case 2017 :
				strMsg = lookupStrings[10];
				break;
			case 2018 :
				strMsg = lookupStrings[61];
				break;
			case 2019 :
				strMsg = lookupStrings[45];
				break;
			case 2020 :
				strMsg = lookupStrings[11];
				break;
			case 2022 :
				strMsg = lookupStrings[31];
				break;
			case 2023 :
				strMsg = lookupStrings[13];
				break;
			case 5 :
				strMsg = lookupStrings[22];
				break;
			case 9 :
				strMsg = lookupStrings[22];
				break;
			case 12 :
				strMsg = lookupStrings[32];
				break;
			case 4 :
				strMsg = lookupStrings[18];
				break;
			case 14 :
				strMsg = lookupStrings[15];
				break;
			case 17 :
				strMsg = lookupStrings[7];
				break;
			case 30 :
				strMsg = lookupStrings[69];
				break;
			case 8 :
				strMsg = lookupStrings[18];
				break;
			case 62 :
				strMsg = lookupStrings[14];
				break;
			case 37 :
				strMsg = lookupStrings[19];
				break;
			case 81 :
				strMsg = lookupStrings[7];
				break;
			case 20 :
				strMsg = lookupStrings[59];
				break;
			case 19 :
				strMsg = lookupStrings[7];
				break;
			case 10 :
				strMsg = lookupStrings[55];
				break;
			case 24 :
				strMsg = lookupStrings[67];
				break;
			case 1 :
				strMsg = lookupStrings[51];
				break;
			case 111 :
				strMsg = lookupStrings[49];
				break;
			case 16 :
				strMsg = lookupStrings[7];
				break;
			case 22 :
				strMsg = lookupStrings[7];
				break;
			case 28 :
				strMsg = lookupStrings[8];
				break;
			case 21 :
				strMsg = lookupStrings[7];
				break;
			case 27 :
				strMsg = lookupStrings[46];
				break;
			case 70 :
				strMsg = lookupStrings[40];
				break;
			case 25 :
				strMsg = lookupStrings[17];
				break;
			case 36 :
				strMsg = lookupStrings[48];
				break;
			case 23 :
				strMsg = lookupStrings[7];
				break;
			case 34 :
				strMsg = lookupStrings[23];
				break;
			case 26 :
				strMsg = lookupStrings[64];
				break;
			default :
				strMsg = lookupStrings[52];
		}

		return WDMSG.getMessage(strMsg);

	}

	/**
	 * Renvoi une date formatée sous la forme AAAA-MM-JJ.<br>
	 * 
	 * @param p_date
	 *            Date au format WLangage
	 * @return date formatée
	 */
	public static final String formatDateSeparated(final WDDate p_date)
	{
		StringBuffer buff = new StringBuffer(10);
		buff.append(p_date.getChaineAnnee()).append('-').append(p_date.getChaineMois()).append('-').append(p_date.getChaineJour());
		return buff.toString();
	}

	/**
	 * Conversion d'une heure en une chaîne compacte<br>
	 * 
	 * @param p_heure Heure au format WLangage
	 *            
	 * @return Chaîne heure
	 */
	public static final String formatTimeCompact(final WDHeure p_heure)
	{
		StringBuffer buff = new StringBuffer(12);
		buff.append(p_heure.getChaineHeure()).append("").append(p_heure.getChaineMinute()).append("").append(p_heure.getChaineSeconde()).append("").append(p_heure.getChaineMilliseconde());

		return buff.toString();
	}

	/**
	 * Normalise une date
	 * 
	 * @param p_date
	 *            la date à normaliser
	 * @return la date normalisé
	 */
	public static final String normalizeDateString(String p_date)
	{
		if (p_date == null)
		{
			return lookupStrings[71];
		}

		if (!p_date.equals(""))
		{
			StringBuffer sb = new StringBuffer(9);
			final int nGroup = 4;
			Matcher matcher = getNormalizePattern().matcher(p_date);
			if (matcher.find())
			{
				String strValeurTrouvee;
				final int nGroupCount = matcher.groupCount();
				for (int i = 1; i <= nGroup; i++)
				{
					strValeurTrouvee = null;
					if (i <= nGroupCount)
					{
						strValeurTrouvee = matcher.group(i);
					}

					if (strValeurTrouvee == null || strValeurTrouvee.equals(""))
					{
						switch (i)
						{
							case 1 :
							case 2 :
								sb.append(lookupStrings[95]);
								break;
							case 3 :
								sb.append(lookupStrings[95]);
								break;
							case 4 :
								sb.append(lookupStrings[93]);
								break;
						}
					}
					else
					{
						sb.append(strValeurTrouvee);
					}
				}// for
				p_date = sb.toString();

			}// if
			else
			{
				p_date = lookupStrings[71];
			}

		}

		return p_date;
	}

	/**
	 * Converti une chaine (date) en une chaine formattée année, mois, jour
	 * correspondant au pattern analysé, ou "" si impossible de convertir.
	 * 
	 * <p>
	 * A = année, D/J = Jour, M = mois, Y = année (anglais). Une année sur deux
	 * chiffres est complétée en année sur quatre chiffres.
	 * </p>
	 * 
	 * @param p_strAConverti
	 *            Chaîne date à convertir
	 * @param p_strPattern
	 *            Gabari de date
	 * @return Date ou vide si impossible à convertir
	 */
	public static final String parseDateWithPattern(final String p_strAConverti, final String p_strPattern)
	{
		String retour = "";

		char[] car = new char[4];
		int nDeplacementPattern = 0;

		int nMois = 0, nJour = 0, nAnnee = 0;

		String strPattern = p_strPattern.toUpperCase();

		// Détermination des caractère racines
		// A = année, D/J = Jour, M = mois, Y = year
		int nTaillePattern = strPattern.length();
		char carCourant = 'C';
		try
		{
			// Extraction des caractères groupés
			for (int i = 0; i < nTaillePattern; i++)
			{
				carCourant = strPattern.charAt(i);
				switch (carCourant)
				{
					case 'A' :
					case 'Y' :
						try
						{
							// Test présence "year" (4)
							Arrays.fill(car, carCourant);
							if (strPattern.indexOf(new String(car, 0, 4)) == i)
							{
								nAnnee = parseIntText(p_strAConverti.substring(nDeplacementPattern + i, nDeplacementPattern + i + 4));
								i += 3;
							}
							// Test présence "year" (2) et transformation, si
							// nécessaire, en "year" (4).
							else if (strPattern.indexOf(new String(car, 0, 2), i) == i)
							{
								String sAnnee = p_strAConverti.substring(nDeplacementPattern + i, nDeplacementPattern + i + 2);
								int nTemp = parseIntText(sAnnee);
								sAnnee = nTemp <= 50 ? lookupStrings[91] + sAnnee : lookupStrings[90] + sAnnee;
								nAnnee = parseIntText(sAnnee);
								i++;
							}
						}
						catch (IndexOutOfBoundsException e)
						{
							return retour;
						}
						break;
					case 'D' :
					case 'J' :
						Arrays.fill(car, carCourant);
						// Test présence séquence caractère (day 1 ou 2)
						if (strPattern.indexOf(new String(car, 0, 2), i) == i)
						{ // day (2)
							nJour = parseIntText(p_strAConverti.substring(nDeplacementPattern + i, nDeplacementPattern + i + 2));
							i++;
						}
						else if (strPattern.indexOf(carCourant, i) == i)
						{ // Si pas trouvé, usage de day (1)
							nJour = parseIntText(p_strAConverti.substring(nDeplacementPattern + i, nDeplacementPattern + i + 1));
							int nJourDeux = parseIntText(p_strAConverti.substring(nDeplacementPattern + i, nDeplacementPattern + i + 2));
							if (nJour != nJourDeux)
							{
								nJour = nJourDeux;
								nDeplacementPattern++;
							}
						}

						break;
					case 'M' :
						// Test présence séquence caractère (month 2)
						if (strPattern.indexOf(lookupStrings[75], i) == i)
						{
							nMois = parseIntText(p_strAConverti.substring(nDeplacementPattern + i, nDeplacementPattern + i + 2));
							i++;
						}
						else if (strPattern.indexOf("", i) == i)
						{
							int nMoisUn = parseIntText(p_strAConverti.substring(nDeplacementPattern + i, nDeplacementPattern + i + 1));
							nMois = parseIntText(p_strAConverti.substring(nDeplacementPattern + i, nDeplacementPattern + i + 2));
							if (nMoisUn != nMois)
							{
								nDeplacementPattern++;
							}
							else
							{
								nMois = nMoisUn;
							}
						}
						break;
				}
			}

			// Si manque la valeur un seul groupe, retourné ""
			if (nAnnee == 0 || nMois == 0 || nJour == 0)
			{
				return retour;
			}
			// La longueur de la chaîne doit correspondre au gabari
			else if (p_strAConverti.length() != nDeplacementPattern + nTaillePattern)
			{
				return retour;
			}
			else
			{
				StringBuffer sb = new StringBuffer(8);
				sb.append(padLeftZeros(nAnnee, 4)).append(padLeftZeros(nMois, 2)).append(padLeftZeros(nJour, 2));
				retour = sb.toString();
			}
		}
		catch (IndexOutOfBoundsException e)
		{
		}

		return retour;
	}

	/**
	 * Conversion d'une date en chaîne avec le format d'affichage, limitée aux
	 * 8 premiers caractères.
	 * 
	 * @param p_date
	 *            Date à convertir
	 * @return Chaîne date
	 */
	public static final String formatDateShort(final Date p_date)
	{
		return (p_date == null) ? lookupStrings[100] : getDisplayFormat().format(p_date).substring(0, 8);
	}

	private static SimpleDateFormat getDisplayFormat()
	{
		try
		{
			if (displayFormat == null)
			{
				displayFormat = new SimpleDateFormat(lookupStrings[101]);
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
		return displayFormat;
	}

	/**
	 * Conversion d'un entier positif en incrémentant sa valeur de 1. S'il est
	 * négatif, il n'y aucune opération effectué.<br>
	 * 
	 * @param p_entier
	 *            Valeur à incrémenter
	 * @return Somme
	 */
	public static final int incrementPositive(int p_entier)
	{
		if (p_entier >= 0)
		{
			p_entier++;
		}
		return p_entier;
	}

	/**
	 * Conversion d'une date en chaîne avec le format d'affichage, limitée aux
	 * 6 premiers caractères.<br>
	 * 
	 * @param p_date
	 *            Date à convertir
	 * @return Chaîne
	 */
	public static final String formatYearMonth(final Date p_date)
	{
		return (p_date == null) ? lookupStrings[104] : getDisplayFormat().format(p_date).substring(0, 6);
	}

	/**
	 * Retourne le calendrier partagé (locale France)
	 */
	public static final GregorianCalendar getCalendar()
	{
		try
		{
			if (calendar == null)
			{
				calendar = new GregorianCalendar(Locale.FRANCE);
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
		return calendar;
	}

    /**
     * encode la String en paramètre avec le jeu de caractères par défaut, et
     * la retourne dans un tableau de byte<br>
     * 
     * @param p_strMsg
     *            Message à encoder
     * @return le message encodé
     */
	public static final byte[] encodeWithCharset(String p_strMsg)
	{
		return encodeString(p_strMsg, CodePageMapper.getDefaultCharsetName());
	}

	/**
	 * Normalise une heure<br>
	 * 
	 * @param p_heure
	 *            Heure au format WLangage
	 * @return Chaîne de caractère
	 */
	public static final String normalizeTimeString(String p_heure)
	{
		if (p_heure == null)
		{
			return lookupStrings[96];
		}

		if (!p_heure.equals(""))
		{
			StringBuffer sb = new StringBuffer(17);
			final int nGroup = 7;
			Matcher matcher = getTimePattern().matcher(p_heure);
			if (matcher.find())
			{
				String strValeurTrouvee;
				final int nGroupCount = matcher.groupCount();
				for (int i = 1; i <= nGroup; i++)
				{
					strValeurTrouvee = null;
					if (i <= nGroupCount)
					{
						strValeurTrouvee = matcher.group(i);
					}

					if (strValeurTrouvee == null || strValeurTrouvee.equals(""))
					{
						switch (i)
						{
							case 1 :
								sb.append(lookupStrings[94]);
								break;
							case 2 :
							case 3 :
								sb.append(lookupStrings[97]);
								break;
							case 4 :
							case 5 :
							case 6 :
								sb.append(lookupStrings[95]);
								break;
							case 7 :
								sb.append(lookupStrings[93]);
								break;
						}
					}
					else
					{
						sb.append(strValeurTrouvee);
					}
				}// for
				p_heure = sb.toString();

			}// if
			else
			{
				p_heure = lookupStrings[96];
			}
		}

		return p_heure;
	}

	/**
	 * Conversion d'une date en une chaîne horodatée<br>
	 * 
	 * @param p_date
	 *            Date à convertir
	 * @return Chaîne date
	 */
	public static final String formatTimestamp(final Date p_date)
	{
		return (p_date == null) ? lookupStrings[73] : getTimestampFormat().format(p_date);
	}

	private static SimpleDateFormat getTimestampFormat()
	{
		try
		{
			if (timestampFormat == null)
			{
				timestampFormat = new SimpleDateFormat(lookupStrings[1]);
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
		return timestampFormat;
	}

	/**
	 * Retourne un tableau de byte
	 * 
	 * @param p_taille
	 *            Taille du tableau voulue
	 * @return Chaîne de byte correspondante
	 */
	public static byte[] emptyBytes(int p_taille)
	{
		return new byte[]{};
	}

	/**
	 * Conversion d'une date en chaîne avec le format de date.
	 * 
	 * @param p_date
	 *            Date à convertir
	 * @return Chaîne
	 */
	public static final String formatDateOnly(final Date p_date)
	{
		return (p_date == null) ? lookupStrings[100] : getDateFormat().format(p_date);
	}

	private static Pattern getTimePattern()
	{
		try
		{
			if (timePattern == null)
			{
				timePattern = Pattern.compile(lookupStrings[2]);
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
		return timePattern;
	}

    /**
     * Détermine si la chaîne passée en paramètre est numérique ou non.
     * 
     * @param p_strCble
     *            la chaine à analyser
     * @return <b>true</b> si le paramètre est une chaine numérique c-à-d contient
     *         des caractères numériques ou <b>false</b> dans le cas contraire ou
     *         si la chaine est vide
     */
	public static boolean isNumeric(final String p_strCble)
	{
		if (p_strCble == null || p_strCble.equals(""))
		{
			return false;
		}

		char carac = p_strCble.charAt(0);
		try
		{
			if (Character.isDigit(carac))
			{
				return true;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		switch (carac)
		{
			case '+' :
			case '-' :
				try
				{
					if (p_strCble.length() > 1)
					{
						carac = p_strCble.charAt(1);
						if (Character.isDigit(carac))
						{
							return true;
						}
						else if (carac == '.')
						{
							try
							{
								if (p_strCble.length() > 2 && Character.isDigit(p_strCble.charAt(2)))
								{
									return true;
								}
							}
							catch (NumberFormatException e)
							{
								throw e;
							}

						}
					}
				}
				catch (NumberFormatException e)
				{
					throw e;
				}
				return false;
			case '.' :
				try
				{
					if (p_strCble.length() > 1 && Character.isDigit(p_strCble.charAt(1)))
					{
						return true;
					}
				}
				catch (NumberFormatException e)
				{
					throw e;
				}
				return false;
			default :
				return false;
		}
	}

	/**
	 * Parse une chaîne pour retourner en sortie une chaîne date normalisée.<br>
	 * 
	 * @param p_date Date au format chaîne
	 *            
	 * @return Chaîne date normalisée
	 */
	public static final String normalizeIsoDate(String p_date)
	{
		if (p_date == null)
		{
			return lookupStrings[100];
		}

		if (!p_date.equals(""))
		{
			StringBuffer sb = new StringBuffer(8);
			final int nGroup = 3;
			Matcher matcher = getIsoDatePattern().matcher(p_date);
			if (matcher.find())
			{
				String strValeurTrouvee;
				final int nGroupCount = matcher.groupCount();
				for (int i = 1; i <= nGroup; i++)
				{
					strValeurTrouvee = null;
					if (i <= nGroupCount)
					{
						strValeurTrouvee = matcher.group(i);
					}

					if (strValeurTrouvee == null || strValeurTrouvee.equals(""))
					{
						switch (i)
						{
							case 1 :
								sb.append(lookupStrings[94]);
								break;
							case 2 :
							case 3 :
								sb.append(lookupStrings[97]);
								break;

						}
					}
					else
					{
						sb.append(strValeurTrouvee);
					}
				}// for
				p_date = sb.toString();

			}// if
			else
			{
				p_date = lookupStrings[100];
			}

		}

		return p_date;
	}

	private static Pattern getNormalizePattern()
	{
		try
		{
			if (normalizePattern == null)
			{
				normalizePattern = Pattern.compile(lookupStrings[92]);
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
		return normalizePattern;
	}

	/**
	 * Retourne vrai si la chaîne passée en paramètre ne vaut pas zéro.
	 * 
	 * @param p_strCble
	 *            Chaîne numérique.
	 * @return boolean
	 */
	public static final boolean isNonZero(String p_strCble)
	{
		try
		{
			if (p_strCble.equals(lookupStrings[70]))
			{
				return true;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		try
		{
			if (0 == parseIntText(p_strCble))
			{
				return false;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}
		return true;
	}

	public static final BigDecimal toBigDecimal(String p_chaine)
	{
		BigDecimal bigDecimal;
		try
		{
			Double.parseDouble(p_chaine);
			// On ne peut créer un BigDecimal avec un caractère non numérique,
			// seul les formats
			// 134.5E-2 sont accepté
			bigDecimal = new BigDecimal(p_chaine);
		}
		catch (NumberFormatException e)
		{

			// Le format de la chaine n'est pas reconnu par le BigDecimal mais
			// elle peut être reconnue par WDChaine en tant que chaine
			// numérique (exemple 100Za)
			bigDecimal = new BigDecimal(new WDChaine(p_chaine).atof());
		}

		return bigDecimal;
	}

	/**
	 * Convertit une chaîne en double (signe, partie décimale, exposant), en
	 * s'arrêtant au premier caractère non reconnu.
	 * 
	 * @param p_strCble
	 *            Chaîne à convertir
	 * @return Valeur lue
	 */
	public static final double parseFloatText(String p_strCble)
	{
		double dbRetour = 0.0d;
		int nSigne = 1;
		int nDebut = 0;
		int nTaillePartieDecimale = 0;
		int nPuissance = 0;
		int nSigneExposant = 1;
		p_strCble = p_strCble.trim();
		char[] car = p_strCble.toCharArray();

		int length;

		try
		{
			length = car.length;
			if (length == 0)
			{
				return (nSigne * dbRetour * Math.pow(10d, nPuissance * nSigneExposant - nTaillePartieDecimale));
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		char c;

		try
		{
			c = car[0];
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		if (c == '+')
		{
			nSigne = 1;
			nDebut++;
		}
		else if (car[0] == '-')
		{
			nSigne = -1;
			nDebut++;
		}

		while (nDebut < car.length && Character.isDigit(car[nDebut]))
		{
			dbRetour *= 10;
			dbRetour += Character.digit(car[nDebut], 10);
			nDebut++;
		}

		try
		{
			// Partie décimale
			length = car.length;
			if (nDebut < length && car[nDebut] == '.')
			{
				nDebut++;
			}

			while (nDebut < car.length && Character.isDigit(car[nDebut]))
			{
				dbRetour *= 10;
				dbRetour += Character.digit(car[nDebut], 10);
				nDebut++;
				nTaillePartieDecimale++;
			}

			// Exposant
			if (nDebut < car.length && (car[nDebut] == 'E' || car[nDebut] == 'e' || car[nDebut] == 'd' || car[nDebut] == 'D'))
			{
				nDebut++;
				if (nDebut < car.length && car[nDebut] == '+')
				{
					nDebut++;
				}
				else if (nDebut < car.length && car[nDebut] == '-')
				{
					nSigneExposant = -1;
					nDebut++;
				}
				while (nDebut < car.length && Character.isDigit(car[nDebut]))
				{
					nPuissance *= 10;
					nPuissance += Character.digit(car[nDebut], 10);
					nDebut++;
				}
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		return (nSigne * dbRetour * Math.pow(10d, nPuissance * nSigneExposant - nTaillePartieDecimale));
	}

	/** Nom de ressource d'un fichier : son nom sans chemin ni extension, en identifiant. */
	public static String getResourceName(String p_chemin)
	{
		return toIdentifier(FileUtil.getPathPart(p_chemin, 4));
	}

	public static String toIdentifier(String p_identifier)
	{
		p_identifier = StringHelper.normalizeText(p_identifier).toLowerCase();

		StringBuffer sbJavaId = new StringBuffer();

		char c;

		for (int i = 0; i < p_identifier.length(); i++)
		{
			c = p_identifier.charAt(i);

			switch (c)
			{
				case ' ' :
				case '!' :
				case '_' :
					sbJavaId.append('_');
					break;
				case '@' :
					sbJavaId.append('A');
					break;
				case '$' :
					sbJavaId.append('S');
					break;
				case '.' :
					try
					{
						sbJavaId.append('.');
					}
					catch (NumberFormatException e)
					{
						throw e;
					}
					break;
				default :

					if (Character.isLetterOrDigit(c))
					{
						sbJavaId.append(c);
					}
					else
					{
						if (i > 0)
						{
							try
							{
								if (p_identifier.charAt(i - 1) != '_')
								{
									sbJavaId.append('_');
								}
							}
							catch (NumberFormatException e1)
							{
								throw e1;
							}
						}
					}
			}

		}

		p_identifier = sbJavaId.toString();
		if (p_identifier.equals(""))
		{
			p_identifier = "";
		}
		if (!Character.isDigit(p_identifier.charAt(0)))
		{
			return p_identifier;
		}
		else
		{
			return "" + p_identifier.substring(1, p_identifier.length());
		}
	}

	/**
	 * Convertit une chaîne hexadécimale en entier
	 * 
	 * @param p_calcul
	 *            Valeur hexa
	 * @return Valeur decimale
	 */
	public static final long parseHexLong(final String p_calcul)
	{
		long nRetour = 0;
		try
		{
			nRetour = p_calcul.startsWith("-") ? Long.parseLong(p_calcul, 16) : Long.parseUnsignedLong(p_calcul, 16);
		}
		catch (NumberFormatException e)
		{
			int nlen = p_calcul.length();
			char c;
			for (int i = 0; i < nlen; i++)
			{
				c = p_calcul.charAt(i);
				switch (c)
				{
					case '0' :
					case '1' :
					case '2' :
					case '3' :
					case '4' :
					case '5' :
					case '6' :
					case '7' :
					case '8' :
					case '9' :
					case 'a' :
					case 'A' :
					case 'b' :
					case 'B' :
					case 'c' :
					case 'C' :
					case 'd' :
					case 'D' :
					case 'e' :
					case 'E' :
					case 'f' :
					case 'F' :
						break;
					default :
						WDErreurManager.throwError(new String[]{WDMSG.formatMessage(lookupStrings[103], String.valueOf(c))});
				}
			}
		}
		return nRetour;
	}

	/**
	 * Convertit une chaîne en entier, en s'arrêtant au premier caractère non
	 * numérique.
	 * 
	 * @param p_chaine
	 *            Chaîne à convertir
	 * @return Valeur lue
	 */
	public static final int parseIntText(String p_chaine)
	{
		int nSigne = 1;
		int nRetour = 0;
		int nDebut = 0;
		p_chaine = p_chaine.trim();
		char[] car = p_chaine.toCharArray();

		try
		{
			if (car.length == 0)
			{
				return nRetour;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		char c;
		try
		{
			c = car[0];
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		if (c == '+')
		{
			nSigne = 1;
			nDebut++;
		}
		else if (car[0] == '-')
		{
			nSigne = -1;
			nDebut++;
		}
		while (nDebut < car.length && Character.isDigit(car[nDebut]))
		{
			nRetour *= 10;
			nRetour += Character.digit(car[nDebut], 10);
			nDebut++;
		}

		return nSigne * nRetour;
	}

	/**
	 * Convertit une chaîne en entier long, en s'arrêtant au premier caractère
	 * non numérique.
	 * 
	 * @param p_chaine
	 *            Chaîne à convertir
	 * @return Valeur lue
	 */
	public static final long parseLongText(String p_chaine)
	{
		int nSigne = 1;
		long nRetour = 0L;
		int nDebut = 0;
		p_chaine = p_chaine.trim();
		char[] car = p_chaine.toCharArray();

		try
		{
			if (car.length == 0)
			{
				return nSigne * nRetour;
			}
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		char c;
		try
		{
			c = car[0];
		}
		catch (NumberFormatException e)
		{
			throw e;
		}

		if (c == '+')
		{
			nSigne = 1;
			nDebut++;
		}
		else if (car[0] == '-')
		{
			nSigne = -1;
			nDebut++;
		}

		int i = nDebut;
		while (i < car.length && Character.isDigit(car[i]))
		{
			nRetour *= 10L;
			nRetour += (long) Character.digit(car[i], 10);
			i++;
		}
		return nSigne * nRetour;
	}

    private static char[] xorChars(String p_chaine){
        char[] chars = p_chaine.toCharArray();

        if (chars.length == 1)
            chars[0] ^= 'z';
        return chars;
    }

    private static String decodeChars(char[] chars){
        for(int i=0,l=chars.length;l>i;i++){
            char c=chars[i];
            int j=0;

            switch(i % 5){
                case 0:
                    j = 'r';
                    break;
                case 1:
                    j = 'b';
                    break;
                case 2:
                    j = '`';
                    break;
                case 3:
                    j = '4';
                    break;
                default:
                    j = 'z';
                    break;
            }
            chars[i] = (char) (c ^ j);
        }

        return new String(chars).intern();
    }

    private static SimpleDateFormat timestampFormat = null;
    private static SimpleDateFormat displayFormat = null;
    private static Pattern normalizePattern = null;
    private static GregorianCalendar calendar = null;
    private static SimpleDateFormat dateFormat = null;
    private static Pattern isoDatePattern = null;
    private static Pattern timePattern = null;

    private final static String[] lookupStrings = {
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
            decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")), decodeChars(xorChars("")),
    };

}
