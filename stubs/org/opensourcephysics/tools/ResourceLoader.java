// Stands in for the simulation runtime, which is not available: finds resources along search paths.
package org.opensourcephysics.tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResourceLoader {
  private static final List<String> searchPaths = new CopyOnWriteArrayList<>();

  /** A folder of the class path, such as users/ntnu/fkh/, or a URL. */
  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The first path + name that can be read, in the order the paths were added; null if none can. */
  public static URL getResource(String name) {
    for (String path : searchPaths) {
      try {
        URL url = path.contains(":") ? new URL(path + name) : ResourceLoader.class.getClassLoader().getResource(path + name);
        if (url == null) continue;
        try (InputStream in = url.openStream()) {
          // A URL, where OSP's ResourceLoader.getResource returns a Resource.
          return url;
        }
      } catch (IOException e) {
        // not on this path
      }
    }
    return null;
  }
}
