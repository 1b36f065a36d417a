// Stand-in for the Open Source Physics library, which no package registry serves: only what the simulation calls.
package org.opensourcephysics.tools;

/** Stand-in for the Open Source Physics data tool hook: it holds the tool that a model sets. */
public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData tool) { ToolForData.tool = tool; }
}
