// Stands in for the simulation runtime, which is not available: the tool that data is sent to.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
