/*
 * Forwards each exception it receives to the activity's handleFailure method.
 */
package org.cocos2dx.javascript

class FailureHandler(private val activity: AppActivity) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        activity.handleFailure(e)
    }
}
