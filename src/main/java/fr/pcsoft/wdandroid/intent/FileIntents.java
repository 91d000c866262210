/*
 * Opens a file or URI through an external Android activity, and sends text or files to other apps
 * through a system chooser, with MIME types looked up from file extensions. The action names,
 * extra keys, MIME types, extensions and message keys used here come from the static strings
 * table. The static initializer fills that table once, at class load, by passing each entry
 * through toDecodableChars and then decrypt. openUri picks its path from the URI's scheme, while
 * share reads an optional leading constant as its mode, builds a text or file intent and starts a
 * chooser once some activity can take it. Both public entry points get the current activity from
 * ActivityHolder.
 */
package fr.pcsoft.wdandroid.intent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import fr.pcsoft.wdjava.framework.WDConstante;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.conversion.DeviceUtils;
import fr.pcsoft.wdjava.framework.conversion.FileUtil;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.ResourceLocator;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members, so callers use it without creating an instance, and the shared strings
 * table is the only state it keeps.
 */
public class FileIntents {
	
   /**
    * Default mode for share; it stays in force unless the first of several parameters is a
    * WDConstante whose int value says otherwise.
    */
   private static final int MODE_FILE_SHARE = 1;
   /**
    * Compared with the int value of the leading constant passed to share; when they match, the
    * parameters are sent as one text instead of as files.
    */
   private static final int MODE_TEXT_SHARE = 2;
   private static final int MODE_NONE = 0;
   /**
    * Passed as the third argument of ActivityWaiter.waitFor while openUri blocks on the choice
    * dialog.
    */
   private static final int FLAG_WAIT = 3;
   
   /**
    * Built by its own decrypt call, not from the strings table, so it is ready before the static
    * block fills the table. openUri compares it against the scheme prefix it cuts from the URI,
    * colon included.
    */
   private final static String FILE_SCHEME = decrypt(toDecodableChars(""));
   
   /**
    * Every lookup in this class reads a fixed index, so the table's contents and order make up the
    * meaning of each strings[n] below. The 363 slots must match the number of assignments in
    * initStr. One more assignment would throw ArrayIndexOutOfBoundsException during class
    * initialization, and the class would then fail to load.
    */
   private final static String []strings = new String[363];
   /**
    * Fills strings in order from index 0 to 362, one entry per statement, through the running
    * counter i. Inserting, removing or moving a statement shifts every later index, and that
    * silently changes which action, key or MIME type each method uses.
    */
   private final static void initStr()
   {
	   // The counter is post-incremented at each assignment, so the first statement writes index 0
	   // and the last writes index 362.
	   int i = 0;
	   // Each entry is first turned into a char array by toDecodableChars, which may key it once,
	   // and decrypt then keys it by position and interns the result.
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   strings[i++] = decrypt(toDecodableChars(""));
	   // After this return all 363 slots are set. Static initialization runs once per class
	   // loader, so this method does not run again.
	   return;
   }
   
   /**
    * Feeds the part of the path that FileUtil.getPathPart returns for selector 8 into
    * getMimeTypeForExtension as its ext argument. The result is therefore "" whenever that part
    * matches no entry in the table. Both openUri and share rely on this method to decide whether a
    * file has a known type.
    */
   public static final String getMimeType(File path) {
      return getMimeTypeForExtension(FileUtil.getPathPart(path.getPath(), 8));
   }
   
