/*
 * Names the model element, and optionally the feature, parameter name and text position, that a
 * diagnostic refers to. Instances are immutable. The position methods return a new copy with only
 * the position changed.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.ast.ASTNode;
import com.dratania.lsps.lang.exception.ValidationException;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public final class ValidationData {

    private final EObject object;
    private final EStructuralFeature feature;
    private final String parameterName;
    private final ValidationPosition position;

    public ValidationData(EObject object) {
        // The shorter constructors chain down to the full one, leaving the omitted parts null.
        this(object, null, null);
    }

    public ValidationData(EObject object, EStructuralFeature feature) {
        this(object, feature, null);
    }

    public ValidationData(EObject object, EStructuralFeature feature, String parameterName) {
        this(object, feature, parameterName, null);
    }

    public ValidationData(EObject object, EStructuralFeature feature, String parameterName, ValidationPosition position) {
        this.object = object;
        this.feature = feature;
        this.parameterName = parameterName;
        this.position = position;
    }

    public EObject getObject() {
        return object;
    }

    public EStructuralFeature getFeature() {
        return feature;
    }

    public String getParameterName() {
        return parameterName;
    }

    public ValidationPosition getPosition() {
        return position;
    }

    public ValidationData position(ValidationPosition position) {
        return new ValidationData(object, feature, parameterName, position);
    }

    public ValidationData position(ValidationException exception) {
        // An exception without an offset leaves the position unchanged, and this instance is
        // returned. This also keeps ValidationPosition from unboxing a null offset.
        if (exception.getOffset() != null) {
            return position(new ValidationPosition(exception));
        } else {
            return this;
        }
    }

    public ValidationData position(ASTNode ast) {
        return position(new ValidationPosition(ast));
    }
    
    @Override
    public String toString() {
        // Shows only the object. A null object gives "null".
        return String.valueOf(object);
    }

}
