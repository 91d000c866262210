/*
 * Holds one shared set of package-visible fields, a file array, a position and an enabled flag,
 * behind a private constructor.
 */
package fr.pcsoft.wdjava.framework.conversion;

import java.io.File;

class FileScanner {
    private static FileScanner INSTANCE = new FileScanner();
    File[] files = null;
    int index = 0;
    boolean enabled = true;

    private FileScanner() {
    }

    static FileScanner getInstance() {
        return INSTANCE;
    }
}
