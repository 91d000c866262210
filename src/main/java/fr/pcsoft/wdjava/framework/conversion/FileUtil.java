/*
 * Static helpers behind the framework's file functions. Most of them first resolve a path with
 * toFile, which normalizes separators and anchors a relative path on the application directory or
 * on the root of that directory's file system. Results come back as strings, counts or booleans.
 * The directory walkers list entries, sort them with FileOrderComparator and recurse, and they
 * signal an early stop by returning a negated count; the public entry points turn that count
 * positive again with Math.abs. Errors are raised as FrameworkException or reported through
 * WDErreurManager, with message keys taken from the strings table. The shared state (application
 * directory, cached root path and the FileScanner used by findNextMatch) is changed inside
 * synchronized methods or blocks.
 */
package fr.pcsoft.wdjava.framework.conversion;

import fr.pcsoft.wdjava.framework.hf.PathBuilder;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.FrameworkException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.event.InterruptChecker;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * A final class made only of static methods and static shared state. Callers use it without
 * creating an instance.
 */
public final class FileUtil {
   private static final String EMPTY_STRING = "";
   /**
    * Codes for the separator style: platform default, Windows or Unix.
    */
   public static final int SEPARATEUR_PLATEFORME = 0;
   public static final int SEPARATEUR_WINDOWS = 1;
   public static final int SEPARATEUR_UNIX = 2;
   /**
    * Encoding codes. Zero means undefined, and each other value is a distinct single bit.
    */
   public static final int ENCODAGE_UNDEF = 0;
   public static final int ENCODAGE_UNICODE_LE = 1;
   public static final int ENCODAGE_UNICODE_BE = 2;
   public static final int ENCODAGE_UTF_8 = 4;
   /**
    * Has the same value as the cap that openBufferedInput puts on its buffer size.
    */
   private static final int BUFFER_SIZE = 8192;
   /**
    * Message keys and fixed texts are looked up by position all through the class as strings[n].
    * Each entry is built at class load by decodeString, so inserting or reordering entries would
    * shift every index used below.
    */
   private static final String[] strings = new String[]{
      decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")),
      decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")),
      decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")),
      decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")),
      decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")),
      decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")),
      decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")),
      decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")),
      decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")), decodeString(stringToChars("")),
      decodeString(stringToChars(""))
   };
   /**
    * Read from the project once, at class load. Only setApplicationDirectory replaces it, and that
    * method also recomputes rootPath so the two stay consistent.
    */
   private static String applicationDir = WDProjet.getInstance().getRepertoireApplication();
   /**
    * Stays null until getRootPath or setApplicationDirectory computes it from the application
    * directory.
    */
   private static String rootPath = null;
   /**
    * Scanner state kept between findNextMatch calls, so that a call with an empty path continues
    * the previous search instead of starting a new one.
    */
   private static FileScanner globState = null;

   /**
    * Calls the callback for each entry of directory in sorted order. When recursive, it then calls
    * itself on each entry, files included; a plain file cannot be listed, so such a call visits
    * nothing and returns 0. Returns the number of entries visited, negated when the callback
    * answers false or an interrupt is seen, so callers up the recursion stop too. Example: three
    * entries visited and then a false answer returns -3.
    */
   private static long walkWithCallback(File directory, WDCallback callback, WDObjet userParam, boolean recursive, boolean interruptible) {
      long count = 0L;
      int paramCount = 0;
      if(callback != null) {
         // The callback gets only as many arguments as it declares, at most four: directory, entry
         // name, first-entry flag and user parameter.
         paramCount = Math.min(callback.getNbParametre(), 4);
      }

      // Sorting gives the callback the same order on every run, and the first-entry flag depends
      // on that order.
      File[] files = directory.listFiles(new AnyFileFilter());
      sortFiles(files);

      int fileCount = files == null?0:files.length;

      for(int index = 0; index < fileCount; ++index) {
         // The interrupt check runs before each entry. An interrupt returns the count reached so
         // far, negated.
         if(interruptible && InterruptChecker.isInterrupted(0)) {
            return -count;
         }

         // The flag is 1 for the first entry of this directory and 0 for the others.
         int isFirst = index == 0?1:0;
         File file = files[index];
         ++count;
         if(callback != null) {
            WDObjet[] params = new WDObjet[paramCount];
            if(paramCount > 0) {
               for(int param = 1; param <= paramCount; ++param) {
                  switch(param) {
                  case 1:
                     // The directory is passed with a trailing separator, so the callback can
                     // append the entry name directly.
                     params[param - 1] = WDCallback.creerParamCallback(withTrailingSeparator(directory.getPath()));
                     break;
                  case 2:
                     params[param - 1] = WDCallback.creerParamCallback(file.getName());
                     break;
                  case 3:
                     params[param - 1] = WDCallback.creerParamCallback(isFirst);
                     break;
                  case 4:
                     if(userParam != null) {
                        params[param - 1] = userParam;
                     } else {
                        params[param - 1] = WDObjet.NULL;
                     }
                     break;
                  default:
                     break;
                  }
               }
            }

            try {
               // The second argument 0 is passed unchanged to the procedure call. The result
               // decides whether the walk continues.
               WDObjet result = callback.executerProcedureCallback(params, 0);
               // a procedure without return value continues the walk
               if(result == null || result instanceof WDVoid) {
                  result = new WDBooleen(true);
               }

               if(!result.getBoolean()) {
                  return -count;
               }
            } catch (Exception e) {
               // An exception from the callback is reported through WDErreurManager with the
               // exception's message.
               WDErreurManager.throwMessage(e.getMessage());
            }
         }
      }

      // Recursion starts only after every entry of this level has been passed to the callback.
      // Each sub-walk adds its absolute count, and a negative sub-result stops the whole walk with
      // the total negated. Example: 4 entries here plus a sub-walk stopped at -2 returns -6.
      if(recursive && files != null) {
         for(int index = 0; index < files.length; ++index) {
            long subCount = walkWithCallback(files[index], callback, userParam, recursive, interruptible);
            count += Math.abs(subCount);
            if(subCount < 0L) {
               return -count;
            }
         }

         return count;
      }

      return count;
   }

   /**
    * Works like walkWithCallback, but visits only the entries that PatternFilter accepts for the
    * pattern. Subdirectories are listed separately through DirectoryFilter, so recursion reaches
    * them even when the pattern rejects their names. topLevel is true only for the first call; it
    * makes the first entry of the starting directory carry flag 2 instead of 1.
    */
   private static long walkWithFilter(File directory, String pattern, WDCallback callback, WDObjet userParam, boolean recursive, boolean interruptible, boolean topLevel) {
      long count = 0L;
      int paramCount = 0;
      if(callback != null) {
         paramCount = Math.min(callback.getNbParametre(), 4);
      }

      // An empty pattern is replaced by a default filter from the strings table. The resolved
      // filter is then handed down unchanged to every level.
      String filter = pattern.equals("")?strings[23]:pattern;
      File[] files = directory.listFiles(new PatternFilter(filter));
      sortFiles(files);

      int fileCount = files == null?0:files.length;

      for(int index = 0; index < fileCount; ++index) {
         if(interruptible && InterruptChecker.isInterrupted(0)) {
            return -count;
         }

         // First-entry flag: 2 in the starting directory, 1 in subdirectories and 0 for every
         // later entry.
         int isFirst = index == 0?(topLevel?2:1):0;
         File file = files[index];
         ++count;
         if(callback != null) {
            WDObjet[] params = new WDObjet[paramCount];
            if(paramCount > 0) {
               for(int param = 1; param <= paramCount; ++param) {
                  switch(param) {
                  case 1:
                     params[param - 1] = WDCallback.creerParamCallback(withTrailingSeparator(directory.getPath()));
                     break;
                  case 2:
                     params[param - 1] = WDCallback.creerParamCallback(file.getName());
                     break;
                  case 3:
                     params[param - 1] = WDCallback.creerParamCallback(isFirst);
                     break;
                  case 4:
                     if(userParam != null) {
                        params[param - 1] = userParam;
                     } else {
                        params[param - 1] = WDObjet.NULL;
                     }
                     break;
                  default:
                     break;
                  }
               }
            }

            try {
               WDObjet result = callback.executerProcedureCallback(params, 0);
               // a procedure without return value continues the walk
               if(result == null || result instanceof WDVoid) {
                  result = new WDBooleen(true);
               }

               if(!result.getBoolean()) {
                  return -count;
               }
            } catch (Exception e) {
               WDErreurManager.throwMessage(e.getMessage());
            }
         }
      }

      if(recursive) {
         // Subdirectories are listed without the pattern, so recursion does not depend on
         // directory names matching it.
         File[] directories = directory.listFiles(new DirectoryFilter());
         int directoryCount = directories == null?0:directories.length;

         for(int index = 0; index < directoryCount; ++index) {
            // Interruption is also checked between subdirectories, so a deep tree can be stopped
            // before its next branch.
            if(interruptible && InterruptChecker.isInterrupted(0)) {
               return -count;
            }

            long subCount = walkWithFilter(directories[index], filter, callback, userParam, recursive, interruptible, false);
            count += Math.abs(subCount);
            if(subCount < 0L) {
               return -count;
            }
         }

         return count;
      } else {
         return count;
      }
   }

