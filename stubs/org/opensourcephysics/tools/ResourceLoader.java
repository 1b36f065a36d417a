// Stand-in for the Open Source Physics library, which no package registry serves: only what the simulation calls.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the Open Source Physics resource loader: resources on the class path, under search paths. */
public class ResourceLoader {
  private static final Set<String> searchPaths = new LinkedHashSet<String>();

  public static void addSearchPath(String path) { searchPaths.add(path); }

  /** The resource at a path ("./" or none in front) under the first search path that has it, or null. */
  public static URL getResource(String path) {
    for (String directory : searchPaths) {
      URL url = ResourceLoader.class.getClassLoader().getResource(directory + path.replaceFirst("^\\./", ""));
      if (url != null) return url;
    }
    return null;
  }
}
