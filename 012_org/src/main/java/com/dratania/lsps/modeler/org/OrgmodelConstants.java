/*
 * Holds the org model file extension and the performer type names, five of which are gathered in
 * one ordered list.
 */
package com.dratania.lsps.modeler.org;

import java.util.Arrays;
import java.util.List;

public class OrgmodelConstants {

    private OrgmodelConstants() {
        // constants holder, not instantiable
    }

    /** Org model file extension. */
    public static final String FILE_EXTENSION = "orgmodel";
    // ----- Types -----
    public static final String HUMAN = "human";

    public static final String PERFORMER_TYPE = "Performer";

    public static final String ROLE_UNIT_TYPE = "RoleUnit";

    public static final String ROLE_TYPE = "Role";

    public static final String UNIT_TYPE = "OrganizationUnit";

    public static final String PERSON_TYPE = "Person";

    /**
     * Arrays.asList gives a fixed-size list in the declared order, so add and remove throw
     * UnsupportedOperationException while set still replaces an element.
     */
    public static final List<String> PERFORMER_TYPES = Arrays.asList(PERFORMER_TYPE, ROLE_UNIT_TYPE, ROLE_TYPE, UNIT_TYPE, PERSON_TYPE);
}
