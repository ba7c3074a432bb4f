/*
 * Reads function and method definitions with FunctionParser and MethodParser and checks the parsed
 * signatures, documentation, modifiers and bodies. Function text is first split into AntlrFunction
 * entries. Each entry is then turned into a FunctionAst, and the body is parsed in a separate,
 * later call on that AST.
 */
package com.dratania.lsps.lang.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratania.lsps.lang.Visibility;
import com.dratania.lsps.lang.antlr.AntlrFunction;
import com.dratania.lsps.lang.antlr.AntlrFunctionKind;
import com.dratania.lsps.lang.antlr.AntlrFunctions;
import com.dratania.lsps.lang.antlr.AntlrMethods;
import com.dratania.lsps.lang.ast.FunctionAst;
import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.operation.BasicTypesNamespace;
import com.dratania.lsps.lang.type.SimpleType;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Function and method definitions read through the language grammar.
 */
public class FunctionParserTest {

    /**
     * The module imports the basic types namespace so that Integer and String in the sources
     * resolve to the SimpleType constants.
     */
    private final BasicModule module =
            new BasicModule("test", Collections.singletonList((Module) BasicTypesNamespace.getNamespace()));

    @Test
    public void functions() throws Exception {
        FunctionParser parser = new FunctionParser(module);
        // The source holds two functions: a documented, annotated one with an expression body, and
        // a private one whose body is the native keyword followed by a dotted Java name.
        AntlrFunctions functions = parser.parseFunctions("/** Doubles the value. */\n"
                + "@SideEffect public Integer twice(Integer x) { x * 2 }\n"
                + "private String newLine() native java.lang.System.lineSeparator;");
        List<AntlrFunction> list = functions.getFunctions();
        assertEquals(2, list.size());

        FunctionAst twice = parser.parseFunction(list.get(0));
        assertEquals("twice", twice.getName());
        assertTrue(twice.isSideEffect());
        assertTrue(twice.getDescription(), twice.getDescription().contains("Doubles the value."));
        assertEquals(SimpleType.INTEGER, twice.getReturnType());
        assertEquals(SimpleType.INTEGER, twice.getParameters().get(0).getType());
        assertTrue(parser.parseBody(twice).isExpression());

        FunctionAst newLine = parser.parseFunction(list.get(1));
        assertEquals(Visibility.PRIVATE, newLine.getVisibility());
        // The native body is kept as the dotted name text that follows the native keyword.
        assertEquals("java.lang.System.lineSeparator", parser.parseBody(newLine).getNativeImplementation());
    }

    @Test
    public void methods() throws Exception {
        AntlrMethods methods = new MethodParser(module).parseMethods("Person {\n"
                + "  public Person(String name) { }\n"
                + "  abstract Integer age();\n"
                + "  static String label(Integer i) { \"#\" + i }\n"
                + "}");
        assertEquals("Person", methods.getName());
        List<AntlrFunction> members = methods.getMembers();
        assertEquals(3, members.size());
        // A member named after the record, with no return type, is read as a constructor.
        assertEquals(AntlrFunctionKind.CONSTRUCTOR, members.get(0).getKind());
        assertTrue(members.get(1).isAbstract());
        assertTrue(members.get(2).isStatic());
        // The label lists the name and the typed parameters, then the return type after a colon.
        assertEquals("label(Integer i) : String", members.get(2).getLabel());
    }
}
