/*
 * Stores a role name and up to ten parameter name/value pairs as an embeddable value in fixed,
 * non-updatable columns, and rebuilds typed views of them on demand. The public constructor fills
 * slots 0 to n-1 in list order through index-based switch setters. getMap reads the slots back in
 * the same order, stops at the first null name, and caches an unmodifiable map. getFullName turns
 * that map into a RoleUnitName and caches it too. Both caches are transient, so after loading they
 * are rebuilt on first call.
 */
package com.dratania.lsps.monitoring.entity;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.os.dto.RoleUnitName;
import com.dratania.lsps.os.dto.RoleUnitParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Transient;

@Embeddable
public class RoleWithParameters {
	/**
	 * Must equal the number of paramName/paramValue field pairs and the switch cases below; the
	 * constructor rejects longer lists and getMap scans exactly this many slots.
	 */
	private static final int PARAM_CNT = 10; 

	@Column(updatable = false)
	private String roleName;

	@Column(updatable = false)
	private String paramName0;

	/**
	 * Value columns are declared with length 50, while name columns use the default length.
	 */
	@Column(length = 50, updatable = false)
	private String paramValue0;

	@Column(updatable = false)
	private String paramName1;

	@Column(length = 50, updatable = false)
	private String paramValue1;

	@Column(updatable = false)
	private String paramName2;

	@Column(length = 50, updatable = false)
	private String paramValue2;

	@Column(updatable = false)
	private String paramName3;

	@Column(length = 50, updatable = false)
	private String paramValue3;

	@Column(updatable = false)
	private String paramName4;

	@Column(length = 50, updatable = false)
	private String paramValue4;

	@Column(updatable = false)
	private String paramName5;

	@Column(length = 50, updatable = false)
	private String paramValue5;

	@Column(updatable = false)
	private String paramName6;

	@Column(length = 50, updatable = false)
	private String paramValue6;

	@Column(updatable = false)
	private String paramName7;

	@Column(length = 50, updatable = false)
	private String paramValue7;

	@Column(updatable = false)
	private String paramName8;

	@Column(length = 50, updatable = false)
	private String paramValue8;

	@Column(updatable = false)
	private String paramName9;

	@Column(length = 50, updatable = false)
	private String paramValue9;

	/**
	 * Built lazily by getMap from the slots and never persisted.
	 */
	@Transient
	private Map<String, String> paramsMap;
	
	/**
	 * Built lazily by getFullName from getMap and never persisted.
	 */
	@Transient
	private RoleUnitName roleUnitName;
	
	/**
	 * No-argument constructor needed by JPA; it leaves roleName and every slot null, so getMap
	 * gives an empty map and getFullName gives null.
	 */
	protected RoleWithParameters() {
	}

	public RoleWithParameters(String roleName, List<RoleUnitParameter> paramValues) {
		this.roleName = roleName;
		if (paramValues != null) {
			// Checked before any slot is written: a list of 11 entries throws here, so there is
			// never an index 10 to store.
			if (paramValues.size() > PARAM_CNT) {
				throw new IllegalArgumentException("Too many parameter values: " + paramValues.size());
			}
			for (int i = 0; i < paramValues.size(); i++) {
				// Each name goes through Assert.checkNotNull labelled with its slot, e.g.
				// "paramName3"; the value is stored as given, even when null.
				setParamName(i, Assert.checkNotNull(paramValues.get(i).getName(), "paramName" + i));
				setParamValue(i, paramValues.get(i).getValue());
			}
		}
	}

	public String getRoleName() {
		return roleName;
	}

