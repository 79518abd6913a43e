/*
 * Replacement for LitePal's FluentQuery (LitePal is not served here): a condition and an order, then find.
 */
package org.litepal;

import java.util.List;

public class FluentQuery {

    private String[] conditions;
    private String order;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.find(modelClass, conditions, order);
    }
}
