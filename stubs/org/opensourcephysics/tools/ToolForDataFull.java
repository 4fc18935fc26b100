// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.tools;

/** The full data tool is a separate program, not part of this stand-in. */
public class ToolForDataFull extends ToolForData { }
