/*
 * Drives the star row of a ReviewDialog through two kinds of animation listener, chosen by the
 * filled flag. With filled false, the listener acts only when an animation ends. Each of stars 1
 * to 4 then starts the next star's animation through animateStar. Star 5 resets all stars to the
 * outline image and posts the dialog's starAnimator after 300 ms. With filled true, the listener
 * acts only when an animation starts. The star's id fixes a rating from 1 to 5, the stars before
 * it are filled, the stars after it are cleared, and ratings 1 to 4 are submitted. Five stars
 * instead log events, open the store listing and dismiss the dialog.
 */
package rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.os.BundleKt;

import app.ui.binding.ReviewBinding;

import ins.freevideodownload.pro.R;

import kotlin.Pair;

import app.analytics2.AnalyticsHub;
import app.analytics2.ThinkingTracker;

import app.core.PrefsStore;

import json.JsonUtils;

public final class RatingStarAnimationListener implements Animation.AnimationListener {

    /**
     * This flag picks the phase. True handles only onAnimationStart and false handles only
     * onAnimationEnd; the other callback returns without any effect.
     */
    public final boolean filled;

    /**
     * This is the star whose animation this listener watches. Its view id decides which branch
     * runs in either callback.
     */
    public final ImageView view;

    /**
     * This is the source of binding, handler and starAnimator. They are read fresh from it on each
     * callback, so a binding cleared later is seen as null rather than reused.
     */
    public final ReviewDialog dialog;

    /**
     * The constructor stores the star view, the dialog and the phase flag without checking them. A
     * null view makes both callbacks throw when they read its id.
     */
    public RatingStarAnimationListener(AppCompatImageView appCompatImageView, ReviewDialog reviewDialog, boolean filled) {
        view = appCompatImageView;
        this.filled = filled;
        dialog = reviewDialog;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        final int id = this.view.getId();
        // The filled phase does all its work when the animation starts, so its end is ignored
        // here.
        if (this.filled) {
            return;
        }
        final ReviewDialog dialog = this.dialog;
        {
            // Each of stars 1 to 4 starts the next star's animation in the unfilled phase. If the
            // binding is gone, animateStar receives null for the next star.
            if (id == R.id.ivStar1) {
                final ReviewBinding binding = dialog.binding;
                AppCompatImageView view = null;
                if (binding != null) {
                    view = binding.star2;
                }
                dialog.animateStar(view, false);
                return;
            }
            if (id == R.id.ivStar2) {
                final ReviewBinding binding2 = dialog.binding;
                AppCompatImageView view2 = null;
                if (binding2 != null) {
                    view2 = binding2.star3;
                }
                dialog.animateStar(view2, false);
                return;
            }
            if (id == R.id.ivStar3) {
                final ReviewBinding binding3 = dialog.binding;
                AppCompatImageView view3 = null;
                if (binding3 != null) {
                    view3 = binding3.star4;
                }
                dialog.animateStar(view3, false);
                return;
            }
            if (id == R.id.ivStar4) {
                final ReviewBinding binding4 = dialog.binding;
                AppCompatImageView view4 = null;
                if (binding4 != null) {
                    view4 = binding4.star5;
                }
                dialog.animateStar(view4, false);
                return;
            }
            // Star 5 closes the chain by setting all five stars, itself included, back to the
            // outline drawable before the dialog's runnable is scheduled.
            if (id == R.id.ivStar5) {
                final ReviewBinding binding5 = dialog.binding;
                if (binding5 != null) {
                    final AppCompatImageView star1 = binding5.star1;
                    if (star1 != null) {
                        star1.setImageResource(R.drawable.ic_review_star);
                    }
                }
                final ReviewBinding binding6 = dialog.binding;
                if (binding6 != null) {
                    final AppCompatImageView star2 = binding6.star2;
                    if (star2 != null) {
                        star2.setImageResource(R.drawable.ic_review_star);
                    }
                }
                final ReviewBinding binding7 = dialog.binding;
                if (binding7 != null) {
                    final AppCompatImageView star3 = binding7.star3;
                    if (star3 != null) {
                        star3.setImageResource(R.drawable.ic_review_star);
                    }
                }
                final ReviewBinding binding8 = dialog.binding;
                if (binding8 != null) {
                    final AppCompatImageView star4 = binding8.star4;
                    if (star4 != null) {
                        star4.setImageResource(R.drawable.ic_review_star);
                    }
                }
                final ReviewBinding binding9 = dialog.binding;
                if (binding9 != null) {
                    final AppCompatImageView star5 = binding9.star5;
                    if (star5 != null) {
                        star5.setImageResource(R.drawable.ic_review_star);
                    }
                }
                // The runnable is posted rather than run directly, so it runs 300 ms later on the
                // dialog's handler. If starAnimator is null, nothing is posted and no further star
                // animation is triggered from here.
                final ReviewDialog.StarAnimRunnable starAnimator = dialog.starAnimator;
                if (starAnimator != null) {
                    dialog.handler.postDelayed(starAnimator, 300L);
                }
            }
        }
    }

