/*
 * Upgrades older model files while EMF's SAX XMI loader parses them. Namespace URIs under an old
 * prefix are rewritten, `xsi:type` falls back to the raw attribute, and a few attributes become
 * view properties or expressions as they are set. Each time an element closes, `endElement` passes
 * the finished object through a fixed chain of handlers. That chain fills features still unset
 * from content the loader kept as an `AnyType` extension or from metadata entries, and defaults
 * derived flags. Every handler checks the object's type first, so each object is changed only by
 * the handlers that match it.
 */
package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.modeler.common.Metadata;
import com.dratania.lsps.modeler.common.MetadataAware;
import com.dratania.lsps.modeler.datatypes.AssocEndProperties;
import com.dratania.lsps.modeler.datatypes.AssocMultiplicity;
import com.dratania.lsps.modeler.datatypes.DatatypesFactory;
import com.dratania.lsps.modeler.datatypes.DatatypesPackage;
import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.GoField;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoXmlMapping;
import com.dratania.lsps.modeler.datatypes.JoinType;
import com.dratania.lsps.modeler.datatypes.Queries;
import com.dratania.lsps.modeler.datatypes.QueryDefinition;
import com.dratania.lsps.modeler.datatypes.QueryJoinIterator;
import com.dratania.lsps.modeler.datatypes.RecAssociation;
import com.dratania.lsps.modeler.diagram.Node;
import com.dratania.lsps.modeler.diagram.UrlHyperlink;
import com.dratania.lsps.modeler.diagram.impl.ViewPropImpl;
import com.dratania.lsps.modeler.document.Document;
import com.dratania.lsps.modeler.expr.ExpressionBuilder;
import com.dratania.lsps.modeler.expr.RecordNode;
import com.dratania.lsps.modeler.form.FdFormItem;
import com.dratania.lsps.modeler.form.FdTabItem;
import com.dratania.lsps.modeler.form.FormPackage;
import com.dratania.lsps.modeler.form.NfdListener;
import com.dratania.lsps.modeler.form.NfdNavigationLink;
import com.dratania.lsps.modeler.form.NfdProcessType;
import com.dratania.lsps.modeler.form.NfdScopeType;
import com.dratania.lsps.modeler.form.NfdTableColumn;
import com.dratania.lsps.modeler.form.NfdViewModel;
import com.dratania.lsps.modeler.gbpmn.QualifiedAssignments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.SAXXMIHandler;
import org.eclipse.emf.ecore.xml.type.AnyType;

/**
 * XMI processing handler that converts legacy model content while loading.
 */
public class ModelerSAXXMIHandler extends SAXXMIHandler {

	/**
	 * Node attribute name that `setAttribValue` turns into the `record.supertypeDisplayed` view
	 * property when its value is "true".
	 */
	private static final String LEGACY_ANCESTOR_DISPLAYED_FEATURE = "ancestorDisplayed";

	/**
	 * Prefix in `{namespace}local` form; `setXmlMappings` rewrites it to `xs:`.
	 */
	private static final String XML_SCHEMA_NAMESPACE = "{http://www.w3.org/2001/XMLSchema}";

	public ModelerSAXXMIHandler(XMLResource xmiResource, XMLHelper helper, Map<?, ?> options) {
		super(xmiResource, helper, options);
	}

	/**
	 * Falls back to the literal `xsi:type` attribute when the superclass finds no type.
	 */
	@Override
	protected String getXSIType() {
		String xsiType = super.getXSIType();
		if (xsiType == null) {
			xsiType = attribs.getValue("xsi:type");
		}
		return xsiType;
	}

	/**
	 * Keeps the path after the old prefix and swaps in the new one, so the old prefix plus
	 * "form.ecore" is registered as the new prefix plus "form.ecore"; other values pass through
	 * unchanged.
	 */
	@Override
	protected void handleXMLNSAttribute(String attrib, String value) {
		String prefix = "http:///com/dratania/abpm/modelingtool/";
		if (value != null && value.startsWith(prefix)) {
			String newPrefix = "http:///com/dratania/lsps/modeler/";
			String newValue = newPrefix + value.substring(prefix.length());
			super.handleXMLNSAttribute(attrib, newValue);
		} else {
			super.handleXMLNSAttribute(attrib, value);
		}
	}

