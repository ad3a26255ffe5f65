/*
 * getList returns a new, empty ArrayList on every call.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import java.util.ArrayList;
import java.util.List;

public class SimpleGeneric<T>  {
    public  <T> List<T> getList(){
        return new ArrayList<>();
    }
}
