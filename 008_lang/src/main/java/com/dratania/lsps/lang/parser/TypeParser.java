/*
 * Turns type text, ANTLR trees or already-parsed ANTLR type nodes into resolved Type objects by
 * walking them with a visitor. The visitor maps built-in simple names, decimal types, a fixed set
 * of parametrized collection and wrapper types, closures and intersections to type objects itself,
 * and passes any other name to the overridable findNamedType. That method first checks the
 * configured free type names and their optional mapping, then the namespace, and applies the
 * visibility rule. Errors are thrown as ValidationException, most of them carrying the source
 * range of the offending tree node.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.antlr.AntlrClosureType;
import com.dratania.lsps.lang.antlr.AntlrDecimalType;
import com.dratania.lsps.lang.antlr.AntlrIntersectionType;
import com.dratania.lsps.lang.antlr.AntlrNamedType;
import com.dratania.lsps.lang.antlr.AntlrParametrizedType;
import com.dratania.lsps.lang.antlr.AntlrType;
import com.dratania.lsps.lang.antlr.AntlrTypeParameter;
import com.dratania.lsps.lang.antlr.AntlrTypeParameters;
import com.dratania.lsps.lang.antlr.AntlrTypeParser;
import com.dratania.lsps.lang.antlr.AntlrTypeVisitor;
import com.dratania.lsps.lang.antlr.AntlrVoidType;
import com.dratania.lsps.lang.ast.IdentifierAst;
import com.dratania.lsps.lang.ast.TypeAst;
import com.dratania.lsps.lang.ast.TypeParameterAst;
import com.dratania.lsps.lang.ast.TypeParametersAst;
import com.dratania.lsps.lang.exception.AmbiguousTypeException;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.DecimalType;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.FreeTypeMapping;
import com.dratania.lsps.lang.type.InterfaceType;
import com.dratania.lsps.lang.type.IntersectionType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.NamedType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.ReferenceType;
import com.dratania.lsps.lang.type.SetType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeType;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.antlr.runtime.tree.Tree;

/**
 * Parses types from string and resolves named types in the given namespace.
 */
public class TypeParser {
	private final NamespaceModel namespace;
	/**
	 * When true, findNamedType rejects a private named type whose module name differs from the
	 * namespace's own module; the constructors without this flag set it to true.
	 */
	private final boolean visibilityStrict;
	/**
	 * Simple names to be treated as free type variables; a non-null collection is copied into a
	 * new HashSet, and null becomes an immutable empty set.
	 */
	private final Set<String> freeTypes;
	/**
	 * May be null, in which case a free name always resolves to a plain FreeType.
	 */
	private final FreeTypeMapping freeTypeMapping;

	public TypeParser(NamespaceModel namespace) {
		this(namespace, true);
	}

	/***
	 * Reuse the provided namespace
	 * @param namespace reused namespace
	 */
	public TypeParser(NamespaceModel namespace, boolean visibilityStrict) {
		this(namespace, visibilityStrict, null);
	}

	public TypeParser(NamespaceModel namespace, Collection<String> freeTypes) {
		this(namespace, true, freeTypes);
	}

	public TypeParser(NamespaceModel namespace, boolean visibilityStrict, Collection<String> freeTypes) {
		this(namespace, visibilityStrict, freeTypes, null);
	}

	/**
	 * Every other constructor delegates here; the namespace must not be null, while freeTypes and
	 * freeTypeMapping may be.
	 */
	public TypeParser(NamespaceModel namespace, boolean visibilityStrict, Collection<String> freeTypes, FreeTypeMapping freeTypeMapping) {
		this.visibilityStrict = visibilityStrict;
		this.namespace = Objects.requireNonNull(namespace);
		if (freeTypes != null)
			this.freeTypes = new HashSet<>(freeTypes);
		else
			this.freeTypes = Collections.emptySet();
		this.freeTypeMapping = freeTypeMapping;
	}

	/**
	 * Parses and validates a type.
	 * @param string string with type to parse
	 * @return resolved type
	 */
	public Type parseType(String string) throws ValidationException {
		AntlrTypeParser parser = new AntlrTypeParser();
		AntlrType antlrType = parser.parseType(string);
		return parseType(antlrType);
	}

