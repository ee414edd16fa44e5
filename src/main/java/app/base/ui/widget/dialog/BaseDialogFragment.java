package app.base.ui.widget.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * A dialog that reports one Integer result: showForResult shows it and emits the result given to
 * dismissWithResult, then completes; a dismissal without a result only completes.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private ObservableEmitter<Integer> emitter;

    public Observable<Integer> showForResult(FragmentManager fragmentManager, String tag) {
        return Observable.create(e -> {
            emitter = e;
            show(fragmentManager, tag);
        });
    }

    protected void dismissWithResult(int result) {
        if (emitter != null) {
            emitter.onNext(result);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (emitter != null) {
            emitter.onComplete();
            emitter = null;
        }
    }
}