	@Override
	public void endElement(String uri, String localName, String name) {
		// Peek before calling super, because super pops the finished object from the stack.
		EObject object = objects.peekEObject();
		super.endElement(uri, localName, name);	
		postEndElement(object);
	}

	/**
	 * Runs after the object and all its children are loaded, so handlers see complete content.
	 * Each handler returns at once when the object is of another type.
	 */
	private void postEndElement(EObject object) {
		handleFormItem(object);
		handleQualifiedAssignments(object);
		handleQueryJoinIterator(object);
		handleUrlHyperlink(object);
		handleDocument(object);
		handleRecord(object);
		handleDbFieldMapping(object);
		handleNavigationLink(object);
		handleQueryDefinition(object);
		handleListener(object);
		fixAssociationLazyFlag(object);
		handleViewModel(object);
		moveShownToVisible(object);
	}

	/**
	 * Derives a join type for iterators that have none, based on whether a path is set.
	 */
	private void handleQueryJoinIterator(EObject object) {
		// An iterator whose join type is already set is left unchanged. A path like "a.b" gives
		// `INNER_JOIN`; a null or blank path gives `FULL_JOIN`.
		if (object instanceof QueryJoinIterator) {
			QueryJoinIterator it = (QueryJoinIterator) object;
			if (it.getJoinType() == JoinType.UNDEFINED) {
				String path = it.getPath();
				if (!isEmpty(path)) {
					it.setJoinType(JoinType.INNER_JOIN);
				} else {
					it.setJoinType(JoinType.FULL_JOIN);
				}
			}
		}		
	}

	private void handleFormItem(EObject object) {
		if (object instanceof FdFormItem) {
			FdFormItem item = (FdFormItem) object;
			// Only when no readonly expression was loaded is the unrecognized `readonly` attribute
			// copied in, and only if its value is a string.
			if (item.getReadonlyExpression() == null) {
				AnyType any = getExtension(object);
				Object value = findFeature(any.getAnyAttribute(), "readonly");
				if (value instanceof String) {
					item.setReadonlyExpression((String) value);
				}
			}
		}
	}

	/**
	 * Linear scan that returns the value of the first entry whose feature has this name, or null
	 * when there is none.
	 */
	@SuppressWarnings("rawtypes")
	private Object findFeature(FeatureMap featureMap, String name) {
		for (Iterator i = featureMap.iterator(); i.hasNext();) {
			FeatureMap.Entry entry = (FeatureMap.Entry) i.next();
			if (name.equals(entry.getEStructuralFeature().getName())) {
				return entry.getValue();
			}
		}
		return null;
	}
	
	/**
	 * Trimmed parts of one assignment; a null part means it was blank in the source.
	 */
	private static class Assignment {
		String lVal, rVal, desc;
		Assignment(String lVal, String rVal, String desc) {
			this.lVal = lVal;
			this.rVal = rVal;
			this.desc = desc;
		}
	}

	/**
	 * Converts the legacy list of assignments (lValue, rValue, description) into a single
	 * assignment expression.
	 */
	@SuppressWarnings("rawtypes")
	private void handleQualifiedAssignments(EObject object) {
		if (object instanceof QualifiedAssignments) {
			QualifiedAssignments assignments = (QualifiedAssignments) object;
			if (assignments.getExpression() == null) {
				AnyType any = getExtension(assignments);
				List<Assignment> list = new ArrayList<Assignment>();
				for (Iterator i = any.getAny().iterator(); i.hasNext();) {
					FeatureMap.Entry entry = (FeatureMap.Entry) i.next();
					if ("assignments".equals(entry.getEStructuralFeature().getName())) {
						AnyType value = (AnyType) entry.getValue();
						String lValue = (String) findFeature(value.getAnyAttribute(), "lValue");
						String rValue = (String) findFeature(value.getAnyAttribute(), "rValue");
						String desc = (String) findFeature(value.getAnyAttribute(), "description");
						if (!isEmpty(lValue)) {
							lValue = lValue.trim();
						} else {
							lValue = null;
						}
						if (!isEmpty(rValue)) {
							rValue = rValue.trim();
						} else {
							rValue = null;
						}
						if (isEmpty(desc)) {
							desc = null;
						}
						if (lValue == null && rValue == null) {
							continue;
						}
						list.add(new Assignment(lValue, rValue, desc));
					}
				}
				StringBuilder sb = new StringBuilder();
				for (Iterator<Assignment> i = list.iterator(); i.hasNext();) {
					Assignment a = i.next();
					if (a.lVal != null) {
						// A leading & means the left side is used as written, without the
						// dereference wrapper.
						if (a.lVal.startsWith("&")) {
							sb.append(a.lVal.substring("&".length())); // strip leading &
						} else {
							sb.append("*");
							sb.append("(");
							sb.append(a.lVal);
							sb.append(")");
						}
						sb.append(" := ");
					}
					if (a.rVal != null) {
						sb.append(a.rVal);
					}
					// The separator goes only between assignments, and it comes before the
					// trailing description comment.
					if (i.hasNext()) {
						sb.append(';');
					}
					if (a.desc != null) {
						sb.append("/*");
						sb.append(a.desc);
						sb.append("*/");
					}
					sb.append('\n');
				}
				// If every entry was dropped, the expression stays null.
				if (sb.length() > 0) {
					assignments.setExpression(sb.toString());
				}
			}
		}
	}

