/*
 * Provides logging entry points whose bodies are empty, so calling them produces no output.
 */
package app.helper

object Logger {

    fun log(msg: String, tag: String = "ShineTLog") {
        // No-op.
    }

    fun logMessage(msg: String) {
        // No-op.
    }

}
