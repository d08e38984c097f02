package app.user;

import app.support.EventDispatcher;
import app.support.FunctionReferenceAdapter;
import core.Unit;
import functions.Function1;
import parsing.ParserViewModel;

/**
 * Forwards login results to UserPageFragment. Only Boolean.TRUE triggers anything; null and FALSE
 * are ignored.
 */
public final class LoginSuccessObserver extends FunctionReferenceAdapter implements Function1 {
    public LoginSuccessObserver(Object obj) {
        super(obj, UserPageFragment.class, "observeLoginSuccess", "observeLoginSuccess(Ljava/lang/Boolean;)V");
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        UserPageFragment userPageFragment = (UserPageFragment) this.receiver;
        int i = UserPageFragment.DEFAULT_INDEX;
        userPageFragment.getClass();
        if (EventDispatcher.areEqual(bool, Boolean.TRUE)) {
            ((ParserViewModel) userPageFragment.userViewModel.getValue()).loginState.k(Boolean.FALSE);
            userPageFragment.refreshContent();
        }
        return Unit.INSTANCE;
    }
}
