/*
 * Builds form definitions in memory through the EMF FormFactory, saves each to a byte array
 * through ModelerXMIResourceFactoryImpl, loads the bytes into a fresh resource and compares the
 * result with the original. The first test nests a conditional and a text box with a presentation
 * hint under a panel and compares the whole tree; the second checks that a table's
 * grouping-disabled expression survives.
 */
package com.dratania.lsps.modeler.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.modeler.util.ModelerXMIResourceFactoryImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

/**
 * A form model saved to XMI through the modeler's resource factory loads back equal.
 */
public class FormXMIRoundTripTest {

    @Test
    public void formSavedToXmiLoadsBackEqual() throws Exception {
        FormFactory f = FormFactory.eINSTANCE;
        FormDefinition form = f.createFormDefinition();
        form.setName("orderForm");
        form.setNewUI(true);
        form.setInitializer("init()");

        NfdPanel panel = f.createNfdPanel();
        panel.setComponentID("main");
        panel.setTitle("\"Order\"");
        panel.setCollapsedExpression("&collapsed");
        NfdTextBox text = f.createNfdTextBox();
        text.setComponentID("amount");
        text.setPlaceholder("\"amount\"");
        text.setBinding("&amount");
        PresentationHint hint = f.createPresentationHint();
        hint.setKey("width");
        hint.setValue("100");
        text.getHints().add(hint);
        NfdConditional conditional = f.createNfdConditional();
        conditional.setShow("amount > 0");
        conditional.setChild(text);
        panel.setChild(conditional);
        form.setFormItem(panel);

        ResourceSet rs = new ResourceSetImpl();
        // Mapping the "*" extension to the modeler factory makes createResource on "test.form" use
        // it; the second test creates resources from the factory directly instead.
        rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new ModelerXMIResourceFactoryImpl());
        Resource out = rs.createResource(URI.createURI("test.form"));
        out.getContents().add(form);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The resource writes to the byte stream; the URI only names the resource and is not
        // opened.
        out.save(bytes, null);

        // A separate resource outside the resource set, so the loaded objects are new instances
        // and equality below is structural, not identity.
        Resource in = new ModelerXMIResourceFactoryImpl().createResource(URI.createURI("test.form"));
        in.load(new ByteArrayInputStream(bytes.toByteArray()), null);

        assertEquals(1, in.getContents().size());
        FormDefinition loaded = (FormDefinition) in.getContents().get(0);
        // EcoreUtil.equals compares attributes and contained children over the whole tree, so any
        // value lost in the round trip fails here; the asserts after it pinpoint nested values.
        assertTrue(EcoreUtil.equals(form, loaded));
        NfdConditional loadedConditional = (NfdConditional) ((NfdPanel) loaded.getFormItem()).getChild();
        assertEquals("amount > 0", loadedConditional.getShow());
        assertEquals("&amount", ((NfdTextBox) loadedConditional.getChild()).getBinding());
        assertEquals("width", ((NfdTextBox) loadedConditional.getChild()).getHints().get(0).getKey());
    }

    @Test
    public void tableLoadsBackWithItsGroupingDisabledExpression() throws Exception {
        FormDefinition form = FormFactory.eINSTANCE.createFormDefinition();
        NfdTable table = FormFactory.eINSTANCE.createNfdTable();
        // Grouping-disabled holds an expression as plain text, stored and loaded unchanged.
        table.setGroupingDisabled("rows > 10");
        form.setFormItem(table);
        Resource out = new ModelerXMIResourceFactoryImpl().createResource(URI.createURI("test.form"));
        out.getContents().add(form);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        out.save(bytes, null);

        Resource in = new ModelerXMIResourceFactoryImpl().createResource(URI.createURI("test.form"));
        in.load(new ByteArrayInputStream(bytes.toByteArray()), null);
        assertEquals("rows > 10", ((NfdTable) ((FormDefinition) in.getContents().get(0)).getFormItem()).getGroupingDisabled());
    }
}
