package com.tz.dln.h5play;

/**
 * Stand-in for the data-binding mapper of the library module com.tz.dln.h5play, which is not served: the
 * module has no layouts here, so it maps nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
