/*
 * Keeps an ArrayList in AdObject.compareTo order by re-sorting after every add, addAll and remove,
 * so index 0 holds the highest-priority ad; the sort is stable, so equal priorities keep insertion
 * order.
 */
package com.example.luckywheel.ad;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class AdList extends ArrayList {

    /**
     * The index only matters until the sort; a bad index is printed and swallowed, not thrown.
     */
    public void addSorted(int index, AdObject element) {
        try {
            super.add(index, element);
            Collections.sort(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean addSorted(AdObject element) {
        boolean result = super.add(element);
        Collections.sort(this);
        return result;
    }

    @Override
    public void add(int index, Object element) {
        // A non-AdObject element throws ClassCastException.
        addSorted(index, (AdObject) element);
    }

    @Override
    public boolean add(Object element) {
        return addSorted((AdObject) element);
    }

    @Override
    public boolean addAll(int index, Collection c) {
        boolean result = super.addAll(index, c);
        Collections.sort(this);
        return result;
    }

    @Override
    public boolean addAll(Collection c) {
        boolean result = super.addAll(c);
        Collections.sort(this);
        return result;
    }

    @Override
    public boolean remove(Object o) {
        boolean result = super.remove(o);
        Collections.sort(this);
        return result;
    }
}
