/*
 * A static helper: areParseTimeConstants returns false at the first non-constant expression, and
 * true otherwise, including for an empty iterable.
 */
package com.dratania.lsps.lang.ast;

public class Expressions {

  private Expressions() {
    throw new IllegalStateException( "Utility class" );
  }

  public static boolean areParseTimeConstants( Iterable<? extends Expression> expressions ) {
    for ( Expression expr : expressions ) {
      if ( !expr.isParseTimeConstant() ) {
        return false;
      }
    }
    return true;
  }
}
