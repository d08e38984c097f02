package app.membership.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class SubscriptionPageTransformer implements ViewPager2.PageTransformer {
    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public void transformPage(View view, float position) {
        float width = view.getWidth();
        float height = view.getHeight();
        float minScale = 0.85f;
        // Example: position 0.1 gives scale 0.9. Position 0.5 would give 0.5, which is clamped to
        // 0.85.
        float scale = 1.0f - Math.abs(position);
        // Pages never shrink below minScale.
        if (!(minScale < scale)) {
            scale = minScale;
        }
        float verticalMargin = (1 - scale) * height / 2;
        float horizontalMargin = width * (1.0f - scale) / 2;
        // Pages on each side are shifted toward the centre to close the gap left by scaling.
        if (position < 0.0f) {
            view.setTranslationX(horizontalMargin - (verticalMargin / 2));
        } else {
            view.setTranslationX(-horizontalMargin + (verticalMargin / 2));
        }
        view.setScaleX(scale);
        view.setScaleY(scale);
        float minAlpha = 0.5f;
        // Scale 0.85 to 1 maps linearly onto alpha 0.5 to 1. For example, scale 0.925 gives alpha
        // 0.75.
        view.setAlpha(((scale - minScale) / (1.0f - minScale)) * (1.0f - minAlpha) + minAlpha);
    }
}
