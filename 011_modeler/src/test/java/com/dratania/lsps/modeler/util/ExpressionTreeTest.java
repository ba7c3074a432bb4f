/*
 * Checks three modeler readers of the expression grammar: renaming identifiers in source text,
 * collecting the type references of a parsed tree, and token-based helpers that find tags in
 * comments and join expressions with semicolons.
 */
package com.dratania.lsps.modeler.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.antlr.runtime.tree.Tree;
import org.junit.Test;

/**
 * The modeler's readers of the expression grammar's tokens and trees.
 */
public class ExpressionTreeTest {

	@Test
	public void renameRewritesOnlySimpleIdentifiers() throws Exception {
		// Only bare x is renamed: the qualified core::x is left alone, and in x.f only the
		// receiver changes, not the member name f.
		String rewritten = new ExpressionIdentifierRewriter("x + y + core::x + x.f",
				Collections.singletonMap("x", "z")).rewrite();
		assertEquals("z + y + core::x + z.f", rewritten);
	}

	@Test
	public void typeProcessorFindsTypesOfDefCastClosureRecordAndForeach() throws Exception {
		Tree tree = new ExpressionParser().parse(
				"def Integer a := 1; { s: String -> s }; a as Decimal; new Person(1); foreach Date d in l do d end");
		final List<String> types = new ArrayList<>();
		new AntlrExpressionTypeProcessor<RuntimeException>() {
			@Override
			protected void processType(Tree t) {
				// Each type node handed over is read two levels down, through its first child's
				// first child, which yields the plain type name of each of the five constructs in
				// source order.
				types.add(t.getChild(0).getChild(0).getText());
			}
		}.process(tree);
		assertEquals(Arrays.asList("Integer", "String", "Decimal", "Person", "Date"), types);
	}

	@Test
	public void commentsAndSemicolonsAreFoundByTokenType() {
		assertTrue(Helper.commentContainsTag("1 // TODO later", "TODO"));
		assertTrue(Helper.commentContainsTag("1 /* TODO */ + 2", "TODO"));
		// The tag sits inside a string literal, not a comment token, so it is not found.
		assertFalse(Helper.commentContainsTag("\"TODO\"", "TODO"));
		assertEquals("a;\n\nb", Helper.appendExpressions("a;", "b"));
		// When the first expression has no trailing semicolon, one is added on its own line before
		// the blank line and the second expression.
		assertEquals("a\n;\n\nb", Helper.appendExpressions("a", "b"));
	}
}