   /**
    * Opens uri with the first matching app, or throws WDFrameworkException. A text with no colon
    * is treated as a file path. An existing file with a known type is opened as typed data. An
    * existing file with no known type goes through a four-item choice dialog first. Any other
    * scheme is passed on as data, with an action picked by scheme. A missing file and the lack of
    * any app to handle the intent are the two failures this method raises itself.
    */
   public static final void openUri(String uri) throws WDFrameworkException {
      Intent intent = new Intent();
      
      // Default action for every path; the generic-URI branch below may replace it for some
      // schemes, while the file branch keeps it.
      intent.setAction(strings[1]);
      String scheme = null;
      // On récupère le scheme de l'Uri envoyée
      int idx = uri.indexOf(':');
      if( idx >=0 ) {
         scheme = uri.substring(0, idx + 1);
      } else {
         // Without any colon the input is taken as a plain path, so a bare name such as "doc.pdf"
         // follows the file branch.
         scheme = FILE_SCHEME;
      }
      // On a le schéma, on va maintenant traiter selon le schéma
      if( scheme.equalsIgnoreCase(FILE_SCHEME) ) {
         // FileUtil.toFile receives the whole uri, prefix included when there is one, and is
         // expected to give back the file it names.
         File file = FileUtil.toFile(uri);
         // Checked before any MIME lookup or dialog, so a missing file fails fast and no dialog is
         // shown.
         if( file.exists() == false ) {
            throw new WDFrameworkException(WDMSG.formatMessageNoArgs(strings[12]));
         }
         String mime_type = getMimeType( file );
         // An empty type means getMimeTypeForExtension found no entry for the extension; that case
         // goes to the dialog instead of sending a typed intent.
         if( mime_type.equals("") == false ) {
            intent.setDataAndType(Uri.fromFile(file), mime_type);
         } else {
            // On n'a pas de type MIME, on demande à l'utilisateur comment l'ouvrir.
            AlertDialog.Builder lBuilder = new AlertDialog.Builder(ActivityHolder.getActivity());
            // Cancelable, so the back key can close the dialog without a choice; the dismiss
            // listener below handles that too.
            lBuilder.setCancelable(true);
            lBuilder.setTitle(WDMSG.formatLabelNoArgs(strings[0]));
            
            // A one-element array so that the same wait id object can be shared with
            // ChooserDismissListener and read again for waitFor. The id comes from
            // ActivityWaiter.nextWaitId before the dialog exists, so the listener and the wait use
            // the same value.
            final int[] lCancelFlag = new int[]{ ActivityWaiter.nextWaitId() };
            
            // FileOpenListener receives the same Intent object and file, so whatever it sets on
            // the intent when an item is picked is what startActivity gets after the wait. This
            // branch itself sets no data on the intent.
            lBuilder.setItems(new String[]{
               WDMSG.formatLabelNoArgs(strings[8]), WDMSG.formatLabelNoArgs(strings[7]), WDMSG.formatLabelNoArgs(strings[4]), WDMSG.formatLabelNoArgs(strings[6])
            }, new FileOpenListener(intent, file));
            final AlertDialog lAlertDialog = lBuilder.create();
            
            // The dismiss listener gets the wait-id array, which links closing the dialog, by a
            // pick or by cancelling, to the waitFor call that follows.
            lAlertDialog.setOnDismissListener(new ChooserDismissListener(lCancelFlag));
            
            // show comes before waitFor, so the dialog is on screen when this thread starts
            // waiting; the reverse order would wait on a dialog that was never shown.
            lAlertDialog.show();
            
            // On a affiché la boîte de dialogue, on se met en attente
            // jusqu'à sa fermeture
            ActivityWaiter.waitFor(0L, lCancelFlag[0], FLAG_WAIT, null);
         }

      } else {
         // Uri génériques sans type mime
         Uri lDataUri = Uri.parse(uri);
         // Unlike the colon test above, these comparisons are case-sensitive and use the scheme as
         // Uri.parse reads it, without the colon.
         String scheme2 = lDataUri.getScheme();
         // A match on strings[11] swaps the default action for strings[9]; any scheme matching
         // none of the tested entries keeps the action set at the top.
         if (scheme2.equals(strings[11])) {
            intent.setAction(strings[9]);
         } else if (scheme2.equals(strings[3])
               || scheme2.equals(strings[2])) {
            // strings[3] and strings[2] both lead to the same action, strings[5].
            intent.setAction(strings[5]);
         }
         // Only the data is set here and no type, so the system resolves the target from the
         // action and the URI alone.
         intent.setData(lDataUri);
      }

      // On exécute l'action demandée sur l'uri fournie
      try {
         // Every branch ends here, the dialog path only after its wait returns. Only
         // ActivityNotFoundException is turned into a framework error; any other exception from
         // startActivity passes to the caller unchanged.
         ActivityHolder.getActivity().startActivity(intent);
      } catch (ActivityNotFoundException e) {
         // Aucune application pour ouvrir le fichier
         throw new WDFrameworkException(WDMSG.formatMessageNoArgs(strings[10]));
      }
   }
   
