/*
 * Carries promotions two ways: as a flat list, and as a GetPromotionsSection split into top,
 * middle and bottom lists. Either member may be null.
 */
package com.belnono.app.models.responces;

import com.belnono.app.models.Promotions;

import java.util.List;

public class GetPromotionsResponse {
    private List<Promotions> promotions;
    private GetPromotionsSection promotion_sections;

    public List<Promotions> getPromotions() {
        return promotions;
    }

    public GetPromotionsSection getPromotion_sections() {
        return promotion_sections;
    }
}
