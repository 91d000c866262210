/*
 * Formats, compares and builds dates, times and durations for the framework's WDDate, WDHeure,
 * WDDateHeure and WDDuree types. Masks are read one character at a time, and the longest matching
 * token is tried first. Day and month names come from the current WDProjet's lists when those
 * lists are long enough, and from message labels otherwise. Several helpers work on a clone of the
 * date unless it is an internal variable. Every token, pattern and label key is read by position
 * from the labels table, which is built once when the class loads.
 */
package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.hf.PathBuilder;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.allocation.WDAllocator;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.text.StringCharacterIterator;
import java.util.Calendar;

/**
 * UTILITAIRE SUR LES DATES
 */
public class DateUtil {
  /**
   * Month numbers run from 1 (January) to 12 (December), matching the numbers that getMonthName
   * switches on.
   */
  public final static byte JANVIER = (byte) 1;

  public final static byte FEVRIER = (byte) 2;

  public final static byte MARS = (byte) 3;

  public final static byte AVRIL = (byte) 4;

  public final static byte MAI = (byte) 5;

  public final static byte JUIN = (byte) 6;

  public final static byte JUILLET = (byte) 7;

  public final static byte AOUT = (byte) 8;

  public final static byte SEPTEMBRE = (byte) 9;

  public final static byte OCTOBRE = (byte) 10;

  public final static byte NOVEMBRE = (byte) 11;

  public final static byte DECEMBRE = (byte) 12;

  /**
   * Weekday numbers start on Monday at 1 and end on Sunday at 7. toWeekDayIndex and toCalendarDay
   * convert between these numbers and the java.util.Calendar constants.
   */
  public static final byte LUNDI = (byte) 1;

  public static final byte MARDI = (byte) 2;

  public static final byte MERCREDI = (byte) 3;

  public static final byte JEUDI = (byte) 4;

  public static final byte VENDREDI = (byte) 5;

  public static final byte SAMEDI = (byte) 6;

  public static final byte DIMANCHE = (byte) 7;

  /**
   * Days per week, used by toWeekEnd to find how many days remain until the last day of the week.
   */
  public static final int NB_JOUR_SEMAINE = 7;

  /**
   * Mask tokens, regex patterns and label and message keys, looked up by fixed index all through
   * the class and built at class load by decodeString. Each index is a fixed position, so
   * inserting or reordering entries silently changes every lookup that follows.
   */
  private static final String[] labels = { 
     decodeString(prepareChars("")),
     // 0
     decodeString(prepareChars("")),
     // 1
     decodeString(prepareChars("")),
     // 2
     decodeString(prepareChars("")),
     // 3
     decodeString(prepareChars("")),
     // 4
     decodeString(prepareChars("")),
     // 5
     decodeString(prepareChars("")),
     // 6
     decodeString(prepareChars("")),
     // 7
     decodeString(prepareChars("")),
     // 8
     decodeString(prepareChars("")),
     // 9
     decodeString(prepareChars("")),
     // 10
     decodeString(prepareChars("")),
     // 11
     decodeString(prepareChars("")),
     // 12
     decodeString(prepareChars("")),
     // 13
     decodeString(prepareChars("")),
     // 14
     decodeString(prepareChars("")),
     // 15
     decodeString(prepareChars("")),
     // 16
     decodeString(prepareChars("")),
     // 17
     decodeString(prepareChars("")),
     // 18
     decodeString(prepareChars("")),
     // 19
     decodeString(prepareChars("")),
     // 20
     decodeString(prepareChars("")),
     // 21
     decodeString(prepareChars("")),
     // 22
     decodeString(prepareChars("")),
     // 23
     decodeString(prepareChars("")),
     // 24
     decodeString(prepareChars("")),
     // 25
     decodeString(prepareChars("")),
     // 26
     decodeString(prepareChars("")),
     // 27
     decodeString(prepareChars("")),
     // 28
     decodeString(prepareChars("")),
     // 29
     decodeString(prepareChars("")),
     // 30
     decodeString(prepareChars("")),
     // 31
     decodeString(prepareChars("")),
     // 32
     decodeString(prepareChars("")),
     // 33
     decodeString(prepareChars("")),
     // 34
     decodeString(prepareChars("")),
     // 35
     decodeString(prepareChars("")),
     // 36
     decodeString(prepareChars("")),
     // 37
     decodeString(prepareChars("")),
     // 38
     decodeString(prepareChars("")),
     // 39
     decodeString(prepareChars(""))
     // 40
     , decodeString(prepareChars(""))
     // 41
  };

