/*
 * Splits promotions by placement into top, middle and bottom lists. Nothing here sorts them by
 * Promotions.sortOrder, so callers that need that ordering must sort the lists themselves.
 */
package com.belnono.app.models.responces;

import com.belnono.app.models.Promotions;

import java.util.List;

public class GetPromotionsSection {
    private List<Promotions> top_promotions;
    private List<Promotions> middle_promotions;
    private List<Promotions> bottom_promotions;

    public List<Promotions> getTop_promotions() {
        return top_promotions;
    }

    public List<Promotions> getMiddle_promotions() {
        return middle_promotions;
    }

    public List<Promotions> getBottom_promotions() {
        return bottom_promotions;
    }
}
