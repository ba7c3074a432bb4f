/*
 * Deep-copies an expression tree through the visitor: each visit rebuilds a node of the same kind
 * around copies of its child expressions, while leaf nodes and nodes without copied children are
 * returned as the same instance. Copies take the original node as their source information and
 * keep its already resolved type, signatures and other attributes, which are shared, not copied.
 * The protected copy helpers recurse through accept, so a subclass can override single visit
 * methods and still copy the rest of the tree.
 */
package com.dratania.lsps.lang.ast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CopyExpressionVisitor implements ExpressionVisitor<Expression, RuntimeException> {
    protected <T extends Expression> T copy(T e) {
        // The cast is unchecked: the caller gets the type it passed only while the matching visit
        // returns a node of that same class.
        return (T)e.accept(this);
    }

    protected <T extends Expression> T copyOptional(T e) {
        // For optional children such as a missing else or loop part; null stays null.
        if (e != null) {
            return (T)e.accept(this);
        } else {
            return null;
        }
    }

    protected List<Expression> copy(Collection<Expression> expressions) {
        // Keeps the order of the source collection, so argument and item positions are preserved.
        List<Expression> res = new ArrayList<>(expressions.size());
        for (Expression expr : expressions) {
            res.add(copy(expr));
        }
        return res;
    }

    protected Map<String, Expression> copy(Map<String, Expression> expressions) {
        // Entries are copied into a HashMap, so the result keeps the keys but not any iteration
        // order of the source map.
        Map<String, Expression> res = new HashMap<>();
        for (Map.Entry<String, Expression> entry : expressions.entrySet()) {
            res.put(entry.getKey(), copy(entry.getValue()));
        }
        return res;
    }

    @Override
    public Expression visit(ConstantExpression e) {
        return e;
    }
    @Override
    public Expression visit(SyntheticExpression e) {
        return e;
    }
    @Override
    public Expression visit(VariableExpression e) {
        return e;
    }
    @Override
    public Expression visit(FunctionCallExpression e) {
        // The original node is passed as source info, and its type is reused rather than
        // recomputed.
        return new FunctionCallExpression(e, e.getType(), copy(e.getFunctionExpression()), copy(e.getArgs()));
    }
    @Override
    public Expression visit(MethodCallExpression e) {
        return new MethodCallExpression(e, e.getType(), copy(e.getMethodExpression()), copy(e.getArgs()));
    }
    @Override
    public Expression visit(ClosureInvocationExpression e) {
        return new ClosureInvocationExpression(e, e.getType(), copy(e.getClosureExpression()), copy(e.getArgs()));
    }
    @Override
    public Expression visit(ClosureExpression e) {
        // Only the body is copied; the argument names are shared.
        return new ClosureExpression(e, e.getType(), copy(e.getExpression()), e.getArgNames());
    }
    @Override
    public Expression visit(ListExpression e) {
        // Goes through the create factory rather than a constructor, with the item copies in their
        // original order.
        return ListExpression.create(e, e.getType(), copy(e.getItemExpressions()));
    }
    @Override
    public Expression visit(SetExpression e) {
        return SetExpression.create(e, e.getType(), copy(e.getItemExpressions()));
    }
    @Override
    public Expression visit(MapExpression e) {
        // Index and item lists are copied separately and stay aligned by position.
        return MapExpression.create(e, e.getType(), copy(e.getIndexExpressions()), copy(e.getItemExpressions()));
    }
    @Override
    public Expression visit(RecordExpression e) {
        return new RecordExpression(e, e.getType(), copy(e.getFieldExpressions()));
    }
    @Override
    public Expression visit(RecordConstructorExpression e) {
        // The signature is shared; only the argument expressions are copied.
        return new RecordConstructorExpression(e, e.getType(), e.getSignature(), copy(e.getArguments()));
    }
    @Override
    public Expression visit(ThisConstructorExpression e) {
        return new ThisConstructorExpression(e, e.getSignature(), copy(e.getArguments()));
    }
    @Override
    public Expression visit(SuperConstructorExpression e) {
        return new SuperConstructorExpression(e, e.getSignature(), copy(e.getArguments()));
    }
    @Override
    public Expression visit(ReferenceExpression e) {
        return new ReferenceExpression(e, copy(e.getExpression()), e.isAssignment());
    }
    @Override
    public Expression visit(PropertyExpression e) {
        // Record type, property and the safe-access flag are taken over as they are.
        return new PropertyExpression(e, copy(e.getRecordExpression()), e.getRecordType(), e.getProperty(), e.isSafe());
    }
    @Override
    public Expression visit(FunctionExpression e) {
        return e;
    }
    @Override
    public Expression visit(TryCatchExpression e) {
        // Each catch clause is rebuilt in clause order with copies of its catch expressions and
        // its body; the try body is copied after all catches.
        List<TryCatchExpression.Catch> catches = new ArrayList<>();
        for (TryCatchExpression.Catch catchItem : e.getCatches()) {
            catches.add(new TryCatchExpression.Catch(
                copy(catchItem.getCatchExpressions()), copy(catchItem.getExpression()))
            );
        }
        return new TryCatchExpression(e, copy(e.getExpression()), catches);
    }
    @Override
    public Expression visit(SwitchExpression e) {
        // The argument is copied first, then each case's match expressions and result, then the
        // optional default; a subclass keeping state sees the nodes in this order.
        Expression argExpression = copy(e.getArgumentExpression());
        List<SwitchExpression.Case> cases = new ArrayList<>();
        for (SwitchExpression.Case caseItem : e.getCases()) {
            cases.add(new SwitchExpression.Case(
                copy(caseItem.getCaseExpressions()), copy(caseItem.getReturnExpression()))
            );
        }
        return SwitchExpression.create(e, argExpression, cases, copyOptional(e.getDefaultExpression()));
    }
    @Override
    public Expression visit(AssignmentExpression e) {
        return new AssignmentExpression(e, copy(e.getLeftExpression()), copy(e.getRightExpression()));
    }
    @Override
    public Expression visit(ChainedExpression e) {
        return new ChainedExpression(e, copy(e.getExpressions()), e.getType());
    }
    @Override
    public Expression visit(DereferenceExpression e) {
        return new DereferenceExpression(e, e.getType(), copy(e.getExpression()));
    }
    @Override
    public Expression visit(DefExpression e) {
        return e;
    }
    @Override
    public Expression visit(ConditionalExpression e) {
        // The else body is optional, so it is copied only when present.
        Expression elseExpr = e.getElseExpression() != null ? copy(e.getElseExpression()) : null;
        return new ConditionalExpression(
            e, copy(e.getIfExpressions()), copy(e.getThenExpressions()), elseExpr, e.getType()
        );
    }
    @Override
    public Expression visit(IfnullExpression e) {
        return new IfnullExpression(e, copy(e.getExpression()), copy(e.getAltExpression()), e.getType());
    }
    @Override
    public Expression visit(EnumerationExpression e) {
        return e;
    }
    @Override
    public Expression visit(CustomConstantExpression e) {
        return e;
    }
    @Override
    public Expression visit(WhileExpression e) {
        return new WhileExpression(e, copy(e.getCondition()), copy(e.getBody()));
    }
    @Override
    public Expression visit(ForExpression e) {
        // Init, condition and update may be absent and pass through copyOptional; the body must be
        // non-null.
        return new ForExpression(e,
            copyOptional(e.getInit()), copyOptional(e.getCondition()), copyOptional(e.getUpdate()), copy(e.getBody()));
    }
    @Override
    public Expression visit(ForeachExpression e) {
        // The iterator and its type are shared; the collection and body are copied.
        return new ForeachExpression(e,
            e.getIteratorType(), e.getIterator(), copy(e.getCollection()), copy(e.getBody()));
    }
    @Override
    public Expression visit(CastExpression e) {
        return new CastExpression(e, copy(e.getExpression()), e.getType());
    }
    @Override
    public Expression visit(PropertyLiteralExpression e) {
        return e;
    }
    @Override
    public Expression visit(TypeExpression e) {
        return e;
    }
    @Override
    public Expression visit(FunctionCallWithNamedArgs e) {
        return new FunctionCallWithNamedArgs(e, e.getType(), copy(e.getFunctionExpression()), copy(e.getArgMap()));
    }
    @Override
    public Expression visit(IncDecExpression e) {
        return new IncDecExpression(e, e.getExpression(), e.isIncrement(), e.isPostfix());
    }
    @Override
    public Expression visit(DebugExpression e) {
        return new DebugExpression(e, copy(e.getExpression()), e.getOrigin());
    }
    @Override
    public Expression visit(BlockExpression e) {
        return new BlockExpression(e, copy(e.getExpression()));
    }
    @Override
    public Expression visit(BreakExpression e) {
        return e;
    }
    @Override
    public Expression visit(ContinueExpression e) {
        return e;
    }
    @Override
    public Expression visit(ThisExpression e) {
        return e;
    }
    @Override
    public Expression visit(MethodExpression e) {
        // Signature, dynamic-dispatch flag and super flag are kept; only the receiver expression
        // is copied.
        return new MethodExpression(
            e, copy(e.getRecordExpression()), e.getType(), e.getFunctionSignature(), e.isDynamicDispatch(), e.isSuper()
        );
    }
    @Override
    public Expression visit(UnknownExpression e) {
        return new UnknownExpression(e, e.getType(), copy(e.getExpressions()));
    }
    @Override
    public Expression visit(InstanceofExpression e) {
        return new InstanceofExpression(e, copy(e.getExpression()), e.getInstanceofType());
    }

    @Override
    public Expression visit(CompoundAssignmentExpression e) {
        // Target and value are copied while the resolved operator signature is shared.
        return new CompoundAssignmentExpression(
            e, e.getType(), copy(e.getLeftExpression()), copy(e.getRightExpression()), e.getFunctionSignature()
        );
    }
}