  /**
   * Reads the year from a newly constructed WDDate.
   */
  public static final int currentYear() {
    return new WDDate()._getAnnee();
  }

  /**
   * Returns the second time's integer value minus the first's, so the result is negative when
   * heureFin is earlier.
   */
  public static int diffHeures(WDHeure date, WDHeure heureFin) {
    int h1 = date.getValeur().getInt();
    int h2 = heureFin.getValeur().getInt();
    return h2-h1;    
  }
  
  /**
   * Retire le décalage du fuseau horaire (et de l'heure d'été).
   */
  public static final long removeTimeZoneOffset(long time) {
    // Uses the default time zone's offsets at the given instant. Near a daylight-saving change,
    // the offset found here can differ from the one addTimeZoneOffset finds for the shifted value.
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(time);
    int aux = c.get(Calendar.DST_OFFSET);
    time -= (c.get(Calendar.ZONE_OFFSET) + aux);
    return time;
  }

  /**
   * Builds the first day of the given month. A month outside 1..12 is reported through
   * WDErreurManager before the date is built. The year is not checked.
   */
  public static final WDDate createDate(int annee, int mois) {
    if ((mois < 1) || (mois > 12)) {
      WDErreurManager.throwError(new String[] { WDMSG.formatMessageNoArgs(labels[23]) });
    }
    WDDate d = (WDDate) WDAllocator.createDefault(24);
    d.setAnnee(annee);
    d.setMois(mois);
    d.setJour(1);
    return d;
  }

  /**
   * Cuts the day name to its first three characters. Names of three characters or fewer are
   * returned unchanged.
   */
  public static final String getShortDayName(int numeroAnnee) {
    String s = getDayName(numeroAnnee);
    if (s.length() > 3) {
      s = s.substring(0, 3) + "";
    }
    return s;
  }

  /**
   * Month lengths for a non-leap year, January first. formatDateDifference clones this table
   * before setting February to 29, so the shared copy is never modified.
   */
  private static final int NB_JOUR_PAR_MOIS[] = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

  public static String ms_strDateDefaut = null;

  public static String ms_strHeureDefaut = null;

  /**
   * Returns the gap as years, months and days in "AAAAMMJJ" form, or an empty string if either
   * date is invalid or p_fin is before p_debut. Example: from 2019-11-15 to 2020-02-10, a=1, then
   * months 2<11 give m=12-11+2=3 and a=0; days 10<15 borrow January's 31 days, giving
   * j=31-15+10=26 and m=2, so the result is "00000226".
   */
  public static final String formatDateDifference(WDDate p_debut, WDDate p_fin) {
    String sRetour = "";
    if (p_debut.estValide() && p_fin.estValide()) {
      if (!(p_fin.opInf(p_debut))) {
        // On calcule l'année, puis le mois, puis le jour
        int a = p_fin._getAnnee() - p_debut._getAnnee();
        // m and j are filled in below. Each one borrows from the unit above it when the end value
        // is smaller than the start value.
        int m = 0;
        int j = 0;
        // Mois.
        if (p_fin._getMois() >= p_debut._getMois()) {
          m = p_fin._getMois() - p_debut._getMois();
        } else {
          m = 12 - p_debut._getMois() + p_fin._getMois();
          a--;
        }
        // When a day must be borrowed, the length of the month before p_fin is used, with February
        // at 29 if p_fin's year is a leap year. If p_debut's day is past that month's end,
        // Math.max keeps the borrowed part at zero. Example: 2020-01-31 to 2020-03-01 gives
        // j=max(29-31,0)+1=1 and m=1, so "00000101".
        if (p_fin._getJour() >= p_debut._getJour()) {
          j = p_fin._getJour() - p_debut._getJour();
        } else {
          // On prend le mois précédent de "p_fin"
          int im = p_fin._getMois() - 1;
          if (im == 0) {
            im = 12;
          }
          int pp[] = NB_JOUR_PAR_MOIS.clone();
          if (p_fin.isBissextile()) {
            pp[1] = 29;
          }
          j = Math.max(pp[im - 1] - p_debut._getJour(), 0) + p_fin._getJour();
          if (m != 0) {
            m--;
          } else {
            a--;
            m = 11;
          }
        }
        // Results that do not fit the fixed field widths leave the return value empty.
        if (a <= 9999 && m < 12 && j < 31) {
          StringBuffer sb = new StringBuffer(8);
          sRetour = sb.append(Conversion.padLeftZeros(a, 4)).append(Conversion.padLeftZeros(m, 2)).append(Conversion.padLeftZeros(j, 2)).toString();
        }
      }
    }
    return sRetour;
  }

