/*
 * Converts record fields to and from one XML node (attribute, element or text) and hands the value
 * conversion to a ValueHandler chosen by visiting the field type. serialize checks the field type
 * and the runtime value against the class pair each subclass supplies, then doSerialize builds the
 * value node and addNodeToRecordElement attaches it to the record element held in FSParams.
 * deserialize finds the node named by the binding, converts it and stores the result in the record
 * holder under the field name. It then returns the node where reading of the next field should
 * continue. Nested final subclasses fix V and T for each simple type, and each has one shared
 * instance.
 */
package com.dratania.lsps.xml.impl.fld;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.exec.BinaryHolder;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.type.BinaryType;
import com.dratania.lsps.lang.type.BooleanType;
import com.dratania.lsps.lang.type.DateType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.EnumerationBaseType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.IntegerType;
import com.dratania.lsps.lang.type.NullType;
import com.dratania.lsps.lang.type.ObjectType;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.StringType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;
import com.dratania.lsps.lang.type.xml.FieldXMLMapping;
import com.dratania.lsps.lang.type.xml.NodeBinding;
import com.dratania.lsps.lang.type.xml.NodeXMLKind;
import com.dratania.lsps.xml.impl.XMLUtil;
import com.dratania.lsps.xml.impl.ex.XMLProcessingException;
import com.dratania.lsps.xml.impl.val.VDSParams;
import com.dratania.lsps.xml.impl.val.VSParams;
import com.dratania.lsps.xml.impl.val.ValueHandler;
import com.dratania.lsps.xml.impl.val.ValueHandlerVisitor;

import java.util.Date;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

/**
 * V is the Java class that carries values at run time; T is the type class the field's declared
 * type must belong to.
 */
class UninterpretedFieldHandlerBase<V,T extends Type> implements FieldHandler {

  /**
   * Runtime class a non-null value must belong to; serialize also casts the value to it.
   */
  private final Class<V> valueClass;
  /**
   * Type class the field type must belong to, checked on both serialize and deserialize before the
   * cast to T.
   */
  private final Class<T> fieldTypeClass;
  /**
   * Used only for the toString label.
   */
  private final String   typeName;

  protected UninterpretedFieldHandlerBase(Class<V> pValClass, Class<T> pTypeClass, String pTypeName) {
    valueClass     = pValClass;
    fieldTypeClass = pTypeClass;
    typeName       = pTypeName;
  }

  /* (non-Javadoc)
   * @see com.dratania.lsps.xml.impl.fld.FieldHandler#serialize(java.lang.Object,
   * com.dratania.lsps.lang.type.RecordField,
   * com.dratania.lsps.xml.impl.fld.FSParams)
   */
  @Override
public final boolean serialize( Object runValInstance
                                ,RecordField pField
                                ,FSParams pSP)
  throws XMLProcessingException 
  {
    // A field of the wrong type means the wrong handler was chosen, so this is reported as an
    // IllegalStateException and not as a data error.
    if (!fieldTypeClass.isInstance(pField.getType())) {
      throw new IllegalStateException ( this.getClass ().getSimpleName () 
 + " invoked on bad field type: '" + pField.getType() + "'");
    }
    // A null value skips this check and goes on to the type check and the value handler.
    if (runValInstance != null && !valueClass.isInstance (runValInstance)) {
      throw new XMLProcessingException 
        ( "Value class '" + runValInstance.getClass ().getName () 
         + "' is not a representation of '" + pField.getType () + "'"
        );
    }
    // The class check alone does not fix the language type; for example, Decimal backs both
    // Integer and Decimal fields, so the value's runtime type is also checked against the field
    // type.
    if (!TypeHelper.typeForRuntimeObject(runValInstance).assignableTo(pField.getType())) {
      throw new XMLProcessingException
        ( "Value type '"+TypeHelper.typeForRuntimeObject(runValInstance).toString()+"' is not a subtype of '"
         + pField.getType() + "'"
        );
    }
    // The casts cannot fail after the checks above. The result tells whether a node was added.
    return doSerialize
      ( valueClass.cast (runValInstance)
       ,fieldTypeClass.cast (pField.getType())
       ,pField.getXMLMapping ()
       ,pSP
      );
  }
  
