/*
 * Accepts only directories when passed to java.io.File.listFiles or any other FileFilter consumer.
 */
package fr.pcsoft.wdjava.framework.conversion;

import java.io.File;
import java.io.FileFilter;

/**
 * Filtre n'acceptant que les répertoires.
 */
final class DirectoryFilter implements FileFilter {

  @Override
  public boolean accept(File p_pathname) {
    return p_pathname.isDirectory();
  }

}
