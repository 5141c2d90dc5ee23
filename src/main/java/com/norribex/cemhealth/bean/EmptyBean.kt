/*
 * An implementation of RecordData that declares no state of its own.
 */
package com.norribex.cemhealth.bean

class EmptyBean : RecordData