  /**
   * FORMATTAGE DE DATE
   */
  public static final String formatDate(WDDate p_date, String p_masque) {
    // Checks the date first. The mask is then read through an uppercase copy s so that tokens
    // match in either case, while literal characters are copied from p_masque with their own case.
    p_date.verifDate(true);
    StringBuffer sb = new StringBuffer("");

    // This special mask value stands for the project's default date mask.
    if (p_masque.equals(labels[29])) {
      p_masque = WDProjet.getInstance().getFormatMasqueDate();
    }
    String s = p_masque.toUpperCase();

    char ch;
    char cTab[] = new char[4];
    // On détecte dans le masque les caractères spéciaux à remplacer.
    for (int nId = 0, n = p_masque.length(); nId < n;) {
      ch = s.charAt(nId);

      switch (ch) {
         case 'M': // MOIS.
         {
           if (s.indexOf(labels[31], nId) == nId) {
             // On charge le libellé complet du mois correspondant au numéro de mois.
             sb.append(p_date.getMoisEnLettre());
             nId += 4;
           } else if (s.indexOf(labels[30], nId) == nId) {
             // Mois en 3 lettres.
             sb.append(p_date.getMoisEnLettreSur3());
             nId += 3;
           } else if (s.indexOf(labels[27], nId) == nId) { // Sur 2 chiffres
             sb.append(p_date.getChaineMois());
             nId += 2;
           } else if (p_masque.indexOf("", nId) == nId) {
             sb.append(p_date._getMois());
             nId += 1;
           } else {
             sb.append(p_masque.charAt(nId));
             nId++;
           }
           break;
         }
         case 'D':
         case 'J': // JOURS.
         {
           // cTab holds the current letter four times, so that the 4-, 3-, 2- and 1-letter forms
           // of the D/J token can be built from it. D and J are handled the same way.
           cTab[0] = cTab[1] = cTab[2] = cTab[3] = ch;
           // Nom complet du jour.
           if (s.indexOf(new String(cTab, 0, 4), nId) == nId) {
             sb.append(p_date.getJourEnLettre());
             nId += 4;
           } else if (s.indexOf(new String(cTab, 0, 3), nId) == nId) { // Nom en 3 lettres.
             sb.append(p_date.getJourEnLettreSur3());
             nId += 3;
           } else if (s.indexOf(new String(cTab, 0, 2), nId) == nId) { // Sur deux chiffres.
             sb.append(p_date.getChaineJour());
             nId += 2;
           } else if (p_masque.indexOf(new String(cTab, 0, 1), nId) == nId) {
             sb.append(p_date._getJour());
             nId += 1;
           } else {
             sb.append(p_masque.charAt(nId));
             nId++;
           }
           break;
         }
         case 'Y':
         case 'A': // ANNEE.
         {
           // A year takes either four letters or two. Two letters give the last two digits of the
           // four-character year string. A lone Y or A is copied as a literal.
           cTab[0] = cTab[1] = cTab[2] = cTab[3] = ch;
           // Annnée sur 4 ou 2 chiffres ?
           if (s.indexOf(new String(cTab, 0, 4), nId) == nId) { // Avec 4 chiffres.
             sb.append(p_date.getChaineAnnee());
             nId += 4;
           } else if (s.indexOf(new String(cTab, 0, 2), nId) == nId) { // Avec deux chiffres.
             sb.append(p_date.getChaineAnnee().substring(2, 4));
             nId += 2;
           } else {
             sb.append(p_masque.charAt(nId));
             nId++;
           }
           break;
         }
         default: {
           sb.append(p_masque.charAt(nId));
           nId++;
         }
      }
    }
    return sb.toString();
  }

