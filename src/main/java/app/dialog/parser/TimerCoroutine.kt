package app.dialog.parser

internal class TimerCoroutine(private val parserViewModel: ParserDialogViewModel) {
    suspend fun invokeSuspend() {
        // parsingFlag is set only after this call returns.
        tk.i0_2.a(10000L)
        parserViewModel.parsingFlag.value = true
    }
}