  protected boolean doSerialize
    ( V runValInstance, T pFlType,FieldXMLMapping pFXM, FSParams pSP 
    )
  throws XMLProcessingException 
  {
    // Only these three kinds use a single node binding; any other mapping kind is rejected.
    switch (pFXM.getKind()) {
      case ELEMENT:
      case ATTRIBUTE:
      case VALUE:
        // this is general way how to serialize
        // binary, boolean, etc types.
        NodeBinding nbind              = pFXM.getSingleBinding ();
        ValueHandler vh                = pFlType.accept(ValueHandlerVisitor.INSTANCE);
        // The spec tells the value handler which name, namespace and kind of node to build.
        UninterpretedValueSerializationSpec valSS 
          = new UninterpretedValueSerializationSpec (nbind, pFXM.getKind ());
        VSParams vsp 
          = new VSParams (pSP);
        vsp.setSpec (valSS);
        // The result may be null when the value yields no node; addNodeToRecordElement decides
        // whether that is allowed.
        Node valueNode = vh.serialize (runValInstance, (Type) pFlType, vsp);
        return addNodeToRecordElement (valueNode, pFXM.getKind(), nbind.isRequired (), pSP);
      default:
        throw new XMLFieldException (XMLFieldException.unsupportedKind (pFXM.getKind ()));
    }
  }

  @Override
public Node deserialize( Node pNode
                ,RecordField pField
                ,FDSParams pDSP)
  throws XMLProcessingException
  {
    if (!fieldTypeClass.isInstance(pField.getType())) {
      throw new IllegalStateException (this.getClass ().getSimpleName ()
        + " invoked on bad field type: " + pField.getType());
    }
    // return next node
    return doDeserialize
      ( pNode
        ,fieldTypeClass.cast (pField.getType ())
        ,pField
        ,pDSP
      );
  }
  
  /**
   * Returns the node where the next field's handler should resume: pNode unchanged when nothing
   * was found, otherwise the sibling after the consumed node.
   */
  protected Node doDeserialize
    ( Node pNode
      ,T pFlType
      ,RecordField pField
      ,FDSParams pDSP 
    )
  throws XMLProcessingException 
  {
    FieldXMLMapping fXM    = pField.getXMLMapping ();
    NodeBinding nbind      = fXM.getSingleBinding ();
    Node nodeToProcess     = pNode;
    switch (fXM.getKind ()) {
    // For attributes the caller passes the attribute node itself, or null, so no search is needed;
    // a missing required attribute fails here.
    case ATTRIBUTE:
      if (pNode == null && nbind.isRequired()) {
        throw new XMLFieldException (XMLFieldException.nodesNotPresent ());
      }
      break;
    case ELEMENT:
      // Searches from pNode for the bound element; the required flag is passed on so the lookup
      // decides how a missing element is handled.
      nodeToProcess = XMLUtil.findElement
        (nbind.getNamespace (), nbind.getName(), nbind.isRequired(), pNode);
      break;
    case VALUE:
      // Looks for the text content from pNode, with the same handing on of the required flag.
      nodeToProcess = XMLUtil.findText
        (nbind.isRequired() , pNode);
      break;
    default:
      throw new XMLFieldException (XMLFieldException.unsupportedKind (fXM.getKind ()));
    }
    // Nothing matched an optional binding, so the field is left unset and the same node is handed
    // to the next field.
    if (nodeToProcess == null) {
      return pNode;
    }
    ValueHandler valueHandler = pFlType.accept(ValueHandlerVisitor.INSTANCE);
    UninterpretedValueSerializationSpec valSS
      = new UninterpretedValueSerializationSpec(nbind,fXM.getKind());
    VDSParams          xVdsp  = new VDSParams  
      (pDSP.getContext (), valSS);
    Object deserValue 
      = valueHandler.deserialize (nodeToProcess,pFlType,xVdsp);
    // The record holder in FDSParams receives the value under the field's name; a later field with
    // the same name would overwrite it.
    pDSP.getRecordHolder().setProperty( pField.getName(), deserValue);
    // For an attribute this is null, since DOM attributes have no siblings.
    return nodeToProcess.getNextSibling();
  }

