/*
 * Sorts promotions by getSortOrder, ascending.
 */
package com.belnono.app.utils;

import com.belnono.app.models.Promotions;

import java.util.Comparator;

/**
 * Orders promotions by their sort order, lowest first.
 */
public class PromotionSortComparator implements Comparator<Promotions> {

    @Override
    public int compare(Promotions first, Promotions second) {
        // Integer.compare never overflows, unlike subtracting the values. For example, orders 3
        // and 1 give a positive result, so the promotion with order 1 sorts first.
        return Integer.compare(first.getSortOrder(), second.getSortOrder());
    }
}
