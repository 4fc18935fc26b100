// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.tools;

/** The tool that data is sent to. */
public class ToolForData {
  private static ToolForData tool = null;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
