/*
 * LiveData whose values are Resource, so observers receive Success or Error.
 */
package core.common.arch.data;

import androidx.lifecycle.MutableLiveData;

public class ResourceLiveData<T> extends MutableLiveData<Resource<T>> {
}
