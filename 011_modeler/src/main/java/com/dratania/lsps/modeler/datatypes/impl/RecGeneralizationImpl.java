package com.dratania.lsps.modeler.datatypes.impl;

import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.RecGeneralization;
import com.dratania.lsps.modeler.util.ModelUtil;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Rec Generalization</b></em>'.
 */
public class RecGeneralizationImpl extends RecRelationshipImpl implements RecGeneralization {
	protected RecGeneralizationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.REC_GENERALIZATION;
	}

	@Override
	public String getSearchFor() {
		return "generalization";
	}

	/**
	 * An enabled generalization disables the other generalizations of its source record
	 * and sets the record's supertype; a disabled one clears the supertype unless another
	 * enabled generalization of the record still defines it.
	 */
	@Override
	public void setDisabled(boolean newDisabled) {
		// The flag is stored first, so the isDisabledObject check below sees the new value.
		super.setDisabled(newDisabled);

		if (getSource() instanceof GoRecordType) {
			GoRecordType source = (GoRecordType) getSource();
			// This tests the effective disabled state, not just newDisabled, so the outcome can
			// also depend on the state of related objects. That is why re-applying the same value
			// from RecElementImpl can change the result.
			if (!ModelUtil.isDisabledObject(this)) {
				for (RecGeneralization generalization : source.getSourceGeneralizations()) {
					if (generalization != this) {
						// Calls setDisabled(true) on the other generalizations, which run this
						// method again and take the else branch, so each of them may clear the
						// supertype. The supertype is set after this loop, so it is the last
						// write.
						generalization.setDisabled(true);
					}
				}

				// With no target, the earlier supertype is left unchanged while siblings are still
				// disabled.
				if (getTarget() != null) {
					String supertype = ModelUtil.getEncodedName(getTarget());
					source.setSupertype(supertype);
				}
			} else {
				boolean definedByOther = false;
				for (RecGeneralization generalization : source.getSourceGeneralizations()) {
					if (generalization != this && generalization.getTarget() != null
							&& !ModelUtil.isDisabledObject(generalization)) {
						definedByOther = true;
					}
				}
				if (!definedByOther) {
					source.setSupertype(null);
				}
			}
		}
	}

} //RecGeneralizationImpl
