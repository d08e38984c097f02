package app.home

import com.bumptech.glide.manager.g_2
import ins.freevideodownload.pro.R

/**
 * The paste button's answer to a clipboard without a supported link: the invalid-link tip, then the
 * Instagram guide where the text is an Instagram link.
 */
class PasteParseFailCallback(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        g_2.o(fragment.context, R.string.input_url_invalid)
        SaveUrlCallback(fragment).invoke(text)
    }
}
