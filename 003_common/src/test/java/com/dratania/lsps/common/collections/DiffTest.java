/*
 * Checks that Diff.of compares an old set with a new one. Elements only in the new set are
 * reported as added, elements only in the old set as removed, and elements in both as unchanged.
 */
package com.dratania.lsps.common.collections;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The person update (details, role units, substitutes) applies what Diff reports as added and removed.
 */
public class DiffTest {

	/**
	 * LinkedHashSet keeps the given order, though set equality in the asserts does not depend on
	 * it.
	 */
	private static Set<String> set(String... elements) {
		return new LinkedHashSet<>(Arrays.asList(elements));
	}

	@Test
	public void splitsIntoAddedRemovedAndUnchanged() {
		Diff<String> diff = Diff.of(set("a", "b", "c"), set("b", "c", "d"));
		assertEquals(set("d"), diff.added());
		assertEquals(set("a"), diff.removed());
		assertEquals(set("b", "c"), diff.unchanged());
	}

	@Test
	public void emptySideIsAllAddedOrAllRemoved() {
		// An empty old side makes every element added, and an empty new side makes every element
		// removed.
		Set<String> none = Collections.emptySet();
		assertEquals(set("x"), Diff.of(none, set("x")).added());
		assertEquals(set("x"), Diff.of(set("x"), none).removed());
		assertEquals(set("x"), Diff.of(set("x"), set("x")).unchanged());
	}
}
