/*
 * Checks the rules of the language types: assignability of simple, decimal, container, closure and
 * record types, common supertypes, decimal scale conversion and inherited record properties. It
 * also checks how free types are bound, with and without bounds, while one type is matched against
 * another.
 */
package com.dratania.lsps.lang.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.lang.Decimal;

import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * Subtyping, common supertypes and free type binding of the language types.
 */
public class TypeRulesTest {

    /**
     * Builds a record in module m with the given supertype, or none for null, and every other
     * argument null or false.
     */
    private static RecordType record(String name, RecordType supertype) {
        return new RecordType("m", name, supertype, null, null, null, null, null, false, false, false, false, false, false);
    }

    @Test
    public void simpleTypes() {
        assertTrue(SimpleType.INTEGER.assignableTo(SimpleType.DECIMAL));
        assertFalse(SimpleType.DECIMAL.assignableTo(SimpleType.INTEGER));
        assertTrue(SimpleType.NULL.assignableTo(SimpleType.STRING));
        // a value of any type can be discarded, but void gives no value
        assertTrue(SimpleType.STRING.assignableTo(SimpleType.VOID));
        assertFalse(SimpleType.VOID.assignableTo(SimpleType.OBJECT));
        assertFalse(SimpleType.STRING.assignableTo(SimpleType.BOOLEAN));
        // A Decimal with scale 2 still counts as Decimal, and Integer is assignable to it, so the
        // scale does not restrict assignment.
        assertTrue(new DecimalType(2, RoundingMode.DOWN).assignableTo(SimpleType.DECIMAL));
        assertTrue(SimpleType.INTEGER.assignableTo(new DecimalType(2, RoundingMode.DOWN)));
        assertSame(SimpleType.INTEGER, SimpleType.forName("Integer"));
        assertNull(SimpleType.forName("void"));
    }

    @Test
    public void decimalScaleConversion() {
        DecimalType type = new DecimalType(2, RoundingMode.HALF_UP);
        // 1.005 rounded HALF_UP to scale 2 is 1.01, and the scaled type is not equal to the plain
        // Decimal type.
        assertEquals("1.01", ((Decimal) type.performConversion(new Decimal("1.005"))).toPlainString());
        assertEquals("Decimal(2, HALF_UP)", type.toString());
        assertFalse(type.equals(SimpleType.DECIMAL));
    }

    @Test
    public void containersAreCovariant() {
        // List<Integer> reaches Collection<Decimal> by widening both the container and the element
        // type; the next three lines fail for a narrower container, a sibling container and a
        // narrower element.
        assertTrue(new ListType(SimpleType.INTEGER).assignableTo(new CollectionType(SimpleType.DECIMAL)));
        assertFalse(new CollectionType(SimpleType.INTEGER).assignableTo(new ListType(SimpleType.INTEGER)));
        assertFalse(new SetType(SimpleType.STRING).assignableTo(new ListType(SimpleType.STRING)));
        assertFalse(new ListType(SimpleType.DECIMAL).assignableTo(new ListType(SimpleType.INTEGER)));
        assertTrue(new MapType(SimpleType.STRING, SimpleType.INTEGER).assignableTo(new MapType(SimpleType.OBJECT, SimpleType.DECIMAL)));
        assertEquals("Map<String, List<Integer>>", new MapType(SimpleType.STRING, new ListType(SimpleType.INTEGER)).toString());
    }

    @Test
    public void closuresAreContravariantInArguments() {
        // The first constructor argument is the result type and the rest are parameters, so this
        // closure takes a Decimal and gives an Integer. It fits where an Integer-to-Decimal
        // closure is expected because it accepts more and returns less.
        ClosureType decimalToInteger = new ClosureType(SimpleType.INTEGER, SimpleType.DECIMAL);
        ClosureType integerToDecimal = new ClosureType(SimpleType.DECIMAL, SimpleType.INTEGER);
        assertTrue(decimalToInteger.assignableTo(integerToDecimal));
        assertFalse(integerToDecimal.assignableTo(decimalToInteger));
        // Any result fits a void result, but a closure with no parameters does not take the place
        // of one that takes an Integer.
        assertTrue(integerToDecimal.assignableTo(new ClosureType(SimpleType.VOID, SimpleType.INTEGER)));
        assertFalse(integerToDecimal.assignableTo(new ClosureType(SimpleType.DECIMAL)));
        assertEquals("{Integer : Decimal}", integerToDecimal.toString());
    }