	public Type parseType(Tree tree) throws ValidationException {
		return parseType(AntlrType.parseType(tree));
	}

	/**
	 * Parses and validates a type.
	 * @param antlrType to normalize
	 * @return resolved type
	 */
	public Type parseType(AntlrType antlrType) throws ValidationException {
		// A fresh visitor is used for each call; it accepts void at the top level, and void is
		// rejected only in type arguments and closure parameter lists.
		return antlrType.accept(new ParserAntlrTypeVisitor());
	}

	public List<Type> parseTypeList(String string) throws ValidationException {
		AntlrTypeParser parser = new AntlrTypeParser();
		List<AntlrType> list = parser.parseTypeList(string);
		return parseTypeList(list);
	}

	private List<Type> parseTypeList(List<AntlrType> antlrTypes) throws ValidationException {
		List<Type> result = new ArrayList<>(antlrTypes.size());
		for (AntlrType antlrType : antlrTypes) {
			result.add(parseType(antlrType));
		}
		return result;
	}

	public Map<String, Type> parseTypeParameters(String string) throws ValidationException {
		// Null or whitespace-only text yields an immutable empty map without invoking the ANTLR
		// parser.
		if (string == null || string.trim().length() == 0) {
			return Collections.emptyMap();
		}
		AntlrTypeParser parser = new AntlrTypeParser();
		AntlrTypeParameters typeParameters = parser.parseTypeParameters(string);
		return parseTypeParameters(typeParameters);
	}

	public Map<String, Type> parseTypeParameters(AntlrTypeParameters typeParameters) throws ValidationException {
		if (typeParameters == null) {
			return Collections.emptyMap();
		}
		// LinkedHashMap keeps declaration order; an unbounded parameter maps to null, so
		// parameters T and U where only U is bounded give {T=null, U=<U's bound>}.
		Map<String, Type> result = new LinkedHashMap<>();
		for (AntlrTypeParameter parameter : typeParameters.getParameters()) {
			String id = ParserUtil.parseIdentifier(parameter.getName());

			Type bound = null;
			if (parameter.getBound() != null) {
				// The bound is resolved before the duplicate check, so a repeated parameter with
				// an unresolvable bound reports the bound error, not the duplicate.
				bound = parseType(parameter.getBound());
			}
			if (result.containsKey(id)) {
				throw createValidationException("Duplicate type parameter: " + id, parameter.getName());
			} else {
				result.put(id, bound);
			}
		}
		return result;
	}

	/**
	 * AST counterpart of parseTypeParameters: node positions are looked up in fullText, and
	 * duplicates are tracked in a set of names, with the error attached to the repeated
	 * parameter's identifier node.
	 */
	public TypeParametersAst parseTypeParametersAst(String fullText, AntlrTypeParameters typeParameters) throws ValidationException {
		List<TypeParameterAst> parameters = new ArrayList<>();
		AstNodeProvider astNodeProvider = new AstNodeProvider(fullText);
		Set<String> names = new HashSet<>();
		for (AntlrTypeParameter parameter : typeParameters.getParameters()) {
			String name = ParserUtil.parseIdentifier(parameter.getName());
			IdentifierAst parameterName = new IdentifierAst(astNodeProvider.getASTNode(parameter.getName()), name);
			TypeAst bound = null;
			if (parameter.getBound() != null) {
				bound = new TypeAst(
					astNodeProvider.getASTNode(parameter.getBound().getTree()),
					parseType(parameter.getBound())
				);
			}
			if (!names.add(name)) {
				throw new ValidationException("Duplicate type parameter: " + name, parameterName);
			}
			parameters.add(new TypeParameterAst(
				astNodeProvider.getASTNode(parameter.getTree()),
				parameterName,
				bound
			));
		}
		return new TypeParametersAst(
			astNodeProvider.getASTNode(typeParameters.getTree()),
			parameters
		);
	}

