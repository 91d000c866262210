package fr.pcsoft.wdjava.framework.conversion;

import java.io.File;

class FileScanner {
    private static FileScanner INSTANCE = new FileScanner();
    private File[] files = null;
    private int index = 0;
    private boolean enabled = true;

    private FileScanner() {
    }

    static FileScanner getInstance() {
        return INSTANCE;
    }
}
