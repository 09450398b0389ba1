// Stands in for the simulation runtime, which is not available: the simulation's video tool, only built.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
