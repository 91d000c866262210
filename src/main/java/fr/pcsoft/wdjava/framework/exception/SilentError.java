/*
 * Error whose getMessage returns one entry of a static table and whose
 * printStackTrace(PrintStream) prints only another entry. The no-argument and PrintWriter
 * overloads print nothing, so standard trace output never shows a Java stack for it. The table is
 * built at class load by toChars then decode, using the same scheme as FocusError with this
 * class's own five XOR values.
 */
package fr.pcsoft.wdjava.framework.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class SilentError extends Error {
  /**
   * getMessage reads index 1 and printStackTrace(PrintStream) reads index 0, so both entries must
   * stay.
   */
  private static final String[] strings = {
      decode(toChars("")), decode(toChars("")),
  };

  private static String decode(char[] source) {
    int lg = source.length;
    for (int i = 0; lg > i; i++) {
      int car = (int) source[i];
      int key;
      switch (i % 5) {
        case 0:
          key = 0x28;
          break;
        case 1:
          key = 0x5e;
          break;
        case 2:
          key = 0x7a;
          break;
        case 3:
          key = 0x17;
          break;
        default:
          key = 0x50;
          break;
      }
      source[i] = (char) (car ^ key);
    }
    return new String(source).intern();
  }

  private static char[] toChars(String chaine) {
    char[] traite = chaine.toCharArray();
    // Only a one-char input gets this extra XOR with 0x50; longer inputs reach decode unchanged.
    if (traite.length == 1) {
      traite[0] = (char) (((int) traite[0]) ^ 0x50);
    }
    return traite;
  }

  /**
   * {@inheritDoc}
   *
   * @see java.lang.Throwable#getMessage()
   */
  @Override
  public String getMessage() {
    return strings[1];
  }

  /**
   * {@inheritDoc}
   *
   * @see java.lang.Throwable#printStackTrace()
   */
  @Override
  public void printStackTrace() {

  }

  /**
   * {@inheritDoc}
   *
   * @see java.lang.Throwable#printStackTrace(java.io.PrintStream)
   */
  @Override
  public void printStackTrace(PrintStream s) {
    s.println(strings[0]);
  }

  /**
   * {@inheritDoc}
   *
   * @see java.lang.Throwable#printStackTrace(java.io.PrintWriter)
   */
  @Override
  public void printStackTrace(PrintWriter s) {

  }

}
