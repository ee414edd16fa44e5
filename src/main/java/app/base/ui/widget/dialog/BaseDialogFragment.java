package app.base.ui.widget.dialog;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Dialog base: showForResult shows the dialog and emits its result code once, when it closes
 * (-1 unless the dialog set another one).
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private final PublishSubject<Integer> result = PublishSubject.create();
    private int resultCode = -1;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Observable<Integer> showForResult(FragmentManager manager, String tag) {
        show(manager, tag);
        return result;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        result.onNext(resultCode);
        result.onComplete();
    }
}
