package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.exec.PropertyPath;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.RecordProperty;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.Tree;

/**
 * Expression representing a property or property path literal.
 */
public final class PropertyLiteralExpression extends Expression {
	private final RecordType recordType;
	private final String[] properties;
	private final PropertyPath value;

	/**
	 * Constructor.
	 *
	 * @param astInfo AST node info
	 * @param recordType record type in which the property is declared
	 * @param property property name
	 */
	public PropertyLiteralExpression(final ASTInfo astInfo, final RecordType recordType, final String property) {
		this(astInfo, recordType, Collections.singletonList(property));
	}

	/**
	 * Constructor for prop-path.
	 *
	 * @param astInfo AST node info
	 * @param recordType record type in which the property is declared (for prop-paths it is the type of the first
	 *   property name segment in the path)
	 * @param properties property name segments (for property name it is of length 1; size of the segments list must be
	 *   at least one)
	 */
	public PropertyLiteralExpression(final ASTInfo astInfo, final RecordType recordType, final List<String> properties) {
		// A single segment gives the PROPERTY type; two or more give PROPERTY_PATH. The segment
		// list must not be empty.
		super(astInfo, properties.size() > 1 ? SimpleType.PROPERTY_PATH : SimpleType.PROPERTY);
		this.recordType = Objects.requireNonNull(recordType);
		this.properties = properties.toArray(new String[properties.size()]);
		PropertyPath path;
		// An invalid path does not throw; the value is null instead, and the expression then
		// counts as a non-constant.
		try {
			path = PropertyPath.create(recordType, properties);
		} catch (final IllegalArgumentException iae) {
			// suppress exception in case of not valid property definition
			path = null;
		}
		value = path;
	}

	/**
	 * Gets the property path represented by this expression.
	 *
	 * @return the path or {@code null} if the properties do not form a valid path
	 */
	public PropertyPath getValue() {
		return value;
	}

	@Override
	public boolean isParseTimeConstant() {
		return (getValue() != null);
	}

	@Override
	public Object getParseTimeConstant() {
		return getValue();
	}

	/**
	 * Gets the record type in which the property is declared (for prop-paths it is the type of the first
	 *   property name segment in the path; cannot be {@code null}).
	 *
	 * @return the record type
	 */
	public RecordType getRecordType() {
		return recordType;
	}

	/**
	 * @return the first property of the path, declared in the record type
	 */
	public String getProperty() {
		return properties[0];
	}

	/**
	 * Obtained property segments in the path (for property name it is of length 1).
	 *
	 * @return list of {@link PropertyPath#getSegments() property segments}
	 */
	public List<String> getProperties() {
		// A new immutable view is returned on each call, so callers cannot change the segment
		// array.
		return new ImmutableArrayList<>(properties);
	}

	/**
	 * Gets the segment count of the property path (in case of a property name the count is 1).
	 *
	 * @return the count
	 */
	public int getSegmentCount() {
		return properties.length;
	}

	@Override
	public <T,E extends Throwable> T accept(final ExpressionVisitor<T,E> visitor) throws E {
		return visitor.visit(this);
	}

	@Override
	protected Object basicInterpret(final Interpreter interpreter, final InterpreterStackTrace stackTrace) {
		return getValue();
	}

	/**
	 * Gets the property at the specified index.
	 *
	 * @param index index to get
	 * @return the property on the specified index (or {@code null} if there is no such property)
	 *
	 * @throws IndexOutOfBoundsException exception if index is negative or not less than {@link #getSegmentCount()}
	 */
	public RecordProperty getRecordProperty(final int index) {
		if ((index < 0) || (index >= this.properties.length)) {
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + this.properties.length);
		}

		// The walk goes from the record type through each segment up to the index. For path a.b
		// with index 1, it finds a in recordType and then b in the type of a. Null means a segment
		// is missing or the walk passed a non-record type.
		Type prevType = recordType;
		RecordProperty property = null;

		for (int i = 0; i <= index; i++) {
			if (!(prevType instanceof RecordType)) {
				return null;
			}

			property = ((RecordType) prevType).getProperty(this.properties[i]);

			if (property == null) {
				return null;
			}

			prevType = property.getType();
		}

		return property;
	}

	/**
	 * Gets the type range.
	 *
	 * @return the range
	 */
	public ASTNode getTypeRange() {
		return super.getPrimaryRange();
	}

	/**
	 * Gets the range of the selected property at the specified index.
	 *
	 * @param index index of the property to get
	 * @return the range of the property
	 */
	public ASTRange getPropertyRange(final int index) {
		if ((index < 0) || (index >= properties.length)) {
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + properties.length);
		}
		try {
			final ANTLRLangParser parser = createANTLRParser();
			final Tree tree = (Tree) parser.simpleExpression().getTree();
			// Child 0 is the type, so segment i sits at child i+1. Its child 1 is the selector
			// after the DOT node, and the offsets are relative to this expression's start.
			final Tree dotSelector = tree.getChild(1 + index).getChild(1); // skip type and DOT tree node
			final int begin = ParserUtil.getBeginIndex(dotSelector);
			final int end = ParserUtil.getEndIndex(dotSelector);
			return new ASTRangeImpl(getBeginIndex() + begin, getBeginIndex() + end);
		} catch (final RecognitionException re) {
			throw new IllegalStateException(re.getMessage(), re);
		}
	}
}
