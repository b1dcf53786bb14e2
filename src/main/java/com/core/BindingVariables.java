package com.core;

/** Ids of the binding variables (the data-binding compiler's BR), as DataBinderMapperImpl names them. */
public class BindingVariables {
    public static final int data = 3;
    public static final int newsTask = 21;
}