   /**
    * Adds up the file lengths found in directory and skips every entry that isLink reports as a
    * link. Subdirectories are added in only when recursive is true. Any interrupt seen at any
    * depth makes the whole call return -1. A directory that cannot be listed counts as 0.
    */
   private static long sizeOf(File directory, boolean recursive, boolean interruptible) {
      File[] files = directory.listFiles();

      if(files != null) {
         long size = 0L;

         for(int index = 0; index < files.length; ++index) {
            if(interruptible && InterruptChecker.isInterrupted(0)) {
               return -1L;
            }

            File file = files[index];
            // Skipping links keeps a linked tree from being counted twice, and keeps a link that
            // points to an ancestor from being followed again and again.
            if(!isLink(file)) {
               if(file.isDirectory()) {
                  if(recursive) {
                     long subSize = sizeOf(file, recursive, interruptible);
                     if(subSize < 0L) {
                        return -1L;
                     }

                     size += subSize;
                  }
               } else {
                  size += file.length();
               }
            }
         }

         return size;
      }

      return 0L;
   }

   /**
    * Splits path into a directory and a name pattern, resolves the directory, and walks it with
    * walkWithFilter, calling the named procedure for each match. The returned count is never
    * negative, and it is 0 when the directory does not exist.
    */
   public static long forEachFile(String path, String procedureName, WDObjet userParam, int options) {
      WDCallback callback = WDCallback.chercherProcedure(procedureName, -1);
      if(callback == null) {
         // An unknown procedure name is reported through WDErreurManager.
         WDErreurManager.throwMessage(WDMSG.formatMessage(strings[16], procedureName));
      }

      // Recursion is the default. Setting bit 2 turns it off, so options 0 recurses and options 2
      // does not. Bit 4 makes the walk interruptible.
      boolean recursive = (options & 2) != 2;
      boolean interruptible = (options & 4) == 4;
      // The drive or share is part 1 and the directory is part 2. Name plus extension (12 = 4 | 8)
      // becomes the pattern below.
      String drive = withTrailingSeparator(getPathPart(path, 1));
      String directory = normalizePath(withTrailingSeparator(getPathPart(path, 2)));
      String fullPath;
      // With no directory part, the application directory is searched. A relative directory is
      // placed under the application directory, and one starting with a separator under the root
      // path. With a drive, drive and directory are joined as they are.
      if(directory.equals("")) {
         fullPath = getApplicationDirectory();
      } else {
         if(drive.equals("")) {
            if(!directory.startsWith(File.separator)) {
               fullPath = getApplicationDirectory() + File.separator + directory;
            } else {
               fullPath = getRootPath() + File.separator + directory;
            }

            String pattern = getPathPart(path, 12);
            File file = toFile(fullPath);
            return file.exists()?Math.abs(walkWithFilter(file, pattern, callback, userParam, recursive, interruptible, true)):0L;
         }

         fullPath = drive + directory;
      }

      String pattern = getPathPart(path, 12);
      File file = toFile(fullPath);
      return file.exists()?Math.abs(walkWithFilter(file, pattern, callback, userParam, recursive, interruptible, true)):0L;
   }

   /**
    * Checks the path before calling sizeOf. An empty path, a missing path and a path that is not a
    * directory each raise FrameworkException with a different detail message.
    */
   public static long getDirectorySize(String path, boolean recursive, boolean interruptible) throws FrameworkException {
      if(path == null || path.equals("")) {
         throw new FrameworkException(WDMSG.formatMessageNoArgs(strings[5]));
      }

      File directory = toFile(path);

      if(!directory.exists()) {
         throw new FrameworkException(WDMSG.formatMessage(strings[7], directory.toString()), WDMSG.formatMessageNoArgs(strings[4]));
      }

      if(!directory.isDirectory()) {
         throw new FrameworkException(WDMSG.formatMessage(strings[7], directory.toString()), WDMSG.formatMessageNoArgs(strings[6]));
      }

      // With interruptible set, a result of -1 means the scan was interrupted, not that the size
      // is negative.
      return sizeOf(directory, recursive, interruptible);
   }

   /**
    * Appends to buffer the entries of directory that match the pattern, joined by a separator from
    * the strings table. Each entry is either its absolute path or a describeFile line.
    * Subdirectories are then listed when recursive. The return follows the walkers' rule: a count
    * of entries, negated on interrupt.
    */
   private static long appendListing(StringBuffer buffer, File directory, String pattern, boolean recursive, boolean interruptible, boolean withDetails, boolean skipHiddenFiles, boolean skipHiddenDirectories) {
      long count = 0L;
      // An empty pattern falls back to the same default filter that walkWithFilter uses.
      String filter = pattern.equals("")?strings[23]:pattern;

      if(!directory.isDirectory()) {
         count = 0L;
      } else {
         File[] files = directory.listFiles(new PatternFilter(filter));
         sortFiles(files);

         if((files == null?0:files.length) > 0) {
            for(int index = 0; index < files.length; ++index) {
               if(interruptible && InterruptChecker.isInterrupted(0)) {
                  return -count;
               }

               File file = files[index];
               // The count goes up before the hidden test, so hidden files that are skipped still
               // count.
               ++count;

               if(skipHiddenFiles && file.isHidden()) {
                  continue;
               }

               // A separator is written before every entry whose index is not 0.
               if(index != 0) {
                  buffer.append(strings[24]);
               }

               if(withDetails) {
                  buffer.append(describeFile(file));
               } else {
                  buffer.append(file.getAbsolutePath());
               }
            }
         }

         // Subdirectories come from DirectoryFilter, not from the pattern, so a pattern such as
         // one that matches only some names still lets the listing go down into every directory.
         if(recursive) {
            File[] directories = directory.listFiles(new DirectoryFilter());
            if(directories != null) {
               for(int index = 0; index < directories.length; ++index) {
                  if(interruptible && InterruptChecker.isInterrupted(0)) {
                     return -count;
                  }

                  File subDirectory = directories[index];
                  if(skipHiddenDirectories && subDirectory.isHidden()) {
                     continue;
                  }

                  // Each subdirectory is listed into its own buffer first. A joining separator is
                  // then added only when this level and the sub-listing both produced entries,
                  // which avoids empty items.
                  StringBuffer subBuffer = new StringBuffer();
                  long subCount = appendListing(subBuffer, subDirectory, filter, recursive, interruptible, withDetails, skipHiddenFiles, skipHiddenDirectories);
                  if(count != 0L && subCount != 0L) {
                     buffer.append(strings[24]);
                  }

                  buffer.append(subBuffer);
                  // Counts add up across subdirectories. A negative sub-result ends the listing,
                  // and the running total is returned negated.
                  count = Math.abs(subCount) + count;
                  if(subCount < 0L) {
                     return -count;
                  }
               }

               return count;
            }
         }
      }

      return count;
   }

   /**
    * Appends the sorted absolute paths of the entries accepted by FileOnlyFilter, joined by the
    * strings-table separator, and then goes down into each DirectoryFilter subdirectory when
    * recursive. Interruption is checked only inside the file loop. The count is negated when the
    * scan stops early.
    */
   private static long appendFileNames(StringBuffer buffer, File directory, boolean recursive, boolean interruptible) {
      int subIndex = 0;
      File[] files = directory.listFiles(new FileOnlyFilter());
      long count;

      sortFiles(files);
      if(files == null || files.length <= 0) {
         count = 0L;
      } else {
         count = 0L;
         for(int index = 0; index < files.length; ++index) {
            if(interruptible && InterruptChecker.isInterrupted(0)) {
               return -count;
            }

            File file = files[index];
            ++count;
            if(index != 0) {
               buffer.append(strings[24]);
            }

            buffer.append(file.getAbsolutePath());
         }
      }

      // Recursion happens only when the first listing returned an array, which means the directory
      // could be read.
      if(recursive && files != null) {
         files = directory.listFiles(new DirectoryFilter());
         for(; subIndex < files.length; ++subIndex) {
            File file = files[subIndex];
            StringBuffer subBuffer = new StringBuffer();
            long subCount = appendFileNames(subBuffer, file, recursive, interruptible);
            if(count != 0L && subCount != 0L) {
               buffer.append(strings[24]);
            }

            buffer.append(subBuffer);
            count += Math.abs(subCount);
            if(subCount < 0L) {
               return -count;
            }
         }

         return count;
      }

      return count;
   }

