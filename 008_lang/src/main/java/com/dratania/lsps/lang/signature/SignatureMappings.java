/*
 * Filters candidate signature mappings down to the most specific ones, using one of three tests:
 * the full mapped closure type, a named subset of arguments, or the first parameter only. Each
 * public entry returns the input unchanged when it holds fewer than two mappings. Otherwise the
 * private purge builds a pairwise relation from the chosen test and keeps every mapping that no
 * other mapping strictly beats. Mappings of differently named functions never beat each other, so
 * such a pair is never resolved here.
 */
package com.dratania.lsps.lang.signature;

import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class SignatureMappings {
	private SignatureMappings() {
		throw new AssertionError("No SignatureMappings instances for you!");
	}
	/**
	 * Removes mappings that correspond to the same function signature but
	 * which have other mappings that are more specific (i.e. arguments are subtypes
	 * of corresponding arguments in the other one). 
	 */
	public static Collection<SignatureMapping> purgeMappings(
			Collection<SignatureMapping> mappings) {
		if (mappings.size() < 2) {
			return mappings;
		}
		// Each entry point only chooses the relation; the shared purge does the filtering.
		return purgeMappings(mappings, new SignatureRelationshipProvider() {
			@Override
			public boolean isMoreOrEquallySpecific(SignatureMapping s1, SignatureMapping s2) {
				return SignatureMappings.isMoreOrEquallySpecific(s1, s2);
			}
		});
	}
	
	public static Collection<SignatureMapping> purgeMappings(
			Collection<SignatureMapping> mappings, final Collection<String> args) {
		if (mappings.size() < 2) {
			return mappings;
		}
		return purgeMappings(mappings, new SignatureRelationshipProvider() {
			@Override
			public boolean isMoreOrEquallySpecific(SignatureMapping s1, SignatureMapping s2) {
				return SignatureMappings.isMoreOrEquallySpecific(s1, s2, args);
			}
		});		
	}

	public static Collection<SignatureMapping> purgeMappingsFirstParam(
			Collection<SignatureMapping> mappings) {
		if (mappings.size() < 2) {
			return mappings;
		}
		
		return purgeMappings(mappings, new SignatureRelationshipProvider() {
			@Override
			public boolean isMoreOrEquallySpecific(SignatureMapping s1, SignatureMapping s2) {
				return SignatureMappings.isMoreOrEquallySpecificFirstParam(s1, s2);
			}
		});
	}
	
	/**
	 * True when every mapped argument type of s1 is assignable to the matching one of s2. For
	 * example, with s1 as (A, B) and s2 as (A, C), where B is assignable to C but not equal to it,
	 * the result is true and the variadic tie-break is skipped.
	 */
	static boolean isMoreOrEquallySpecific(SignatureMapping s1,
			SignatureMapping s2) {
		if (!s1.getSignature().getName().equals(s2.getSignature().getName())) {
			return false;
		}
		ClosureType t1 = s1.getMappedType();
		ClosureType t2 = s2.getMappedType();
		// Counts come from the closure types built for each mapping's own argCount, so two
		// mappings with different call arities are never comparable.
		int argCount = t1.getArgumentCount();
		if (argCount != t2.getArgumentCount()) {
			return false;
		}
		boolean equal = true;
		for (int i = 0; i < argCount; ++i) {
			Type thisType = t1.getArgumentType(i);
			Type otherType = t2.getArgumentType(i);
			if (!thisType.assignableTo(otherType)) {
				return false;
			} else {
				equal = equal && thisType.equals(otherType);
			}
		}
		// A single strictly narrower argument decides the result; only fully equal argument lists
		// reach the tie-break below.
		if (!equal) {
			return true;
		}
		// with equal argument types, a variadic signature is treated as less specific than a non-variadic one
		return !s1.getSignature().isVariadic() || s2.getSignature().isVariadic();
	}
	
	/**
	 * Compares only the arguments named in args, each type substituted through its own mapping;
	 * parameters not listed play no part. With empty args the loop never runs, equal stays true,
	 * and the result depends on argument count alone.
	 */
	private static boolean isMoreOrEquallySpecific(SignatureMapping s1,
			SignatureMapping s2, Collection<String> args) {
		FunctionSignature f1 = s1.getSignature();
		FunctionSignature f2 = s2.getSignature();		
		if (!f1.getName().equals(f2.getName())) {
			return false;
		}
		boolean equal = true;
		for (String arg: args) {
			Type type1 = f1.getArgumentType(arg).substituteFreeTypes(s1);
			Type type2 = f2.getArgumentType(arg).substituteFreeTypes(s2);
			if (!type1.assignableTo(type2)) {
				return false;
			} else {
				equal = equal && type1.equals(type2);
			}
		}
		if (!equal) {
			return true;
		}
		// with equal types of the given arguments, the signature with fewer arguments is treated as more specific,
		// because some arguments may not be in "args"
		return f1.getArgumentCount() <= f2.getArgumentCount();
	}
	
	/**
	 * Both mappings must be for the same call arity. The first argument, substituted, must be
	 * assignable. Every later argument is compared as declared, without substitution, and must be
	 * equal. With zero arguments only the variadic tie-break applies.
	 */
	private static boolean isMoreOrEquallySpecificFirstParam(SignatureMapping s1,
			SignatureMapping s2) {
		FunctionSignature f1 = s1.getSignature();
		FunctionSignature f2 = s2.getSignature();		
		if (!f1.getName().equals(f2.getName())) {
			return false;
		}
		int argCount = s1.getArgCount();
		if (argCount != s2.getArgCount()) {
			return false;
		}
		if (argCount != 0) {
			Type t1 = f1.getArgumentTypeVariadic(0).substituteFreeTypes(s1);
			Type t2 = f2.getArgumentTypeVariadic(0).substituteFreeTypes(s2);
			
			if (!t1.assignableTo(t2)) {
				return false;
			} 
			boolean equal = t1.equals(t2);
			for (int i = 1; i < argCount; ++i) {
				Type thisType = f1.getArgumentTypeVariadic(i);
				Type other = f2.getArgumentTypeVariadic(i);
				if (!thisType.equals(other)) {
					return false;
				}
			}
			if (!equal) {
				return true;
			}
		}
		// with equal argument types, a variadic signature is treated as less specific than a non-variadic one
		return !f1.isVariadic() || f2.isVariadic();
	}	

	
	/**
	 * Fills an n-by-n matrix with n*(n-1) provider calls, then drops mapping i when some j relates
	 * to i but i does not relate back to j. If A relates to B and B does not relate to A, B is
	 * dropped; two mappings that each relate to the other both stay.
	 */
	private static Collection<SignatureMapping> purgeMappings(
			Collection<SignatureMapping> mappings,
			SignatureRelationshipProvider provider) {
		int size = mappings.size();
		List<SignatureMapping> list = new ArrayList<SignatureMapping>(mappings);
		boolean[][] moreOrEquallySpecific = new boolean[size][size];
		for (int i = 0; i < size; ++i) {
			SignatureMapping s1 = list.get(i);
			for (int j = 0; j < size; ++j) {
				if (i != j) {
					SignatureMapping s2 = list.get(j);
					moreOrEquallySpecific[i][j] = provider.isMoreOrEquallySpecific(s1, s2);
				}
			}
		}
		// The result is a HashSet, so input order is not kept.
		Collection<SignatureMapping> results = new HashSet<SignatureMapping>();
		for (int i = 0; i < size; ++i) {
			boolean skip = false;
			for (int j = 0; j < size; ++j) {
				if (i != j) {
					if (moreOrEquallySpecific[j][i] && !moreOrEquallySpecific[i][j]) {
						skip = true;
						break;
					}
				}
			}
			if (!skip) {
				results.add(list.get(i));
			}
		}
		return results;
	}
	
	/**
	 * Provides relationship between two signature mappings 
	 */
	private interface SignatureRelationshipProvider {
		/**
		 * Returns true if s1 is more or equal specific than s2
		 */
		boolean isMoreOrEquallySpecific(SignatureMapping s1, SignatureMapping s2);
	}}
