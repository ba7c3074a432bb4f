/*
 * Builds a record value from named field expressions, and maps parts of its own source text back
 * to ranges. The constructor flattens the field map into parallel key and value arrays, keeping
 * the map's iteration order. The getters rebuild read-only views from those arrays. basicInterpret
 * evaluates each value in that order and then asks the namespace to create the record.
 * getTypeRange and getFieldRanges reparse the expression's own text on every call and shift the
 * token offsets they find by this node's begin index.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.parser.antlr.ANTLRLangParser;
import com.dratania.lsps.lang.type.RecordType;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.antlr.runtime.CommonToken;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.CommonTree;
import org.antlr.runtime.tree.Tree;

public final class RecordExpression extends Expression {

    /**
     * keys[i] names the field whose expression is values[i]; both arrays have the same length and
     * are not reassigned after construction.
     */
    private final String[] keys;
    private final Expression[] values;

    public RecordExpression(ASTInfo info, RecordType returnType, Map<String, Expression> fieldExpressions) {
        super(info, returnType);
        int size = fieldExpressions.size();
        keys = new String[size];
        values = new Expression[size];
        // i advances with the map iterator, so the array order is the entry order of
        // fieldExpressions, and keys cannot repeat because they come from a map.
        int i = 0;
        for (Map.Entry<String, Expression> entry: fieldExpressions.entrySet()) {
            keys[i] = entry.getKey();
            values[i] = entry.getValue();
            i++;
        }
    }

    public Map<String, Expression> getFieldExpressions() {
        // A LinkedHashMap keeps the constructor's field order in the returned view.
        Map<String, Expression> map = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        return Collections.unmodifiableMap(map);
    }

    public List<String> getFieldKeys() {
        return new ImmutableArrayList<>(keys);
    }

    public List<Expression> getFieldValueExpressions() {
        return new ImmutableArrayList<>(values);
    }

    @Override
    public RecordType getType() {
        return (RecordType)super.getType();
    }

    @Override
    public <T, E extends Throwable> T accept(ExpressionVisitor<T, E> visitor) throws E {
        return visitor.visit(this);
    }

    @Override
    protected Object basicInterpret(Interpreter interpreter, InterpreterStackTrace stackTrace) throws ErrorException {
        // Values are computed in array order, so the side effects of field expressions happen in
        // that order; the HashMap itself keeps no order.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i].interpret(interpreter, stackTrace));
        }
        return interpreter.getNamespace().createRecord(getType(), map);
    }

    public ASTNode getTypeRange() {
        try {
            ANTLRLangParser parser = createANTLRParser();
            Tree tree = (Tree) parser.recordExpression().getTree();
            // The qualified type tree is the first child of the parse tree's second child; its
            // begin, end and line are relative to the reparsed text.
            CommonTree qualified = (CommonTree) tree.getChild(1).getChild(0);
            ParserUtil.updateTokenRanges(qualified);
            int begin = ParserUtil.getBeginIndex(qualified);
            int end = ParserUtil.getEndIndex(qualified);
            int line = ParserUtil.getLine(qualified);
            // Offsets become absolute by adding this node's own begin index and line; for example,
            // a local begin of 4 in a node starting at 120 gives 124.
            return new ASTNodeImpl(getFullText(), getBeginIndex() + begin, getBeginIndex() + end, getLine() + line);
        } catch (RecognitionException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public Map<String, ASTRange> getFieldRanges() {
        // With no fields there is nothing to look up, so no parse is done.
        if (keys.length == 0) {
            return Collections.emptyMap();
        } else {
            try {
                ANTLRLangParser parser = createANTLRParser();
                Tree tree = (Tree) parser.recordExpression().getTree();
                Map<String, ASTRange> result = new LinkedHashMap<>();
                // Children before index 3 and the last child are skipped; each child in between is
                // taken as a record item whose first child is the field name token.
                for (int i = 3; i < tree.getChildCount() - 1; i++) {
                    Tree recordItem = tree.getChild(i);
                    CommonTree field = (CommonTree) recordItem.getChild(0);
                    CommonToken token = (CommonToken) field.getToken();
                    int begin = token.getStartIndex();
                    // The stop index is inclusive, so one is added to make the end exclusive; a
                    // token at local 5..7 in a node starting at 100 becomes the range 105 to 108.
                    int end = token.getStopIndex() + 1;
                    ASTRange range = new ASTRangeImpl(getBeginIndex() + begin, getBeginIndex() + end);
                    result.put(ParserUtil.parseIdentifier(field), range);
                }
                return result;
            } catch (RecognitionException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
    }
}
