package app.ui2;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * {@link View}的提供者
 */

public interface ViewProvider {
    /**
     * 返回一个{@link View}，或者为空
     */
    @Nullable
    View provideView();
}
