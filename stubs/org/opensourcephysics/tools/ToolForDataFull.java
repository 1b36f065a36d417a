// Stand-in for the Open Source Physics library, which no package registry serves: only what the simulation calls.
package org.opensourcephysics.tools;

/** Stand-in for the Open Source Physics full data tool: no data tool opens here. */
public class ToolForDataFull extends ToolForData {
}
