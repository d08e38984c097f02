/*
 * Factory for ViewModelProvider that builds ProductViewModel with the billing lifecycle and
 * discount DAO given at construction.
 */
package app.membership.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lib.seeding.membership.billing.BillingClientLifecycle;
import vipdiscount.VipDiscountDao;

public final class ProductViewModelFactory implements ViewModelProvider.Factory {
    public final BillingClientLifecycle billingLifecycle;
    public final VipDiscountDao discountDao;

    public ProductViewModelFactory(BillingClientLifecycle billingClientLifecycle, VipDiscountDao vipDiscountDao) {
        // Only the DAO is checked for null here; the billing lifecycle is passed on as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vipDiscountDao, "vipDiscountDao");
        this.billingLifecycle = billingClientLifecycle;
        this.discountDao = vipDiscountDao;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The test is whether cls accepts a ProductViewModel, so a request for ProductViewModel or
        // any of its supertypes succeeds; any other class throws IllegalArgumentException.
        if (cls.isAssignableFrom(ProductViewModel.class)) {
            return (T) new ProductViewModel(this.billingLifecycle, this.discountDao);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
