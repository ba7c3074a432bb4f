package com.dratania.lsps.modeler.util;

import com.dratania.lsps.lang.module.BasicModule;
import com.dratania.lsps.lang.parser.Parser;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.RecordType;
import com.dratania.lsps.lang.type.Type;

/**
 * Very simple parser able parse types with no complicated dependencies or parameterized types; basically used only
 * to retrieve a simpleName of the type
 *
 */
public class SimpleTypeParser extends Parser {

    //a new empty module is used so that this parser is not coupled with other parsers (e.g. name clashes)
    public SimpleTypeParser() {
        super(new BasicModule(""));
    }

    /**
     * A simple name gets an empty module name; no lookup is done, so every name yields a record
     * type even if no such type exists.
     */
    public Type findNamedType(QID qid) {
        if (qid.isSimple()) {
            return new RecordType("", qid.getId());
        } else {
            return new RecordType(qid.getModule(), qid.getId());
        }
    }
    
}
