/*
 * Declares an empty interface, with no members, for implementing classes to share.
 */
package com.norribex.cemhealth.bean

interface MessagePartGson