  /**
   * Builds "+/-" followed by 7 digits of days, then 2 each of hours, minutes, seconds and
   * hundredths, 16 characters in all. Example: 1 day 2 h 3 min 4 s 50 cs gives "+000000102030450".
   * For a negative duration, each component is multiplied by -1 after the leading sign is written.
   */
  public static String formatDurationBetween(WDDateHeure p_debut, WDDateHeure p_fin) {
    long lDebut = p_debut.getNbMillisecondesDepuisOrigine();
    long lFin = p_fin.getNbMillisecondesDepuisOrigine();
    WDDuree duree = new WDDuree(lFin - lDebut);
    // On construit la chaine suivante :
    // +/-JJJJJJJHHMMSSCC
    // avec JJJJJJJ= 7 chiffres max.
    StringBuffer sb = new StringBuffer(16);
    int n = 1;
    if (duree.isDureeNegative()) {
      n = -1;
      sb.append('-');
    } else {
      sb.append('+');
    }
    return sb.append(Conversion.padLeftZeros(duree._getJour() * n, 7)) // Les jours
        .append(Conversion.padLeftZeros(duree._getHeure() * n, 2)) // Les heures
        .append(Conversion.padLeftZeros(duree._getMinute() * n, 2)) // Les minutes
        .append(Conversion.padLeftZeros(duree._getSeconde() * n, 2)) // Les secondes
        .append(Conversion.padLeftZeros(n * duree._getCentiemeSeconde(), 2)) // Les centièmes de secondes
        .toString();
  }

  /**
   * FORMATTAGE DE DUREE
   */
  public static final String formatDuration(WDDuree p_duree, String p_masque) {
    // Unlike formatDate, this mask is matched as written, with no conversion to uppercase. m is -1
    // for a negative duration, and each numeric component is multiplied by it.
    StringBuffer sb = new StringBuffer("");

    int m = 1;
    if (p_duree.isDureeNegative()) {
      m = -1;
    }
    StringCharacterIterator sci = new StringCharacterIterator(p_masque);
    char c = sci.first();
    // The loop runs until the iterator's index reaches the end. After a token matches, the index
    // jumps past the token with setIndex; otherwise next() moves it by one character.
    for (int nIdParsing = sci.getIndex(), nEnd = sci.getEndIndex(); nIdParsing < nEnd; nIdParsing = sci.getIndex()) {
      switch (c) {
         // Days are written with no zero padding, so any number of digits can appear.
         case 'J': // Affiche le nombre de jours
         {
           sb.append(p_duree._getJour() * m);
           c = sci.next();
           break;
         }
         case 'H': {
           if (p_masque.indexOf(labels[26], nIdParsing) == nIdParsing) { // Affiche les heures
             sb.append(Conversion.padLeftZeros(p_duree._getHeure() * m, 2));
             nIdParsing += 2;
             c = sci.setIndex(nIdParsing);
           } else {
             sb.append(c);
             c = sci.next();
           }
           break;
         }
         case 'M': {
           if (p_masque.indexOf(labels[27], nIdParsing) == nIdParsing) { // Affiche les minutes.
             sb.append(Conversion.padLeftZeros(p_duree._getMinute() * m, 2));
             nIdParsing += 2;
             c = sci.setIndex(nIdParsing);
           } else {
             sb.append(c);
             c = sci.next();
           }
           break;
         }
         case 'S': {
           if (p_masque.indexOf(labels[25], nIdParsing) == nIdParsing) { // Affiche les secondes.
             sb.append(Conversion.padLeftZeros(p_duree._getSeconde() * m, 2));
             nIdParsing += 2;
             c = sci.setIndex(nIdParsing);
           } else {
             sb.append(c);
             c = sci.next();
           }
           break;
         }
         // The 3-digit millisecond token is tried before the 2-digit hundredths token. A lone L
         // gives tenths of a second.
         case 'L': {
           if (p_masque.indexOf(labels[28], nIdParsing) == nIdParsing) { // Affiche les milliemes de secondes.
             sb.append(Conversion.padLeftZeros(p_duree._getMilliSeconde() * m, 3));
             nIdParsing += 3;
             c = sci.setIndex(nIdParsing);
           } else if (p_masque.indexOf(labels[24], nIdParsing) == nIdParsing) { // Affiche les centiemes de secondes.
             sb.append(Conversion.padLeftZeros(p_duree._getCentiemeSeconde() * m, 2));
             nIdParsing += 2;
             c = sci.setIndex(nIdParsing);
           } else { // Affiche les dixiemes de secondes.
             sb.append(String.valueOf(p_duree._getDixiemeSeconde() * m));
             c = sci.next();
           }
           break;
         }
         // A '+' in the mask writes '-' only when the duration is negative. Otherwise it writes
         // nothing.
         case '+': {
           if (m < 0) {
             sb.append('-');
           }
           c = sci.next();
           break;
         }
         default: {
           sb.append(c);
           c = sci.next();
         }
      }
    }
    return sb.toString();
  }

