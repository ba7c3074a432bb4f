/*
 * Marks the versions at which a backward incompatible change happened; each constant carries a
 * display string and a numeric value, and V_UNSPECIFIED holds an empty string and a null number.
 */
package com.dratania.lsps.common;

/**
 * Marks versions during which there was a backward incompatible change.
 *
 */
public enum CompatibilityVersion
{
	V_UNSPECIFIED("", null),
	V_2_7("2.7", 20070000L);
	private final String stringValue;
	private final Long longValue;
	
	private CompatibilityVersion(String stringVal, Long longVal)
	{
		this.stringValue = stringVal;
		this.longValue = longVal;
	}

	public String value()
	{
		return name();
	}

	/**
	 * Matches v against the constant names through valueOf, so "V_2_7" yields V_2_7, while "2.7",
	 * null, empty or unknown text falls back to V_UNSPECIFIED.
	 */
	public static CompatibilityVersion fromValue(String v)
	{
		if (v == null || v.isEmpty())
			return V_UNSPECIFIED;
		
		try
		{
			return valueOf(v);
		}
		catch (Exception e)
		{
			return V_UNSPECIFIED;
		}
	}
	
	public String getStringValue()
	{
		return stringValue;
	}

	public Long getLongValue()
	{
		return longValue;
	}
}
