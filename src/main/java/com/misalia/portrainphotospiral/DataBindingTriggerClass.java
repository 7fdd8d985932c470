package com.misalia.portrainphotospiral;

/**
 * This class is a trigger to the data binding libraries code generation
 * in order to generate a DataBinderMapper that can be used to map views
 * to data binding wrappers class.
 */
public class DataBindingTriggerClass {
}
