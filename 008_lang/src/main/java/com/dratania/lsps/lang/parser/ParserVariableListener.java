/*
 * Callback interface with one method per variable kind, which ParserVariableFactory calls after
 * building each VariableInfo and before returning it.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.module.VariableInfo;

public interface ParserVariableListener {
    void localVariableDeclared(VariableInfo variable);

    void closureParameterDeclared(VariableInfo variable);

    void foreachIteratorDeclared(VariableInfo variable);

    void functionParameterDeclared(VariableInfo variable);
}
