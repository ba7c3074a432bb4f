/*
 * Holds the per-form compilation state: it resolves the form's namespace context, reserves every
 * name visible in the language module, and then gives each enabled UI component and each enabled
 * container listener an identifier. All of that assignment happens in the constructor, so
 * getIdentifier and getComponentMap are complete once construction returns. Later
 * getUniqueIdentifier calls share the same set of used names. getListenerExpression resolves a
 * listener reference by component ID and listener name, following container listener refs
 * recursively into a merged Listeners value.
 */
package com.dratania.lsps.modeler.form.impl;

import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.AbstractNamespace;
import com.dratania.lsps.lang.module.ConstantInfo;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.NamedType;
import com.dratania.lsps.modeler.expr.TextNode;
import com.dratania.lsps.modeler.form.FormDefinition;
import com.dratania.lsps.modeler.form.FormSyntheticFunction;
import com.dratania.lsps.modeler.form.NfdAbstractUIComponent;
import com.dratania.lsps.modeler.form.NfdContainer;
import com.dratania.lsps.modeler.form.NfdExpression;
import com.dratania.lsps.modeler.form.NfdListener;
import com.dratania.lsps.modeler.form.NfdListenerRef;
import com.dratania.lsps.modeler.form.NfdReusable;
import com.dratania.lsps.modeler.module.NamespaceContext;
import com.dratania.lsps.modeler.util.AbstractContextCreator;
import com.dratania.lsps.modeler.util.ModelUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public class FormCompilationContext {

    private final FormDefinition form;
    private final AbstractContextCreator contextCreator;
    private final NamespaceContext formContext;
    private final List<FormSyntheticFunction> syntheticFunctions = new ArrayList<FormSyntheticFunction>();

    /**
     * Every name taken so far, seeded from the language module; getUniqueIdentifier both checks
     * and extends it.
     */
    private final Set<String> usedIdentifiers = new HashSet<String>();
    /**
     * Keys are components and listeners alike, so one lookup serves both kinds of model object.
     */
    private final Map<Object, String> identifierMap = new HashMap<Object, String>();
    /**
     * A LinkedHashMap, so iteration follows tree-traversal order; it holds components only, never
     * listeners.
     */
    private final Map<NfdAbstractUIComponent, String> componentMap = new LinkedHashMap<NfdAbstractUIComponent, String>();

    /**
     * True only when ui::UIValidationError can be resolved from the form's context.
     */
    private final boolean uiValidationError;

    public FormCompilationContext(FormDefinition form, AbstractContextCreator contextCreator) {
        this.form = form;
        this.contextCreator = contextCreator;

        this.formContext = contextCreator.getContext(form);

        boolean uiValidationErrorTypeAccessible;

        // getType signals an inaccessible type by throwing ValidationException, so the catch is
        // the "not available" branch rather than an error path.
        try {
            formContext.getType("ui::UIValidationError");
            uiValidationErrorTypeAccessible = true;
        } catch (ValidationException e) {
            uiValidationErrorTypeAccessible = false;
        }

        this.uiValidationError = uiValidationErrorTypeAccessible;

        // Must run after formContext is assigned, because it reads the language module from it.
        initIdentifiers();
    }

    public boolean isUIValidationError() {
        return uiValidationError;
    }

    public FormDefinition getForm() {
        return form;
    }

    public NamespaceContext getFormContext() {
        return formContext;
    }

    public NfdAbstractUIComponent findComponent(String componentID) {
        NfdAbstractUIComponent component = form.findComponent(componentID);

        return component;
    }

    public AbstractContextCreator getContextCreator() {
        return contextCreator;
    }

    /**
     * Returns the live list, not a copy, so callers' additions are seen by every later caller.
     */
    public List<FormSyntheticFunction> getSyntheticFunctions() {
        return syntheticFunctions;
    }

    private void generateComponentIdentifiers() {
        TreeIterator<EObject> it = form.eAllContents();

        while (it.hasNext()) {
            EObject object = it.next();

            // Pruning skips the whole subtree, so the children of a disabled element get no
            // identifier either.
            if (ModelUtil.isDisabledObject(object)) {
                it.prune();
                continue;
            }

            if (object instanceof NfdAbstractUIComponent) {
                NfdAbstractUIComponent component = (NfdAbstractUIComponent) object;

                String identifier;
                String id = component.getComponentID();

                // An explicit ID bypasses toJavaIdentifier and the uniqueness loop and is kept
                // verbatim, while still being reserved for later generated names.
                if (id != null && id.trim().length() > 0) { // components with valid IDs
                    identifier = id; // existing identifiers always used with priority
                    usedIdentifiers.add(identifier);
                } else {
                    // For example, a component without ID whose EClass is NfdTextBox gets prefix
                    // "_textBox", becoming "_textBox_1" if "_textBox" is already taken.
                    String prefix = getPrefix(component); // components without valid IDs
                    identifier = getUniqueIdentifier(prefix);
                }

                identifierMap.put(component, identifier);
                componentMap.put(component, identifier);
            }
        }
    }

    /**
     * Runs after generateComponentIdentifiers, so generated listener names avoid every component
     * identifier reserved by then.
     */
    private void generatePublicListenerIdentifiers() {
        TreeIterator<EObject> it = form.eAllContents();

        while (it.hasNext()) {
            EObject object = it.next();

            if (ModelUtil.isDisabledObject(object)) {
                it.prune();
                continue;
            }

            if (object instanceof NfdContainer) {
                NfdContainer component = (NfdContainer) object;

                for (NfdListener listener : component.getEnabledListeners()) {
                    // For example, listener "onSave" in a container with ID "main" and EClass
                    // NfdPanel gives "_listener_panel_main_onSave"; an unnamed listener there
                    // gives "_listener_panel_main".
                    String prefix = "_listener" + getPrefix(component);

                    String listenerName = listener.getName();

                    if (listenerName != null && listenerName.trim().length() > 0) {
                        prefix = prefix + '_' + listenerName;
                    }

                    // Characters not allowed in Java identifiers, such as spaces in a listener
                    // name, become underscores here.
                    String identifier = getUniqueIdentifier(prefix);

                    identifierMap.put(listener, identifier);
                }
            }
        }
    }

    public String getIdentifier(Object object) {
        return identifierMap.get(object);
    }

    public Map<NfdAbstractUIComponent, String> getComponentMap() {
        // Read-only view backed by the live map, not a snapshot.
        return Collections.unmodifiableMap(componentMap);
    }

    /**
     * Derives a prefix from the EClass name minus a leading "Nfd", with its first letter
     * lowercased, plus the component ID when that ID is non-blank.
     */
    private String getPrefix(NfdAbstractUIComponent component) {
        String classname = component.eClass().getName();

        if (classname.startsWith("Nfd")) {
            classname = classname.substring(3);
        }

        classname = Character.toLowerCase(classname.charAt(0)) + classname.substring(1);

        String id = component.getComponentID();

        if (id != null && id.trim().length() > 0) {
            return '_' + classname + '_' + id;
        } else {
            return '_' + classname;
        }
    }

    /**
     * Replaces each character not valid at its position with '_', so length is preserved and an
     * empty string stays empty; "1my-id" becomes "_my_id".
     */
    private String toJavaIdentifier(String string) {
        StringBuilder sb = new StringBuilder();

        if (string.length() > 0) {
            char c = string.charAt(0);

            if (Character.isJavaIdentifierStart(c)) {
                sb.append(c);
            } else {
                sb.append('_');
            }
        }

        for (int i = 1; i < string.length(); i++) {
            char c = string.charAt(i);

            if (Character.isJavaIdentifierPart(c)) {
                sb.append(c);
            } else {
                sb.append('_');
            }
        }

        return sb.toString();
    }

    /**
     * Obtains a new unique identifier, unique in the whole form.
     *
     * @param prefix
     *            the prefix of the required identifier
     *
     * @return a new unique identifier with a given prefix
     */
    public String getUniqueIdentifier(String prefix) {
        String fixedPrefix = toJavaIdentifier(prefix);

        // Suffixes start from 1 on every call, e.g. with "_label" and "_label_1" taken, the loop
        // returns "_label_2".
        int suffix = 0;
        String candidate = fixedPrefix;

        while (usedIdentifiers.contains(candidate)) {
            candidate = fixedPrefix + '_' + (++suffix);
        }

        // Reserved before returning, so a second call with the same prefix cannot get the same
        // name.
        usedIdentifiers.add(candidate);
        return candidate;
    }

    /**
     * Module names are reserved first so that generated identifiers never equal a visible
     * constant, type, function or variable name.
     */
    private void initIdentifiers() {
        AbstractNamespace namespace = formContext.getLanguageModule();

        for (ConstantInfo c : namespace.getVisibleConstants()) {
            usedIdentifiers.add(c.getName());
        }

        for (NamedType t : namespace.getVisibleNamedTypes()) {
            usedIdentifiers.add(t.getName());
        }

        for (FunctionSignature f : namespace.getVisibleSignatures()) {
            usedIdentifiers.add(f.getName());
        }

        for (VariableInfo v : namespace.getVisibleVariables()) {
            usedIdentifiers.add(v.getName());
        }

        // Components are named before listeners; generatePublicListenerIdentifiers calls getPrefix
        // and relies on the same reserved set.
        generateComponentIdentifiers();
        generatePublicListenerIdentifiers();
    }

    public Listeners getListenerExpression(String componentID, String listenerName) {
        // Each top-level call gets a fresh visited set, so no state carries over between lookups.
        return getListenerExpression(componentID, listenerName, new HashSet<Tuple>());
    }

    private Listeners getListenerExpression(String componentID, String listenerName, Set<Tuple> set) {
        if (componentID == null || listenerName == null) {
            return null; // invalid listener reference
        }

        // set.add returns false when an equal pair was already recorded during this call, so a
        // cycle such as A referring to B referring back to A ends with null instead of recursing
        // forever.
        if (!set.add(new Tuple(componentID, listenerName))) {
            return null; // return to avoid recursion
        }

        NfdAbstractUIComponent component = form.findComponent(componentID);

        if (component instanceof NfdExpression || component instanceof NfdReusable) {
            // The generated text indexes the component's published listeners by a symbol literal
            // of the name; "?? {}" supplies an empty value when nothing is published under that
            // name.
            String identifier = getIdentifier(component);

            return Listeners
                    .set(new TextNode(Parser.encodeIdentifier(identifier) + ".publishedListeners[" + Parser
                            .createSymbolLiteral(listenerName) + "] ?? {}"));
        } else if (component instanceof NfdContainer) {
            NfdContainer container = (NfdContainer) component;
            Listeners listenerSets = new Listeners();

            // Every enabled local listener with a matching name contributes its identifier;
            // several may match.
            for (NfdListener listener : container.getEnabledListeners()) {
                if (listenerName.equals(listener.getName())) {
                    String identifier = getIdentifier(listener);

                    listenerSets.addElement(new TextNode(Parser.encodeIdentifier(identifier)));
                }
            }

            // Matching refs are resolved recursively with the shared visited set, and their
            // results are merged into this container's result.
            for (NfdListenerRef ref : container.getEnabledListenerRefs()) {
                if (listenerName.equals(ref.getName())) {
                    Listeners expression = getListenerExpression(ref.getComponentID(), ref.getListenerName(), set);
                    listenerSets.addListeners(expression);
                }
            }

            return listenerSets;
        }

        // Reached when no component has the ID, or its type is none of the handled kinds.
        return null;
    }
}
