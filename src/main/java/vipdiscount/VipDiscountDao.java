package vipdiscount;

import discount.DiscountRecord;

public interface VipDiscountDao {

    /**
     * Returns null when no row has this timeTag.
     */
    DiscountRecord findByTimeTag(String timeTag);

    /**
     * A row with the same timeTag is replaced.
     */
    void insert(DiscountRecord record);
}
