/*
 * Message with mutable template and prompt text; a null roleType throws NullPointerException when
 * constructed.
 */
package com.norribex.cemhealth.bean

class UserMessage(roleType: String?, var template: String, var prompt: String) : BaseMessage(roleType!!) {
}
