/*
 * Builds a module with the basic types and a Person record, parses expression text with Parser and
 * runs it with Interpreter. The checks cover the resulting values of literals, operators,
 * collections, records, closures, control flow and casts. It also checks that a super call
 * resolves against the parent record's overloads and that a syntax error reports its position.
 */
package com.dratania.lsps.lang.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.ExpressionOrigin;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.MockNamespace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.operation.BasicTypesNamespace;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * Parses source text through the language parser and evaluates it with the interpreter.
 */
public class ParserTest {

    /**
     * Rebuilt before each test, so records registered by one test, such as Base and Sub, do not
     * reach the others.
     */
    private BasicModule module;

    @Before
    public void setUp() {
        module = new BasicModule("test", Collections.singletonList((Module) BasicTypesNamespace.getNamespace()));
        RecordType person = new RecordType("test", "Person");
        person.setFields(Arrays.asList(
                new RecordField("name", SimpleType.STRING, null, null, null, false, false),
                new RecordField("age", SimpleType.INTEGER, null, null, null, false, false)));
        module.registerRecordType(person);
    }

    private Object eval(String source) throws Exception {
        // Object as the expected type accepts a result of any type; numbers come back as Decimal,
        // hence dec in the assertions.
        Expression expression = new Parser(module).parse(source, SimpleType.OBJECT);
        return new Interpreter(new MockNamespace(module), new ExpressionOrigin("test", null)).interpret(expression);
    }

    private static Decimal dec(long value) {
        return Decimal.valueOf(value);
    }

    @Test
    public void literalsAndOperators() throws Exception {
        // Multiplication binds tighter, so 1 + 2 * 3 is 1 + 6 = 7; on the next line (7 - 2) % 3 is
        // 5 % 3 = 2.
        assertEquals(dec(7), eval("1 + 2 * 3"));
        assertEquals(dec(2), eval("(7 - 2) % 3"));
        assertEquals(new Decimal("2.5"), eval("5 / 2.0"));
        // Inside a string literal a doubled quote stands for one quote, and adding the number 1 to
        // text appends "1".
        assertEquals("a\"b1", eval("\"a\"\"b\" + 1"));
        assertEquals(Boolean.TRUE, eval("not false and 3 >= 2 or 1 == 2"));
        // "abc" does not begin with b, so the pattern b% fails even though b occurs in the text.
        assertEquals(Boolean.FALSE, eval("\"abc\" like \"b%\""));
    }

    @Test
    public void listsSetsAndMaps() throws Exception {
        // Indexes start at zero, so [1] picks 20; the set literal below drops the repeated 1.
        assertEquals(dec(20), eval("[10, 20, 30][1]"));
        assertEquals(new HashSet<Object>(Arrays.asList(dec(1), dec(2))), eval("{1, 2, 1}"));
        Map<Object, Object> map = new HashMap<>();
        map.put("a", dec(1));
        assertEquals(map, eval("[\"a\" -> 1]"));
        assertEquals(dec(1), eval("[\"a\" -> 1, \"b\" -> 2][\"a\"]"));
        assertEquals(Boolean.TRUE, eval("3 in 1..4"));
    }

    @Test
    public void recordsAndNavigation() throws Exception {
        assertEquals("Ann", eval("new Person(name -> \"Ann\", age -> 30).name"));
        assertEquals(dec(31), eval("def Person p := new Person(age -> 30); p.age := p.age + 1; p.age"));
        // p is declared without a value, so it is null, and ?. yields null for the name.
        assertEquals(null, eval("def Person p; p?.name"));
    }

    @Test
    public void closuresAndCalls() throws Exception {
        assertEquals(dec(6), eval("{x : Integer -> x * 2}(3)"));
        // In the closure type the parameter types come before the colon and the result type after
        // it; the closure literal gives only parameter names.
        assertEquals(dec(5), eval("def {Integer, Integer : Integer} add := {a, b -> a + b}; add(2, 3)"));
    }

    @Test
    public void controlExpressions() throws Exception {
        assertEquals("b", eval("if 1 > 2 then \"a\" elsif 2 > 1 then \"b\" else \"c\" end"));
        assertEquals("two", eval("switch 2 case 1 -> \"one\" case 2, 3 -> \"two\" default -> \"many\" end"));
        assertEquals(dec(6), eval("def Integer s := 0; foreach Integer i in [1, 2, 3] do s := s + i end; s"));
        assertEquals(dec(3), eval("def Integer i := 0; while i < 3 do i := i + 1 end; i"));
        assertEquals(dec(10), eval("def Integer s := 0; for (def Integer i := 0; i < 5; i++) do s += i end; s"));
        assertEquals(dec(4), eval("begin def Integer x := 2; x * x end"));
        assertEquals(dec(1), eval("null ?? 1"));
    }

    @Test
    public void typesAndCasts() throws Exception {
        assertEquals(Boolean.TRUE, eval("(1 as Object) instanceof Integer"));
        assertEquals(Boolean.FALSE, eval("(\"x\" as Object) instanceof Decimal"));
        assertEquals(dec(2), eval("(2 as Object) as Integer"));
    }

    @Test
    public void superCallTakesMostSpecificOverload() throws Exception {
        // Base declares two show methods, one taking Object and one taking Integer, both returning
        // String; Sub extends Base and declares none.
        RecordType base = new RecordType("test", "Base", null, null, Arrays.asList(
                FunctionSignature.builder("show").param(SimpleType.OBJECT).returns(SimpleType.STRING).setMethod(true).build(),
                FunctionSignature.builder("show").param(SimpleType.INTEGER).returns(SimpleType.STRING).setMethod(true).build()),
                null, null, null, false, false, false, false, false, false);
        RecordType sub = new RecordType("test", "Sub", base, null, null, null, null, null, false, false, false, false, false, false);
        module.registerRecordType(base);
        module.registerRecordType(sub);
        // Parsing in Sub's namespace model with expected type String must resolve super.show(1)
        // against Base's overloads; the test passes when no exception is thrown.
        new Parser(sub.getNamespaceModel(module, false, false)).parse("super.show(1)", SimpleType.STRING);
    }

    @Test
    public void syntaxErrorMessageAndPosition() {
        try {
            new Parser(module).parse("1 +\n  )", SimpleType.OBJECT);
            fail();
        } catch (ValidationException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("')'"));
            assertEquals(Integer.valueOf(6), e.getOffset());
            assertEquals(Integer.valueOf(1), e.getLength());
            assertEquals(Integer.valueOf(1), e.getLine());
        }
    }
}
