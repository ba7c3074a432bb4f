/*
 * Static helpers for navigating the EMF model. They find the diagram views and diagrams that show
 * a semantic element, and test whether an element is disabled through itself, its containers or
 * its relationship ends. They also offer small lookups: enclosing body or pool, metadata by name,
 * assignments by qualifier, and a typed resource root. View lookups scan every diagram of every
 * DiagramContainer among the element's containers, so their cost grows with diagram size;
 * findViewFor, findDiagramFor and getDiagrams build on findViews. No state is kept between calls.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.common.DisablingAware;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.Relationship;
import com.dratania.lsps.modeler.datatypes.ImportedRecord;
import com.dratania.lsps.modeler.datatypes.RecElement;
import com.dratania.lsps.modeler.diagram.Diagram;
import com.dratania.lsps.modeler.diagram.DiagramContainer;
import com.dratania.lsps.modeler.diagram.View;
import com.dratania.lsps.modeler.gbpmn.AssignmentQualifier;
import com.dratania.lsps.modeler.gbpmn.GobpmnBody;
import com.dratania.lsps.modeler.gbpmn.ModelElement;
import com.dratania.lsps.modeler.gbpmn.Pool;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;
import com.dratania.lsps.modeler.gbpmn.Swimlane;
import com.dratania.lsps.modeler.module.IModuleResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public class ModelUtil {

	private ModelUtil() {
	}

	/**
	 * Find all views presenting given element in all diagrams of the element's
	 * containers.
	 * 
	 * @param object
	 *            semantic element
	 * @return the collection of views
	 */
	public static Collection<View> findViews(final EObject object) {
		if (object == null) {
			return Collections.emptyList();
		}
		final Collection<View> views = new ArrayList<>();

		// Starts from the container, not the object itself, and keeps climbing after a match,
		// collecting views from diagrams at every level up to the root.
		for (EObject c = object.eContainer(); c != null; c = c.eContainer()) {
			if (c instanceof DiagramContainer) {
				for (Diagram diagram : ((DiagramContainer) c).getDiagrams()) {
					views.addAll(findViews(diagram, object));
				}
			}
		}
		return views;
	}

	private static Collection<View> findViews(final Diagram diagram, final EObject element) {
		final Collection<View> views = new ArrayList<>();
		// eAllContents walks the whole diagram tree, so nested views are found too; elements are
		// matched by identity.
		for (TreeIterator<EObject> iterator = diagram.eAllContents(); iterator.hasNext();) {
			EObject obj = iterator.next();
			if (obj instanceof View) {
				View view = (View) obj;
				if (view.getElement() == element) {
					views.add(view);
				}
			}
		}
		return views;
	}

	/**
	 * Walks up from the object; at each level it returns that level if it is a View, otherwise the
	 * first view showing that level, so the closest level with either wins; null if nothing is
	 * found up to the root.
	 */
	public static View findViewFor(final EObject object) {
		if (object instanceof View) {
			return (View) object;
		}

		Collection<View> views = null;
		for (EObject parentObject = object; parentObject != null; parentObject = parentObject.eContainer()) {

			if (parentObject instanceof View) {
				return (View) parentObject;
			}

			views = findViews(parentObject);
			if (views != null && views.size() > 0) {
				break;
			}
		}

		if (views != null && views.size() > 0) {
			return views.iterator().next();
		} else {
			return null;
		}
	}

	public static Diagram findDiagramFor(final EObject object) {
		if (object instanceof Diagram) {
			return (Diagram) object;
		}

		if (object instanceof View) {
			View view = (View) object;
			return view.getDiagram();
		}

		View view = findViewFor(object);
		if (view != null) {
			return view.getDiagram();
		} else {
			return null;
		}
	}

	/**
	 * Disabled if the element or any container is DisablingAware and disabled, or if a
	 * relationship on that chain has a source or target that is disabled by the same rules,
	 * checked recursively; null counts as not disabled.
	 */
	public static boolean isDisabledObject(EObject element) {
		while (element != null) {
			if (element instanceof DisablingAware && ((DisablingAware) element).isDisabled()) {
				return true;
			}

			if (element instanceof Relationship) {
				Relationship rel = (Relationship) element;
				if (isDisabledObject(rel.getSource()) || isDisabledObject(rel.getTarget())) {
					return true;
				}
			}

			element = element.eContainer();
		}
		return false;
	}

	/**
	 * Keeps the input order and returns a new list; the input collection is not changed.
	 */
	public static final <T extends EObject> List<T> filterDisabled(Collection<T> list) {
		final List<T> result = new ArrayList<>();
		for (T item : list) {
			if (!isDisabledObject(item)) {
				result.add(item);
			}
		}
		return result;
	}

	/**
	 * Null for a null element or a blank name; imported records keep their raw name, and all
	 * others go through Parser.encodeIdentifier.
	 */
	public static String getEncodedName(RecElement element) {
		if (element == null) {
			return null;
		}

		String name = element.getName();
		if (name == null || name.trim().length() == 0) {
			return null;
		}

		if (element instanceof ImportedRecord) {
			// imported record names are returned without encoding
			return name;
		}

		return Parser.encodeIdentifier(name);
	}

	public static GobpmnBody getEnclosingBody(EObject object) {
		// Starts at the container, so a body passed in is not returned itself; getBody covers that
		// case.
		for (EObject obj = object.eContainer(); obj != null; obj = obj.eContainer()) {
			if (obj instanceof GobpmnBody) {
				return (GobpmnBody) obj;
			}
		}

		return null;
	}

	public static GobpmnBody getBody(EObject object) {
		if (object instanceof GobpmnBody) {
			return (GobpmnBody) object;
		}

		return getEnclosingBody(object);
	}

	public static Pool getPool(final ModelElement element) {
		// Starts at the element itself, so a Pool returns itself; null if no pool is found up to
		// the root.
		for (EObject obj = element; obj != null; obj = obj.eContainer()) {
			if (obj instanceof Pool) {
				return (Pool) obj;
			}
		}

		return null;
	}

	/**
	 * The given elements with every swimlane among them replaced by its enabled flow objects,
	 * those of nested lanes included; nested bodies are not entered.
	 */
	public static List<ModelElement> getFlowObjects(Collection<ModelElement> elements) {
		List<ModelElement> result = new ArrayList<ModelElement>();
		for (ModelElement element : elements) {
			if (element instanceof Swimlane) {
				result.addAll(((Swimlane) element).getAllFlowObjects());
			} else {
				result.add(element);
			}
		}
		return result;
	}

	/**
	 * Returns emf model of expected type from given resource.
	 * 
	 * @param resource
	 *            the resource
	 * @param expectedType
	 *            expected type
	 * @return element of expected type <code>T</code> if root of model is instance of type <code>T</code>,
	 *         <code>null</code> if the model is <code>null</code>
	 * @throws {@link IllegalStateException} if the root is of unexpected type
	 */
	public static <T> T getModel(IModuleResource resource, Class<T> expectedType) {
		// The resource must not be null; a root of the wrong type throws with a message naming the
		// URI, the actual class and the expected type.
		EObject model = resource.getModel();
		if (model == null) {
			return null;
		} else {
			if (expectedType.isInstance(model)) {
				return expectedType.cast(model);
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append("Unexpected resource content");
				sb.append(" uri='");
				sb.append(resource.getURI());
				sb.append("' model class='");
				sb.append(model.getClass());
				sb.append("' expected='");
				sb.append(expectedType);
				sb.append("'");

				throw new IllegalStateException(sb.toString());
			}
		}
	}

	public static Metadata findMetadata(Collection<Metadata> metadata, String name) {
		// Returns the first match in iteration order; a null name matches nothing, not even
		// metadata without a name.
		if (name == null) {
			return null;
		}
		for (Metadata m : metadata) {
			if (name.equals(m.getName())) {
				return m;
			}
		}
		return null;
	}

	public static QualifiedAssignments getAssignment(Collection<QualifiedAssignments> assignments,
			AssignmentQualifier qualifier) {
		for (QualifiedAssignments assignment : assignments) {
			// Qualifiers are compared by identity, and the first match wins.
			if (assignment.getQualifier() == qualifier) {
				return assignment;
			}
		}
		return null;
	}

	/**
	 * Returns list of all diagrams of given model sorted by diagram name
	 * 
	 * @param model the model
	 * @return list of all diagrams of given model sorted by diagram name
	 * @see Diagram#getName()
	 */
	public static List<Diagram> getDiagrams(EObject model) {
		List<Diagram> result = new ArrayList<Diagram>();
		// Only diagrams of the model's containers are seen; each diagram is added once via a
		// linear contains check, and views without a diagram are skipped.
		for (View view : findViews(model)) {
			Diagram diagram = view.getDiagram();
			if (diagram != null && !result.contains(diagram)) {
				result.add(diagram);
			}
		}

		sortDiagrams(result);

		return result;
	}

	private static void sortDiagrams(List<Diagram> list) {
		Collections.sort(list, new Comparator<Diagram>() {

			@Override
			public int compare(Diagram o1, Diagram o2) {
				// Null names sort as empty strings, so unnamed diagrams come first; case is
				// ignored, e.g. "alpha" sorts before "Beta".
				String s1 = o1.getName() != null ? o1.getName() : "";
				String s2 = o2.getName() != null ? o2.getName() : "";
				return s1.compareToIgnoreCase(s2);
			}
		});
	}

}