    /**
     * Repeats need no handling, since both phases act only on start or end.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * Acting at the start rather than the end updates the other stars and submits the rating as
     * soon as the chosen star begins animating.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        final int id = this.view.getId();
        // Only the filled phase acts here. In the unfilled phase the chain of stars is driven from
        // onAnimationEnd instead.
        if (this.filled) {
            final ReviewDialog dialog = this.dialog;
            {
                // For the star at position n, stars 1 to n-1 get the filled drawable and stars n+1
                // to 5 get the outline, while star n's own image is not set here. For example,
                // star 3 fills stars 1 and 2, clears stars 4 and 5, then submits 3.
                if (id == R.id.ivStar1) {
                    // Each star is reached through a fresh read of dialog.binding, with null
                    // checks on both the binding and the star, so a missing binding or star view
                    // just skips that one update.
                    final ReviewBinding binding = dialog.binding;
                    if (binding != null) {
                        final AppCompatImageView star2 = binding.star2;
                        if (star2 != null) {
                            star2.setImageResource(R.drawable.ic_review_star);
                        }
                    }
                    final ReviewBinding binding2 = dialog.binding;
                    if (binding2 != null) {
                        final AppCompatImageView star3 = binding2.star3;
                        if (star3 != null) {
                            star3.setImageResource(R.drawable.ic_review_star);
                        }
                    }
                    final ReviewBinding binding3 = dialog.binding;
                    if (binding3 != null) {
                        final AppCompatImageView star4 = binding3.star4;
                        if (star4 != null) {
                            star4.setImageResource(R.drawable.ic_review_star);
                        }
                    }
                    final ReviewBinding binding4 = dialog.binding;
                    if (binding4 != null) {
                        final AppCompatImageView star5 = binding4.star5;
                        if (star5 != null) {
                            star5.setImageResource(R.drawable.ic_review_star);
                        }
                    }
                    // submitRating receives the same number as the star position, so the values
                    // passed are 1 to 4. Five takes its own path further down without calling it.
                    ReviewDialog.submitRating(dialog, 1);
                    return;
                }
                // For rating 2, only star 1 is filled, and stars 3 to 5 are cleared.
                if (id == R.id.ivStar2) {
                    final ReviewBinding binding5 = dialog.binding;
                    if (binding5 != null) {
                        final AppCompatImageView star1 = binding5.star1;
                        if (star1 != null) {
                            star1.setImageResource(R.drawable.ic_review_star_fill);
                        }
                    }
                    final ReviewBinding binding6 = dialog.binding;
                    if (binding6 != null) {
                        final AppCompatImageView star3 = binding6.star3;
                        if (star3 != null) {
                            star3.setImageResource(R.drawable.ic_review_star);
                        }
                    }
                    final ReviewBinding binding7 = dialog.binding;
                    if (binding7 != null) {
                        final AppCompatImageView star4 = binding7.star4;
                        if (star4 != null) {
                            star4.setImageResource(R.drawable.ic_review_star);
                        }
                    }
                    final ReviewBinding binding8 = dialog.binding;
                    if (binding8 != null) {
                        final AppCompatImageView star5 = binding8.star5;
                        if (star5 != null) {
                            star5.setImageResource(R.drawable.ic_review_star);
                        }
                    }
                    ReviewDialog.submitRating(dialog, 2);
                    return;
                }
                if (id == R.id.ivStar3) {
                    final ReviewBinding binding9 = dialog.binding;
                    if (binding9 != null) {
                        final AppCompatImageView star1 = binding9.star1;
                        if (star1 != null) {
                            star1.setImageResource(R.drawable.ic_review_star_fill);
                        }
                    }
                    final ReviewBinding binding10 = dialog.binding;
                    if (binding10 != null) {
                        final AppCompatImageView star2 = binding10.star2;
                        if (star2 != null) {
                            star2.setImageResource(R.drawable.ic_review_star_fill);
                        }
                    }
                    final ReviewBinding binding11 = dialog.binding;
                    if (binding11 != null) {
                        final AppCompatImageView star4 = binding11.star4;
                        if (star4 != null) {
                            star4.setImageResource(R.drawable.ic_review_star);
                        }
                    }
                    final ReviewBinding binding12 = dialog.binding;
                    if (binding12 != null) {
                        final AppCompatImageView star5 = binding12.star5;
                        if (star5 != null) {
                            star5.setImageResource(R.drawable.ic_review_star);
                        }
                    }
                    ReviewDialog.submitRating(dialog, 3);
                    return;
                }
                if (id == R.id.ivStar4) {
                    final ReviewBinding binding13 = dialog.binding;
                    if (binding13 != null) {
                        final AppCompatImageView star1 = binding13.star1;
                        if (star1 != null) {
                            star1.setImageResource(R.drawable.ic_review_star_fill);
                        }
                    }
                    final ReviewBinding binding14 = dialog.binding;
                    if (binding14 != null) {
                        final AppCompatImageView star2 = binding14.star2;
                        if (star2 != null) {
                            star2.setImageResource(R.drawable.ic_review_star_fill);
                        }
                    }
                    final ReviewBinding binding15 = dialog.binding;
                    if (binding15 != null) {
                        final AppCompatImageView star3 = binding15.star3;
                        if (star3 != null) {
                            star3.setImageResource(R.drawable.ic_review_star_fill);
                        }
                    }
                    final ReviewBinding binding16 = dialog.binding;
                    if (binding16 != null) {
                        final AppCompatImageView star5 = binding16.star5;
                        if (star5 != null) {
                            star5.setImageResource(R.drawable.ic_review_star);
                        }
                    }
                    ReviewDialog.submitRating(dialog, 4);
                    return;
                }
                // Five stars fill stars 1 to 4 but, unlike the other positions, do not call
                // submitRating. They log events, open the store page and dismiss the dialog
                // instead.
                if (id == R.id.ivStar5) {
                    final ReviewBinding binding17 = dialog.binding;
                    if (binding17 != null) {
                        final AppCompatImageView star1 = binding17.star1;
                        if (star1 != null) {
                            star1.setImageResource(R.drawable.ic_review_star_fill);
                        }
                    }
                    final ReviewBinding binding18 = dialog.binding;
                    if (binding18 != null) {
                        final AppCompatImageView star2 = binding18.star2;
                        if (star2 != null) {
                            star2.setImageResource(R.drawable.ic_review_star_fill);
                        }
                    }
                    final ReviewBinding binding19 = dialog.binding;
                    if (binding19 != null) {
                        final AppCompatImageView star3 = binding19.star3;
                        if (star3 != null) {
                            star3.setImageResource(R.drawable.ic_review_star_fill);
                        }
                    }
                    final ReviewBinding binding20 = dialog.binding;
                    if (binding20 != null) {
                        final AppCompatImageView star4 = binding20.star4;
                        if (star4 != null) {
                            star4.setImageResource(R.drawable.ic_review_star_fill);
                        }
                    }
                    // Without a context there is nothing to start an activity from. The method
                    // therefore returns before logging, storing the flag or dismissing, and the
                    // stars keep the images just set.
                    final Context context = dialog.getContext();
                    if (context == null) {
                        return;
                    }
                    // The generic event carries the rating as a string parameter, here "5". A
                    // second, rating-specific event name is then logged to both helpers as well.
                    AnalyticsHub.EventLogger.logFirebaseEvent(BundleKt.bundleOf(new Pair<>("site", String.valueOf(5))), "click_rating_stars");
                    ThinkingTracker.ThinkingEventSender.track("click_rating_stars", JsonUtils.jsonOf(new Pair<>("site", String.valueOf(5))));
                    AnalyticsHub.EventLogger.logFirebaseEvent(null, "click_rating_stars_5");
                    ThinkingTracker.ThinkingEventSender.track("click_rating_stars_5");
                    // A five-star rating sends the user to the app's store page
                    final String packageName = context.getApplicationContext().getPackageName();
                    // The application context's package name is appended as the id value at the
                    // end of the store details address.
                    final StringBuilder sb = new StringBuilder("https://play.google.com/store/apps/details?id=");
                    sb.append(packageName);
                    // A VIEW intent on a web address lets the system choose which installed app
                    // handles it.
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
                    intent.addFlags(268435456);
                    // If no activity can handle the intent, the exception is only printed, and the
                    // flag and dismissal below still run.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                    }
                    // This is written after the launch attempt whether or not it succeeded, so the
                    // key is set to true even when nothing opened.
                    PrefsStore.getInstance().putBoolean("key_rate_172", true);
                    dialog.dismissDialog(false, false);
                }
            }
        }
    }
}
