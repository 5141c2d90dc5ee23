/*
 * Describes one function by name, description and parameters; every field starts null.
 */
package com.norribex.cemhealth.bean

class FunctionRule {
    var name: String? = null
    var description: String? = null
    var parameters: ParametersBean? = null
}
