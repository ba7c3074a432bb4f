/*
 * Holds one of three function body forms: an interpreted expression together with its namespace
 * model, a native implementation string, or nothing. The constructor used decides the form.
 * isExpression, isNative and isEmpty only test which field is non-null, so passing a null
 * expression to the first constructor gives a body that reports isEmpty.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.module.NamespaceModel;

public class FunctionBody {

	private final NamespaceModel namespaceModel;

	private final Expression expression;

	private final String nativeImplementation;

	public FunctionBody(Expression expression, NamespaceModel namespaceModel) {
		this.namespaceModel = namespaceModel;
		this.expression = expression;
		this.nativeImplementation = null;
	}

	public FunctionBody(String nativeImplementation) {
		this.namespaceModel = null;
		this.expression = null;
		this.nativeImplementation = nativeImplementation;
	}

	public FunctionBody() {
		this.namespaceModel = null;
		this.expression = null;
		this.nativeImplementation = null;
	}

	public Expression getExpression() {
		return this.expression;
	}

	public String getNativeImplementation() {
		return this.nativeImplementation;
	}

	public boolean isExpression() {
		return this.expression != null;
	}

	public boolean isNative() {
		return this.nativeImplementation != null;
	}

	public boolean isEmpty() {
		return (this.expression == null && this.nativeImplementation == null);
	}

	public NamespaceModel getNamespaceModel() {
		return namespaceModel;
	}

}
