/*
 * Builds a Java source file in memory and writes it out. Callers fill in the package, imports,
 * modifiers, superclass, interfaces, fields, constructors, methods and inner classes through
 * chainable add and set methods. toJavaString then renders them in that fixed order, and
 * writeToFile stores the result under a directory tree that mirrors the package. Each list starts
 * empty and keeps insertion order, so members print in the order they were added.
 */
package com.dratania.lsps.lang.compiled.model;

import com.dratania.lsps.common.LspsRuntimeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SrcClass extends SrcObject {
    private String packageDeclaration;
    private List<String> imports;
    private List<SrcModifier> modifiers;
    private String className;
    private String superClassName;
    private List<String> interfaces;
    private List<SrcVariableDef> fields;
    private List<SrcMethod> constructors;
    private List<SrcMethod> methods;
    private List<SrcClass> innerClasses;
    
    public SrcClass(String pagkageDeclaration, String className) {
        this.packageDeclaration = pagkageDeclaration;
        this.className = className;
        imports = new ArrayList<>();
        modifiers = new ArrayList<>();
        interfaces = new ArrayList<>();
        fields = new ArrayList<>();
        constructors = new ArrayList<>();
        methods = new ArrayList<>();
        innerClasses = new ArrayList<>();
    }
    
    public SrcClass (String fullName) {
        this(getPackageName(fullName), getSimpleName(fullName));
    }
    
    /**
     * Takes everything before the last dot, so a.b.Foo gives a.b; a name without a dot makes
     * lastIndex -1, and substring throws StringIndexOutOfBoundsException.
     */
    public static String getPackageName(String fullName) {
        int lastIndex = fullName.lastIndexOf('.');
        return fullName.substring(0, lastIndex);
    }
    
    /**
     * Takes everything after the last dot; with no dot, lastIndex + 1 is 0 and the whole name is
     * returned.
     */
    public static String getSimpleName(String fullName) {
        int lastIndex = fullName.lastIndexOf('.');
        return fullName.substring(lastIndex+1);
    }

    public String getClassName() {
        return className;
    }

    public String getPackageDeclaration() {
        return packageDeclaration;
    }
    
    public SrcClass setPackage(String packageDeclaration) {
        this.packageDeclaration = packageDeclaration;
        return this;
    }

    /**
     * The live list is returned, so callers can change the imports directly.
     */
    public List<String> getImports() {
        return imports;
    }
    
    public SrcClass addImport(String imp) {
        imports.add(imp);
        return this;
    }

    public List<SrcModifier> getModifiers() {
        return modifiers;
    }
    
    public SrcClass addModifier(SrcModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    public SrcClass setSuperClassName(String superClassName) {
        this.superClassName = superClassName;
        return this;
    }

    public List<String> getInterfaces() {
        return interfaces;
    }
    
    public SrcClass addInterface(String intf) {
        interfaces.add(intf);
        return this;
    }

    public SrcClass addField(SrcVariableDef field) {
        fields.add(field);
        return this;
    }

    public SrcClass addConstructor(SrcMethod constructor) {
        constructors.add(constructor);
        return this;
    }

    public List<SrcMethod> getMethods() {
        return methods;
    }

    public SrcClass addMethod(SrcMethod method) {
        methods.add(method);
        return this;
    }

    public SrcClass addInnerClass(SrcClass innerClass) {
        innerClasses.add(innerClass);
        return this;
    }
    
    /**
     * A null package yields the bare class name, so writeToFile then places the file directly in
     * the target directory.
     */
    public String getFullName() {
        return (packageDeclaration!=null ? packageDeclaration+"." : "")+className;
    }

    @Override
    public String toCodeString() {
        return null;
    }
    

    @Override
    public String toJavaString() {
        StringBuilder sb = new StringBuilder();
        if (packageDeclaration != null) {
            sb.append("package ");
            sb.append(packageDeclaration);
            sb.append(";");
            sb.append(lineSeparator());
            sb.append(lineSeparator());
        }
        // Each import entry is treated as a package name and imported whole, so java.util becomes
        // import java.util.*;.
        for (String string : imports) {
            sb.append("import ");
            sb.append(string);
            sb.append(".*;");
            sb.append(lineSeparator());
        }
        sb.append(lineSeparator());

        for (SrcModifier modifier : modifiers) {
            sb.append(modifier.toCodeString());
            sb.append(" ");
        }

        sb.append(" class ");
        sb.append(className);
        if (superClassName != null) {
            sb.append(" extends ");
            sb.append(superClassName);
        }
        if (!interfaces.isEmpty()) {
            sb.append(" implements ");
            boolean addComma = false;
            for (String intf : interfaces) {
                if (addComma) {
                    sb.append(", ");
                }
                sb.append(intf);
                addComma = true;
            }
        }
        sb.append("{");
        sb.append(lineSeparator());

        // Fields get their semicolon here; constructors and methods receive none.
        for (SrcVariableDef field : fields) {
            sb.append(field.toJavaString());
            sb.append(";");
            sb.append(lineSeparator());
        }
        sb.append(lineSeparator());

        for (SrcMethod constructor : constructors) {
            sb.append(constructor.toJavaString());
            sb.append(lineSeparator());
            sb.append(lineSeparator());
        }

        for (SrcMethod method : methods) {
            sb.append(method.toJavaString());
            sb.append(lineSeparator());
            sb.append(lineSeparator());

        }

        // Inner classes are rendered by the same toJavaString, so one given a package would print
        // a package line inside the outer body; build them with a null package.
        for (SrcClass innerClass : innerClasses) {
            sb.append(innerClass.toJavaString());
            sb.append(lineSeparator());
            sb.append(lineSeparator());

        }
        sb.append("}");
        return sb.toString();
    }



    /**
     * A null directory returns without writing anything. Otherwise the full name is split on dots
     * into path segments, so dirPath out and com.x.Foo give out/com/x/Foo.java with the platform
     * separator.
     */
    public void writeToFile(String dirPath) {
        try {
            if (dirPath == null)
                return;
            StringBuilder psb = new StringBuilder(dirPath);
            String[] segments = getFullName().split("\\.");
            for (String string : segments) {
                psb.append(File.separator);
                psb.append(string);
            }
            psb.append(".java");
            File file = new File(psb.toString());
            // Missing parent directories are created, and an existing file is deleted and
            // recreated, so the new source fully replaces the old one.
            if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
                throw new IOException("Cannot create directory " + file.getParentFile());
            }
            if (file.exists() && !file.delete()) {
                throw new IOException("Cannot delete file " + file);
            }
            if (!file.createNewFile()) {
                throw new IOException("Cannot create file " + file);
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                // The text is encoded as US-ASCII, and characters outside that set are written as
                // the charset's replacement byte, a question mark.
                out.write(toJavaString().getBytes(StandardCharsets.US_ASCII));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // Any failure, including the I/O errors raised above, reaches the caller as an
            // unchecked LspsRuntimeException carrying the cause.
            throw new LspsRuntimeException("Exception to write soure to file.", e);
        }
    }


}
