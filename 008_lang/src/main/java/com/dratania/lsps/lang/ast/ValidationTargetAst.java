/*
 * Names what a validation applies to: a record type, or one field of it when a field identifier is
 * given. The constructor checks the field against the record, so getTargetType can resolve the
 * field without a null check and returns either the record type or that field's type.
 */
package com.dratania.lsps.lang.ast;

import com.dratania.lsps.lang.type.RecordField;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;

import java.util.Objects;

public class ValidationTargetAst extends ASTNodeImpl {
    
    private final QIDAst recordTypeAst;
    private final IdentifierAst fieldAst;
    private final RecordType recordType;

    public ValidationTargetAst(ASTNode node, RecordType recordType, QIDAst recordTypeAst, IdentifierAst fieldAst) {
        super(node);
        
        this.recordType = Objects.requireNonNull(recordType, "recordType must not be null");
        this.recordTypeAst = Objects.requireNonNull(recordTypeAst, "recordTypeAst must not be null");
        this.fieldAst = fieldAst;
        
        // A null field means the whole record is the target; a named field missing from the record
        // is rejected here.
        if (fieldAst != null && recordType.getField(fieldAst.getIdentifier()) == null) {
            throw new IllegalArgumentException("Record " + recordType + " does not have a field " + fieldAst.getIdentifier());
        }
    }

    public QIDAst getRecordTypeAst() {
        return recordTypeAst;
    }

    public RecordType getRecordType() {
        return recordType;
    }

    public IdentifierAst getFieldAst() {
        return fieldAst;
    }

    public String getFieldName() {
        if (fieldAst != null) {
            return fieldAst.getIdentifier();
        } else {
            return null;
        }
    }

    public Type getTargetType() {
        if (fieldAst == null) {
            return recordType;
        } else {
            // Non-null because the constructor already verified that the field exists.
            RecordField field = recordType.getField(fieldAst.getIdentifier());
            return field.getType();
        }
    }
}
