package sequences

/**
 * A sequence whose first value comes from [seed] and each following value from [nextFunction]
 * applied to the previous one. The sequence ends at the first null value.
 */
internal class GeneratorSequence<T : Any>(
    private val seed: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {

    /**
     * Each iterator restarts from the seed, so the sequence can be walked more than once.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextItem: T? = null
        private var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

        // The first call uses the seed. Later calls pass the previous item, which is non-null
        // because the state was 1 when it was returned.
        private fun calcNext() {
            nextItem = if (nextState == -2) seed() else nextFunction(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as T
            // Deferring the next value until hasNext or next means nextFunction runs once per
            // item.
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }
    }
}
