/*
 * Replacement for the FilterTable add-on (org.tepi.filtertable, not on Maven Central), written
 * from the calls of the form renderer. The renderer only recognises this value in order to
 * reject it (its own NumberFilterPopup2 gives locale-aware intervals), and this replacement's
 * tables never create it, so it holds nothing.
 */
package org.tepi.filtertable.numberfilter;

import java.io.Serializable;

public class NumberInterval implements Serializable {
    private static final long serialVersionUID = 1L;
}
