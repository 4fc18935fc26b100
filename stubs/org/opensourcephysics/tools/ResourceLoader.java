// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Finds the program's resources: on the class path, then under each search path. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) { searchPaths.add(path); }
  public static void addAppletSearchPath(String path) { searchPaths.add(path); }

  /** The URL of the named resource, or null when there is none. */
  public static URL getURL(String name) {
    name = relative(name);
    URL url = ResourceLoader.class.getClassLoader().getResource(name);
    for (int i = 0; url == null && i < searchPaths.size(); i++) {
      url = ResourceLoader.class.getClassLoader().getResource(relative(searchPaths.get(i)) + name);
    }
    return url;
  }

  private static String relative(String name) {
    if (name.startsWith("./")) return name.substring(2);
    return name.startsWith("/") ? name.substring(1) : name;
  }
}
