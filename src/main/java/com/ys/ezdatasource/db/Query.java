/*
 * Builds the filter that RealmDao.select applies in memory. Each call appends an equality or
 * membership condition, and all conditions must hold. One optional field sets the result's order.
 */
package com.ys.ezdatasource.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Conditions on stored fields, all of which an object must meet, and the order of the result.
 */
public class Query {

    /** One condition: the field's value equals one of the values. */
    public static final class Condition {
        public final String field;
        /**
         * For equalTo this holds a single value. An empty collection, from in with no values,
         * matches no object.
         */
        public final Collection<?> values;

        Condition(String field, Collection<?> values) {
            this.field = field;
            this.values = values;
        }
    }

    private final List<Condition> conditions = new ArrayList<>();
    private String sortField;
    /**
     * Ascending unless sort says otherwise. It matters only once a sort field is set.
     */
    private boolean ascending = true;

    public Query equalTo(String field, Object value) {
        conditions.add(new Condition(field, Collections.singletonList(value)));
        return this;
    }

    public Query in(String field, Collection<?> values) {
        // Copies the caller's collection, so changing it later doesn't change the query.
        conditions.add(new Condition(field, new ArrayList<Object>(values)));
        return this;
    }

    public Query in(String field, Object[] values) {
        return in(field, Arrays.asList(values));
    }

    /**
     * Only one sort field is kept. A later call replaces the earlier field and direction.
     */
    public Query sort(String field, boolean ascending) {
        this.sortField = field;
        this.ascending = ascending;
        return this;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Condition> getConditions() {
        return conditions;
    }

    public String getSortField() {
        return sortField;
    }

    public boolean isAscending() {
        return ascending;
    }
}
