/*
 * Suspend block that hands its fixed progress value to the listener's fragment through
 * runSetUpSeekBarProgress and ignores the scope.
 */
package com.misalia.portrainphotospiral.ui.main.blur

import kotlinx.coroutines.CoroutineScope

class ProgressChangedAction(private val listener: BlurSeekBarListener, private val progress: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.fragment.runSetUpSeekBarProgress(progress)
    }
}
