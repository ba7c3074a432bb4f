package com.dratania.lsps.modeler.form;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * <pre>
 * CompositeValidator
 * *****************************************
 * A CompositeValidator is a Validator which represents a logical operation between the Validators it is aggregating.
 *
 * CompositeValidator(abstract) extends Validator
 *  + list of children : <em>Validator</em> (abstract)
 * </pre>
 */

public interface CompositeValidator extends Validator
{
    /**
     * Live EMF containment list; adding or removing here edits the model.
     */
    EList<Validator> getChildren();
    /**
     * Subset of the children that are enabled; use this when evaluating.
     */
    List<Validator> getEnabledChildren();
}
