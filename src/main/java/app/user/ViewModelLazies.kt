package app.user

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/*
 * The view-model delegates in the forms these pages call (store or owner, creation extras, factory),
 * which fragment-ktx 1.3 lacks; both build lifecycle's ViewModelLazy with the extras.
 */

fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { defaultViewModelProviderFactory }, extrasProducer)

inline fun <reified VM : ViewModel> Fragment.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner,
    noinline extrasProducer: () -> CreationExtras,
    noinline factoryProducer: () -> ViewModelProvider.Factory
): Lazy<VM> = ViewModelLazy(VM::class, { ownerProducer().viewModelStore }, factoryProducer, extrasProducer)
