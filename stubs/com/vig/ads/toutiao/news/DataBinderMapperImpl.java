package com.vig.ads.toutiao.news;

/**
 * Stand-in for the data-binding mapper of the library module com.vig.ads.toutiao.news, which is not served: the
 * module has no layouts here, so it maps nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
