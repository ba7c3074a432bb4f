/*
 * Describes a callable (plain function, method or constructor) by its name, ordered parameters,
 * return type, free types with optional bounds, modifier flags, metadata and an optional
 * constraint. Instances are assembled through the nested Builder, whose validation runs before the
 * private constructor derives the argument counts, the name-to-type map, the collected free types
 * and one closure type. Call sites are matched either by positional types with a count or by named
 * argument types. Each match builds a closure type, tests it with matchesSubtype while filling a
 * SignatureMapping, then applies the constraint, returning null on any failure. The operation,
 * namespace model and data remain mutable after construction, and both string forms are cached on
 * first use.
 */
package com.dratania.lsps.lang.signature;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.Strings;
import com.dratania.lsps.common.collections.ImmutableArrayList;
import com.dratania.lsps.lang.LangElement;
import com.dratania.lsps.lang.LangUtil;
import com.dratania.lsps.lang.Visibility;
import com.dratania.lsps.lang.module.Module;
import com.dratania.lsps.lang.module.NamespaceModel;
import com.dratania.lsps.lang.operation.BooleanOperation;
import com.dratania.lsps.lang.operation.CustomCompileToJavaOperation;
import com.dratania.lsps.lang.operation.ExpressionOperation;
import com.dratania.lsps.lang.operation.JavaOperation;
import com.dratania.lsps.lang.operation.Operation;
import com.dratania.lsps.lang.parser.ParserUtil;
import com.dratania.lsps.lang.type.ClosureType;
import com.dratania.lsps.lang.type.FreeType;
import com.dratania.lsps.lang.type.ListType;
import com.dratania.lsps.lang.type.QID;
import com.dratania.lsps.lang.type.SimpleType;
import com.dratania.lsps.lang.type.Type;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FunctionSignature implements LangElement, Cloneable {

    /**
     * Shared zero-length result for signatures that end up with no free types, so those signatures
     * do not each allocate an empty array.
     */
    private static final FreeType[] EMPTY_FREE_TYPES = new FreeType[0];

    private final String name;
    private final SignatureParameter[] arguments;
    /**
     * argumentCount counts every parameter, fixedArgumentCount leaves out a trailing variadic one,
     * and mandatoryArgumentCount counts parameters not marked optional; for (a, optional b) they
     * are 2, 2 and 1.
     */
    private final int argumentCount, fixedArgumentCount, mandatoryArgumentCount;
    private final Type returnType;
    /**
     * Not final because it may be supplied after construction through setOperation, as long as
     * none was set by the builder.
     */
    private Operation operation;
    private final Visibility visibility;
    private final boolean abstractFlag, constructor, deprecated, extensionMethod, method, sideEffect, staticFlag;
    private final FreeType[] freeTypes;
    private final Map<FreeType, Type> freeTypeBounds;
    private final Map<String, String> metadata;
    private final FunctionConstraint constraint;
    private final boolean variadic;
    /**
     * Holds each parameter name with its type as seen inside the body, so a variadic parameter
     * maps to its ListType wrapper rather than its element type.
     */
    private final Map<String, Type> argumentMap;
    /**
     * Built once from the return type and every parameter type, with a variadic last parameter as
     * a list. It serves named-argument matching and non-variadic positional matching.
     */
    private final ClosureType closureType;

    /**
     * Lazily computed string forms of this signature.
     */
    private String signatureString, toString;

    /**
     * Set after construction; getQID, getModule and toString read it, so it must be set before
     * those are relied on.
     */
    private NamespaceModel namespaceModel;
    private Object data;

    private FunctionSignature(Builder builder) {
        // Interning lets equal names share one String instance across signatures.
        name = builder.name.intern();
        returnType = builder.returnType;
        operation = builder.operation;
        visibility = builder.visibility;

        abstractFlag = builder.modifiers.contains(Modifier.ABSTRACT);
        constructor = builder.modifiers.contains(Modifier.CONSTRUCTOR);
        deprecated = builder.modifiers.contains(Modifier.DEPRECATED);
        extensionMethod = builder.modifiers.contains(Modifier.EXTENSION_METHOD);
        method = builder.modifiers.contains(Modifier.METHOD);
        sideEffect = builder.modifiers.contains(Modifier.SIDE_EFFECT);
        staticFlag = builder.modifiers.contains(Modifier.STATIC);

        // arguments
        arguments = builder.parameters.toArray(new SignatureParameter[builder.parameters.size()]);
        argumentCount = arguments.length;
        if (argumentCount == 0) {
            variadic = false;
        }
        else {
            // Only the last parameter's variadic flag decides; a variadic flag on an earlier
            // parameter leaves the signature non-variadic and counts it as an ordinary fixed
            // argument.
            variadic = arguments[argumentCount - 1].isVariadic();
        }
        fixedArgumentCount = variadic ? argumentCount-1 : argumentCount;
        Map<String, Type> argMap = new HashMap<>();
        Type[] argTypes = new Type[argumentCount];
        int mandatoryArgCount = 0;
        for (int i = 0; i < argumentCount; i++) {
            SignatureParameter arg = arguments[i];
            Type argType = arg.getType();
            // The body receives the variadic values as a list, so the map and closure type get
            // ListType(element type), while arguments[] keeps the bare element type for positional
            // matching and display.
            if (variadic && i == argumentCount - 1) {
                argType = new ListType(argType);
            }

            // If two parameters share a name, the later one's type replaces the earlier one in
            // this map.
            argMap.put(arg.getName(), argType);
            argTypes[i] = argType;

            if (!arg.isOptional()) {
                mandatoryArgCount++;
            }
        }
        // For zero or one entry the compact Collections maps are used; larger maps are copied into
        // a new HashMap.
        argumentMap = createArgMap(argMap);
        mandatoryArgumentCount = mandatoryArgCount;

        freeTypes = createFreeTypeList(builder);
        freeTypeBounds = createFreeTypeBounds(builder);
        metadata = LangUtil.createMetadataMap(builder.metadata);
        constraint = builder.constraint;

        closureType = new ClosureType(returnType, argTypes);
    }

    private Map<String, Type> createArgMap(Map<String, Type> argMap) {
        switch (argMap.size()) {
        case 0:
            return Collections.emptyMap();
        case 1:
            Map.Entry<String, Type> entry = argMap.entrySet().iterator().next();
            return Collections.singletonMap(entry.getKey(), entry.getValue());

        default:
            return new HashMap<>(argMap);
        }
    }

    /**
     * Declared free types come first, then those found in the return type, then those in each
     * parameter type in order; the LinkedHashSet drops repeats and keeps the first position. If T
     * is declared, the return type mentions U and the parameters mention T then V, the result is
     * T, U, V.
     */
    private static FreeType[] createFreeTypeList(Builder builder) {
        Set<FreeType> freeTypes = new LinkedHashSet<>(); // preserve order
        freeTypes.addAll(builder.freeTypes);
        freeTypes.addAll(builder.returnType.getFreeTypes());
        for (SignatureParameter arg : builder.parameters) {
            freeTypes.addAll(arg.getType().getFreeTypes());
        }
        int size = freeTypes.size();
        if (size == 0) {
            return EMPTY_FREE_TYPES;
        }
        return freeTypes.toArray(new FreeType[size]);
    }

    /**
     * Copies the builder's bounds, so later calls on the same builder do not change this
     * signature; zero or one bound uses the compact Collections maps.
     */
    private static Map<FreeType, Type> createFreeTypeBounds(Builder builder) {
        switch (builder.freeTypeBounds.size()) {
        case 0:
            return Collections.emptyMap();
        case 1:
            Map.Entry<FreeType, Type> entry = builder.freeTypeBounds.entrySet().iterator().next();
            return Collections.singletonMap(entry.getKey(), entry.getValue());

        default:
            return new HashMap<>(builder.freeTypeBounds);
        }
    }

    public Operation getOperation() {
        return operation;
    }

    /**
     * Rejects abstract signatures and refuses a second assignment while an operation is present;
     * passing null leaves the signature without an operation, so a later call can still set one.
     */
    public void setOperation(Operation operation) {
        if (isAbstract()) {
            throw new IllegalArgumentException("cannot set operation for abstract method");
        }
        if (this.operation != null) {
            throw new IllegalStateException("operation is already set");
        }
        this.operation = operation;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The declared free types followed by the free types of the return type and the argument types.
     *
     * @return all free types, as an immutable list
     */
    public List<FreeType> getFreeTypes() {
        // Each call wraps the internal array in a new immutable list, so callers cannot alter the
        // stored order.
        return new ImmutableArrayList<FreeType>(freeTypes);
    }

    /**
     * @return additional constraints for the signature, may be <code>null</code>
     */
    public FunctionConstraint getConstraint() {
        return constraint;
    }

    @Override
    public Map<String, String> getMetadata() {
        // A read-only view of the metadata; writes through it fail.
        return Collections.unmodifiableMap(metadata);
    }

    @Override
    public String getMetadata(String key) {
        return metadata.get(key);
    }

    @Override
    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    /**
     * Returns null for a free type that has no bound.
     */
    public Type getFreeTypeBound(FreeType freeType) {
        return freeTypeBounds.get(freeType);
    }

    public Map<FreeType, Type> getFreeTypeBounds() {
        return Collections.unmodifiableMap(freeTypeBounds);
    }

    @Override
    public String toString() {
        // Cached on first call; setNamespaceModel clears it because the text begins with the
        // qualified name.
        if (toString == null) {
            toString = createToString();
        }
        return toString;
    }

    /**
     * Encoded signature name followed by the free types and argument types.
     * It does not contain the namespace or the return type.
     *
     * @return signature string identifier (still readable)
     */
    public String getSignatureString() {
        if (signatureString == null) {
            // Cached without ever being cleared: it depends only on the name and types, which are
            // final, and not on the namespace.
            signatureString = createSignatureString();
        }
        return signatureString;
    }

    /**
     * With a namespace the ID is qualified by the namespace's name; otherwise it holds only the
     * bare name.
     */
    public QID getQID() {
        if (namespaceModel != null) {
            return QID.create(namespaceModel.getName(), name);
        }
        else {
            return QID.create(name);
        }
    }

    /**
     * Produces the encoded name, then angle-bracketed free types when there are any, then the
     * parenthesised argument types, with no return type.
     */
    private String createSignatureString() {
        StringBuilder sb = new StringBuilder();

        sb.append(ParserUtil.encodeIdentifier(name));
        appendFreeTypeList(sb);
        appendArgumentTypeList(sb);

        return sb.toString();
    }

    /**
     * Same shape as the signature string, but it starts with the qualified ID instead of the
     * encoded name and ends with " : " and the return type.
     */
    private String createToString() {
        StringBuilder sb = new StringBuilder();

        sb.append(getQID());
        appendFreeTypeList(sb);
        appendArgumentTypeList(sb);
        sb.append(" : ");
        sb.append(getReturnType());

        return sb.toString();
    }

    /**
     * Appends nothing when there are no free types, so non-generic signatures show no empty angle
     * brackets.
     */
    public void appendFreeTypeList(StringBuilder sb) {
        if (freeTypes.length != 0) {
            sb.append('<');
            Strings.join(sb, freeTypes, ", ");
            sb.append('>');
        }
    }

    public String getArgumentTypeList() {
        StringBuilder sb = new StringBuilder();
        appendArgumentTypeList(sb);
        return sb.toString();
    }

    /**
     * Reads element types from arguments[], so a variadic last parameter of element type E appears
     * as E followed by "..." rather than as a list type; no parameters give "()".
     */
    public void appendArgumentTypeList(StringBuilder sb) {
        sb.append('(');
        for (int i = 0; i < argumentCount; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(arguments[i].getType());
        }
        if (isVariadic()) {
            sb.append("...");
        }
        sb.append(')');
    }

    /**
     * Lists names only; unlike the type list it carries no variadic marker.
     */
    public String getArgumentNameList() {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        for (int i = 0; i < argumentCount; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(arguments[i].getName());
        }
        sb.append(')');
        return sb.toString();
    }

    /**
     * Relies on each parameter's own string form, joined with ", " inside parentheses.
     */
    public String getArgumentTypeNameList() {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        Strings.join(sb, arguments, ", ");
        sb.append(')');
        return sb.toString();
    }

    public boolean isStatic() {
        return staticFlag;
    }

    public Visibility getVisibility() {
        return visibility;
    }

    public boolean isPublic() {
        return visibility == Visibility.PUBLIC;
    }

    public boolean isPrivate() {
        return visibility == Visibility.PRIVATE;
    }

    public boolean isProtected() {
        return visibility == Visibility.PROTECTED;
    }

    public boolean isDeprecated() {
        return deprecated;
    }

    public boolean isSideEffect() {
        return sideEffect;
    }

    public boolean isExtensionMethod() {
        return extensionMethod;
    }

    /**
     * Rebuilds a new set from the final flags on every call, so changing the returned set has no
     * effect on this signature.
     */
    @Deprecated
    public Set<Modifier> getModifiers() {
        EnumSet<Modifier> modifiers = EnumSet.noneOf(Modifier.class);

        if (isAbstract()) {
            modifiers.add(Modifier.ABSTRACT);
        }
        if (isConstructor()) {
            modifiers.add(Modifier.CONSTRUCTOR);
        }
        if (isDeprecated()) {
            modifiers.add(Modifier.DEPRECATED);
        }
        if (isExtensionMethod()) {
            modifiers.add(Modifier.EXTENSION_METHOD);
        }
        if (isMethod()) {
            modifiers.add(Modifier.METHOD);
        }
        if (isSideEffect()) {
            modifiers.add(Modifier.SIDE_EFFECT);
        }
        if (isStatic()) {
            modifiers.add(Modifier.STATIC);
        }

        return modifiers;
    }

    @Override
    public Object getData() {
        return data;
    }

    /**
     * Opaque attachment; this class never reads it, and clones share whatever object it points to.
     */
    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Used for signatures that belong to namespaces.
     *
     * Note that <code>toString()</code> uses the qualified name when a namespace is set.
     *
     * @return namespace if this signature belongs to, <code>null</code> otherwise
     */
    public NamespaceModel getNamespaceModel() {
        return namespaceModel;
    }

    /**
     * @return the module declaring the function, {@code null} before it is added to a namespace
     */
    public Module getModule() {
        return namespaceModel == null ? null : namespaceModel.getModule();
    }

    /**
     * @return true when both have the name and argument count and each argument type of this
     *         signature is assignable to the one of the other signature
     */
    public boolean isMoreOrEquallySpecific(FunctionSignature other) {
        // Each side is wrapped in a mapping at its own full argument count, so a variadic tail is
        // compared as one position.
        return SignatureMappings.isMoreOrEquallySpecific(new SignatureMapping(this, getArgumentCount()),
                new SignatureMapping(other, other.getArgumentCount()));
    }

    /**
     * Only toString is reset; the signature string leaves the namespace out and stays valid.
     */
    public void setNamespaceModel(NamespaceModel namespaceModel) {
        this.namespaceModel = namespaceModel;
        toString = null;
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    /**
     * Collects the parts of a signature; defaults are public visibility, return type
     * SimpleType.NULL, no parameters and no modifiers. Parameter calls append in call order, which
     * becomes the argument order, and build() validates before constructing.
     */
    public static final class Builder {

        private final String name;
        private Visibility visibility = Visibility.PUBLIC;
        private final Collection<SignatureParameter> parameters = new ArrayList<>();
        private final EnumSet<Modifier> modifiers = EnumSet.noneOf(Modifier.class);
        private Type returnType = SimpleType.NULL;
        private Operation operation;
        private final List<FreeType> freeTypes = new ArrayList<>();
        private final Map<FreeType, Type> freeTypeBounds = new HashMap<>();
        private final Map<String, String> metadata = new HashMap<>();
        private FunctionConstraint constraint;

        private Builder(String name) {
            this.name = Objects.requireNonNull(name, "name must not be null");
        }

        public FunctionSignature build() {
            validate();
            return new FunctionSignature(this);
        }

        /**
         * Enforces that a signature is not both method and constructor, that a plain function is
         * neither protected nor abstract, that no free type is null, and that an abstract
         * signature has no operation.
         */
        private void validate() {
            boolean method = modifiers.contains(Modifier.METHOD);
            boolean constructor = modifiers.contains(Modifier.CONSTRUCTOR);

            if (method && constructor) {
                throw new IllegalArgumentException("must not be both method and constructor");
            }
            if (!method && !constructor) {
                if (visibility == Visibility.PROTECTED) {
                    throw new IllegalArgumentException("protected function visibility is not supported");
                }

                if (modifiers.contains(Modifier.ABSTRACT)) {
                    throw new IllegalArgumentException("functions cannot be abstract");
                }
            }

            if (freeTypes.contains(null)) {
                throw new IllegalArgumentException("freeTypes must not contain null");
            }

            if (modifiers.contains(Modifier.ABSTRACT) && operation != null) {
                throw new IllegalArgumentException("cannot set operation for abstract method");
            }
        }

        public Builder returns(Type returnType) {
            this.returnType = Objects.requireNonNull(returnType, "returnType must not be null");
            return this;
        }

        public Builder op(Operation operation) {
            this.operation = operation;
            return this;
        }

        public Builder setStatic(boolean isStatic) {
            setModifier(Modifier.STATIC, isStatic);
            return this;
        }

        public Builder setVisibility(Visibility visibility) {
            this.visibility = Objects.requireNonNull(visibility, "visibility must not be null");
            return this;
        }

        /**
         * Adds to the modifiers already set; nothing is removed, so use the boolean setters to
         * clear one.
         */
        public Builder modifiers(Collection<Modifier> modifiers) {
            this.modifiers.addAll(modifiers);
            return this;
        }

        public Builder param(Type... types) {
            for (Type type : types) {
                parameters.add(new SignatureParameter(type));
            }
            return this;
        }

        public Builder param(SignatureParameter... params) {
            Collections.addAll(parameters, params);
            return this;
        }

        /**
         * The parameter counts as variadic only if it is the last one added before build().
         */
        public Builder paramVariadic(Type type) {
            parameters.add(new SignatureParameter(type, true));
            return this;
        }

        public Builder param(Type type, String name) {
            parameters.add(new SignatureParameter(type, name));
            return this;
        }

        public Builder paramVariadic(Type type, String name) {
            parameters.add(new SignatureParameter(type, name, true, false, null));
            return this;
        }

        public Builder freeType(FreeType... types) {
            Collections.addAll(freeTypes, types);
            return this;
        }

        /**
         * Each name becomes a new FreeType in the given order.
         */
        public Builder freeType(String... types) {
            for (String type : types) {
                freeTypes.add(new FreeType(type));
            }
            return this;
        }

        public Builder constraint(FunctionConstraint constraint) {
            this.constraint = constraint;
            return this;
        }

        public Builder metadata(Map<String, String> metadata) {
            this.metadata.putAll(metadata);
            return this;
        }

        /**
         * A second bound for the same free type replaces the first.
         */
        public Builder freeTypeBound(FreeType freeType, Type type) {
            freeTypeBounds.put(freeType, type);
            return this;
        }

        public Builder setMethod(boolean isMethod) {
            setModifier(Modifier.METHOD, isMethod);
            return this;
        }

        public Builder setConstructor(boolean isConstructor) {
            setModifier(Modifier.CONSTRUCTOR, isConstructor);
            return this;
        }

        public Builder setAbstract(boolean isAbstract) {
            setModifier(Modifier.ABSTRACT, isAbstract);
            return this;
        }

        public Builder setDeprecated(boolean deprecated) {
            setModifier(Modifier.DEPRECATED, deprecated);
            return this;
        }

        public Builder setSideEffect(boolean sideEffect) {
            setModifier(Modifier.SIDE_EFFECT, sideEffect);
            return this;
        }

        public Builder setExtensionMethod(boolean extension) {
            setModifier(Modifier.EXTENSION_METHOD, extension);
            return this;
        }

        /**
         * Clearing with false lets a flag set earlier, for example through modifiers(), be turned
         * off again.
         */
        private void setModifier(Modifier modifier, boolean b) {
            if (b) {
                modifiers.add(modifier);
            }
            else {
                modifiers.remove(modifier);
            }
        }
    }

    /**
     * The argument count is the number of actual types, and those types with the return type form
     * the closure type that the other overload compares.
     */
    public SignatureMapping match(Type returnType, Type... actualTypes) {
        return match(actualTypes.length, new ClosureType(returnType, actualTypes));
    }

    /**
     * Checks the count first, then fills the mapping through matchesSubtype, then evaluates the
     * constraint; any failure returns null. For a variadic signature the closure holds the element
     * type at each variadic position, so (Integer, String...) matched with count 3 compares
     * (Integer, String, String).
     */
    public SignatureMapping match(int argCount, Type type) {
        if (!validArgCount(argCount)) {
            return null;
        }

        SignatureMapping mapping = new SignatureMapping(this, argCount);
        if (!getClosureType(argCount).matchesSubtype(type, mapping)) {
            return null;
        }
        if (constraint != null && !constraint.eval(argCount, type)) {
            return null;
        }

        return mapping;
    }

    /**
     * Matches by parameter name against the full closure type, so a variadic parameter must be
     * given as one list-typed value. The size check rejects too few or too many names before any
     * copying.
     */
    public SignatureMapping match(Type returnType, Map<String, Type> args) {
        if (args.size() < mandatoryArgumentCount || args.size() > getArgumentCount()) { // cheap test
            return null;
        }

        // without effect on the main map, it is a copy!
        Map<String, Type> argMap = new HashMap<String, Type>(args);
        ClosureType type;
        {
            Type[] argTypes = new Type[getArgumentCount()];
            for (int i = 0; i < getArgumentCount(); i++) {
                SignatureParameter arg = getSignatureParameter(i);
                Type argType = argMap.remove(arg.getName());
                if (argType == null) {
                    if (!arg.isOptional()) {
                        return null;
                    }
                    // A missing optional argument still fills its position, so the closure type
                    // always has one entry per parameter. For (a, optional b) and args {a}, the
                    // compared types are (type of a, NULL).
                    argType = SimpleType.NULL; // placeholder for missing optional values
                }
                argTypes[i] = argType;
            }
            // Catches names that match no parameter, such as {a, c} for (a, optional b), which
            // passes the size check.
            if (!argMap.isEmpty()) {
                return null;
            }
            type = new ClosureType(returnType, argTypes);
        }

        SignatureMapping mapping = new SignatureMapping(this, getArgumentCount());
        if (!closureType.matchesSubtype(type, mapping)) {
            return null;
        }
        if (constraint != null && !constraint.eval(getArgumentCount(), type)) {
            return null;
        }

        return mapping;
    }

    /**
     * Compares name, count, variadic flag and the element types position by position with equals;
     * return type, free types, bounds and modifiers are ignored.
     */
    public boolean isSame(FunctionSignature signature) {
        if (!getName().equals(signature.getName())) {
            return false;
        }
        if (getArgumentCount() != signature.getArgumentCount()) {
            return false;
        }
        if (isVariadic() != signature.isVariadic()) {
            return false;
        }
        for (int i = 0; i < getArgumentCount(); i++) {
            Type thisType = getArgumentType(i);
            Type otherType = signature.getArgumentType(i);
            if (!thisType.equals(otherType)) {
                return false;
            }
        }
        return true;
    }

    /**
     * An index past the end returns the last parameter's element type when variadic, otherwise
     * null. For a variadic signature with two parameters, index 4 gives the type of parameter 1.
     */
    public Type getArgumentTypeVariadic(int i) {
        if (i < getArgumentCount()) {
            return getArgumentType(i);
        }
        else if (i >= getArgumentCount() && isVariadic()) {
            return getArgumentType(getArgumentCount() - 1);
        }
        else {
            return null;
        }
    }

    public int getArgumentCount() {
        return argumentCount;
    }

    public int getFixedArgumentCount() {
        return fixedArgumentCount;
    }

    public SignatureParameter getSignatureParameter(int i) {
        return arguments[i];
    }

    public Type getArgumentType(int i) {
        return arguments[i].getType();
    }

    public String getArgumentName(int i) {
        return arguments[i].getName();
    }

    public Type getReturnType() {
        return returnType;
    }

    public boolean isVariadic() {
        return variadic;
    }

    /**
     * The exact parameter count is always valid, and a variadic signature also accepts any count
     * from its fixed count upward; for (Integer, String...) counts 1, 2 and 5 pass and 0 does not.
     */
    private boolean validArgCount(int argCount) {
        return argCount == getArgumentCount()
                || isVariadic() && argCount >= getFixedArgumentCount();
    }

    /**
     * Non-variadic signatures return the shared closure type; variadic ones build a new closure
     * type for the requested count on every call.
     */
    public ClosureType getClosureType(int argCount) {
        Assert.checkArgument(validArgCount(argCount), "Invalid argument count");

        if (!isVariadic()) {
            return closureType;
        }

        return createClosureType(argCount);
    }

    /**
     * @return {@link ClosureType} of this signature; a variadic argument is represented by a list type
     */
    public ClosureType getClosureType() {
        return closureType;
    }

    /**
     * Position i takes getArgumentTypeVariadic(i), so positions from the variadic one onward
     * repeat its element type, and a count equal to the fixed count omits it entirely.
     */
    private ClosureType createClosureType(int argCount) {
        List<Type> argTypes = new ArrayList<>();
        for (int i = 0; i < argCount; i++) {
            argTypes.add(getArgumentTypeVariadic(i));
        }

        return new ClosureType(getReturnType(), argTypes);
    }

    public List<SignatureParameter> getSignatureParameters() {
        return new ImmutableArrayList<>(arguments);
    }

    @Override
    public FunctionSignature clone() {
        try {
            return (FunctionSignature) super.clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     *
     * @return {@link Type} of the argument having name {@code argName} or {@code null} if such argument does not exist.
     */
    public Type getArgumentType(String argName) {
        // For the variadic parameter this returns its ListType wrapper, unlike
        // getArgumentType(int), which returns the element type.
        return argumentMap.get(argName);
    }

    public boolean isMethod() {
        return method;
    }

    public boolean isConstructor() {
        return constructor;
    }

    public boolean isClassMember() {
        return isMethod() || isConstructor();
    }

    public boolean isAbstract() {
        return abstractFlag;
    }

    /**
     * True for expression, Java and custom compile-to-Java operations, and for any enum-based
     * operation except BooleanOperation AND and OR; with no operation every instanceof test fails
     * and the result is false.
     */
    public boolean isCompiled() {
        Operation oper = getOperation();
        return  oper instanceof ExpressionOperation ||
                oper instanceof JavaOperation ||
                (oper instanceof Enum && oper != BooleanOperation.AND && oper != BooleanOperation.OR) ||
                oper instanceof CustomCompileToJavaOperation;
    }

    /**
     * Uses the element type's Java class for a variadic parameter, not a list class.
     */
    public List<Class<?>> getJavaArgumentTypes() {
        List<Class<?>> result = new ArrayList<>();
        for (SignatureParameter param : getSignatureParameters()) {
            result.add(param.getType().getJavaClass());
        }
        return result;
    }

    /**
     * Renders declaration-like text: visibility keyword, free types with any "extends" bounds,
     * return type, name, then each parameter as type, "..." when variadic, name, "*" when required
     * and " = " with the default expression text. Modifier flags such as static or abstract are
     * not written.
     */
    public String getDefinition() {
        StringBuilder sb = new StringBuilder();
        sb.append(visibility.getKeyword());
        sb.append(' ');

        // Free Types with bounds *****************************************************************************************
        if (freeTypes.length != 0) {
            sb.append('<');
            for (int i = 0; i < freeTypes.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                FreeType freeType = freeTypes[i];
                sb.append(freeType);

                Type bound = getFreeTypeBound(freeType);
                if (bound != null) {
                    sb.append(" extends ");
                    sb.append(bound);
                }
            }
            sb.append('>');
            sb.append(' ');
        }
        // end of Free Types with bounds **********************************************************************************

        sb.append(returnType);
        sb.append(' ');
        sb.append(name);

        // Function Arguments *********************************************************************************************
        sb.append('(');
        for (int i = 0; i < argumentCount; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            SignatureParameter par = arguments[i];
            sb.append(par.getType());
            if (variadic && i == argumentCount - 1) {
                sb.append("...");
            }
            sb.append(' ');
            sb.append(par.getName());
            if (par.isRequired()) {
                sb.append('*');
            }
            if (par.getDefaultValueExpressionText() != null) {
                sb.append(" = ");
                sb.append(par.getDefaultValueExpressionText());
            }
        }
        sb.append(')');
        // end of Function Arguments **************************************************************************************
        return sb.toString();
    }

}
