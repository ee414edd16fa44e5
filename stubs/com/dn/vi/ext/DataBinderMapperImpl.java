package com.dn.vi.ext;

/**
 * Stand-in for the data-binding mapper of the library module com.dn.vi.ext, which is not served: the
 * module has no layouts here, so it maps nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