  /**
   * FORMATTAGE D'HEURE
   */
  public static final String formatTime(WDHeure p_heure, String p_masque) {
    // At most the first two characters of the millisecond string are used.
    int nNbDigitsMsec = Math.min(p_heure.getChaineMilliseconde().length(), 2);
    String sRetour = "";
    // A null or empty mask returns an empty string.
    if (p_masque != null && !p_masque.equals("")) {

      if (p_masque.equals(labels[29])) {
        p_masque = WDProjet.getInstance().getFormatMasqueHeure();
      }
      // Heure sur 12 heures si le masque contient l'indicateur correspondant.
      int nHeure = p_heure._getHeure();

      String sAbs = labels[39];
      // When the 12-hour indicator appears, hour 0 becomes 12, hours 13 to 23 lose 12, and hour 12
      // stays 12. labels[38] is chosen as the marker from 12 onward and labels[39] before.
      // Example: 15 becomes 3 with labels[38].
      if (p_masque.toUpperCase().indexOf(labels[41]) >= 0) {

        if (nHeure >= 12) {
          sAbs = labels[38];
          if (nHeure > 12) {
            nHeure = nHeure - 12;
          }
        } else if (nHeure == 0) {
          nHeure = 12;
        }

        // Each replacement works on the output of the one before it, so the order indicator,
        // hours, minutes, seconds, milliseconds decides what a later token can match.
        p_masque = PathBuilder.replace(p_masque, labels[41], sAbs, true);
      }
      p_masque = PathBuilder.replace(p_masque, labels[26], Conversion.padLeftZeros(nHeure, 2), true);
      p_masque = PathBuilder.replace(p_masque, labels[27], p_heure.getChaineMinute(), true);
      p_masque = PathBuilder.replace(p_masque, labels[25], p_heure.getChaineSeconde(), true);

      sRetour = PathBuilder.replace(p_masque, labels[40], p_heure.getChaineMilliseconde().substring(0, nNbDigitsMsec), true);

    }
    return sRetour;
  }

  /**
   * Finds the last place p_token occurs in the source mask and takes the characters at the same
   * place in p_source, cut short at the end of p_source. It returns an empty string if the token
   * is missing. If the mask position lies past the end of p_source, only an empty string gets the
   * year prefix below.
   */
  public static final String getSuffixFrom(String p_source, String p_masqueSource, String p_token) {
    int nId = p_masqueSource.lastIndexOf(p_token);

    String sRetour = "";
    if (nId != -1) {
      if (nId < p_source.length()) {
        sRetour = "";
        if (nId + p_token.length() < p_source.length()) {
          sRetour = p_source.substring(nId, nId + p_token.length());
        } else {
          sRetour = p_source.substring(nId, p_source.length());
        }
      }
      // Préfixe choisi selon que la valeur est <= 50 ou non.
      if (p_token.compareTo(labels[22]) == 0 || p_token.compareTo(labels[19]) == 0) {
        int
            nAnnee
            = Conversion.parseIntText(sRetour);
        if (nAnnee <= 50) {
          sRetour = labels[21] + sRetour;
        } else {
          sRetour = labels[20] + sRetour;
        }
      }
    }
    return sRetour;
  }

  /**
   * A date counts as valid only if its string form is exactly 8 characters long and estValide also
   * accepts it.
   */
  public static final boolean isValidDate(WDDate p_date) {

    String sTexte = p_date.getString();
    if (sTexte.length() != 8) {
      return false;
    }
    return p_date.estValide();
  }

  /**
   * True when the text holds one of two tokens or fully matches one of two regexes
   * (String.matches), and also holds labels[27], and also holds labels[36] or labels[34].
   */
  public static final boolean isDateMask(String p_quoi) {
    return ((p_quoi.lastIndexOf(labels[32]) != -1) ||
        (p_quoi.matches(labels[37]) ||
        (p_quoi.lastIndexOf(labels[35]) != -1) || (p_quoi.matches(labels[33]))))
        && (p_quoi.indexOf(labels[27]) != -1) && ((p_quoi.indexOf(labels[36]) != -1) || (p_quoi.indexOf(labels[34]) != -1))
    ;
  }

