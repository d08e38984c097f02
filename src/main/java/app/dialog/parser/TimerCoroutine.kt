/*
 * Sets parsingFlag to true after a ten-second delay.
 */
package app.dialog.parser

internal class TimerCoroutine(private val parserViewModel: ParserDialogViewModel) {
    suspend fun invokeSuspend() {
        kotlinx.coroutines.delay(10000L)
        parserViewModel.parsingFlag.value = true
    }
}