  /**
   * Adds the serialized node to the record element as attribute or child.
   */
  protected boolean addNodeToRecordElement
  (Node valueNode, NodeXMLKind kind, boolean required, FSParams pSP)
    throws XMLProcessingException 
  {
    switch (kind) {
    case ATTRIBUTE:
      // A null value means the attribute is left out, which is an error only when the binding is
      // required.
      if (valueNode == null) {
        // null valued attribute are not present
        if (required) {
          throw new XMLFieldException (XMLFieldException.nodesRequired ());
        } else {
          return false;
        }
      } 
      // Under DOM rules, an attribute with the same namespace and local name already on the
      // element is replaced.
      pSP.getRecordElement ().setAttributeNodeNS ((Attr) valueNode);
      return true;
    case ELEMENT:
    case VALUE:
      if (valueNode == null) {
        // A required element or text may still be left out when the record element itself is
        // nilable.
        if (required && !pSP.isNilableRecordElement ()) {
          throw new XMLFieldException (XMLFieldException.nodesRequired ());
        } else {
          return false;
        }
      }
      // Children are appended, so fields appear in the order in which they are serialized.
      pSP.getRecordElement ().appendChild (valueNode);
      return true;
    default:
      break;
    }
    // Reached only for kinds other than ATTRIBUTE, ELEMENT and VALUE.
    throw new IllegalStateException ("Unsupported node type: " + valueNode.getNodeType ());
  }

  @Override
public String toString()
  {
    return "FieldHandler(" + typeName + ")";
  }

  /**
   * Handler which binds Object typed
   * value to java type Object.
   */
  static final class ObjectFieldHandler 
  extends UninterpretedFieldHandlerBase<Object, ObjectType>
  {
    /**
     * Shared handler for Object typed fields; any runtime object passes the class check.
     */
    public static final ObjectFieldHandler OBJECT_INSTANCE =
        new ObjectFieldHandler(Object.class, ObjectType.class, "Object");

    /**
     * The private constructor leaves the static instance as the only one.
     */
    private ObjectFieldHandler(
            Class<Object> valueClass, Class<ObjectType> fieldTypeClass,
            String typeName) {
      super(valueClass, fieldTypeClass, typeName);
    }
  }

  /**
   * Handler which binds Null typed
   * value to java type Object.
   */
  static final class NullFieldHandler 
  extends UninterpretedFieldHandlerBase<Object, NullType>
  {
    /**
     * Shared handler for Null typed fields; the value class is Object, so only the type check in
     * serialize restricts values.
     */
    public static final NullFieldHandler NULL_INSTANCE =
      new NullFieldHandler(Object.class, NullType.class, "Null");

    private NullFieldHandler(
            Class<Object> valueClass, Class<NullType> fieldTypeClass,
            String typeName) {
      super(valueClass, fieldTypeClass, typeName);
    }
  }
    
  /**
   * Binary fields carry their values as BinaryHolder instances.
   */
  static final class BinaryFieldHandler extends UninterpretedFieldHandlerBase<BinaryHolder, BinaryType>
  {
    public static final BinaryFieldHandler BINARY_INSTANCE = new BinaryFieldHandler(BinaryHolder.class,
        BinaryType.class,
        "Binary");

    private BinaryFieldHandler(Class<BinaryHolder> valueClass,
        Class<BinaryType> fieldTypeClass,
        String typeName)
    {
      super (valueClass, fieldTypeClass, typeName);
    }
  }

  static final class BooleanFieldHandler extends UninterpretedFieldHandlerBase<Boolean, BooleanType>
  {
    public static final BooleanFieldHandler BOOLEAN_INSTANCE =
        new BooleanFieldHandler
        (Boolean.class, BooleanType.class, "Boolean");

    private BooleanFieldHandler(Class<Boolean> valueClass,
            Class<BooleanType> fieldTypeClass, String typeName)
    {
      super(valueClass, fieldTypeClass, typeName);
    }
  }

