package app.scenes.landing.model;

import androidx.annotation.StringRes;

/** Texts of a landing scene, as string resources: toolbar title, header name and description. */
public final class SceneInfo {
    private final int title;
    private final int name;
    private final int description;

    public SceneInfo(@StringRes int title, @StringRes int name, @StringRes int description) {
        this.title = title;
        this.name = name;
        this.description = description;
    }

    public int getTitle() {
        return title;
    }

    public int getName() {
        return name;
    }

    public int getDescription() {
        return description;
    }
}
