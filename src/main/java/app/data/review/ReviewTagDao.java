/*
 * Declares two single-row lookups and one insert for ReviewTag records.
 */
package app.data.review;

public interface ReviewTagDao {

    ReviewTag findByTimeTag(String timeTag);

    ReviewTag findByRateCountFive();

    void insert(ReviewTag reviewTag);
}