  public static final int currentMonth() {
    return new WDDate()._getMois();
  }

  /**
   * Returns b's integer value minus a's, so the result is positive when b is the larger.
   */
  public static final int diffDates(WDDate a, WDDate b) {
    int i = b.getInt() - a.getInt();
    return i;
  }

  /**
   * Ajoute le décalage du fuseau horaire (et de l'heure d'été).
   */
  public static final long addTimeZoneOffset(long time) {
    // Adds the zone and daylight offsets in force at the given instant, as seen from the default
    // time zone.
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(time);
    int aux = c.get(Calendar.DST_OFFSET);
    time += (c.get(Calendar.ZONE_OFFSET) + aux);
    return time;
  }

  /**
   * Same check as createDate, but the day is set to 31 for every month. How that is resolved for
   * shorter months is left to WDDate.setJour.
   */
  public static final WDDate createMonthEnd(int annee, int mois) {
    if ((mois < 1) || (mois > 12)) {
      WDErreurManager.throwError(new String[] { WDMSG.formatMessageNoArgs(labels[23]) });
    }

    WDDate d = (WDDate) WDAllocator.createDefault(24);
    d.setAnnee(annee);
    d.setMois(mois);
    d.setJour(31);
    return d;
  }

  /**
   * Dates that are not internal variables are cloned first, so the caller's object is left
   * untouched, while internal ones are changed in place. The same rule holds in toMonthStart,
   * toWeekEnd and previousDay.
   */
  public static final WDDate toMonthEnd(WDDate date) {
    if (!date.isVariableInterne()) {
      date = (WDDate) date.getClone();
    }
    date.setJour(31);
    return date;
  }

  /**
   * The project's weekday list is used when it has an entry for the requested day. Otherwise the
   * matching label is used. Numbers outside 1..7 give an empty string.
   */
  public static final String getDayName(int numeroAnnee) {
    String sRetour = "";
    String
        m
        = WDProjet.getInstance().getJourSemaine();
    String[] liste = null;
    if (m != null) {
      liste = PathBuilder.split(m);
    }
    switch (numeroAnnee) {
       case LUNDI: {
         sRetour = (liste != null && liste.length >= 1) ? liste[0] : WDMSG.formatLabelNoArgs(labels[14]);
         break;
       }
       case MARDI: {
         sRetour = (liste != null && liste.length >= 2) ? liste[1] : WDMSG.formatLabelNoArgs(labels[13]);
         break;
       }
       case MERCREDI: {
         sRetour = (liste != null && liste.length >= 3) ? liste[2] : WDMSG.formatLabelNoArgs(labels[18]);
         break;
       }
       case JEUDI: {
         sRetour = (liste != null && liste.length >= 4) ? liste[3] : WDMSG.formatLabelNoArgs(labels[17]);
         break;
       }
       case VENDREDI: {
         sRetour = (liste != null && liste.length >= 5) ? liste[4] : WDMSG.formatLabelNoArgs(labels[16]);
         break;
       }
       case SAMEDI: {
         sRetour = (liste != null && liste.length >= 6) ? liste[5] : WDMSG.formatLabelNoArgs(labels[12]);
         break;
       }
       case DIMANCHE: {
         sRetour = (liste != null && liste.length >= 7) ? liste[6] : WDMSG.formatLabelNoArgs(labels[15]);
         break;
       }
      
    }
    return sRetour;
  }

  /**
   * Ramène la date au premier jour de sa semaine.
   */
  public static final WDDate previousDay(WDDate date) {
    // Moves the date back by its day number minus one, so a date whose getNumeroJour is 1 is
    // returned unchanged.
    if (!date.isVariableInterne()) {
      date = (WDDate) date.getClone();
    }

    int i = date.getNumeroJour();
    date.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(i - 1));

