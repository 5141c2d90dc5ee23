/*
 * Process-wide, lazily created holder of the paths the user has chosen in the picker. It keeps
 * them in insertion order, without duplicates, and up to maxCount entries. addAll and toggle check
 * the limit and duplicates before adding, and the other methods read, test or clear the list.
 */
package app.picker;

import java.util.ArrayList;
import java.util.List;

import media.MediaTypes;

public class PickerSelection {

    public ArrayList<String> selected = new ArrayList<>();
    public int maxCount = 1;
    public static volatile PickerSelection instance;

    // 两者同为视频或同不为视频时返回 true
    public static boolean isEquivalent(String a, String b) {
        return !(MediaTypes.isVideoFile(a) && !MediaTypes.isVideoFile(b) ||
                 !MediaTypes.isVideoFile(a) && MediaTypes.isVideoFile(b));
    }

    /**
     * Double-checked creation on the class monitor; the volatile field makes the new instance
     * visible to other threads.
     */
    public static PickerSelection getInstance() {
        if (instance == null) {
            synchronized (PickerSelection.class) {
                if (instance == null) {
                    instance = new PickerSelection();
                }
            }
        }
        return instance;
    }

    /**
     * Lowering the limit leaves existing entries in place. With 3 selected and a new max of 2,
     * hasRoom turns false and nothing more can be added.
     */
    public void setMaxCount(int max) {
        this.maxCount = max;
    }

    /**
     * 将图片添加到选图器
     */
    public void addAll(List<String> list) {
        // A null list is ignored. Each path is added if it is absent and there is room. With
        // maxCount 2, selected [a] and list [a, b, c], the result is [a, b].
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String path = list.get(i);
                if (!selected.contains(path) && selected.size() < maxCount) {
                    selected.add(path);
                }
            }
        }
    }

    public boolean hasRoom() {
        return getSelected().size() < maxCount;
    }

    /**
     * 是否包含该图片
     */
    public boolean contains(String path) {
        if (selected.contains(path)) return true;
        return false;
    }

    /**
     * 将图片加入/退出选择器
     */
    public boolean toggle(String path) {
        // A selected path is removed, and its result is returned. Otherwise it is added if there
        // is room. With maxCount 1 and [a] selected, toggle(b) returns false and nothing changes.
        if (selected.contains(path)) {
            return selected.remove(path);
        }
        if (selected.size() < maxCount) {
            return selected.add(path);
        }
        return false;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * 清空选图器
     */
    public void clear() {
        selected.clear();
    }

    /**
     * 获得picker中选择的图片
     */
    public ArrayList<String> getSelected() {
        // Returns the live list, not a copy, so changes by the caller alter this selection
        // directly.
        return selected;
    }
}
