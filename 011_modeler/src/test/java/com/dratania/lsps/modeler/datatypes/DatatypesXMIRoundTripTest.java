package com.dratania.lsps.modeler.datatypes;

import static org.junit.Assert.assertEquals;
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
 * A data types model saved to XMI through the modeler's resource factory loads back equal.
 */
public class DatatypesXMIRoundTripTest {

	@Test
	public void dataTypesSavedToXmiLoadBackEqual() throws Exception {
		DatatypesFactory f = DatatypesFactory.eINSTANCE;
		GoUserDefinedTypes types = f.createGoUserDefinedTypes();
		GoRecordType order = record(types, "Order");
		GoRecordType item = record(types, "Item");
		GoField id = f.createGoField();
		id.setName("id");
		id.setParameterType("Integer");
		id.setPrimaryKey(true);
		order.getFields().add(id);
		DbIndex index = f.createDbIndex();
		index.setUnique(true);
		DbIndexColumn column = f.createDbIndexColumn();
		column.setName("id");
		index.getColumns().add(column);
		order.getIndexes().add(index);

		RecAssociation items = f.createRecAssociation();
		items.setName("items");
		items.setSource(order);
		items.setTarget(item);
		items.getTargetEndProperties().setName("items");
		items.getTargetEndProperties().setMultiplicity(AssocEndMultiplicity.LIST);
		types.getRelationships().add(items);

		GoEnumType state = f.createGoEnumType();
		state.setName("State");
		GoEnumConstant open = f.createGoEnumConstant();
		open.setName("OPEN");
		state.getConstants().add(open);
		types.getEnumerationTypes().add(state);

		Resource out = new ModelerXMIResourceFactoryImpl().createResource(URI.createURI("test.datatypes"));
		out.getContents().add(types);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.save(bytes, null);
		Resource in = new ModelerXMIResourceFactoryImpl().createResource(URI.createURI("test.datatypes"));
		in.load(new ByteArrayInputStream(bytes.toByteArray()), null);

		GoUserDefinedTypes loaded = (GoUserDefinedTypes) in.getContents().get(0);
		assertTrue(EcoreUtil.equals(types, loaded));
		RecAssociation loadedItems = (RecAssociation) loaded.getRelationships().get(0);
		// the association's ends are wired back to the records on both sides
		assertSame(loaded.getTypes().get(0), loadedItems.getSource());
		assertSame(loadedItems, loaded.getTypes().get(1).getTargetRelationships().get(0));
		assertEquals(AssocEndMultiplicity.LIST, loadedItems.getTargetEndProperties().getMultiplicity());
	}

	private static GoRecordType record(GoUserDefinedTypes types, String name) {
		GoRecordType record = DatatypesFactory.eINSTANCE.createGoRecordType();
		record.setName(name);
		types.getTypes().add(record);
		return record;
	}
}
