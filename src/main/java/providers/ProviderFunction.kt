package providers

import androidx.lifecycle.ViewModelProvider
import settingsoptions.SettingsOptionAdapter

/**
 * The no-argument producers of SettingsActivity, told apart by [id]: 24 makes the option adapter,
 * 25 the view-model factory.
 */
class ProviderFunction<T>(private val id: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (id) {
        24 -> SettingsOptionAdapter()
        else -> ViewModelProvider.NewInstanceFactory()
    } as T
}
