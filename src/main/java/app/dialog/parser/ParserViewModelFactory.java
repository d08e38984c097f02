/*
 * Supplies ParserDialogViewModel to ViewModelProvider, handing each new instance the factory's
 * DAO.
 */
package app.dialog.parser;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import fensadex.FensaDexDao;

public final class ParserViewModelFactory implements ViewModelProvider.Factory {
    public final FensaDexDao fensaDexDao;

    public ParserViewModelFactory(FensaDexDao fensaDexDao) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fensaDexDao, "fensaDexDao");
        this.fensaDexDao = fensaDexDao;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom also accepts a request for ViewModel itself; any unrelated class throws
        // IllegalArgumentException.
        if (cls.isAssignableFrom(ParserDialogViewModel.class)) {
            return (T) new ParserDialogViewModel(this.fensaDexDao);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
