/*
 * Stateless EJB that answers reflection queries against the language module of the calling process
 * model. The function lookups turn each matching signature mapping into a closure value built from
 * a FunctionExpression and collect the closures into a language list through the context's
 * namespace. getForms reuses the pattern-based lookup with the return type fixed to
 * ui::UIComponent. getAllGoals returns the values of goal-typed module variables, and
 * getAllRoleUnits keeps role and organization unit functions that take a single string-to-string
 * map.
 */
package com.dratania.lsps.stdlib.function;

import com.dratania.lsps.engine.lang.ExecutionContext;
import com.dratania.lsps.engine.lang.LspsFunctionInterceptor;
import com.dratania.lsps.lang.ast.FunctionExpression;
import com.dratania.lsps.lang.exec.ClosureHolder;
import com.dratania.lsps.lang.exec.ListHolder;
import com.dratania.lsps.lang.exec.MapHolder;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.module.VariableInfo;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.signature.SignatureMapping;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.MapType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.security.PermitAll;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

@Stateless
@PermitAll
@Interceptors({LspsFunctionInterceptor.class})
public class AdvancedReflectionFunctionsImpl implements AdvancedReflectionFunctions {
    public AdvancedReflectionFunctionsImpl() {
        super();
    }

    @Override
    public ListHolder getFunctions(ExecutionContext ctx, String name, MapHolder arguments, Type returnType) {
        Module langModule = ctx.getProcessModel().getLangModule();
        Map<String, Type> args = new HashMap<>();
        for (Map.Entry<Object, Object> item : arguments.entrySet()) {
            args.put((String) item.getKey(), (Type) item.getValue());
        }

        QID qid = QID.create(langModule.getName(), name);
        Collection<SignatureMapping> signatures = langModule.getSignaturesForNamedArgs(qid, args, returnType);

        List<ClosureHolder> result = new ArrayList<>();
        for (SignatureMapping signatureMapping : signatures) {
            ClosureType closureType = signatureMapping.getMappedType();
            // Each closure is typed with the mapping's mapped type and labelled with the
            // signature's text.
            FunctionExpression functionExpression =
                    new FunctionExpression(signatureMapping.getSignature().toString(), 0, 0, 0, closureType,
                            signatureMapping.getSignature());
            result.add(ctx.getNamespace().createClosure(closureType, functionExpression));
        }
        return ctx.getNamespace().createList(result);
    }

    @Override
    public ListHolder getFunctions(ExecutionContext ctx, String namePattern, ListHolder arguments, Type returnType,
            MapHolder metadataPattern) {
        Module langModule = ctx.getProcessModel().getLangModule();
        List<Type> args = new ArrayList<>();
        // Argument types are positional here, unlike the named-argument overload above.
        for (Object item : arguments) {
            args.add((Type) item);
        }
        Map<String, String> meta = new HashMap<>();
        // A null metadata pattern is passed on as null, not converted to an empty map.
        if (metadataPattern == null) {
            meta = null;
        } else {
            for (Map.Entry<Object, Object> item : metadataPattern.entrySet()) {
                meta.put((String) item.getKey(), (String) item.getValue());
            }
        }
        Collection<SignatureMapping> signatures = langModule.getSignatures(namePattern, args, returnType, meta);

        List<ClosureHolder> result = new ArrayList<>();
        for (SignatureMapping signatureMapping : signatures) {
            ClosureType closureType = signatureMapping.getMappedType();
            FunctionExpression functionExpression =
                    new FunctionExpression(signatureMapping.getSignature().toString(), 0, 0, 0, closureType,
                            signatureMapping.getSignature());
            result.add(ctx.getNamespace().createClosure(closureType, functionExpression));
        }
        return ctx.getNamespace().createList(result);
    }

    @Override
    public ListHolder getForms(ExecutionContext ctx, String namePattern, ListHolder arguments, MapHolder metadataPattern) {
        // Forms are the functions whose return type is the ui::UIComponent record.
        RecordType componentType = new RecordType("ui", "UIComponent");
        return getFunctions(ctx, namePattern, arguments, componentType, metadataPattern);
    }

    @Override
    public ListHolder getAllGoals(ExecutionContext ctx) {
        List<Object> result = new ArrayList<>();
        Module langModule = ctx.getProcessModel().getLangModule();
        // Only module variables of record type core::AchieveGoal or core::MaintainGoal are
        // included, and the list holds their current values rather than the variables themselves.
        for (VariableInfo vi : langModule.getVariables()) {
            Type type = vi.getType();
            if (type instanceof RecordType) {
                if ("core::AchieveGoal".equals((((RecordType) type).getFullName()))) {
                    result.add(ctx.getVariableValue(vi.getName()));
                } else if ("core::MaintainGoal".equals((((RecordType) type).getFullName()))) {
                    result.add(ctx.getVariableValue(vi.getName()));
                }
            }
        }
        return ctx.getNamespace().createList(result);
    }

    @Override
    public ListHolder getAllRoleUnits(ExecutionContext ctx) {
        List<Object> result = new ArrayList<>();
        List<FunctionSignature> relevantSignatures = new ArrayList<>();
        Module langModule = ctx.getProcessModel().getLangModule();
        // First collects the visible signatures that return human::Role or human::OrganizationUnit
        // records, then filters them by argument shape.
        for (FunctionSignature signature : langModule.getVisibleSignatures()) {
            signature.getOperation();
            Type type = signature.getReturnType();
            if (type instanceof RecordType) {
                if ("human::Role".equals((((RecordType) type).getFullName()))) {
                    relevantSignatures.add(signature);
                } else if ("human::OrganizationUnit".equals((((RecordType) type).getFullName()))) {
                    relevantSignatures.add(signature);
                }
            }
        }
        for (FunctionSignature signature : relevantSignatures) {
            // Only functions with exactly one argument of type Map<String, String> are kept; for
            // example, a role function that takes no arguments is skipped.
            ClosureType closureType = signature.getClosureType(signature.getArgumentCount());
            if (closureType.getArgumentCount() == 1
                    && closureType.getArgumentType(0).equals(new MapType(SimpleType.STRING, SimpleType.STRING))) {
                FunctionExpression functionExpression =
                        new FunctionExpression(signature.toString(), 0, 0, 0, closureType, signature);
                result.add(ctx.getNamespace().createClosure(closureType, functionExpression));
            }
        }
        return ctx.getNamespace().createList(result);
    }
}
