package com.vellafen.baselib;

/**
 * Stand-in for the data-binding mapper of the library module com.vellafen.baselib, which is not served: the
 * module has no layouts here, so it maps nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