   /**
    * Parameters are an optional leading mode constant followed by data: texts in text mode, or
    * file paths in file mode. The method builds the intent, checks that at least one activity can
    * handle it, and starts a chooser titled with the project's next title. Missing files, files
    * inside the app directory, or no matching activity raise WDFrameworkException. An unknown mode
    * is reported through WDErreurManager.
    */
   public static final void share( WDObjet ...pAParametres) throws WDFrameworkException {
      // With no leading constant, every parameter is taken as a file path.
      int          lMode = MODE_FILE_SHARE;
      
      int          lMaxParametre = pAParametres.length;
      int          lIndexDebutDonnees = 0;
      // Vérification de la présence d'une constante
      if(( pAParametres.length > 1)&&( pAParametres[0].checkType(WDConstante.class) != null )) {
         // On a une constante en premier, elle définit le mode
         lMode = pAParametres[0].getInt();
         // The constant is only detected when at least two parameters are given. A single
         // WDConstante passed alone is therefore read as a file path, not as a mode.
         lIndexDebutDonnees = 1;
         // From here lMaxParametre counts data parameters only. For share(textConstant, "a", "b")
         // it goes from 3 to 2, with data starting at index 1.
         lMaxParametre--;
      }
      // On instancie une nouvelle intent, une sub action sera ajoutée plus loin
      Intent intent = new Intent();
      // Text mode sends every data parameter as one string extra under a single action and type,
      // with no file checks.
      if( lMode == MODE_TEXT_SHARE ) {
         // Action d'envoi avec texte en extra
         intent.setAction(strings[17]);
         // strings[20] is also the MIME type getMimeTypeForExtension returns for several
         // extensions, so shared text carries the same type as files with those extensions.
         intent.setType(strings[20]);
         // On parcourt le ou les paramètres
         String str;
         // Two or more data values are joined into one text; a single value is sent as it is.
         if( lMaxParametre > 1 ) {
            // Plusieurs éléments à afficher, on boucle.
            final StringBuilder buff = new StringBuilder();
            // The loop bound is the full array length while i starts after the constant, so it
            // visits exactly the data parameters.
            int p = pAParametres.length;
            for( int i = lIndexDebutDonnees; i < p; i++ ) {
               // Puts the separator strings[14] only between values. For values "a", "b" and "c"
               // the text is a, separator, b, separator, c, with none at either end.
               if( i > lIndexDebutDonnees ) {
                  buff.append(strings[14]);
               }
               buff.append(pAParametres[i].getString());
            }
            str = buff.toString();
         } else {
            // The single-value case takes the first data parameter, which is index 1 when a
            // constant was given and index 0 otherwise.
            if( lMaxParametre > 0 ) {
               str = pAParametres[lIndexDebutDonnees].getString();
            } else {
               // On n'a pas de paramètre, on poursuit quand même
               str = "";
            }
         }
         // On ajoute le flux que l'on souhaite partager
         intent.putExtra(strings[19], str);
      } else if(lMode == MODE_FILE_SHARE) {
         // Partage de fichiers
         if( lMaxParametre != 1 ) {
            // Any count other than one takes the multiple-file route, with its own action
            // strings[21] and a list of URIs instead of a single one.
            intent.setAction(strings[21]);
            // Et maintenant la version "Multiple"
            ArrayList<Uri> arrayList = new ArrayList<Uri>();
            // On passe également en revue les types mimes
            int p = pAParametres.length;
            // Holds one type per data parameter, at position i minus the data start, to match the
            // order of the URI list.
            String[] lType = new String[p - lIndexDebutDonnees];
            for( int i = lIndexDebutDonnees; i < p; i++ ) {
               // Each path is checked and turned into a URI in parameter order, so the list order
               // in the intent matches the caller's order.
               File file = FileUtil.toFile(pAParametres[i].getString());
               // The first missing file stops the whole share with a message that names its path;
               // no chooser opens for the files already checked.
               if( file.exists() == false ) {
                  throw new WDFrameworkException(WDMSG.formatMessage(strings[18], file.getPath()) );
               }
               // Files for which DeviceUtils.isInAppDir is true are refused with their own message
               // before any URI is made for them.
               if( DeviceUtils.isInAppDir(file) == true ) {
                  throw new WDFrameworkException(WDMSG.formatMessage(strings[13], file.getPath()) );
               }
               // On génère une URL pour utilisation du stream
               arrayList.add(ResourceLocator.getResourceUri(file.getPath()));
               // On déduit le mime type
               lType[arrayList.size() - 1] = getMimeType(file);
            }
            // The first file's type is the starting guess for a type common to all files.
            String lMimeType = lType[0];
            // idx greater than 0 needs a slash that is not the first character; a type with no
            // slash, or an empty one from an unknown extension, leaves subType null.
            int idx = lMimeType.indexOf('/');
            String subType = null;
            if( idx > 0 ) {
               // subType keeps the major part with its slash, so "image/png" gives "image/".
               subType = lMimeType.substring(0, idx + 1);
            }
            // On va déterminer s'il y a un type mime commun
            for( int i = 1; i < lMaxParametre; i++ ) {
               // Only types that differ from the current guess are looked at. Once the guess has
               // become the prefix, a full type such as "image/png" differs from it again and is
               // checked against the prefix.
               if(lType[i].equals(lMimeType) == false) {
                  // Si l'un diffère, tant pis !
                  // on va peut-être tester si le type principal est quand même commun.
                  if( subType == null ) {
                     // With no major part to fall back on, any difference sets the generic type
                     // strings[23] and stops the scan.
                     lMimeType = strings[23];
                     break;
                  } else {
                     // Mixed majors also end in strings[23]. For "image/png" then "video/mp4", the
                     // second does not start with "image/", so the loop stops at i equal to 1.
                     if( lType[i].startsWith(subType) == false ) {
                        lMimeType = strings[23];
                        break;
                     } else {
                        // Same major, different subtype: the guess narrows to the bare major. For
                        // "image/png", "image/jpeg", "image/png" the result is "image/" after i
                        // equal to 1, and it stays so at i equal to 2.
                        lMimeType = subType + "";
                     }
                  }
               }
            }
            // On applique cela sur le Intent
            intent.setType(lMimeType);
            // strings[15] is also the extra key of the single-file branch, so both branches put
            // their file data under the same key, once as a URI list and once as one URI.
            intent.putParcelableArrayListExtra(strings[15], arrayList);

         } else {
            // Single-file share uses strings[17], the same action as text mode; the file URI in
            // the extra is what sets the two apart.
            intent.setAction(strings[17]);
            // Reached only when exactly one data parameter is present, so this index is always
            // within the array.
            File file = FileUtil.toFile( pAParametres[lIndexDebutDonnees].getString());
            // On va maintenant s'occuper de notre fichier
            if( file.exists() == false ) {
               throw new WDFrameworkException(WDMSG.formatMessage(strings[18], file.getPath()));
            }
   
            // The same two refusals as in the multiple branch apply, in the same order: existence
            // first, then the app-directory test.
            if( DeviceUtils.isInAppDir(file) == true ) {
               throw new WDFrameworkException(WDMSG.formatMessage(strings[13], file.getPath()) );
            }
            // The type may be "" for an unknown extension, and the intent is still built and
            // queried with that type.
            intent.setType(getMimeType(file));
            // On ajoute ce fichier dans les données à afficher
            intent.putExtra(strings[15], Uri.fromFile(file));
         }
      } else {
         // Type d'action inconnu
         WDErreurManager.throwError(new String[]{ WDMSG.formatMessageNoArgs(strings[22]) });
      }
      // On va tester s'il y a au moins une application capable de 
      // traiter l'action
      Activity activity = ActivityHolder.getActivity();
      // The activity is fetched once and used both for the query and for starting the chooser.
      final PackageManager packageManager = activity.getPackageManager();
      // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category, which
      // are the ones a chooser can list.
      List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      // A null or empty list raises an error before the chooser is shown, so the caller gets an
      // error instead of an empty chooser.
      if( list == null || list.isEmpty() == true ) {
         throw new WDFrameworkException(WDMSG.formatMessageNoArgs(strings[16]));
      }
      // On affiche la boîte de dialogue invitant à choisir une application...
      String lTitre = WDProjet.getInstance().getTitreSuivant();
      
      // The chooser wraps the intent built above; a null next title from WDProjet becomes an empty
      // chooser title.
      activity.startActivity(Intent.createChooser(intent, lTitre == null ? "" : lTitre));
   }
   
