/*
 * Extends Operation with an identifier and an entry that takes already evaluated arguments as an
 * array.
 */
package com.dratania.lsps.lang.operation;

import com.dratania.lsps.common.ErrorException;
import com.dratania.lsps.lang.exec.Namespace;

public interface ReferencedOperation extends Operation {

  String getId();

  Object execute(Namespace namespace, String oper, Object[] args) throws ErrorException;

}