   /**
    * Tests each TextEncoding's startsWith against bytes in a fixed order and returns the first one
    * that matches, or null. The UTF-32 forms come before the UTF-16 forms. With the standard
    * byte-order marks this order matters, because the UTF-32 LE mark begins with the bytes of the
    * UTF-16 LE mark.
    */
   public static TextEncoding detectEncoding(byte[] bytes) {
      if(TextEncoding.UTF_32_LE.startsWith(bytes)) {
         return TextEncoding.UTF_32_LE;
      }

      if(TextEncoding.UTF_32_BE.startsWith(bytes)) {
         return TextEncoding.UTF_32_BE;
      }

      if(TextEncoding.UTF_16_LE.startsWith(bytes)) {
         return TextEncoding.UTF_16_LE;
      }

      if(TextEncoding.UTF_16_BE.startsWith(bytes)) {
         return TextEncoding.UTF_16_BE;
      }

      return TextEncoding.UTF_8.startsWith(bytes)?TextEncoding.UTF_8:null;
   }

   /**
    * Tries the system temporary directory first.
    */
   public static final File createTempFile(String prefix, String suffix) throws IOException {
      File file;

      try {
         file = File.createTempFile(prefix, suffix);
      } catch (Exception e) {
         // If that fails for any reason, the name is prefix + current milliseconds + suffix,
         // resolved through toFile. A relative prefix therefore lands in the application
         // directory.
         file = toFile(prefix + System.currentTimeMillis() + suffix);
         file.createNewFile();
      }

      return file;
   }

   /**
    * Iterates over the matches of a path, keeping its state between calls. A non-empty path starts
    * a new search and returns the first match's name. An empty path returns the next match of the
    * same search. An empty string means there are no more matches. The files-or-directories mode
    * chosen at the start is stored in the scanner and reused when the search continues.
    */
   public static final String findNextMatch(String path, int options) {
      // the option mask tells whether files or directories are searched
      boolean searchFiles = false;
      // When every bit of 0x37 is set, directories are searched. Otherwise, when every bit of 0x27
      // is set, files are searched. Any other value is reported and searches files. Example: 0x37
      // selects directories; 0x27 fails the first test and passes the second, so it selects files.
      if((options & 0x37) != 55) {
         if((options & 0x27) == 39) {
            searchFiles = true;
         } else {
            WDErreurManager.throwMessage(WDMSG.formatMessageNoArgs(strings[27]));
            searchFiles = true;
         }
      }

      globState = FileScanner.getInstance();
      // Locking on the scanner's class keeps concurrent callers from mixing up the index and file
      // array between updates.
      synchronized(globState.getClass()) {
         // A non-empty path resets the scanner. An empty path first moves past the match returned
         // by the previous call and reuses its mode.
         if(!path.equals("")) {
            // a new search starts
            String normalized = normalizePath(path);
            globState.enabled = searchFiles;
            // A '*' or '?' in the path (codes 42 and 63) lists candidates through
            // listMatchingFiles. Any other path is the only candidate.
            if(normalized.indexOf(42) != -1 || normalized.indexOf(63) != -1) {
               globState.files = listMatchingFiles(normalized);
            } else {
               globState.files = new File[1];
               globState.files[0] = toFile(normalized);
            }

            globState.index = 0;
         } else {
            // the previous search goes on
            ++globState.index;
            searchFiles = globState.enabled;
         }

         if(globState.files != null) {
            File file = null;
            if(searchFiles) {
               int length = globState.files.length;
               // Moves index past entries that are not regular files. If the end is reached, file
               // may still hold the last entry, so isFile is tested again before returning a name.
               while(globState.index < length) {
                  file = globState.files[globState.index];
                  if(file.isFile()) {
                     break;
                  }

                  ++globState.index;
               }

               if(file != null && file.isFile()) {
                  return file.getName();
               }

               return "";
            }

            // The same skipping, applied to directories when files were not asked for.
            int length = globState.files.length;
            while(globState.index < length) {
               file = globState.files[globState.index];
               if(file.isDirectory()) {
                  break;
               }

               ++globState.index;
            }

            if(file != null && file.isDirectory()) {
               return file.getName();
            }
         }

         return "";
      }
   }

   /**
    * Without newTime, returns the file's last-modified time as the characters from index 8 onward
    * of Conversion.formatTimestampCompact. With a valid newTime, changes the time of day in the
    * last-modified stamp and returns the first six characters of newTime's string. A missing file,
    * an empty path or an invalid newTime gives an empty string.
    */
   public static String getFileTime(String path, String newTime, int options) {
      if(path == null || path.equals("")) {
         return "";
      }

      // Any non-zero option is reported, and the options == 0 test below then leaves the result
      // empty.
      if(options != 0) {
         WDErreurManager.throwMessage(WDMSG.formatMessage(strings[2], WDMSG.getTitle(strings[3])) + "\n" + WDMSG.formatMessage(strings[0], String.valueOf(options)));
      }

      String result = "";
      if(options == 0) {
         File file = toFile(path);

         if(file.exists()) {
            if(newTime != null && !newTime.equals("")) {
               WDHeure time = new WDHeure(newTime);

               if(time.estValide()) {
                  result = time.getString();
                  if(result.length() >= 6) {
                     result = result.substring(0, 6);
                  }

                  // The stored date and milliseconds are kept. Only the Calendar fields 11, 12 and
                  // 13 (HOUR_OF_DAY, MINUTE and SECOND) are overwritten before the stamp is
                  // written back.
                  Calendar calendar = Calendar.getInstance();
                  calendar.setTimeInMillis(file.lastModified());
                  calendar.set(11, time.getTHeure().getInt() - 1);
                  calendar.set(12, time.getMinute().getInt());
                  calendar.set(13, time.getSeconde().getInt());
                  file.setLastModified(calendar.getTimeInMillis());
               }

               return result;
            }

            result = Conversion.formatTimestampCompact(new Date(file.lastModified())).substring(8);
         }
      }

      return result;
   }

   /**
    * Rebuilds the absolute path without its last element. An element equal to strings[12] also
    * cancels the element just before it.
    */
   public static final String getParentPath(String path, boolean unused) {
      File file = toFile(path);
      String separator = File.separator;
      String splitPattern = separator.equals("")?strings[11]:separator;

      // Splits the absolute path on the platform separator. For "/a/b/c" this gives the parts "",
      // "a", "b" and "c".
      String[] parts = file.getAbsolutePath().split(splitPattern);
      StringBuffer buffer = new StringBuffer(parts[0]);
      int length = parts.length;
      String pending = "";

      // The loop stops before the last part, so the last element is never appended. pending holds
      // each element back by one step, so a strings[12] element that follows can drop it. Tracing
      // "/a/b/c": "a" is appended when "b" arrives, and "b" is appended after the loop, giving
      // "/a/b".
      for(int index = 1; index < length - 1; ++index) {
         String part = parts[index];
         if(part.equals(strings[12])) {
            pending = "";
         } else if(!part.equals("")) {
            if(!pending.equals("")) {
               buffer.append(File.separator).append(pending);
            }

            pending = parts[index];
         }
      }

      if(!pending.equals("")) {
         buffer.append(File.separator).append(pending);
      }

      String parent = buffer.toString();

      // When only the first part is left, as for "/a" or a bare drive, a separator is appended so
      // that the result stays a root: "/a" gives "/".
      if(parent.indexOf(File.separator) < 0) {
         return buffer.toString() + File.separator;
      }

      return buffer.toString();
   }