    return date;
  }

  public static final String getCurrentDateString() {
    // Keeps only the first eight characters of the compact timestamp for the current moment.
    return Conversion.formatTimestampCompact(new java.util.Date()).substring(0, 8);
  }

  /**
   * RECUPERATION DE L'INITIAL DU JOUR
   */
  public static final String getDayInitial(int p_nJour) {
    // Returns the first character of the day name, or the whole name when it is one character or
    // empty.
    String
        sAbrege
        = getDayName(p_nJour);
    return (sAbrege.length() > 1) ? sAbrege.substring(0, 1) : sAbrege;
  }

  /**
   * Any value that is not MONDAY through SATURDAY, including invalid ones, maps to DIMANCHE.
   */
  public static final byte toWeekDayIndex(int calendarDay) {
    switch (calendarDay) {
       case Calendar.MONDAY:
         return DateUtil.LUNDI;
       case Calendar.TUESDAY:
         return DateUtil.MARDI;
       case Calendar.WEDNESDAY:
         return DateUtil.MERCREDI;
       case Calendar.THURSDAY:
         return DateUtil.JEUDI;
       case Calendar.FRIDAY:
         return DateUtil.VENDREDI;
       case Calendar.SATURDAY:
         return DateUtil.SAMEDI;
       default:
         return DateUtil.DIMANCHE;
    }
  }

  /**
   * CALCUL DE LA DATE DU 1er JOUR DU MOINS DE LA DATE
   */
  public static final WDDate toMonthStart(WDDate date) {
    if (!date.isVariableInterne()) {
      date = (WDDate) date.getClone();
    }
    date.setJour(1);
    return date;
  }

  public static final String getCurrentDateDisplay() {
    return Conversion.formatDateOnly(new java.util.Date());
  }

  /**
   * Moves forward NB_JOUR_SEMAINE minus the day number. Example: day number 3 advances 4 days, to
   * day 7.
   */
  public static final WDDate toWeekEnd(WDDate date) {
    if (!date.isVariableInterne()) {
      date = (WDDate) date.getClone();
    }

    int i = date.getNumeroJour();
    date.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(NB_JOUR_SEMAINE - i));
    return date;

  }

  /**
   * CALCUL DE LA DATE DE PAQUES DE l'ANNEE EN ARGUMENT
   */
  public static String getEasterDate(int p_nAnnee) {
    // Returns "" for years outside the range computeEaster accepts. Otherwise it returns the year
    // followed by a two-digit month and a two-digit day.
    short[] st = computeEaster(p_nAnnee);
    if (st == null) {
      return "";
    }
    StringBuffer sb = new StringBuffer(8);
    sb.append(st[0]) // Annee
        .append(Conversion.padLeftZeros(st[1], 2)) // Mois
        .append(Conversion.padLeftZeros(st[2], 2)); // Jour
    return sb.toString();
  }

  public static final String getMonthName(int numeroMoi) {
    String sRetour = "";
    // Same lookup as getDayName. The default branch covers December and any out-of-range number,
    // so this method never returns an empty fallback.
    String m = WDProjet.getInstance().getMoisAnnee();
    String[] liste = null;
    if (m != null) {
      liste = PathBuilder.split(m);
    }

    switch (numeroMoi) {
       case JANVIER: {
         sRetour = (liste != null && liste.length >= 1) ? liste[0] : WDMSG.formatLabelNoArgs(labels[4]);
         break;
       }
       case FEVRIER: {
         sRetour = (liste != null && liste.length >= 2) ? liste[1] : WDMSG.formatLabelNoArgs(labels[10]);
         break;
       }
       case MARS: {
         sRetour = (liste != null && liste.length >= 3) ? liste[2] : WDMSG.formatLabelNoArgs(labels[6]);
         break;
       }
       case AVRIL: {
         sRetour = (liste != null && liste.length >= 4) ? liste[3] : WDMSG.formatLabelNoArgs(labels[11]);
         break;
       }
       case MAI: {
         sRetour = (liste != null && liste.length >= 5) ? liste[4] : WDMSG.formatLabelNoArgs(labels[0]);
         break;
       }
       case JUIN: {
         sRetour = (liste != null && liste.length >= 6) ? liste[5] : WDMSG.formatLabelNoArgs(labels[7]);
         break;
       }
       case JUILLET: {
         sRetour = (liste != null && liste.length >= 7) ? liste[6] : WDMSG.formatLabelNoArgs(labels[8]);
         break;
       }
       case AOUT: {
         sRetour = (liste != null && liste.length >= 8) ? liste[7] : WDMSG.formatLabelNoArgs(labels[5]);
         break;
       }
       case SEPTEMBRE: {
         sRetour = (liste != null && liste.length >= 9) ? liste[8] : WDMSG.formatLabelNoArgs(labels[3]);
         break;
       }
       case OCTOBRE: {
         sRetour = (liste != null && liste.length >= 10) ? liste[9] : WDMSG.formatLabelNoArgs(labels[2]);
         break;
       }
       case NOVEMBRE: {
         sRetour = (liste != null && liste.length >= 11) ? liste[10] : WDMSG.formatLabelNoArgs(labels[1]);
         break;
       }
       default: {
         sRetour = (liste != null && liste.length >= 12) ? liste[11] : WDMSG.formatLabelNoArgs(labels[9]);
       }
    }
    return sRetour;
  }

  /**
   * Computes Easter Sunday, but only for years 1584 to 9999; other years give null. Trace for
   * 2024: g=11, s=21, i=3, a=1, d=2517, e=139%30=19, nn=25, oo=7-(2542%7)=6, n=31, so the result
   * is March 31.
   */
  static short[] computeEaster(int p_annee) {
    short[] st = null;
    if (p_annee > 1583 && p_annee <= 9999) {
      int g = p_annee % 19 + 1;// nombre d'or
      int s = p_annee / 100 + 1;
      int i = s * 3 / 4 - 12;// correction séculaire solaire
      int a = (s * 8 + 5) / 25 - 5;// correction séculaire lunaire
      int d = p_annee * 5 / 4 - i - 10;// nombre de jours entre vernal et dimanche
      // Le mois de mars a 31 jours
      int e = (20 + g * 11 - i + a) % 30;
      // Two epact values are moved up by one, 24 always and 25 only when g>11.
      if ((e == 25 && g > 11) || e == 24) {
        e += 1;
      }
      // nn is a date counted in March days, where 32 and above fall in April. oo then moves
      // forward to the next Sunday, and values past 31 become April days.
      int nn = 44 - e;
      if (nn < 21) {
        nn = nn + 30;
      }
      int oo = 7 - ((nn + d) % 7);
      int n = nn + oo;
      int m = 3;
      if (n > 31) {
        m = 4;
        n = n - 31;
      }
      st = new short[] { (short) p_annee, (short) m, (short) n };
    }
    return st;
  }

  public static final int decrement(int n) {
    return n - 1;
  }

  public static final int increment(int n) {
    return n + 1;
  }

  /**
   * For language 5, June and July keep four characters. Every other month keeps three.
   */
  public static final String getShortMonthName(int numeroMois) {
    String s = getMonthName(numeroMois);
    // Pour la langue 5, juin et juillet sont abrégés sur 4 caractères.
    if (WDProjet.getInstance().getLangueCourante() == 5 && (numeroMois == JUIN || numeroMois == JUILLET)) {
      if (s.length() > 4) {
        s = s.substring(0, 4) + "";
      }
    } else if (s.length() > 3) {
      s = s.substring(0, 3) + "";
    }
    return s;
  }

  /**
   * Any value outside LUNDI..SAMEDI maps to SUNDAY.
   */
  public static final int toCalendarDay(int jour) {

    switch (jour) {
       case LUNDI:
         return Calendar.MONDAY;
       case MARDI:
         return Calendar.TUESDAY;
       case MERCREDI:
         return Calendar.WEDNESDAY;
       case JEUDI:
         return Calendar.THURSDAY;
       case VENDREDI:
         return Calendar.FRIDAY;
       case SAMEDI:
         return Calendar.SATURDAY;
       default:
         return Calendar.SUNDAY;
    }
  }

  /**
   * Transforms the character array in place with a key that repeats every five characters and
   * returns the interned string. It is used only to build labels.
   */
  private static String decodeString(char str[]) {
    char c;
    for (int i = 0, size = str.length; size > i; i++) {
      c = str[i];
      switch (i % 5) {
         case 0:
           c ^= 7;
           break;
         case 1:
           c ^= 82;
           break;
         case 2:
           c ^= 100;
           break;
         case 3:
           c ^= 51;
           break;
         default:
           c ^= 73;
           break;
      }
      str[i] = c;
    }
    return new String(str).intern();
  }

  /**
   * One-character inputs get one extra transform before decodeString runs.
   */
  private static char[] prepareChars(String str) {
    char chars[] = str.toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 0x49;
    }
    return chars;
  }

}
