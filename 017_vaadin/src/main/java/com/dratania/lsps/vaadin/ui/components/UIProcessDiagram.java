/*
 * Server side of a JavaScript diagram component: the annotated scripts run in the browser, and
 * refresh fills the shared state they receive. refresh calls the definition's "diagram" closure in
 * this component's scope and checks the returned record. It then copies the runtime flag, the
 * three ids, the diagram URI and the "interactive" flag into the state. Which ids must be present
 * depends on the runtime flag. Until refresh runs, the state holds nulls and false.
 */
package com.dratania.lsps.vaadin.ui.components;

import com.vaadin.annotations.JavaScript;
import com.vaadin.shared.ui.JavaScriptComponentState;
import com.vaadin.ui.AbstractJavaScriptComponent;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.vaadin.ui.UIComponentData;
import com.dratania.lsps.vaadin.ui.events.UIEvent;
import com.dratania.lsps.vaadin.util.Variant;

@JavaScript({
  "vaadin://joint.js",
  "vaadin://visualization.js",
  "process_diagram.js"
})
public class UIProcessDiagram extends AbstractJavaScriptComponent implements UIComponent {

    private final UIComponentData data;

    public UIProcessDiagram(final UIComponentData data) {
        this.data = data;
        setStyleName("ui-process-diagram");
    }

    @Override
    public void refresh() {
        // The "diagram" closure must be non-null, and its result is read as a record.
        final Variant.RecordVariant diagram = Variant.definitionOf(this).getPropertyValue("diagram")
                .closure().requireNonnullClosure().inScope(this).call().record();

        // Presence and the ui::DiagramID type are checked before any property is read, so a wrong
        // record fails here.
        diagram.checkPresent().checkSubtypeOf("ui::DiagramID");

        final boolean runtime = diagram.getPropertyValue("runtime").bool().get();
        getState().isRuntime = runtime;
        final Variant<Decimal> modelId = diagram.getPropertyValue("modelId").decimal();
        final Variant<Decimal> processInstanceId = diagram.getPropertyValue("processInstanceId").decimal();
        final Variant<Decimal> modelInstanceId = diagram.getPropertyValue("modelInstanceId").decimal();

        // Runtime diagrams need the process and model instance ids, and design-time ones need the
        // model id; the other ids may be absent and end up null in the state.
        if (runtime) {
            processInstanceId.checkPresent();
            modelInstanceId.checkPresent();
        } else {
            modelId.checkPresent();
        }

        getState().processInstanceId = toLong(processInstanceId);
        getState().modelId = toLong(modelId);
        getState().modelInstanceId = toLong(modelInstanceId);

        getState().diagramURI = diagram.getPropertyValue("diagramURI").string().get();

        // Unlike "diagram", this closure is not required to be non-null, and an absent result
        // defaults to false.
        getState().interactive = Variant.definitionOf(this).getPropertyValue("interactive")
                .closure().inScope(this).call().bool().or(false);

        // Marks the component for repaint so the changed state is sent to the client.
        markAsDirty();
    }

    // An absent value maps to null so the client sees no id; a present value of 42 becomes 42L.
    private static Long toLong(final Variant<Decimal> dec) {
        return dec.isAbsent() ? null : Long.valueOf(dec.get().longValueExact());
    }

    @Override
    public void fireUIEvent(UIEvent event) {
        fireEvent(event);
    }

    @Override
    public UIComponentData getComponentData() {
        return data;
    }

    @Override
    protected UIProcessDiagramState getState() {
        // The cast holds because Vaadin builds the state object from this method's declared return
        // type.
        return (UIProcessDiagramState) super.getState();
    }

    // Vaadin's shared-state mechanism synchronizes these public fields to the client-side script.
    public static class UIProcessDiagramState extends JavaScriptComponentState {
        public Long modelId;
        public Long modelInstanceId;
        public boolean isRuntime;
        public Long processInstanceId;
        public String diagramURI;
        public boolean interactive;
    }

}
