/*
 * Writes timestamped debug lines to standard output or standard error, but only when a marker file
 * existed at class initialization. The enabled flag is computed once, so creating or removing the
 * file later has no effect on a loaded class. Every label and the date pattern come from a table
 * that decode fills during static initialization. logInfo, logMessage and logError are thin
 * wrappers over logMessage(boolean, String) and logException.
 */
package fr.pcsoft.wdjava.framework.debug;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DebugLog {
  public static final String logPrefix          = decode(toChars(""));
  /**
   * Filled by decode during static initialization. It must stay declared above enabled, because
   * checkDebugFile reads entry 5 and static fields initialize in textual order.
   */
  private static final String[]        strings         = new String[] {
    decode(toChars("")),// 0
    decode(toChars("")),// 1
    decode(toChars("")),// 2
    decode(toChars("")),// 3
    decode(toChars("")),// 4
    decode(toChars("")),// 5
    decode(toChars("")),// 6
    decode(toChars("")),// 7
  };

  /**
   * Evaluated once when the class initializes. Every logging method tests this value, so none of
   * them touches the file system afterwards.
   */
  private static final boolean         enabled         = checkDebugFile();
 
  /**
   * Created by the first timestamp call and reused by every later call.
   */
  private static SimpleDateFormat      timeFormat      = null;

  private static final String timestamp() {
    if (timeFormat==null)
      timeFormat = new SimpleDateFormat( strings[7] );
    return timeFormat.format( new Date( System.currentTimeMillis() ) );
  }

  public static final void logInfo(String message) {
    logMessage(false,message);
  }

  public static final void logError(String message, Exception e) {
    logException(message,e);
  }

  public static final void logStackTrace(String message,StackTraceElement[] ste) {
    if (enabled) {
      // Stack traces go to System.err, while logMessage and logException print to System.out. Each
      // frame is printed on its own line in its toString form.
      System.err.println(strings[1] + timestamp() + strings[3] + message);
      if (ste != null) {
        int nLenSTE = ste.length;
        for (int i = 0; i < nLenSTE; i++)
          System.err.println(ste[i]);
      }
    }
  }

  public static final void logMessage(String message) {
    logMessage(false,message);
  }

  public static final void logMessage(boolean bForce,String message) {
    // A true bForce suppresses the line even when logging is enabled.
    if (enabled && !bForce)
      System.out.println(strings[6] + timestamp() + strings[3] + message);
  }

  /**
   * Prints the message line, then the exception's class and message, and only the top frame of its
   * stack trace rather than the whole trace.
   */
  public static final void logException(String message,Exception e) {
    if (enabled) {
      System.out.println(strings[1] + timestamp() + strings[3] + message);
      if (e != null) {
        System.out.println(strings[2] + e.getClass());
        System.out.println(strings[4] + e.getMessage());
        if (e.getStackTrace()!= null) {
          System.out.println(strings[0] + e.getStackTrace()[0]);
        }
      }
    }
  }

  // Logging is only enabled when the marker file exists
  private static final boolean checkDebugFile() {
    File f = new File(strings[5]);
    return f.exists();
  }
  
  public static final boolean isEnabled() {
    return enabled;
  }
  
  // Decodes an obfuscated string with a rolling XOR key
  private static String decode( char...chars ) {
    // Each char is XORed in place with one of five values picked by its index modulo 5, so the key
    // repeats every five chars: index 0 uses 11 and index 6 uses 84. The caller's array is
    // modified, and the result is interned.
    int nIndex = 0;
    int length = chars.length;
    while( length >nIndex ) {
      int nXorValue = 0;
      switch( nIndex%5 ) {
        case 0:
          nXorValue = 11;
          break;
        case 1:
          nXorValue = 84;
          break;
        case 2:
          nXorValue = 99;
          break;
        case 3:
          nXorValue = 125;
          break;
        default:
          nXorValue = 106;
          break;
      }
      chars[nIndex] = (char)(chars[nIndex]^nXorValue);
      nIndex++;
    }
    return new String(chars).intern();
  }

  private static char[] toChars( String s ) {
    // A one-char input is XORed with 106 here before decode applies its index-0 value of 11, so
    // such a char receives both values. Longer inputs pass through unchanged.
    char[] r = s.toCharArray();
    if( r.length==1 ) {
      r[0] ^= 106;
    }
    return r;
  }



}
