/*
 * Holds shared constants for date and time arithmetic, which any class implementing this interface
 * can use unqualified, and one GregorianCalendar obtained from Conversion when the interface is
 * initialized.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.conversion.Conversion;

import java.util.GregorianCalendar;

public interface DateConstants
{
	final public static byte	ZERO_B			= 0;
	final public static byte	ZERO_C			= 0;
	final public static byte	TWO_D			= 2;
	final public static byte	ZERO_E			= 0;
	final public static byte	NINETY_NINE_F	= 99;
	final public static byte	ZERO_G			= 0;
	/**
	 * Evaluates to 1799 at compile time.
	 */
	final public static int		REFERENCE_YEAR	= 1769 + 30;
    final public static String  EMPTY_TEXT_H    = "";
	final public static byte	TWO_I			= 2;
    final public static byte    ONE_J           = 1;
    final public static byte    ONE_K           = 1;
    final public static String  EMPTY_TEXT_L    = "";
	final public static int		MILLIS_PER_MINUTE	= 60000;
	final public static byte	FOUR_N			= 4;
	final public static int		MAX_DAYS_PER_MONTH	= 31;
	/**
	 * Equals 24 × MILLIS_PER_HOUR, which is 60 × MILLIS_PER_MINUTE, which in turn is 60 ×
	 * MILLIS_PER_SECOND.
	 */
	final public static int		MILLIS_PER_DAY	= 86400000;
	final public static byte	NINETY_NINE_R	= 99;
	final public static int		MILLIS_PER_SECOND	= 1000;
	final public static int		MONTHS_PER_YEAR	= 12;
	final public static byte	THREE_U			= 3;
	final public static int		MILLIS_PER_HOUR	= 3600000;
	final public static byte	TWO_W			= 2;
	final public static byte	FOUR_X			= 4;
	final public static byte	THREE_Y			= 3;
	final public static byte	FOUR_Z			= 4;

	/**
	 * Unlike the other fields this is not a compile-time constant: Conversion.getCalendar() is
	 * called once, when the interface is initialized, and every reader of CALENDAR shares that one
	 * object.
	 */
	final public static GregorianCalendar CALENDAR = Conversion.getCalendar();

}
