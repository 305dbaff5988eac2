/*
 * Immutable record of an id, a name and a position, with no equality defined.
 */
package com.garlano.ituner.repositories.model;

public final class NamedItem {
	public final long id;

	public final String name;

	public final long position;

	public NamedItem(long id, String name, long position) {
		this.id = id;
		this.name = name;
		this.position = position;
	}
}
