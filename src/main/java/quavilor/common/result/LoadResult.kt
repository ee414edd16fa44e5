package quavilor.common.result

/** The outcome of a load: the data, or an error message. */
class LoadResult<T> private constructor(val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T): LoadResult<T> = LoadResult(data, null)

        fun <T> error(message: String): LoadResult<T> = LoadResult(null, message)
    }
}