  /**
   * Integer fields use Decimal as their runtime value, the same class as DecimalFieldHandler; only
   * the runtime type check in serialize tells the two apart.
   */
  static final class IntegerFieldHandler extends UninterpretedFieldHandlerBase<Decimal, IntegerType>
  {
    public static final IntegerFieldHandler INTEGER_INSTANCE =
      new IntegerFieldHandler(Decimal.class, IntegerType.class, "Integer");

    private IntegerFieldHandler(Class<Decimal> valueClass,
            Class<IntegerType> fieldTypeClass, String typeName)
    {
      super(valueClass, fieldTypeClass, typeName);
    }
  }

  static final class DecimalFieldHandler extends UninterpretedFieldHandlerBase<Decimal, DecimalType>
  {
    public static final DecimalFieldHandler DECIMAL_INSTANCE =
      new DecimalFieldHandler(Decimal.class, DecimalType.class, "Decimal");

    private DecimalFieldHandler(Class<Decimal> valueClass,
            Class<DecimalType> fieldTypeClass, String typeName)
    {
      super(valueClass, fieldTypeClass, typeName);
    }

  }

  /**
   * Date fields are carried as java.util.Date values.
   */
  static final class DateFieldHandler extends UninterpretedFieldHandlerBase<Date, DateType>
  {
    public static final DateFieldHandler DATE_INSTANCE = new DateFieldHandler(Date.class,
        DateType.class,
        "Date");

    private DateFieldHandler(Class<Date> valueClass, Class<DateType> fieldTypeClass, String typeName)
    {
      super(valueClass, fieldTypeClass, typeName);
    }

  }
    
  static final class StringFieldHandler extends UninterpretedFieldHandlerBase<String, StringType>
  {
    public static final StringFieldHandler STRING_INSTANCE = new StringFieldHandler(String.class,
        StringType.class,
        "String");
       
    private StringFieldHandler(Class<String> valueClass, Class<StringType> fieldTypeClass, String typeName)
    {
      super(valueClass, fieldTypeClass, typeName);
    }

  }

  /**
   * Enumeration fields carry EnumerationImpl values, the same class used by
   * EnumerationBaseFieldHandler below.
   */
  static final class EnumerationFieldHandler extends UninterpretedFieldHandlerBase<EnumerationImpl, EnumerationType> {
    /**
     * Single instance.
     */
    public static final EnumerationFieldHandler ENUMERATION_INSTANCE =
        new EnumerationFieldHandler ( EnumerationImpl.class, EnumerationType.class, "Enumeration");

    private EnumerationFieldHandler (
        Class<EnumerationImpl> pValClass, Class<EnumerationType> pTypeClass,
        String pTypeName
        )
    {
      super (pValClass, pTypeClass, pTypeName);
    }
  }

  static final class EnumerationBaseFieldHandler extends UninterpretedFieldHandlerBase<EnumerationImpl, EnumerationBaseType> {
    /**
     * Single instance.
     */
    public static final EnumerationBaseFieldHandler ENUMERATION_BASE_INSTANCE =
        new EnumerationBaseFieldHandler ( EnumerationImpl.class, EnumerationBaseType.class, "EnumerationBase");

    private EnumerationBaseFieldHandler (
        Class<EnumerationImpl> pValClass, Class<EnumerationBaseType> pTypeClass,
        String pTypeName
        )
    {
      super (pValClass, pTypeClass, pTypeName);
    }
  }

  /**
   * Adds the node kind from the field mapping to a binding-based spec, so the value handler knows
   * whether to build an attribute, an element or text.
   */
  private static class UninterpretedValueSerializationSpec
  extends NodeBindingBasedValueSerializationSpec
  {
    /**
     * Taken from the field mapping, not from the binding.
     */
    private final NodeXMLKind kind;
    
    /**
     * @param pBinding
     * @param pKind
     */
    public UninterpretedValueSerializationSpec
      (NodeBinding pBinding, NodeXMLKind pKind)
    {
      super (pBinding);
      kind = pKind;
    }
    
    /* (non-Javadoc)
     * @see com.dratania.lsps.xml.impl.fld.NodeBindingBasedValueSerializationSpec#getKind()
     */
    @Override
    public NodeXMLKind getKind() {return kind;}
    
  }
}
