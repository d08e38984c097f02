/*
 * Function reference to UserPageFragment's observeLoginSuccess, applied to a Boolean. Only when
 * the value is TRUE does it post FALSE back to the parser view model's login state and then
 * refresh the fragment's content.
 */
package app.user;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.parser.ParserViewModel;

public final class LoginSuccessObserver extends FunctionReferenceImpl implements Function1 {
    public LoginSuccessObserver(Object obj) {
        // The fragment passed in becomes the receiver, which invoke casts back to
        // UserPageFragment.
        super(1, obj, UserPageFragment.class, "observeLoginSuccess", "observeLoginSuccess(Ljava/lang/Boolean;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        UserPageFragment userPageFragment = (UserPageFragment) this.receiver;
        int i = UserPageFragment.DEFAULT_INDEX;
        userPageFragment.getClass();
        // areEqual treats null as unequal to TRUE, so a null or FALSE value does nothing. The
        // login state is reset to FALSE before the refresh.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            ((ParserViewModel) userPageFragment.getUserViewModel()).getLoginState().postValue(Boolean.FALSE);
            userPageFragment.refreshContent();
        }
        return Unit.INSTANCE;
    }
}
