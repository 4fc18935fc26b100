// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.utils;

/** The video tool is a separate program, not part of this stand-in: it is only created and kept. */
public class VideoUtilClass { }
