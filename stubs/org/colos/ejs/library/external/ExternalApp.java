// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.colos.ejs.library.external;

/** An external application (Matlab and the like): host programs, not part of this stand-in. */
public interface ExternalApp { }
