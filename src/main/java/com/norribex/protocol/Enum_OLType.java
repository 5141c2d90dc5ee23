/*
 * Overload states, with no numeric code or label attached to them.
 */
package com.norribex.protocol;

public enum Enum_OLType {

	None,
	High,
	Low,
	High_loW,
}
