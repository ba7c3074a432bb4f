/*
 * Orders two values of the same enumeration type by the position of their constants in the type's
 * declared constant list. Each constant's exec looks up both positions and compares the two
 * indices, so for constants [LOW, MID, HIGH], comparing MID with HIGH gives indices 1 and 2 and LT
 * yields true. The static block registers the four operators as general signatures over
 * ENUMERATION operands, each guarded by EnumConstraint, which accepts a call only when both
 * operands have the same enumeration type. Both execute paths reject null operands before exec
 * runs.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.Interpreter;
import com.dratania.lsps.lang.InterpreterStackTrace;
import com.dratania.lsps.lang.ast.Expression;
import com.dratania.lsps.lang.exception.Errors;
import com.dratania.lsps.lang.exec.EnumerationImpl;
import com.dratania.lsps.lang.exec.Namespace;
import com.dratania.lsps.lang.signature.FunctionConstraint;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.EnumerationType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.util.List;

public enum EnumerationOperation implements Operation {

    LT {
        @Override
        protected Boolean exec(EnumerationImpl left, EnumerationImpl right) {
        	// Each index comes from the constant list of that operand's own type, so the two
        	// indices are comparable only when both operands have the same enumeration type, which
        	// EnumConstraint requires for calls resolved through SIGNATURES.
        	int i = left.getType().getConstants().indexOf(left.getConstant());
        	int j = right.getType().getConstants().indexOf(right.getConstant());
            
            return (i < j);
        }
    },
    LTE {
        @Override
        protected Boolean exec(EnumerationImpl left, EnumerationImpl right) {
        	int i = left.getType().getConstants().indexOf(left.getConstant());
        	int j = right.getType().getConstants().indexOf(right.getConstant());
            
            return (i <= j);
        }
    },
    GT {
        @Override
        protected Boolean exec(EnumerationImpl left, EnumerationImpl right) {
        	int i = left.getType().getConstants().indexOf(left.getConstant());
        	int j = right.getType().getConstants().indexOf(right.getConstant());
            
            return (i > j);
        }
    },
    GTE {
        @Override
        protected Boolean exec(EnumerationImpl left, EnumerationImpl right) {
        	int i = left.getType().getConstants().indexOf(left.getConstant());
        	int j = right.getType().getConstants().indexOf(right.getConstant());
            
            return (i >= j);
        }
    };
    
    static final Signatures SIGNATURES;

    static {
        SIGNATURES = new Signatures(SimpleType.ENUMERATION);
        
        // The builder form is used so that EnumConstraint can be attached to the signature, which
        // the addBinary calls in the other operation enums do not take.
        SIGNATURES.addGeneral(FunctionSignature.builder("<").
        	param(SimpleType.ENUMERATION, SimpleType.ENUMERATION).
        	returns(SimpleType.BOOLEAN).
        	op(EnumerationOperation.LT).
        	constraint(EnumConstraint.INSTANCE).
        	build());
        
        SIGNATURES.addGeneral(FunctionSignature.builder("<=").
            	param(SimpleType.ENUMERATION, SimpleType.ENUMERATION).
            	returns(SimpleType.BOOLEAN).
            	op(EnumerationOperation.LTE).
            	constraint(EnumConstraint.INSTANCE).
            	build());
        
        SIGNATURES.addGeneral(FunctionSignature.builder(">").
            	param(SimpleType.ENUMERATION, SimpleType.ENUMERATION).
            	returns(SimpleType.BOOLEAN).
            	op(EnumerationOperation.GT).
            	constraint(EnumConstraint.INSTANCE).
            	build());
        
        SIGNATURES.addGeneral(FunctionSignature.builder(">=").
            	param(SimpleType.ENUMERATION, SimpleType.ENUMERATION).
            	returns(SimpleType.BOOLEAN).
            	op(EnumerationOperation.GTE).
            	constraint(EnumConstraint.INSTANCE).
            	build());
        

    }
    
    /**
     * Left is evaluated and null-checked before right is evaluated, and the casts expect both
     * arguments to evaluate to EnumerationImpl.
     */
    @Override
    public Boolean execute(Interpreter interpreter, List<Expression> args, boolean variadicArgAsList, InterpreterStackTrace stackTrace) throws ErrorException {
        EnumerationImpl left = (EnumerationImpl) interpreter.interpret(args.get(0), stackTrace);
        if (left == null) {
            throw Errors.createNullParameterError(args.get(0), stackTrace);
        }
        EnumerationImpl right = (EnumerationImpl) interpreter.interpret(args.get(1), stackTrace);
        if (right == null) {
            throw Errors.createNullParameterError(args.get(1), stackTrace);
        }
        return exec(left, right);
    }
    
    /**
     * Entry point for values that are already evaluated; the operation name only labels the
     * null-check message.
     */
    public Boolean execute(Namespace namespace, String operation, EnumerationImpl left, EnumerationImpl right) throws ErrorException {
        Errors.checkParameterNotNull(left, "left parameter in " + operation);
        Errors.checkParameterNotNull(right, "right parameter in " + operation);
        return exec(left, right);
    }
    
    protected abstract Boolean exec(EnumerationImpl left, EnumerationImpl right);

    /**
     * Signature constraint that accepts a closure type with exactly two argument types when the
     * first is an EnumerationType equal to the second. It rejects everything else, including a
     * type that is not a closure and any other argument count.
     */
    private enum EnumConstraint implements FunctionConstraint {
        INSTANCE;

        @Override
        public boolean eval(int argCount, Type type) {
            // argCount is not consulted; the argument count is read from the closure type itself.
            if (type instanceof ClosureType) {
                ClosureType cType = (ClosureType) type;
                if (cType.getArgumentCount() == 2) {
                    Type type1 = cType.getArgumentType(0);
                    Type type2 = cType.getArgumentType(1);
                    return ((type1 instanceof EnumerationType) &&  type1.equals(type2));
                } else {
                    return false;
                }
            }
            return false;
        }
    }

}
