/*
 * Lifecycle of a queued command: waiting, sent, then completed or failed.
 */
package com.norribex.healthble.manager

enum class CommandState {
    NONE, REQUESTING, COMPLETE, FAILURE
}