   // Associe une extension de fichier à son type MIME ("" si inconnue)
   public final static String getMimeTypeForExtension(String ext) {
      // Stays "" unless a branch below matches, and that is the value callers test for to detect
      // an unknown extension.
      String mimeType = "";
      // Lowercasing makes the match case-insensitive, since every comparison below is against the
      // stored table entries. A null ext throws NullPointerException here.
      ext = ext.toLowerCase();
      
      // The chain is tested top to bottom and the first equal entry wins, so when an extension
      // entry appears in more than one test only its earliest test can set the result.
      if(ext.equals(strings[323])) {
         mimeType= strings[174];
      } else if(ext.equals(strings[136])) {
         // Several extensions share one type in this chain; entries 136, 327 and 209 all give
         // strings[306].
         mimeType= strings[306];
      } else if(ext.equals(strings[327])) {
         mimeType= strings[306];
      } else if(ext.equals(strings[209])) {
         mimeType= strings[306];
      } else if(ext.equals(strings[164])) {
         mimeType= strings[100];
      } else if(ext.equals(strings[51])) {
         mimeType= strings[65];
      } else if(ext.equals(strings[147])) {
         mimeType= strings[350];
      } else if(ext.equals(strings[186])) {
         mimeType= strings[166];
      } else if(ext.equals(strings[147])) {
         mimeType= strings[166];
      } else if(ext.equals(strings[35])) {
         mimeType= strings[120];
      } else if(ext.equals(strings[35])) {
         mimeType= strings[62];
   } else if(ext.equals(strings[275])) {
         mimeType= strings[120];
      } else if(ext.equals(strings[155])) {
         // Like the later tests on entries 313, 249, 123 and others, this gives strings[20], the
         // same type share sets for text.
         mimeType= strings[20];
      }
      else if(ext.equals(strings[239])) {
         mimeType=  strings[188];
      } else if(ext.equals(strings[337])) {
         mimeType=  strings[221];
      } else if(ext.equals(strings[137])) {
         mimeType=  strings[221];
      }
      else if(ext.equals(strings[283])) {
         mimeType=  strings[357];
      } else if(ext.equals(strings[347])) {
         mimeType=  strings[357];
      } else if(ext.equals(strings[25])) {
         mimeType=  strings[357];
      } else if(ext.equals(strings[156])) {
         mimeType=  strings[357];
      }
      else if(ext.equals(strings[272])) {
         mimeType=  strings[321];
      } else if(ext.equals(strings[183])) {
         mimeType=  strings[321];
      }
      else if(ext.equals(strings[334])) {
         mimeType=  strings[54];
      } else if(ext.equals(strings[333])) {
         mimeType=  strings[54];
      }
      else if(ext.equals(strings[291])) {
         mimeType=  strings[182];
      } else if(ext.equals(strings[98])) {
         mimeType=  strings[269];
      } else if(ext.equals(strings[277])) {
         mimeType=  strings[102];
      }
      else if(ext.equals(strings[154])) {
         mimeType=  strings[206];
      } else if(ext.equals(strings[237])) {
         mimeType=  strings[161];
      } else if(ext.equals(strings[302])) {
         mimeType=  strings[286];
      } else if(ext.equals(strings[26])) {
         mimeType=  strings[251];
      } else if(ext.equals(strings[266])) {
         mimeType=  strings[177];
      } else if(ext.equals(strings[148])) {
         mimeType=  strings[77];
      } else if(ext.equals(strings[204])) {
         mimeType=  strings[111];
      } else if(ext.equals(strings[308])) {
         mimeType=  strings[111];
      } else if(ext.equals(strings[219])) {
         mimeType=  strings[188];
   } else if(ext.equals(strings[274])) {
         mimeType=  strings[233];
      } else if(ext.equals(strings[295])) {
         mimeType=  strings[103];
      } else if(ext.equals(strings[145])) {
         mimeType=  strings[312];
      } else if(ext.equals(strings[39])) {
         mimeType=  strings[259];
      } else if(ext.equals(strings[346])) {
         mimeType=  strings[329];
      } else if(ext.equals(strings[213])) {
         mimeType=  strings[55];
      } else if(ext.equals(strings[339])) {
         mimeType=  strings[55];
      } else if(ext.equals(strings[294])) {
         mimeType=  strings[201];
      } else if(ext.equals(strings[342])) {
         mimeType=  strings[165];
      } else if(ext.equals(strings[276])) {
         mimeType=  strings[24];
      } else if(ext.equals(strings[300])) {
         mimeType=  strings[24];
      } else if(ext.equals(strings[169])) {
         mimeType=  strings[24];
      } else if(ext.equals(strings[190])) {
         mimeType=  strings[24];
      } else if(ext.equals(strings[258])) {
         mimeType=  strings[127];
      } else if(ext.equals(strings[210])) {
         mimeType=  strings[90];
      } else if(ext.equals(strings[358])) {
         mimeType=  strings[152];
      } else if((ext.equals(strings[315]))
         ||(ext.equals(strings[179]))) {
         // Either of two extensions can match a single test here, joined with or; this and the
         // next test are the only ones in the chain that do so.
         mimeType=  strings[248];
      } else if((ext.equals(strings[28]))
         ||(ext.equals(strings[85]))) {
         mimeType=  strings[214];
      } else if(ext.equals(strings[87])) {
         mimeType=  strings[230];
      } else if(ext.equals(strings[76])) {
         mimeType=  strings[345];
      } else if(ext.equals(strings[130])) {
         mimeType=  strings[127];
      } else if(ext.equals(strings[110])) {
         mimeType=  strings[143];
      } else if(ext.equals(strings[211])) {
         mimeType=  strings[348];
      } else if(ext.equals(strings[354])) {
         mimeType=  strings[348];
      } else if(ext.equals(strings[42])) {
         mimeType=  strings[303];
      } else if(ext.equals(strings[196])) {
         mimeType=  strings[284];
      } else if(ext.equals(strings[64])) {
         mimeType=  strings[247];
      } else if(ext.equals(strings[208])) {
         mimeType=  strings[48];
      } else if(ext.equals(strings[288])) {
         mimeType=  strings[235];
      } else if(ext.equals(strings[261])) {
         mimeType=  strings[330];
      } else if(ext.equals(strings[115])) {
         mimeType=  strings[282];
      } else if(ext.equals(strings[29])) {
         mimeType=  strings[78];
      } else if(ext.equals(strings[225])) {
         mimeType=  strings[168];
      } else if(ext.equals(strings[45])) {
         mimeType=  strings[72];
      } else if(ext.equals(strings[355])) {
         mimeType=  strings[34];
      } else if(ext.equals(strings[82])) {
         mimeType=  strings[34];
      } else if(ext.equals(strings[44])) {
         mimeType=  strings[34];
      } else if(ext.equals(strings[173])) {
         mimeType=  strings[34];
      } else if(ext.equals(strings[193])) {
         mimeType=  strings[30];
      } else if(ext.equals(strings[222])) {
         mimeType=  strings[30];
      } else if(ext.equals(strings[79])) {
         mimeType=  strings[30];
      } else if(ext.equals(strings[99])) {
         mimeType=  strings[30];
      } else if(ext.equals(strings[162])) {
         mimeType=  strings[30];
      } else if(ext.equals(strings[305])) {
         mimeType=  strings[30];
      } else if(ext.equals(strings[184])) {
         mimeType=  strings[268];
      } else if(ext.equals(strings[68])) {
         mimeType=  strings[133];
      } else if(ext.equals(strings[244])) {
         mimeType=  strings[133];
      } else if(ext.equals(strings[70])) {
         mimeType=  strings[133];
      } else if(ext.equals(strings[149])) {
         mimeType=  strings[359];
      } else if(ext.equals(strings[331])) {
         mimeType=  strings[107];
      } else if(ext.equals(strings[256])) {
         mimeType=  strings[187];
      } else if(ext.equals(strings[175])) {
         mimeType=  strings[187];
      } else if(ext.equals(strings[285])) {
         mimeType=  strings[271];
      } else if(ext.equals(strings[287])) {
         mimeType=  strings[242];
      } else if(ext.equals(strings[91])) {
         mimeType=  strings[151];
      } else if(ext.equals(strings[104])) {
         // Entries 104, 260, 124 and 117 give strings[248], the same type as the two-extension
         // test on entries 315 and 179 above.
         mimeType=  strings[248];
      } else if(ext.equals(strings[260])) {
         mimeType=  strings[248];
      } else if(ext.equals(strings[124])) {
         mimeType=  strings[248];
      } else if(ext.equals(strings[117])) {
         mimeType=  strings[248];
      } else if(ext.equals(strings[203])) {
         mimeType=  strings[218];
      } else if(ext.equals(strings[58])) {
         mimeType=  strings[254];
      } else if(ext.equals(strings[116])) {
         mimeType=  strings[96];
      } else if(ext.equals(strings[252])) {
         mimeType=  strings[317];
      } else if(ext.equals(strings[108])) {
         mimeType=  strings[66];
      } else if(ext.equals(strings[324])) {
         mimeType=  strings[212];
      } else if(ext.equals(strings[92])) {
         mimeType=  strings[122];
      } else if(ext.equals(strings[194])) {
         mimeType=  strings[232];
      } else if(ext.equals(strings[229])) {
         mimeType=  strings[353];
      } else if(ext.equals(strings[113])) {
         mimeType=  strings[353];
      } else if(ext.equals(strings[216])) {
         mimeType=  strings[353];
      } else if(ext.equals(strings[74])) {
         mimeType=  strings[57];
      } else if(ext.equals(strings[335])) {
         mimeType=  strings[84];
      } else if(ext.equals(strings[121])) {
         mimeType=  strings[250];
      } else if(ext.equals(strings[316])) {
         mimeType=  strings[56];
      } else if(ext.equals(strings[220])) {
         mimeType=  strings[307];
      } else if(ext.equals(strings[220])) {
         mimeType=  strings[281];
      } else if(ext.equals(strings[245])) {
         mimeType=  strings[93];
      } else if(ext.equals(strings[67])) {
         mimeType=  strings[320];
      } else if(ext.equals(strings[200])) {
         mimeType=  strings[189];
      } else if(ext.equals(strings[88])) {
         mimeType=  strings[341];
      } else if(ext.equals(strings[118])) {
         mimeType=  strings[81];
      } else if(ext.equals(strings[231])) {
         mimeType=  strings[81];
      } else if(ext.equals(strings[278])) {
         mimeType=  strings[81];
      } else if(ext.equals(strings[106])) {
         mimeType=  strings[81];
      } else if(ext.equals(strings[198])) {
         mimeType=  strings[217];
      } else if(ext.equals(strings[61])) {
         mimeType=  strings[146];
      } else if(ext.equals(strings[273])) {
         mimeType=  strings[352];
      } else if(ext.equals(strings[91])) {
         mimeType=  strings[349];
      } else if(ext.equals(strings[243])) {
         mimeType=  strings[71];
      } else if(ext.equals(strings[279])) {
         mimeType=  strings[71];
      } else if(ext.equals(strings[99])) {
         mimeType=  strings[71];
      } else if(ext.equals(strings[95])) {
         mimeType=  strings[59];
      } else if(ext.equals(strings[176])) {
         mimeType=  strings[59];
      } else if(ext.equals(strings[351])) {
         mimeType=  strings[264];
      } else if(ext.equals(strings[234])) {
         mimeType=  strings[264];
      } else if(ext.equals(strings[132])) {
         mimeType=  strings[119];
      } else if(ext.equals(strings[40])) {
         mimeType=  strings[94];
      } else if(ext.equals(strings[224])) {
         mimeType=  strings[205];
      } else if(ext.equals(strings[332])) {
         mimeType=  strings[301];
      } else if(ext.equals(strings[69])) {
         mimeType=  strings[75];
      } else if(ext.equals(strings[46])) {
         mimeType=  strings[129];
      } else if(ext.equals(strings[128])) {
         mimeType=  strings[112];
      } else if(ext.equals(strings[197])) {
         mimeType=  strings[314];
      } else if(ext.equals(strings[142])) {
         mimeType=  strings[314];
      } else if(ext.equals(strings[105])) {
         mimeType=  strings[240];
      } else if(ext.equals(strings[227])) {
         mimeType=  strings[135];
      } else if(ext.equals(strings[181])) {
         mimeType=  strings[195];
      } else if(ext.equals(strings[134])) {
         mimeType=  strings[37];
      } else if(ext.equals(strings[185])) {
         mimeType=  strings[37];
      } else if(ext.equals(strings[158])) {
         mimeType=  strings[80];
      } else if(ext.equals(strings[263])) {
         mimeType=  strings[163];
      } else if(ext.equals(strings[299])) {
         mimeType=  strings[172];
      } else if(ext.equals(strings[86])) {
         mimeType=  strings[36];
      } else if(ext.equals(strings[309])) {
         mimeType=  strings[36];
      } else if(ext.equals(strings[159])) {
         mimeType=  strings[36];
      } else if(ext.equals(strings[343])) {
         mimeType=  strings[338];
      } else if(ext.equals(strings[207])) {
         mimeType=  strings[246];
      } else if(ext.equals(strings[344])) {
         mimeType=  strings[144];
      } else if(ext.equals(strings[344])) {
         mimeType=  strings[170];
      } else if(ext.equals(strings[280])) {
         mimeType=  strings[138];
      } else if(ext.equals(strings[274])) {
         mimeType=  strings[141];
      } else if(ext.equals(strings[63])) {
         mimeType=  strings[141];
      } else if(ext.equals(strings[53])) {
         mimeType=  strings[111];
      } else if(ext.equals(strings[304])) {
         mimeType=  strings[140];
      } else if(ext.equals(strings[50])) {
         mimeType=  strings[140];
      } else if(ext.equals(strings[340])) {
         mimeType=  strings[140];
      } else if(ext.equals(strings[60])) {
         mimeType=  strings[41];
      } else if(ext.equals(strings[202])) {
         mimeType=  strings[41];
      } else if(ext.equals(strings[360])) {
         mimeType=  strings[38];
      } else if(ext.equals(strings[360])) {
         mimeType=  strings[356];
      } else if(ext.equals(strings[192])) {
         mimeType=  strings[153];
      } else if(ext.equals(strings[296])) {
         mimeType=  strings[236];
      } else if(ext.equals(strings[160])) {
         mimeType=  strings[139];
      } else if(ext.equals(strings[311])) {
         mimeType=  strings[267];
      } else if(ext.equals(strings[150])) {
         mimeType=  strings[262];
      } else if(ext.equals(strings[298])) {
         mimeType=  strings[292];
      } else if(ext.equals(strings[226])) {
         mimeType=  strings[297];
      } else if(ext.equals(strings[31])) {
         mimeType=  strings[318];
      } else if(ext.equals(strings[293])) {
         mimeType=  strings[310];
      } else if(ext.equals(strings[43])) {
         mimeType=  strings[310];
      } else if(ext.equals(strings[33])) {
         mimeType=  strings[223];
      } else if(ext.equals(strings[125])) {
         mimeType=  strings[223];
      } else if(ext.equals(strings[27])) {
         mimeType=  strings[223];
      } else if(ext.equals(strings[255])) {
         mimeType=  strings[47];
      } else if(ext.equals(strings[322])) {
         mimeType=  strings[47];
      } else if(ext.equals(strings[126])) {
         mimeType=  strings[171];
      } else if(ext.equals(strings[313])) {
         // From here on, a run of tests gives strings[20]; adding an extension to that type only
         // means adding one more branch before the final return.
         mimeType=  strings[20];
      } else if(ext.equals(strings[249])) {
         mimeType=  strings[20];
      } else if(ext.equals(strings[123])) {
         mimeType=  strings[20];
      } else if(ext.equals(strings[228])) {
         mimeType=  strings[20];
      } else if(ext.equals(strings[290])) {
         mimeType=  strings[20];
      } else if(ext.equals(strings[238])) {
         mimeType=  strings[20];
      } else if(ext.equals(strings[131])) {
         mimeType=  strings[20];
      } else if(ext.equals(strings[336])) {
         mimeType=  strings[20];
      } else if(ext.equals(strings[155])) {
         mimeType=  strings[20];
      } else if(ext.equals(strings[191])) {
         mimeType=  strings[101];
      } else if(ext.equals(strings[87])) {
         mimeType=  strings[83];
      } else if(ext.equals(strings[180])) {
         mimeType=  strings[241];
      } else if(ext.equals(strings[319])) {
         mimeType=  strings[241];
      } else if(ext.equals(strings[328])) {
         mimeType=  strings[270];
      } else if(ext.equals(strings[32])) {
         mimeType=  strings[257];
      } else if(ext.equals(strings[265])) {
         mimeType=  strings[199];
      } else if(ext.equals(strings[325])) {
         mimeType=  strings[114];
      } else if(ext.equals(strings[52])) {
         mimeType=  strings[289];
      } else if(ext.equals(strings[291])) {
         mimeType=  strings[73];
      } else if(ext.equals(strings[157])) {
         mimeType=  strings[49];
      } else if(ext.equals(strings[167])) {
         mimeType=  strings[89];
      } else if(ext.equals(strings[253])) {
         mimeType=  strings[109];
      } else if(ext.equals(strings[178])) {
         mimeType=  strings[97];
      } else if(ext.equals(strings[215])) {
         mimeType=  strings[326];
      } else if(ext.equals(strings[255])) {
         mimeType=  strings[326];
      } 
      // Either a table entry or the initial empty string is returned, never null, for any non-null
      // ext.
      return mimeType;
   }

