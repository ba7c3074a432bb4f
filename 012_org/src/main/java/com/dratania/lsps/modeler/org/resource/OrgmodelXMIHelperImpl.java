/*
 * Resolves type names while XMI org-model files are read. When the factory belongs to the org
 * package, the names DiagramLink and TextAnnotation map to classes of the diagram package. Every
 * other name, package or null factory goes to the inherited lookup.
 */
package com.dratania.lsps.modeler.org.resource;

import com.dratania.lsps.modeler.diagram.DiagramPackage;
import com.dratania.lsps.modeler.org.OrgPackage;
import com.dratania.lsps.modeler.util.ModelerXMIHelperImpl;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class OrgmodelXMIHelperImpl extends ModelerXMIHelperImpl {

	public OrgmodelXMIHelperImpl() {
		super();
	}

	public OrgmodelXMIHelperImpl(XMLResource resource) {
		super(resource);
	}

	@Override
	public EClassifier getType(EFactory eFactory, String typeName) {
		EClassifier result;
		if (eFactory != null) {
			EPackage pkg = eFactory.getEPackage();
			if (pkg == OrgPackage.eINSTANCE) {
				// In this branch typeName is dereferenced, so a null name throws
				// NullPointerException here instead of reaching the inherited lookup.
				if (typeName.equals("DiagramLink")) {
					return DiagramPackage.Literals.DIAGRAM_LINK;
				} else if (typeName.equals("TextAnnotation")) {
					return DiagramPackage.Literals.TEXT_ANNOTATION;
				}
			}
		}
		// Reached for any name not matched above, including all names when eFactory is null.
		result = super.getType(eFactory, typeName);
		return result;
	}

}
