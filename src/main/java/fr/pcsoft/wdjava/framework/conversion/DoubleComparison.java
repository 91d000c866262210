/*
 * Compares numbers for equality within a fixed absolute tolerance of 1.0E-6, with overloads that
 * mix double with int or long.
 */
package fr.pcsoft.wdjava.framework.conversion;

public class DoubleComparison {
    private static double EPSILON = 1.0E-6D;

    public static boolean approxEquals(double a, double b) {
        // The test is a strict less-than, so 1.0 and 1.0000005 count as equal. Any NaN operand
        // gives false.
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean approxEquals(double a, int b) {
        return Math.abs(a - (double)b) < EPSILON;
    }

    public static boolean approxEquals(double a, long b) {
        // The long is converted to double first, so values above 2^53 may already be rounded.
        return Math.abs(a - (double)b) < EPSILON;
    }

    public static boolean approxEquals(int a, double b) {
        return Math.abs((double)a - b) < EPSILON;
    }

    public static boolean approxEquals(long a, double b) {
        return Math.abs((double)a - b) < EPSILON;
    }
}
