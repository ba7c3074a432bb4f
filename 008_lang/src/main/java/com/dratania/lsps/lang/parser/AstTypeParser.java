/*
 * Turns type text into AstType trees that pair each resolved type with its source position and its
 * children. AntlrTypeParser first parses the text. A visitor then walks the result depth first,
 * converting children before their parent, and resolves every node through a TypeParser bound to
 * the namespace and the free type names. For closure types, the argument types come first among
 * the children and the return type last.
 */
package com.dratania.lsps.lang.parser;

import com.dratania.lsps.lang.antlr.AntlrClosureType;
import com.dratania.lsps.lang.antlr.AntlrDecimalType;
import com.dratania.lsps.lang.antlr.AntlrIntersectionType;
import com.dratania.lsps.lang.antlr.AntlrNamedType;
import com.dratania.lsps.lang.antlr.AntlrParametrizedType;
import com.dratania.lsps.lang.antlr.AntlrType;
import com.dratania.lsps.lang.antlr.AntlrTypeParser;
import com.dratania.lsps.lang.antlr.AntlrTypeVisitor;
import com.dratania.lsps.lang.antlr.AntlrVoidType;
import com.dratania.lsps.lang.ast.ASTNode;
import com.dratania.lsps.lang.ast.AstType;
import com.dratania.lsps.lang.exception.ValidationException;
import com.dratania.lsps.lang.module.NamespaceModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AstTypeParser {
    private final NamespaceModel namespace;
    /**
     * Names accepted as free types during resolution: a copy of the caller's collection, so later
     * changes to it don't leak in, or an immutable empty set when none is given.
     */
    private final Set<String> freeTypes;

    public AstTypeParser(NamespaceModel namespace) {
        this(namespace, null);
    }

    public AstTypeParser(NamespaceModel namespace, Collection<String> freeTypes) {
        this.namespace = namespace;
        if (freeTypes != null) {
            this.freeTypes = new HashSet<>(freeTypes);
        } else {
            this.freeTypes = Collections.emptySet();
        }
    }

    public AstType parseType(String string) throws ValidationException {
        // Only null is rejected here; unlike parseTypeList, blank text is passed on to the ANTLR
        // type parser.
        if (string == null) {
            throw new ValidationException("Invalid type");
        }
        AntlrType antlrType = new AntlrTypeParser().parseType(string);
        return parse(antlrType, new AstNodeProvider(string));
    }

    public List<AstType> parseTypeList(String string) throws ValidationException {
        // Null or blank text gives an immutable empty list instead of an error; a non-empty result
        // is a mutable ArrayList.
        if (string == null || string.trim().length() == 0) {
            return Collections.emptyList();
        }
        List<AntlrType> list = new AntlrTypeParser().parseTypeList(string);

        List<AstType> result = new ArrayList<>();

        for (AntlrType antlrType : list) {
            // Each element gets a provider over the whole string, so every ASTNode refers to the
            // full list text rather than to its own slice.
            result.add(parse(antlrType, new AstNodeProvider(string)));
        }

        return result;
    }

    private AstType parse(AntlrType antlrType, AstNodeProvider astNodeProvider) throws ValidationException {
        // A new TypeParser is created for each top-level type and reused for all of its nested
        // nodes.
        TypeParser parser = new TypeParser(namespace, false, freeTypes);
        return antlrType.accept(new AntlrTypeVisitor<AstType, ValidationException>() {
            @Override
            public AstType visit(AntlrVoidType type) throws ValidationException {
                return create(type, Collections.emptyList());
            }

            @Override
            public AstType visit(AntlrNamedType type) throws ValidationException {
                return create(type, Collections.emptyList());
            }

            @Override
            public AstType visit(AntlrDecimalType type) throws ValidationException {
                return create(type, Collections.emptyList());
            }

            @Override
            public AstType visit(AntlrParametrizedType type) throws ValidationException {
                return create(type, type.getArgs());
            }

            @Override
            public AstType visit(AntlrClosureType type) throws ValidationException {
                List<AntlrType> childrenTypes = new ArrayList<>();
                childrenTypes.addAll(type.getArgs());
                // The return type goes last, so a closure with n arguments has n + 1 children;
                // arguments (Integer, String) returning Boolean give children [Integer, String,
                // Boolean].
                childrenTypes.add(type.getReturnType());
                return create(type, childrenTypes);
            }

            @Override
            public AstType visit(AntlrIntersectionType type) throws ValidationException {
                return create(type, type.getTypes());
            }

            // Children are converted first by recursion through this visitor, so a failing nested
            // type throws ValidationException before its parent is resolved by parser.parseType.
            private AstType create(AntlrType type, List<? extends AntlrType> childrenTypes) throws ValidationException {
                List<AstType> children = new ArrayList<>();
                for (AntlrType arg : childrenTypes) {
                    children.add(arg.accept(this));
                }
                ASTNode node = astNodeProvider.getASTNode(type.getTree());
                return new AstType(node, parser.parseType(type), children);
            }
        });
    }
}
