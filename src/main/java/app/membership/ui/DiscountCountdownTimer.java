/*
 * Drives the discount dialog's countdown. Each tick writes the remaining time back to the dialog
 * and shows it as two-digit hours, minutes and seconds. When time runs out, it shows 00 in all
 * three views and dismisses the dialog. Every view write goes through the dialog's binding, which
 * may be null; the views are then skipped, but the dialog state still updates.
 */
package app.membership.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.ui.binding.LimitDiscountBinding;

import java.util.Arrays;

public final class DiscountCountdownTimer extends CountDownTimer {
    public final LimitDiscountDialog dialog;

    /**
     * millisInFuture is the whole countdown length, and the tick interval is fixed at 500 ms, so
     * the display refreshes twice per second.
     */
    public DiscountCountdownTimer(long millisInFuture, LimitDiscountDialog limitDiscountDialog) {
        super(millisInFuture, 500);
        this.dialog = limitDiscountDialog;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        TextView hoursView;
        TextView minutesView;
        LimitDiscountDialog limitDiscountDialog = this.dialog;
        LimitDiscountBinding limitDiscountBinding = limitDiscountDialog.binding;
        // Each view is fetched from the binding afresh, so a binding that becomes null partway
        // through only skips the views still left.
        TextView secondsView = null;
        if (limitDiscountBinding != null) {
            hoursView = limitDiscountBinding.tvHours;
        } else {
            hoursView = null;
        }
        if (hoursView != null) {
            String format = String.format("%02d", Arrays.copyOf(new Object[]{0}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            hoursView.setText(format);
        }
        LimitDiscountBinding limitDiscountBinding2 = limitDiscountDialog.binding;
        if (limitDiscountBinding2 != null) {
            minutesView = limitDiscountBinding2.tvMinutes;
        } else {
            minutesView = null;
        }
        if (minutesView != null) {
            String format2 = String.format("%02d", Arrays.copyOf(new Object[]{0}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
            minutesView.setText(format2);
        }
        LimitDiscountBinding limitDiscountBinding3 = limitDiscountDialog.binding;
        if (limitDiscountBinding3 != null) {
            secondsView = limitDiscountBinding3.tvSeconds;
        }
        if (secondsView != null) {
            String format3 = String.format("%02d", Arrays.copyOf(new Object[]{0}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format3, "format(...)");
            secondsView.setText(format3);
        }
        // The dismiss runs even when the binding is null, so the dialog closes whether or not its
        // views still exist.
        limitDiscountDialog.dismiss();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        TextView hoursView;
        TextView minutesView;
        TextView secondsView;
        LimitDiscountDialog limitDiscountDialog = this.dialog;
        // Keeps the dialog's duration equal to the time left, updated before any view is touched.
        limitDiscountDialog.duration = millisUntilFinished;
        long sixty = 60;
        // Example: 3,725,000 ms left gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds,
        // shown as 01, 02, 05. Hours wrap at 24, so 25 hours left shows as 01.
        long hours = (millisUntilFinished / ((long) 3600000)) % ((long) 24);
        long minutes = (millisUntilFinished / ((long) 60000)) % sixty;
        long seconds = (millisUntilFinished / ((long) 1000)) % sixty;
        LimitDiscountBinding limitDiscountBinding = limitDiscountDialog.binding;
        if (limitDiscountBinding != null) {
            hoursView = limitDiscountBinding.tvHours;
        } else {
            hoursView = null;
        }
        if (hoursView != null) {
            // %02d pads to two digits, so 5 is shown as 05.
            String format = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours)}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            hoursView.setText(format);
        }
        LimitDiscountBinding limitDiscountBinding2 = limitDiscountDialog.binding;
        if (limitDiscountBinding2 != null) {
            minutesView = limitDiscountBinding2.tvMinutes;
        } else {
            minutesView = null;
        }
        if (minutesView != null) {
            String format2 = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes)}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
            minutesView.setText(format2);
        }
        LimitDiscountBinding limitDiscountBinding3 = limitDiscountDialog.binding;
        if (limitDiscountBinding3 != null) {
            secondsView = limitDiscountBinding3.tvSeconds;
        } else {
            secondsView = null;
        }
        if (secondsView != null) {
            String format3 = String.format("%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds)}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format3, "format(...)");
            secondsView.setText(format3);
        }
    }
}