	/**
	 * Treats null and whitespace-only strings alike.
	 */
	private boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
	
	private void handleUrlHyperlink(EObject object) {
		if (object instanceof UrlHyperlink) {
			UrlHyperlink hyperlink = (UrlHyperlink) object;
			// A hyperlink with no text shows its URL instead.
			if (hyperlink.getText() == null) {
				hyperlink.setText(hyperlink.getUrl());
			}
		}
	}
	
	private void handleDocument(EObject object) {
		if (object instanceof Document) {
			Document doc = (Document) object;
			// The action is built only when none was loaded and the `createModel` attribute is
			// non-blank; `createModelProperties` is optional.
			if (doc.getAction() == null) {
				AnyType any = getExtension(object);
				String createModel = (String) findFeature(any.getAnyAttribute(), "createModel");
				if (!isEmpty(createModel)) {
					String properties = (String) findFeature(any.getAnyAttribute(), "createModelProperties");					
					doc.setAction(createCreateModelAction(createModel, properties));
				}
			}
		}
	}

	/**
	 * Builds an expression that evaluates `createModel` into a temporary variable. It calls
	 * `createModelInstance(true, model, (properties))` only when the result is non-null and
	 * otherwise yields null. Blank properties become the literal `null`.
	 */
	private String createCreateModelAction(String createModel, String properties) {
		if (isEmpty(properties)) {
			properties = "null";
		}
		String modelVar = "__$$$model$$$";
		StringBuilder sb = new StringBuilder();
		sb.append("def core::Model ");
		sb.append(modelVar);
		sb.append(" := (\n");
		sb.append('\t' + createModel);
		sb.append(");\n");
		sb.append("if ");
		sb.append(modelVar);
		sb.append(" != null then\n");
		sb.append("\tcreateModelInstance(true, ");
		sb.append(modelVar);
		sb.append(", (" + properties + "))\n");
		sb.append("else null end");
		return sb.toString();
	}

	@Override
	protected void setAttribValue(EObject object, String name, String value) {
		// Super is still called for this attribute, because only the listener branch below skips
		// it.
		if (object instanceof Node && LEGACY_ANCESTOR_DISPLAYED_FEATURE.equals(name) && String.valueOf(true).equals(value)) {
			// legacy 'ancestorDisplayed' attribute becomes a view property
			Node node = (Node) object;
			node.getViewProps().add(new ViewPropImpl("record.supertypeDisplayed", String.valueOf(true)));
		}
		if (object instanceof Node && "vertical".equals(name) && String.valueOf(true).equals(value)) {
			// legacy 'vertical' attribute becomes a view property
			Node node = (Node) object;
			node.getViewProps().add(new ViewPropImpl("pool.vertical", String.valueOf(true)));
		}
		// The raw event name is not passed to super. A blank value leaves the listener's event
		// name unset.
		if (object instanceof NfdListener && "eventName".equals(name)) {
			// event name attribute is stored as a symbol literal expression
			if (value != null && value.trim().length() > 0) {
				NfdListener listener = (NfdListener) object;
				listener.setEventNameExpression(Parser.createSymbolLiteral(value));
			}
		} else {
			super.setAttribValue(object, name, value);
		}
	}
	