   /**
    * Climbs from the application directory through getParentFile to the topmost ancestor and
    * stores that ancestor's path in rootPath. It is synchronized, so the climb and the store
    * happen under the class lock.
    */
   private static final synchronized void computeRootPath() {
      File root = toFile(getApplicationDirectory());
      File parent = root.getParentFile();

      File grandParent;
      // parent becomes null only after the topmost directory has been reached, and root then holds
      // that directory.
      for(grandParent = null; parent != null; parent = grandParent) {
         grandParent = parent.getParentFile();
         root = parent;
      }

      String path = root.getPath();
      rootPath = path.endsWith(strings[18])?path.substring(0, path.lastIndexOf("") + 1):path;
   }

   /**
    * Adds directory's absolute path to list, then each of its entries depth-first. Subdirectories
    * are expanded only when recursive; otherwise they are added as plain paths. An empty
    * directory, or one that cannot be listed, adds nothing, not even its own path.
    */
   public static final void collectPaths(File directory, ArrayList list, boolean recursive) {
      File[] files = directory.listFiles();
      if(files != null && files.length != 0) {
         list.add(directory.getAbsolutePath());

         for(int index = 0; index < files.length; ++index) {
            File file = files[index];

            if(file.isDirectory() && recursive) {
               collectPaths(file, list, recursive);
            } else {
               list.add(file.getAbsolutePath());
            }
         }
      }
   }

