/*
 * Restricts, reshapes and validates text typed into a TextComponent according to an integer mask
 * mode chosen with setMask. Each mode sets up to two regular expressions, two TextFilter objects,
 * a maximum length and a localized error message. While typing, filterTextWithOptions runs the
 * main filter on the inserted fragment and checks the whole resulting text against the main
 * pattern. When formatting is requested, it runs the secondary filter through applyFormatter
 * instead. Status and result codes live in a static two-slot array shared by every instance, and
 * each filtering call resets them to -1.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.regex.Pattern;

/**
 * Masque de saisie : filtre, met en forme et valide le texte saisi.
 */
public class MaskFormatter implements MaskEditor {
    /**
     * Mode codes run contiguously from 0 to 63; setMask replaces any value outside that range with
     * MASQUE_VIDE.
     */
    public static final int MASQUE_VIDE = 0;
    public static final int MASQUE_DEBUT_MAJUSCULE = 1;
    public static final int MASQUE_MAJUSCULE = 2;
    public static final int MASQUE_MINUSCULE = 3;
    public static final int MASQUE_LETTRE = 4;
    public static final int MASQUE_CHIFFRE = 5;
    public static final int MASQUE_LETTRE_CHIFFRE = 6;
    public static final int MASQUE_LETTRE_MAJUSCULE = 7;
    public static final int MASQUE_LETTRE_CHIFFRE_MAJUSCULE = 8;
    public static final int MASQUE_TELEPHONE = 9;
    public static final int MASQUE_NOM_FICHIER = 10;
    public static final int MASQUE_INSEE = 11;
    public static final int MASQUE_INSEE_CLE = 12;
    public static final int MASQUE_LETTRE_LETTRE_CHIFFRE = 13;
    public static final int MASQUE_LETTRE_MAJUSCULE_CHIFFRE = 14;
    public static final int MASQUE_NOMBRE = 15;
    public static final int MASQUE_NOM_FICHIER_SANS_CHEMIN = 16;
    public static final int MASQUE_MAIL = 17;
    public static final int MASQUE_MAJUSCULE_SANS_ACCENT = 18;
    public static final int MASQUE_PATRONYME = 19;
    public static final int MASQUE_PATRONYME_MAJUSCULE = 20;
    public static final int MASQUE_TELEPHONE_FR = 21;
    public static final int MASQUE_ADRESSE_IP = 22;
    public static final int MASQUE_ADRESSE_IP_V6 = 23;
    public static final int MASQUE_NUM_SIREN = 24;
    public static final int MASQUE_NUM_SIRET = 25;
    public static final int MASQUE_ADRESSE_MAC = 26;
    public static final int MASQUE_ADRESSE_EMAIL_RFC2822 = 27;
    public static final int MASQUE_NOMBRE_ROMAIN = 28;
    public static final int MASQUE_CODE_POSTAL_FR = 29;
    public static final int MASQUE_COMPTE_BANCAIRE = 30;
    public static final int MASQUE_CARTE_VISA = 31;
    public static final int MASQUE_CARTE_AM_EXP = 32;
    public static final int MASQUE_NUM_SECU_UK = 33;
    public static final int MASQUE_NUM_SECU_US = 34;
    public static final int MASQUE_NUM_SECU_CANADA = 35;
    public static final int MASQUE_NUM_SECU_AUSTRALIE = 36;
    public static final int MASQUE_NUM_SECU_BELGIQUE = 37;
    public static final int MASQUE_NUM_SECU_ESPAGNE = 38;
    public static final int MASQUE_NUM_SECU_GRECE = 39;
    public static final int MASQUE_NUM_SECU_ITALIE = 40;
    public static final int MASQUE_NUM_SECU_PAYS_BAS = 41;
    public static final int MASQUE_NUM_SECU_SINGAPOUR = 42;
    public static final int MASQUE_NUM_SECU_BRESIL = 43;
    public static final int MASQUE_ISBN_10 = 44;
    public static final int MASQUE_CODE_POSTAL_ALL = 45;
    public static final int MASQUE_CODE_POSTAL_AUT = 46;
    public static final int MASQUE_CODE_POSTAL_AUS = 47;
    public static final int MASQUE_CODE_POSTAL_BEL = 48;
    public static final int MASQUE_CODE_POSTAL_CAN = 49;
    public static final int MASQUE_CODE_POSTAL_PB = 50;
    public static final int MASQUE_CODE_POSTAL_ITA = 51;
    public static final int MASQUE_CODE_POSTAL_ESP = 52;
    public static final int MASQUE_CODE_POSTAL_UK = 53;
    public static final int MASQUE_CODE_POSTAL_US = 54;
    public static final int MASQUE_CODE_POSTAL_BRE = 55;
    public static final int MASQUE_CODE_POSTAL_GRE = 56;
    public static final int MASQUE_CODE_POSTAL_POR = 57;
    public static final int MASQUE_CODE_POSTAL_SING = 58;
    public static final int MASQUE_CODE_POSTAL_SUI = 59;
    public static final int MASQUE_ISBN_13 = 60;
    public static final int MASQUE_RIB = 61;
    public static final int MASQUE_MAIL_MULTIPLE = 62;

    public static final int MASQUE_ADRESSE_EMAIL_RFC2822_MULT = 63;

