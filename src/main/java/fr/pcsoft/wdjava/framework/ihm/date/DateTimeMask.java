/*
 * Drives a masked text field for dates, times or date-times by keeping the raw typed characters,
 * the parsed currentDate and currentTime, and the internal value string in step. setPattern
 * compiles the mask through compileFormat and addToken into tokens, a list with one entry per
 * character slot, and into a template for textBuffer. Keystrokes enter through insertText:
 * formatChar and its per-kind format* helpers accept or reject each character and set
 * selectionStart and selectionEnd, then parseDate and parseTime rebuild the values from the raw
 * text. Whole values enter through parseInto or parseText; formatValue hands the internal string
 * to the owner via modifValeurInterne, and render rebuilds the display text and refills the raw
 * buffer. setFormatType must run before setPattern, because compileFormat reads the dateTimeMode
 * flag it sets.
 */
package fr.pcsoft.wdjava.framework.ihm.date;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.TextComponent;
import fr.pcsoft.wdjava.framework.ihm.TextControl;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.conversion.StringHelper;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * All editing state lives in instance fields and is changed by every keystroke, so each owning
 * TextComponent needs its own instance; getSelectionStart and getSelectionEnd report the caret
 * position that the last edit computed.
 */
public class DateTimeMask implements MaskEditor {
	/**
	 * Private type codes; formatType, typeToLabel, parseFormatType, formatValue, parseInto and
	 * hasEnoughChars all switch on these numbers directly, and most of them have the same value as
	 * a public TYPE_RETOUR_* constant below.
	 */
	private static final int MMJJAAAA_TYPE = 6;
	private static final int JJMMAAAA_TYPE = 4;
	private static final int AAMMJJ_TYPE = 2;
	private static final int AAAAMMJJ2_TYPE = 3;
	private static final int MMJJAA_TYPE = 7;
	private static final int JJMMAA_TYPE = 5;
	private static final int JJMMAAAA2_TYPE = 13;
	private static final int HHMM_TYPE = 9;
	private static final int HHMMSS_TYPE = 10;
	private static final int AMPM_TYPE = 16;
	private static final int HHMMSS2_TYPE = 12;
	private static final int AAAAMMJJHHMMSS_TYPE = 8;
	private static final int AAAAMMJJHHMMSSCCC_TYPE = 14;
	private static final int DATE_TYPE_DEFAULT = 1;
	private static final int BASE_YEAR = 1900;
	private static final int HHMMSSCC2_TYPE = 17;
	private static final int EXTENDED_TYPE = 15;
	private static final int HHMMSSCC_TYPE = 11;
	private static final int MAX_YEAR = 2089;
	private static final int TEL_QUEL_TYPE = 0;
	/**
	 * Marks an unfilled slot in the raw text; the parsing and checking code compares against it
	 * both as '_' and as character code 95.
	 */
	public static final char CARACTERE_VIDE = '_';
	/**
	 * Values formatType can take: 1 to 7 and 13 give a date-only internal value, 9 to 12 a
	 * time-only value, 8 and 14 a date followed by a time (isDateTime), and 0 makes formatValue
	 * copy the raw text unchanged.
	 */
	public static final int TYPE_RETOUR_AAAAMMJJ = 1;
	public static final int TYPE_RETOUR_AAAAMMJJ2 = 3;
	public static final int TYPE_RETOUR_AAAAMMJJHHmmSS = 8;
	public static final int TYPE_RETOUR_AAAAMMJJHHmmSSCCC = 14;
	public static final int TYPE_RETOUR_AAMMJJ = 2;
	public static final int TYPE_RETOUR_HHMM = 9;
	public static final int TYPE_RETOUR_HHMMSS = 10;
	public static final int TYPE_RETOUR_HHMMSS2 = 12;
	public static final int TYPE_RETOUR_HHMMSSCC = 11;
	public static final int TYPE_RETOUR_JJMMAA = 5;
	public static final int TYPE_RETOUR_JJMMAAAA = 4;
	public static final int TYPE_RETOUR_JJMMAAAA2 = 13;
	public static final int TYPE_RETOUR_MMJJAA = 7;
	public static final int TYPE_RETOUR_MMJJAAAA = 6;
	public static final int TYPE_RETOUR_TEL_QUEL = 0;
	/**
	 * Special mask values that setPattern recognises and replaces with the project's date mask,
	 * time mask or both from WDProjet; the date and time values also set pickerMode.
	 */
	public static final String MASQUE_DATETIME_PICKER = decodeString(prepareChars(""));
	public static final String MASQUE_TIME_PICKER = decodeString(prepareChars(""));
	public static final String MASQUE_DATE_PICKER = decodeString(prepareChars(""));
	/**
	 * Mask fragments and fixed values, referenced only by their index; each entry is built by
	 * decodeString when the class loads. The index is the only link between a use and its
	 * fragment, so reordering or removing an entry changes every place that uses a later index.
	 */
	private final static String[] FORMAT_TOKENS = new String[]{
			decodeString(prepareChars("")),// 0
			decodeString(prepareChars("")),// 1
			decodeString(prepareChars("")),// 2
			decodeString(prepareChars("")),// 3
			decodeString(prepareChars("")),// 4
			decodeString(prepareChars("")),// 5
			decodeString(prepareChars("")),// 6
			decodeString(prepareChars("")),// 7
			decodeString(prepareChars("")),// 8
			decodeString(prepareChars("")),// 9
			decodeString(prepareChars("")),// 10
			decodeString(prepareChars("")),// 11
			decodeString(prepareChars("")),// 12
			decodeString(prepareChars("")),// 13
			decodeString(prepareChars("")),// 14
			decodeString(prepareChars("")),// 15
			decodeString(prepareChars("")),// 16
			decodeString(prepareChars("")),// 17
			decodeString(prepareChars("")),// 18
			decodeString(prepareChars("")),// 19
			decodeString(prepareChars("")),// 20
			decodeString(prepareChars("")),// 21
			decodeString(prepareChars("")),// 22
			decodeString(prepareChars("")),// 23
			decodeString(prepareChars("")),// 24
			decodeString(prepareChars("")),// 25
			decodeString(prepareChars("")),// 26
			decodeString(prepareChars("")),// 27
			decodeString(prepareChars("")),// 28
			decodeString(prepareChars("")),// 29
			decodeString(prepareChars("")),// 30
			decodeString(prepareChars("")),// 31
			decodeString(prepareChars("")),// 32
			decodeString(prepareChars("")),// 33
			decodeString(prepareChars("")),// 34
			decodeString(prepareChars("")),// 35
			decodeString(prepareChars("")),// 36
			decodeString(prepareChars("")),// 37
			decodeString(prepareChars("")),// 38
			decodeString(prepareChars("")),// 39
			decodeString(prepareChars("")),// 40
			decodeString(prepareChars("")),// 41
			decodeString(prepareChars("")),// 42
			decodeString(prepareChars("")),// 43
			decodeString(prepareChars("")),// 44
			decodeString(prepareChars("")),// 45
			decodeString(prepareChars("")),// 46
			decodeString(prepareChars("")),// 47
			decodeString(prepareChars("")),// 48
			decodeString(prepareChars("")),// 49
			decodeString(prepareChars("")),// 50
			decodeString(prepareChars("")),// 51
			decodeString(prepareChars("")),// 52
			decodeString(prepareChars("")),// 53
			decodeString(prepareChars("")),// 54
			decodeString(prepareChars("")),// 55
			decodeString(prepareChars("")),// 56
			decodeString(prepareChars("")),// 57
			decodeString(prepareChars("")),// 58
			decodeString(prepareChars("")),// 59
			decodeString(prepareChars("")),// 60
			decodeString(prepareChars("")),// 61
			decodeString(prepareChars("")),// 62
			decodeString(prepareChars("")),// 63
			decodeString(prepareChars("")),// 64
			decodeString(prepareChars("")),// 65
			decodeString(prepareChars("")) // 66
	};
	/**
	 * Mask text as stored by setPattern after special values are expanded; toString returns it,
	 * and render reads a clone's pattern through that.
	 */
	private String pattern = "";
	/**
	 * Template built by compileFormat next to tokens; it is cut down to the range of the fields
	 * and handed to textBuffer.setMask.
	 */
	private StringBuffer buffer = new StringBuffer("");
	/**
	 * Fixed at construction: true parses the raw text into currentDate (and also currentTime in
	 * dateTimeMode), false parses only currentTime.
	 */
	private boolean dateMode = true;
	/**
	 * Set by setFormatType for types 8 and 14. In date mode, compileFormat and render only treat
	 * hour, fraction and second letters as fields while this is true; otherwise those letters stay
	 * literal.
	 */
	private boolean dateTimeMode = false;
	private final int origin;
	/**
	 * One entry per character slot after trimming: null for a literal, otherwise the field's
	 * TextSelectionState repeated once per character of its width, so tokens.get(i) tells which
	 * field owns raw-text position i.
	 */
	private ArrayList tokens;
	/**
	 * Index of the first field slot in the untrimmed list. getPosition() values are untrimmed, so
	 * readers subtract tokenStart to index the raw text; for example, three leading literals make
	 * tokenStart 3, and a field stored at position 5 then starts at raw index 2.
	 */
	private int tokenStart;
	private int bufferStart;
	/**
	 * tokenEnd and bufferEnd point one past the last field, so compileFormat also drops literals
	 * after the final field; all four range fields stay -1 until addToken meets the first field.
	 */
	private int tokenEnd;
	private int bufferEnd;
	/**
	 * Selection the caret should take after the latest keystroke, written by moveCursor and the
	 * format* helpers and read back through the MaskEditor getters.
	 */
	private int selectionStart;
	private int selectionEnd;
	/**
	 * Latest parsed values; a null value for the mode's main part makes formatValue and render
	 * return empty text.
	 */
	private WDDate currentDate;
	private WDHeure currentTime;
	/**
	 * Return-type code (see TYPE_RETOUR_*) that picks the internal value layout in formatValue and
	 * the parsing rules in parseInto.
	 */
	private int formatType;
	/**
	 * True when hasAmPmMarker finds the marker in the pattern; it lets A and P keys through
	 * formatChar and turns on 12-hour conversion in parseInto, parseTime and formatHour12.
	 */
	private boolean hour12;
	/**
	 * Set by setPattern when the pattern matches the date-only or time-only regex. compileFormat
	 * reads it to choose the slot layout of month-name tokens, and render reads it to decide
	 * whether the month number goes into the raw text.
	 */
	private boolean monthAsNumber;
	/**
	 * Highest date kind (0 to 9) and time kind (10 to 14 or 17) that addToken has seen;
	 * formatValue compares maxTimeType with 12, 13, 14 and 17 to tell which time parts the mask
	 * has no field for.
	 */
	private int maxDateType;
	private int maxTimeType;
	/**
	 * Set by setPattern for the date and time picker masks and read through isPicker; nothing in
	 * this class clears it.
	 */
	private boolean pickerMode;
	private TextComponent owner;
	/**
	 * Holds the raw characters, laid out slot for slot like tokens; parseDate and parseTime read
	 * its text, and insertText and render write it.
	 */
	private TextBuffer textBuffer;

	/**
	 * Only dateMode and owner come from the caller; the mask stays empty until setFormatType and
	 * setPattern run.
	 */
	public DateTimeMask(TextComponent owner, boolean dateMode) {
		origin = 0;
		tokens = new ArrayList();
		tokenStart = -1;
		bufferStart = -1;
		tokenEnd = -1;
		bufferEnd = -1;
		selectionStart = 0;
		selectionEnd = 0;
		currentDate = null;
		currentTime = null;
		formatType = 1;
		hour12 = false;
		monthAsNumber = false;
		maxDateType = -1;
		maxTimeType = -1;
		pickerMode = false;
		this.dateMode = dateMode;
		this.owner = owner;
		// Default return type is 1 (TYPE_RETOUR_AAAAMMJJ) for dates and 10 (TYPE_RETOUR_HHMMSS)
		// for times; setFormatType may change it later.
		if (this.dateMode) {
			formatType = 1;
		} else {
			formatType = 10;
		}

		textBuffer = new TextBuffer();
	}

