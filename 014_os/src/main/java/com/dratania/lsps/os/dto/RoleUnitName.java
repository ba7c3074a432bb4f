package com.dratania.lsps.os.dto;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.jaxb.UnmarshalCallback;
import com.dratania.lsps.lang.type.QID;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Role unit name, may be qualified with parameters.
 * role-unit name format: &lt;local name&gt;(parameterName1=value1,parameterName2=value2,...)
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RoleUnitName implements Serializable, UnmarshalCallback {
    private static final long serialVersionUID = 1L;

    public static final String SEPARATOR = "::";

    /**
     * Only fullName is marshalled and serialized. Every other field is transient and is rebuilt
     * from it by RoleUnitNameParser.parse.
     */
    @XmlElement(name="name")
    private String fullName;
    private transient String name; // built from moduleName and parameterless localName
    private transient String moduleName;
    private transient String localName;
    private transient Map<String, String> parametersMap;
    private transient List<RoleUnitParameter> parameters;
    private transient int hashCode;

    /**
     * Empty constructor. Required by JAXB.
     */
    protected RoleUnitName() {
    }

    /**
     * Parses full name string into role-unit structure.
     *
     * @param fullName a string representing a role-unit name in format [moduleName&lt;SEPARATOR&gt;]localName[(name=value,&lt;name&gt;=&lt;value&gt;,...)]
     * @return parsed role-unit name
     */
    public static RoleUnitName valueOf(String fullName) {
        return new RoleUnitNameParser().parse(fullName, new RoleUnitName());
    }

    public static RoleUnitName valueOf(String name, RoleUnitParameter ... parameters) {
        return valueOf(name, Arrays.asList(parameters));
    }

    public static RoleUnitName valueOf(String name, Collection<RoleUnitParameter> parameters) {
        RoleUnitName base = valueOf(name);
        return new RoleUnitName(base.getModuleName(), base.getLocalName(), parameters);
    }

    public static RoleUnitName valueOf(String moduleName, String localName, RoleUnitParameter ... parameters) {
        return valueOf(moduleName, localName, Arrays.asList(parameters));
    }

    public static RoleUnitName valueOf(String moduleName, String localName, Collection<RoleUnitParameter> parameters) {
        return new RoleUnitName(moduleName, localName, parameters);
    }

    /**
     * Creates new role-unit from this role unit with parameters taken from collection. If current role-unit
     * does not have quantification for given name, the parameter is added with a null value.
     * In case quantification of such parameter exists in this role unit it is used in result with same name and value.
     *
     * @param paramNames collection of parameter names to take from this role unit
     * @return new role-unit corresponding to described process
     */
    public RoleUnitName withParameterNames(Collection<String> paramNames) {
        List<RoleUnitParameter> parameters = new ArrayList<RoleUnitParameter>(paramNames.size());
        for (String paramName: Assert.checkNotNull(paramNames, "paramNames")) {
            // Names absent here get a null value, which matches and isSubRole treat as
            // unconstrained. E.g. from R(a=1) with names [a, b] the result is R(a=1, b=null).
            String paramValue = getParameter(Assert.checkNotNull(paramName, "paramName"));
            parameters.add(new RoleUnitParameter(paramName, paramValue));
        }
        return new RoleUnitName(moduleName, localName, parameters);
    }

    private RoleUnitName(String moduleName, String localName, Collection<RoleUnitParameter> parameters) {
        init(moduleName, localName, parameters);
    }

    /**
     * Package-private so RoleUnitNameParser can fill an existing instance, which readResolve and
     * postUnmarshal rely on.
     */
    void init(String moduleName, String localName, Collection<RoleUnitParameter> parameters) {
        this.moduleName = Assert.checkNotNull(moduleName, "moduleName");
        this.localName = Assert.checkNotNull(localName, "localName");
        this.name = QID.getFullName(moduleName, localName);

        // LinkedHashMap keeps the given parameter order.
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (RoleUnitParameter parameter: parameters) {
            // Parameter names must be unique. A repeat throws IllegalArgumentException instead of
            // overwriting the earlier value.
            if (map.containsKey(parameter.getName())) {
                throw new IllegalArgumentException("Duplicate parameter " + parameter);
            }
            map.put(parameter.getName(), parameter.getValue());
        }
        this.parametersMap = Collections.unmodifiableMap(map);
        this.parameters = Collections.unmodifiableList(new ArrayList<RoleUnitParameter>(parameters));
        // fullName lists the parameters in the order they were given.
        this.fullName = new RoleUnitNameParser().toString(name, parameters);
        this.hashCode = computeHashCode();
    }

    private int computeHashCode() {
        final int prime = 37;
        int result = name.hashCode() ^ 0x4F6ACA0;
        for (Map.Entry<String, String> entry: parametersMap.entrySet()) {
            // Null-valued entries are skipped, so R(a=null) hashes like R. This agrees with
            // equals, which treats a null value and an absent parameter alike.
            if (entry.getValue() != null) {
                result = result + prime * entry.hashCode();
            }
        }
        return result;
    }

    /**
     * @return full name, with local name and module name separated with {@link #SEPARATOR}, ie. without parameters
     */
    public String getName() {
        return name;
    }

    /**
     * Returns full name with parameters.
     */
    public String getNameWithParameters() {
        return fullName;
    }

    /**
     * @return module name
     */
    public String getModuleName() {
        return moduleName;
    }

    /**
     * @return local name
     */
    public String getLocalName() {
        return localName;
    }


    /**
     * @return parameter map
     */
    public Map<String, String> getParametersMap() {
        return parametersMap;
    }

    /**
     * @return parameters
     */
    public List<RoleUnitParameter> getParameters() {
        return parameters;
    }

    /**
     * Returns names of parameters defined by this object.
     */
    public Set<String> getParameterNames() {
        return parametersMap.keySet();
    }

    /**
     * Returns parameter with specified name.
     * @param name parameter name to look for
     * @return parameter value or null value if parameter is not defined
     */
    public String getParameter(String name) {
        return parametersMap.get(name);
    }

    /**
     * Checks whether this role-unit name is valid subject of given rule.
     *
     * @param other {@link RoleUnitName}
     * @return <code>true</code> if this role-unit matches role-unit specified in rule, otherwise <code>false</code>
     */
    public boolean matches(RoleUnitName other) {
        // Names must match exactly. After that, a parameter that is null or absent on either side
        // matches anything. E.g. R(a=1) matches R(b=2) and R(a=null), but not R(a=2).
        if (!name.equals(other.name)) { return false; }
        for (Map.Entry<String, String> otherParam: other.parametersMap.entrySet()) {
            String thisValue = getParameter(otherParam.getKey());
            String otherValue = otherParam.getValue();
            if (otherValue != null && thisValue != null && !otherValue.equals(thisValue)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks whether this role-unit matches any of role-unit names specified in given collection. Each role is
     * checked separately.
     *
     * @param others role-units to check
     * @return true if this role-unit name matches at least one role-unit name specified in given collection, otherwise false
     */
    public boolean matches(Collection<RoleUnitName> others) {
        for (RoleUnitName other: others) {
            if (matches(other)) {
                return true;
            }
        }
        return false;
    }

    public boolean isSubRole(RoleUnitName other) {
        if (!this.name.equals(other.name)) {
            return false;
        }
        // Stricter than matches: only a null in other acts as a wildcard. So R(a=1,b=2) is a
        // subrole of R(a=1), but R(a=1) is not a subrole of R(a=1,b=2).
        for (Map.Entry<String, String> otherParam: other.parametersMap.entrySet()) {
            String thisValue = getParameter(otherParam.getKey());
            String otherValue = otherParam.getValue();
            if (otherValue != null && !otherValue.equals(thisValue)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check whether at least one role is present in both collections.
     * @param roles1 roles to test
     * @param roles2 roles from which to test
     * @return true if both collection contain equal roles (i.e. names are equal and paramters are equal or omitted),
     * otherwise false
     */
    public static boolean matches(Collection<RoleUnitName> roles1, Collection<RoleUnitName> roles2) {
        // Grouping roles2 by name means each role1 is compared only with roles of the same name. A
        // name missing from roles2 gives null and is skipped.
        Map<String, List<RoleUnitName>> map = partition(roles2);
        for (RoleUnitName role1: roles1) {
            List<RoleUnitName> list = map.get(role1.getName());
            if (list != null && role1.matches(list)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates set from given collection and removes all roles that are subroles of any roles existing in the collection
     * itself.
     * @param roles roles to remove subroles from
     * @return a new role set from which all subroles of other roles in the collection are removed, order of elements
     * corresponds to input collection
     */
    public static Set<RoleUnitName> removeSubRoles(Collection<RoleUnitName> roles) {
        // The LinkedHashSet drops equal duplicates and keeps input order.
        Set<RoleUnitName> result = new LinkedHashSet<RoleUnitName>(roles);
        // map is built once and still holds roles removed below. The subrole relation is
        // transitive, so the topmost role of each chain always remains.
        Map<String, List<RoleUnitName>> map = partition(result);
        for (Iterator<RoleUnitName> iter = result.iterator(); iter.hasNext(); ) {
            RoleUnitName role = iter.next();
            // Never null here, because every role in result was partitioned.
            for (RoleUnitName other: map.get(role.getName())) {
                // The identity check stops a role from removing itself, since every role is a
                // subrole of itself.
                if (role != other && role.isSubRole(other)) {
                    iter.remove();
                    break;
                }
            }
        }
        return result;
    }

    private static Map<String, List<RoleUnitName>> partition(Collection<RoleUnitName> roles) {
        Map<String, List<RoleUnitName>> result = new HashMap<String, List<RoleUnitName>>();
        for (RoleUnitName role: roles) {
            List<RoleUnitName> list = result.get(role.getName());
            if (list == null) {
                list = new ArrayList<RoleUnitName>();
                result.put(role.getName(), list);
            }
            list.add(role);
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof RoleUnitName)) {
            return false;
        } else {
            RoleUnitName other = (RoleUnitName) object;
            if (!this.name.equals(other.name)) {
                return false;
            }
            // Takes the union of names from both sides, so a parameter present on one side with a
            // null value still equals an absent one.
            Set<String> names = new HashSet<String>();
            names.addAll(this.getParameterNames());
            names.addAll(other.getParameterNames());
            for (String name: names) {
                String thisValue = this.getParameter(name);
                String otherValue = other.getParameter(name);
                if (thisValue == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else {
                    if (!thisValue.equals(otherValue)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        return hashCode;
    }

    @Override
    public String toString() {
        return this.fullName;
    }

    /**
     * Java deserialization restores only fullName. Parsing it into this instance rebuilds the
     * transient fields.
     */
    private Object readResolve() {
        return new RoleUnitNameParser().parse(fullName, this);
    }

    @Override
    public void preUnmarshal(Unmarshaller unmarshaller, Object parent) {
    }

    @Override
    public void postUnmarshal(Unmarshaller unmarshaller, Object parent) {
        // JAXB sets only fullName, so the other fields are rebuilt here after unmarshalling.
        new RoleUnitNameParser().parse(fullName, this);
    }

}
