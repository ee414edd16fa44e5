/*
 * Holds what the landing screen and its headers share while the view model lives: fixed scene
 * texts as string resource ids, one header presenter and a close event. LandingActivity observes
 * that event and finishes.
 */
package app.scenes.landing.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.scenes.landing.model.SceneInfo;
import app.scenes.landing.scene.presenter.HeaderPresenter;
import cn.lfandroidhhj.gmctsalloy.R;

/** Shared by the landing screen and its headers: the scene texts, the presenter and the close event. */
public class LandingViewModel extends ViewModel {
    private final SceneInfo sceneInfo = new SceneInfo(R.string.landing_scene_title,
            R.string.landing_scene_name, R.string.landing_scene_description);
    private final HeaderPresenter headerPresenter = new HeaderPresenter();
    /**
     * A true value finishes LandingActivity; the activity's observer ignores false and null.
     */
    private final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();

    public SceneInfo getSceneInfo() {
        return sceneInfo;
    }

    public HeaderPresenter getHeaderPresenter() {
        return headerPresenter;
    }

    public MutableLiveData<Boolean> getCloseEvent() {
        return closeEvent;
    }
}