    @Test
    public void recordHierarchy() {
        RecordType base = record("Base", null);
        RecordType left = record("Left", base);
        RecordType right = record("Right", base);
        assertTrue(left.assignableTo((Type) base));
        assertTrue(left.assignableTo(SimpleType.RECORD));
        assertFalse(base.assignableTo((Type) left));
        // A fresh RecordType with the same module and name counts as Base, so record matching does
        // not need the same object.
        assertTrue(left.assignableTo((Type) new RecordType("m", "Base")));
        assertEquals(base, left.findCommonSupertype(right));
        // Records with no shared supertype meet at the Record simple type.
        assertEquals(SimpleType.RECORD, left.findCommonSupertype(record("Other", null)));
    }

    @Test
    public void recordPropertiesAreInherited() {
        RecordType base = record("Base", null);
        RecordType sub = record("Sub", base);
        base.setFields(Arrays.asList(new RecordField("id", SimpleType.INTEGER, null, null, null, true, true)));
        sub.setFields(Arrays.asList(new RecordField("name", SimpleType.STRING, null, null, null, false, false)));
        // Inherited properties come first, then the record's own. Only id, whose field was built
        // with both flags true, counts for equality.
        assertEquals(Arrays.asList("id", "name"), sub.getPropertyNames().stream().collect(java.util.stream.Collectors.toList()));
        assertSame(base, sub.getPropertyDeclarationRecord("id"));
        assertNull(sub.getField("missing"));
        assertEquals(Collections.singletonList("id"), sub.getPropertiesForEquals());
    }

    @Test
    public void commonSupertypes() {
        assertEquals(SimpleType.DECIMAL, SimpleType.INTEGER.findCommonSupertype(SimpleType.DECIMAL));
        assertEquals(SimpleType.STRING, SimpleType.NULL.findCommonSupertype(SimpleType.STRING));
        assertEquals(SimpleType.OBJECT, SimpleType.STRING.findCommonSupertype(SimpleType.DATE));
        // A list and a set meet at Collection, and Integer and String meet at Object.
        assertEquals(new CollectionType(SimpleType.OBJECT),
                new ListType(SimpleType.INTEGER).findCommonSupertype(new SetType(SimpleType.STRING)));
        assertEquals(new ListType(SimpleType.DECIMAL),
                new ListType(SimpleType.INTEGER).findCommonSupertype(new ListType(SimpleType.DECIMAL)));
    }

    @Test
    public void freeTypesAreBoundWhileMatching() {
        FreeType t = new FreeType("T");
        // {List<T>, T : T} called with (List<Integer>, Decimal) and any result
        ClosureType signature = new ClosureType(t, new ListType(t), t);
        TypeMapping mapping = new TypeMapping();
        // matchesSubtype asks whether the signature is assignable to the given closure, so each
        // given parameter type must fit the signature's. List<Integer> and Decimal both flow into
        // T, which ends bound to Decimal, and the bound result Decimal then fits Object.
        assertTrue(signature.matchesSubtype(new ClosureType(SimpleType.OBJECT, new ListType(SimpleType.INTEGER), SimpleType.DECIMAL), mapping));
        assertEquals(SimpleType.DECIMAL, mapping.getFreeTypeMapping(t));
        assertEquals(new ClosureType(SimpleType.DECIMAL, new ListType(SimpleType.DECIMAL), SimpleType.DECIMAL),
                signature.substituteFreeTypes(mapping));
        assertEquals(Collections.singleton(t), signature.getFreeTypes());

        // the result String does not accept the bound Decimal
        assertFalse(signature.matchesSubtype(new ClosureType(SimpleType.STRING, new ListType(SimpleType.INTEGER), SimpleType.DECIMAL), new TypeMapping()));
    }

    @Test
    public void freeTypeBounds() {
        FreeType t = new FreeType("T");
        TypeMapping mapping = new TypeMapping();
        mapping.initBounds(Collections.<FreeType, Type>singletonMap(t, SimpleType.DECIMAL));
        // String lies outside the bound Decimal and is refused; Integer is within it and becomes
        // the binding.
        assertFalse(mapping.superType(t, SimpleType.STRING));
        assertTrue(mapping.superType(t, SimpleType.INTEGER));
        assertEquals(SimpleType.INTEGER, mapping.getFreeTypeMapping(t));
    }
}
