package app.ui2;

import android.view.View;

import app.annotation.Nullable2;

/**
 * {@link View}的提供者
 */

public interface ViewProvider {
    /**
     * 返回一个{@link View}，或者为空
     */
    @Nullable2
    View provideView();
}
