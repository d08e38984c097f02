/*
 * Factory that builds a fresh UserPageViewModel for any requested class it can be assigned to,
 * such as UserPageViewModel or ViewModel. It throws IllegalArgumentException for any other class.
 */
package app.user;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class UserPageViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        if (cls.isAssignableFrom(UserPageViewModel.class)) {
            return (T) new UserPageViewModel();
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
