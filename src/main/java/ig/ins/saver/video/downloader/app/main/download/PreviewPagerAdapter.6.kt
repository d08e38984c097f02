package ig.ins.saver.video.downloader.app.main.download

import functions.SingleArgFunction
import lambdas.BaseLambda
import app.data.model.InsMedia

// This file shows part of the class PreviewPagerAdapter. This part holds the
// function that returns the description of a media item when
// MediaSource.position() is not negative.
class PreviewPagerAdapter : BaseLambda(1), SingleArgFunction {

    companion object {

        @JvmStatic
        fun mediaDescription(any: Any?): String? {
            val index = MediaSource.position()
            // A negative position yields null before the argument is cast.
            if (index < 0) return null
            // The cast is unchecked: a null or non-InsMedia argument throws here.
            return (any as InsMedia).describe
        }
    }

}