	/**
	 * Checks one typed character against the slot at index, a position in the trimmed slot list
	 * and so also in the raw text, and returns the text to write there; an empty result means the
	 * key is rejected, and the helper it calls has already set the selection.
	 */
	private String formatChar(char caractere, int index) {
		String result = "";
		int caracterePos = index;
		if (caracterePos >= 0 && caracterePos < tokens.size()) {
			TextSelectionState	token = (TextSelectionState) tokens.get(caracterePos);
			// '/', ' ' and ':' (codes 47, 32 and 58) act as skip keys: they move the selection to
			// the next field and return the FORMAT_TOKENS[11] marker, which insertText treats as a
			// move with no edit.
			if (caractere != 47 && caractere != 32 && caractere != 58) {
				// Besides digits, only A or P (codes 65 and 80, either case) pass, and only while
				// hour12 is set; a literal slot (null token) never accepts a character.
				if (!Character.isDigit(caractere) && (!hour12 || Character.toUpperCase(caractere) != 80 && Character.toUpperCase(caractere) != 65)) {
					result = "";
				} else if (token == null) {
					result = "";
				} else {
					// Offset of the character inside its field. Example: tokenStart 3, a field
					// stored at untrimmed position 5, and a key at index 3 give 3 + 3 - 5 = 1, the
					// field's second character.
					int diff = tokenStart + caracterePos - token.getPosition();
					// Dispatch on the field kind. Kinds 2, 3, 6 and 7 get no slots in addToken, so
					// they never reach this switch.
					switch (token.getLimit()) {
						case 0:
							result = formatDigitToken(caractere, token, caracterePos, diff);
							break;
						// Kind 1 is the two-slot field compiled from the short year tokens; it is
						// range-checked through formatHourSecond.
						case 1:
							result = formatHourSecond(caractere, token, caracterePos, diff);
							break;
						case 4:
						case 5:
							result = formatMonthDigit(caractere, token, caracterePos, diff);
							break;
						case 8:
						case 9:
							result = formatDayDigit(caractere, token, caracterePos, diff);
							break;
						case 10:
						case 11:
							result = formatHour12(caractere, token, caracterePos, diff);
							break;
						case 12:
						case 13:
							result = formatSecondDigit(caractere, token, caracterePos, diff);
							break;
						case 14:
							result = formatHourFirst(caractere, token, caracterePos, diff);
							break;
						case 16:
							result = formatAmPm(caractere, token, caracterePos, diff);
							break;
						case 17:
							result = formatMinute(caractere, token, caracterePos, diff);
					}
				}
			} else {
				moveCursor(caracterePos, token);
				result = FORMAT_TOKENS[11];
			}
		} else {
			result = "";
		}

		return result;
	}

	/**
	 * Maps a return-type code to its label from FORMAT_TOKENS. Codes outside the list share the
	 * default branch with code 1 and get its label.
	 */
	public static String typeToLabel(int typeParam) {
		String result = "";
		switch (typeParam) {
			case 0:
				result = "";
				break;
			case 1:
			default:
				result = FORMAT_TOKENS[13];
				break;
			case 2:
				result = FORMAT_TOKENS[22];
				break;
			case 3:
				result = FORMAT_TOKENS[23];
				break;
			case 4:
				result = FORMAT_TOKENS[15];
				break;
			case 5:
				result = FORMAT_TOKENS[18];
				break;
			case 6:
				result = FORMAT_TOKENS[20];
				break;
			case 7:
				result = FORMAT_TOKENS[25];
				break;
			case 8:
				result = FORMAT_TOKENS[17];
				break;
			case 9:
				result = FORMAT_TOKENS[19];
				break;
			case 10:
				result = FORMAT_TOKENS[14];
				break;
			case 11:
				result = FORMAT_TOKENS[16];
				break;
			case 12:
				result = FORMAT_TOKENS[24];
				break;
			case 13:
				result = FORMAT_TOKENS[12];
				break;
			case 14:
				result = FORMAT_TOKENS[21];
		}

		return result;
	}

	/**
	 * Builds the internal value string passed to the owner, laid out per formatType from
	 * currentDate and currentTime. With isUser true, a time part the mask has no field for (judged
	 * by maxTimeType) is written as a fixed filler instead of currentTime's value, so a mask
	 * without a minute field stores filler minutes.
	 */
	private String formatValue(boolean isUser) {
		String	formatedHour = "";
		String result;
		// Only the main value of the mode has to exist; the date-time types also run when
		// currentTime is null and then append FORMAT_TOKENS[7] for the time part.
		if (dateMode && currentDate == null) {
			result = "";
		} else if (!dateMode && currentTime == null) {
			result = "";
		} else {
			StringBuffer	returnString = new StringBuffer("");
			formatedHour = "";
			if (currentTime != null) {
				formatedHour = currentTime.getChaineHeure();

				try {
					// Undoes the 12-hour form for output: with the FORMAT_TOKENS[4] marker an hour
					// below 12 gains 12 (3 becomes 15), and with FORMAT_TOKENS[2] hour 12 becomes
					// FORMAT_TOKENS[0]. If the hour string does not parse, the exception is
					// swallowed and the hour is written as stored.
					if (currentTime.getAMPM().equals(FORMAT_TOKENS[4])) {
						int tmpHour = Integer.parseInt(currentTime.getChaineHeure());
						if (tmpHour < 12) {
							tmpHour += 12;
							formatedHour = tmpHour + "";
						}
					} else if (currentTime.getAMPM().equals(FORMAT_TOKENS[2])) {
						int tmpHour = Integer.parseInt(currentTime.getChaineHeure());
						if (tmpHour == 12) {
							formatedHour = FORMAT_TOKENS[0];
						}
					}
				} catch (Exception e) {
				}
			}

			switch (formatType) {
				case 0:
					returnString.append(textBuffer.getText());
					break;
				case 1:
					returnString.append(currentDate.getChaineAnnee()).append(currentDate.getChaineMois()).append(currentDate.getChaineJour());
					break;
				case 2:
					// Short year: characters 2 and 3 of the year string, so 2007 gives 07.
					returnString.append(currentDate.getChaineAnnee().substring(2, 4)).append(currentDate.getChaineMois()).append(currentDate.getChaineJour());
					break;
				case 3:
					returnString.append(currentDate.getChaineAnnee()).append('-').append(currentDate.getChaineMois()).append('-').append(currentDate.getChaineJour());
					break;
				case 4:
					returnString.append(currentDate.getChaineJour()).append(currentDate.getChaineMois()).append(currentDate.getChaineAnnee());
					break;
				case 5:
					returnString.append(currentDate.getChaineJour()).append(currentDate.getChaineMois()).append(currentDate.getChaineAnnee().substring(2, 4));
					break;
				case 6:
					returnString.append(currentDate.getChaineMois()).append(currentDate.getChaineJour()).append(currentDate.getChaineAnnee());
					break;
				case 7:
					returnString.append(currentDate.getChaineMois()).append(currentDate.getChaineJour()).append(currentDate.getChaineAnnee().substring(2, 4));
					break;
				// Time layouts: maxTimeType below 12 means the mask has no minute field, below 13
				// no second field, and below 14 no hundredths field.
				case 9:
					returnString.append(formatedHour);
					if (maxTimeType < 12 && isUser) {
						returnString.append(FORMAT_TOKENS[0]);
					} else {
						returnString.append(currentTime.getChaineMinute());
					}
					break;
				case 10:
					returnString.append(formatedHour);
					if (maxTimeType < 12 && isUser) {
						returnString.append(FORMAT_TOKENS[0]);
					} else {
						returnString.append(currentTime.getChaineMinute());
					}

					if (maxTimeType < 13 && isUser) {
						returnString.append(FORMAT_TOKENS[0]);
					} else {
						returnString.append(currentTime.getChaineSeconde());
					}
					break;
				case 11:
					returnString.append(formatedHour);
					if (maxTimeType < 12 && isUser) {
						returnString.append(FORMAT_TOKENS[0]);
					} else {
						returnString.append(currentTime.getChaineMinute());
					}

					if (maxTimeType < 13 && isUser) {
						returnString.append(FORMAT_TOKENS[0]);
					} else {
						returnString.append(currentTime.getChaineSeconde());
					}

					if (maxTimeType < 14 && isUser) {
						returnString.append(FORMAT_TOKENS[0]);
					} else {
						// Only the first two characters of the millisecond string are kept, which
						// gives hundredths.
						returnString.append(currentTime.getChaineMilliseconde().substring(0, 2));
					}
					break;
				case 12:
					returnString.append(formatedHour).append(':');
					if (maxTimeType < 12 && isUser) {
						returnString.append(FORMAT_TOKENS[0]);
					} else {
						returnString.append(currentTime.getChaineMinute());
					}

					returnString.append(':');
					if (maxTimeType < 13 && isUser) {
						returnString.append(FORMAT_TOKENS[0]);
					} else {
						returnString.append(currentTime.getChaineSeconde());
					}
					break;
				case 13:
					returnString.append(currentDate.getChaineJour()).append('-').append(currentDate.getChaineMois()).append('-').append(currentDate.getChaineAnnee());
					break;
				case 14:
				// Types 8 and 14 share the date part and the hour, minute and second part; only 14
				// appends milliseconds, and the filler is used unless maxTimeType reached 17, the
				// millisecond kind.
				case 8:
					returnString.append(currentDate.getChaineAnnee()).append(currentDate.getChaineMois()).append(currentDate.getChaineJour());

					if (currentTime == null) {
						returnString.append(FORMAT_TOKENS[7]);
						break;
					}

					returnString.append(formatedHour);
					if (maxTimeType < 12 && isUser) {
						returnString.append(FORMAT_TOKENS[0]);
					} else {
						returnString.append(currentTime.getChaineMinute());
					}

					if (maxTimeType < 13 && isUser) {
						returnString.append(FORMAT_TOKENS[0]);
					} else {
						returnString.append(currentTime.getChaineSeconde());
					}

					if (formatType == 14) {
						if (maxTimeType < 17 && isUser) {
							returnString.append(FORMAT_TOKENS[6]);
						} else {
							returnString.append(currentTime.getChaineMilliseconde());
						}
					}
			}

			result = returnString.toString();
		}

		return result;
	}

	/**
	 * Moves the selection to the next field after index. It scans forward past literal slots and
	 * slots that belong to currentToken, then selects the whole next field, whose width comes from
	 * getAnchor(). Example: index 2 inside a 2-wide field at 1-2, a literal at 3 and a 4-wide
	 * field at 4 give a selection from 4 to 8. If no field follows, the caret collapses at index
	 * plus currentToken's width.
	 */
	private void moveCursor(int index, TextSelectionState currentToken) {
		int i;
		for (i = index; i < tokens.size(); ++i) {
			TextSelectionState token2 = (TextSelectionState) tokens.get(i);
			if (token2 != null && token2 != currentToken) {
				selectionStart = i;
				selectionEnd = token2.getAnchor() + i;
				break;
			}
		}

		if (i == tokens.size()) {
			selectionStart = currentToken.getAnchor() + index;
			selectionEnd = currentToken.getAnchor() + index;
		}
	}

