/*
 * Builds a module "main" over the basic types namespace with three record types, then checks how
 * DocumentGeneration.getImplementationType classifies a parsed closure by the record it creates. A
 * record with a uiClass string field is expected to give VAADIN_CUSTOM_UI. Adding a closures map
 * from string to object should give VAADIN_CUSTOM_UI_WITH_CONTEXT, and a record with neither field
 * should give VAADIN_MODEL_UI.
 */
package com.dratania.lsps.human.generation;

import static org.junit.Assert.assertEquals;

import com.dratania.lsps.human.UIImplementationType;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.operation.BasicTypesNamespace;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The UI definition of a document tells how the document is rendered.
 */
public class DocumentGenerationTest {

    @Test
    public void uiDefinitionRecordTellsImplementationType() throws Exception {
        // The module's only imported module is the basic types namespace, handed over as a
        // one-element list.
        BasicModule main = new BasicModule("main", Collections.singletonList((Module) BasicTypesNamespace.getNamespace()));
        RecordField uiClass = new RecordField("uiClass", SimpleType.STRING, null, null, null, false, false);
        RecordType custom = new RecordType("main", "CustomScreen");
        custom.setFields(Arrays.asList(uiClass));
        RecordType withContext = new RecordType("main", "ContextScreen");
        // ContextScreen reuses the same uiClass field object and adds closures, a map from string
        // to object.
        withContext.setFields(Arrays.asList(uiClass, new RecordField("closures",
                new MapType(SimpleType.STRING, SimpleType.OBJECT), null, null, null, false, false)));
        RecordType form = new RecordType("main", "Form");
        form.setFields(Arrays.asList(new RecordField("title", SimpleType.STRING, null, null, null, false, false)));
        for (RecordType type : Arrays.asList(custom, withContext, form)) {
            // Record types are registered in the module before the parser is created, so the "new"
            // expressions below can name them.
            main.registerRecordType(type);
        }
        Parser parser = new Parser(main);

        // Each expression is a closure with no parameters that returns a new record. Parsing
        // checks it against the object type, and only the record it creates decides the result.
        assertEquals(UIImplementationType.VAADIN_CUSTOM_UI, DocumentGeneration.getImplementationType(
                parser.parse("{ -> new CustomScreen()\n}", SimpleType.OBJECT)));
        assertEquals(UIImplementationType.VAADIN_CUSTOM_UI_WITH_CONTEXT, DocumentGeneration.getImplementationType(
                parser.parse("{ -> new ContextScreen()\n}", SimpleType.OBJECT)));
        assertEquals(UIImplementationType.VAADIN_MODEL_UI, DocumentGeneration.getImplementationType(
                parser.parse("{ -> new Form()\n}", SimpleType.OBJECT)));
    }
}
