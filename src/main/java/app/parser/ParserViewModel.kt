package app.parser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The activity-wide Instagram login state that the parser dialogs, the login page and the user
 * pages share; each reads it under its own name.
 */
class ParserViewModel : ViewModel() {
    /** True once the login page saw Instagram's login succeed. */
    val mutableLoginState = MutableLiveData(false)
    val loginState get() = mutableLoginState
    val loginSuccess get() = mutableLoginState

    /** Raised when a parse needs an Instagram login first. */
    val loginRequired = MutableLiveData(false)

    /** The login page's result, the cookie it left. */
    val resultData = MutableLiveData<String>()
    val result get() = resultData
}
