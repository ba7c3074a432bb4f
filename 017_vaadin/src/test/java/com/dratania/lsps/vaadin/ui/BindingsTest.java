/*
 * Renders FORM, builds bindings from all components of its screen, then asks which components show
 * salary for p and for a fresh Person.
 */
package com.dratania.lsps.vaadin.ui;

import static org.junit.Assert.assertEquals;

import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.FormPreview;
import com.dratania.lsps.vaadin.FormPreviewContextHolder;
import com.dratania.lsps.vaadin.ui.components.UIVerticalLayout;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;

/**
 * The bindings of a rendered form tell which fields show a property of a record.
 */
public class BindingsTest {

    @Rule
    public final FormPreview preview = new FormPreview();

    @Test
    public void findsTheFieldsBoundToAPropertyOfTheRecord() throws Exception {
        final FormPreviewContextHolder holder = preview.open(FormPreview.FORM);
        final Bindings bindings = Bindings.getBindings(holder.getScreen().getAllComponents());
        final UIVerticalLayout layout = (UIVerticalLayout) preview.content;

        final RecordHolder p = (RecordHolder) holder.getExecutionContext().getVariableValue("p");
        // The layout's third child is the box bound to &p.salary, and it is the only field for
        // that record and property.
        assertEquals(Collections.singleton(layout.getComponent(2)), bindings.get(p, new Property(preview.person, "salary")));
        final RecordHolder other = holder.getExecutionContext().getNamespace().createRecord(preview.person);
        // A second Person record has the same property but no field bound to it. The lookup
        // depends on the record as well as the property, so it gives an empty set.
        assertEquals(Collections.emptySet(), bindings.get(other, new Property(preview.person, "salary")));
    }
}
