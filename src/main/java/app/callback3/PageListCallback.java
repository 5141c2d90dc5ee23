/*
 * Callback that receives a list of MenuNode values once pages are ready.
 */
package app.callback3;

import java.util.List;

import app.model2.MenuNode;

public interface PageListCallback {

    /**
     * @param node List<MenuNode>
     */
    void onPagesReady(List<MenuNode> node);

}