    /**
     * Exclusive upper bound, not a usable mode: setMask checks maskMode >= MASQUE_UNDEF and falls
     * back to MASQUE_VIDE.
     */
    public static final int MASQUE_UNDEF = 64;
    /*
     * Private class variables.
     */
    private static final String NAME_PATTERN_ONE;
    /**
     * Used only by mode 30 (MASQUE_COMPTE_BANCAIRE) as its main pattern source; every other mode
     * reads its pattern from the strings table.
     */
    private static final String COMPTE_PATTERN;
    private static final String PATTERN_THREE;
    private static final String PATTERN_FOUR;
    private static final String PATTERN_FIVE;
    /**
     * Table of 122 decoded strings filled by the static initializer; setMask reads pattern sources
     * and message keys from it by index, and buildPattern uses entries 118 to 121.
     */
    private static final String[] strings;
    private static final String SEPARATOR;
    /**
     * Public sentinel returned by filterTextWithOptions in place of the filtered fragment when the
     * candidate text fails the main pattern; callers compare against it to reject the keystroke.
     */
    public static final String BAD_FORMAT;
    private static final char DOT_CHAR = '.';
    private static final String NAME_PATTERN_TWO;
    /**
     * Slot 0 backs getResult and slot 1 backs getStatus; being static and package-visible, the
     * same two slots are shared by all MaskFormatter instances and reset to -1 at the start of
     * every filterTextWithOptions call.
     */
    static int[] state;


    /**
     * Localized message resolved once in setMask through WDMSG.formatLabelNoArgs; it is an empty
     * string for modes without a message and becomes null after reset.
     */
    private String errorMessage;
    /**
     * Text as it was before the secondary filter ran; applyFormatter sets it and
     * filterTextWithOptions clears it, so it is non-null only after a formatting call on a mode
     * with a secondary filter.
     */
    private String lastText;
    /*
     * Private instance variables.
     */
    private int mode;
    /**
     * Pattern applied to the whole candidate text during typing, after truncation to maxLength;
     * when null, any filtered fragment is accepted.
     */
    private Pattern mainPattern;
    /**
     * Filter applied to each inserted fragment during typing; when null, applyFilter passes the
     * fragment through unchanged.
     */
    private TextFilter mainFilter;
    /**
     * Pattern not consulted during filtering; it is exposed only through matchesSecondary, which
     * treats null as a match.
     */
    private Pattern secondPattern;
    /**
     * Filter used only by applyFormatter; in modes 1, 2, 3, 7 and 8 it is the same instance as
     * mainFilter.
     */
    private TextFilter secondFilter;
    /**
     * Values of zero or below disable truncation, because filterTextWithOptions tests maxLength >
     * 0; setMask resets it to -1 before each mode sets its own limit.
     */
    private int maxLength;


    /*
     * Public constructors.
     */
    /**
     * Creates a new MaskFormatter.
     */
    public MaskFormatter() {
        // Delegates with MASQUE_VIDE, so the formatter starts with no pattern, no filter and no
        // length limit.
        this(MASQUE_VIDE);
    }

    /**
     * Creates a new MaskFormatter.
     */
    public MaskFormatter(int maskCode) {
        super();
        this.errorMessage = "";
        this.lastText = null;
        this.mode = MASQUE_VIDE;
        this.mainPattern = null;
        this.mainFilter = null;
        this.secondPattern = null;
        this.secondFilter = null;
        // setMask clears and sets every mask field again, including maxLength, which the
        // assignments above leave untouched.
        this.setMask(maskCode);
    }

    /*
     * Private methods.
     */
    private String applyFilter(String res, int index, TextComponent component) {
        // Without a main filter the fragment is returned as given, so modes with only a pattern
        // validate text but never rewrite it.
        if (this.mainFilter != null) {
            res = this.mainFilter.filter(res, index, component);
        }

        return res;
    }

    /**
     * Builds a pattern source from a base entry: entry 118 when activateFilter is true, otherwise
     * entry 121. When bReverse is true, the result is base + strings[119] + base + strings[120],
     * repeating the base around entry 119. Modes 27 and 63 use this, 63 with bReverse set. The two
     * branches differ only in the base entry.
     */
    private static final String buildPattern(boolean activateFilter, boolean bReverse) {
        String str = null;
        if (activateFilter) {
            str = strings[118];
            if (bReverse) {
                str = str + strings[119] + str + strings[120];
            }
        } else {
            str = strings[121];
            if (bReverse) {
                str = str + strings[119] + str + strings[120];
            }
        }

        return str;
    }

    // Rejette les caractères produits par la rangée des chiffres d'un clavier AZERTY sans Maj
    private String stripFirstChar(String res) {
        // Checks only the first character, and on a match discards the whole fragment rather than
        // that character. For example, "(5" becomes "" while "5(" is kept as is, and an empty
        // fragment comes back unchanged.
        if (res.length() > 0) {
            switch (res.charAt(0)) {
                case '"':
                case '&':
                case '\'':
                case '(':
                case '-':
                case '_':
                // Code points 224, 231, 232 and 233 are à, ç, è and é in Unicode.
                case 224:
                case 231:
                case 232:
                case 233:
                    res = "";
            }
        }

        return res;
    }

    /**
     * Returns a new instance on each call, so a mode that calls it once shares one filter object,
     * while the filter stays separate from any other filter the mode creates.
     */
    private final TextFilter createAlphaFilter() {
        return new AlphaFilter(this);
    }

    /**
     * Returns a new instance on each call; modes 2, 7 and 8 then reuse that single instance as
     * both main and secondary filter.
     */
    private final TextFilter createDigitFilter() {
        return new DigitFilter(this);
    }