	private void handleRecord(EObject object) {
		if (object instanceof GoRecordType) {
			GoRecordType record = (GoRecordType) object;
			setXmlMappingsFromMetadata(record);
		}
	}
	
	/**
	 * Record-level mappings are filled first, then each field's through the `GoField` overload,
	 * which also handles field-only flags.
	 */
	private void setXmlMappingsFromMetadata(GoRecordType record) {
		Map<String, String> metadata = createMetadataMap(record);
		setXmlMappings(record, metadata);
		for (GoField field : record.getFields()) {
			setXmlMappingsFromMetadata(field);
		}
	}
	
	/**
	 * The metadata map is a snapshot, so removing entries does not affect later lookups.
	 * `NodeName` and `XmlNamespace` are assigned whenever the target is null, giving null if the
	 * key is absent. `XsdNillable` is applied only when the key exists. Each consumed entry is
	 * removed from the object's metadata.
	 */
	private void setXmlMappings(GoXmlMapping mapping, Map<String, String> metadata) {
		if (mapping.getXmlXsdType() == null) {
			String xsdType = metadata.get("XsdType");
			if (xsdType != null) {
				// For example, `{…/XMLSchema}string` becomes `xs:string`.
				if (xsdType.startsWith(XML_SCHEMA_NAMESPACE)) { // convert to semantically equivalent xs:xyx
					xsdType = "xs:" + xsdType.substring(XML_SCHEMA_NAMESPACE.length());
				}
				mapping.setXmlXsdType(xsdType);
				removeMetadata((MetadataAware) mapping, "XsdType");
			}
		}
		if (mapping.getXmlNodeName() == null) {
			mapping.setXmlNodeName(metadata.get("NodeName"));
			removeMetadata((MetadataAware) mapping, "NodeName");
		}
		if (mapping.getXmlNamespace() == null) {
			mapping.setXmlNamespace(metadata.get("XmlNamespace"));
			removeMetadata((MetadataAware) mapping, "XmlNamespace");
		}
		if (mapping.getXmlNillable() == null && metadata.containsKey("XsdNillable")) {
			mapping.setXmlNillable(Boolean.parseBoolean(metadata.get("XsdNillable")));
			removeMetadata((MetadataAware) mapping, "XsdNillable");
		}	
	}

	private void setXmlMappingsFromMetadata(GoField field) {
		Map<String, String> metadata = createMetadataMap(field);
		setXmlMappings(field, metadata);
		// `Boolean.parseBoolean` gives false for any value other than a case-insensitive "true".
		if (field.getXmlAttribute() == null && metadata.containsKey("xmlAttribute")) {
			field.setXmlAttribute(Boolean.parseBoolean(metadata.get("xmlAttribute")));
			removeMetadata(field, "xmlAttribute");
		}		
		if (field.getXmlSimpleContent() == null && metadata.containsKey("simpleContentField")) {
			field.setXmlSimpleContent(Boolean.parseBoolean(metadata.get("simpleContentField")));
			removeMetadata(field, "simpleContentField");
		}
		if (field.getXmlOptional() == null && metadata.containsKey("Optional")) {
			field.setXmlOptional(Boolean.parseBoolean(metadata.get("Optional")));
			removeMetadata(field, "Optional");
		}
	}
	
	/**
	 * If two metadata entries share a name, the later one wins.
	 */
	private Map<String, String> createMetadataMap(MetadataAware object) {
		Map<String, String> metadata = new HashMap<String, String>();
		for (Metadata m : object.getMetadata()) {
			metadata.put(m.getName(), m.getValue());
		}
		return metadata;
	}
	
