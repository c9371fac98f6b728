/*
 * Generic interface with one method, AluCUgXy, that returns an Object.
 */
package com.google.gson;

public interface AhqpNIqgOk_2<T> {
    Object AluCUgXy();
}
