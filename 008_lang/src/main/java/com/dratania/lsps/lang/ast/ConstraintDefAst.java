/*
 * Holds the parts of one constraint definition, namely its id, validation target, tag expression,
 * constraint use and metadata, next to the underlying AntlrConstraint. Description and disabled
 * flag come from that AntlrConstraint; the description is read once at construction, the flag on
 * every call.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.antlr.AntlrConstraint;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConstraintDefAst {
    private final AntlrConstraint constraint;
    private final ConstraintIdAst idAst;
    private final ValidationTargetAst targetAst;
    private final ValidationTagExpression tagExpression;
    private final ConstraintAst constraintAst;
    private final Map<String, String> metadata;
    private final String description;

    public ConstraintDefAst(
        AntlrConstraint constraint,
        ConstraintIdAst idAst,
        ValidationTargetAst targetAst,
        ValidationTagExpression tagExpression,
        ConstraintAst constraintAst,
        Map<String, String> metadata) {
        this.constraint = constraint;
        this.idAst = idAst;
        this.targetAst = targetAst;
        this.tagExpression = tagExpression;
        this.constraintAst = constraintAst;

        // Reading the description here requires a non-null constraint.
        description = constraint.getDescription();
        // Metadata is copied, or replaced by an empty map when null, so getMetadata never returns
        // null and is unaffected by the caller's map.
        if (metadata != null) {
            this.metadata = new HashMap<>(metadata);
        } else {
            this.metadata = Collections.emptyMap();
        }
    }

    public Map<String, String> getMetadata() {
        // Unmodifiable view over the copy.
        return Collections.unmodifiableMap(metadata);
    }

    public boolean isDisabled() {
        return constraint.isDisabled();
    }

    public ConstraintIdAst getIdAst() {
        return idAst;
    }

    public String getId() {
        return idAst.getId();
    }

    public ValidationTargetAst getTargetAst() {
        return targetAst;
    }

    public ValidationTagExpression getTagExpression() {
        return tagExpression;
    }

    public ConstraintAst getConstraintAst() {
        return constraintAst;
    }

    public String getDescription() {
        return description;
    }

}
