/*
 * Declares one lookup that takes a candidate string and a set of participant strings and returns a
 * single string.
 */
package com.dratania.lsps.model.sharedrecord;

import java.util.Set;

public interface EntityAncestorLookup {
  String searchForNearestRecognizedAncestor(
      String rootCandidate,
      Set<String> allParticipants
  );
}
