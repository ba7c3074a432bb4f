/*
 * Implements indexing ("[]") and membership ("in") on collections. Each has an interpreted form
 * and a value form. Both GET forms call one private helper: it reads a ListHolder by direct index
 * and walks any other collection with an iterator, reporting an out-of-range index as
 * OutOfBoundsError. The "in" signature takes Object and a collection of Object, and a constraint
 * rejects closure types whose item type is unrelated to the element type.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.LspsRuntimeException;
import com.dratania.lsps.lang.Decimal;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.CollectionHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.signature.FunctionConstraint;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.CollectionType;
import com.dratania.lsps.lang.type.ContainerType;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;
import com.dratania.lsps.lang.type.TypeHelper;

import java.util.Iterator;
import java.util.List;

public enum CollectionOperation implements Operation {
	GET {
		@Override
		public Object execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace)
				throws ErrorException {
			// The collection is evaluated and null-checked before the index is evaluated, so a
			// null collection is reported first.
			CollectionHolder collection = (CollectionHolder) interpreter.interpret(args.get(0), stackTrace);
			if (collection == null) {
				throw Errors.createNullParameterError(args.get(0), stackTrace);
			}
			Decimal index = (Decimal) interpreter.interpret(args.get(1), stackTrace);
			if (index == null) {
				throw Errors.createNullParameterError(args.get(1), stackTrace);
			}
			return execute(collection, index, stackTrace);
		}

		@Override
		public Object execute(Namespace namespace, String oper, CollectionHolder collection, Decimal index) throws ErrorException {
			Errors.checkParameterNotNull(collection, "collection parameter");
			Errors.checkParameterNotNull(index, "index parameter");
			// There is no interpreter stack in the value form, so null is passed as the trace for
			// any error info.
			return execute(collection, index, null);
		}

		private Object execute(CollectionHolder collection, Decimal index, InterpreterStackTrace stackTrace) throws ErrorException {
			if (collection instanceof ListHolder) {
				ListHolder list = (ListHolder) collection;
				try {
					// An IndexOutOfBoundsException from the list becomes a language-level
					// OutOfBoundsError that carries the exception's message and the stack info.
					return list.get(index.intValueExact());
				} catch (IndexOutOfBoundsException e) {
					throw new ErrorException("OutOfBoundsError", e.getMessage(), e, Errors.getStackTraceInfo(stackTrace));
				}
			} else {
				int intIndex = index.intValueExact();
				// For collections that are not lists, the bounds are checked before iterating. For
				// example, index 2 on a three-element collection skips two elements and returns
				// the third in iterator order. Index 3 fails with "Index: 3, Size: 3".
				if (intIndex >= 0 && intIndex < collection.size()) {
					Iterator<Object> iter = collection.iterator();
					for (int i = 0; i < intIndex; i++) {
						iter.next();
					}
					return iter.next();
				} else {
					throw new ErrorException("OutOfBoundsError", "Index: " + intIndex + ", Size: " + collection.size(), Errors.getStackTraceInfo(stackTrace));
				}
			}
		}
	},
	IN {
		@Override
		public Object execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace)
				throws ErrorException {
			// The item is not null-checked, so membership of null is decided by the collection's
			// contains.
			Object item = interpreter.interpret(args.get(0), stackTrace);
			CollectionHolder collection = (CollectionHolder) interpreter.interpret(args.get(1), stackTrace);
			if (collection == null) {
				throw Errors.createNullParameterError(args.get(1), stackTrace);
			}
			return collection.contains(item);
		}

		@Override
		public Boolean execute(Namespace namespace, String oper, Object item, CollectionHolder collection) throws ErrorException {
			Errors.checkParameterNotNull(collection, "collection");
			return collection.contains(item);
		}
	};

	/**
	 * A type variable, so "[]" on a collection of $T returns $T.
	 */
	private static final FreeType T = new FreeType("$T");
	
	static final Signatures SIGNATURES = new Signatures(new CollectionType(T));
	static {
		// Here the right operand is INTEGER and the result is T; the left operand is the
		// collection type the Signatures table was built on.
		SIGNATURES.addBinary("[]", SimpleType.INTEGER, T, GET);
		
		SIGNATURES.addGeneral(
			FunctionSignature.builder("in")
				.param(SimpleType.OBJECT, new CollectionType(SimpleType.OBJECT))
				.returns(SimpleType.BOOLEAN)
				.op(IN)
				.constraint(CollectionInConstraint.INSTANCE)
				.build()
		);
	}

	/**
	 * Returns false only when the type is a two-argument closure whose second argument is a
	 * collection and TypeHelper reports the item type as unrelated to the element type. In every
	 * other case it returns true, so the signature stays eligible.
	 */
	private enum CollectionInConstraint implements FunctionConstraint {
		INSTANCE;
		@Override
		public boolean eval(int argCount, Type type) {
			if (type instanceof ClosureType) {
				ClosureType cType = (ClosureType) type;
				if (cType.getArgumentCount() == 2) {
					Type argType = cType.getArgumentType(0);
					Type colType = cType.getArgumentType(1);
					if (colType.isCollection()) {
						Type itemType = ((ContainerType) colType).getItemType();
						return !TypeHelper.isUnrelated(argType, itemType);
					}
				}
			}
			return true;
		}
	}

	/**
	 * These fallbacks are overridden only by the matching constant (GET or IN); reaching them on
	 * the other constant throws.
	 */
	public Object execute(Namespace namespace, String oper, CollectionHolder collection, Decimal index) throws ErrorException {
		throw new LspsRuntimeException("Should not happen.");
	}

	public Boolean execute(Namespace namespace, String oper, Object item, CollectionHolder collection) throws ErrorException {
		throw new LspsRuntimeException("Should not happen.");
	}

}
