/*
 * Pairs a type string with a SubmitToolOutputs, which defaults to a fresh instance.
 */
package com.norribex.health.ai.bean

data class RequiredAction(
    var submit_tool_outputs: SubmitToolOutputs = SubmitToolOutputs(),
    var type: String = ""
)
