/*
 * Static naming helpers for database identifiers. They convert model names to upper-case
 * underscore form and read optional table, foreign-key and index prefixes and suffixes from a
 * model object's root GoUserDefinedTypes. They also build default sequence names and apply a
 * prefix and suffix to a base name.
 */
package com.dratania.lsps.modeler.datatypes.util;

import com.dratania.lsps.modeler.datatypes.DbFieldMapping;
import com.dratania.lsps.modeler.datatypes.GoRecordType;
import com.dratania.lsps.modeler.datatypes.GoUserDefinedTypes;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class DbUtil {
    private DbUtil() {
        // NOOP
    }


    /**
     * Null gives "". An underscore is inserted before an upper-case letter that follows a
     * lower-case one, and spaces become underscores. For example, "orderItem" becomes
     * "ORDER_ITEM", "my name" becomes "MY_NAME", and "HTTPServer" becomes "HTTPSERVER", since no
     * upper-case letter follows a lower-case one.
     */
    public static String getDbString(String string) {
        if (string == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();

        boolean lastCharLowercase = false;
        for (int i=0; i<string.length(); i++) {
            char c = string.charAt(i);

            if (Character.isUpperCase(c) && lastCharLowercase) {
                builder.append('_');
            }
            if (c == ' ') {//convert spaces to underscores
                builder.append('_');
            } else {//allow all other characters
                builder.append(c);
            }
            lastCharLowercase = Character.isLowerCase(c);
        }

        return builder.toString().toUpperCase();
    }


    /**
     * The root container must be a GoUserDefinedTypes or the cast throws ClassCastException. A
     * null or whitespace-only prefix gives null, which getRealName then ignores.
     */
    public static String getTablePrefix(EObject object) {
        GoUserDefinedTypes types = (GoUserDefinedTypes) EcoreUtil.getRootContainer(object);
        String prefix = types.getTablePrefix();
        if (prefix != null && prefix.trim().length() > 0) {
            return prefix;
        }
        return null;
    }

    public static String getFkPrefix(EObject object) {
        GoUserDefinedTypes types = (GoUserDefinedTypes) EcoreUtil.getRootContainer(object);
        String prefix = types.getFkPrefix();
        if (prefix != null && prefix.trim().length() > 0) {
            return prefix;
        }
        return null;
    }

    public static String getIndexPrefix(EObject object) {
        GoUserDefinedTypes types = (GoUserDefinedTypes) EcoreUtil.getRootContainer(object);
        String prefix = types.getIndexPrefix();
        if (prefix != null && prefix.trim().length() > 0) {
            return prefix;
        }
        return null;
    }

    public static String getTableSuffix(EObject object) {
        GoUserDefinedTypes types = (GoUserDefinedTypes) EcoreUtil.getRootContainer(object);
        String suffix = types.getTableSuffix();
        if (suffix != null && suffix.trim().length() > 0) {
            return suffix;
        }
        return null;
    }

    public static String getFkSuffix(EObject object) {
        GoUserDefinedTypes types = (GoUserDefinedTypes) EcoreUtil.getRootContainer(object);
        String suffix = types.getFkSuffix();
        if (suffix != null && suffix.trim().length() > 0) {
            return suffix;
        }
        return null;
    }

    public static String getIndexSuffix(EObject object) {
        GoUserDefinedTypes types = (GoUserDefinedTypes) EcoreUtil.getRootContainer(object);
        String suffix = types.getIndexSuffix();
        if (suffix != null && suffix.trim().length() > 0) {
            return suffix;
        }
        return null;
    }


    /**
     * The field's container is cast to GoRecordType. The column name is upper-cased, but the table
     * name is used as returned. For example, table ORDERS and column id give "SEQ_ORDERS_ID", and
     * a null column name leaves a trailing underscore.
     */
    public static String getDefaultSequenceName(DbFieldMapping field) {
        GoRecordType rec = (GoRecordType) field.eContainer();

        String columnName = field.getRealColumnName();
        if (columnName == null) {
            columnName = "";
        }

        String seq = "SEQ_"+rec.getRealTableName() + '_' + columnName.toUpperCase();

        return seq;
    }


    /**
     * Null prefix or suffix is skipped, so getRealName("ORDER", "T_", null) returns "T_ORDER".
     */
    public static String getRealName(String name, String prefix, String suffix) {
        if (prefix != null) {
            name = prefix + name;
        }
        if (suffix != null) {
            name = name + suffix;
        }
        return name;
    }
}
