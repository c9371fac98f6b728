/*
 * JsonElement array type that stores its elements in an ArrayList and bases equality, hashing and
 * iteration on that list.
 */
package com.google.gson;

import java.util.ArrayList;
import java.util.Iterator;

public final class PRoIwHtHloyaF_2 extends JsonElement implements Iterable<JsonElement> {
    public final ArrayList<JsonElement> PQIahRHUkCMpp = new ArrayList<>();

    @Override
    public final boolean equals(Object obj) {
        // Equality follows List.equals: the same elements in the same order, so [1,2] and [2,1]
        // are not equal.
        return obj == this || ((obj instanceof PRoIwHtHloyaF_2) && ((PRoIwHtHloyaF_2) obj).PQIahRHUkCMpp.equals(this.PQIahRHUkCMpp));
    }

    @Override
    public final int hashCode() {
        return this.PQIahRHUkCMpp.hashCode();
    }

    @Override // java.lang.Iterable
    public final Iterator<JsonElement> iterator() {
        // Returns the list's own iterator, so calling remove on it removes elements from this
        // array.
        return this.PQIahRHUkCMpp.iterator();
    }
}
