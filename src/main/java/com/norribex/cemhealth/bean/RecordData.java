/*
 * An interface with no methods that group and child record beans share as one type.
 */
package com.norribex.cemhealth.bean;

public interface RecordData {
}
