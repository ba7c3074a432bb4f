/*
 * Collects the function signatures of one operator family around a fixed receiver type. That type
 * becomes the first parameter of every signature built by addUnary and addBinary. Enums fill it in
 * their static initializers. Callers read it back through getSignatures or iteration, both of
 * which give read-only views over the list in insertion order.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.lang.signature.FunctionSignature;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class Signatures implements Iterable<FunctionSignature> {

  private final Type type;

  /**
   * Duplicates are not rejected, so adding the same operator twice keeps both entries.
   */
  private final Collection<FunctionSignature> signatures = new ArrayList<>();

  public final void addUnary(String op, Type returnType, Operation operation) {
    signatures.add(
            FunctionSignature.builder(op)
                    .param(type)
                    .returns(returnType)
                    .op(operation)
                    .build());
  }

  /**
   * Same as the three-argument form, but attaches a new metadata map whose single entry
   * "compileName" holds the given name.
   */
  public final void addUnary(String op, Type returnType, Operation operation, String compileName) {
    Map<String, String> metadata = new HashMap<>();
    metadata.put("compileName", compileName);

    signatures.add(
            FunctionSignature.builder(op)
                    .param(type)
                    .returns(returnType)
                    .op(operation)
                    .metadata(metadata)
                    .build());
  }

  /**
   * The receiver type is always the first parameter and opType the second. For example, the string
   * comparisons register "<" as string, string returning boolean.
   */
  public final void addBinary(String op, Type opType, Type returnType, Operation operation) {
    signatures.add(
            FunctionSignature.builder(op)
                    .param(type, opType)
                    .returns(returnType)
                    .op(operation)
                    .build());
  }

  public final void addBinary(String op, Type opType, Type returnType, Operation operation, String compileName) {
    Map<String, String> metadata = new HashMap<>();
    metadata.put("compileName", compileName);
    signatures.add(
            FunctionSignature.builder(op)
                    .param(type, opType)
                    .returns(returnType)
                    .op(operation)
                    .metadata(metadata)
                    .build());
  }

  /**
   * Added as given. The receiver type is not applied, so the signature's own parameters decide.
   */
  public final void addGeneral(FunctionSignature signature) {
    signatures.add(signature);
  }

  public Signatures(Type type) {
    this.type = type;
  }

  public Type getType() {
    return type;
  }

  /**
   * The view wraps the live list rather than a copy, so it reflects signatures added later.
   */
  public final Collection<FunctionSignature> getSignatures() {
    return Collections.unmodifiableCollection(signatures);
  }

  @Override
  public Iterator<FunctionSignature> iterator() {
    return Collections.unmodifiableCollection(signatures).iterator();
  }

}
