// Stands in for the simulation runtime, which is not available: the full tool for data.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
