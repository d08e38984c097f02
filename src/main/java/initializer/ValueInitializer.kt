package initializer

import dispatcher.EngineDispatcher

/** A lazy's initializer, chosen by id; 28 (QuickJsEngine's) gives the engine's dispatcher. */
class ValueInitializer(private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        28 -> EngineDispatcher()
        else -> throw IllegalArgumentException("no value $id")
    }
}
