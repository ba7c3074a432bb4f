/*
 * Decides whether a constraint's tag expression holds for a fixed set of resolved tags. A visitor
 * evaluates the And, Or and Not nodes recursively and stops early. At each leaf tag it asks a
 * TagResolver for that tag's resolved tags. The leaf is true when those tags share at least one
 * element with the matcher's set.
 */
package com.dratania.lsps.model.validation;

import com.dratania.lsps.lang.ast.ValidationTag;
import com.dratania.lsps.lang.ast.ValidationTagAndExpression;
import com.dratania.lsps.lang.ast.ValidationTagExpression;
import com.dratania.lsps.lang.ast.ValidationTagExpressionVisitor;
import com.dratania.lsps.lang.ast.ValidationTagNotExpression;
import com.dratania.lsps.lang.ast.ValidationTagOrExpression;
import com.dratania.lsps.lang.type.QID;

import java.util.Collections;
import java.util.Set;

/**
 * This class matches a tag expression defined for a given constraint against set of used tags.
 *
 */
public class ValidationTagMatcher {

	private final Set<QID> resolvedTags;

	public ValidationTagMatcher(Set<QID> resolvedTags) {
		// A null set is treated as empty, so every leaf tag evaluates to false and, for example, a
		// Not around a tag evaluates to true.
		if (resolvedTags == null) {
			this.resolvedTags = Collections.emptySet();
		} else {
			this.resolvedTags = resolvedTags;
		}
	}

	/**
	 * Checks if given constraint matches resolved tags.
	 * @param constraint
	 * @return if constraint matches resolved tags
	 */
	public boolean match(ConstraintModel constraint) {
		// The constraint serves as its own resolver, looking tags up in the tag map it was built
		// with.
		return match(constraint.getTagExpression(), constraint);
	}
	
	/**
	 * Checks if given tag expression matches current resolved tags.
	 * @param tagExpression
	 * @param tagResolver
	 * @return if tagExpression matches current resolved tags
	 */
	public boolean match(ValidationTagExpression tagExpression, TagResolver tagResolver) {
		// A constraint without a tag expression matches any tag set, including an empty one.
		if(tagExpression == null)
			return true;

		ValidationTagInterpreter interpreter = new ValidationTagInterpreter(tagResolver);
		return tagExpression.accept(interpreter);
	}

	private final class ValidationTagInterpreter implements ValidationTagExpressionVisitor<Boolean, RuntimeException> {

		private final TagResolver tagResolver;

		public ValidationTagInterpreter(TagResolver tagResolver) {
			this.tagResolver = tagResolver;
		}

		@Override
		public Boolean visit(ValidationTagAndExpression expression) {
			// An empty And evaluates to true, while an empty Or below evaluates to false.
			for (ValidationTagExpression e : expression.getExpressions()) {
				if (!e.accept(this)) {
					return false;
				}
			}
			return true;
		}

		@Override
		public Boolean visit(ValidationTagOrExpression expression) {
			for (ValidationTagExpression e : expression.getExpressions()) {
				if (e.accept(this)) {
					return true;
				}
			}
			return false;
		}

		@Override
		public Boolean visit(ValidationTagNotExpression expression) {
			return !expression.getExpression().accept(this);
		}

		@Override
		public Boolean visit(ValidationTag expression) {
			Set<QID> tags = this.tagResolver.getResolvedTags(expression.getQID());
			return intersects(tags, resolvedTags);
		}

		/**
		 * The smaller set is iterated and the larger one probed, so sets of 2 and 50 elements need
		 * at most 2 contains calls.
		 */
		private boolean intersects(Set<?> set1, Set<?> set2) {
			if (set1.size() <= set2.size()) {
				for (Object o : set1) {
					if (set2.contains(o)) {
						return true;
					}
				}
			} else {
				for (Object o : set2) {
					if (set1.contains(o)) {
						return true;
					}
				}
			}
			return false;
		}
	}
}
