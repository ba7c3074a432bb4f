/*
 * Renders an interface declaration as Java source. It reuses the package, imports, modifiers,
 * name, super-interfaces and methods collected through SrcClass.
 */
package com.dratania.lsps.lang.compiled.model;

public class SrcInterface extends SrcClass {

    public SrcInterface(final String pagkageDeclaration, final String className) {
        super(pagkageDeclaration, className);
    }

    public SrcInterface(final String fullName) {
        super(fullName);
    }

    @Override
    public String toCodeString() {
        return null;
    }

    @Override
    public String toJavaString() {
        // Output order is: the package line plus a blank line when a package is set, one wildcard
        // import per entry, a blank line, the modifiers, " interface ", the name, an optional
        // extends list, then each method's toJavaString followed by two line separators.
        final StringBuilder sb = new StringBuilder();
        if (getPackageDeclaration() != null) {
            sb.append("package ");
            sb.append(getPackageDeclaration());
            sb.append(";");
            sb.append(lineSeparator());
            sb.append(lineSeparator());
        }
        for (final String string : getImports()) {
            sb.append("import ");
            sb.append(string);
            // Every import entry is treated as a package, so "java.util" becomes "import
            // java.util.*;".
            sb.append(".*;");
            sb.append(lineSeparator());
        }
        sb.append(lineSeparator());
        for (final SrcModifier modifier : getModifiers()) {
            sb.append(modifier.toCodeString());
            sb.append(" ");
        }
        sb.append(" interface ");
        sb.append(getClassName());
        if (!getInterfaces().isEmpty()) {
            sb.append(" extends ");
            // Commas go only between names, so A and B give " extends A, B".
            boolean addComma = false;
            for (final String intf : getInterfaces()) {
                if (addComma) {
                    sb.append(", ");
                }
                sb.append(intf);
                addComma = true;
            }
        }

        sb.append("{");
        sb.append(lineSeparator());
        for (final SrcMethod method : getMethods()) {
            sb.append(method.toJavaString());
            sb.append(lineSeparator());
            sb.append(lineSeparator());
        }
        sb.append("}");
        return sb.toString();
    }

}
