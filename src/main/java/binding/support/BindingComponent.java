package binding.support;

import androidx.databinding.DataBindingComponent;

/** The data-binding component handed to the item bindings; the app has no binding adapters. */
public interface BindingComponent extends DataBindingComponent {
}
