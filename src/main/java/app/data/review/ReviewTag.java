/*
 * Holds one row's counters in public mutable fields that callers change in place. Only timeTag is
 * final, so an object keeps the same row while its counts and flag are updated.
 */
package app.data.review;

/**
 * One row of review_tag_table, keyed by timeTag.
 */
public final class ReviewTag {
    public int rateCount;
    public int maxShowReviewCount;
    public int todayShowReviewCount;
    public int todayDownloadCount;
    public final String timeTag;
    public boolean haveShowSpecialReview;

    /**
     * Arguments follow the field order; the four ints are told apart only by position, so callers
     * must pass them in exactly this order.
     */
    public ReviewTag(int rateCount, int maxShowReviewCount, int todayShowReviewCount, int todayDownloadCount, String timeTag, boolean haveShowSpecialReview) {
        this.rateCount = rateCount;
        this.maxShowReviewCount = maxShowReviewCount;
        this.todayShowReviewCount = todayShowReviewCount;
        this.todayDownloadCount = todayDownloadCount;
        this.timeTag = timeTag;
        this.haveShowSpecialReview = haveShowSpecialReview;
    }
}
