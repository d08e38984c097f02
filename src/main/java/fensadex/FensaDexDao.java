/*
 * Finds detect_limit rows by time tag and inserts them.
 */
package fensadex;

public interface FensaDexDao {

    FensaDex findByTimeTag(String timeTag);

    void insert(FensaDex fensaDex);
}
