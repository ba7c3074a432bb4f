package com.dratania.lsps.model;

import com.dratania.lsps.lang.ast.Expression;

import java.util.Collection;
import java.util.Collections;

/**
 * Assignment group specifies the agent who is supposed to execute certain flow element.
 *
 */
public class AssignmentGroup extends ExecutableModelElement {

    private final String executedElementId;
    private final AssignmentQualifier qualifier;
    private final Expression expression;

    /**
     * Constructor.
     *
     * @param modelId             Must be unique within the process description.
     * @param name                name of the assignment group.
     * @param executedElementId   ID of the element for which this assignment group specifies assignment.
     * @param qualifier           qualifier - describes state of the element that triggers assignment.
     * @param expression expression that provides value for the assignment.
     */
    public AssignmentGroup(String modelId, String name, String executedElementId, AssignmentQualifier qualifier, Expression expression) {
        // Assignment groups carry no metadata, so an empty metadata map is stored.
        super(null, modelId, name);
        this.executedElementId = executedElementId;
        this.qualifier = qualifier;
        this.expression = expression;
    }

    /**
     * Assignment groups are not flow elements, so they are typed OTHER.
     */
    @Override
    public ElementType getElementType() {
        return ElementType.OTHER;
    }

    public String getExecutedElementId() {
        return executedElementId;
    }

    public AssignmentQualifier getQualifier() {
        return qualifier;
    }

    public Expression getExpression() {
        return expression;
    }

    /**
     * An assignment group has no outgoing relationships.
     */
    @Override
    public Collection<Relationship> getRelationships() {
        return Collections.emptyList();
    }
}