	/**
	 * Removes every entry with this name, not just the first, using the iterator so the live list
	 * can be changed safely.
	 */
	private void removeMetadata(MetadataAware object, String name) {
		for (Iterator<Metadata> i = object.getMetadata().iterator(); i.hasNext();) {
			Metadata m = i.next();
			if (name.equals(m.getName())) {
				i.remove();
			}
		}
	}
	private void handleDbFieldMapping(EObject object) {
		if (object instanceof DbFieldMapping) {
			DbFieldMapping mapping = (DbFieldMapping) object;
			if (mapping.getAutogenerated() == null) {
				AnyType any = getExtension(mapping);
				Object kind = findFeature(any.getAnyAttribute(), "autoGeneratedKind");
				boolean autogenerated = "IDENTITY".equals(kind) || "SEQUENCE".equals(kind);
				mapping.setAutogenerated(autogenerated);
				String sequence = mapping.getAutoGeneratedSeqName();
				if (autogenerated && sequence != null && sequence.trim().length() == 0) {
					mapping.setAutoGeneratedSeqName(null);
				}
			}
			if (mapping.isPrimaryKey()) {
				mapping.setUnique(false);
				mapping.setVersion(false);
			}
		}
	}

	/**
	 * Transforms legacy navigation link content (document, todo, url) into a navigation record expression.
	 */
	private void handleNavigationLink(EObject object) {
		if (object instanceof NfdNavigationLink) {
			NfdNavigationLink link = (NfdNavigationLink) object;
			if (link.getContent() == null) {
				AnyType any = getExtension(link);
				String document = getElementText(any.getMixed(), "document");
				if (document != null) {
					String params = getElementText(any.getMixed(), "parameters");
					RecordNode rec = new RecordNode("human::DocumentNavigation");
					rec.addField("document", document);
					rec.addField("parameters", params);
					ExpressionBuilder builder = new ExpressionBuilder();
					rec.build(builder);
					link.setContent(builder.getContents());
				} else {
					String todo = getElementText(any.getMixed(), "todo");
					if (todo != null) {
						String openAsReadOnly = getElementText(any.getMixed(), "openAsReadOnly");
						String forceAllocation = getElementText(any.getMixed(), "forceAllocation");
						RecordNode rec = new RecordNode("human::TodoNavigation");
						rec.addField("todo", todo);
						rec.addField("openAsReadOnly", openAsReadOnly);
						rec.addField("forceAllocation", forceAllocation);
						ExpressionBuilder builder = new ExpressionBuilder();
						rec.build(builder);
						link.setContent(builder.getContents());
					} else {
						String url = getElementText(any.getMixed(), "url");
						if (url != null) {
							RecordNode rec = new RecordNode("human::UrlNavigation");
							rec.addField("url", url);
							ExpressionBuilder builder = new ExpressionBuilder();
							rec.build(builder);
							link.setContent(builder.getContents());
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns the mixed `text` of the named child element, or null when the element is missing or
	 * not an `AnyType`.
	 */
	private String getElementText(FeatureMap featureMap, String element) {
		Object object = findFeature(featureMap, element);
		if (object instanceof AnyType) {
			AnyType any = (AnyType) object;
			return (String) findFeature(any.getMixed(), "text");
		}
		return null;
	}

	/**
	 * Derives process and scope types of legacy listeners from their process and view model affiliation.
	 */
	private void handleListener(EObject object) {
		if (object instanceof NfdListener) {
			NfdListener listener = (NfdListener) object;
			// A listener left at `ALL` but naming a process is narrowed to `COMPONENTS`. A view
			// model affiliation likewise moves `DEFAULT` scope to `COMPONENT`.
			if (listener.getProcessType() == NfdProcessType.ALL && !isEmpty(listener.getProcess())) {
				listener.setProcessType(NfdProcessType.COMPONENTS);
			}
			if (listener.getScopeType() == NfdScopeType.DEFAULT && !isEmpty(listener.getViewModelAffiliation())) {
				listener.setScopeType(NfdScopeType.COMPONENT);
			}
		}
	}

	private void handleQueryDefinition(EObject object) {
		if (object instanceof QueryDefinition) {
			QueryDefinition query = (QueryDefinition) object;
			// Distinct defaults to true exactly when the query has at least one join iterator.
			if (query.getDistinct() == null) {
				query.setDistinct(!query.getJoinIterators().isEmpty());
			}
		}
	} 

	private void fixAssociationLazyFlag(EObject object) {
		if (object instanceof RecAssociation) {
			RecAssociation association = (RecAssociation) object;
			AssocEndProperties source = association.getSourceEndProperties();
			AssocEndProperties target = association.getTargetEndProperties();
			// A null lazy flag means it was not loaded; loaded values are kept. Example: source
			// navigable and target not gives source lazy true and target lazy false; both
			// navigable gives source false and target true.
			if (association.getMultiplicity() == AssocMultiplicity.ONE_TO_ONE) {
				// lazy flags derived from navigability of both ends
				if (source.getLazy() == null) {
					source.setLazy(target.isNavigable() != true && source.isNavigable() == true);
				}
				if (target.getLazy() == null) {
					target.setLazy(target.isNavigable() == true || source.isNavigable() != true);
				}
			} else {
				// other multiplicities default to lazy
				if (source.getLazy() == null) {
					source.setLazy(true);
				}			
				if (target.getLazy() == null) {
					target.setLazy(true);
				}			
			}
		}
	}

	/**
	 * Elements under `Queries.queries` are always built as `QueryDefinition` here rather than
	 * through the superclass's type resolution.
	 */
	@Override
	protected EObject createObjectFromFeatureType(EObject peekObject, EStructuralFeature feature) {
		if (peekObject instanceof Queries && feature == DatatypesPackage.Literals.QUERIES__QUERIES) {
				return createQueryDefinition(peekObject);
		} else {
			return super.createObjectFromFeatureType(peekObject, feature);
		}	
	}

	private EObject createQueryDefinition(EObject peekObject) {
		QueryDefinition obj = DatatypesFactory.eINSTANCE.createQueryDefinition();
		// Attributes are applied before the object is attached, and `processObject` pushes it on
		// the stack so that the matching `endElement` later pops and post-processes it.
		handleObjectAttribs(obj);
		if (obj != null) {
			setFeatureValue(peekObject, DatatypesPackage.Literals.QUERIES__QUERIES, obj);
		}
		processObject(obj);
		return obj;
	}

	private void handleViewModel(EObject object) {
		if (object instanceof NfdViewModel) {
			NfdViewModel vm = (NfdViewModel) object;
			// `persistOnMerge` becomes the merge type. An empty expression is copied as is, "true"
			// maps to `screenLevelAll`, "false" maps to `oneLevel`, and anything else, such as "x
			// > 1", becomes "x > 1\n ? MergeType.screenLevelAll : MergeType.oneLevel".
			if (vm.getMergeType() == null) {
				String persistOnMerge = null;
				AnyType any = getExtension(object);
				Object feature = findFeature(any.getMixed(), "persistOnMerge");
				if (feature instanceof AnyType) {
					AnyType anyType2 = (AnyType) feature;
					Object text = findFeature(anyType2.getMixed(), "text");
					if (text instanceof String) {
						persistOnMerge = (String) text;
					}
				}
				if (persistOnMerge != null && persistOnMerge.trim().length() > 0) {
					vm.setPersistOnMerge(persistOnMerge);
					if (Parser.isEmptyExpression(persistOnMerge)) {
						vm.setMergeType(persistOnMerge);
					} else if (persistOnMerge.trim().equals("true")) {
						vm.setMergeType("MergeType.screenLevelAll");
					} else if (persistOnMerge.trim().equals("false")) {
						vm.setMergeType("MergeType.oneLevel");
					} else {
						vm.setMergeType(persistOnMerge + "\n ? MergeType.screenLevelAll : MergeType.oneLevel");
					}
				}
			}
		}
	}

	/**
	 * Tab items and table columns keep their visibility condition in different attributes, so each
	 * passes its own target feature.
	 */
	private void moveShownToVisible(EObject object) {
		if (object instanceof FdTabItem) {	
			moveShowToVisible(object, "shown", FormPackage.Literals.FD_TAB_ITEM__VISIBLE_EXPRESSION);
		} else if (object instanceof NfdTableColumn) {
			moveShowToVisible(object, "shown", FormPackage.Literals.NFD_UI_COMPONENT__VISIBLE_EXPRESSION);			
		}
	}

	private void moveShowToVisible(EObject object, String originalFeatureName, EAttribute feature) {
		String s = (String) object.eGet(feature);
		// An existing non-blank visible expression is kept; otherwise the `shown` element's text
		// is copied, if it is non-blank.
		if (s == null || s.trim().length() == 0) {
			AnyType any = getExtension(object);
			String showExpression = getElementText(any.getMixed(), originalFeatureName);
			if (showExpression != null && showExpression.trim().length() > 0) {
				object.eSet(feature, showExpression);
			}
		}
	}
}