	/**
	 * Resolves a user-defined type. You can override this method to control what type and from which namespace to retrieve.
	 * @param qid to be resolved
	 * @return instance of a type, or null when the type cannot be resolved
	 * @throws ValidationException when the type is not visible
	 */
	protected Type findNamedType(QID qid) throws ValidationException, AmbiguousTypeException {
		// Free type names are only considered for simple, unqualified names, and they take
		// precedence over namespace types of the same name.
		if (qid.isSimple()) {
			String name = qid.getId();
			if (freeTypes.contains(name)) {
				FreeType freeType = new FreeType(name);
				if (freeTypeMapping != null) {
					// A mapping that returns null for this free type falls back to the bare
					// FreeType.
					Type t = freeTypeMapping.getFreeTypeMapping(freeType);
					if (t != null) {
						return t;
					}
				}
				return freeType;
			}
		}
		NamedType type = namespace.findNamedType(qid);
		// Returning null rather than throwing lets the visitor report "Cannot resolve type" with
		// the source range of the name.
		if (visibilityStrict && type != null && type.isPrivate()
			&& !type.getModuleName().equals(namespace.getModule().getName())) {
			throw new ValidationException("Type " + qid + " is not visible");
		}
		return type;
	}

	protected ValidationException createValidationException(String errorMessage, Tree tree) {
		// The error length is end minus begin, e.g. begin 4 and end 10 give a range of length 6
		// starting at 4.
		int begin = ParserUtil.getBeginIndex(tree);
		int end = ParserUtil.getEndIndex(tree);
		int line = ParserUtil.getLine(tree);
		return new ValidationException(errorMessage, begin, end - begin, line);
	}

	/**
	 * Used as the root visitor for type arguments and closure parameters, so a void there is
	 * rejected, while every other node kind is handled as in the parent visitor.
	 */
	private final class CheckVoidAntlrTypeVisitor extends ParserAntlrTypeVisitor {
		@Override
		public Type visit(AntlrVoidType type) throws ValidationException {
			throw createValidationException("Invalid usage of void type", type.getTree());
		}
	}

	/**
	 * Core conversion from ANTLR type nodes to resolved types; inner class so it can call the
	 * enclosing parser's findNamedType and createValidationException.
	 */
	private class ParserAntlrTypeVisitor implements AntlrTypeVisitor<Type, ValidationException> {
		@Override
		public Type visit(AntlrVoidType type) throws ValidationException {
			return SimpleType.VOID;
		}

		@Override
		public Type visit(AntlrNamedType type) throws ValidationException {
			QID qid = type.getQid();
			// Simple names are matched against built-in simple types first, so a namespace or free
			// type with the same name can never take their place.
			if (qid.isSimple()) {
				String id = qid.getId();
				SimpleType simpleType = SimpleType.forName(id);
				if (simpleType != null) {
					return simpleType;
				} else if (id.equals("Reference")) {
					return new ReferenceType(SimpleType.OBJECT);
				}
			}
			try {
				Type result = findNamedType(qid);
				if (result == null) {
					throw createValidationException("Cannot resolve type " + qid, type.getTree());
				}
				return result;
			} catch (AmbiguousTypeException e) {
				throw createValidationException(e.getMessage(), type.getTree());
			}
		}

		@Override
		public Type visit(AntlrDecimalType type) throws ValidationException {
			// Without a scale the plain DECIMAL type is returned and any rounding mode in the tree
			// is not read.
			if (type.getScale() != null) {
				int scale = Integer.parseInt(type.getScale().getText());
				if (!DecimalType.validScale(scale)) {
					throw createValidationException("Invalid decimal scale " + scale, type.getScale());
				}
				RoundingMode mode = DecimalType.DEFAULT_ROUNDING_MODE;
				if (type.getMode() != null) {
					try {
						// RoundingMode.valueOf needs the exact enum constant name, e.g. "HALF_UP"
						// works while "half_up" throws and becomes a validation error.
						mode = RoundingMode.valueOf(type.getMode().getText());
					} catch (IllegalArgumentException e) {
						throw createValidationException("Invalid rounding mode " + type.getMode().getText(), type.getMode());
					}
				}
				return new DecimalType(scale, mode);
			} else {
				return SimpleType.DECIMAL;
			}
		}

