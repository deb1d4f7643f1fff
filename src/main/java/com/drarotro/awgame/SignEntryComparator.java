/*
 * Orders string map entries by key alone using String.compareTo, which compares UTF-16 code units,
 * so "Z" sorts before "a" and values never matter.
 */
package com.drarotro.awgame;

import java.util.Comparator;
import java.util.Map;

public class SignEntryComparator implements Comparator<Map.Entry<String, String>> {
    public SignEntryComparator(StatisticsReporter reporter) {
    }

    @Override
    public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
        return a.getKey().compareTo(b.getKey());
    }
}