	public Map<String, String> getMap() {
		if (paramsMap == null) {
			Map<String, String> map = new LinkedHashMap<String, String>();
			for (int i = 0; i < PARAM_CNT; i++) {
				String name = getParameterName(i);
				// parameters are stored contiguously; the first empty name ends the list
				if (name == null) {
					break;
				}
				String val = getParamValue(i);
				// A pair with a null value is skipped but does not end the scan:
				// (a,"1"),(b,null),(c,"3") gives {a=1, c=3}. A repeated name keeps its first
				// position and takes the later value, so (x,"1"),(x,"2") gives {x=2}.
				if (val != null) {
					map.put(name, val);
				}
			}
			// Unmodifiable, so callers cannot change the cached map that getFullName also reads.
			paramsMap = Collections.unmodifiableMap(map);
		}
		return paramsMap;
	}
	
	public RoleUnitName getFullName() {
		// A null role name, as left by the no-arg constructor, yields null without building or
		// caching anything.
		if (roleName == null) {
			return null;
		}
		if (roleUnitName == null) {
			List<RoleUnitParameter> result = new ArrayList<RoleUnitParameter>();
			// Parameters keep slot order because the map is a LinkedHashMap.
			for (Map.Entry<String, String> parameter : getMap().entrySet()) {
				result.add(new RoleUnitParameter(parameter.getKey(), parameter.getValue()));
			}
			roleUnitName = RoleUnitName.valueOf(roleName, result);
		}
		return roleUnitName;
	}

	/**
	 * Maps indices 0 to 9 to the fields; any other index, negative ones included, throws
	 * IndexOutOfBoundsException.
	 */
	public String getParameterName(int idx) {
		switch (idx) {
		case 0:
			return paramName0;
		case 1:
			return paramName1;
		case 2:
			return paramName2;
		case 3:
			return paramName3;
		case 4:
			return paramName4;
		case 5:
			return paramName5;
		case 6:
			return paramName6;
		case 7:
			return paramName7;
		case 8:
			return paramName8;
		case 9:
			return paramName9;
		default:
			throw new IndexOutOfBoundsException("Idx out of bounds - " + idx);
		}
	}

	public String getParamValue(int idx) {
		switch (idx) {
		case 0:
			return paramValue0;
		case 1:
			return paramValue1;
		case 2:
			return paramValue2;
		case 3:
			return paramValue3;
		case 4:
			return paramValue4;
		case 5:
			return paramValue5;
		case 6:
			return paramValue6;
		case 7:
			return paramValue7;
		case 8:
			return paramValue8;
		case 9:
			return paramValue9;
		default:
			throw new IndexOutOfBoundsException("Idx out of bounds - " + idx);
		}
	}

	/**
	 * Private and called only from the constructor, so within this class the slots change only
	 * during construction and the cached views cannot go stale.
	 */
	private void setParamName(int idx, String val) {
		switch (idx) {
		case 0:
			paramName0 = val;
			break;
		case 1:
			paramName1 = val;
			break;
		case 2:
			paramName2 = val;
			break;
		case 3:
			paramName3 = val;
			break;
		case 4:
			paramName4 = val;
			break;
		case 5:
			paramName5 = val;
			break;
		case 6:
			paramName6 = val;
			break;
		case 7:
			paramName7 = val;
			break;
		case 8:
			paramName8 = val;
			break;
		case 9:
			paramName9 = val;
			break;
		default:
			throw new IndexOutOfBoundsException("Idx out of bounds - " + idx);
		}
	}

	private void setParamValue(int idx, String val) {
		switch (idx) {
		case 0:
			paramValue0 = val;
			break;
		case 1:
			paramValue1 = val;
			break;
		case 2:
			paramValue2 = val;
			break;
		case 3:
			paramValue3 = val;
			break;
		case 4:
			paramValue4 = val;
			break;
		case 5:
			paramValue5 = val;
			break;
		case 6:
			paramValue6 = val;
			break;
		case 7:
			paramValue7 = val;
			break;
		case 8:
			paramValue8 = val;
			break;
		case 9:
			paramValue9 = val;
			break;
		default:
			throw new IndexOutOfBoundsException("Idx out of bounds - " + idx);
		}
	}
	
}
