package com.selrirex.videotools;

/**
 * This class is being used by Android Data Binding to trigger the creation of the DataBinderMapperImpl class.
 */
public class DataBindingTriggerClass {
}
