/*
 * Contract for a naming scope in which variables, function signatures and referenced operations
 * are declared, and in which variables, constants, signatures and named types are looked up. A
 * scope links to a parent scope, to its imported modules and to the module it belongs to; Module
 * and ModulePart both extend it. It also carries a java.lang.reflect.Constructor, set through
 * setCompiled.
 */
package com.dratania.lsps.lang.module;

import com.dratania.lsps.lang.exception.AmbiguousTypeException;
import com.dratania.lsps.lang.operation.ReferencedOperation;
import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.signature.SignatureMapping;
import com.dratania.lsps.lang.type.ClassType;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.NamedType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface NamespaceModel {
    String getName();

    String getAlternativeName();

    void setAlternativeName(String alternativeName);

    void addSignature(FunctionSignature signature);

    /**
     * The overloads differ in which of the privacy and read-only flags the caller supplies;
     * VariableInfo carries both flags.
     */
    void addVariable(String name, Type type);

    void addVariable(String name, Type type, boolean isPrivate);

    void addVariable(String name, Type type, boolean isPrivate, boolean isReadOnly);

    void addVariable(VariableInfo variable);

    Collection<VariableInfo> getVariables();

    Collection<VariableInfo> getVisibleVariables();

    Collection<ConstantInfo> getVisibleConstants();

    boolean validateIdentifier(String name);

    NamedType getTypeForName(String name);

    Collection<RecordType> getVisibleRecordTypes();

    Collection<NamedType> getVisibleNamedTypes();

    VariableInfo getVariable(String name);

    boolean getVariablePrivacy(String name);

    /**
     * Lets the caller choose whether private variables take part in the lookup.
     */
    VariableInfo getVariable(String name, boolean includePrivate);

    Collection<VariableInfo> getVariables(QID qid);

    Collection<ConstantInfo> getConstants(QID qid);

    Collection<FunctionSignature> getSignatures();

    Collection<FunctionSignature> getVisibleSignatures();

    Collection<FunctionSignature> getLocalSignaturesForName(String name);

    /**
     * Name-based lookups return SignatureMapping results rather than bare FunctionSignature
     * values. The overloads narrow the match by closure type, by named arguments with a return
     * type, or by positional argument types, return type and metadata.
     */
    Collection<SignatureMapping> getSignaturesForName(QID qid);

    Collection<SignatureMapping> getSignaturesForName(QID qid, ClosureType closureType);

    Collection<SignatureMapping> getSignaturesForNamedArgs(QID qid, Map<String, Type> namedArgs, Type returnType);

    Collection<SignatureMapping> getSignatures(String name,
                                               List<? extends Type> argTypes,
                                               Type returnType,
                                               Map<String, String> metadata);

    Collection<SignatureMapping> getExtensionMethods(Type receiverType, String methodName);

    Collection<SignatureMapping> getExtensionMethods(Type receiverType);

    NamespaceModel getParent();

    Collection<Module> getImportedModules();

    Module getImportedModuleByName(String name);

    Collection<Module> getAllImportedModules();

    Module getModule();

    boolean isModule();

    ClassType getThisType();

    ClassType getStaticType();

    void addReferencedOperation(ReferencedOperation operation);

    ReferencedOperation getReferencedOperation(String label);

    /**
     * Unlike the other lookups, resolving a type name may fail with AmbiguousTypeException.
     */
    NamedType findNamedType(QID qid) throws AmbiguousTypeException;

    Constructor<?> getCompiled();

    void setCompiled(Constructor<?> compiled);
}
