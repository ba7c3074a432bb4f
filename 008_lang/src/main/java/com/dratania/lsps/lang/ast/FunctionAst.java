/*
 * Models a function, method or constructor declaration built from an AntlrFunction and its
 * SignatureAst. The constructor copies annotations, visibility, static flag, kind, body tree and
 * description from the AntlrFunction. It then builds the FunctionSignature once, from those copies
 * and the signature AST. Most query methods delegate to the SignatureAst for names, parameters and
 * types, or to the Annotations for flags. Abstractness is not stored separately; it is derived
 * from whether a body tree was kept.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.Visibility;
import com.dratania.lsps.lang.antlr.AntlrFunction;
import com.dratania.lsps.lang.antlr.AntlrFunctionKind;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.signature.SignatureParameter;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.Type;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.runtime.tree.Tree;

/**
 * Function or method declaration.
 */
public class FunctionAst extends ASTNodeImpl {

	final private AntlrFunction function;

	final private Annotations annotations;

	final private Visibility visibility;

	final private boolean isStatic;

	final private SignatureAst signatureAst;

	final private AntlrFunctionKind kind;

	final private Tree bodyTree;

	final private String description;

	final private FunctionSignature signature;

	public FunctionAst(AntlrFunction function, Visibility visibility, SignatureAst signatureAst) {
		super(function);
		this.function = function;
		this.annotations = function.getAnnotations();
		this.visibility = visibility;
		this.isStatic = function.isStatic();
		this.signatureAst = signatureAst;
		this.kind = function.getKind();
		// An abstract function keeps no body tree, and isAbstract relies on that null.
		this.bodyTree = function.isAbstract() ? null : function.getBodyTree();
		this.description = function.getDescription();
		// Must stay last: createFunctionSignature reads the fields set above through the getters,
		// and would see nulls if called earlier.
		this.signature = createFunctionSignature();
	}

	public AntlrFunction getAntlrFunction() {
		return this.function;
	}

	public String getName() {
		return this.getNameAst().getIdentifier();
	}

	public IdentifierAst getNameAst() {
		return this.signatureAst.getNameAst();
	}

	public Annotations getAnnotations() {
		return this.annotations;
	}

	public Visibility getVisibility() {
		return this.visibility;
	}

	public List<FunctionParameterAst> getParameters() {
		return this.signatureAst.getParameters();
	}

	public boolean isConstructor() {
		return this.kind == AntlrFunctionKind.CONSTRUCTOR;
	}

	public boolean isMethod() {
		return this.kind == AntlrFunctionKind.METHOD;
	}

	public boolean isVariadic() {
		return this.signatureAst.isVariadic();
	}

	public boolean isSideEffect() {
		return annotations.isSideEffect();
	}

	public boolean isStatic() {
		return this.isStatic;
	}

	public boolean isDeprecated() {
		return annotations.isDeprecated();
	}

	public boolean isDisabled() {
		return annotations.isDisabled();
	}

	public boolean isExtensionMethod() {
		return annotations.isExtensionMethod();
	}

	public boolean isAbstract() {
		// True for an abstract declaration, and also when the AntlrFunction supplied no body tree.
		return this.bodyTree == null;
	}

	public TypeAst getReturnTypeAst() {
		return this.signatureAst.getReturnTypeAst();
	}

	public Type getReturnType() {
		return this.signatureAst.getReturnType();
	}

	public TypeParametersAst getTypeParametersAst() {
		return this.signatureAst.getTypeParameters();
	}

	public Map<String, Type> getTypeParameters() {
		TypeParametersAst ast = getTypeParametersAst();
		// A declaration without type parameters yields an empty map, so callers and
		// createFunctionSignature need no null check.
		return (ast != null) ? ast.getMap() : Collections.emptyMap();
	}

	public Set<String> getTypeParameterNames() {
		return getTypeParameters().keySet();
	}

	public Tree getBodyTree() {
		return this.bodyTree;
	}

	public String getDescription() {
		return this.description;
	}

	public FunctionSignature getFunctionSignature() {
		return this.signature;
	}

	private FunctionSignature createFunctionSignature() {
		FunctionSignature.Builder builder = FunctionSignature.builder(getName());
		builder.setVisibility(getVisibility());
		// Each type parameter becomes a FreeType. A non-null map value is registered as that
		// type's bound; a null value leaves it unbounded.
		for (Map.Entry<String, Type> entry : getTypeParameters().entrySet()) {
			FreeType freeType = new FreeType(entry.getKey());
			builder.freeType(freeType);
			if (entry.getValue() != null) {
				builder.freeTypeBound(freeType, entry.getValue());
			}
		}
		// The explicit iterator lets !it.hasNext() mark only the last parameter as variadic, and
		// only for a variadic declaration. For example, a variadic (a, b) gives a = false and b =
		// true.
		for (Iterator<FunctionParameterAst> it = getParameters().iterator(); it.hasNext(); ) {
			FunctionParameterAst param = it.next();
			builder.param(new SignatureParameter(
					param.getType(),
					param.getName(),
					isVariadic() && !it.hasNext(),
					param.isRequired(),
					param.getDefaultValue()
			));
		}
		builder.returns(getReturnType());

		// FUNCTION and any other kind set neither the method nor the constructor flag.
		switch (kind) {
			case METHOD:
				builder.setMethod(true);
				break;
			case CONSTRUCTOR:
				builder.setConstructor(true);
				break;
			default:
				break;
		}
		// A kind of FUNCTION is never marked abstract, even without a body; every other kind
		// follows isAbstract().
		builder.setAbstract(isAbstract() && kind != AntlrFunctionKind.FUNCTION);
		builder.setStatic(isStatic());
		builder.setDeprecated(isDeprecated());
		builder.setSideEffect(isSideEffect());
		builder.setExtensionMethod(isExtensionMethod());

		builder.metadata(getAnnotations().getMetadata());

		return builder.build();
	}

}
