package com.dratania.lsps.common.jta;

/**
 * Key of a transaction resource made of a qualifier (such as a class name) and a name, so equal
 * names under different qualifiers do not clash.
 */
public class QualifiedKey {
	private final String qualifier;
	private final String name;

	public QualifiedKey(String qualifier, String name) {
		this.qualifier = qualifier;
		this.name = name;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof QualifiedKey)) {
			return false;
		}
		QualifiedKey other = (QualifiedKey) obj;
		// Null parts are equal only to null parts, so a key with no qualifier still works.
		return (qualifier == null ? other.qualifier == null : qualifier.equals(other.qualifier))
				&& (name == null ? other.name == null : name.equals(other.name));
	}

	@Override
	public int hashCode() {
		// 31 times the qualifier's hash plus the name's hash; a null part counts as 0.
		return (qualifier == null ? 0 : qualifier.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
	}

	@Override
	public String toString() {
		// A null part prints as "null".
		return qualifier + ":" + name;
	}
}
