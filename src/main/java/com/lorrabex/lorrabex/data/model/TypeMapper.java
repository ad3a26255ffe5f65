/*
 * Generic one-way conversion from a value of type V to type T.
 */
package com.lorrabex.lorrabex.data.model;

public interface TypeMapper <T, V>{

    T map(V type);
}