    /**
     * Changes the given array in place: each char is XORed with a key chosen by its position
     * modulo 5, cycling through five fixed values. The result is then interned, so equal decoded
     * strings share one String instance.
     */
    private static String xorDecode(char[] encodedChars) {
        for (int i = 0, size = encodedChars.length; size > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 78; break;
                case 1:
                    key = 67; break;
                case 2:
                    key = 102; break;
                case 3:
                    key = 26; break;
                default:
                    key = 34; break;
            }
            encodedChars[i] = (char) (encodedChars[i] ^ key);
        }
        return (new String(encodedChars)).intern();
    }

    /**
     * Converts the value to a fresh char array for xorDecode. A single-character value gets an
     * extra XOR on its only char before the positional XOR is applied; longer or empty values pass
     * through untouched.
     */
    private static char[] toXorChars(String value) {
        final char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 0x22);
        }

        return chars;
    }

    @Override
    public String filterText(TextComponent container, String res, int index, int textEmpty) {
        // Plain typing path: neither formatting nor the extra execute option is requested, so only
        // the main filter and main pattern take part.
        return this.filterTextWithOptions(container, res, index, textEmpty, false, false);
    }

    @Override
    public String filterTextWithOptions(TextComponent container, String res, int index, int textEmpty, boolean bFormat, boolean bExecuteFilter) {
        // Clears the pre-format text and both shared status slots first, so values left by an
        // earlier call are never read as belonging to this one.
        this.lastText = null;
        state[0] = -1;
        state[1] = -1;
        String filtered = null;
        // In format mode the displayed text is not rebuilt or checked against the main pattern;
        // only the secondary filter runs, and bExecuteFilter is not read on either branch.
        if (bFormat) {
            filtered = this.applyFormatter(res, index, container);
        } else {
            // Mode 5 (MASQUE_CHIFFRE) first drops fragments starting with one of the characters
            // stripFirstChar lists, then the main filter, if any, runs on what is left.
            filtered = this.applyFilter(this.mode == 5 ? this.stripFirstChar(res) : res, index, container);
            if (this.mainPattern != null) {
                // Rebuilds the text the field would show after the edit, so the pattern is checked
                // against the full value and not just the typed fragment.
                String texteAffiche = container.getTexteAffiche();
                // The capacity is the displayed length minus the replaced run plus the new
                // fragment, which is the exact length of the candidate text.
                StringBuffer newText = new StringBuffer(texteAffiche.length() - textEmpty + filtered.length());
                // The textEmpty characters starting at index are replaced by the fragment. For
                // example, displayed "12345", index 2, textEmpty 1 and fragment "9" give "12" +
                // "9" + "45" = "12945". The call requires 0 <= index and index + textEmpty <= the
                // displayed length, otherwise substring throws StringIndexOutOfBoundsException.
                newText.append(texteAffiche.substring(0, index)).append(filtered).append(texteAffiche.substring(index + textEmpty));
                // Truncation comes before the match, so text that is too long is judged only on
                // its first maxLength characters. With maxLength 4, "12945" is tested as "1294".
                if (this.maxLength > 0 && this.maxLength < newText.length()) {
                    newText.setLength(this.maxLength);
                }

                // matches() requires the pattern to cover the whole candidate text, not just part
                // of it; on failure only the returned value changes, and the status slots stay at
                // -1.
                if (!this.mainPattern.matcher(newText.toString()).matches()) {
                    filtered = BAD_FORMAT;
                }
            }
        }

        return filtered;
    }

    /*
     * Public methods.
     */
    @Override
    public final int getStatus() {
        // Reads the shared static slot, so the value may have been written through another
        // MaskFormatter instance; it is -1 right after any filterTextWithOptions call.
        return state[1];
    }

    @Override
    public final int getResult() {
        // Reads the shared static slot 0, with the same sharing and -1 reset as getStatus.
        return state[0];
    }

    /**
     * Fixe le mode du masque de saisie à appliquer.
     *
     * @param maskMode Le mode :<ul>
     *                 <li>{@link #MASQUE_RIB}</li>
     *                 <li>{@link #MASQUE_NOM_FICHIER}</li>
     *                 <li>{@link #MASQUE_DEBUT_MAJUSCULE}</li>
     *                 <li>{@link #MASQUE_MAJUSCULE}</li>
     *                 <li>{@link #MASQUE_MINUSCULE}</li>
     *                 <li>{@link #MASQUE_LETTRE}</li>
     *                 <li>{@link #MASQUE_CHIFFRE}</li>
     *                 <li>{@link #MASQUE_LETTRE_CHIFFRE}</li>
     *                 <li>{@link #MASQUE_LETTRE_MAJUSCULE}</li>
     *                 <li>{@link #MASQUE_LETTRE_CHIFFRE_MAJUSCULE}</li>
     *                 <li>{@link #MASQUE_TELEPHONE}</li>
     *                 <li>{@link #MASQUE_INSEE}</li>
     *                 <li>{@link #MASQUE_INSEE_CLE}</li>
     *                 <li>{@link #MASQUE_LETTRE_LETTRE_CHIFFRE}</li>
     *                 <li>{@link #MASQUE_LETTRE_MAJUSCULE_CHIFFRE}</li>
     *                 <li>{@link #MASQUE_NOMBRE}</li>
     *                 <li>{@link #MASQUE_NOM_FICHIER_SANS_CHEMIN}</li>
     *                 <li>{@link #MASQUE_MAIL}</li>
     *                 <li>{@link #MASQUE_MAJUSCULE_SANS_ACCENT}</li>
     *                 <li>{@link #MASQUE_PATRONYME}</li>
     *                 <li>{@link #MASQUE_PATRONYME_MAJUSCULE}</li>
     *                 <li>{@link #MASQUE_TELEPHONE_FR}</li>
     *                 <li>{@link #MASQUE_ADRESSE_IP}</li>
     *                 <li>{@link #MASQUE_ADRESSE_IP_V6}</li>
     *                 <li>{@link #MASQUE_NUM_SIREN}</li>
     *                 <li>{@link #MASQUE_NUM_SIRET}</li>
     *                 <li>{@link #MASQUE_ADRESSE_MAC}</li>
     *                 <li>{@link #MASQUE_ADRESSE_EMAIL_RFC2822}</li>
     *                 <li>{@link #MASQUE_NUM_SECU_UK}</li>
     *                 <li>{@link #MASQUE_NUM_SECU_US}</li>
     *                 <li>{@link #MASQUE_NUM_SECU_CANADA}</li>
     *                 <li>{@link #MASQUE_NUM_SECU_AUSTRALIE}</li>
     *                 <li>{@link #MASQUE_NUM_SECU_BELGIQUE}</li>
     *                 <li>{@link #MASQUE_NUM_SECU_ESPAGNE}</li>
     *                 <li>{@link #MASQUE_NUM_SECU_GRECE}</li>
     *                 <li>{@link #MASQUE_NUM_SECU_SINGAPOUR}</li>
     *                 <li>{@link #MASQUE_NUM_SECU_BRESIL}</li>
     *                 <li>{@link #MASQUE_ISBN_10}</li>
     *                 <li>{@link #MASQUE_CODE_POSTAL_ALL}</li>
     *                 <li>{@link #MASQUE_CODE_POSTAL_AUT}</li>
     *                 <li>{@link #MASQUE_CODE_POSTAL_AUS}</li>
     *                 <li>{@link #MASQUE_CODE_POSTAL_BEL}</li>
     *                 <li>{@link #MASQUE_CODE_POSTAL_CAN}</li>
     *                 <li>{@link #MASQUE_CODE_POSTAL_PB}</li>
     *                 <li>{@link #MASQUE_CODE_POSTAL_ITA}</li>
     *                 <li>{@link #MASQUE_CODE_POSTAL_ESP}</li>
     *                 <li>{@link #MASQUE_CODE_POSTAL_UK}</li>
     *                 <li>{@link #MASQUE_CODE_POSTAL_US}</li>
     *                 </ul>
     * <i>{@link #MASQUE_VIDE} par défaut.</i>
     */
    public void setMask(int maskMode) {
        // Out-of-range codes, including negatives and MASQUE_UNDEF itself, are treated as
        // MASQUE_VIDE rather than rejected.
        if (maskMode < MASQUE_VIDE || maskMode >= MASQUE_UNDEF) {
            maskMode = MASQUE_VIDE;
        }

        // Every mask field is cleared before the switch, so each case sets only what it needs, and
        // nothing carries over from the previous mode.
        this.mode = maskMode;
        this.mainPattern = null;
        this.mainFilter = null;
        this.secondPattern = null;
        this.secondFilter = null;
        this.errorMessage = "";
        // -1 means no truncation; cases that leave it unset, such as 1 to 9, 13 to 15 and 18 to
        // 20, accept text of any length.
        this.maxLength = -1;
        switch (maskMode) {
            // MASQUE_VIDE leaves everything null, so typing is never filtered or rejected and
            // formatting returns the text unchanged.
            case 0:
            default:
                this.mode = 0;
                break;
            case 1:
                this.mainFilter = new CapitalizeFilter(this);
                // The same instance serves both typing and formatting, so both paths apply
                // identical rules.
                this.secondFilter = this.mainFilter;
                break;
            case 2:
                this.mainFilter = this.createDigitFilter();
                this.secondFilter = this.mainFilter;
                break;
            case 3:
                this.mainFilter = this.createAlphaFilter();
                this.secondFilter = this.mainFilter;
                break;
            case 4:
                // Modes 4 and 7 compile the same entry, and mode 7 adds the filter from
                // createDigitFilter on top of it.
                this.mainPattern = Pattern.compile(strings[33]);
                break;
            case 5:
                this.mainPattern = Pattern.compile(strings[23]);
                break;
            case 6:
                // Modes 6 and 8 share this pattern; mode 8 also installs a filter for both paths.
                this.mainPattern = Pattern.compile(strings[91]);
                break;
            case 7:
                this.mainPattern = Pattern.compile(strings[33]);
                this.mainFilter = this.createDigitFilter();
                this.secondFilter = this.mainFilter;
                break;
            case 8:
                this.mainPattern = Pattern.compile(strings[91]);
                this.mainFilter = this.createDigitFilter();
                this.secondFilter = this.mainFilter;
                break;
            case 9:
                this.mainPattern = Pattern.compile(strings[54]);
                break;
            case 10:
                this.mainPattern = Pattern.compile(strings[106]);
                // Modes 10, 16 and 17 cap the candidate text at 255 characters before matching.
                this.maxLength = 255;
                break;
            case 11:
                // Modes 11 and 12 share this pattern but differ in limit, 13 against 15, and in
                // error message.
                this.mainPattern = Pattern.compile(strings[117]);
                this.maxLength = 13;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[10]);
                break;
            case 12:
                this.mainPattern = Pattern.compile(strings[117]);
                this.maxLength = 15;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[38]);
                break;
            case 13:
                this.mainPattern = Pattern.compile(strings[4]);
                break;
            case 14:
                // Modes 13 and 14 share this pattern; mode 14 adds a main filter only, so
                // formatting leaves its text unchanged.
                this.mainPattern = Pattern.compile(strings[4]);
                this.mainFilter = this.createDigitFilter();
                break;
            case 15:
                this.mainPattern = Pattern.compile(strings[66]);
                // Only the typing path is filtered here; applyFormatter returns the text as is
                // because no secondary filter is set.
                this.mainFilter = new NumberFilter(this);
                break;
            case 16:
                this.mainPattern = Pattern.compile(strings[2]);
                this.maxLength = 255;
                break;
            case 17:
                this.mainPattern = Pattern.compile(strings[108]);
                this.maxLength = 255;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[56]);
                break;
            case 18:
                // Uses a different filter on each path: a SpaceFilter while typing and a separate
                // digit-filter instance when formatting.
                this.mainFilter = new SpaceFilter(this);
                this.secondFilter = this.createDigitFilter();
                break;
            case 19:
                this.mainPattern = Pattern.compile(strings[77]);
                break;
            case 20:
                // Same pattern as mode 19, plus a typing-only filter.
                this.mainPattern = Pattern.compile(strings[77]);
                this.mainFilter = this.createDigitFilter();
                break;
            case 21:
                this.mainPattern = Pattern.compile(strings[64]);
                this.mainFilter = new DecimalPointFilter(this);
                this.secondFilter = new LengthFilter(this);
                this.maxLength = 14;
                break;
            case 22:
                this.mainPattern = Pattern.compile(strings[55]);
                this.mainFilter = new DecimalDotFilter(this);
                // Modes from here on mostly also set a secondary pattern, which callers reach
                // through matchesSecondary, typically to check the finished value.
                this.secondPattern = Pattern.compile(strings[69]);
                this.maxLength = 15;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[12]);
                break;
            case 23:
                this.mainPattern = Pattern.compile(strings[26]);
                this.secondPattern = Pattern.compile(strings[39]);
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[74]);
                this.maxLength = 39;
                break;
            case 24:
                this.mainPattern = Pattern.compile(strings[104]);
                // Modes 24 and 41 share both patterns and the 9-character limit; only mode 24
                // installs filters.
                this.mainFilter = new SsnFilter(this);
                this.secondPattern = Pattern.compile(strings[105]);
                this.secondFilter = new SecondaryFilter(this);
                this.maxLength = 9;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[78]);
                break;
            case 25:
                this.mainPattern = Pattern.compile(strings[96]);
                this.mainFilter = new NameFilter(this);
                this.secondPattern = Pattern.compile(strings[46]);
                this.secondFilter = new CodeFilter(this);
                this.maxLength = 14;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[16]);
                break;
            case 26:
                this.mainPattern = Pattern.compile(strings[32]);
                this.secondPattern = Pattern.compile(strings[111]);
                this.secondFilter = new TransformFilterP(this);
                this.maxLength = 17;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[6]);
                break;
            case 27:
                this.mainPattern = Pattern.compile(buildPattern(true, false));
                this.secondPattern = Pattern.compile(buildPattern(false, false));
                this.mainFilter = this.createAlphaFilter();
                // Integer.MAX_VALUE is above any real text length, so in practice no truncation
                // happens, while the value stays positive for callers of getMaxLength.
                this.maxLength = Integer.MAX_VALUE;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[25]);
                break;
            case 28:
                this.mainPattern = Pattern.compile(strings[57]);
                this.secondPattern = Pattern.compile(strings[5]);
                this.mainFilter = this.createDigitFilter();
                this.maxLength = Integer.MAX_VALUE;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[112]);
                break;
            case 29:
                this.mainPattern = Pattern.compile(strings[94]);
                this.secondPattern = Pattern.compile(strings[70]);
                this.maxLength = 5;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[113]);
                break;
            case 30:
                // The only case that compiles a named constant instead of a strings table entry.
                this.mainPattern = Pattern.compile(COMPTE_PATTERN);
                this.secondPattern = Pattern.compile(strings[29]);
                this.mainFilter = new BlockSpacingModFourFilter(this);
                this.secondFilter = new TrimmedTransformFilter(this);
                this.maxLength = 42;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[7]);
                break;
            case 31:
                this.mainPattern = Pattern.compile(strings[92]);
                this.secondPattern = Pattern.compile(strings[18]);
                this.secondFilter = new EmailFilter(this);
                this.maxLength = 19;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[43]);
                break;
            case 32:
                this.mainPattern = Pattern.compile(strings[8]);
                this.secondPattern = Pattern.compile(strings[84]);
                this.secondFilter = new CardFilter(this);
                this.maxLength = 17;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[51]);
                break;
            case 33:
                this.mainPattern = Pattern.compile(strings[71]);
                this.secondPattern = Pattern.compile(strings[83]);
                this.mainFilter = this.createDigitFilter();
                this.secondFilter = new TransformFilterM(this);
                this.maxLength = 13;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[110]);
                break;
            case 34:
                this.mainPattern = Pattern.compile(strings[98]);
                this.secondPattern = Pattern.compile(strings[47]);
                this.secondFilter = new TransformFilterW(this);
                this.maxLength = 11;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[100]);
                break;
            case 35:
                this.mainPattern = Pattern.compile(strings[76]);
                this.secondPattern = Pattern.compile(strings[89]);
                this.mainFilter = new CheckDigitFilter(this);
                this.secondFilter = new TransformFilterX(this);
                this.maxLength = 11;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[21]);
                break;
            case 36:
                this.mainPattern = Pattern.compile(strings[45]);
                this.secondPattern = Pattern.compile(strings[101]);
                this.maxLength = 10;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[52]);
                break;
            case 37:
                this.mainPattern = Pattern.compile(strings[103]);
                this.secondPattern = Pattern.compile(strings[63]);
                this.secondFilter = new TransformFilterQ(this);
                this.maxLength = 13;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[59]);
                break;
            case 38:
                this.mainPattern = Pattern.compile(strings[60]);
                this.secondPattern = Pattern.compile(strings[22]);
                this.mainFilter = this.createDigitFilter();
                this.secondFilter = new TransformFilterY(this);
                this.maxLength = 10;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[114]);
                break;
            case 39:
                this.mainPattern = Pattern.compile(strings[79]);
                this.secondPattern = Pattern.compile(strings[107]);
                this.mainFilter = this.createDigitFilter();
                this.secondFilter = new InseeFilter(this);
                this.maxLength = 7;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[75]);
                break;
            case 40:
                this.mainPattern = Pattern.compile(strings[82]);
                this.secondPattern = Pattern.compile(strings[116]);
                this.mainFilter = this.createDigitFilter();
                this.secondFilter = new VatFilter(this);
                this.maxLength = 20;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[90]);
                break;
            case 41:
                this.mainPattern = Pattern.compile(strings[104]);
                this.secondPattern = Pattern.compile(strings[105]);
                this.maxLength = 9;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[53]);
                break;
            case 42:
                this.mainPattern = Pattern.compile(strings[1]);
                this.secondPattern = Pattern.compile(strings[31]);
                this.mainFilter = this.createDigitFilter();
                this.secondFilter = new TransformFilterZ(this);
                this.maxLength = 11;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[40]);
                break;
            case 43:
                this.mainPattern = Pattern.compile(strings[48]);
                this.secondPattern = Pattern.compile(strings[86]);
                this.maxLength = 11;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[11]);
                break;
            case 44:
                this.mainPattern = Pattern.compile(strings[109]);
                this.secondPattern = Pattern.compile(strings[65]);
                this.mainFilter = new IsbnFilter(this);
                this.maxLength = 13;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[42]);
                break;
            case 45:
                this.mainPattern = Pattern.compile(strings[36]);
                this.secondPattern = Pattern.compile(strings[81]);
                this.mainFilter = this.createDigitFilter();
                this.maxLength = 6;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[28]);
                break;
            case 46:
                this.mainPattern = Pattern.compile(strings[44]);
                this.secondPattern = Pattern.compile(strings[27]);
                // Modes 46, 47, 48 and 59 use identical patterns and a 4-character limit, and
                // differ only in their error message key.
                this.maxLength = 4;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[9]);
                break;
            case 47:
                this.mainPattern = Pattern.compile(strings[44]);
                this.secondPattern = Pattern.compile(strings[27]);
                this.maxLength = 4;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[49]);
                break;
            case 48:
                this.mainPattern = Pattern.compile(strings[44]);
                this.secondPattern = Pattern.compile(strings[27]);
                this.maxLength = 4;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[68]);
                break;
            case 49:
                this.mainPattern = Pattern.compile(strings[99]);
                this.secondPattern = Pattern.compile(strings[0]);
                this.mainFilter = this.createDigitFilter();
                this.secondFilter = new HyphenFilter(this);
                this.maxLength = 7;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[3]);
                break;
            case 50:
                this.mainPattern = Pattern.compile(strings[50]);
                this.secondPattern = Pattern.compile(strings[17]);
                this.mainFilter = this.createDigitFilter();
                this.secondFilter = new TransformFilterN(this);
                this.maxLength = 7;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[80]);
                break;
            case 51:
                // Modes 29, 51, 52 and 56 share these patterns and a 5-character limit, and differ
                // only in error message.
                this.mainPattern = Pattern.compile(strings[94]);
                this.secondPattern = Pattern.compile(strings[70]);
                this.maxLength = 5;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[14]);
                break;
            case 52:
                this.mainPattern = Pattern.compile(strings[94]);
                this.secondPattern = Pattern.compile(strings[70]);
                this.maxLength = 5;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[97]);
                break;
            case 53:
                this.mainPattern = Pattern.compile(strings[115]);
                this.secondPattern = Pattern.compile(strings[37]);
                this.mainFilter = this.createDigitFilter();
                this.secondFilter = new TransformFilterPb(this);
                this.maxLength = 8;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[13]);
                break;
            case 54:
                this.mainPattern = Pattern.compile(strings[73]);
                this.secondPattern = Pattern.compile(strings[34]);
                this.maxLength = 10;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[62]);
                break;
            case 55:
                this.mainPattern = Pattern.compile(strings[30]);
                this.secondPattern = Pattern.compile(strings[58]);
                this.secondFilter = new BrazilPostalCodeFilter(this);
                this.maxLength = 9;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[20]);
                break;
            case 56:
                this.mainPattern = Pattern.compile(strings[94]);
                this.secondPattern = Pattern.compile(strings[70]);
                this.maxLength = 5;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[61]);
                break;
            case 57:
                this.mainPattern = Pattern.compile(strings[87]);
                this.secondPattern = Pattern.compile(strings[24]);
                this.mainFilter = this.createDigitFilter();
                this.secondFilter = new PortugalPostalCodeFilter(this);
                this.maxLength = 38;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[93]);
                break;
            case 58:
                this.mainPattern = Pattern.compile(strings[72]);
                this.secondPattern = Pattern.compile(strings[15]);
                this.maxLength = 6;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[95]);
                break;
            case 59:
                this.mainPattern = Pattern.compile(strings[44]);
                this.secondPattern = Pattern.compile(strings[27]);
                this.maxLength = 4;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[88]);
                break;
            case 60:
                this.mainPattern = Pattern.compile(strings[41]);
                this.mainFilter = new FileNameFilter(this);
                this.secondPattern = Pattern.compile(strings[102]);
                this.maxLength = 17;
                // Shares error message entry 42 with mode 44.
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[42]);
                break;
            case 61:
                this.mainPattern = Pattern.compile(strings[35]);
                this.secondPattern = Pattern.compile(strings[85]);
                this.mainFilter = new BlockSpacingFilter(this);
                this.secondFilter = new TransformFilterOb(this);
                this.maxLength = 26;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[67]);
                break;
            case 62:
                // Unlike mode 27, it sets no secondary pattern or filter, so matchesSecondary
                // always returns true and formatting returns the text unchanged.
                this.mainPattern = Pattern.compile(strings[19]);
                this.maxLength = Integer.MAX_VALUE;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[56]);
                break;
            case 63:
                // Repeated form of mode 27's patterns, built with bReverse set; the filter and
                // message are the same as in mode 27.
                this.mainPattern = Pattern.compile(buildPattern(true, true));
                this.secondPattern = Pattern.compile(buildPattern(false, true));
                this.mainFilter = this.createAlphaFilter();
                this.maxLength = Integer.MAX_VALUE;
                this.errorMessage = WDMSG.formatLabelNoArgs(strings[25]);
        }

    }

    /**
     * Does nothing; edits reach this formatter only through filterText and filterTextWithOptions.
     */
    @Override
    public void onTextChanged(String newText) {
    }

    /**
     * Applique le filtre secondaire au texte en mémorisant le texte d'origine.
     */
    public String applyFormatter(String text, int endIndex, TextComponent container) {
        // Without a secondary filter the text is returned as is, and lastText keeps whatever value
        // it already had.
        String res = text;
        if (this.secondFilter != null) {
            // Kept before filtering so the secondary filter, which holds a reference to this
            // formatter, or a later caller can reach the unformatted value through getLastText.
            this.lastText = text;

            res = this.secondFilter.filter(text, endIndex, container);
        }

        return res;
    }

    @Override
    public void reset() {
        // Drops patterns, filters and message, but leaves mode and maxLength as they were, so
        // getMask and getMaxLength still report the last setMask values.
        this.mainPattern = null;
        this.mainFilter = null;
        this.secondPattern = null;
        this.secondFilter = null;
        // Sets null here, while setMask uses an empty string, so callers of getErrorMessage after
        // reset must allow for null.
        this.errorMessage = null;
        this.lastText = null;
    }

    public boolean matchesSecondary(String value) {
        // A mode without a secondary pattern accepts every value, including the empty string.
        return this.secondPattern != null ? this.secondPattern.matcher(value).matches() : true;
    }

    public boolean matchesMain(String value) {
        // Full-string match with the same pattern the typing path uses, but without any truncation
        // to maxLength.
        return this.mainPattern != null ? this.mainPattern.matcher(value).matches() : true;
    }

    public final int getMask() {
        return this.mode;
    }

    public final int getMaxLength() {
        // -1 when the mode sets no limit; Integer.MAX_VALUE for modes that set an effectively
        // unlimited one.
        return this.maxLength;
    }

    public final String getLastText() {
        // Null unless the most recent call was applyFormatter on a mode with a secondary filter.
        return this.lastText;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public boolean isEnabled() {
        // Always true, whatever the mode, even for MASQUE_VIDE and after reset.
        return true;
    }

    /*
     * Static initializer.
     */
    static {
        // The named constants are decoded before the table, each through its own array created by
        // toXorChars.
        SEPARATOR = xorDecode(toXorChars(""));
        BAD_FORMAT = xorDecode(toXorChars(""));
        NAME_PATTERN_ONE = xorDecode(toXorChars(""));
        COMPTE_PATTERN = xorDecode(toXorChars(""));
        NAME_PATTERN_TWO = xorDecode(toXorChars(""));
        PATTERN_THREE = xorDecode(toXorChars(""));
        PATTERN_FOUR = xorDecode(toXorChars(""));
        PATTERN_FIVE = xorDecode(toXorChars(""));

        // 122 entries cover the highest index read anywhere in this class, 121 in buildPattern.
        final String[] strArr = new String[122];

        strArr[0] = xorDecode(toXorChars(""));
        strArr[1] = xorDecode(toXorChars(""));
        strArr[2] = xorDecode(toXorChars(""));
        strArr[3] = xorDecode(toXorChars(""));
        strArr[4] = xorDecode(toXorChars(""));
        strArr[5] = xorDecode(toXorChars(""));
        strArr[6] = xorDecode(toXorChars(""));
        strArr[7] = xorDecode(toXorChars(""));
        strArr[8] = xorDecode(toXorChars(""));
        strArr[9] = xorDecode(toXorChars(""));
        strArr[10] = xorDecode(toXorChars(""));
        strArr[11] = xorDecode(toXorChars(""));
        strArr[12] = xorDecode(toXorChars(""));
        strArr[13] = xorDecode(toXorChars(""));
        strArr[14] = xorDecode(toXorChars(""));
        strArr[15] = xorDecode(toXorChars(""));
        strArr[16] = xorDecode(toXorChars(""));
        strArr[17] = xorDecode(toXorChars(""));
        strArr[18] = xorDecode(toXorChars(""));
        strArr[19] = xorDecode(toXorChars(""));
        strArr[20] = xorDecode(toXorChars(""));
        strArr[21] = xorDecode(toXorChars(""));
        strArr[22] = xorDecode(toXorChars(""));
        strArr[23] = xorDecode(toXorChars(""));
        strArr[24] = xorDecode(toXorChars(""));
        strArr[25] = xorDecode(toXorChars(""));
        strArr[26] = xorDecode(toXorChars(""));
        strArr[27] = xorDecode(toXorChars(""));
        strArr[28] = xorDecode(toXorChars(""));
        strArr[29] = xorDecode(toXorChars(""));
        strArr[30] = xorDecode(toXorChars(""));
        strArr[31] = xorDecode(toXorChars(""));
        strArr[32] = xorDecode(toXorChars(""));
        strArr[33] = xorDecode(toXorChars(""));
        strArr[34] = xorDecode(toXorChars(""));
        strArr[35] = xorDecode(toXorChars(""));
        strArr[36] = xorDecode(toXorChars(""));
        strArr[37] = xorDecode(toXorChars(""));
        strArr[38] = xorDecode(toXorChars(""));
        strArr[39] = xorDecode(toXorChars(""));
        strArr[40] = xorDecode(toXorChars(""));
        strArr[41] = xorDecode(toXorChars(""));
        strArr[42] = xorDecode(toXorChars(""));
        strArr[43] = xorDecode(toXorChars(""));
        strArr[44] = xorDecode(toXorChars(""));
        strArr[45] = xorDecode(toXorChars(""));
        strArr[46] = xorDecode(toXorChars(""));
        strArr[47] = xorDecode(toXorChars(""));
        strArr[48] = xorDecode(toXorChars(""));
        strArr[49] = xorDecode(toXorChars(""));
        strArr[50] = xorDecode(toXorChars(""));
        strArr[51] = xorDecode(toXorChars(""));
        strArr[52] = xorDecode(toXorChars(""));
        strArr[53] = xorDecode(toXorChars(""));
        strArr[54] = xorDecode(toXorChars(""));
        strArr[55] = xorDecode(toXorChars(""));
        strArr[56] = xorDecode(toXorChars(""));
        strArr[57] = xorDecode(toXorChars(""));
        strArr[58] = xorDecode(toXorChars(""));
        strArr[59] = xorDecode(toXorChars(""));
        strArr[60] = xorDecode(toXorChars(""));
        strArr[61] = xorDecode(toXorChars(""));
        strArr[62] = xorDecode(toXorChars(""));
        strArr[63] = xorDecode(toXorChars(""));
        strArr[64] = xorDecode(toXorChars(""));
        strArr[65] = xorDecode(toXorChars(""));
        strArr[66] = xorDecode(toXorChars(""));
        strArr[67] = xorDecode(toXorChars(""));
        strArr[68] = xorDecode(toXorChars(""));
        strArr[69] = xorDecode(toXorChars(""));
        strArr[70] = xorDecode(toXorChars(""));
        strArr[71] = xorDecode(toXorChars(""));
        strArr[72] = xorDecode(toXorChars(""));
        strArr[73] = xorDecode(toXorChars(""));
        strArr[74] = xorDecode(toXorChars(""));
        strArr[75] = xorDecode(toXorChars(""));
        strArr[76] = xorDecode(toXorChars(""));
        strArr[77] = xorDecode(toXorChars(""));
        strArr[78] = xorDecode(toXorChars(""));
        strArr[79] = xorDecode(toXorChars(""));
        strArr[80] = xorDecode(toXorChars(""));
        strArr[81] = xorDecode(toXorChars(""));
        strArr[82] = xorDecode(toXorChars(""));
        strArr[83] = xorDecode(toXorChars(""));
        strArr[84] = xorDecode(toXorChars(""));
        strArr[85] = xorDecode(toXorChars(""));
        strArr[86] = xorDecode(toXorChars(""));
        strArr[87] = xorDecode(toXorChars(""));
        strArr[88] = xorDecode(toXorChars(""));
        strArr[89] = xorDecode(toXorChars(""));
        strArr[90] = xorDecode(toXorChars(""));
        strArr[91] = xorDecode(toXorChars(""));
        strArr[92] = xorDecode(toXorChars(""));
        strArr[93] = xorDecode(toXorChars(""));
        strArr[94] = xorDecode(toXorChars(""));
        strArr[95] = xorDecode(toXorChars(""));
        strArr[96] = xorDecode(toXorChars(""));
        strArr[97] = xorDecode(toXorChars(""));
        strArr[98] = xorDecode(toXorChars(""));
        strArr[99] = xorDecode(toXorChars(""));
        strArr[100] = xorDecode(toXorChars(""));
        strArr[101] = xorDecode(toXorChars(""));
        strArr[102] = xorDecode(toXorChars(""));
        strArr[103] = xorDecode(toXorChars(""));
        strArr[104] = xorDecode(toXorChars(""));
        strArr[105] = xorDecode(toXorChars(""));
        strArr[106] = xorDecode(toXorChars(""));
        strArr[107] = xorDecode(toXorChars(""));
        strArr[108] = xorDecode(toXorChars(""));
        strArr[109] = xorDecode(toXorChars(""));
        strArr[110] = xorDecode(toXorChars(""));
        strArr[111] = xorDecode(toXorChars(""));
        strArr[112] = xorDecode(toXorChars(""));
        strArr[113] = xorDecode(toXorChars(""));
        strArr[114] = xorDecode(toXorChars(""));
        strArr[115] = xorDecode(toXorChars(""));
        strArr[116] = xorDecode(toXorChars(""));
        strArr[117] = xorDecode(toXorChars(""));
        strArr[118] = xorDecode(toXorChars(""));
        strArr[119] = xorDecode(toXorChars(""));
        strArr[120] = xorDecode(toXorChars(""));
        strArr[121] = xorDecode(toXorChars(""));
        // The static field is set only after all 122 entries are filled, so code reading strings
        // never sees a partly built table.
        strings = strArr;

        /*
         * Initialize class variables.
         */
        MaskFormatter.state = new int[]{-1, -1};
    }
}