   /**
    * Copies input into file until the end of the stream, creating the file or truncating it. Both
    * streams are closed whatever happens, including the input owned by the caller. Errors while
    * closing are ignored.
    */
   public static final void copyStreamToFile(InputStream input, File file) throws IOException {
      BufferedOutputStream output = null;

      try {
         output = new BufferedOutputStream(new FileOutputStream(file));
         byte[] buffer = new byte[4092];

         int read;
         // A read of zero bytes does not end the loop; only -1 does.
         while((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
         }

         output.flush();
      } finally {
         if(input != null) {
            try {
               input.close();
            } catch (IOException e) {
            }
         }

         if(output != null) {
            try {
               output.close();
            } catch (IOException e) {
            }
         }
      }
   }

   /**
    * Creates the file and any missing parent directories through getOrCreateFile, then overwrites
    * it with the encoded text. Any IOException, including an unknown charset name, becomes a
    * FrameworkException that names the path.
    */
   public static final void writeText(String text, String path, String charset) throws FrameworkException {
      ByteArrayInputStream input = null;
      File file = getOrCreateFile(path, true);
      FileOutputStream output = null;

      try {
         // With no charset, the bytes come from Conversion.encodeWithCharset.
         input = new ByteArrayInputStream(charset != null?text.getBytes(charset):Conversion.encodeWithCharset(text));
         output = new FileOutputStream(file);
         byte[] buffer = new byte[4096];

         int read;
         while((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
         }
      } catch (IOException e) {
         throw new FrameworkException(WDMSG.formatMessage(strings[10], path), e.getMessage());
      } finally {
         if(output != null) {
            try {
               output.flush();
               output.close();
            } catch (IOException e) {
            }
         }

         if(input != null) {
            try {
               input.close();
            } catch (IOException e) {
            }
         }
      }
   }

   /**
    * Null arrays and arrays of fewer than two entries are left as they are.
    */
   private static final void sortFiles(File[] files) {
      if(files != null && files.length > 1) {
         Arrays.sort(files, new FileOrderComparator());
      }
   }

   /**
    * Tells whether file's last element leads somewhere else, as a symbolic link does. Its
    * canonical form is compared with its absolute form after the parent alone has been made
    * canonical. Always false on Windows. Also false when canonicalization fails; that error is
    * logged.
    */
   public static boolean isLink(File file) {
      boolean link = false;

      if(!WDProjet.OS_WINDOWS) {
         try {
            File resolved;
            // A file without a parent is compared directly.
            if(file.getParent() == null) {
               resolved = file;
            } else {
               File canonicalParent = file.getParentFile().getCanonicalFile();
               resolved = new File(canonicalParent, file.getName());
            }

            // Because the parent is already canonical, a difference here can come only from the
            // last element.
            if(!resolved.getCanonicalFile().equals(resolved.getAbsoluteFile())) {
               link = true;
            }
         } catch (Exception e) {
            DebugLog.logError(strings[38] + file.getPath(), e);
         }
      }

      return link;
   }

   /**
    * Deletes the children depth-first, then file itself. The result reflects only whether file
    * itself was deleted. A child that stayed in place shows up as a directory that cannot be
    * deleted because it is not empty.
    */
   private static boolean deleteRecursive(File file, boolean force) throws IOException {
      boolean deleted = false;

      // The results of the child deletions are not checked; whether the parent delete succeeds
      // shows whether they worked.
      if(file.isDirectory()) {
         File[] children = file.listFiles();
         int count = children == null?0:children.length;

         for(int index = 0; index < count; ++index) {
            deleteRecursive(children[index], force);
         }
      }

      // Without force, an entry that can be read but not written is left in place and reported as
      // false.
      if(!force) {
         // read-only entries are kept unless forced
         if(file.canRead() && !file.canWrite()) {
            return deleted;
         }

         if(file.delete()) {
            deleted = true;
         }

         return deleted;
      }

      if(file.delete()) {
         deleted = true;
      }

      return deleted;
   }

   /**
    * Copies every jar entry whose base name matches one of names, ignoring case, into a file with
    * that name. Returns true once the whole jar has been scanned, and false on any exception, even
    * if some files were already written.
    */
   public static boolean extractFromJar(String jarPath, String[] names) {
      boolean extracted = false;

      try {
         JarFile jar = new JarFile(normalizePath(jarPath));
         Enumeration<JarEntry> entries = jar.entries();

         while(entries.hasMoreElements()) {
            JarEntry entry = entries.nextElement();
            // Only the base name of the entry takes part in the comparison, so entries from
            // different folders with the same name all match.
            File entryFile = new File(entry.getName());
            if(names != null) {
               for(int index = 0; index < names.length; ++index) {
                  if(entryFile.getName().equalsIgnoreCase(names[index])) {
                     InputStream input = jar.getInputStream(entry);
                     // new File resolves the name against the JVM working directory, not through
                     // toFile.
                     FileOutputStream output = new FileOutputStream(new File(names[index]));

                     while(input.available() > 0) {
                        output.write(input.read());
                     }

                     output.close();
                     input.close();
                  }
               }
            }
         }

         extracted = true;
      } catch (Exception e) {
      }

      return extracted;
   }

   /**
    * Reads into a new array of length bytes, or of input.available() bytes when length is
    * negative. Reading stops early at end of stream, and any unread positions stay zero. The
    * stream is closed in every case.
    */
   public static final byte[] readBytes(InputStream input, long length) throws IOException {
      byte[] bytes;

      try {
         // The cast to int is safe for file sizes, because readFileBytes rejects lengths above
         // Integer.MAX_VALUE before calling this.
         bytes = new byte[(int)(length < 0L?input.available():length)];
         int read;
         for(int offset = 0; offset < bytes.length; offset += read) {
            read = input.read(bytes, offset, bytes.length - offset);
            if(read < 0) {
               return bytes;
            }
         }
      } finally {
         if(input != null) {
            try {
               input.close();
            } catch (IOException e) {
            }
         }
      }

      return bytes;
   }

   /**
    * Loads a whole file, first trying FileSystemHelper's resource stream and then the file system
    * through toFile. When encodingHolder is given, the encoding found at the start of the stream
    * is stored in it and the length of its mark is taken out of the count, so that only the bytes
    * after the mark are read.
    */
   public static byte[] readFileBytes(String path, ValueHolder<TextEncoding> encodingHolder) throws FrameworkException {
      try {
         long length = -1L;
         // For a resource stream length stays -1, and with an encoding mark it becomes even more
         // negative, so readBytes falls back to available().
         InputStream input = FileSystemHelper.openResourceStream(path);
         if(input == null) {
            File file = toFile(path);

            if(!file.exists()) {
               throw new FrameworkException(WDMSG.formatMessage(strings[42], file.toString()), WDMSG.formatMessageNoArgs(strings[8]));
            }

            input = openBufferedInput(file);
            length = file.length();
            // A Java array cannot hold more than Integer.MAX_VALUE bytes, so larger files are
            // refused here.
            if(length > 2147483647L) {
               throw new FrameworkException(strings[41]);
            }
         }

         // EncodingInputStream consumes the header, which is why input is replaced by it before
         // reading.
         if(encodingHolder != null) {
            EncodingInputStream encodingInput = new EncodingInputStream(input);
            encodingInput.readHeader();
            TextEncoding encoding = encodingInput.getEncoding();
            encodingHolder.set(encoding);
            // With no mark detected nothing is subtracted. Example: a 100-byte file with a 3-byte
            // mark leaves 97 bytes to read.
            long bomLength = encoding != null?encoding.length():0L;
            input = encodingInput;
            length -= bomLength;
         }

         return readBytes(input, length);
      } catch (IOException e) {
         throw new FrameworkException(WDMSG.getTitle(strings[40]), e.getMessage());
      }
   }

   /**
    * Uses the last element of the pattern as a name pattern and the text before it as the
    * directory, and lists the entries that RegexFilenameFilter accepts. Example: "/tmp/a*.txt"
    * lists /tmp/ with the filter "a*.txt". Returns null when there is no last element or when the
    * directory is missing or not a directory.
    */
   public static File[] listMatchingFiles(String pattern) {
      String normalized = normalizePath(pattern);
      StringTokenizer tokenizer = new StringTokenizer(normalized, File.separator);
      String lastToken = "";

      while(tokenizer.hasMoreTokens()) {
         String token = tokenizer.nextToken();
         if(token.compareTo("") == 0) {
            token = lastToken;
         }

         lastToken = token;
      }

      // lastToken stays empty only when the pattern holds nothing but separators.
      if(lastToken.compareTo("") != 0) {
         // lastIndexOf finds where the name pattern starts, so the directory part keeps its
         // trailing separator.
         File directory = toFile(normalized.substring(0, normalized.lastIndexOf(lastToken)));

         if(!directory.exists()) {
            return null;
         }

         if(!directory.isDirectory()) {
            return null;
         }

         return directory.listFiles(new RegexFilenameFilter(lastToken));
      } else {
         return null;
      }
   }

   /**
    * Runs the named procedure on every entry under path through walkWithCallback. A missing path
    * raises FrameworkException. The count is made positive even when the callback stopped the
    * walk.
    */
   public static final long applyCallback(String path, String procedureName, WDObjet userParam, int options) throws FrameworkException {
      boolean interruptible = true;
      WDCallback callback = WDCallback.chercherProcedure(procedureName, -1);
      if(callback == null) {
         WDErreurManager.throwMessage(WDMSG.formatMessage(strings[16], procedureName));
      }

      // Same option bits as forEachFile: bit 2 turns recursion off and bit 4 makes the walk
      // interruptible.
      boolean recursive = (options & 2) != 2;
      if((options & 4) != 4) {
         interruptible = false;
      }

      File file = toFile(path);

      if(!file.exists()) {
         throw new FrameworkException(WDMSG.formatMessage(strings[22], file.getPath()));
      }

      return Math.abs(walkWithCallback(file, callback, userParam, recursive, interruptible));
   }

   /**
    * Returns the File for path, creating an empty file when none exists. When createParents is
    * true, missing parent directories are created first. Any failure becomes a FrameworkException
    * that names the path.
    */
   public static final File getOrCreateFile(String path, boolean createParents) throws FrameworkException {
      File file = toFile(path);

      try {
         if(!file.exists()) {
            if(createParents) {
               File parent = file.getParentFile();
               if(!parent.exists()) {
                  parent.mkdirs();
               }
            }

            file.createNewFile();
         }

         return file;
      } catch (Exception e) {
         throw new FrameworkException(WDMSG.formatMessage(strings[43], file.getPath()), e.getMessage());
      }
   }

   /**
    * Synchronized so that a reader never sees a value while setApplicationDirectory is changing
    * it.
    */
   public static final synchronized String getApplicationDirectory() {
      return applicationDir;
   }

   /**
    * Builds one tab-separated line: absolute path, length, compact last-modified timestamp and
    * attribute string. Any failure is logged and gives an empty string, so the listing goes on.
    */
   private static String describeFile(File file) {
      StringBuffer buffer = new StringBuffer();

      try {
         buffer.append(file.getAbsolutePath());
         buffer.append("\t").append(file.length());
         Date date = new Date(file.lastModified());
         buffer.append("\t").append(Conversion.formatTimestampCompact(date));
         buffer.append("\t").append(getFileAttributes(file));
      } catch (Exception e) {
         DebugLog.logException(strings[39], e);
         return "";
      }

      return buffer.toString();
   }

   /**
    * Decodes text with URLDecoder using the charset named by strings[19]. Null is decoded as an
    * empty string.
    */
   public static final String urlDecode(String text) {
      String decoded = "";
      if(text == null) {
         text = "";
      }

      try {
         // A malformed escape throws IllegalArgumentException. The handler then cuts the text at
         // the first NUL and at the first '%' and decodes again; when neither occurs the result is
         // empty. Example: "a%2" fails, is cut to "a" and decodes to "a".
         decoded = URLDecoder.decode(text, strings[19]);
      } catch (IllegalArgumentException e) {
         // retry without the part after a NUL or a stray '%'
         int index = text.indexOf(0);
         boolean truncated = false;
         if(index >= 0) {
            text = text.substring(0, index);
            truncated = true;
         }

         index = text.indexOf(37);
         if(index >= 0) {
            text = text.substring(0, index);
            truncated = true;
         }

         decoded = truncated?urlDecode(text):"";
      } catch (UnsupportedEncodingException e) {
      }

      return decoded;
   }

   /**
    * Without newDateTime, returns the compact last-modified timestamp. With it, sets both date and
    * time of the stamp and returns the first 14 characters of its string.
    */
   public static String getFileDateTime(String path, String newDateTime, int options) {
      if(path == null || path.equals("")) {
         return "";
      }

      // A non-zero option is reported, but unlike getFileDate and getFileTime the call still goes
      // on with the change or the read.
      if(options != 0) {
         WDErreurManager.throwMessage(WDMSG.formatMessageNoArgs(strings[1]));
      }

      String result = "";
      File file = toFile(path);

      if(file.exists()) {
         if(newDateTime != null && !newDateTime.equals("")) {
            WDDateHeure dateTime = new WDDateHeure(newDateTime);
            result = dateTime.getString();
            if(result.length() >= 14) {
               result = result.substring(0, 14);
            }

            // The milliseconds of the old stamp are kept. Calendar fields 11, 12 and 13 are
            // HOUR_OF_DAY, MINUTE and SECOND.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(file.lastModified());
            calendar.set(11, dateTime.getTHeure().getInt() - 1);
            calendar.set(12, dateTime.getMinute().getInt());
            calendar.set(13, dateTime.getSeconde().getInt());
            // set(year, month, day) overwrites the date. Calendar months start at 0, hence the -1.
            calendar.set(dateTime.getAnnee().getInt(), dateTime.getMois().getInt() - 1, dateTime.getJour().getInt());
            // A stamp before 1970 has negative milliseconds, which setLastModified does not
            // accept, so the result is empty and the file is left unchanged.
            if(calendar.getTimeInMillis() < 0L) {
               return "";
            }

            file.setLastModified(calendar.getTimeInMillis());
            return result;
         }

         result = Conversion.formatTimestampCompact(new Date(file.lastModified()));
      }

      return result;
   }

   /**
    * Resolves spec against base when base is given, and otherwise parses spec alone. A malformed
    * URL is logged and gives null.
    */
   public static final URL toUrl(String spec, String base) {
      try {
         return base != null?new URL(new URL(base), spec):new URL(spec);
      } catch (MalformedURLException e) {
         DebugLog.logError(strings[17], e);
         return null;
      }
   }

   /**
    * Deletes one file, or every regular file that matches a '*' or '?' pattern. Returns true when
    * at least one file was deleted. Returns false for an empty path or a pattern without matches.
    */
   public static final boolean deletePath(String path, int options) throws FrameworkException {
      boolean result = false;
      // Bit 8 forces the deletion of files that are readable but not writable.
      boolean force = (options & 8) == 8;

      if(!path.equals("")) {
         String absolutePath = toFile(path).getAbsolutePath();
         int deletedCount;

         // The wildcard test runs on the path after toFile has resolved it.
         if(absolutePath.indexOf(42) == -1 && absolutePath.indexOf(63) == -1) {
            File file = toFile(absolutePath);

            // For a single path, a missing file, a directory, a read-only file without force and a
            // failed delete each raise FrameworkException.
            if(!file.exists()) {
               throw new FrameworkException(WDMSG.formatMessage(strings[34], file.toString()), WDMSG.formatMessageNoArgs(strings[8]));
            }

            // read-only files are refused unless forced, directories always
            if((file.canRead() && !file.canWrite() && !force) || !file.isFile()) {
               throw new FrameworkException(WDMSG.formatMessage(strings[34], file.toString()), WDMSG.formatMessageNoArgs(strings[35]));
            }

            if(!file.delete()) {
               throw new FrameworkException(WDMSG.formatMessage(strings[34], file.toString()));
            }

            deletedCount = 1;
         } else {
            // Directories among the matches are skipped silently. An exception part-way leaves the
            // earlier matches already deleted.
            File[] files = listMatchingFiles(absolutePath);
            if(files == null || files.length <= 0) {
               return result;
            }

            deletedCount = 0;
            for(int index = 0; index < files.length; ++index) {
               if(files[index].isFile()) {
                  File file = files[index];

                  if(file.canRead() && !file.canWrite() && !force) {
                     throw new FrameworkException(WDMSG.formatMessage(strings[34], file.toString()), WDMSG.formatMessageNoArgs(strings[35]));
                  }

                  if(!file.delete()) {
                     throw new FrameworkException(WDMSG.formatMessage(strings[34], file.toString()));
                  }

                  ++deletedCount;
               }
            }
         }

         // In single mode deletedCount is 1 here, so the result is true.
         result = deletedCount > 0;
      }

      return result;
   }

   /**
    * Returns -1 when the first file is missing, -2 when the second is, 1 when the contents differ,
    * and 0 when they are equal. Two paths naming the same File also give 0, without reading either
    * file.
    */
   public static final int compareFiles(String firstPath, String secondPath) throws FrameworkException {
      BufferedInputStream firstInput = null;
      int result = 0;
      File firstFile = toFile(firstPath);

      if(!firstFile.exists()) {
         result = -1;
      } else {
         File secondFile = toFile(secondPath);

         if(!secondFile.exists()) {
            result = -2;
         } else if(!firstFile.equals(secondFile)) {
            // Different lengths decide the answer without any reading, so only files of the same
            // length are opened.
            if(firstFile.length() != secondFile.length()) {
               result = 1;
            } else {
               // Both files are read in step, in 64 KiB blocks.
               byte[] firstBuffer = new byte[65536];
               byte[] secondBuffer = new byte[65536];
               BufferedInputStream secondInput = null;
               boolean same;

               try {
                  firstInput = openBufferedInput(firstFile);
                  secondInput = openBufferedInput(secondFile);

                  int read;
                  do {
                     read = firstInput.read(firstBuffer);
                     // A block matches when both reads return the same count and the buffers are
                     // equal. At end of stream both reads return -1, which ends the loop with same
                     // still true.
                     same = read == secondInput.read(secondBuffer) && Arrays.equals(firstBuffer, secondBuffer);
                  } while(same && read > -1);
               } catch (IOException e) {
                  throw new FrameworkException(WDMSG.formatMessage(strings[29], firstFile.toString(), secondFile.toString()), e.getMessage());
               } finally {
                  try {
                     if(firstInput != null) {
                        firstInput.close();
                     }

                     if(secondInput != null) {
                        secondInput.close();
                     }
                  } catch (IOException e) {
                  }
               }

               // An IOException has already been turned into a FrameworkException, so reaching
               // this point means the loop finished.
               if(!same) {
                  result = 1;
               }
            }
         }
      }

      return result;
   }

   /**
    * Computes the root on first use. Later calls return the cached value until
    * setApplicationDirectory recomputes it.
    */
   public static String getRootPath() {
      if(rootPath == null) {
         computeRootPath();
      }

      return rootPath;
   }

   /**
    * Returns the path of file with every platform separator removed.
    */
   public static final String getPathNoSeparators(File file) {
      return removeSeparators(file.getPath());
   }

   /**
    * Accepts only an existing directory, resolved through toFile against the current application
    * directory. Stores its absolute form and recomputes rootPath before returning the new value.
    */
   public static final synchronized String setApplicationDirectory(String path) throws FrameworkException {
      File directory = toFile(path);

      if(directory.exists() && directory.isDirectory()) {
         applicationDir = directory.getAbsolutePath();
         computeRootPath();
         return applicationDir;
      }

      throw new FrameworkException(WDMSG.formatMessageNoArgs(strings[28]));
   }

   /**
    * Without newDate, returns the last-modified date through Conversion.formatDateOnly. With a
    * valid newDate, moves the stamp to that date, keeping the time of day, and returns newDate's
    * string. An invalid newDate leaves the file unchanged and returns an empty string.
    */
   public static String getFileDate(String path, String newDate, int options) {
      if(path == null || path.equals("")) {
         return "";
      }

      // A non-zero option is reported, and the options == 0 test below then leaves the result
      // empty.
      if(options != 0) {
         WDErreurManager.throwMessage(WDMSG.formatMessage(strings[0], String.valueOf(options)));
      }

      String result = "";
      if(options == 0) {
         File file = toFile(normalizePath(path));

         if(file.exists()) {
            if(newDate != null && !newDate.equals("")) {
               WDDate date = new WDDate(newDate);

               if(date.estValide()) {
                  result = date.getString();
                  Calendar calendar = Calendar.getInstance();
                  calendar.setTimeInMillis(file.lastModified());
                  // Only year, month and day change; months are 0-based. A date before 1970 gives
                  // negative milliseconds and is refused with an empty result.
                  calendar.set(date.getAnnee().getInt(), date.getMois().getInt() - 1, date.getJour().getInt());
                  if(calendar.getTimeInMillis() < 0L) {
                     return "";
                  }

                  file.setLastModified(calendar.getTimeInMillis());
               }

               return result;
            }

            result = Conversion.formatDateOnly(new Date(file.lastModified()));
         }
      }

      return result;
   }

   /**
    * Maps options to modes: 0 deletes one directory, 8 forces that delete, 1 deletes the whole
    * tree, and 9 deletes the tree with force. Any other value is reported and then behaves like 0.
    * Returns true only after a successful delete; every failure raises FrameworkException.
    */
   public static final boolean deleteDirectory(String path, int options) throws FrameworkException {
      boolean recursive = false;
      boolean force;
      if(options == 8) {
         force = true;
      } else if(options == 1) {
         force = false;
         recursive = true;
      } else if(options == 9) {
         recursive = true;
         force = true;
      } else if(options != 0) {
         WDErreurManager.throwMessage(WDMSG.formatMessageNoArgs(strings[21]));
         force = false;
      } else {
         force = false;
      }

      File directory = toFile(path);

      try {
         // Tree mode needs an existing directory and gives the work to deleteRecursive, whose
         // result covers only the top directory.
         if(recursive) {
            if(!directory.isDirectory()) {
               throw new FrameworkException(WDMSG.formatMessage(strings[22], directory.toString()));
            }

            if(!deleteRecursive(directory, force)) {
               throw new FrameworkException(WDMSG.formatMessageNoArgs(strings[20]));
            }

            return true;
         } else {
            if(!directory.isDirectory()) {
               throw new FrameworkException(WDMSG.formatMessageNoArgs(strings[22]), directory.toString());
            }

            // A forced single delete still needs the directory to be empty for File.delete to
            // succeed.
            if(force) {
               if(!directory.delete()) {
                  throw new FrameworkException(WDMSG.formatMessageNoArgs(strings[20]));
               }

               return true;
            }

            // Without force, a directory that can be read but not written is refused; any other
            // one is deleted if it is empty.
            boolean canRead = directory.canRead();
            if((!canRead || directory.canWrite()) && directory.delete()) {
               return true;
            }

            throw new FrameworkException(WDMSG.formatMessageNoArgs(strings[20]));
         }
      } catch (IOException e) {
         throw new FrameworkException(WDMSG.formatMessageNoArgs(strings[20]), e.getMessage());
      }
   }

   /**
    * Sizes the buffer to the file length, capped at 8192 and never below 1, so small files do not
    * get a full buffer. Example: a 300-byte file gets a 300-byte buffer and an empty file a 1-byte
    * buffer.
    */
   public static final BufferedInputStream openBufferedInput(File file) throws FileNotFoundException {
      long length = file.length();
      if(length <= 0L) {
         length = 1L;
      }

      FileInputStream input = new FileInputStream(file);
      // The cap is tested on the long value before the cast, so huge files cannot overflow the
      // int.
      int bufferSize = length > 8192L?8192:(int)length;

      return new BufferedInputStream(input, bufferSize);
   }

   /**
    * Reads the system property named by strings[25] and returns it with a trailing separator. An
    * unset property raises FrameworkException.
    */
   public static final String getDirectoryFromProperty() throws FrameworkException {
      String property = System.getProperty(strings[25]);
      if(property == null) {
         throw new FrameworkException(WDMSG.formatMessageNoArgs(strings[26]));
      }

      return withTrailingSeparator(property);
   }

   /**
    * URL-encodes text with the charset named by strings[19]. Null is encoded as an empty string.
    */
   public static final String urlEncode(String text) {
      String encoded = "";

      try {
         // replaceAll treats strings[45] as a regular expression and puts strings[44] in place of
         // every match.
         encoded = URLEncoder.encode(text == null?"":text, strings[19]).replaceAll(strings[45], strings[44]);
      } catch (UnsupportedEncodingException e) {
      }

      return encoded;
   }

   /**
    * Returns the paths of the plain files under path, joined by separators. Recursion is on unless
    * bit 2 is set; bit 4 makes the scan interruptible. A missing path raises FrameworkException.
    */
   public static final String listFileNames(String path, int options) throws FrameworkException {
      boolean interruptible = true;
      boolean recursive = (options & 2) != 2;
      if((options & 4) != 4) {
         interruptible = false;
      }

      File file = toFile(path);

      if(!file.exists()) {
         throw new FrameworkException(WDMSG.formatMessage(strings[22], file.getPath()));
      }

      StringBuffer buffer = new StringBuffer();
      // The count is not used, so an interrupted scan returns whatever was gathered so far.
      appendFileNames(buffer, file, recursive, interruptible);
      return buffer.toString();
   }

   /**
    * Renames a file and raises FrameworkException, each with its own message, for the checks
    * below.
    */
   public static final boolean renameFile(String sourcePath, String targetPath) throws FrameworkException {
      File source = toFile(sourcePath);
      File target = toFile(targetPath);

      // The checks run in this order: empty paths, missing source, existing target, and different
      // file-system ids from FileSystemHelper.
      if(sourcePath.equals("") || targetPath.equals("")) {
         throw new FrameworkException(WDMSG.formatMessageNoArgs(strings[5]));
      }

      if(!source.exists()) {
         throw new FrameworkException(WDMSG.formatMessage(strings[32], source.toString(), target.toString()), WDMSG.formatMessageNoArgs(strings[8]));
      }

      if(target.exists()) {
         throw new FrameworkException(WDMSG.formatMessage(strings[32], source.toString(), target.toString()), WDMSG.formatMessageNoArgs(strings[30]));
      }

      // renaming is only allowed on the same file system
      if(FileSystemHelper.getFileSystemId(source) != FileSystemHelper.getFileSystemId(target)) {
         throw new FrameworkException(WDMSG.formatMessage(strings[32], source.toString(), target.toString()), WDMSG.formatMessageNoArgs(strings[31]));
      }

      try {
         // The result is File.renameTo's own. A rename the system refuses returns false instead of
         // throwing.
         return source.renameTo(target);
      } catch (Exception e) {
         throw new FrameworkException(WDMSG.formatMessage(strings[32], source.toString(), target.toString()), e.getMessage());
      }
   }

   /**
    * Builds the attribute string from four tests, always in this order: read-only (readable but
    * not writable), hidden, special according to FileSystemHelper.isSpecialFile, and directory. An
    * exception during the tests becomes a FrameworkException.
    */
   public static String getFileAttributes(File file) throws FrameworkException {
      StringBuffer buffer = new StringBuffer();

      try {
         if(file.canRead() && !file.canWrite()) {
            buffer.append("");
         }

         if(file.isHidden()) {
            buffer.append("");
         }

         if(FileSystemHelper.isSpecialFile(file)) {
            buffer.append("");
         }

         if(file.isDirectory()) {
            buffer.append("");
         }
      } catch (Exception e) {
         throw new FrameworkException(WDMSG.formatMessage(strings[9], String.valueOf(-1), file.getPath()), e.getMessage());
      }

      return buffer.toString();
   }

   /**
    * Extracts parts of a path: 1 drive or network share, 2 directory, 4 name, 8 extension.
    */
   public static final String getPathPart(String path, int parts) {
      // Separators are normalized first, so every test below can use File.separator.
      String rest = normalizePath(path);

      // Paths longer than 260 characters give an empty result, whatever parts are asked for.
      if(rest.length() > 260) {
         return "";
      }

      StringBuffer buffer = new StringBuffer("");

      // A path that starts with two separators is a network share. Part 1 runs up to the separator
      // after the share name: "//srv/share/dir/a.txt" gives "//srv/share" and leaves "/dir/a.txt".
      if(!rest.startsWith(File.separator + File.separator)) {
         // Otherwise, a ':' as second character marks a drive. "C:/x/a.txt" gives part 1 "C:" and
         // leaves "/x/a.txt".
         if(rest.length() > 1 && rest.charAt(1) == ':') {
            if((parts & 1) == 1) {
               buffer.append(rest.substring(0, 2));
            }

            rest = rest.substring(2, rest.length());
         }
      } else {
         int index = rest.indexOf(File.separator, 2);
         if(index != -1) {
            ++index;
            int shareEnd = rest.indexOf(File.separator, index);
            if(shareEnd != -1) {
               if((parts & 1) == 1) {
                  buffer.append(rest.substring(0, shareEnd));
               }

               rest = rest.substring(shareEnd, rest.length());
            } else {
               if((parts & 1) == 1) {
                  buffer.append(rest.substring(0, rest.length()));
               }

               rest = "";
            }
         }
      }

      // The directory part keeps its trailing separator. "/dir/a.txt" gives "/dir/" as part 2 and
      // leaves "a.txt" for name and extension.
      if(rest.lastIndexOf(File.separator) != -1) {
         int lastSeparator = rest.lastIndexOf(File.separator);
         if((parts & 2) == 2) {
            buffer.append(rest.substring(0, lastSeparator + 1));
         }

         ++lastSeparator;
         rest = rest.substring(lastSeparator, rest.length());
      }

      // Name and extension split at the last dot, and the extension keeps the dot. "a.tar.gz"
      // gives "a.tar" and ".gz". With no dot the whole rest is the name.
      int dot = rest.lastIndexOf(46);
      if(dot != -1) {
         if((parts & 4) == 4) {
            buffer.append(rest.substring(0, dot));
         }

         String extension = rest.substring(dot, rest.length());
         if((parts & 8) == 8) {
            buffer.append(extension);
         }
      } else if((parts & 4) == 4) {
         ++dot;
         buffer.append(rest.substring(dot, rest.length()));
      }

      return buffer.toString();
   }

   /**
    * Makes two PathBuilder.replace passes that put separator in place of the matched text. Null
    * gives an empty string.
    */
   public static final String replaceSeparators(String path, String separator) {
      return path != null?PathBuilder.replace(PathBuilder.replace(path, "", separator), "", separator):"";
   }

   /**
    * Creates path together with any missing parents. An existing path, even a plain file, returns
    * true. A failed mkdirs returns false, and an exception becomes a FrameworkException.
    */
   public static final boolean createDirectory(String path) throws FrameworkException {
      boolean created = true;
      File directory = toFile(path);

      try {
         return !directory.exists() && !directory.mkdirs()?false:created;
      } catch (Exception e) {
         throw new FrameworkException(WDMSG.formatMessage(strings[33], directory.toString()), e.getMessage());
      }
   }

   /**
    * Resolves path the same way forEachFile does, then builds a single listing string with
    * appendListing. A directory that does not exist gives an empty string.
    */
   public static String listFiles(String path, int options) {
      boolean skipHiddenFiles = false;
      boolean recursive = (options & 2) != 2;
      boolean interruptible = (options & 4) == 4;
      String drive = withTrailingSeparator(getPathPart(path, 1));
      String directory = normalizePath(withTrailingSeparator(getPathPart(path, 2)));
      String fullPath;
      if(directory.equals("")) {
         fullPath = getApplicationDirectory();
      } else if(drive.equals("")) {
         if(!directory.startsWith(File.separator)) {
            fullPath = getApplicationDirectory() + File.separator + directory;
         } else {
            fullPath = getRootPath() + File.separator + directory;
         }
      } else {
         fullPath = drive + directory;
      }

      String pattern = getPathPart(path, 12);
      File file = toFile(fullPath);
      // Bit 0x10 selects the detailed tab-separated lines. Only with it do bits 0x100 and 0x200
      // skip hidden files and hidden directories.
      boolean withDetails = (options & 0x10) == 16;
      boolean skipHiddenDirectories;
      // hidden entries can only be skipped in the detailed listing
      if(withDetails) {
         skipHiddenFiles = (options & 0x100) == 256;
         skipHiddenDirectories = (options & 0x200) == 512;
      } else {
         skipHiddenDirectories = false;
      }

      StringBuffer buffer = new StringBuffer();

      if(file.exists()) {
         appendListing(buffer, file, pattern, recursive, interruptible, withDetails, skipHiddenFiles, skipHiddenDirectories);
      }

      return buffer.toString();
   }

   /**
    * Picks a directory (the one given, else the directory from the system property, else the
    * application directory) and keeps at most three characters of prefix. Tries prefix + random
    * number + strings[13] until the name does not exist, and returns the full path. Only the name
    * is produced; no file is created.
    */
   public static final String createTempFileName(String prefix, String directoryPath) {
      if(directoryPath == null || directoryPath.equals("")) {
         try {
            directoryPath = getDirectoryFromProperty();
         } catch (FrameworkException e) {
            DebugLog.logException(strings[15], e);
         }

         if(directoryPath == null || directoryPath.equals("")) {
            directoryPath = getApplicationDirectory();
         }
      }

      File directory = toFile(directoryPath);

      // A directory that does not exist is reported, and the name is still built from it.
      if(!directory.exists() || !directory.isDirectory()) {
         WDErreurManager.throwMessage(WDMSG.formatMessage(strings[14], directoryPath, prefix) + "\n" + WDMSG.formatMessageNoArgs(strings[6]));
      }

      if(prefix.length() > 3) {
         prefix = prefix.substring(0, 3);
      }

      synchronized(FileUtil.class) {
         String name;
         File candidate;
         do {
            // The mask keeps the low 16 bits, so the number lies between 0 and 65535 and is never
            // negative.
            int number = new Random().nextInt() & 0xffff;
            name = withTrailingSeparator(directory.getPath()) + prefix + Integer.toString(number) + strings[13];
            candidate = new File(name);
         } while(candidate != null && candidate.exists());

         return name;
      }
   }

   /**
    * Looks the resource up in the system class loader, then in this class's loader. Copies it to a
    * file named after its base name and extension, relative to the working directory. Returns true
    * only after a complete copy; a missing resource or an IOException gives false.
    */
   public static boolean extractResource(String resourcePath) {
      boolean extracted = false;
      String name = normalizePath(resourcePath);
      InputStream resource = ClassLoader.getSystemClassLoader().getResourceAsStream(name);
      if(resource == null) {
         resource = FileUtil.class.getClassLoader().getResourceAsStream(name);
      }

      if(resource != null) {
         BufferedInputStream input = new BufferedInputStream(resource);
         // Part 12 is name plus extension, so any folders in the resource path are dropped from
         // the target.
         String target = getPathPart(name, 12);
         BufferedOutputStream output = null;

         try {
            output = new BufferedOutputStream(new FileOutputStream(target));
            byte[] buffer = new byte[4096];

            int read;
            // The copy loop ends when read returns 0 or -1.
            while((read = input.read(buffer)) > 0) {
               output.write(buffer, 0, read);
            }

            output.flush();
            extracted = true;
         } catch (IOException e) {
            // extraction failed, false is returned
         } finally {
            try {
               input.close();
               if(output != null) {
                  output.close();
               }
            } catch (IOException e) {
            }
         }
      }

      return extracted;
   }

   /**
    * An empty or missing path raises FrameworkException before any attribute is read.
    */
   public static final String getAttributes(String path) throws FrameworkException {
      File file = toFile(path);

      if(path.equals("") || !file.exists()) {
         throw new FrameworkException(WDMSG.formatMessageNoArgs(strings[8]));
      }

      return getFileAttributes(file);
   }

   /**
    * Trims the path and appends the platform separator unless it already ends in '/' or '\'. A
    * blank path stays empty.
    */
   public static final String withTrailingSeparator(String path) {
      String trimmed = path.trim();

      if(trimmed.equals("")) {
         return "";
      }

      // Both separator characters are accepted, so a path built with the other platform's
      // separator still gets no second one.
      switch(trimmed.charAt(trimmed.length() - 1)) {
      case '/':
      case '\\':
         break;
      default:
         trimmed = trimmed + File.separator;
         break;
      }

      return trimmed;
   }

   public static final boolean isDirectory(String path) {
      File file = toFile(path);
      return file.exists() && file.isDirectory();
   }

   /**
    * Trims the path and removes one trailing '/' or '\'. "a//" becomes "a/", and a blank path
    * stays empty.
    */
   public static final String withoutTrailingSeparator(String path) {
      String trimmed = path.trim();

      if(trimmed.equals("")) {
         return "";
      }

      int length = trimmed.length();
      switch(trimmed.charAt(length - 1)) {
      case '/':
      case '\\':
         --length;
         trimmed = trimmed.substring(0, length);
         break;
      default:
         break;
      }

      return trimmed;
   }

   /**
    * Replaces the separators with the platform separator through replaceSeparators.
    */
   public static final String normalizePath(String path) {
      return replaceSeparators(path, File.separator);
   }

   /**
    * Removes every platform separator. An empty platform separator leaves the path as it is.
    */
   public static final String removeSeparators(String path) {
      return !File.separator.equals("")?PathBuilder.replace(path, File.separator, ""):path;
   }

   /**
    * Resolves paths for nearly every method here. Absolute paths are kept. A relative path
    * starting with a single separator is placed under the root path. Any other relative path,
    * including one starting with two separators, is placed under the application directory.
    */
   public static File toFile(String path) {
      String normalized = normalizePath(path);
      File file = new File(normalized);

      if(!file.isAbsolute()) {
         // a bare drive such as "C:" gets a trailing separator
         if(!normalized.equals("") && normalized.lastIndexOf(58) == normalized.length() - 1) {
            return new File(normalized + File.separator);
         }

         // The first test catches paths that do not start with a separator. The second catches a
         // doubled separator such as "//share", which also stays under the application directory.
         if(normalized.indexOf(File.separator) != 0 || normalized.indexOf(File.separator, 1) == 1) {
            file = new File(getApplicationDirectory(), normalized);
         } else {
            file = new File(getRootPath(), normalized);
         }
      }

      return file;
   }

   public static final boolean isExistingFile(String path) {
      File file = toFile(path);
      return file.exists() && file.isFile();
   }

   /**
    * Returns -1 for a null or empty path, and otherwise the file length. A missing file raises
    * FrameworkException.
    */
   public static final long getFileSize(String path) throws FrameworkException {
      if(path != null && !path.equals("")) {
         File file = toFile(path);

         if(!file.exists()) {
            throw new FrameworkException(WDMSG.formatMessage(strings[37], file.toString()));
         }

         try {
            return file.length();
         } catch (Exception e) {
            throw new FrameworkException(WDMSG.formatMessage(strings[36], file.toString()), e.getMessage());
         }
      }

      return -1L;
   }

   /**
    * A file counts as read-only when it can be read but not written. A missing file raises
    * FrameworkException.
    */
   public static final boolean isReadOnly(String path) throws FrameworkException {
      File file = toFile(path);

      if(!file.exists()) {
         throw new FrameworkException(WDMSG.formatMessage(strings[9], String.valueOf(-1), path), WDMSG.formatMessageNoArgs(strings[8]));
      }

      if(file.canRead() && !file.canWrite()) {
         return true;
      }

      return false;
   }

   /**
    * Builds each entry of the strings table by XORing every character with a key picked by its
    * position, then interns the result, so equal entries share one String instance.
    */
   private static String decodeString(char[] chars) {
      int length = chars.length;

      for(int index = 0; length > index; ++index) {
         char current = chars[index];
         int key;
         // The key repeats every five characters.
         switch(index % 5) {
         case 0:
            key = 87;
            break;
         case 1:
            key = 27;
            break;
         case 2:
            key = 16;
            break;
         case 3:
            key = 96;
            break;
         default:
            key = 92;
         }

         chars[index] = (char)(key ^ current);
      }

      return (new String(chars)).intern();
   }

   /**
    * Returns the characters of text. A one-character text is XORed with 92 first, before
    * decodeString applies its own key.
    */
   private static char[] stringToChars(String text) {
      char[] chars = text.toCharArray();
      if(chars.length == 1) {
         chars[0] = (char)(chars[0] ^ 92);
      }

      return chars;
   }
}
