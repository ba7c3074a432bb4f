/*
 * Models a parsed function, method or constructor as an AST node. It is built only through the
 * three static factories, which fix the kind and, except for methods, turn the abstract and static
 * flags off. Name, type parameters, arguments and return type come from the held AntlrSignature,
 * while visibility, annotations, body and documentation are kept as separate parts. getLabel,
 * getVisibility and getModifiers combine these parts into display text, a Visibility value and a
 * modifier set.
 */
package com.dratania.lsps.lang.antlr;

import com.dratania.lsps.common.Strings;
import com.dratania.lsps.lang.Visibility;
import com.dratania.lsps.lang.ast.ASTNode;
import com.dratania.lsps.lang.ast.ASTNodeImpl;
import com.dratania.lsps.lang.ast.Annotations;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.signature.Modifier;

import java.util.EnumSet;
import java.util.Set;

import org.antlr.runtime.tree.Tree;

public class AntlrFunction extends ASTNodeImpl {

    /**
     * Functions and constructors are never given the abstract or static flag here, yet isAbstract
     * still reports true for them when the body tree is null.
     */
    public static AntlrFunction createFunction(ASTNode info, Tree tree, Annotations annotations, Tree visibility, AntlrSignature signature, Tree body, DocNode doc) {
        return new AntlrFunction(info, AntlrFunctionKind.FUNCTION, tree, annotations, false, false, visibility, signature, body, doc);
    }

    public static AntlrFunction createConstructor(ASTNode info, Tree tree, Annotations annotations, Tree visibility, AntlrSignature signature, Tree body, DocNode doc) {
        return new AntlrFunction(info, AntlrFunctionKind.CONSTRUCTOR, tree, annotations, false, false, visibility, signature, body, doc);
    }

    /**
     * Only methods take caller-supplied abstract and static flags.
     */
    public static AntlrFunction createMethod(ASTNode info, Tree tree, Annotations annotations, boolean isAbstract, boolean isStatic, Tree visibility, AntlrSignature signature, Tree body, DocNode doc) {
        return new AntlrFunction(info, AntlrFunctionKind.METHOD, tree, annotations, isAbstract, isStatic, visibility, signature, body, doc);
    }
    
    private final AntlrFunctionKind kind;
    private final Tree tree;
    private final Annotations annotations;
    private final AntlrSignature signature;
    private final DocNode doc;
    private final boolean isAbstract;
    private final boolean isStatic;
    private final Tree visibilityTree;
    private final Tree bodyTree;

    /**
     * Private, so the kind and flag combinations stay as the factories set them.
     */
    private AntlrFunction(ASTNode info, AntlrFunctionKind kind, Tree tree, Annotations annotations, boolean isAbstract, boolean isStatic, Tree visibilityTree, AntlrSignature signature, Tree bodyTree, DocNode doc) {
        super(info);
        this.kind = kind;
        this.tree = tree;
        this.annotations = annotations;
        this.isAbstract = isAbstract;
        this.isStatic = isStatic;
        this.visibilityTree = visibilityTree;
        this.signature = signature;
        this.bodyTree = bodyTree;
        this.doc = doc;
    }
    
    /**
     * Reads through the signature's name tree, so signature must be non-null here or a
     * NullPointerException follows.
     */
    public String getName() {
        return ParserUtil.parseIdentifier(this.getNameTree());
    }

    public AntlrFunctionKind getKind() {
        return this.kind;
    }

    public Tree getTree() {
        return this.tree;
    }

    public Annotations getAnnotations() {
        return this.annotations;
    }
    
    /**
     * A missing body tree counts as abstract even when the flag is false, so a body-less function
     * or constructor is also reported as abstract.
     */
    public boolean isAbstract() {
        return this.isAbstract || this.bodyTree == null;
    }

    public boolean isStatic() {
        return this.isStatic;
    }
    
    public Tree getVisibilityTree() {
        return this.visibilityTree;
    }

    /**
     * Maps the visibility token's type to a Visibility: 84 is private, 85 protected and 86 public.
     * A missing visibility tree or any other token type gives null, which callers must handle.
     */
    public Visibility getVisibility() {
        if (this.visibilityTree == null) {
            return null;
        }
        
        switch (this.visibilityTree.getType()) {
            case 84:
                return Visibility.PRIVATE;
            case 85:
                return Visibility.PROTECTED;
            case 86:
                return Visibility.PUBLIC;
            default:
                return null;
        }
    }

    public AntlrSignature getSignature() {
        return this.signature;
    }

    public Tree getNameTree() {
        return this.signature.getNameTree();
    }

    public Tree getBodyTree() {
        return this.bodyTree;
    }
    
    /**
     * annotations must be non-null, since it is dereferenced directly.
     */
    public boolean isDisabled() {
        return this.annotations.isDisabled();
    }
    
    public boolean isConstructor() {
        return this.kind == AntlrFunctionKind.CONSTRUCTOR;
    }
    
    public boolean isMethod() {
        return this.kind == AntlrFunctionKind.METHOD;
    }
    
    public String getDescription() {
        if (this.doc == null) {
            return null;
        }
        return this.doc.getDescription();
    }

    public DocNode getDoc() {
        return this.doc;
    }

    public String getLabel() {
        return getLabel(true);
    }
    
    /**
     * Builds the display text from the raw name token, the type parameters if any, the
     * comma-joined arguments and, when asked for and present, the return type. For name foo,
     * parameters <T>, one argument and return type String it gives foo<T>(arg) : String, where arg
     * is that argument's own toString text.
     */
    public String getLabel(boolean includeReturnType) {
        StringBuilder label = new StringBuilder();
        label.append(this.getNameTree().getText());
        
        // A signature whose parameter list is empty still passes this check, but it appends
        // nothing because AntlrTypeParameters then renders no text.
        if (this.signature.getTypeParameters() != null) {
            label.append(this.signature.getTypeParameters());
        }
        
        label.append('(');
        Strings.join(label, this.signature.getArgs(), ", ");
        label.append(')');
        
        if (includeReturnType && this.signature.getReturnType() != null) {
            label.append(" : ");
            label.append(this.signature.getReturnType());
        }
        
        return label.toString();
    }

    /**
     * Collects flags into a fresh EnumSet. ABSTRACT comes from isAbstract, so a missing body
     * counts, STATIC comes from the flag, and DEPRECATED and SIDE_EFFECT come from the
     * annotations. CONSTRUCTOR or METHOD is added by kind, and plain functions get no kind
     * modifier.
     */
    public Set<Modifier> getModifiers() {
        EnumSet<Modifier> modifiers = EnumSet.noneOf(Modifier.class);

        if (this.isAbstract()) {
            modifiers.add(Modifier.ABSTRACT);
        }

        if (this.isStatic()) {
            modifiers.add(Modifier.STATIC);
        }

        if (this.getAnnotations().isDeprecated()) {
            modifiers.add(Modifier.DEPRECATED);
        }

        if (this.getAnnotations().isSideEffect()) {
            modifiers.add(Modifier.SIDE_EFFECT);
        }

        switch (this.getKind()) {
            case CONSTRUCTOR:
                modifiers.add(Modifier.CONSTRUCTOR);
                break;
            case METHOD:
                modifiers.add(Modifier.METHOD);
                break;
            default:
                break;
        }

        return modifiers;
    }
}
