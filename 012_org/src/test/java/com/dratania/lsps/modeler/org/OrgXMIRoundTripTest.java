/*
 * Builds an organization model with one unit, one role carrying a parameter and a decomposition
 * from the unit to the role, saves it to bytes through the modeler's XMI resource factory and
 * loads it into a second resource. EcoreUtil.equals checks that the loaded tree matches the
 * original in structure and values. The last assertion also requires the decomposition's target in
 * the loaded model to be the very role object held in the model's role units, not a separate copy.
 */
package com.dratania.lsps.modeler.org;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.modeler.util.ModelerXMIResourceFactoryImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

/**
 * An organization model saved to XMI through the modeler's resource factory loads back equal.
 */
public class OrgXMIRoundTripTest {

	@Test
	public void orgModelSavedToXmiLoadsBackEqual() throws Exception {
		OrgFactory f = OrgFactory.eINSTANCE;
		OrgModel model = f.createOrgModel();
		OrganizationUnit sales = f.createOrganizationUnit();
		sales.setName("Sales");
		Role manager = f.createRole();
		manager.setName("Manager");
		manager.getParameters().add("region");
		model.getRoleUnits().add(sales);
		model.getRoleUnits().add(manager);
		Decomposition decomposition = f.createDecomposition();
		decomposition.setSource(sales);
		decomposition.setTarget(manager);
		model.getDecompositions().add(decomposition);

		// Save and load go through in-memory streams, so no file is written; the URI only names
		// the two resources.
		Resource out = new ModelerXMIResourceFactoryImpl().createResource(URI.createURI("test.orgmodel"));
		out.getContents().add(model);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.save(bytes, null);
		Resource in = new ModelerXMIResourceFactoryImpl().createResource(URI.createURI("test.orgmodel"));
		in.load(new ByteArrayInputStream(bytes.toByteArray()), null);

		OrgModel loaded = (OrgModel) in.getContents().get(0);
		assertTrue(EcoreUtil.equals(model, loaded));
		// The decomposition is reached from the unit's side here, so this also relies on it being
		// listed among the unit's source decompositions after loading.
		assertSame(loaded.getRoleUnits().get(1), loaded.getRoleUnits().get(0).getSourceDecompositions().get(0).getTarget());
	}
}
