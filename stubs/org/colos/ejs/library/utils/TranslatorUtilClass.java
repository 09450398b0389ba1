// Stands in for the simulation runtime, which is not available: the simulation's translator, only built.
package org.colos.ejs.library.utils;

public class TranslatorUtilClass {
  public TranslatorUtilClass(org.colos.ejs.library.Simulation simulation) { }
}
