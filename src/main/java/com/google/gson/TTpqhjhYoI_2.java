/*
 * Interface that turns a reflected Field into the String name to use for it.
 */
package com.google.gson;

import java.lang.reflect.Field;

public interface TTpqhjhYoI_2 {
    String translateName(Field field);
}