   static {
	   // Runs initStr once, when the class is initialized. Static initializers run in textual
	   // order, so the strings array declared near the top has already been created when this
	   // block fills it.
	   initStr();
   }
   
   /**
    * Keys each char in place with an XOR value chosen by its position modulo 5, so the key
    * sequence repeats every five chars. Indexes 0 and 5 share a key, and index 7 uses the case for
    * 2, which is 121. Because it writes back into the given array, its argument must be a fresh
    * array, which toDecodableChars supplies through toCharArray.
    */
   private static String decrypt(char []chars) {
       // The length is read once; the loop changes array contents but never the length.
       int max = chars.length;
       for( int i = 0; max > i; i++ ) {
           int mc;
           // Only the remainder picks the key, so a string of any length reuses the same five
           // values in the same order.
           switch(i%5) {
           case 0: mc = 124; break;
           case 1: mc = 60; break;
           case 2: mc = 121; break;
           case 3: mc = 22; break;
           default: mc = 11; break;

           }
           // XOR is its own inverse, so running this method twice over the same array would
           // restore the chars it started with.
           chars[i] = (char)( chars[i] ^ mc );
       }
       // intern returns the pooled String for this content, so equal decoded entries share one
       // instance across the table.
       return new String(chars).intern();
   }
   /**
    * Returns a new array from toCharArray, so the in-place changes in decrypt never touch the
    * String passed in.
    */
   private static char[] toDecodableChars( String str ) {
       char []chars = str.toCharArray();
       // A one-char string is keyed twice: 11 here, then 124 at index 0 in decrypt, which together
       // equal XOR with 119, since 124 XOR 11 is 119.
       if( chars.length == 1 ) {
           // Les chaînes très courtes reçoivent une clé supplémentaire
           chars[0] ^= 11;
       }
       // Strings of every other length go to decrypt unchanged, with only its positional keys
       // applied.
       return chars;
   }

}