	/**
	 * Records one piece of the pattern. A null token appends a literal slot. A field appends its
	 * slots, stores its untrimmed start with setPosition and moves the range: the first field
	 * fixes tokenStart and bufferStart, and each field moves tokenEnd and bufferEnd to its own
	 * end.
	 */
	private void addToken(TextSelectionState token, char value) {
		if (token != null) {
			// Keeps the highest kind for formatValue; kind 16, the marker field, counts for
			// neither maximum.
			switch (token.getLimit()) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					maxDateType = Math.max(maxDateType, token.getLimit());
					break;
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 17:
					maxTimeType = Math.max(maxTimeType, token.getLimit());
			}
		}

		if (token == null) {
			tokens.add(null);
			if (isLiteralChar(value)) {
				buffer.append("").append(value);
			} else {
				buffer.append(value);
			}
		} else {
			switch (token.getLimit()) {
				// Kind 0 is the four-slot year field, with FORMAT_TOKENS[9] as its template piece.
				case 0:
					if (tokenStart == -1) {
						tokenStart = tokens.size();
						bufferStart = buffer.length();
					}

					tokenEnd = tokens.size() + token.getAnchor();
					bufferEnd = buffer.length() + token.getAnchor();
					token.setPosition(tokens.size());
					tokens.add(token);
					tokens.add(token);
					tokens.add(token);
					tokens.add(token);
					buffer.append(FORMAT_TOKENS[9]);
					break;
				// The remaining fixed-width kinds, including the 3-wide kind 17, get one tokens
				// entry per character of width.
				case 1:
				case 4:
				case 8:
				case 10:
				case 12:
				case 13:
				case 14:
				case 17:
					if (tokenStart == -1) {
						tokenStart = tokens.size();
						bufferStart = buffer.length();
					}

					tokenEnd = tokens.size() + token.getAnchor();
					bufferEnd = buffer.length() + token.getAnchor();
					token.setPosition(tokens.size());
					for (int i = 0; i < token.getAnchor(); ++i) {
						tokens.add(token);
						buffer.append("");
					}
					break;
				// Kinds 5, 9 and 11 come from single-letter tokens but still take two slots, so
				// values of 10 or more fit; FORMAT_TOKENS[8] is their template piece.
				case 5:
				case 9:
				case 11:
					if (tokenStart == -1) {
						tokenStart = tokens.size();
						bufferStart = buffer.length();
					}

					tokenEnd = tokens.size() + token.getAnchor();
					bufferEnd = buffer.length() + token.getAnchor();
					token.setPosition(tokens.size());
					tokens.add(token);
					tokens.add(token);
					buffer.append(FORMAT_TOKENS[8]);
					break;
				// Marker field: two slots, with FORMAT_TOKENS[10] as its template piece.
				case 16:
					if (tokenStart == -1) {
						tokenStart = tokens.size();
						bufferStart = buffer.length();
					}

					tokenEnd = tokens.size() + token.getAnchor();
					bufferEnd = buffer.length() + token.getAnchor();
					token.setPosition(tokens.size());
					tokens.add(token);
					tokens.add(token);
					buffer.append(FORMAT_TOKENS[10]);
			}
		}

	}

	/**
	 * Returns true for the eight characters in the case list; every other character falls through
	 * to default with result still false.
	 */
	private boolean isLiteralChar(char value) {
		boolean result = false;
		switch (value) {
			case '#':
			case '\'':
			case '*':
			case '?':
			case 'A':
			case 'H':
			case 'L':
			case 'U':
				result = true;
			default:
		}

		return result;
	}

	/**
	 * Upper-cases format, so the match ignores case, then compares it with the label table and
	 * returns the matching return-type code. An unknown label is logged through DebugLog.logInfo
	 * and gives 1. Types 8 and 14 are matched against FORMAT_TOKENS[66] and [65], not against the
	 * labels typeToLabel returns for them.
	 */
	public static int parseFormatType(String format) {
		int type = 1;
		String upperCase = format.toUpperCase();
		if (upperCase.equals("")) {
			type = 0;
		} else if (upperCase.equals(FORMAT_TOKENS[13])) {
			type = 1;
		} else if (upperCase.equals(FORMAT_TOKENS[22])) {
			type = 2;
		} else if (upperCase.equals(FORMAT_TOKENS[23])) {
			type = 3;
		} else if (upperCase.equals(FORMAT_TOKENS[15])) {
			type = 4;
		} else if (upperCase.equals(FORMAT_TOKENS[12])) {
			type = 13;
		} else if (upperCase.equals(FORMAT_TOKENS[18])) {
			type = 5;
		} else if (upperCase.equals(FORMAT_TOKENS[20])) {
			type = 6;
		} else if (upperCase.equals(FORMAT_TOKENS[25])) {
			type = 7;
		} else if (upperCase.equals(FORMAT_TOKENS[66])) {
			type = 8;
		} else if (upperCase.equals(FORMAT_TOKENS[65])) {
			type = 14;
		} else if (upperCase.equals(FORMAT_TOKENS[19])) {
			type = 9;
		} else if (upperCase.equals(FORMAT_TOKENS[14])) {
			type = 10;
		} else if (upperCase.equals(FORMAT_TOKENS[16])) {
			type = 11;
		} else if (upperCase.equals(FORMAT_TOKENS[24])) {
			type = 12;
		} else {
			DebugLog.logInfo(FORMAT_TOKENS[64]);
			type = 1;
		}

		return type;
	}

	private boolean isDateTime() {
		return formatType == 8 || formatType == 14;
	}

	/**
	 * Compares the text length with the minimum for formatType: 8 by default (types 1, 4, 6, 11
	 * and 12), 6 for types 2, 5, 7 and 10, 4 for type 9, 10 for types 3 and 13, 14 for type 8, 17
	 * for type 14, and 0 for type 0 or an unknown type. Example: type 9 with three characters
	 * gives false.
	 */
	private boolean hasEnoughChars(String text) {
		boolean assez = false;
		int longueurAttendue = 8;
		switch (formatType) {
			case 0:
				longueurAttendue = 0;
				break;
			case 1:
			case 4:
			case 6:
			case 11:
			case 12:
				break;
			case 2:
				longueurAttendue = 6;
				break;
			case 3:
				longueurAttendue = 10;
				break;
			case 5:
			case 7:
				longueurAttendue = 6;
				break;
			case 8:
				longueurAttendue = 14;
				break;
			case 9:
				longueurAttendue = 4;
				break;
			case 10:
				longueurAttendue = 6;
				break;
			case 13:
				longueurAttendue = 10;
				break;
			case 14:
				longueurAttendue = 17;
				break;
			default:
				longueurAttendue = 0;
		}

		if (text.length() >= longueurAttendue) {
			assez = true;
		} else {
			assez = false;
		}

		return assez;
	}

	/**
	 * Walks the pattern once. A token recognised at the current position becomes a field through
	 * addToken, and any other character becomes a literal slot. A match test has the form
	 * target.indexOf(token, i) == i, which means the token starts at i. After a match the index
	 * moves forward by the token's length minus one, because the loop's sci.next() adds the last
	 * step.
	 */
	private String compileFormat(String target) {
		StringCharacterIterator sci = new StringCharacterIterator(target);

		char next;
		for (next = sci.first(); sci.getIndex() < sci.getEndIndex(); next = sci.next()) {

			// Which letters form fields depends on the mode: date letters only in dateMode, and
			// hour, fraction and second letters only in time mode or in dateTimeMode.
			switch (next) {
				case 'A':
					if (dateMode) {
						if (target.indexOf(FORMAT_TOKENS[54], sci.getIndex()) == sci.getIndex()) {
							addToken(new TextSelectionState(this, "", 0, 0, 4), next);
							// Moving by 3, plus the loop's next(), steps past a four-character
							// token.
							sci.setIndex(sci.getIndex() + 3);
						} else if (target.indexOf(FORMAT_TOKENS[27], sci.getIndex()) == sci.getIndex()) {
							addToken(new TextSelectionState(this, "", 0, 1, 2), next);
							sci.setIndex(sci.getIndex() + 1);
						} else if (dateTimeMode && target.indexOf(FORMAT_TOKENS[2], sci.getIndex()) == sci.getIndex()) {
							addToken(new TextSelectionState(this, "", 0, 16, 2), next);
							sci.setIndex(sci.getIndex() + 1);
						} else {
							addToken(null, 'A');
						}
					} else if (target.indexOf(FORMAT_TOKENS[2], sci.getIndex()) == sci.getIndex()) {
						addToken(new TextSelectionState(this, "", 0, 16, 2), next);
						sci.setIndex(sci.getIndex() + 1);
					} else {
						addToken(null, 'A');
					}
					break;
				case 'C':
					if (dateMode && !dateTimeMode) {
						addToken(null, next);
					} else if (target.indexOf(FORMAT_TOKENS[52], sci.getIndex()) == sci.getIndex()) {
						addToken(new TextSelectionState(this, "", 0, 17, 3), next);
						sci.setIndex(sci.getIndex() + 2);
					} else if (target.indexOf(FORMAT_TOKENS[28], sci.getIndex()) == sci.getIndex()) {
						addToken(new TextSelectionState(this, "", 0, 14, 2), next);
						sci.setIndex(sci.getIndex() + 1);
					} else {
						addToken(null, next);
					}
					break;
				case 'D':
				case 'd':
					if (dateMode) {
						// Longer day tokens are tried before shorter ones, so a long spelling is
						// not read as a two-letter day. The first group (move 3) and the second
						// group (move 2) are the spelled forms that render fills with
						// getJourEnLettre and getJourEnLettreSur3; they become kinds 6 and 7 with
						// width 0 and add no slots.
						if (target.indexOf(FORMAT_TOKENS[44], sci.getIndex()) != sci.getIndex() && target.indexOf(FORMAT_TOKENS[26], sci.getIndex()) != sci.getIndex() && target.indexOf(FORMAT_TOKENS[43], sci.getIndex())
								!= sci.getIndex()) {
							if (target.indexOf(FORMAT_TOKENS[48], sci.getIndex()) != sci.getIndex() && target.indexOf(FORMAT_TOKENS[50], sci.getIndex()) != sci.getIndex() && target.indexOf(FORMAT_TOKENS[31], sci.getIndex()) != sci.getIndex()) {
								if (target.indexOf(FORMAT_TOKENS[47], sci.getIndex()) == sci.getIndex()) {
									addToken(new TextSelectionState(this, "", 0, 8, 2), next);
									sci.setIndex(sci.getIndex() + 1);
								} else if (target.indexOf("", sci.getIndex()) == sci.getIndex()) {
									addToken(new TextSelectionState(this, "", 0, 9, 2), next);
								} else {
									addToken(null, next);
								}
							} else {
								addToken(new TextSelectionState(this, "", 0, 7, 0), next);
								sci.setIndex(sci.getIndex() + 2);
							}
						} else {
							addToken(new TextSelectionState(this, "", 0, 6, 0), next);
							sci.setIndex(sci.getIndex() + 3);
						}
					} else {
						addToken(null, next);
					}
					break;
				case 'H':
					if (dateMode && !dateTimeMode) {
						addToken(null, 'H');
					} else if (target.indexOf(FORMAT_TOKENS[55], sci.getIndex()) == sci.getIndex()) {
						addToken(new TextSelectionState(this, "", 0, 10, 2), next);
						sci.setIndex(sci.getIndex() + 1);
					} else {
						addToken(new TextSelectionState(this, "", 0, 11, 2), next);
					}
					break;
				case 'J':
				case 'j':
					if (dateMode) {
						if (target.indexOf(FORMAT_TOKENS[42], sci.getIndex()) != sci.getIndex() && target.indexOf(FORMAT_TOKENS[30], sci.getIndex()) != sci.getIndex() && target.indexOf(FORMAT_TOKENS[32], sci.getIndex())
								!= sci.getIndex()) {
							if (target.indexOf(FORMAT_TOKENS[34], sci.getIndex()) != sci.getIndex() && target.indexOf(FORMAT_TOKENS[35], sci.getIndex()) != sci.getIndex() && target.indexOf(FORMAT_TOKENS[41], sci.getIndex())
									!= sci.getIndex()) {
								if (target.indexOf(FORMAT_TOKENS[39], sci.getIndex()) == sci.getIndex()) {
									addToken(new TextSelectionState(this, "", 0, 8, 2), next);
									sci.setIndex(sci.getIndex() + 1);
								} else if (target.indexOf("", sci.getIndex()) == sci.getIndex()) {
									addToken(new TextSelectionState(this, "", 0, 9, 2), next);
								} else {
									addToken(null, next);
								}
							} else {
								addToken(new TextSelectionState(this, "", 0, 7, 0), next);
								sci.setIndex(sci.getIndex() + 2);
							}
						} else {
							addToken(new TextSelectionState(this, "", 0, 6, 0), next);
							sci.setIndex(sci.getIndex() + 3);
						}
					} else {
						addToken(null, next);
					}
					break;
				case 'M':
				case 'm':
					if (dateMode) {
						if (target.indexOf(FORMAT_TOKENS[40], sci.getIndex()) != sci.getIndex() && target.indexOf(FORMAT_TOKENS[38], sci.getIndex()) != sci.getIndex() && target.indexOf(FORMAT_TOKENS[29], sci.getIndex())
								!= sci.getIndex()) {
							if (target.indexOf(FORMAT_TOKENS[36], sci.getIndex()) != sci.getIndex() && target.indexOf(FORMAT_TOKENS[51], sci.getIndex()) != sci.getIndex() && target.indexOf(FORMAT_TOKENS[53], sci.getIndex())
									!= sci.getIndex()) {
								if (target.indexOf(FORMAT_TOKENS[45], sci.getIndex()) == sci.getIndex()) {
									addToken(new TextSelectionState(this, "", 0, 4, 2), next);
									sci.setIndex(sci.getIndex() + 1);
								} else if (target.indexOf(FORMAT_TOKENS[33], sci.getIndex()) == sci.getIndex() && dateTimeMode) {
									addToken(new TextSelectionState(this, "", 0, 12, 2), next);
									sci.setIndex(sci.getIndex() + 1);
								} else if (target.indexOf("", sci.getIndex()) == sci.getIndex()) {
									addToken(new TextSelectionState(this, "", 0, 5, 2), next);
								} else {
									addToken(null, next);
								}
							} else {
								// For month tokens that render writes as names, monthAsNumber
								// picks the layout: false gives a 2-wide kind 4 field, which
								// matches render writing the month number into the raw text, and
								// true gives kind 2 or 3 with width 0 and no slots.
								if (!monthAsNumber) {
									addToken(new TextSelectionState(this, "", 0, 4, 2), next);
								} else {
									addToken(new TextSelectionState(this, "", 0, 3, 0), next);
								}

								sci.setIndex(sci.getIndex() + 2);
							}
						} else {
							if (!monthAsNumber) {
								addToken(new TextSelectionState(this, "", 0, 4, 2), next);
							} else {
								addToken(new TextSelectionState(this, "", 0, 2, 0), next);
							}

							sci.setIndex(sci.getIndex() + 3);
						}
					} else if (target.indexOf(FORMAT_TOKENS[45], sci.getIndex()) == sci.getIndex() || target.indexOf(FORMAT_TOKENS[33], sci.getIndex()) == sci.getIndex()) {
						addToken(new TextSelectionState(this, "", 0, 12, 2), next);
						sci.setIndex(sci.getIndex() + 1);
					} else {
						addToken(null, next);
					}
					break;
				case 'S':
					if (dateMode && !dateTimeMode) {
						addToken(null, next);
					} else if (target.indexOf(FORMAT_TOKENS[49], sci.getIndex()) == sci.getIndex()) {
						addToken(new TextSelectionState(this, "", 0, 13, 2), next);
						sci.setIndex(sci.getIndex() + 1);
					} else {
						addToken(null, next);
					}
					break;
				case 'Y':
					if (dateMode) {
						if (target.indexOf(FORMAT_TOKENS[46], sci.getIndex()) == sci.getIndex()) {
							addToken(new TextSelectionState(this, "", 0, 0, 4), next);
							sci.setIndex(sci.getIndex() + 3);
						} else if (target.indexOf(FORMAT_TOKENS[37], sci.getIndex()) == sci.getIndex()) {
							addToken(new TextSelectionState(this, "", 0, 1, 2), next);
							sci.setIndex(sci.getIndex() + 1);
						} else {
							addToken(null, 'Y');
						}
					} else {
						addToken(null, 'Y');
					}
					break;
				default:
					addToken(null, next);
			}
		}

		// A mask with no fields leaves the range at 0..0, so tokens and the template both end up
		// empty.
		if (tokenStart == -1) {
			tokenStart = 0;
			bufferStart = 0;
		}

		if (tokenEnd == -1) {
			tokenEnd = 0;
			bufferEnd = 0;
		}

		// Keeps only the slice from the first to the last field. Positions stored by setPosition
		// stay untrimmed, which is why every reader subtracts tokenStart.
		tokens = new ArrayList(tokens.subList(tokenStart, tokenEnd));
		buffer = new StringBuffer(buffer.toString().substring(bufferStart, bufferEnd));
		return buffer.toString();
	}

	/**
	 * Finds the first FORMAT_TOKENS[2] in pattern and counts it as the marker unless the character
	 * two places further on is 'M'; a match in the last two positions of the pattern also counts.
	 */
	private boolean hasAmPmMarker() {
		boolean result = false;
		int index = pattern.indexOf(FORMAT_TOKENS[2]);
		if (index != -1) {
			if (index == pattern.length() - 2 || pattern.charAt(index + 2) != 'M') {
				result = true;
			} else {
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Fallback for parseDate when no year field is filled: the year string of a newly constructed
	 * WDDate.
	 */
	private String currentYear() {
		WDDate tmpDate = new WDDate();
		return tmpDate.getChaineAnnee();
	}

	/**
	 * Fallback for parseDate when no month field is filled, taken the same way as currentYear.
	 */
	private String currentMonth() {
		WDDate tmpDate = new WDDate();
		return tmpDate.getChaineMois();
	}

	// Strings are stored XOR-encoded with a five-value key
	private static String decodeString(char[] encoded) {
		// Works in place, so the argument array is overwritten; the result is interned, so equal
		// table entries share one String instance.
		int pos = 0;

		int len;
		for (len = encoded.length; len > pos; ++pos) {
			int key;
			switch (pos % 5) {
				case 0:
					key = 108;
					break;
				case 1:
					key = 97;
					break;
				case 2:
					key = 113;
					break;
				case 3:
					key = 108;
					break;
				default:
					key = 21;
			}

			encoded[pos] = (char) (encoded[pos] ^ key);
		}

		return (new String(encoded)).intern();
	}

	/**
	 * Turns a literal into the char array that decodeString works on; a one-character literal is
	 * XORed with 21 first, so it goes through two key steps.
	 */
	private static char[] prepareChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length == 1) {
			chars[0] = (char) (chars[0] ^ 21);
		}

		return chars;
	}

	@Override
	public int getSelectionEnd() {
		return selectionEnd;
	}


	/**
	 * Day field check. First slot: 0 to 3 can start a two-digit day, so the selection moves to the
	 * second slot; any other digit is taken as a complete day and the selection jumps to the next
	 * field. Second slot: together with the first digit, read from the raw text, the day must be 1
	 * to 31; a blank first slot rejects the key. Example: 3 then 5 gives 35 and is rejected. Any
	 * exception also gives an empty result, which means the key is rejected.
	 */
	public String formatDayDigit(char caractere, TextSelectionState token, int tokenBegin, int tokenIndex) {
		String result = "";

		try {
			if (tokenIndex == 0) {
				if (caractere != 49 && caractere != 50 && caractere != 51 && caractere != 48) {
					moveCursor(tokenBegin, token);
					result = "" + caractere;
				} else {
					selectionStart = tokenBegin + 1;
					selectionEnd = tokenBegin + 2;
					result = "" + caractere;
				}
			} else {
				String tmp = textBuffer.getText();
				// The field's first character in the raw text sits at its untrimmed position minus
				// tokenStart.
				char firstDay = tmp.charAt(token.getPosition() - tokenStart);
				if (firstDay == '_') {
					result = "";
				} else {
					int length = Integer.parseInt("" + firstDay + caractere);
					if (length <= 0 || length > 31) {
						result = "";
					} else {
						moveCursor(tokenBegin, token);
						result = "" + caractere;
					}
				}
			}
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * General check for a numeric field whose bounds for each position come from min and max.
	 * First slot: a character between the first characters of min and max is accepted and the
	 * selection moves on. Otherwise a 1-wide field rejects the key and a wider one writes min's
	 * first character in front, so with min "10" and max "35", typing 7 writes "17". Later slots:
	 * the digits typed so far plus the new one must not exceed max as a number, so 3 then 8 gives
	 * 38 and is rejected.
	 */
	public String formatRangedDigit(char caractere, TextSelectionState token, int tokenBegin, int tokenIndex, String min, String max) {
		String result = "";

		try {

			int maxLength = token.getAnchor();
			char paternMin = min.charAt(tokenIndex);
			char paternMax = max.charAt(tokenIndex);
			if (tokenIndex == 0) {
				if (caractere >= paternMin && caractere <= paternMax) {
					selectionStart = tokenBegin + 1;
					selectionEnd = tokenBegin + 2;
					result = "" + caractere;
				} else if (maxLength == 1) {
					result = "";
				} else {
					// The prefix fills two slots, so a field wider than two stays inside itself at
					// tokenBegin+2, while a 2-wide field is complete and the selection moves to
					// the next field.
					if (maxLength > 2) {
						selectionStart = tokenBegin + 2;
						selectionEnd = tokenBegin + 3;
					} else {
						moveCursor(tokenBegin, token);
					}

					result = "" + paternMin + caractere;
				}
			} else {
				// tokenBegin - tokenIndex is the field's first raw index, so the substring holds
				// the digits already typed in this field.
				int value = Integer.parseInt(StringHelper.padLeft(textBuffer.getText().substring(tokenBegin - tokenIndex, tokenBegin) + caractere, maxLength, ""));
				int maxValue = Integer.parseInt(max);
				if (value > maxValue) {
					result = "";
				} else {
					// The selection steps one slot at a time until the last slot of the field,
					// then moves to the next field.
					if (tokenIndex + 1 < maxLength) {
						selectionStart = tokenBegin + 1;
						selectionEnd = tokenBegin + 2;
					} else {
						moveCursor(tokenBegin, token);
					}

					result = "" + caractere;
				}
			}
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * Returns the display text for the current values and, as a side effect, refills a raw text
	 * buffer with the digits for each slot. With a clone, this instance is first rendered on its
	 * own; then the clone's pattern is rendered from this instance's date and time, and the digits
	 * go into the clone's textBuffer. Name fields appear only in the display text, and a missing
	 * time in dateTimeMode shows underscores without adding anything to the raw text.
	 */
	public String render(DateTimeMask clone) {
		String result = "";
		StringBuffer returnString = new StringBuffer();
		StringBuffer rawTime = new StringBuffer();
		StringCharacterIterator sci;
		char next;
		if (clone != null) {
			// Refreshes this instance's own raw buffer before the pass for the clone.
			render(null);
		}

		if (dateMode && currentDate == null) {
			textBuffer.setText("");
			result = "";
		} else if (!dateMode && currentTime == null) {
			textBuffer.setText("");
			result = "";
		} else {
			String target;
			if (clone != null) {
				target = clone.toString();
			} else {
				target = pattern;
			}

			// A name token matched against target takes the capitalised form, and one matched
			// against upperCaseTarget takes the form as returned. Target is tried first, so the
			// letter case in the pattern decides which form is used.
			String upperCaseTarget = target.toUpperCase();
			sci = new StringCharacterIterator(target);

			for (next = sci.first(); sci.getIndex() < sci.getEndIndex(); next = sci.next()) {
				switch (next) {
					case 'A':
						// Year tokens are handled here in date-only masks, or when the marker does
						// not start at this position. Otherwise the else branch writes the marker
						// from currentTime.getAMPM(), and any value other than FORMAT_TOKENS[2] is
						// shown as [4].
						if (dateMode && !dateTimeMode || target.indexOf(FORMAT_TOKENS[2], sci.getIndex()) != sci.getIndex()) {
							if (dateMode) {
								if (target.indexOf(FORMAT_TOKENS[54], sci.getIndex()) == sci.getIndex()) {
									returnString.append(currentDate.getChaineAnnee());
									rawTime.append(currentDate.getChaineAnnee());
									sci.setIndex(sci.getIndex() + 3);
								} else if (target.indexOf(FORMAT_TOKENS[27], sci.getIndex()) == sci.getIndex()) {
									returnString.append(currentDate.getChaineAnnee().substring(2, 4));
									rawTime.append(currentDate.getChaineAnnee().substring(2, 4));
									sci.setIndex(sci.getIndex() + 1);
								} else {
									returnString.append('A');
								}
							} else {
								returnString.append('A');
								rawTime.append(FORMAT_TOKENS[2]);
							}
						} else {
							if (dateTimeMode && currentTime == null) {
								returnString.append('_').append('_');
							} else if (currentTime.getAMPM().equals(FORMAT_TOKENS[2])) {
								returnString.append(FORMAT_TOKENS[2]);
								rawTime.append(FORMAT_TOKENS[2]);
							} else if (currentTime.getAMPM().equals(FORMAT_TOKENS[4])) {
								returnString.append(FORMAT_TOKENS[4]);
								rawTime.append(FORMAT_TOKENS[4]);
							} else {
								returnString.append(FORMAT_TOKENS[4]);
								rawTime.append(FORMAT_TOKENS[4]);
							}

							sci.setIndex(sci.getIndex() + 1);
						}
						break;
					case 'C':
						if (dateMode && !dateTimeMode) {
							returnString.append('C');
						} else if (target.indexOf(FORMAT_TOKENS[52], sci.getIndex()) == sci.getIndex()) {
							if (dateTimeMode && currentTime == null) {
								returnString.append('_').append('_').append('_');
							} else {
								returnString.append(currentTime.getChaineMilliseconde());
								rawTime.append(currentTime.getChaineMilliseconde());
							}

							sci.setIndex(sci.getIndex() + 2);
						} else if (target.indexOf(FORMAT_TOKENS[28], sci.getIndex()) == sci.getIndex()) {
							if (dateTimeMode && currentTime == null) {
								returnString.append('_').append('_');
							} else {
								returnString.append(currentTime.getChaineMilliseconde().substring(0, 2));
								rawTime.append(currentTime.getChaineMilliseconde().substring(0, 2));
							}

							sci.setIndex(sci.getIndex() + 1);
						} else {
							returnString.append('C');
						}
						break;
					case 'D':
					case 'd':
						if (dateMode) {
							if (target.indexOf(FORMAT_TOKENS[26], sci.getIndex()) == sci.getIndex()) {
								returnString.append(StringHelper.capitalize(currentDate.getJourEnLettre()));
								sci.setIndex(sci.getIndex() + 3);
							} else if (upperCaseTarget.indexOf(FORMAT_TOKENS[44], sci.getIndex()) == sci.getIndex()) {
								returnString.append(currentDate.getJourEnLettre());
								sci.setIndex(sci.getIndex() + 3);
							} else if (target.indexOf(FORMAT_TOKENS[50], sci.getIndex()) == sci.getIndex()) {
								returnString.append(StringHelper.capitalize(currentDate.getJourEnLettreSur3()));
								sci.setIndex(sci.getIndex() + 2);
							} else if (upperCaseTarget.indexOf(FORMAT_TOKENS[48], sci.getIndex()) == sci.getIndex()) {
								returnString.append(currentDate.getJourEnLettreSur3());
								sci.setIndex(sci.getIndex() + 2);
							} else if (target.indexOf(FORMAT_TOKENS[47], sci.getIndex()) == sci.getIndex()) {
								returnString.append(currentDate.getChaineJour());
								rawTime.append(currentDate.getChaineJour());
								sci.setIndex(sci.getIndex() + 1);
							} else if (target.indexOf("", sci.getIndex()) == sci.getIndex()) {
								// A single-letter day field shows only one digit below 10 ("07" is
								// displayed as "7"), while the raw text still gets both digits to
								// fill the field's two slots.
								if (Integer.parseInt(currentDate.getChaineJour()) < 10) {
									returnString.append(currentDate.getChaineJour().charAt(1));
								} else {
									returnString.append(currentDate.getChaineJour());
								}

								rawTime.append(currentDate.getChaineJour());
							} else {
								returnString.append(next);
							}
						} else {
							returnString.append(next);
						}
						break;
					case 'H':
						if (dateMode && !dateTimeMode) {
							returnString.append('H');
						} else if (target.indexOf(FORMAT_TOKENS[55], sci.getIndex()) == sci.getIndex()) {
							if (dateTimeMode && currentTime == null) {
								returnString.append('_').append('_');
							} else {
								returnString.append(currentTime.getChaineHeure());
								rawTime.append(currentTime.getChaineHeure());
							}

							sci.setIndex(sci.getIndex() + 1);
						} else if (dateTimeMode && currentTime == null) {
							returnString.append('_');
						} else {
							if (Integer.parseInt(currentTime.getChaineHeure()) < 10) {
								returnString.append(currentTime.getChaineHeure().charAt(1));
							} else {
								returnString.append(currentTime.getChaineHeure());
							}

							rawTime.append(currentTime.getChaineHeure());
						}
						break;
					case 'J':
					case 'j':
						if (dateMode) {
							if (target.indexOf(FORMAT_TOKENS[30], sci.getIndex()) == sci.getIndex()) {
								returnString.append(StringHelper.capitalize(currentDate.getJourEnLettre()));
								sci.setIndex(sci.getIndex() + 3);
							} else if (upperCaseTarget.indexOf(FORMAT_TOKENS[42], sci.getIndex()) == sci.getIndex()) {
								returnString.append(currentDate.getJourEnLettre());
								sci.setIndex(sci.getIndex() + 3);
							} else if (target.indexOf(FORMAT_TOKENS[35], sci.getIndex()) == sci.getIndex()) {
								String jour = StringHelper.capitalize(currentDate.getJourEnLettreSur3());
								// A trailing '.' is removed; indexOf finds the first '.', so only
								// an abbreviation whose only dot is its last character is
								// shortened.
								if (jour.indexOf('.') == jour.length() - 1) {
									jour = jour.substring(0, jour.length() - 1);
								}

								returnString.append(jour);
								sci.setIndex(sci.getIndex() + 2);
							} else if (upperCaseTarget.indexOf(FORMAT_TOKENS[34], sci.getIndex()) == sci.getIndex()) {
								String day = currentDate.getJourEnLettreSur3();
								if (day.indexOf('.') == day.length() - 1) {
									day = day.substring(0, day.length() - 1);
								}

								returnString.append(day);
								sci.setIndex(sci.getIndex() + 2);
							} else if (target.indexOf(FORMAT_TOKENS[39], sci.getIndex()) == sci.getIndex()) {
								returnString.append(currentDate.getChaineJour());
								rawTime.append(currentDate.getChaineJour());
								sci.setIndex(sci.getIndex() + 1);
							} else if (target.indexOf("", sci.getIndex()) == sci.getIndex()) {
								if (Integer.parseInt(currentDate.getChaineJour()) < 10) {
									returnString.append(currentDate.getChaineJour().charAt(1));
								} else {
									returnString.append(currentDate.getChaineJour());
								}

								rawTime.append(currentDate.getChaineJour());
							} else {
								returnString.append(next);
							}
						} else {
							returnString.append(next);
						}
						break;
					case 'M':
					case 'm':
						if (dateMode) {
							if (target.indexOf(FORMAT_TOKENS[38], sci.getIndex()) == sci.getIndex()) {
								returnString.append(StringHelper.capitalize(currentDate.getMoisEnLettre()));
								// The raw month digits are written only when compileFormat gave
								// this name field two slots (monthAsNumber false), which keeps the
								// raw text lined up with tokens.
								if (!monthAsNumber) {
									rawTime.append(currentDate.getChaineMois());
								}

								sci.setIndex(sci.getIndex() + 3);
							} else if (upperCaseTarget.indexOf(FORMAT_TOKENS[40], sci.getIndex()) == sci.getIndex()) {
								returnString.append(currentDate.getMoisEnLettre());
								if (!monthAsNumber) {
									rawTime.append(currentDate.getChaineMois());
								}

								sci.setIndex(sci.getIndex() + 3);
							} else if (target.indexOf(FORMAT_TOKENS[51], sci.getIndex()) == sci.getIndex()) {
								String month = StringHelper.capitalize(currentDate.getMoisEnLettreSur3());
								if (month.indexOf('.') == month.length() - 1) {
									month = month.substring(0, month.length() - 1);
								}

								returnString.append(month);
								if (!monthAsNumber) {
									rawTime.append(currentDate.getChaineMois());
								}

								sci.setIndex(sci.getIndex() + 2);
							} else if (upperCaseTarget.indexOf(FORMAT_TOKENS[36], sci.getIndex()) == sci.getIndex()) {
								String month = currentDate.getMoisEnLettreSur3();
								if (month.indexOf('.') == month.length() - 1) {
									month = month.substring(0, month.length() - 1);
								}

								returnString.append(month);
								if (!monthAsNumber) {
									rawTime.append(currentDate.getChaineMois());
								}

								sci.setIndex(sci.getIndex() + 2);
							} else if (target.indexOf(FORMAT_TOKENS[45], sci.getIndex()) == sci.getIndex()) {
								returnString.append(currentDate.getChaineMois());
								rawTime.append(currentDate.getChaineMois());
								sci.setIndex(sci.getIndex() + 1);
							} else if (target.indexOf(FORMAT_TOKENS[33], sci.getIndex()) == sci.getIndex() && dateTimeMode) {
								if (currentTime == null) {
									returnString.append('_').append('_');
								} else {
									returnString.append(currentTime.getChaineMinute());
									rawTime.append(currentTime.getChaineMinute());
								}

								sci.setIndex(sci.getIndex() + 1);
							} else if (target.indexOf("", sci.getIndex()) == sci.getIndex()) {
								if (Integer.parseInt(currentDate.getChaineMois()) < 10) {
									returnString.append(currentDate.getChaineMois().charAt(1));
								} else {
									returnString.append(currentDate.getChaineMois());
								}

								rawTime.append(currentDate.getChaineMois());
							} else {
								returnString.append(next);
							}
						} else if (upperCaseTarget.indexOf(FORMAT_TOKENS[45], sci.getIndex()) == sci.getIndex()) {
							returnString.append(currentTime.getChaineMinute());
							rawTime.append(currentTime.getChaineMinute());
							sci.setIndex(sci.getIndex() + 1);
						} else {
							returnString.append(next);
						}
						break;
					case 'S':
						if (dateMode && !dateTimeMode) {
							returnString.append('S');
						} else if (target.indexOf(FORMAT_TOKENS[49], sci.getIndex()) == sci.getIndex()) {
							if (dateTimeMode && currentTime == null) {
								returnString.append('_').append('_');
							} else {
								returnString.append(currentTime.getChaineSeconde());
								rawTime.append(currentTime.getChaineSeconde());
							}

							sci.setIndex(sci.getIndex() + 1);
						} else {
							returnString.append('S');
						}
						break;
					case 'Y':
						if (dateMode) {
							if (target.indexOf(FORMAT_TOKENS[46], sci.getIndex()) == sci.getIndex()) {
								returnString.append(currentDate.getChaineAnnee());
								rawTime.append(currentDate.getChaineAnnee());
								sci.setIndex(sci.getIndex() + 3);
							} else if (target.indexOf(FORMAT_TOKENS[37], sci.getIndex()) == sci.getIndex()) {
								returnString.append(currentDate.getChaineAnnee().substring(2, 4));
								rawTime.append(currentDate.getChaineAnnee().substring(2, 4));
								sci.setIndex(sci.getIndex() + 1);
							} else {
								returnString.append('Y');
							}
						} else {
							returnString.append('Y');
						}
						break;
					default:
						returnString.append(next);
				}
			}

			// The raw digits go to the instance whose pattern was rendered.
			if (clone != null) {
				clone.textBuffer.setText(rawTime.toString());
			} else {
				textBuffer.setText(rawTime.toString());
			}

			result = returnString.toString();
		}

		return result;
	}


	/**
	 * Entry point for keystrokes. In the first branch, the first character of insert is checked by
	 * formatChar at tempTokenBegin. If it is accepted, the range from tempTokenBegin to
	 * tempTokenEnd of the raw text is replaced, the values are parsed again, and the new internal
	 * value goes to the owner through modifValeurInterne. The method returns the raw text, or an
	 * empty string when any step throws.
	 */
	@Override
	public String insertText(TextComponent tc, String insert, int tempTokenBegin, int tempTokenEnd) {
		try {
			if (!insert.equals("")) {
				// Collapses the selection first, so that the format helpers start from the
				// insertion point.
				selectionStart = tempTokenBegin;
				selectionEnd = tempTokenBegin;
				String formatedChar = formatChar(insert.charAt(0), tempTokenBegin);
				// Rejected key: the selection goes back to the component's own, and the text stays
				// unchanged.
				if (formatedChar.equals("")) {
					selectionStart = tc.getDebutSelection();
					selectionEnd = tc.getFinSelection();
					return textBuffer.getText();
				}

				// Skip key: moveCursor has already moved the selection, and nothing is written.
				if (formatedChar.equals(FORMAT_TOKENS[11])) {
					return textBuffer.getText();
				}

				textBuffer.replaceText(tempTokenBegin, tempTokenEnd, formatedChar);
				if (dateMode) {
					currentDate = parseDate(textBuffer.getText());
					if (dateTimeMode) {
						currentTime = parseTime(textBuffer.getText());
					}
				} else {
					currentTime = parseTime(textBuffer.getText());
				}

				owner.modifValeurInterne(formatValue(true));
			} else {
				// Other branch: the range is replaced with insert as given, the values are parsed
				// again, and the caret follows textBuffer.getCaret().
				textBuffer.replaceText(tempTokenBegin, tempTokenEnd, insert);
				if (dateMode) {
					currentDate = parseDate(textBuffer.getText());
					if (dateTimeMode) {
						currentTime = parseTime(textBuffer.getText());
					}
				} else {
					currentTime = parseTime(textBuffer.getText());
				}

				owner.modifValeurInterne(formatValue(true));
				selectionStart = textBuffer.getCaret();
				selectionEnd = textBuffer.getCaret();
			}
		} catch (Exception e) {
			return "";
		}

		return textBuffer.getText();
	}

	@Override
	public String insertTextFull(TextComponent tc, String insert, int newBegin, int newEnd, boolean refreshFormatValue, boolean test) {
		return null;
	}

	/**
	 * Loads a whole value and returns the owner's resulting string; owner must be a TextControl,
	 * or the cast throws ClassCastException.
	 */
	public String parseText(String value, boolean isUser) {
		parseInto(value, isUser, null);
		return ((TextControl) owner).getString();
	}

	/**
	 * Parses a stored value according to formatType into currentDate and currentTime, which are
	 * both cleared first. It then sends the re-formatted value to the owner and returns
	 * render(clone). Most types read only leadingDigits(value); types 3, 12 and 13 read fixed
	 * positions with separator characters between them. Shorter input fills what it can: type 4
	 * with the digits "1203" sets day 12 and month 3 and leaves the year to WDDate.
	 */
	public String parseInto(String value, boolean isUser, DateTimeMask clone) {
		String textPart = "";
		currentTime = null;
		currentDate = null;
		int tmpHour;
		switch (formatType) {
			case 0:
				// Type 0 stores the value itself as the raw text and lets parseDate or parseTime
				// read it slot by slot.
				if (dateMode) {
					textBuffer.setText(value);
					currentDate = parseDate(textBuffer.getText());
				} else {
					textBuffer.setText(value);
					currentTime = parseTime(textBuffer.getText());
				}
				break;
			case 1:
				textPart = leadingDigits(value);
				if (textPart.length() < 8) {
					currentDate = null;
				} else {
					currentDate = new WDDate();
					currentDate.setAnneeSansVerif(Integer.parseInt(textPart.substring(0, 4)));
					currentDate.setMoisSansVerif(Integer.parseInt(textPart.substring(4, 6)));
					currentDate.setJourSansVerif(Integer.parseInt(textPart.substring(6, 8)));
				}
				break;
			case 2:
				textPart = leadingDigits(value);
				if (textPart.length() < 6) {
					currentDate = null;
				} else {
					currentDate = new WDDate();
					// Two-digit years are placed from 2000 on: 07 becomes 2007.
					currentDate.setAnneeSansVerif(Integer.parseInt(textPart.substring(0, 2)) + 2000);
					currentDate.setMoisSansVerif(Integer.parseInt(textPart.substring(2, 4)));
					currentDate.setJourSansVerif(Integer.parseInt(textPart.substring(4, 6)));
				}
				break;
			case 3:
				// Fixed layout: year at 0-3, month at 5-6 and day at 8-9, with separator
				// characters at 4 and 7; a piece that is not a number sets the date to null.
				if (value.length() < 10) {
					currentDate = null;
				} else {
					currentDate = new WDDate();

					try {
						currentDate.setAnneeSansVerif(Integer.parseInt(value.substring(0, 4)));
						currentDate.setMoisSansVerif(Integer.parseInt(value.substring(5, 7)));
						currentDate.setJourSansVerif(Integer.parseInt(value.substring(8, 10)));
					} catch (Exception e) {
						currentDate = null;
					}
				}
				break;
			case 4:
				textPart = leadingDigits(value);
				if (textPart.length() < 2) {
					currentDate = null;
				} else {
					currentDate = new WDDate();
					currentDate.setJourSansVerif(Integer.parseInt(textPart.substring(0, 2)));
					if (textPart.length() >= 4) {
						currentDate.setMoisSansVerif(Integer.parseInt(textPart.substring(2, 4)));
						if (textPart.length() >= 8) {
							currentDate.setAnneeSansVerif(Integer.parseInt(textPart.substring(4, 8)));
						}
					}
				}
				break;
			case 5:
				textPart = leadingDigits(value);
				if (textPart.length() < 2) {
					currentDate = null;
				} else {
					currentDate = new WDDate();
					currentDate.setJourSansVerif(Integer.parseInt(textPart.substring(0, 2)));
					if (textPart.length() >= 4) {
						currentDate.setMoisSansVerif(Integer.parseInt(textPart.substring(2, 4)));
						if (textPart.length() >= 6) {
							currentDate.setAnneeSansVerif(Integer.parseInt(textPart.substring(4, 6)) + 2000);
						}
					}
				}
				break;
			case 6:
				textPart = leadingDigits(value);
				if (textPart.length() < 4) {
					currentDate = null;
				} else {
					currentDate = new WDDate();
					currentDate.setMoisSansVerif(Integer.parseInt(textPart.substring(0, 2)));
					currentDate.setJourSansVerif(Integer.parseInt(textPart.substring(2, 4)));
					if (textPart.length() >= 8) {
						currentDate.setAnneeSansVerif(Integer.parseInt(textPart.substring(4, 8)));
					}
				}
				break;
			case 7:
				textPart = leadingDigits(value);
				if (textPart.length() < 4) {
					currentDate = null;
				} else {
					currentDate = new WDDate();
					currentDate.setMoisSansVerif(Integer.parseInt(textPart.substring(0, 2)));
					currentDate.setJourSansVerif(Integer.parseInt(textPart.substring(2, 4)));
					if (textPart.length() >= 6) {
						currentDate.setAnneeSansVerif(Integer.parseInt(textPart.substring(4, 6)) + 2000);
					}
				}
				break;
			case 8:
			case 14:
				textPart = leadingDigits(value);
				if (textPart.length() < 8) {
					currentDate = null;
				} else {
					currentDate = new WDDate();
					currentDate.setAnneeSansVerif(Integer.parseInt(textPart.substring(0, 4)));
					currentDate.setMoisSansVerif(Integer.parseInt(textPart.substring(4, 6)));
					currentDate.setJourSansVerif(Integer.parseInt(textPart.substring(6, 8)));
				}

				// The time part needs at least the two hour digits at 8-9; missing minutes and
				// seconds default to 0, and only type 14 reads three millisecond digits at 14-16.
				if (textPart.length() < 10) {
					currentTime = null;
				} else {
					currentTime = new WDHeure();
					// In 12-hour masks the hour is stored with a marker: 0 becomes 12 with
					// FORMAT_TOKENS[2], 12 stays 12 with [4], an hour above 12 loses 12 and gets
					// [4] (15 gives 3), and any other hour keeps its value with [2].
					if (hour12) {
						tmpHour = Integer.parseInt(textPart.substring(8, 10));
						if (tmpHour == 0) {
							currentTime.setHeureSansVerif(12);
							currentTime.setAMPM(FORMAT_TOKENS[2]);
						} else if (tmpHour == 12) {
							currentTime.setHeureSansVerif(12);
							currentTime.setAMPM(FORMAT_TOKENS[4]);
						} else if (tmpHour > 12) {
							currentTime.setHeureSansVerif(tmpHour - 12);
							currentTime.setAMPM(FORMAT_TOKENS[4]);
						} else {
							currentTime.setHeureSansVerif(tmpHour);
							currentTime.setAMPM(FORMAT_TOKENS[2]);
						}
					} else {
						currentTime.setHeureSansVerif(Integer.parseInt(textPart.substring(8, 10)));
					}

					if (textPart.length() < 12) {
						currentTime.setMinuteSansVerif(0);
						currentTime.setSecondeSansVerif(0);
					} else {
						currentTime.setMinuteSansVerif(Integer.parseInt(textPart.substring(10, 12)));
						if (textPart.length() < 14) {
							currentTime.setSecondeSansVerif(0);
						} else {
							currentTime.setSecondeSansVerif(Integer.parseInt(textPart.substring(12, 14)));
							if (formatType == 14) {
								if (textPart.length() < 17) {
									currentTime.setMillisecondeSansVerif(0);
								} else {
									currentTime.setMillisecondeSansVerif(Integer.parseInt(textPart.substring(14, 17)));
								}
							}
						}
					}
				}
				break;
			case 9:
				textPart = leadingDigits(value);
				if (textPart.length() < 2) {
					currentTime = null;
				} else {
					currentTime = new WDHeure();
					if (hour12) {
						tmpHour = Integer.parseInt(textPart.substring(0, 2));
						if (tmpHour == 0) {
							currentTime.setHeureSansVerif(12);
							currentTime.setAMPM(FORMAT_TOKENS[2]);
						} else if (tmpHour == 12) {
							currentTime.setHeureSansVerif(12);
							currentTime.setAMPM(FORMAT_TOKENS[4]);
						} else if (tmpHour > 12) {
							currentTime.setHeureSansVerif(tmpHour - 12);
							currentTime.setAMPM(FORMAT_TOKENS[4]);
						} else {
							currentTime.setHeureSansVerif(tmpHour);
							currentTime.setAMPM(FORMAT_TOKENS[2]);
						}
					} else {
						currentTime.setHeureSansVerif(Integer.parseInt(textPart.substring(0, 2)));
					}

					if (textPart.length() >= 4) {
						currentTime.setMinuteSansVerif(Integer.parseInt(textPart.substring(2, 4)));
					} else {
						currentTime.setMinuteSansVerif(0);
					}

					currentTime.setSecondeSansVerif(0);
					currentTime.setMillisecondeSansVerif(0);
				}
				break;
			case 10:
				textPart = leadingDigits(value);
				if (textPart.length() < 2) {
					currentTime = null;
				} else {
					currentTime = new WDHeure();
					if (hour12) {
						tmpHour = Integer.parseInt(textPart.substring(0, 2));
						if (tmpHour == 0) {
							currentTime.setHeureSansVerif(12);
							currentTime.setAMPM(FORMAT_TOKENS[2]);
						} else if (tmpHour == 12) {
							currentTime.setHeureSansVerif(12);
							currentTime.setAMPM(FORMAT_TOKENS[4]);
						} else if (tmpHour > 12) {
							currentTime.setHeureSansVerif(tmpHour - 12);
							currentTime.setAMPM(FORMAT_TOKENS[4]);
						} else {
							currentTime.setHeureSansVerif(tmpHour);
							currentTime.setAMPM(FORMAT_TOKENS[2]);
						}
					} else {
						currentTime.setHeureSansVerif(Integer.parseInt(textPart.substring(0, 2)));
					}

					if (textPart.length() >= 4) {
						currentTime.setMinuteSansVerif(Integer.parseInt(textPart.substring(2, 4)));
						if (textPart.length() >= 6) {
							currentTime.setSecondeSansVerif(Integer.parseInt(textPart.substring(4, 6)));
						} else {
							currentTime.setSecondeSansVerif(0);
						}
					} else {
						currentTime.setMinuteSansVerif(0);
						currentTime.setSecondeSansVerif(0);
					}

					currentTime.setMillisecondeSansVerif(0);
				}
				break;
			case 11:
				textPart = leadingDigits(value);
				if (textPart.length() < 2) {
					currentTime = null;
				} else {
					currentTime = new WDHeure();
					if (hour12) {
						tmpHour = Integer.parseInt(textPart.substring(0, 2));
						if (tmpHour == 0) {
							currentTime.setHeureSansVerif(12);
							currentTime.setAMPM(FORMAT_TOKENS[2]);
						} else if (tmpHour == 12) {
							currentTime.setHeureSansVerif(12);
							currentTime.setAMPM(FORMAT_TOKENS[4]);
						} else if (tmpHour > 12) {
							currentTime.setHeureSansVerif(tmpHour - 12);
							currentTime.setAMPM(FORMAT_TOKENS[4]);
						} else {
							currentTime.setHeureSansVerif(tmpHour);
							currentTime.setAMPM(FORMAT_TOKENS[2]);
						}
					} else {
						currentTime.setHeureSansVerif(Integer.parseInt(textPart.substring(0, 2)));
					}

					if (textPart.length() >= 4) {
						currentTime.setMinuteSansVerif(Integer.parseInt(textPart.substring(2, 4)));
						if (textPart.length() >= 6) {
							currentTime.setSecondeSansVerif(Integer.parseInt(textPart.substring(4, 6)));
							if (textPart.length() >= 8) {
								currentTime.setMillisecondeSansVerif(Integer.parseInt(textPart.substring(6, 8) + ""));
							} else {
								currentTime.setMillisecondeSansVerif(0);
							}
						} else {
							currentTime.setSecondeSansVerif(0);
							currentTime.setMillisecondeSansVerif(0);
						}
					} else {
						currentTime.setMinuteSansVerif(0);
						currentTime.setSecondeSansVerif(0);
						currentTime.setMillisecondeSansVerif(0);
					}
				}
				break;
			case 12:
				// Fixed layout with separators: hour at 0-1, minutes at 3-4 and seconds at 6-7; a
				// parse failure sets the time to null.
				if (value.length() < 2) {
					currentTime = null;
				} else {
					try {
						currentTime = new WDHeure();
						if (hour12) {
							tmpHour = Integer.parseInt(value.substring(0, 2));
							if (tmpHour == 0) {
								currentTime.setHeureSansVerif(12);
								currentTime.setAMPM(FORMAT_TOKENS[2]);
							} else if (tmpHour == 12) {
								currentTime.setHeureSansVerif(12);
								currentTime.setAMPM(FORMAT_TOKENS[4]);
							} else if (tmpHour > 12) {
								currentTime.setHeureSansVerif(tmpHour - 12);
								currentTime.setAMPM(FORMAT_TOKENS[4]);
							} else {
								currentTime.setHeureSansVerif(tmpHour);
								currentTime.setAMPM(FORMAT_TOKENS[2]);
							}
						} else {
							currentTime.setHeureSansVerif(Integer.parseInt(value.substring(0, 2)));
						}

						if (value.length() >= 5) {
							currentTime.setMinuteSansVerif(Integer.parseInt(value.substring(3, 5)));
							if (value.length() >= 8) {
								currentTime.setSecondeSansVerif(Integer.parseInt(value.substring(6, 8)));
							} else {
								currentTime.setSecondeSansVerif(0);
							}
						} else {
							currentTime.setMinuteSansVerif(0);
							currentTime.setSecondeSansVerif(0);
						}

						currentTime.setMillisecondeSansVerif(0);
					} catch (Exception e) {
						currentTime = null;
					}
				}
				break;
			case 13:
				// Day at 0-1, month at 3-4 and year at 6-9. Unlike types 3 and 12 there is no
				// catch here, so a piece that is not a number throws NumberFormatException to the
				// caller.
				if (value.length() < 2) {
					currentDate = null;
				} else {
					currentDate = new WDDate();
					currentDate.setJourSansVerif(Integer.parseInt(value.substring(0, 2)));
					if (value.length() >= 5) {
						currentDate.setMoisSansVerif(Integer.parseInt(value.substring(3, 5)));
						if (value.length() >= 10) {
							currentDate.setAnneeSansVerif(Integer.parseInt(value.substring(6, 10)));
						}
					}
				}
		}

		// The owner gets the value before render runs, and render then rewrites the raw text
		// buffer as well.
		owner.modifValeurInterne(formatValue(isUser));
		String rendered = render(clone);
		return rendered;
	}

	/**
	 * Installs a mask. Special values are first expanded to the project's masks. monthAsNumber is
	 * computed before compileFormat because compileFormat reads it, and hour12 is derived
	 * afterwards from the stored pattern. dateTimeMode must already have been set through
	 * setFormatType, since both compileFormat and the FORMAT_TOKENS[58] expansion read it.
	 */
	@Override
	public void setPattern(String pattern) {
		if (!buffer.equals("")) {
			buffer = new StringBuffer();
			tokens.clear();
		}

		maxDateType = -1;
		maxTimeType = -1;
		if (pattern.equals(FORMAT_TOKENS[58])) {
			if (dateTimeMode) {
				// The date mask and the time mask are joined with one space, which compileFormat
				// turns into a literal slot between the two parts.
				pattern = WDProjet.getInstance().getFormatMasqueDate() + " " + WDProjet.getInstance().getFormatMasqueHeure();
			} else if (dateMode) {
				pattern = WDProjet.getInstance().getFormatMasqueDate();
			} else {
				pattern = WDProjet.getInstance().getFormatMasqueHeure();
			}
		} else if (pattern.equals(MASQUE_DATE_PICKER)) {
			pattern = WDProjet.getInstance().getFormatMasqueDate();
			// Only the date picker and the time picker set pickerMode; the date-time picker leaves
			// it unchanged.
			pickerMode = true;
		} else if (pattern.equals(MASQUE_TIME_PICKER)) {
			pattern = WDProjet.getInstance().getFormatMasqueHeure();
			pickerMode = true;
		} else if (pattern.equals(MASQUE_DATETIME_PICKER)) {
			pattern = WDProjet.getInstance().getFormatMasqueDate() + " " + WDProjet.getInstance().getFormatMasqueHeure();
		}

		this.pattern = pattern;
		monthAsNumber = isDateOnlyPattern() || isTimeOnlyPattern();
		String newPattern = compileFormat(pattern);
		textBuffer.setMask(newPattern);
		hour12 = hasAmPmMarker();
	}


	/**
	 * Rebuilds a date from raw text laid out like tokens. Each field's characters are cut out at
	 * its trimmed position, and a partly filled field keeps its first character. Empty fields fall
	 * back to defaults before the pieces are joined into new WDDate(annee + mois + jour). Any
	 * exception, for example from text shorter than the mask, gives null.
	 */
	public WDDate parseDate(String value) {
		WDDate newDate = null;
		try {

			String annee = "";
			String jour = "";
			String mois = "";

			Iterator i = tokens.iterator();
			while (i.hasNext()) {
				TextSelectionState token = (TextSelectionState) i.next();
				if (token != null) {
					String temp = value.substring(token.getPosition() - tokenStart, token.getPosition() - tokenStart + token.getAnchor());
					// each token occupies several entries: skip the remaining ones
					switch (token.getLimit()) {
						case 0:
							// A full year is used as it is; when only the last slot is blank, the
							// first three characters get a suffix; otherwise the earlier value
							// stays.
							annee = temp.indexOf('_') == -1 ? temp : (temp.indexOf('_') == 3 ? temp.substring(0, 3) + "" : annee);
							i.next();
							i.next();
							i.next();
							break;
						case 1:
							// A complete two-digit year gets FORMAT_TOKENS[60] in front; a partial
							// one keeps the earlier value.
							annee = temp.indexOf('_') == -1 ? FORMAT_TOKENS[60] + temp : annee;
							i.next();
							break;
						case 4:
							// With one digit typed, only that digit is kept; a blank first slot
							// keeps the earlier value.
							mois = temp.indexOf('_') == -1 ? temp : (temp.charAt(0) == '_' ? mois : "" + temp.charAt(0));
							i.next();
							break;
						case 5:
							mois = temp.indexOf('_') == -1 ? temp : (temp.charAt(0) == '_' ? mois : "" + temp.charAt(0));
							i.next();
							break;
						case 8:
							jour = temp.indexOf('_') == -1 ? temp : (temp.charAt(0) == '_' ? jour : "" + temp.charAt(0));
							i.next();
							break;
						case 9:
							jour = temp.indexOf('_') == -1 ? temp : (temp.charAt(0) == '_' ? jour : "" + temp.charAt(0));
							i.next();
							break;
					}
				}
			}

			if (jour.equals("")) {
				if (pattern.indexOf("") != -1) {
					return null;
				}

				jour = FORMAT_TOKENS[57];
			}

			// A missing month and a missing year default to those of a new WDDate (currentMonth
			// and currentYear).
			if (mois.equals("")) {
				mois = currentMonth();
			}

			if (annee.equals("")) {
				annee = currentYear();
			}

			newDate = new WDDate(annee + mois + jour);
		} catch (Exception e) {
		}

		return newDate;
	}


	/**
	 * Marker field: only the first slot takes input. A writes FORMAT_TOKENS[2] and P writes [4],
	 * in either case, and the selection moves on; any other key, and any key in the second slot,
	 * is rejected.
	 */
	public String formatAmPm(char caractere, TextSelectionState token, int tokenBegin, int tokenIndex) {
		if (tokenIndex == 0) {
			if (Character.toUpperCase(caractere) == 65) {
				moveCursor(tokenBegin, token);
				return FORMAT_TOKENS[2];
			}

			if (Character.toUpperCase(caractere) == 80) {
				moveCursor(tokenBegin, token);
				return FORMAT_TOKENS[4];
			}
		}

		return "";
	}

	/**
	 * Drops every reference and releases textBuffer; the instance can't be used afterwards,
	 * because pattern, tokens and textBuffer are null.
	 */
	@Override
	public void release() {
		pattern = null;
		buffer = null;
		if (tokens != null) {
			tokens.clear();
			tokens = null;
		}

		currentDate = null;
		currentTime = null;
		owner = null;
		if (textBuffer != null) {
			textBuffer.release();
			textBuffer = null;
		}

	}


	/**
	 * Used for kind 14 fields, with the same bounds as formatHourSecond.
	 */
	public String formatHourFirst(char caractere, TextSelectionState token, int tokenBegin, int tokenIndex) {
		return formatRangedDigit(caractere, token, tokenBegin, tokenIndex, FORMAT_TOKENS[0], FORMAT_TOKENS[1]);
	}


	@Override
	public boolean hasError() {
		return false;
	}


	@Override
	public int getSelectionStart() {
		return selectionStart;
	}


	/**
	 * Rebuilds a time from raw text laid out like tokens. Hours are required, and without them the
	 * result is null; missing minutes, seconds and hundredths take FORMAT_TOKENS[0]. The marker
	 * comes from the kind 16 field. The millisecond value is the kind 17 digits when there are
	 * any, otherwise hundredths times 10, so 45 gives 450. Any exception gives null.
	 */
	public WDHeure parseTime(String value) {
		String hours = "";
		String minutes = "";
		String seconds = "";
		// two-digit hundredths, used when no millisecond token is filled
		String hundredths = "";
		String milliseconds = "";
		String amPm = "";

		try {
			// Text shorter than the slot list can't hold every field.
			if (value.length() < tokens.size()) {
				return null;
			}

			Iterator it = tokens.iterator();

			// Unlike parseDate, this loop visits every slot of a field; each visit recomputes the
			// value from the same temp, so repeated visits give the same result.
			while (it.hasNext()) {
				TextSelectionState token = (TextSelectionState) it.next();
				if (token != null) {
					String temp = value.substring(token.getPosition() - tokenStart, token.getPosition() - tokenStart + token.getAnchor());

					switch (token.getLimit()) {
						case 10:
						case 11:
							hours = temp.indexOf(95) == -1 ? temp : (temp.charAt(0) == 95 ? hours : "" + temp.charAt(0));

							try {
								// In 12-hour masks hour 0 becomes FORMAT_TOKENS[3] and an hour
								// above 12 loses 12 (15 gives 3); an hour that does not parse is
								// cleared, which makes the result null.
								if (hour12 && !hours.equals("")) {
									int tmpHour = Integer.parseInt(hours);
									if (tmpHour == 0) {
										hours = FORMAT_TOKENS[3];
									} else if (tmpHour > 12) {
										tmpHour = tmpHour - 12;
										hours = "" + tmpHour;
									}
								}
							} catch (Exception e) {
								hours = "";
							}
							break;
						case 12:
							minutes = temp.indexOf(95) == -1 ? temp : (temp.charAt(0) == 95 ? minutes : "" + temp.charAt(0));
							break;
						case 13:
							seconds = temp.indexOf(95) == -1 ? temp : (temp.charAt(0) == 95 ? seconds : "" + temp.charAt(0));
							break;
						case 14:
							hundredths = temp.indexOf(95) == -1 ? temp : (temp.charAt(0) == 95 ? hundredths : "" + temp.charAt(0));
							break;
						case 16:
							if (temp.equals(FORMAT_TOKENS[2])) {
								amPm = FORMAT_TOKENS[2];
							} else if (temp.equals(FORMAT_TOKENS[4])) {
								amPm = FORMAT_TOKENS[4];
							} else {
								amPm = "";
							}
							break;
						case 17:
							// Three typed digits are used as they are; if later slots are blank,
							// the value is built from the characters that were typed.
							if (temp.indexOf(95) == -1) {
								milliseconds = temp;
							} else if (temp.charAt(0) != 95) {
								milliseconds = FORMAT_TOKENS[0] + temp.charAt(0);
							} else if (temp.charAt(1) != 95) {
								milliseconds = "" + temp.charAt(0) + temp.charAt(1);
							}
					}
				}
			}


			if (hours.equals("")) {
				return null;
			} else {
				if (minutes.equals("")) {
					minutes = FORMAT_TOKENS[0];
				}

				if (seconds.equals("")) {
					seconds = FORMAT_TOKENS[0];
				}

				if (hundredths.equals("")) {
					hundredths = FORMAT_TOKENS[0];
				}

				WDHeure wdh = new WDHeure(hours + minutes + seconds);

				wdh.setAMPM(amPm);
				wdh.setMillisecondeSansVerif(!milliseconds.equals("") ? Integer.parseInt(milliseconds) : Integer.parseInt(hundredths) * 10);

				return wdh;
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Used for kind 17, the 3-wide field, with bounds FORMAT_TOKENS[6] and [59].
	 */
	public String formatMinute(char caractere, TextSelectionState token, int tokenBegin, int tokenIndex) {
		return formatRangedDigit(caractere, token, tokenBegin, tokenIndex, FORMAT_TOKENS[6], FORMAT_TOKENS[59]);
	}

	/**
	 * Hour fields. With hour12, the single-letter kind 11 uses the month rule (1 to 12), and kind
	 * 10 uses the bounds FORMAT_TOKENS[57] to [3]; without hour12, both kinds use [0] to [56].
	 */
	public String formatHour12(char caractere, TextSelectionState token, int tokenBegin, int tokenIndex) {
		String result = "";
		if (hour12) {
			if (token.getLimit() == 11) {
				result = formatMonthDigit(caractere, token, tokenBegin, tokenIndex);
			} else {
				result = formatRangedDigit(caractere, token, tokenBegin, tokenIndex, FORMAT_TOKENS[57], FORMAT_TOKENS[3]);
			}
		} else {
			result = formatRangedDigit(caractere, token, tokenBegin, tokenIndex, FORMAT_TOKENS[0], FORMAT_TOKENS[56]);
		}

		return result;
	}

	/**
	 * Used for kind 1, the short year field.
	 */
	public String formatHourSecond(char caractere, TextSelectionState token, int tokenBegin, int tokenIndex) {
		return formatRangedDigit(caractere, token, tokenBegin, tokenIndex, FORMAT_TOKENS[0], FORMAT_TOKENS[1]);
	}

	/**
	 * Check for a two-digit value from 1 to 12. First slot: 0 or 1 can start a two-digit value, so
	 * the selection moves one slot; any other digit is complete and the selection jumps to the
	 * next field. Second slot: the pair must be 1 to 12, so 1 then 5 gives 15 and is rejected. A
	 * blank first slot or an exception rejects the key and leaves the caret at tokenBegin.
	 */
	public String formatMonthDigit(char caractere, TextSelectionState token, int tokenBegin, int tokenIndex) {
		try {
			if (tokenIndex == 0) {
				if (caractere != 48 && caractere != 49) {
					moveCursor(tokenBegin, token);
					return "" + caractere;
				}

				selectionStart = tokenBegin + 1;
				selectionEnd = tokenBegin + 2;
				return "" + caractere;
			}

			String tmp = textBuffer.getText();
			char firstMonth = tmp.charAt(token.getPosition() - tokenStart);
			if (firstMonth != 95) {
				int length = Integer.parseInt("" + firstMonth + caractere);
				if (length > 0 && length <= 12) {
					moveCursor(tokenBegin, token);
					return "" + caractere;
				}

				return "";
			}
		} catch (Exception e) {
			selectionStart = tokenBegin;
			selectionEnd = tokenBegin;
			return "";
		}

		selectionStart = tokenBegin;
		selectionEnd = tokenBegin;
		return "";
	}


	/**
	 * Call before setPattern: it also sets dateTimeMode, which compileFormat reads.
	 */
	public void setFormatType(String format) {
		formatType = parseFormatType(format);
		dateTimeMode = isDateTime();
	}


	/**
	 * String.matches requires the whole pattern to match the regex in FORMAT_TOKENS[5], not just a
	 * part of it.
	 */
	public boolean isDateOnlyPattern() {
		return pattern.matches(FORMAT_TOKENS[5]);
	}

	/**
	 * Four-slot year field. In the first slot, 1 or 2 starts a full year and the selection moves
	 * one slot; 0 and 3 to 9 are completed with FORMAT_TOKENS[60] or [63] in front, and the
	 * selection jumps to the last slot. Later slots accept the character and move one slot at a
	 * time until the fourth slot, after which the selection goes to the next field.
	 */
	public String formatDigitToken(char caractere, TextSelectionState token, int tokenBegin, int tokenIndex) {
		if (tokenIndex == 0) {
			switch (caractere) {
				case '0':
					selectionStart = tokenBegin + 3;
					selectionEnd = tokenBegin + 4;
					return FORMAT_TOKENS[60] + caractere;
				case '1':
				case '2':
					selectionStart = tokenBegin + 1;
					selectionEnd = tokenBegin + 2;
					return "" + caractere;
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					selectionStart = tokenBegin + 3;
					selectionEnd = tokenBegin + 4;
					return FORMAT_TOKENS[63] + caractere;
			}
		}

		if (tokenIndex < 3) {
			selectionStart = tokenBegin + 1;
			selectionEnd = tokenBegin + 2;
		} else {
			moveCursor(tokenBegin, token);
		}

		return "" + caractere;
	}

	/**
	 * Returns the run of digits at the start of value and stops at the first other character:
	 * "0930x12" gives "0930", and a value that starts with a non-digit gives an empty run.
	 */
	public String leadingDigits(String value) {
		StringBuffer buffer = new StringBuffer("");
		String result = "";

		for (int i = 0; i < value.length(); ++i) {
			char currentChar = value.charAt(i);
			if (!Character.isDigit(currentChar)) {
				result = buffer.toString();
				return result;
			}

			buffer.append(currentChar);
		}

		result = buffer.toString();
		return result;
	}


	/**
	 * Raw slot text as last typed, parsed or rendered.
	 */
	public String getRawText() {
		return textBuffer.getText();
	}

	/**
	 * Used for the minute and second fields (kinds 12 and 13).
	 */
	public String formatSecondDigit(char caractere, TextSelectionState token, int tokenBegin, int tokenIndex) {
		return formatRangedDigit(caractere, token, tokenBegin, tokenIndex, FORMAT_TOKENS[0], FORMAT_TOKENS[62]);
	}


	public WDDate getDate() {
		return currentDate;
	}

	public final boolean isPicker() {
		return pickerMode;
	}

	/**
	 * Whole-pattern regex match against FORMAT_TOKENS[61], the time-only counterpart of
	 * isDateOnlyPattern.
	 */
	public boolean isTimeOnlyPattern() {
		return pattern.matches(FORMAT_TOKENS[61]);
	}

	public WDHeure getTime() {
		return currentTime;
	}

	public int getOffset() {
		return 0;
	}


	/**
	 * Returns the mask; render(clone) reads the clone's pattern through this method.
	 */
	@Override
	public String toString() {
		return pattern;
	}

}
