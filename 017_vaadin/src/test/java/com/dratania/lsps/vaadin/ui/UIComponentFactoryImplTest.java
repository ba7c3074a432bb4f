/*
 * Each test renders a form through FormPreview and checks one of three things: the resulting
 * components, the error an unknown component type causes, or where validation errors are placed.
 */
package com.dratania.lsps.vaadin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.exec.Property;
import com.dratania.lsps.lang.exec.RecordHolder;
import com.dratania.lsps.vaadin.FormPreview;
import com.dratania.lsps.vaadin.FormPreviewContextHolder;
import com.dratania.lsps.vaadin.LspsFormConnector;
import com.dratania.lsps.vaadin.ui.components.UIComponent;
import com.dratania.lsps.vaadin.ui.components.UIDateTextBox;
import com.dratania.lsps.vaadin.ui.components.UITextBox;
import com.dratania.lsps.vaadin.ui.components.UIVerticalLayout;
import com.dratania.lsps.vaadin.util.Variant;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;

/**
 * The component factory turns the definition records of a previewed form into Vaadin components.
 */
public class UIComponentFactoryImplTest {

    @Rule
    public final FormPreview preview = new FormPreview();

    @Test
    public void rendersTextBoxesForTheTypesOfTheirBindings() throws Exception {
        preview.open(FormPreview.FORM);

        // Checked first, since content is null when the form fails.
        assertEquals(Collections.emptyList(), preview.errors);
        final UIVerticalLayout layout = (UIVerticalLayout) preview.content;
        // One component per child, in list order: name, born, salary.
        assertEquals(3, layout.getComponentCount());
        // The name box shows the value p was given in the form expression.
        assertEquals("Ann", ((UITextBox) layout.getComponent(0)).getValue());
        // born is a DATE, so its box is a UIDateTextBox. Its format is yyyy-MM-dd because
        // App.getApplicationMessage gives that for every key except app.dateTimeFormat.
        assertEquals("yyyy-MM-dd", ((UIDateTextBox) layout.getComponent(1)).getDateFormat());
        // salary is a DECIMAL, so its box converts through LspsDecimalConverter.
        assertTrue((Object) ((UITextBox) layout.getComponent(2)).getConverter() instanceof LspsDecimalConverter);
    }

    @Test
    public void aComponentTypeTheRendererDoesNotKnowFailsTheForm() throws Exception {
        // Slider is a registered ui type that the renderer has no component for.
        preview.open("new ui::VerticalLayout(children -> [new ui::Slider(modelingId -> \"s1\")])");

        // The whole form fails: no content is set and exactly one error is reported.
        assertNull(preview.content);
        assertEquals(1, preview.errors.size());
        final String message = preview.errors.get(0).getMessage();
        // The message identifies the failing definition by its modelingId and by its type.
        assertTrue(message, message.contains("(modelingId=s1)"));
        assertTrue(message, message.contains("Type ui::Slider is not supported by the renderer"));
    }

    @Test
    public void validationErrorsAreShownOnTheirFields() throws Exception {
        final FormPreviewContextHolder holder = preview.open(FormPreview.FORM);
        final Namespace namespace = holder.getExecutionContext().getNamespace();
        final UIVerticalLayout layout = (UIVerticalLayout) preview.content;
        final UIComponent name = (UIComponent) layout.getComponent(0);
        final Map<String, Object> violation = new HashMap<String, Object>();
        violation.put("record", holder.getExecutionContext().getVariableValue("p"));
        violation.put("property", new Property(preview.person, "salary"));
        violation.put("message", "Too high");
        // A copy of the violation aimed at a fresh Person record that no field is bound to.
        final Map<String, Object> unbound = new HashMap<String, Object>(violation);
        unbound.put("record", namespace.createRecord(preview.person));
        unbound.put("message", "Unknown person");

        final LspsFormConnector.ValidationErrors errors = new LspsFormConnector.ValidationErrors();
        // One error of each kind: a UI error without placement, a data error on p.salary, and a
        // data error on the unbound record.
        for (final RecordHolder error : Arrays.asList(
                namespace.createRecord("ui::UIValidationError", Collections.singletonMap("message", "Check the name")),
                namespace.createRecord("ui::DataValidationError", Collections.singletonMap("constraintViolation",
                        namespace.createRecord("core::ConstraintViolation", violation))),
                namespace.createRecord("ui::DataValidationError", Collections.singletonMap("constraintViolation",
                        namespace.createRecord("core::ConstraintViolation", unbound))))) {
            // Each error is added with the name box as the component that reported it.
            errors.add(Variant.ofUnknownOrigin(error, holder), name);
        }
        // Errors are mapped using the bindings of every component on the screen, which link
        // p.salary to the third box.
        final Map<UIComponent, List<String>> shown = holder.getAppConnector().getComponentFactory()
                .mapErrorsToComponents(holder.getScreen(), errors, Bindings.getBindings(holder.getScreen().getAllComponents()));

        // with no placement on the component that validated; on the field bound to the property;
        // else on the form
        final Map<UIComponent, List<String>> expected = new HashMap<UIComponent, List<String>>();
        expected.put(name, Collections.singletonList("Check the name"));
        expected.put((UIComponent) layout.getComponent(2), Collections.singletonList("Too high"));
        expected.put(layout, Collections.singletonList("Unknown person"));
        assertEquals(expected, shown);
    }
}
