/*
 * Keeps a shared set of date rules and answers whether a date matches any of them. addRule sorts
 * each rule string by its length into one of four DateRule kinds. isHoliday converts a WDDate into
 * a PackedDate and asks matchesAny to test each rule in turn, and clear empties the set.
 * computeHolidays separately fills a 5 by 2 month/day table for one year, cached until a different
 * year is asked for.
 */
package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Array;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;

public class HolidayRules {
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;
    private static final int MODE_FOUR = 4;
    private static final int MODE_THREE = 3;
    private static final int MODE_NONE = 0;
    /**
     * Seven strings decoded once at class load. Index 0 is an error-message key, index 5 is a
     * regular expression for six-character rules, and the rest are compared against two-character
     * rules.
     */
    private static final String[] literals = new String[]{decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars(""))};
    /**
     * Stays null until the first addRule; clear empties it but never sets it back to null.
     */
    private static HashSet rules = null;
    private static short cachedYear = -1;
    /**
     * Row 0 holds the base date and the other rows hold dates offset from it; null after a failed
     * computation.
     */
    static short[][] holidayTable = null;

    public static synchronized void clear() {
        if (rules != null) {
            rules.clear();
        }

    }

    // Fills holidayTable with the month/day pairs derived from the base date of the given year.
    static final void computeHolidays(int year) {
        // The table is rebuilt only for a new year. A failed computation leaves cachedYear
        // unchanged, so the next call for that year retries.
        if (year != cachedYear) {
            short[] easter = DateUtil.computeEaster(year);
            if (easter != null) {
                if (holidayTable == null) {
                    // Array.newInstance with dimensions {5, 2} gives the same shape as new
                    // short[5][2].
                    int[] dimensions = new int[]{5, 2};
                    holidayTable = (short[][])Array.newInstance(Short.TYPE, dimensions);
                }

                holidayTable[0][0] = easter[1];
                holidayTable[0][1] = easter[2];
                GregorianCalendar date = Conversion.getCalendar();
                // Calendar months pass through DateUtil.decrement on the way in and
                // DateUtil.increment on the way out. Field 6 is DAY_OF_YEAR, 2 is MONTH and 5 is
                // DAY_OF_MONTH.
                date.set(year, DateUtil.decrement(easter[1]), easter[2]);
                // The adds are cumulative, so rows 4, 2, 1 and 3 hold base minus 2, plus 1, plus
                // 39 and plus 50 days. With a base of 20 April, they are 18 April, 21 April, 29
                // May and 9 June. add carries into month and year, so offsets that cross a month
                // end come out right.
                date.add(6, -2);
                holidayTable[4][0] = (short)DateUtil.increment(date.get(2));
                holidayTable[4][1] = (short)date.get(5);
                date.add(6, 3);
                holidayTable[2][0] = (short)DateUtil.increment(date.get(2));
                holidayTable[2][1] = (short)date.get(5);
                date.add(6, 38);
                holidayTable[1][0] = (short)DateUtil.increment(date.get(2));
                holidayTable[1][1] = (short)date.get(5);
                date.add(6, 11);
                holidayTable[3][0] = (short)DateUtil.increment(date.get(2));
                holidayTable[3][1] = (short)date.get(5);
                cachedYear = (short)year;
            } else {
                holidayTable = (short[][])null;
            }
        }

    }

    public static final synchronized void addRule(String rule) {
        if (rules == null) {
            rules = new HashSet();
        }

        int mode;
        // Lengths other than 2, 4, 6 and 8 are silently ignored.
        switch(rule.length()) {
            case 2:
                if (rule.equals(literals[3])) {
                    mode = 0;
                } else {
                    if (rule.equals(literals[2])) {
                        mode = 2;
                    } else if (rule.equals(literals[4])) {
                        mode = 1;
                    } else if (rule.equals(literals[6])) {
                        mode = 3;
                    } else if (rule.equals(literals[1])) {
                        mode = 4;
                    } else {
                        // Unrecognized two-character strings give -1 and are not added.
                        mode = -1;
                    }
                }

                if (mode >= 0) {
                    rules.add(new EasterRule(rule, mode));
                }
                break;
            case 4:
                rules.add(new DayMonthRule(rule));
                break;
            case 6:
                // A six-character rule is kept only when the whole string matches the expression
                // in literals[5].
                if (rule.matches(literals[5])) {
                    rules.add(new WeekdayRule(rule));
                }
                break;
            case 8:
                rules.add(new FullDateRule(rule));
        }

    }

    /**
     * An error is raised, when throwOnError is set, only if addRule was never called. After clear
     * the set exists but is empty, so the answer is just false. Invalid dates always give false.
     */
    public static boolean isHoliday(WDDate date, boolean throwOnError) {
        boolean isHoliday = false;
        if (rules == null) {
            if (throwOnError) {
                WDErreurManager.throwMessage(WDMSG.formatMessageNoArgs(literals[0]));
            }
        } else if (date.estValide()) {
            isHoliday = matchesAny(new PackedDate(date));
        }

        return isHoliday;
    }

    /**
     * Stops at the first matching rule. HashSet order is unspecified, but only the yes/no answer
     * is returned.
     */
    public static synchronized boolean matchesAny(PackedDate pd) {
        if (rules != null) {
            Iterator iterator = rules.iterator();

            while(iterator.hasNext()) {
                if (((DateRule)iterator.next()).matches(pd)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * XORs each character in place with a mask chosen by its index modulo 5, then interns the
     * result.
     */
    private static String decodeChars(char[] chars) {
        int len = chars.length;

        for(int i = 0; len > i; ++i) {
            int mask;
            switch(i % 5) {
                case 0:
                    mask = 108;
                    break;
                case 1:
                    mask = 49;
                    break;
                case 2:
                    mask = 77;
                    break;
                case 3:
                    mask = 119;
                    break;
                case 4:
                default:
                    mask = 125;
            }

            chars[i] = (char)(chars[i] ^ mask);
        }

        return (new String(chars)).intern();
    }

    /**
     * Only a single-character array is XORed with 125 before decodeChars.
     */
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 125;
        }

        return chars;
    }
}