		@Override
		public Type visit(AntlrParametrizedType type) throws ValidationException {
			String id = type.getName();
			// Arguments are resolved before the name is checked, so a void or unresolvable
			// argument is reported even when the outer name is unknown.
			List<Type> args = parseTypesCheckVoid(type.getArgs());
			switch (id) {
				case "List":
					checkArgCount(1, args.size(), id, type.getTree());
					return new ListType(args.get(0));
				case "Set":
					checkArgCount(1, args.size(), id, type.getTree());
					return new SetType(args.get(0));
				case "Collection":
					checkArgCount(1, args.size(), id, type.getTree());
					return new CollectionType(args.get(0));
				case "Map":
					// Map is the only built-in taking two arguments; for instance Map with a
					// single argument String fails with "Type Map takes 2 type argument(s)".
					checkArgCount(2, args.size(), id, type.getTree());
					return new MapType(args.get(0), args.get(1));
				case "Reference":
					checkArgCount(1, args.size(), id, type.getTree());
					return new ReferenceType(args.get(0));
				case "Type":
					checkArgCount(1, args.size(), id, type.getTree());
					return new TypeType(args.get(0));
				// Only the six names above can take type arguments; any other parametrized name,
				// including user types, fails here.
				default:
					throw createValidationException("Cannot resolve type " + id, type.getTree());
			}
		}

		@Override
		public Type visit(AntlrClosureType type) throws ValidationException {
			List<Type> args = parseTypesCheckVoid(type.getArgs());
			// The return type uses a plain visitor, so a closure may return void although its
			// parameters may not.
			Type returnType = type.getReturnType().accept(new ParserAntlrTypeVisitor());
			return new ClosureType(returnType, args);
		}

		@Override
		public Type visit(AntlrIntersectionType type) throws ValidationException {
			List<AntlrNamedType> types = type.getTypes();
			List<InterfaceType> interfaces = new ArrayList<>();
			// Only the first member may be a record; visiting with this visitor resolves it like
			// any other named type.
			Type firstType = types.get(0).accept(this);
			RecordType recType;
			if (firstType instanceof RecordType) {
				recType = (RecordType) firstType;
			} else if (firstType.equals(SimpleType.RECORD)) {
				recType = null;
			} else if (firstType instanceof InterfaceType) {
				recType = null;
				interfaces.add((InterfaceType) firstType);
			} else {
				throw createValidationException(
					"Invalid intersection type (first type must be a Record or Interface type)",
					types.get(0).getTree()
				);
			}
			// Every later member must resolve to an interface; e.g. members [R, I1, I2] with R a
			// record give an IntersectionType of R with interfaces [I1, I2].
			for (int i = 1; i < types.size(); ++i) {
				Type intfType = types.get(i).accept(this);
				if (!(intfType instanceof InterfaceType)) {
					throw createValidationException(
						"Invalid intersection type (all but first types must an interface type)",
						types.get(i).getTree()
					);
				} else {
					interfaces.add((InterfaceType) intfType);
				}
			}
			return new IntersectionType(recType, interfaces);
		}

		/**
		 * A new void-checking visitor is made per argument, so each argument is validated with
		 * void rejected at its own top level.
		 */
		private List<Type> parseTypesCheckVoid(List<AntlrType> antlrTypes) throws ValidationException {
			List<Type> result = new ArrayList<>();
			for (AntlrType antlrType : antlrTypes) {
				result.add(antlrType.accept(new CheckVoidAntlrTypeVisitor()));
			}
			return result;
		}

		/**
		 * Reports the expected count in the message, and the location of the whole parametrized
		 * type rather than of one argument.
		 */
		private void checkArgCount(int typeCount, int actualCount, String type, Tree tree) throws ValidationException {
			if (typeCount != actualCount) {
				throw createValidationException("Type " + type + " takes " + typeCount + " type argument(s)", tree);
			}
		}
	}
}
